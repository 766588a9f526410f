/*
 * ButterKnife binding for ProblemActivity. It finds R.id.problem_select in the given root, by
 * default the decor view, and assigns it to problemSelect as an EditText. unbind clears the field
 * and throws if called a second time.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  @UiThread
  public ProblemActivity_ViewBinding(ProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemActivity_ViewBinding(ProblemActivity target, View source) {
    this.target = target;

    target.problemSelect = Utils.findRequiredViewAsType(source, R.id.problem_select, "field 'problemSelect'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemSelect = null;
  }
}
