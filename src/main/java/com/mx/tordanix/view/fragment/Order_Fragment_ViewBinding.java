package com.mx.tordanix.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

/**
 * Binds the pager, the News icon and the message count view. orderTab is bound in initView
 * instead.
 */
public class Order_Fragment_ViewBinding implements Unbinder {
  private Order_Fragment target;

  private View newsView;

  @UiThread
  public Order_Fragment_ViewBinding(final Order_Fragment target, View source) {
    this.target = target;

    View view;
    target.orderVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'orderVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.News, "field 'News' and method 'onViewClicked'");
    target.News = Utils.castView(view, R.id.News, "field 'News'", ImageView.class);
    newsView = view;
    // Debouncing drops quick repeat taps, so the message screen opens once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_message_num = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tv_message_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Order_Fragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderVp = null;
    target.News = null;
    target.tv_message_num = null;

    // Removes the listener so the view no longer holds the fragment.
    newsView.setOnClickListener(null);
    newsView = null;
  }
}
