/*
 * Copies the ten annotated view references of an OrderCompleted_Adepter.ViewHolder out of its row
 * view, and clears them again later. The constructor looks up each id under source and casts the
 * view to the field's declared type. unbind nulls the same ten fields. It works once per binding,
 * because it forgets the holder and a second call throws.
 */
package com.mx.tordanix.adepter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mx.tordanix.R;
import com.mx.tordanix.view.widget.MTextView;

public class OrderCompleted_Adepter$ViewHolder_ViewBinding implements Unbinder {
  private OrderCompleted_Adepter.ViewHolder target;

  @UiThread
  public OrderCompleted_Adepter$ViewHolder_ViewBinding(OrderCompleted_Adepter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing under source or the view is
    // not of the given class, so the inflated row must contain all ten ids.
    target.xdss = Utils.findRequiredViewAsType(source, R.id.xdss, "field 'xdss'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", MTextView.class);
    target.sgTime = Utils.findRequiredViewAsType(source, R.id.sgTime, "field 'sgTime'", TextView.class);
    target.lx = Utils.findRequiredViewAsType(source, R.id.lx, "field 'lx'", TextView.class);
    target.xm = Utils.findRequiredViewAsType(source, R.id.xm, "field 'xm'", TextView.class);
    target.ddh = Utils.findRequiredViewAsType(source, R.id.ddh, "field 'ddh'", TextView.class);
    target.sgmj = Utils.findRequiredViewAsType(source, R.id.sgmj, "field 'sgmj'", TextView.class);
    target.lx_fdz = Utils.findRequiredViewAsType(source, R.id.lx_fdz, "field 'lx_fdz'", Button.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCompleted_Adepter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // running twice.
    this.target = null;

    target.xdss = null;
    target.dizhi = null;
    target.sgTime = null;
    target.lx = null;
    target.xm = null;
    target.ddh = null;
    target.sgmj = null;
    target.lx_fdz = null;
    target.logo = null;
    target.name = null;
  }
}
