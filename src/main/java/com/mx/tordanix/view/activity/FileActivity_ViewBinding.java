/*
 * Connects FileActivity's btn_xyf field to the button with that id under a root view, and unbind
 * sets the field back to null. The one-argument constructor searches the window's decor view. A
 * second unbind throws IllegalStateException.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class FileActivity_ViewBinding implements Unbinder {
  private FileActivity target;

  @UiThread
  public FileActivity_ViewBinding(FileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileActivity_ViewBinding(FileActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a Button.
    target.btn_xyf = Utils.findRequiredViewAsType(source, R.id.btn_xyf, "field 'btn_xyf'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_xyf = null;
  }
}
