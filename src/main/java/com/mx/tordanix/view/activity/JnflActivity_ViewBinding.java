/*
 * Binds JnflActivity's views by id from the window's decor view, or from a given root, and stores
 * them in the activity's fields. Clicks on fh go to the activity's onClick through a debouncing
 * listener. unbind clears those fields, removes the click listener and drops the target, so it can
 * run only once: a second call throws IllegalStateException.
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

public class JnflActivity_ViewBinding implements Unbinder {
  private JnflActivity target;

  /**
   * Kept only so unbind can remove the click listener from the fh view after the activity's fields
   * are cleared.
   */
  private View view2131231128;

  @UiThread
  public JnflActivity_ViewBinding(JnflActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JnflActivity_ViewBinding(final JnflActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a layout without fh fails
    // here at binding time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.fh, "field 'fh' and method 'onClick'");
    target.fh = Utils.castView(view, R.id.fh, "field 'fh'", ImageView.class);
    view2131231128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Fastwork_Select = Utils.findRequiredViewAsType(source, R.id.fastwork_select, "field 'Fastwork_Select'", EditText.class);
    target.Recycler_View = Utils.findRequiredViewAsType(source, R.id.Recycler_View, "field 'Recycler_View'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JnflActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the bindings as cleared, which is what the check above relies on.
    this.target = null;

    target.fh = null;
    target.Fastwork_Select = null;
    target.Recycler_View = null;
    target.banner = null;

    view2131231128.setOnClickListener(null);
    view2131231128 = null;
  }
}
