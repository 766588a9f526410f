package com.mx.tordanix.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;

/**
 * 技能认证. Opened from the learn tab and the verification center with no extras. There is no
 * skill-certification request in the api, so the screen only shows that it is not open yet.
 */
public class SkillActivity extends BaseActivity {

    private ImageView back_finish;

    @Override
    protected int provideLayoutId() {
        addActivity(this);
        return R.layout.activity_skill;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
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
}
