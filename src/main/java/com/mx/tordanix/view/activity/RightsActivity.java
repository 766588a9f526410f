/*
 * Shows the rights layout, where tapping back_finish finishes the activity. It calls addActivity
 * when the layout is requested and removeActivity in onDestroy.
 */
package com.mx.tordanix.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;

public class RightsActivity extends BaseActivity {

    private ImageView back_finish;
    @Override
    protected int provideLayoutId() {
        addActivity(this);
        return R.layout.activity_rights;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        back_finish = findViewById(R.id.back_finish);
        back_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    /**
     * Returns null for the presenter; this screen sends no requests.
     */
    @Override
    protected BasePresenter providePresenter() {
        return null;
    }


}
