/*
 * Shows the activity_forget layout with no presenter and no view setup of its own. It joins
 * BaseActivity's activity list when its layout is requested and leaves it in onDestroy.
 */
package com.mx.tordanix.view.activity;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;

public class ForgetActivity extends BaseActivity {

    @Override
    protected int provideLayoutId() {
        addActivity(this);
        return R.layout.activity_forget;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }
}
