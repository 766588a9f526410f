/*
 * Runs the sign-in screen that logs a user in with a phone number and an SMS verification code. On
 * launch, initView shows a consent dialog until the user has agreed once, then wires the links,
 * the text watchers and the checkbox so that isTrue keeps the login button's state in step with
 * the inputs. Requesting a code calls the remote send endpoint; on a 200 reply it starts a
 * 60-second countdown held in countDownTimer, which onDestroy cancels. Tapping login hands a
 * parameter map to the presenter. The view callbacks onLoginSuccess and onLoginFailure take the
 * outcome: a 200 reply stores the user fields in the "user" preferences and moves on to
 * Home_Activity.
 */
package com.mx.tordanix.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.mx.tordanix.R;
import com.mx.tordanix.app.App;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.ILoginContract;
import com.mx.tordanix.model.bean.LoginBean;
import com.mx.tordanix.presenter.LoginPresenter;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.mx.tordanix.utils.T;
import com.mx.tordanix.view.widget.StringUtils;

import java.util.HashMap;

public class CodeLogin_Activity extends BaseActivity<LoginPresenter> implements ILoginContract.IView {

    private static final String TAG = "TAGTAG";
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.zhuce)
    TextView zhuce;
    @BindView(R.id.wangji)
    TextView wangji;
    @BindView(R.id.privacy)
    TextView privacy;
    private TextView xy;
    private Intent intent;
    /**
     * Rebuilt on every code request or login click, so no parameters carry over from an earlier
     * request.
     */
    private HashMap<String, Object> hashMap;
    EditText CodePhone;
    EditText CodePwd;
    @BindView(R.id.huoqu_yzm)
    TextView huoquYzm;
    @BindView(R.id.mima)
    TextView mima;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    /**
     * Must be checked for isTrue to enable the login button.
     */
    private CheckBox cbAutoSignIn;
    /**
     * Only assigned in onLoginSuccess, when a 200 reply is stored.
     */
    private SharedPreferences user;
    /**
     * Stays null until a code request succeeds, which is why onDestroy checks it before
     * cancelling.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected LoginPresenter providePresenter() {
        return new LoginPresenter();
    }


    @Override
    protected int provideLayoutId() {
        // Registers this activity with the list that removeActivity in onDestroy and
        // finishAllActivity after login also work on.
        addActivity(this);
        return R.layout.activity_code_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        xy = findViewById(R.id.xy);
        CodePhone = findViewById(R.id.Code_phone);
        CodePwd = findViewById(R.id.Code_pwd);
        cbAutoSignIn = findViewById( R.id.cb_auto_sign_in );

        // The flag reads as empty until the consent button writes "yes", so the dialog appears on
        // every launch until the user agrees.
        String strFlag = StringUtils.object2String(StringUtils.object2String(
                getSharedPreferences("dialogFlag", MODE_PRIVATE).getString("strFlag", "")));
        if ("".equals(strFlag)) {
            final Dialog dialog = new Dialog(CodeLogin_Activity.this, R.style.DialogTheme);
            View inflate = View.inflate(CodeLogin_Activity.this, R.layout.activity_privacy_agreement, null);
            dialog.setContentView(inflate);
            // Not cancelable, so back presses and outside taps can't close it; only the two
            // buttons can.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();
            TextView tv_message = inflate.findViewById(R.id.tv_message);
            SpannableStringBuilder text = new SpannableStringBuilder
                    ("您可以阅读《用户协议及隐私政策》了解详细信息，如您同意，请点击“同意”开始接受我们的服务。");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan
                    (Color.parseColor("#1681FF"));
            UnderlineSpan underlineSpan = new UnderlineSpan();
            // The span runs from the index of 《 up to, but not including, the index of 》. In this
            // text 《 sits at 5 and 》 at 15, so characters 5 to 14 (the opening bracket and the
            // title) are coloured and the closing bracket is not.
            text.setSpan(foregroundColorSpan, "您可以阅读《用户协议及隐私政策》了解详细信息，如您同意，请点击“同意”开始接受我们的服务。".indexOf("《"),
                    "您可以阅读《用户协议及隐私政策》了解详细信息，如您同意，请点击“同意”开始接受我们的服务。".indexOf("》"),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_message.setText(text);
            // The whole message is clickable, not just the coloured title; it opens GY_Activity
            // with the privacy document address in the "url" extra.
            tv_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CodeLogin_Activity.this, GY_Activity.class);
                    intent.putExtra("url", "https://api.company.example/static/privacy-policy(1).pdf");
                    CodeLogin_Activity.this.startActivity(intent);
                }
            });
            Button btn_refuse = inflate.findViewById(R.id.btn_refuse);
            Button btn_consent = inflate.findViewById(R.id.btn_consent);
            btn_consent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commit writes synchronously, so the flag is stored before the dialog closes
                    // and the next launch skips it.
                    SharedPreferences preferences = getSharedPreferences("dialogFlag", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("strFlag", "yes");
                    editor.commit();
                    dialog.dismiss();
                }
            });
            btn_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Refusing ends the whole process, so the screen can't be used without
                    // consent.
                    System.exit(0);
                }
            });
        }


        // The agreement and privacy links both open GY_Activity, each passing its own document
        // address as the "url" extra.
        xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CodeLogin_Activity.this, GY_Activity.class);
                intent.putExtra("url", "https://api.company.example/static/service-agreement-1.0.pdf");
                CodeLogin_Activity.this.startActivity(intent);
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CodeLogin_Activity.this, GY_Activity.class);
                intent.putExtra("url", "https://api.company.example/static/privacy-policy(1).pdf");
                CodeLogin_Activity.this.startActivity(intent);
            }
        });


        CodePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is on length only, with no digit validation. Ten characters keep the
                // code button disabled, the eleventh enables it, and a twelfth disables it again.
                if (s.length() == 11) {
                    //获取验证码按钮可用
                    huoquYzm.setEnabled(true);
                    huoquYzm.setTextColor(getResources().getColor(R.color.color_425eff));
                } else {
                    //获取验证码按钮不可用
                    huoquYzm.setEnabled(false);
                    huoquYzm.setTextColor(getResources().getColor(R.color.color_ccccce));
                }
                // Runs after the code-button update so that the login button also follows the
                // phone length.
                isTrue();
            }
        });
        CodePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field only feeds the login-button check; any non-empty value counts.
                isTrue();
            }
        });
        cbAutoSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking or unticking the checkbox re-runs the same three-part check.
                isTrue();
            }
        });
        // Shows an informational dialog that is cancelable by default; its single button only
        // dismisses it.
        tv_prompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(CodeLogin_Activity.this, R.style.DialogTheme);
                View contentView = View.inflate(CodeLogin_Activity.this, R.layout.activity_dialog_auth_code, null);
                dialog.setContentView(contentView);
                Window window = dialog.getWindow();
                //设置居中和显示动画
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.main_menu_animStyle);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                Button btnCode = contentView.findViewById(R.id.btn_code);
                btnCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

    }


    @Override
    protected void initData() {
        super.initData();
        // Only warns when there is no network; the screen stays fully usable.
        if (!hasNetwork()) {
            Toast.makeText(CodeLogin_Activity.this, "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    //按钮点亮代码
    private void isTrue() {
        // All three must hold: exactly 11 characters of phone, a non-empty code and a ticked
        // checkbox. Any single failure disables the button and swaps in the inactive background.
        if (CodePhone.getText().length() == 11 && !CodePwd.getText().toString().equals("") && cbAutoSignIn.isChecked()) {
            //登录按钮可用
            loginBtn.setEnabled(true);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_login));
        } else {
            //登录按钮不可用
            loginBtn.setEnabled(false);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_not_login));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick/onFinish calls from writing to the views of a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        removeActivity(this);
    }

    @Override
    public void onLoginSuccess(LoginBean data) {
        // 200 is the only success code; every other code just shows the server's message.
        if (data.getCode() == 200) {
            Toast.makeText(this, data.getMsg() + "", Toast.LENGTH_SHORT).show();
            // Each value is concatenated with "", so a null field is stored as the text "null"
            // rather than being left out.
            user = App.getAppContext().getSharedPreferences("user", MODE_PRIVATE);
            SharedPreferences.Editor edit = user.edit();
            edit.putString("id", data.getData().getId() + "");
            edit.putString("phone", data.getData().getW_phone() + "");
            edit.putString("token", data.getData().getToken() + "");
            edit.putString("W_id", data.getData().getW_id() + "");
            edit.putString("W_username", data.getData().getW_username() + "");
            edit.putString("W_avatar", data.getData().getW_avatar() + "");
            // commit finishes the write before the Home_Activity start below.
            edit.commit();
            startActivity(new Intent(this, Home_Activity.class));
            finishAllActivity();
        } else if (data.getCode() == 400 || data.getCode() == 401 || data.getCode() == 402 || data.getCode() == 403 || data.getCode() == 404) {
            T.showShort(this, data.getMsg());
        } else {
            T.showShort(this, data.getMsg());
        }
    }


    @Override
    public void onLoginFailure(Throwable e) {
        // Logs the throwable's message and shows a generic login-failed toast.
        Log.e(TAG, "onLoginFailure: " + e.getMessage());
        Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
    }


    /**
     * The generated binding routes clicks on these five ids here through debounced listeners.
     */
    @OnClick({R.id.huoqu_yzm, R.id.mima, R.id.login_btn, R.id.zhuce, R.id.wangji})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.huoqu_yzm:
                //获取验证码
                hashMap = new HashMap<>();
                // An empty phone sends nothing and gives no feedback; in normal use the button is
                // only enabled at 11 characters anyway.
                if (!TextUtils.isEmpty(CodePhone.getText().toString())) {
                    hashMap.put("mobile", CodePhone.getText());
                    hashMap.put("event", "Workermobilelogin");
                    hashMap.put("table", "worker");

                    // io2main runs the request off the main thread and delivers onNext/onError on
                    // the main thread, which the view updates below need.
                    RetrofitManager.getInstance().create().send(hashMap)
                            .compose(CommonSchedulers.<LoginBean>io2main())
                            .subscribe(new CommonObserver<LoginBean>() {
                                @Override
                                public void onNext(LoginBean loginBean) {
                                    if (loginBean.getCode() == 200) {
                                        //开始倒计时
                                        countDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                huoquYzm.setTextColor(getResources().getColor(R.color.color_ccccce));
                                                huoquYzm.setText(millisUntilFinished / 1000 + "S");
                                                huoquYzm.setEnabled(false);
                                            }

                                            @Override
                                            public void onFinish() {
                                                huoquYzm.setTextColor(getResources().getColor(R.color.color_425eff));
                                                huoquYzm.setEnabled(true);
                                                huoquYzm.setText("重新发送");
                                            }
                                        }.start();
                                    } else {
                                        // A non-200 reply shows the server message and starts no
                                        // countdown, so the button stays usable.
                                        Toast.makeText(CodeLogin_Activity.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Transport errors log the message and show a network-check
                                    // toast.
                                    Log.e("TAG", "onError: " + e.getMessage());
                                    Toast.makeText(CodeLogin_Activity.this, "请检查网络", Toast.LENGTH_SHORT).show();
                                }
                            });

                }

                break;

            case R.id.mima:
                //前往密码登录
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;

            case R.id.login_btn:
                //登录
                hashMap = new HashMap<String, Object>();
                // Both fields must be non-empty. "identify" in w_way marks this as code login,
                // with the code sent as w_password_identify.
                if (!TextUtils.isEmpty(CodePhone.getText().toString()) && !TextUtils.isEmpty(CodePwd.getText().toString())) {
                    hashMap.put("w_way", "identify");
                    hashMap.put("w_phone", CodePhone.getText());
                    hashMap.put("w_password_identify", CodePwd.getText());
                    // The presenter runs the request; its result comes back through onLoginSuccess
                    // or onLoginFailure.
                    mPresenter.login(hashMap);
                }
                break;

            case R.id.zhuce:
                //跳转注册
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;

            case R.id.wangji:
                //忘记密码
                intent = new Intent(this, Wj_Activity.class);
                startActivity(intent);
                break;
        }
    }
}
