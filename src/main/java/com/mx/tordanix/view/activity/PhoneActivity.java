/*
 * Lets the user change their mobile number with an SMS code. The get-code button sends the number
 * with event "changemobile", and a 200 answer starts a 60-second countdown on the button's label.
 * The submit button sends the number and captcha to the change request; on success it returns the
 * new number to the caller and finishes. Codes 444, 445 and 446 from the code request send the
 * user to CodeLogin_Activity. The activity registers itself in provideLayoutId and unregisters in
 * onDestroy, which also cancels any running countdown.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.model.bean.ChangeBean;
import com.mx.tordanix.model.bean.LoginBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.HashMap;

public class PhoneActivity extends BaseActivity {
    /**
     * Not bound by ButterKnife. It is looked up in initView and closes the screen when tapped.
     */
    ImageView back_finish;
    @BindView(R.id.yzm)
    EditText yzm;
    @BindView(R.id.xiugai)
    Button xiugai;
    @BindView(R.id.hq_yzm)
    Button hq_yzm;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    private HashMap<String, Object> hashMap;
    /**
     * Created on each successful code request. It is cancelled in onDestroy so that ticks stop
     * writing to the button once the screen is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected int provideLayoutId() {
        // addActivity registers this activity here; removeActivity in onDestroy is its pair.
        addActivity(this);
        return R.layout.activity_phone;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        back_finish = findViewById(R.id.back_finish);
        back_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneActivity.this.finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        removeActivity(this);
    }

    /**
     * Both buttons reach this method through the binding's listeners, and the view id picks the
     * branch.
     */
    @OnClick({R.id.hq_yzm, R.id.xiugai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hq_yzm:
                // A fresh map for each request, so no keys from an earlier request carry over.
                hashMap = new HashMap<>();
                if (!TextUtils.isEmpty(edit_phone.getText().toString())) {
                    hashMap.put("mobile", edit_phone.getText());
                    hashMap.put("event", "changemobile");
                    hashMap.put("table", "worker");
                    RetrofitManager.getInstance().create().send(hashMap)
                            .compose(CommonSchedulers.<LoginBean>io2main())
                            .subscribe(new CommonObserver<LoginBean>() {
                                @Override
                                public void onNext(LoginBean loginBean) {
                                    Toast.makeText(PhoneActivity.this, "" + loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    if (loginBean.getCode() == 200) {
                                        Toast.makeText(PhoneActivity.this, "" + loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                                        Log.e("TAG", "onNext: " + loginBean.getCode());
                                        // Counts down 60000 ms in 1000 ms steps. onTick shows
                                        // whole seconds: 45300 ms left gives 45300 / 1000 = 45, so
                                        // the label reads "45秒后重试". onFinish sets "重新发送".
                                        countDownTimer = new CountDownTimer(60000, 1000) {
                                            @Override
                                            public void onTick(long l) {
                                                hq_yzm.setText(l / 1000 + "秒后重试");
                                            }

                                            @Override
                                            public void onFinish() {
                                                hq_yzm.setText("重新发送");
                                            }
                                        };
                                        countDownTimer.start();
                                    } else {
                                        // These three codes open the login screen with a toast
                                        // asking the user to log in again, then finish this
                                        // screen. Any other non-200 code only shows the server
                                        // message.
                                        if (loginBean.getCode() == 444 || loginBean.getCode() == 445 || loginBean.getCode() == 446) {
                                            startActivity(new Intent(PhoneActivity.this, CodeLogin_Activity.class));
                                            Toast.makeText(PhoneActivity.this, "请重新登陆", Toast.LENGTH_SHORT).show();
                                            finish();
                                        } else {
                                            Log.e("TAG", "onNext: " + loginBean.getMsg());
                                            Toast.makeText(PhoneActivity.this, "" + loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A network or parsing failure only shows a toast, and no
                                    // countdown starts.
                                    Log.e("TAG", "onError: " + e.getMessage());
                                    Toast.makeText(PhoneActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    Toast.makeText(PhoneActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.xiugai:
                // The change request goes out only when both the code and the number are
                // non-empty; otherwise a toast asks for the required fields.
                if (!TextUtils.isEmpty(yzm.getText().toString()) && !TextUtils.isEmpty(edit_phone.getText().toString())) {
                    hashMap = new HashMap<>();
                    hashMap.put("mobile", edit_phone.getText().toString());
                    hashMap.put("captcha", yzm.getText().toString());
                    RetrofitManager.getInstance().create().change(hashMap)
                            .compose(CommonSchedulers.<ChangeBean>io2main())
                            .subscribe(new CommonObserver<ChangeBean>() {
                                @Override
                                public void onNext(ChangeBean changeBean) {
                                    if (changeBean.getCode() == 200) {
                                        Toast.makeText(PhoneActivity.this, "" + changeBean.getMsg(), Toast.LENGTH_SHORT).show();
                                        // The intent that started this activity is reused as the
                                        // result, with the "mobile" value the server returned
                                        // added to it.
                                        Intent intent = getIntent();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("mobile", "" + changeBean.getData().getMobile());
                                        intent.putExtras(bundle);
                                        // The caller receives result code 2 with the new mobile.
                                        setResult(2, intent);
                                        finish();
                                    } else {
                                        Toast.makeText(PhoneActivity.this, "" + changeBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed change leaves the screen open, so the user can
                                    // submit again.
                                    Toast.makeText(PhoneActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                                }
                            });

                } else {
                    Toast.makeText(PhoneActivity.this, "请填写必填项", Toast.LENGTH_SHORT).show();
                }


                break;
        }
    }
}
