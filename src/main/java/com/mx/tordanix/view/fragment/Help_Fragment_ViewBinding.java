/*
 * Connects Help_Fragment's layout to its fields and click handlers. The constructor looks up each
 * required view in source, stores it in the fragment's field where one exists, and attaches a
 * debouncing listener that forwards the click to onClick or onViewClicked. It keeps its own
 * reference to every view that has a listener, so unbind can detach them later. The constructor
 * needs the inflated layout, and unbind may be called at most once.
 */
package com.mx.tordanix.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class Help_Fragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private Help_Fragment target;

    /**
     * Kept apart from the fragment's fields because RedEnvelope has no field here, and unbind
     * needs every view in order to remove its listener.
     */
    private View viewHelpQiangmian;
    private View viewHelpDimian;
    private View viewHelpDingmian;
    private View viewLinJnrz;
    private View viewLinKgxy;
    private View viewLinWtfl;
    private View viewLinYjqz;
    private View viewRedEnvelope;
    private View viewBz;

    @UiThread
    public Help_Fragment_ViewBinding(final Help_Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // absent from source, so a layout missing any of these ids fails at bind time.
        view = Utils.findRequiredView(source, R.id.help_qiangmian, "field 'help_qiangmian' and method 'onClick'");
        target.help_qiangmian = Utils.castView(view, R.id.help_qiangmian, "field 'help_qiangmian'", RelativeLayout.class);
        viewHelpQiangmian = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs its next
        // posted task, so a burst of taps within one frame counts once, and the bz triple tap
        // needs distinct taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // help_qiangmian, help_dimian and help_dingmian route to onClick, which picks the
                // JnflActivity action by view id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_dimian, "field 'help_dimian' and method 'onClick'");
        target.help_dimian = Utils.castView(view, R.id.help_dimian, "field 'help_dimian'", RelativeLayout.class);
        viewHelpDimian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_dingmian, "field 'help_dingmian' and method 'onClick'");
        target.help_dingmian = Utils.castView(view, R.id.help_dingmian, "field 'help_dingmian'", RelativeLayout.class);
        viewHelpDingmian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bz, "field 'bz' and method 'onViewClicked'");
        target.bz = Utils.castView(view, R.id.bz, "field 'bz'", ImageView.class);
        viewBz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The other six views route to onViewClicked, which switches on the clicked view's
                // id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.Lin_jnrz, "field 'LinJnrz' and method 'onViewClicked'");
        target.LinJnrz = Utils.castView(view, R.id.Lin_jnrz, "field 'LinJnrz'", LinearLayout.class);
        viewLinJnrz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.Lin_kgxy, "field 'LinKgxy' and method 'onViewClicked'");
        target.LinKgxy = Utils.castView(view, R.id.Lin_kgxy, "field 'LinKgxy'", LinearLayout.class);
        viewLinKgxy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.Lin_wtfl, "field 'LinWtfl' and method 'onViewClicked'");
        target.LinWtfl = Utils.castView(view, R.id.Lin_wtfl, "field 'LinWtfl'", LinearLayout.class);
        viewLinWtfl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.Lin_yjqz, "field 'LinYjqz' and method 'onViewClicked'");
        target.LinYjqz = Utils.castView(view, R.id.Lin_yjqz, "field 'LinYjqz'", LinearLayout.class);
        viewLinYjqz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // RedEnvelope gets only a listener here, because the fragment finds that view itself in
        // initView.
        view = Utils.findRequiredView(source, R.id.RedEnvelope, "method 'onViewClicked'");
        viewRedEnvelope = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Help_Fragment target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching views that are
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.help_qiangmian = null;
        target.help_dimian = null;
        target.help_dingmian = null;
        target.bz = null;
        target.LinJnrz = null;
        target.LinKgxy = null;
        target.LinWtfl = null;
        target.LinYjqz = null;

        // Removing the listeners drops the anonymous listeners that capture the fragment, so views
        // that outlive this binding no longer keep it reachable.
        viewHelpQiangmian.setOnClickListener(null);
        viewHelpQiangmian = null;
        viewHelpDimian.setOnClickListener(null);
        viewHelpDimian = null;
        viewHelpDingmian.setOnClickListener(null);
        viewHelpDingmian = null;
        viewBz.setOnClickListener(null);
        viewBz = null;
        viewLinJnrz.setOnClickListener(null);
        viewLinJnrz = null;
        viewLinKgxy.setOnClickListener(null);
        viewLinKgxy = null;
        viewLinWtfl.setOnClickListener(null);
        viewLinWtfl = null;
        viewLinYjqz.setOnClickListener(null);
        viewLinYjqz = null;
        viewRedEnvelope.setOnClickListener(null);
        viewRedEnvelope = null;
    }
}
