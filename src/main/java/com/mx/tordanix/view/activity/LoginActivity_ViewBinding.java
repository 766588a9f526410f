/*
 * Connects LoginActivity to its layout. privacy and tv_back are looked up and stored in the
 * activity, and Code_yzm, zhuce, wangji and login_btn each get a debouncing listener that forwards
 * to the activity's onClick. The four clicked views are kept in fields so unbind can detach their
 * listeners after clearing the activity's fields. unbind works once and throws
 * IllegalStateException if called again.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230766;

  private View view2131231920;

  private View view2131231879;

  private View view2131231346;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // These are looked up as plain Views because only their click is bound; LoginActivity finds
    // its own typed references to them with findViewById.
    view = Utils.findRequiredView(source, R.id.Code_yzm, "method 'onClick'");
    view2131230766 = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a quick double tap on login_btn
    // does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce, "method 'onClick'");
    view2131231920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wangji, "method 'onClick'");
    view2131231879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view2131231346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind finds target null and throws, because the listeners have already been
    // removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacy = null;
    target.tv_back = null;

    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131231920.setOnClickListener(null);
    view2131231920 = null;
    view2131231879.setOnClickListener(null);
    view2131231879 = null;
    view2131231346.setOnClickListener(null);
    view2131231346 = null;
  }
}
