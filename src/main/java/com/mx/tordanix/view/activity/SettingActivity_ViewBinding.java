/*
 * Connects four SettingActivity views to its onClick method. The constructor finds each view by id
 * in the given root, which by default is the window's decor view, and attaches a debouncing
 * listener that forwards the click. unbind detaches those listeners and drops every reference.
 */
package com.mx.tordanix.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View fkView;

  private View tuiView;

  private View gywmView;

  private View banbView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the given description, if the source view lacks this id, so
    // all four ids must be present.
    view = Utils.findRequiredView(source, R.id.fk, "method 'onClick'");
    fkView = view;
    // Debouncing drops a second click that arrives right after the first, so one quick double tap
    // cannot start, for example, two update checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tui, "method 'onClick'");
    tuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gywm, "method 'onClick'");
    gywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.banb, "method 'onClick'");
    banbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fkView.setOnClickListener(null);
    fkView = null;
    tuiView.setOnClickListener(null);
    tuiView = null;
    gywmView.setOnClickListener(null);
    gywmView = null;
    banbView.setOnClickListener(null);
    banbView = null;
  }
}
