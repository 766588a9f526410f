/*
 * Wires QIta_Activity to its layout. The constructor looks up required views under a root view,
 * fills the bc, Relation and infoTexts fields, and routes taps on seven views to target.onClick.
 * unbind reverses every assignment and listener so that the views no longer reference the
 * activity.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class QIta_Activity_ViewBinding implements Unbinder {
  private QIta_Activity target;

  private View bcView;

  private View xueliView;

  private View junrenView;

  private View shebaoView;

  private View yibaoView;

  private View shangyeView;

  private View rzIdView;

  @UiThread
  public QIta_Activity_ViewBinding(QIta_Activity target) {
    // Uses the window's decor view as the root, so any ID in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QIta_Activity_ViewBinding(final QIta_Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception whose message includes the given description when
    // the ID is absent.
    view = Utils.findRequiredView(source, R.id.bc, "field 'bc' and method 'onClick'");
    target.bc = Utils.castView(view, R.id.bc, "field 'bc'", Button.class);
    bcView = view;
    // The debouncing listener ignores extra taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xueli, "method 'onClick'");
    xueliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.junren, "method 'onClick'");
    junrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shebao, "method 'onClick'");
    shebaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yibao, "method 'onClick'");
    yibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangye, "method 'onClick'");
    shangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This replaces any click listener set earlier on the same view and is itself replaced by any
    // set later.
    view = Utils.findRequiredView(source, R.id.rz_id, "method 'onClick'");
    rzIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every lookup is required and throws when missing, so the filtered list always holds five
    // rows, in this order.
    target.Relation = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.xueli, "field 'Relation'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.junren, "field 'Relation'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.shebao, "field 'Relation'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.yibao, "field 'Relation'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.shangye, "field 'Relation'", RelativeLayout.class));
    // This order fixes indexes 0 to 4 as xl, jr, sb, yb and sybx, which the activity's picker and
    // info code rely on.
    target.infoTexts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.xl, "field 'infoTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.jr, "field 'infoTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sb, "field 'infoTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.yb, "field 'infoTexts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sybx, "field 'infoTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    QIta_Activity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bc = null;
    target.Relation = null;
    target.infoTexts = null;

    // Detaching the listeners drops their references to the activity held by the views.
    bcView.setOnClickListener(null);
    bcView = null;
    xueliView.setOnClickListener(null);
    xueliView = null;
    junrenView.setOnClickListener(null);
    junrenView = null;
    shebaoView.setOnClickListener(null);
    shebaoView = null;
    yibaoView.setOnClickListener(null);
    yibaoView = null;
    shangyeView.setOnClickListener(null);
    shangyeView = null;
    rzIdView.setOnClickListener(null);
    rzIdView = null;
  }
}
