/*
 * Binds ExchangeActivity's exchange button to its field and sends the button's debounced clicks to
 * onViewClicked. unbind undoes both and throws if it is called a second time.
 */
package com.mx.tordanix.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mx.tordanix.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's field is nulled.
   */
  private View exchangeBtnClickView;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // The decor view root lets exchange_btn be found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", Button.class);
    exchangeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeBtn = null;

    exchangeBtnClickView.setOnClickListener(null);
    exchangeBtnClickView = null;
  }
}
