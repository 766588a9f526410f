/*
 * Connects a Driver_Activity instance to the views in its layout and routes their clicks back to
 * it, then undoes both in unbind. The constructor looks up each id under one root view and stores
 * the cast view in the matching activity field. Eleven of the twelve fields also get a debounced
 * click listener: zm, fm, btnBc and backFinish call onClick, while A1 to A3, B1 and C1 to C3 call
 * onClicked. unbind may run only once; it clears the activity's fields and then detaches the
 * listeners.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class Driver_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private Driver_Activity target;

  /**
   * Each view that got a listener is kept here so unbind can detach it after the activity's own
   * field has been nulled.
   */
  private View zmClickView;
  private View fmClickView;
  private View btnBcClickView;
  private View a1ClickView;
  private View a2ClickView;
  private View a3ClickView;
  private View b1ClickView;
  private View c1ClickView;
  private View c2ClickView;
  private View c3ClickView;
  private View backFinishClickView;

  @UiThread
  public Driver_Activity_ViewBinding(Driver_Activity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Driver_Activity_ViewBinding(final Driver_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent, so a layout without zm fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.zm, "field 'zm' and method 'onClick'");
    // castView throws if the found view is not an ImageView, which keeps the field type and the
    // layout in step.
    target.zm = Utils.castView(view, R.id.zm, "field 'zm'", ImageView.class);
    zmClickView = view;
    // A DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicking after an earlier one. All such listeners share that gate, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // a is bound but gets no listener, so it has no saved click view and unbind only nulls its
    // field.
    target.a = Utils.findRequiredViewAsType(source, R.id.a, "field 'a'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fm, "field 'fm' and method 'onClick'");
    target.fm = Utils.castView(view, R.id.fm, "field 'fm'", ImageView.class);
    fmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bc, "field 'btnBc' and method 'onClick'");
    target.btnBc = Utils.castView(view, R.id.btn_bc, "field 'btnBc'", Button.class);
    btnBcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons go to onClicked instead of onClick, and the clicked view is passed along
    // so one handler can serve all seven.
    view = Utils.findRequiredView(source, R.id.A1, "field 'A1' and method 'onClicked'");
    target.A1 = Utils.castView(view, R.id.A1, "field 'A1'", RadioButton.class);
    a1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.A2, "field 'A2' and method 'onClicked'");
    target.A2 = Utils.castView(view, R.id.A2, "field 'A2'", RadioButton.class);
    a2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.A3, "field 'A3' and method 'onClicked'");
    target.A3 = Utils.castView(view, R.id.A3, "field 'A3'", RadioButton.class);
    a3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.B1, "field 'B1' and method 'onClicked'");
    target.B1 = Utils.castView(view, R.id.B1, "field 'B1'", RadioButton.class);
    b1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.C1, "field 'C1' and method 'onClicked'");
    target.C1 = Utils.castView(view, R.id.C1, "field 'C1'", RadioButton.class);
    c1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.C2, "field 'C2' and method 'onClicked'");
    target.C2 = Utils.castView(view, R.id.C2, "field 'C2'", RadioButton.class);
    c2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.C3, "field 'C3' and method 'onClicked'");
    target.C3 = Utils.castView(view, R.id.C3, "field 'C3'", RadioButton.class);
    c3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    target.backFinish = Utils.castView(view, R.id.back_finish, "field 'backFinish'", ImageView.class);
    backFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Driver_Activity target = this.target;
    // A second unbind finds target null and throws instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zm = null;
    target.a = null;
    target.fm = null;
    target.btnBc = null;
    target.A1 = null;
    target.A2 = null;
    target.A3 = null;
    target.B1 = null;
    target.C1 = null;
    target.C2 = null;
    target.C3 = null;
    target.backFinish = null;

    // Removing each listener drops the anonymous listener's reference back to the activity.
    zmClickView.setOnClickListener(null);
    zmClickView = null;
    fmClickView.setOnClickListener(null);
    fmClickView = null;
    btnBcClickView.setOnClickListener(null);
    btnBcClickView = null;
    a1ClickView.setOnClickListener(null);
    a1ClickView = null;
    a2ClickView.setOnClickListener(null);
    a2ClickView = null;
    a3ClickView.setOnClickListener(null);
    a3ClickView = null;
    b1ClickView.setOnClickListener(null);
    b1ClickView = null;
    c1ClickView.setOnClickListener(null);
    c1ClickView = null;
    c2ClickView.setOnClickListener(null);
    c2ClickView = null;
    c3ClickView.setOnClickListener(null);
    c3ClickView = null;
    backFinishClickView.setOnClickListener(null);
    backFinishClickView = null;
  }
}
