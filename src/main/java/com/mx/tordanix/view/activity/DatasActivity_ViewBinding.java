/*
 * Finds each view field of a DatasActivity inside a given root view and assigns it, then clears
 * those same fields on unbind. Binding by activity alone uses the window's decor view as the root,
 * so the activity's content must already be set. Every lookup is required: a missing id or a view
 * of the wrong class throws at bind time rather than surfacing later as a null. The binding holds
 * the activity until unbind, which may run only once.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class DatasActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it; unbind uses the null to
   * detect a second call.
   */
  private DatasActivity target;

  @UiThread
  public DatasActivity_ViewBinding(DatasActivity target) {
    // Passes the decor view on, so lookups search the whole window hierarchy, including the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatasActivity_ViewBinding(DatasActivity target, View source) {
    this.target = target;

    // Each string names the field in the error thrown when the id is absent or the view is not of
    // the requested class.
    target.mj = Utils.findRequiredViewAsType(source, R.id.mj, "field 'mj'", TextView.class);
    target.imageZt = Utils.findRequiredViewAsType(source, R.id.image_zt, "field 'imageZt'", ImageView.class);
    target.qux = Utils.findRequiredViewAsType(source, R.id.qux, "field 'qux'", ImageView.class);
    target.dz = Utils.findRequiredViewAsType(source, R.id.dz, "field 'dz'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.lx = Utils.findRequiredViewAsType(source, R.id.lx, "field 'lx'", TextView.class);
    target.btnDd = Utils.findRequiredViewAsType(source, R.id.btn_dd, "field 'btnDd'", Button.class);
    target.btnQr = Utils.findRequiredViewAsType(source, R.id.btn_qr, "field 'btnQr'", Button.class);
    target.bz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'bz'", TextView.class);
    target.lx_Danwei = Utils.findRequiredViewAsType(source, R.id.lx_danwei, "field 'lx_Danwei'", TextView.class);
    target.lx_Dizhi = Utils.findRequiredViewAsType(source, R.id.lx_dizhi, "field 'lx_Dizhi'", TextView.class);
    target.lx_Lxr = Utils.findRequiredViewAsType(source, R.id.lx_lxr, "field 'lx_Lxr'", TextView.class);
    target.lx_Dh = Utils.findRequiredViewAsType(source, R.id.lx_dh, "field 'lx_Dh'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_qx_time = Utils.findRequiredViewAsType(source, R.id.tv_qx_time, "field 'tv_qx_time'", TextView.class);
    target.recy_qxyy = Utils.findRequiredViewAsType(source, R.id.recy_qxyy, "field 'recy_qxyy'", RecyclerView.class);
    target.tv_service_price = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tv_service_price'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    // These two are bound as layout containers rather than widgets, so their ids must point at a
    // LinearLayout and a RelativeLayout.
    target.sel_progress = Utils.findRequiredViewAsType(source, R.id.sel_progress, "field 'sel_progress'", LinearLayout.class);
    target.rl_call_phone = Utils.findRequiredViewAsType(source, R.id.rl_call_phone, "field 'rl_call_phone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatasActivity target = this.target;
    // A second unbind finds the null left by the first and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity.
    this.target = null;

    // Nulling each field releases the views even if the activity object is kept alive. This list
    // must stay in step with the fields assigned in the constructor.
    target.mj = null;
    target.imageZt = null;
    target.qux = null;
    target.dz = null;
    target.time = null;
    target.lx = null;
    target.btnDd = null;
    target.btnQr = null;
    target.bz = null;
    target.lx_Danwei = null;
    target.lx_Dizhi = null;
    target.lx_Lxr = null;
    target.lx_Dh = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_qx_time = null;
    target.recy_qxyy = null;
    target.tv_service_price = null;
    target.tv_order = null;
    target.sel_progress = null;
    target.rl_call_phone = null;
  }
}
