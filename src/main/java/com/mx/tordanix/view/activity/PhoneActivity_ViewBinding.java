/*
 * ButterKnife binding for PhoneActivity. It finds the two EditTexts and two Buttons in the given
 * root and routes both buttons' clicks to target.onClick. unbind undoes all of this.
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

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  /**
   * The bound button views are kept here so that unbind can remove the listeners it installed.
   */
  private View view2131231906;

  private View view2131231187;

  @UiThread
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    target.yzm = Utils.findRequiredViewAsType(source, R.id.yzm, "field 'yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xiugai, "field 'xiugai' and method 'onClick'");
    target.xiugai = Utils.castView(view, R.id.xiugai, "field 'xiugai'", Button.class);
    view2131231906 = view;
    // DebouncingOnClickListener filters out near-simultaneous repeat clicks before calling
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hq_yzm, "field 'hq_yzm' and method 'onClick'");
    target.hq_yzm = Utils.castView(view, R.id.hq_yzm, "field 'hq_yzm'", Button.class);
    view2131231187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
  }

  /**
   * A second call throws. Otherwise it clears the view fields and detaches both click listeners,
   * so the buttons no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yzm = null;
    target.xiugai = null;
    target.hq_yzm = null;
    target.edit_phone = null;

    view2131231906.setOnClickListener(null);
    view2131231906 = null;
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
  }
}
