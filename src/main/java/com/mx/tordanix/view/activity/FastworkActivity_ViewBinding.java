/*
 * Connects a FastworkActivity's views to its fields and sends clicks on the fh image to
 * target.onClick(). The constructors look up each required id under a root view and store the
 * results straight into the target's fields. unbind() clears those fields and removes the click
 * listener again. Each binding can be unbound only once.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.tordanix.R;
import com.stx.xhb.androidx.XBanner;

public class FastworkActivity_ViewBinding implements Unbinder {
  private FastworkActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's fh field has already been
   * set to null.
   */
  private View fhView;

  @UiThread
  public FastworkActivity_ViewBinding(FastworkActivity target) {
    // The window's decor view is used as the root, so every id in the activity's content can be
    // found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastworkActivity_ViewBinding(final FastworkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.fh, "field 'fh' and method 'onClick'");
    target.fh = Utils.castView(view, R.id.fh, "field 'fh'", ImageView.class);
    fhView = view;
    // The debouncing listener collapses clicks that arrive in quick succession, so onClick runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.fastworkSelect = Utils.findRequiredViewAsType(source, R.id.fastwork_select, "field 'fastworkSelect'", EditText.class);
    target.Recycler_View = Utils.findRequiredViewAsType(source, R.id.Recycler_View, "field 'Recycler_View'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastworkActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fh = null;
    target.fastworkSelect = null;
    target.Recycler_View = null;
    target.banner = null;

    fhView.setOnClickListener(null);
    fhView = null;
  }
}
