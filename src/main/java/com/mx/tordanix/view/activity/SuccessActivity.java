/*
 * Confirmation screen with no data or requests: the back arrow and the back button both just
 * finish it, returning to the screen that opened it.
 */
package com.mx.tordanix.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;

/**
 * 兑换成功. Opened by DetailsActivity after the redemption order is placed; only offers going back.
 */
public class SuccessActivity extends BaseActivity {

    private ImageView back_finish;
    private Button btn_back;

    @Override
    protected int provideLayoutId() {
        // Paired with removeActivity in onDestroy so the base activity's registration is undone
        // when the screen goes away.
        addActivity(this);
        return R.layout.activity_success;
    }

    @Override
    protected BasePresenter providePresenter() {
        // No presenter, since the screen sends no request.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        back_finish = findViewById(R.id.back_finish);
        btn_back = findViewById(R.id.btn_back);
        back_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Same action as the back arrow, so either control leaves the screen.
        btn_back.setOnClickListener(new View.OnClickListener() {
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
}
