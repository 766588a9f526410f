/*
 * Shows the activity_oneclick layout. It registers itself with addActivity when the base class
 * asks for its layout and unregisters with removeActivity in onDestroy, so it stays registered for
 * as long as it exists.
 */
package com.mx.tordanix.view.activity;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;

public class OneclickActivity extends BaseActivity {
    @Override
    protected int provideLayoutId() {
        addActivity(this);
        return R.layout.activity_oneclick;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }
}
