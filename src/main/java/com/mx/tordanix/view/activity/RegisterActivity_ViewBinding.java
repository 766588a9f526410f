/*
 * Wires RegisterActivity's ButterKnife fields and taps. The constructor finds each view by id in
 * the source view and stores it on the target. It gives the register button, xy and huoquYzm a
 * DebouncingOnClickListener that forwards to target.onClick. unbind undoes all of this and may run
 * only once.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Keep the three clickable views, so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View view2131231522;
    private View view2131231910;
    private View view2131231188;

    /**
     * Binds against the window's decor view, so the activity's content view must be set before
     * this runs.
     */
    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
        target.registerYzm = Utils.findRequiredViewAsType(source, R.id.register_yzm, "field 'registerYzm'", EditText.class);
        target.registerPwd = Utils.findRequiredViewAsType(source, R.id.register_pwd, "field 'registerPwd'", EditText.class);
        // findRequiredView throws if the id is absent from the layout, so a layout missing any
        // bound view fails at bind time, not at first use.
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClick'");
        target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
        view2131231522 = view;
        // Debouncing drops rapid repeat taps, so one double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xy, "field 'xy' and method 'onClick'");
        target.xy = Utils.castView(view, R.id.xy, "field 'xy'", TextView.class);
        view2131231910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cbAutoSignIn = Utils.findRequiredViewAsType(source, R.id.cb_auto_sign_in, "field 'cbAutoSignIn'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.huoqu_yzm, "field 'huoquYzm' and method 'onClick'");
        target.huoquYzm = Utils.castView(view, R.id.huoqu_yzm, "field 'huoquYzm'", TextView.class);
        view2131231188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulling target first makes a second call throw "Bindings already cleared." instead of
     * touching released views. The fields and listeners are then cleared so the views no longer
     * hold on to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.registerPhone = null;
        target.registerYzm = null;
        target.registerPwd = null;
        target.registerBtn = null;
        target.xy = null;
        target.cbAutoSignIn = null;
        target.huoquYzm = null;

        view2131231522.setOnClickListener(null);
        view2131231522 = null;
        view2131231910.setOnClickListener(null);
        view2131231910 = null;
        view2131231188.setOnClickListener(null);
        view2131231188 = null;
    }
}
