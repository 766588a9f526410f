/*
 * ButterKnife binding for OpenatedActivity. It looks up R.id.web in the given root, by default the
 * decor view, and assigns it to web_show. The lookup fails if the view is missing or is not a
 * WebView.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class OpenatedActivity_ViewBinding implements Unbinder {
  private OpenatedActivity target;

  @UiThread
  public OpenatedActivity_ViewBinding(OpenatedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenatedActivity_ViewBinding(OpenatedActivity target, View source) {
    this.target = target;

    target.web_show = Utils.findRequiredViewAsType(source, R.id.web, "field 'web_show'", WebView.class);
  }

  /**
   * Clears web_show. A second call throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpenatedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_show = null;
  }
}
