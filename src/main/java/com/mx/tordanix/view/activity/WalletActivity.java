/*
 * Shows the user's balance and leads to the withdrawal and detail screens. On start it opens a
 * wait dialog and asks BalancePresenter for the balance, passing an empty parameter map. The
 * presenter answers through onInviteSuccess or onInviteFailure, and both of them close the dialog.
 * A successful answer fills value and balance, and the withdraw button checks balance before it
 * starts WithdrawActivity with value as the "Amount" extra. When that screen returns under request
 * code 200, the balance is fetched again.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IBalanceContract;
import com.mx.tordanix.model.bean.InviteBean;
import com.mx.tordanix.presenter.BalancePresenter;
import com.mx.tordanix.view.widget.ButtonUtils;
import com.mx.tordanix.view.widget.LoadProgressDialog;
import com.mx.tordanix.view.widget.RiseNumberTextView;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class WalletActivity extends BaseActivity<BalancePresenter> implements View.OnClickListener, IBalanceContract.IView {


    private Button btn_tx;
    private RiseNumberTextView number_tv;
    private TextView details;
    /**
     * Balance text exactly as the server returned it; it is handed to WithdrawActivity, which
     * parses it as a float.
     */
    private String value;
    private Intent intent;
    private HashMap<String, Object> hashMap;
    private LoadProgressDialog dialog;
    private ImageView back_finish;
    /**
     * Stays null until the first successful balance reply, so the withdraw button treats a missing
     * reply the same as a zero balance.
     */
    private Float balance;
    private wechat wechat;

    @Override
    protected BalancePresenter providePresenter() {
        return new BalancePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        btn_tx = findViewById(R.id.btn_tx);
        number_tv = findViewById(R.id.number);
        details = findViewById(R.id.details);
        back_finish = findViewById(R.id.back_finish);
        // Not cancelable, so it stays up until one of the two invite callbacks dismisses it.
        dialog = new LoadProgressDialog(WalletActivity.this, "请等待", false);
        dialog.show();

        btn_tx.setOnClickListener(this);
        back_finish.setOnClickListener(this);
        details.setOnClickListener(this);

        hashMap = new HashMap<>();
        mPresenter.Invite(hashMap);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so leaving WithdrawActivity by any route, including its
        // back arrow, reloads the balance.
        if (requestCode == 200) {
            hashMap = new HashMap<>();
            mPresenter.Invite(hashMap);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.details:
                intent = new Intent(WalletActivity.this, DetailedActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_tx:
                //判断余额
                if (balance != null && balance.floatValue() != 0) {
                    // ButtonUtils decides what counts as a fast repeat click; such a click only
                    // shows a toast and opens nothing.
                    if (ButtonUtils.isFastDoubleClick()) {
                        Toast.makeText(this, "请勿重复点击", Toast.LENGTH_SHORT).show();
                    } else {
                        intent = new Intent(WalletActivity.this, WithdrawActivity.class);
                        intent.putExtra("Amount", value);
                        // Request code 200 is the value onActivityResult matches before it reloads
                        // the balance.
                        startActivityForResult(intent, 200);
                    }
                } else {
                    Toast.makeText(this, "余额为0不能提现", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    //bitmap转化为字节数组
    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes written.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }


    /**
     * 生成一个订单号
     */
    private String buildTransaction(final String type) {
        // For example, type "img" at time 123456 gives "img123456", and a null type gives
        // "123456".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * 设置微信回调
     */
    public void setWechat(WalletActivity.wechat wechat) {
        this.wechat = wechat;
    }


    public interface wechat {
        void wechat();
    }

    /**
     * 读取启动意图中微信请求的事务号
     */
    private String getTransaction() {
        try {
            // Builds the request from the launch intent's extras; any exception, such as missing
            // extras, yields an empty string.
            final GetMessageFromWX.Req req = new GetMessageFromWX.Req(getIntent().getExtras());
            return req.transaction;
        } catch (Exception e) {
            return "";
        }
    }

    private static final int THUMB_SIZE = 150;
    private Bitmap mBitmap;


    private int mTargetScene = 0;

    @Override
    public void onInviteSuccess(InviteBean bean) {
        // Only code 200 carries a balance; any other code shows the server message and leaves
        // balance as it was, so the button keeps its previous behaviour.
        if (bean.getCode() == 200) {
            dialog.dismiss();
            value = String.valueOf(bean.getData());
            // For example, data "12.5" sets value to "12.5", animates the counter up to 12.5 and
            // sets balance to 12.5f.
            number_tv.withNumber(Float.valueOf(bean.getData())).start();
            balance = Float.valueOf(bean.getData());

        } else {
            dialog.dismiss();
            Toast.makeText(WalletActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInviteFailure(Throwable throwable) {
        dialog.dismiss();
        Toast.makeText(WalletActivity.this, "请求错误，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_wallet;
    }
}
