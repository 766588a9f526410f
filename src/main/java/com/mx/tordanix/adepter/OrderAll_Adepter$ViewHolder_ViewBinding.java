/*
 * Wires each view field of an OrderAll_Adepter.ViewHolder to the view with the matching id inside
 * the row, and unbind later clears those fields. The constructor looks every view up once, and
 * unbind may be called only once per instance.
 */
package com.mx.tordanix.adepter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class OrderAll_Adepter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private OrderAll_Adepter.ViewHolder target;

  @UiThread
  public OrderAll_Adepter$ViewHolder_ViewBinding(OrderAll_Adepter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.xdss = Utils.findRequiredViewAsType(source, R.id.xdss, "field 'xdss'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.sgTime = Utils.findRequiredViewAsType(source, R.id.sgTime, "field 'sgTime'", TextView.class);
    target.xm = Utils.findRequiredViewAsType(source, R.id.xm, "field 'xm'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.btn_status = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btn_status'", Button.class);
    target.tv_recruiting_info = Utils.findRequiredViewAsType(source, R.id.tv_recruiting_info, "field 'tv_recruiting_info'", TextView.class);
    target.tv_area_info = Utils.findRequiredViewAsType(source, R.id.tv_area_info, "field 'tv_area_info'", TextView.class);
    target.rl_some_workers = Utils.findRequiredViewAsType(source, R.id.rl_some_workers, "field 'rl_some_workers'", RelativeLayout.class);
    target.rl_contractor = Utils.findRequiredViewAsType(source, R.id.rl_contractor, "field 'rl_contractor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAll_Adepter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the check above catch any repeated call.
    this.target = null;

    // Nulling the fields releases the row's views held by the holder.
    target.xdss = null;
    target.dizhi = null;
    target.sgTime = null;
    target.xm = null;
    target.logo = null;
    target.status = null;
    target.name = null;
    target.btn_status = null;
    target.tv_recruiting_info = null;
    target.tv_area_info = null;
    target.rl_some_workers = null;
    target.rl_contractor = null;
  }
}
