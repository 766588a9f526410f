/*
 * Binds FK_Activity's edit field, send button and back image to its fields. Clicks on all three go
 * to the activity's onClick with the clicked view, so the activity chooses the action by view id.
 * unbind nulls the fields, removes the listeners, and throws if it is called a second time.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class FK_Activity_ViewBinding implements Unbinder {
  private FK_Activity target;

  /**
   * One saved view per listener, so unbind can detach each one after the fields are nulled.
   */
  private View editFkClickView;
  private View fkBtnClickView;
  private View backFinishClickView;

  @UiThread
  public FK_Activity_ViewBinding(FK_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FK_Activity_ViewBinding(final FK_Activity target, View source) {
    this.target = target;

    View view;
    // The EditText gets a click listener too, because the activity's @OnClick lists edit_fk; its
    // clicks reach the same onClick as the other two views.
    view = Utils.findRequiredView(source, R.id.edit_fk, "field 'edit_Fk' and method 'onClick'");
    target.edit_Fk = Utils.castView(view, R.id.edit_fk, "field 'edit_Fk'", EditText.class);
    editFkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fk_btn, "field 'fk_Btn' and method 'onClick'");
    target.fk_Btn = Utils.castView(view, R.id.fk_btn, "field 'fk_Btn'", Button.class);
    fkBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_finish, "field 'back_finish' and method 'onClick'");
    target.back_finish = Utils.castView(view, R.id.back_finish, "field 'back_finish'", ImageView.class);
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
    FK_Activity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_Fk = null;
    target.fk_Btn = null;
    target.back_finish = null;

    // Listeners are removed through the saved references, because the activity fields were nulled
    // just above.
    editFkClickView.setOnClickListener(null);
    editFkClickView = null;
    fkBtnClickView.setOnClickListener(null);
    fkBtnClickView = null;
    backFinishClickView.setOnClickListener(null);
    backFinishClickView = null;
  }
}
