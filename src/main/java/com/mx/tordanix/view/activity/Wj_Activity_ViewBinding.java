/*
 * Fills Wj_Activity's annotated fields and sends clicks on hq_yzm and xiugai to its onClick. The
 * constructor looks up each view by id and fails if a required one is missing. unbind clears those
 * fields and listeners, and it may run only once.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class Wj_Activity_ViewBinding implements Unbinder {
  private Wj_Activity target;

  private View hqYzmView;
  private View xiugaiView;

  @UiThread
  public Wj_Activity_ViewBinding(Wj_Activity target) {
    // Searches the window's decor view, so the layout must already be set when this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Wj_Activity_ViewBinding(final Wj_Activity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hq_yzm, "field 'hqYzm' and method 'onClick'");
    target.hqYzm = Utils.castView(view, R.id.hq_yzm, "field 'hqYzm'", Button.class);
    hqYzmView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.PassWord = Utils.findRequiredViewAsType(source, R.id.PassWord, "field 'PassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xiugai, "field 'xiugai' and method 'onClick'");
    target.xiugai = Utils.castView(view, R.id.xiugai, "field 'xiugai'", Button.class);
    xiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Wj_Activity target = this.target;
    // Clearing target first makes a second unbind fail here rather than touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.yzm = null;
    target.hqYzm = null;
    target.PassWord = null;
    target.xiugai = null;

    // The listeners are removed because they hold a reference to the target activity.
    hqYzmView.setOnClickListener(null);
    hqYzmView = null;
    xiugaiView.setOnClickListener(null);
    xiugaiView = null;
  }
}
