/*
 * Drives a sign-up form with phone, code and password fields and an agreement checkbox. Every text
 * watcher and the checkbox click run isTrue, which keeps the register button enabled only while
 * all fields are filled and the box is ticked. Tapping huoquYzm posts the phone number through
 * RetrofitManager. On a 200 reply it starts a 60-second countdown that locks that view. Tapping
 * the register button hands the three fields to the presenter, and a 200 reply in
 * onRegisterSuccess moves on to LoginActivity.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IRegisterContract;
import com.mx.tordanix.model.bean.LoginBean;
import com.mx.tordanix.model.bean.RegisterBean;
import com.mx.tordanix.presenter.RegisterPresenter;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements IRegisterContract.IView{

    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_yzm)
    EditText registerYzm;
    @BindView(R.id.register_pwd)
    EditText registerPwd;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.xy)
    TextView xy;
    @BindView(R.id.cb_auto_sign_in)
    CheckBox cbAutoSignIn;
    @BindView(R.id.huoqu_yzm)
    TextView huoquYzm;
    /**
     * Replaced with a fresh map on each huoquYzm or register tap, so keys from one request never
     * carry into the other.
     */
    private HashMap<String, Object> hashMap;
    /**
     * Holds the running resend countdown. It stays null until the first 200 reply to a code
     * request, and onDestroy cancels it so its ticks stop touching views after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    int Province, City, Area;
    @Override
    protected RegisterPresenter providePresenter() {
        return new RegisterPresenter();
    }

    /**
     * Calls addActivity as a side effect of supplying the layout; onDestroy undoes it with
     * removeActivity.
     */
    @Override
    protected int provideLayoutId() {
        addActivity(this);
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        removeActivity(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initmethod();

        registerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Enables huoquYzm once the phone text is exactly 11 characters long. Other
                // lengths leave its current state unchanged, so deleting a digit afterwards does
                // not disable it again.
                if (s.length() == 11) {
                    huoquYzm.setBackground(getResources().getDrawable(R.drawable.sha1));
                    huoquYzm.setEnabled(true);
                }
                // Runs on every edit so the register button follows the phone field too, not just
                // the length check above.
                isTrue();
            }
        });
        registerYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                  isTrue();
            }
        });
        registerPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isTrue();
            }
        });

        // A click listener rather than a checked-change listener, so only taps on the box re-run
        // isTrue.
        cbAutoSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTrue();
            }
        });
    }

    /**
     * Gates the register button: it is enabled with the sha1 background only when phone, code and
     * password are all non-empty and the box is ticked, otherwise disabled with shape_yzmdd. For
     * example, phone and password filled but code empty leaves it disabled. Whitespace-only text
     * counts as filled, since the check compares against "".
     */
    private void isTrue() {
        if (!registerPhone.getText().toString().equals("") && !registerYzm.getText().toString().equals("") && !registerPwd.getText().toString().equals("")&& cbAutoSignIn.isChecked() == true){
            registerBtn.setEnabled(true);
            registerBtn.setBackground(getResources().getDrawable(R.drawable.sha1));
        }else {
            registerBtn.setEnabled(false);
            registerBtn.setBackground(getResources().getDrawable(R.drawable.shape_yzmdd));
        }
    }

    /**
     * Gives all three hints a 14dp size through an AbsoluteSizeSpan covering the whole hint
     * string, so the hint size does not follow the field's own text size.
     */
    private void initmethod() {
        SpannableString ss = new SpannableString("请输入手机号");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        registerPhone.setHint(new SpannedString(ss));

        SpannableString ss1 = new SpannableString("请输入验证码");//定义hint的值
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是dp
        ss1.setSpan(ass1, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        registerYzm.setHint(new SpannedString(ss1));

        SpannableString ss2 = new SpannableString("请输入密码");//定义hint的值
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是dp
        ss2.setSpan(ass2, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        registerPwd.setHint(new SpannedString(ss2));


    }

    /**
     * Only code 200 counts as success: it shows the server message, opens LoginActivity and
     * finishes this screen so back does not return to the form. Any other code shows and logs the
     * message and leaves the form untouched.
     */
    @Override
    public void onRegisterSuccess(RegisterBean registerBean) {
        if (registerBean.getCode() == 200) {
            Toast.makeText(RegisterActivity.this, "" + registerBean.getMsg(), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(RegisterActivity.this, "" + registerBean.getMsg(), Toast.LENGTH_SHORT).show();
            Log.e("TAG", "onRegisterSuccess: " + registerBean.getMsg());
        }
    }

    /**
     * Shows a fixed toast only; the Throwable is neither displayed nor logged.
     */
    @Override
    public void onRegisterFailure(Throwable e) {
        Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
    }


    /**
     * Taps on the three bound views arrive here through the listeners set in
     * RegisterActivity_ViewBinding.
     */
    @OnClick({R.id.register_btn, R.id.xy,R.id.huoqu_yzm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.huoqu_yzm:
                hashMap = new HashMap<>();
                // Checks only for non-empty text, not the 11-character length that enables this
                // view.
                if (!TextUtils.isEmpty(registerPhone.getText().toString())) {

                    hashMap.put("mobile",registerPhone.getText().toString());
                    hashMap.put("event", "register");
                    hashMap.put("table", "worker");

                    RetrofitManager.getInstance().create().send(hashMap)
                            .compose(CommonSchedulers.<LoginBean>io2main())
                            .subscribe(new CommonObserver<LoginBean>() {
                                @Override
                                public void onNext(LoginBean loginBean) {
                                    // Only code 200 starts the countdown. Other codes just show
                                    // the server message and leave huoquYzm tappable.
                                    if (loginBean.getCode() == 200) {
                                        Toast.makeText(RegisterActivity.this, "" + loginBean.getMsg(), Toast.LENGTH_SHORT).show();

                                        // Counts down 60 seconds in 1-second steps and shows whole
                                        // seconds left, e.g. 42700 ms remaining gives 42700/1000 =
                                        // 42 and the text "42S". Disabling the view on every tick
                                        // also undoes the phone watcher re-enabling it during the
                                        // countdown.
                                        countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                huoquYzm.setBackground(getResources().getDrawable(R.drawable.shape_yzmdd));
                                                huoquYzm.setText( "" + millisUntilFinished / 1000 + "S");
                                                huoquYzm.setEnabled(false);
                                            }

                                            @Override
                                            public void onFinish() {
                                                // Once the 60 seconds end, the view is re-enabled
                                                // with resend text so a new code can be requested.
                                                huoquYzm.setBackground(getResources().getDrawable(R.drawable.sha1));
                                                huoquYzm.setEnabled(true);
                                                huoquYzm.setText("重新发送");
                                            }
                                        }.start();
                                    } else {
                                        Toast.makeText(RegisterActivity.this, "" + loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                @Override
                                public void onError(Throwable e) {
                                    // Any error from send is reported as a phone-number problem;
                                    // the error text is only logged.
                                    Toast.makeText(RegisterActivity.this, "请检查手机号", Toast.LENGTH_SHORT).show();
                                    Log.e("TAG", "TAGTAGTAGTAGTAG: "+e.getMessage() );
                                }
                            });
                } else {
                    Toast.makeText(RegisterActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.register_btn:
                hashMap = new HashMap<>();
                // Reads each field once, so the checks and the map use the same values.
                String register_phone = registerPhone.getText().toString();
                String register_pwd = registerPwd.getText().toString();
                String register_yzm = registerYzm.getText().toString();
                // Repeats the isTrue conditions, with separate messages for an empty field and an
                // unticked box.
                if (!TextUtils.isEmpty(register_phone) && !TextUtils.isEmpty(register_pwd) && !TextUtils.isEmpty(register_yzm)) {
                    if (cbAutoSignIn.isChecked()) {
                        // The register request uses its own key names, separate from the "mobile"
                        // key of the code request.
                        hashMap.put("w_phone", register_phone);
                        hashMap.put("w_identify_code", register_yzm);
                        hashMap.put("w_password", register_pwd);
                        mPresenter.Register(hashMap);
                    } else {
                        Toast.makeText(RegisterActivity.this, "请同意用户协议", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RegisterActivity.this, "请填写必填项", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.xy:
                    // Opens GY_Activity with a document address in the "url" extra; no result
                    // comes back.
                    Intent intent = new Intent(this, GY_Activity.class);
                    intent.putExtra("url", "https://app.example/static/注册服务协议-1.0.pdf");
                    startActivity(intent);
                break;
        }
    }

}
