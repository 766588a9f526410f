/*
 * Stores OpenateActivity's pdfView in its pdf field, taken from the decor view or a given root,
 * and unbind clears it again. findRequiredViewAsType throws if the id is missing or is not a
 * PDFView. unbind runs once and throws IllegalStateException if called again.
 */
package com.mx.tordanix.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.mx.tordanix.R;

public class OpenateActivity_ViewBinding implements Unbinder {
  private OpenateActivity target;

  @UiThread
  public OpenateActivity_ViewBinding(OpenateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenateActivity_ViewBinding(OpenateActivity target, View source) {
    this.target = target;

    target.pdf = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdf'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdf = null;
  }
}
