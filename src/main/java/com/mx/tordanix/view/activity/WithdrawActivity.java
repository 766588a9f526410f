/*
 * Lets the user withdraw part or all of the balance that arrives in the "Amount" extra. A text
 * watcher strips CJK ideographs from the amount field. It also enables the withdraw button only
 * while the entered number does not exceed the displayed balance. Pressing withdraw first queries
 * the wechat_status endpoint: a status of 0 opens a bottom sheet that sends a WeChat authorization
 * request, and any other status sends the amount through WeChatPresenter behind a wait dialog. On
 * code 200, onWeChatSuccess closes the screen, which makes WalletActivity reload its balance.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IWechatContract;
import com.mx.tordanix.model.bean.InviteBean;
import com.mx.tordanix.model.bean.WithdrawalBean;
import com.mx.tordanix.presenter.WeChatPresenter;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.mx.tordanix.view.widget.EditTextJudgeNumberWatcher;
import com.mx.tordanix.view.widget.LoadProgressDialog;
import com.mx.tordanix.view.widget.RiseNumberTextView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WithdrawActivity extends BaseActivity<WeChatPresenter> implements View.OnClickListener, IWechatContract.IView {


    TextView all;
    Button btn_tx;
    EditText edit_money;
    RiseNumberTextView money;
    TextView shengyu;
    ImageView back_finish;
    private Intent intent;
    private HashMap<String, Object> hashMap;
    private LoadProgressDialog dialog;
    /**
     * Created in initView and used later by the authorization callback to send its request.
     */
    private IWXAPI api;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        all = findViewById(R.id.all);

        money = findViewById(R.id.money);
        shengyu = findViewById(R.id.shengyu);
        btn_tx = findViewById(R.id.btn_tx);
        edit_money = findViewById(R.id.edit_money);
        back_finish = findViewById(R.id.back_finish);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Parsed with Float.valueOf for the counter, so the extra must be numeric text, which is
        // how WalletActivity passes it.
        String amount = getIntent().getStringExtra("Amount");
        Log.e("TAG", "initView: " + amount);
        money.withNumber(Float.valueOf(amount)).start();

        // The label shows the raw string, so "12.5" appears as "当前零钱余额： 12.5".
        shengyu.setText("当前零钱余额： " + amount);

        all.setOnClickListener(this);
        btn_tx.setOnClickListener(this);
        back_finish.setOnClickListener(this);
        SpannableString ss = new SpannableString("请输入提现金额");
        //设置字体大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        edit_money.setHint(new SpannedString(ss));
        // Added first, so EditTextJudgeNumberWatcher sees each change before the anonymous watcher
        // below runs.
        edit_money.addTextChangedListener(new EditTextJudgeNumberWatcher(edit_money));

        edit_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each deletion edits the Editable in place, which calls the watchers again with
                // the shortened text; characters from U+4E00 to U+9FFF are removed, so "1二3"
                // becomes "13".
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= '\u4E00' && c <= '\u9FFF') {
                            s.delete(i, i + 1);
                        }
                    }
                }
                // Empty text leaves the button in whatever state the last check set.
                if (s.toString().trim().equals("")) {

                } else {
                    // A lone "." is skipped because Float.valueOf(".") would throw
                    // NumberFormatException; the cursor is simply moved past it.
                    if ((s.toString().trim().equals("."))) {
                        edit_money.setSelection(s.toString().length());
                    } else {

                        // Compares the input with the counter's current text. With a balance of
                        // 10, an input of "12" greys out and disables the button, while "8" or
                        // "10" enables it.
                        if (Float.valueOf(s.toString().trim()) > Float.valueOf(money.getText().toString())) {
                            btn_tx.setBackground(getResources().getDrawable(R.drawable.sha2));
                            btn_tx.setTextColor(getResources().getColor(R.color.color_acacac));
                            btn_tx.setEnabled(false);
                        } else {
                            btn_tx.setEnabled(true);
                            btn_tx.setBackground(getResources().getDrawable(R.drawable.sha1));
                            btn_tx.setTextColor(getResources().getColor(R.color.white));
                        }

                    }
                }
            }
        });
    }

    @Override
    protected WeChatPresenter providePresenter() {
        return new WeChatPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.all:
                // Setting the text runs both watchers, so the copied balance is checked just like
                // typed input.
                edit_money.setText(money.getText().toString());
                break;
            case R.id.btn_tx:
                // Off until the status answers, so a second tap cannot send a second withdrawal;
                // from then on the wait dialog covers the screen until the withdrawal answers.
                btn_tx.setEnabled(false);
                hashMap = new HashMap<>();
                // The status request sends an empty map; its reply decides between authorization
                // and withdrawal.
                RetrofitManager.getInstance().create().wechat_status(hashMap).compose(CommonSchedulers.io2main())
                        .subscribe(new CommonObserver<InviteBean>() {
                            @Override
                            public void onNext(InviteBean bean) {
                                btn_tx.setEnabled(true);
                                // Any code other than 200 does nothing beyond re-enabling the
                                // button.
                                if (bean.getCode() == 200) {
                                    // When the status is 0, only the sheet is shown and the typed
                                    // amount is not sent, so withdraw must be pressed again after
                                    // authorizing.
                                    if (Integer.valueOf(bean.getData()) == 0) {
                                        showBottomSheetDialog(new WalletActivity.wechat() {
                                            @Override
                                            public void wechat() {
                                                SendAuth.Req req = new SendAuth.Req();
                                                // The scope requests WeChat user-info authorization;
                                                // WeChat returns the state string unchanged in its
                                                // response.
                                                req.scope = "snsapi_userinfo";
                                                req.state = "wechat_sdk_demo_test";
                                                api.sendReq(req);
                                            }
                                        });
                                    } else {
                                        // Only emptiness is checked here; the upper limit depends
                                        // on the watcher having disabled the button.
                                        if (!edit_money.getText().toString().equals("")) {
                                            hashMap = new HashMap<>();
                                            hashMap.put("amount", edit_money.getText().toString());
                                            // 微信提现
                                            mPresenter.WeChat(hashMap);
                                            // Both onWeChat callbacks dismiss this dialog, which
                                            // is created right after the request starts.
                                            dialog = new LoadProgressDialog(WithdrawActivity.this, "请等待", false);
                                            dialog.show();
                                        } else {
                                            Toast.makeText(WithdrawActivity.this, "请输入金额后再提现", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                btn_tx.setEnabled(true);
                                Toast.makeText(WithdrawActivity.this, "提现失败", Toast.LENGTH_SHORT).show();
                            }
                        });


                break;
        }
    }

    /**
     * The local dialog shadows the wait-dialog field of the same name, so cancel closes only this
     * sheet. The WeChat row runs the callback without closing the sheet, while a tap outside or
     * the cancel row closes it.
     */
    private void showBottomSheetDialog(WalletActivity.wechat wechat) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_wentai_first_launch, null);
        LinearLayout Wechat = sheetView.findViewById(R.id.Wechat);
        LinearLayout cancel = sheetView.findViewById(R.id.cancel);


        //微信授权
        Wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechat.wechat();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(sheetView);

        dialog.show();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_withdraw;
    }


    @Override
    public void onWeChatSuccess(WithdrawalBean bean) {
        // Closes the wait dialog opened in onClick. On code 200 the screen finishes, which brings
        // WalletActivity to onActivityResult with request code 200; otherwise the server message
        // is shown and the screen stays open.
        dialog.dismiss();
        if (bean.getCode() == 200) {
            Toast.makeText(WithdrawActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(WithdrawActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onWeChatFailure(Throwable throwable) {
        // The screen stays open, so the same amount can be sent again.
        dialog.dismiss();
        Toast.makeText(this, "提现失败", Toast.LENGTH_SHORT).show();
    }
}
