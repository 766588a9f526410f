/*
 * Binds eleven DataActivity fields with ButterKnife, using the activity's decor view as the lookup
 * root. Each view is looked up by id and cast to its field type; no click handlers are installed.
 * unbind nulls the same eleven fields and throws if the bindings were already cleared.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class DataActivity_ViewBinding implements Unbinder {
  private DataActivity target;

  @UiThread
  public DataActivity_ViewBinding(DataActivity target) {
    // Lookups go through the window's decor view, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataActivity_ViewBinding(DataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view isn't of the requested class,
    // naming the field in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.dh_Phone = Utils.findRequiredViewAsType(source, R.id.dh_phone, "field 'dh_Phone'", TextView.class);
    // sdv is cast to ImageView, so the layout's view with this id must be an ImageView or a
    // subclass of it.
    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv, "field 'sdv'", ImageView.class);
    target.tvQuyu = Utils.findRequiredViewAsType(source, R.id.tv_quyu, "field 'tvQuyu'", TextView.class);
    target.tv_crad = Utils.findRequiredViewAsType(source, R.id.tv_crad, "field 'tv_crad'", TextView.class);
    target.tv_order_type_arrow = Utils.findRequiredViewAsType(source, R.id.tv_order_type_arrow, "field 'tv_order_type_arrow'", TextView.class);
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", TextView.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    target.rl_order_type = Utils.findRequiredViewAsType(source, R.id.rl_order_type, "field 'rl_order_type'", RelativeLayout.class);
    target.rl_auth = Utils.findRequiredViewAsType(source, R.id.rl_auth, "field 'rl_auth'", RelativeLayout.class);
    target.rl_perfect = Utils.findRequiredViewAsType(source, R.id.rl_perfect, "field 'rl_perfect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataActivity target = this.target;
    // Clearing target first makes any second unbind call fail here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.dh_Phone = null;
    target.sdv = null;
    target.tvQuyu = null;
    target.tv_crad = null;
    target.tv_order_type_arrow = null;
    target.order_type = null;
    target.tv_prompt = null;
    target.rl_order_type = null;
    target.rl_auth = null;
    target.rl_perfect = null;
  }
}
