/*
 * Shows three reward buttons. Each tap sends a Reward request with type 1, 2 or 3 and records that
 * type in num. onRewardSuccess reads num to pick the follow-up: open ShareActivity with a share
 * type, or for 3 send a broadcast and close. num returns to 0 after use, so a reply arriving while
 * num is 0 is only logged.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mx.tordanix.R;
import com.mx.tordanix.app.App;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IRewardContract;
import com.mx.tordanix.model.bean.RewardBean;
import com.mx.tordanix.presenter.RewardPresenter;

import java.util.HashMap;

public class RuleActivity extends BaseActivity<RewardPresenter> implements View.OnClickListener,IRewardContract.IView {

    private TextView guize;
    private Button Btn_yq_sf;
    private Button Btn_yq_sj;
    private Button Btn_yq_wc;
    private ImageView back_finish;
    private Intent intent;
    private HashMap<String, Object> map;
    /**
     * Type of the last reward button pressed, 1 to 3, or 0 once a reply has been acted on. onClick
     * writes it and onRewardSuccess reads it.
     */
    private int num = 0;

    @Override
    protected RewardPresenter providePresenter() {
        return new RewardPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_rule;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        guize = findViewById(R.id.guize);

        Btn_yq_sf = findViewById(R.id.Btn_yq_sf);
        Btn_yq_sj = findViewById(R.id.Btn_yq_sj);
        Btn_yq_wc = findViewById(R.id.Btn_yq_wc);

        back_finish = findViewById(R.id.back_finish);

        guize.setOnClickListener(this);

        Btn_yq_sf.setOnClickListener(this);
        Btn_yq_sj.setOnClickListener(this);
        Btn_yq_wc.setOnClickListener(this);
        back_finish.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.guize:
                intent = new Intent(RuleActivity.this, RulesActivity.class);
                startActivity(intent);
                break;
            // Buttons map to types: Btn_yq_sf 1, Btn_yq_sj 2, Btn_yq_wc 3, sent under the "type"
            // key.
            case R.id.Btn_yq_sf:
                num =1;
                map = new HashMap<>();
                map.put("type",num);
                mPresenter.Reward(map);
                break;
            case R.id.Btn_yq_sj:
                num =2;
                map = new HashMap<>();
                map.put("type",num);
                mPresenter.Reward(map);
                break;
            case R.id.Btn_yq_wc:
                num =3;
                map = new HashMap<>();
                map.put("type",num);
                mPresenter.Reward(map);
                break;
        }
    }


    @Override
    public void onRewardSuccess(RewardBean rewardBean) {
        if(rewardBean.getCode() == 200){
            // A stock of 0 shows the server message and leaves num set, so nothing is opened.
            if(rewardBean.getData().getStock() == 0){
                Toast.makeText(this, rewardBean.getMsg(), Toast.LENGTH_SHORT).show();
            }else if(num!=0){
                switch (num){
                    // The extra is swapped relative to num: type 1 opens ShareActivity with 2, and
                    // type 2 opens it with 1.
                    case 1:
                        intent = new Intent(this,ShareActivity.class);
                        intent.putExtra("type",2);
                        num=0;
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(this, ShareActivity.class);
                        intent.putExtra("type",1);
                        num=0;
                        startActivity(intent);
                        break;
                    case 3:
                        // Type 3 sends a broadcast with action JhanSendBroadcast111 from the
                        // application context, so receivers outside this activity hear it, then
                        // closes this screen.
                        Intent broadcast = new Intent();
                        broadcast.setAction("JhanSendBroadcast111");
                        broadcast.putExtra("name", "123");
                        App.getAppContext().sendBroadcast(broadcast);
                        num=0;
                        finish();
                        break;
                }

            }else {
                Log.e("TAG", "onRewardSuccess:  这是0" );
            }
        }
    }

    /**
     * Errors are ignored; num keeps its value until the next tap overwrites it.
     */
    @Override
    public void onRewardFailure(Throwable e) {

    }
}
