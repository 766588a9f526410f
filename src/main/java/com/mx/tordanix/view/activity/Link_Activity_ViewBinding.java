/*
 * Fills Link_Activity's web field with the WebView found under a given root view, failing if the
 * layout lacks it, and clears the field again on unbind.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class Link_Activity_ViewBinding implements Unbinder {
  private Link_Activity target;

  @UiThread
  public Link_Activity_ViewBinding(Link_Activity target) {
    // Without a root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Link_Activity_ViewBinding(Link_Activity target, View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Link_Activity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
