/*
 * Password login screen. Setup finds the inputs, sizes their hints and attaches listeners that
 * call isTrue after each change; isTrue enables the login button only when the phone has 11
 * characters, the password is not empty and the agreement box is ticked. A login click builds the
 * request map and passes it to LoginPresenter, whose answer returns through onLoginSuccess or
 * onLoginFailure. A code-200 answer stores the user's id, phone, token and profile fields in the
 * "user" preferences, which LaunchActivity reads, and then opens Home_Activity.
 */
package com.mx.tordanix.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mx.tordanix.R;
import com.mx.tordanix.app.App;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.ILoginContract;
import com.mx.tordanix.model.bean.LoginBean;
import com.mx.tordanix.presenter.LoginPresenter;

import java.util.HashMap;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginContract.IView {


    @BindView(R.id.privacy)
    TextView privacy;
    /**
     * Agreement text; a tap opens the service agreement document in GY_Activity.
     */
    private TextView xy;
    //同意协议选择框
    private CheckBox cbAutoSignIn;
    @BindView(R.id.tv_back)
    TextView tv_back;
    //验证码登录
    TextView CodeYzm;
    //忘记密码
    TextView wangji;
    //注册账号
    TextView zhuce;
    //密码显示图标
    ImageView pwd;
    //登录
    Button loginBtn;

    //手机号输入框
    EditText editPhone;
    //密码输入框
    EditText editPwd;



    /**
     * Reused by every navigation case in onClick and holds the last Intent started.
     */
    private Intent intent;
    /**
     * A fresh map is made on each login attempt, so values from an earlier attempt never carry
     * over.
     */
    private HashMap<String, Object> hashMap;
    private SharedPreferences user;

    @Override
    protected LoginPresenter providePresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    protected int provideLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.onCreate has already bound privacy and tv_back before initView and initData
        // ran; this binds them a second time.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // These views are found by id here, not through @BindView, and initData, which runs after
        // this method, attaches their listeners.
        xy = findViewById(R.id.xy);
        cbAutoSignIn =findViewById(R.id.cb_auto_sign_in);
        CodeYzm=findViewById(R.id.Code_yzm);
        wangji=findViewById(R.id.wangji);
        zhuce=findViewById(R.id.zhuce);
        loginBtn=findViewById(R.id.login_btn);
        editPhone=findViewById(R.id.edit_phone);
        editPwd=findViewById(R.id.edit_pwd);
        pwd=findViewById(R.id.pwd);

        SpannableString ss = new SpannableString("请输入手机号");
        //设置大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
        ss.setSpan(ass,0,ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //定义hint的值
        editPhone.setHint(new SpannedString(ss));
        SpannableString ss1 = new SpannableString("请输入密码");
        //设置大小
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(14,true);
        ss1.setSpan(ass1,0,ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //定义hint的值
        editPwd.setHint(new SpannableString(ss1));
    }

    @Override
    protected void initData() {
        super.initData();

        // This only warns; setup goes on and the login controls stay usable without a network.
        if (!hasNetwork()){
            Toast.makeText(LoginActivity.this, "请检查网络", Toast.LENGTH_SHORT).show();
        }
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Deletes characters in the CJK Unified Ideographs range U+4E00 to U+9FFF from the
                // password. Each delete changes the Editable, so the platform calls this watcher
                // again and rescans the text after every removal.
                if (editable.length()>0){
                    for (int i = 0 ; i<editable.length();i++){
                        char charAt = editable.charAt(i);
                        if (charAt>='\u4E00'&&charAt<='\u9FFF'){
                            editable.delete(i,i+1);
                        }
                    }
                }
                // Runs after the filter, so the button state matches the filtered text.
                isTrue();
            }
        });
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A phone edit re-checks the button, since its length is one of the three
                // conditions.
                isTrue();
            }
        });
        // Only taps refresh the button here; calling setChecked in code would not run isTrue.
        cbAutoSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTrue();
            }
        });
        //注册服务协议
        xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The document address goes in the "url" extra, and GY_Activity displays it.
                Intent intent = new Intent(LoginActivity.this, GY_Activity.class);
                intent.putExtra("url","https://api.company.example/static/师傅版注册服务协议-1.0.pdf");
                startActivity(intent);
            }
        });
        //隐私政策
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, GY_Activity.class);
                intent.putExtra("url","https://api.company.example/static/师傅版隐私政策(1).pdf");
                startActivity(intent);
            }
        });
        // The back control only closes this screen; nothing is saved.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
    }

    @Override
    public  void onLoginSuccess(LoginBean bean) {
        // There are three outcomes: 200 saves the session and leaves; 400, 401, 402 and 404 show
        // one fixed wrong-account message; any other code shows the server's msg.
        if (bean.getCode() == 200){
            Toast.makeText(LoginActivity.this,""+bean.getMsg(), Toast.LENGTH_SHORT).show();
            user = App.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = user.edit();
            // Joining each value with "" stores every field as a String, whatever its type in the
            // bean.
            editor.putString("id", ""+bean.getData().getId());
            editor.putString("phone", ""+bean.getData().getW_phone());
            editor.putString("token", ""+bean.getData().getToken());
            editor.putString("W_id", ""+bean.getData().getW_id());
            editor.putString("W_username", ""+bean.getData().getW_username());
            editor.putString("W_avatar", ""+bean.getData().getW_avatar());
            // commit writes synchronously, so the token is on disk before Home_Activity starts and
            // before a later launch reads it in LaunchActivity.
            editor.commit();
            startActivity(new Intent(LoginActivity.this, Home_Activity.class));
            finishAllActivity();

        }else if (bean.getCode() ==400||bean.getCode() ==401||bean.getCode() ==402||bean.getCode() ==404){
            Toast.makeText(LoginActivity.this, "登录失败请检查账号或密码", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(LoginActivity.this,""+bean.getMsg(), Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onLoginFailure(Throwable e) {
        // Any Throwable from the presenter shows the same message as codes 400 to 404.
        Toast.makeText(LoginActivity.this,"登录失败请检查账号或密码", Toast.LENGTH_SHORT).show();
    }

    /**
     * LoginActivity_ViewBinding connects these four ids to this method through debouncing
     * listeners.
     */
    @OnClick({R.id.Code_yzm, R.id.zhuce, R.id.wangji, R.id.login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            //验证码登录
            case R.id.Code_yzm:
                intent = new Intent(this, CodeLogin_Activity.class);
                startActivity(intent);

                break;
            //登录
            case R.id.login_btn:
                // The click checks two things before sending: the phone is not empty and the
                // password is not empty. Either failure shows a toast and sends nothing. The
                // 11-character rule is applied only in isTrue, which decides whether the button
                // can be tapped at all.
                if (!TextUtils.isEmpty(editPhone.getText().toString())){
                    hashMap = new HashMap<>();
                    String phone=editPhone.getText().toString();
                    String pwd=editPwd.getText().toString();

                    if (!TextUtils.isEmpty(pwd)){
                        // w_way "password" marks this as a password login, and the map goes to
                        // mPresenter.login unchanged.
                        hashMap.put("w_way","password");
                        hashMap.put("w_phone",phone);
                        hashMap.put("w_password_identify",pwd);
                        mPresenter.login(hashMap);

                    }else {
                        Toast.makeText(this, "手机号不正确", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(this, "请输入完整手机号", Toast.LENGTH_SHORT).show();

                }


                break;
            //忘记密码
            case R.id.wangji:
                intent = new Intent(this, Wj_Activity.class);
                startActivity(intent);
                break;
            //注册
            case R.id.zhuce:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Example: an 11-character phone, a password of "a" and a ticked box give an enabled button
     * with the sha1 background. Deleting one phone character leaves 10, which gives a disabled
     * button with shape_yzmdd. The check counts characters, not digits.
     */
    private void isTrue() {
        if (editPhone.getText().toString().length()==11
                && !editPwd.getText().toString().equals("") &&cbAutoSignIn.isChecked()){
            loginBtn.setEnabled(true);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.sha1));
        } else {
            loginBtn.setEnabled(false);
            loginBtn.setBackground(getResources().getDrawable(R.drawable.shape_yzmdd));
        }
    }


    private static final String TAG = "TAGTAG";
}
