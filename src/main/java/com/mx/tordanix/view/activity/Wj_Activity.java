/*
 * Collects a phone number, a captcha and a new password, then submits them. The hq_yzm button
 * calls the send endpoint directly with event "forget" and table "worker". On code 200 it starts a
 * 60-second countdown that keeps the button blocked. The xiugai button passes the three fields to
 * PassPresenter, which answers through onQuestSuccess or onQuestFailure. Wj_Activity_ViewBinding
 * injects the annotated fields, while back_finish is looked up by hand in initView.
 */
package com.mx.tordanix.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IPassWordContract;
import com.mx.tordanix.model.bean.LoginBean;
import com.mx.tordanix.model.bean.PassBean;
import com.mx.tordanix.presenter.PassPresenter;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.HashMap;

public class Wj_Activity extends BaseActivity<PassPresenter> implements IPassWordContract.IView {


    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.yzm)
    EditText yzm;
    @BindView(R.id.hq_yzm)
    Button hqYzm;
    @BindView(R.id.PassWord)
    EditText PassWord;
    @BindView(R.id.xiugai)
    Button xiugai;
    /**
     * Not bound by ButterKnife; initView finds it by id and wires it to finish.
     */
    ImageView back_finish;
    private HashMap<String, Object> hashMap;
    /**
     * Kept so that onDestroy can stop the ticks, which would otherwise keep updating hqYzm after
     * the screen is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected PassPresenter providePresenter() {
        return new PassPresenter();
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
    public void onQuestSuccess(PassBean bean) {
        // On code 200 the screen closes; any other code shows the server message and keeps the
        // inputs as they are.
        if (bean.getCode() == 200) {
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Network failures say so, and the screen stays open.
     */
    @Override
    public void onQuestFailure(Throwable throwable) {
        Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_wj;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.hq_yzm, R.id.xiugai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hq_yzm:
                hashMap = new HashMap<>();
                // The phone number is sent as typed, even when empty, and the server reply decides
                // the outcome.
                hashMap.put("mobile", editPhone.getText().toString());
                hashMap.put("event", "forget");
                hashMap.put("table", "worker");
                RetrofitManager.getInstance().create().send(hashMap).compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<LoginBean>() {
                    @Override
                    public void onNext(LoginBean bean) {
                        if (bean.getCode() == 200) {

                            Toast.makeText(Wj_Activity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                            // Runs for 60000 ms in 1000 ms ticks. Each tick shows the whole
                            // seconds left, so 45800 ms shows "45秒后重试", and keeps the button
                            // unclickable until onFinish restores it.
                            countDownTimer = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    hqYzm.setText(millisUntilFinished / 1000 + "秒后重试");
                                    hqYzm.setClickable(false);
                                }

                                @Override
                                public void onFinish() {
                                    hqYzm.setText("重新发送");
                                    hqYzm.setClickable(true);
                                }
                            }.start();
                        } else {
                            // A reply other than 200 shows its message and starts no countdown, so
                            // the button stays usable.
                            Toast.makeText(Wj_Activity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(Wj_Activity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });

                break;
            case R.id.xiugai:
                hashMap = new HashMap<>();
                // All three fields must be non-empty; nothing is trimmed, so spaces alone count as
                // input.
                if (!TextUtils.isEmpty(editPhone.getText().toString()) && !TextUtils.isEmpty(yzm.getText().toString()) && !TextUtils.isEmpty(PassWord.getText().toString())) {
                    hashMap.put("mobile", editPhone.getText().toString());
                    hashMap.put("captcha", yzm.getText().toString());
                    hashMap.put("password", PassWord.getText().toString());
                    // The map carries mobile, captcha and password, and the result arrives in
                    // onQuestSuccess or onQuestFailure.
                    mPresenter.PassWord(hashMap);
                } else {
                    Toast.makeText(this, "请填写必填项", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
