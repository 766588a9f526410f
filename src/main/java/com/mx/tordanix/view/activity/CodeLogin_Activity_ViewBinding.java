/*
 * Binds CodeLogin_Activity's annotated views with ButterKnife. The constructor finds each required
 * view by id, casts it into the matching field, and gives the five click ids debounced listeners
 * that forward to the activity's onClick. Those five views are also kept in fields so that unbind
 * can detach the listeners later. unbind clears the activity's fields and the kept views, and
 * refuses to run a second time. The phone, code and checkbox views are not bound here.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class CodeLogin_Activity_ViewBinding implements Unbinder {
  private CodeLogin_Activity target;

  private View viewHuoquYzm;

  private View viewMima;

  private View viewLoginBtn;

  private View viewZhuce;

  private View viewWangji;

  @UiThread
  public CodeLogin_Activity_ViewBinding(CodeLogin_Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLogin_Activity_ViewBinding(final CodeLogin_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.huoqu_yzm, "field 'huoquYzm' and method 'onClick'");
    target.huoquYzm = Utils.castView(view, R.id.huoqu_yzm, "field 'huoquYzm'", TextView.class);
    viewHuoquYzm = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, which limits
    // double code requests or logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mima, "field 'mima' and method 'onClick'");
    target.mima = Utils.castView(view, R.id.mima, "field 'mima'", TextView.class);
    viewMima = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = Utils.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    viewZhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wangji, "field 'wangji' and method 'onClick'");
    target.wangji = Utils.castView(view, R.id.wangji, "field 'wangji'", TextView.class);
    viewWangji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // privacy and tv_prompt are bound as fields only; the activity installs their click listeners
    // itself in initView.
    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeLogin_Activity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huoquYzm = null;
    target.mima = null;
    target.loginBtn = null;
    target.zhuce = null;
    target.wangji = null;
    target.privacy = null;
    target.tv_prompt = null;

    // Removing the listeners drops the views' references to the activity, and each kept view is
    // nulled just after.
    viewHuoquYzm.setOnClickListener(null);
    viewHuoquYzm = null;
    viewMima.setOnClickListener(null);
    viewMima = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewZhuce.setOnClickListener(null);
    viewZhuce = null;
    viewWangji.setOnClickListener(null);
    viewWangji = null;
  }
}
