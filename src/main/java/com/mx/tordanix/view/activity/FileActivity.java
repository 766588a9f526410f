/*
 * Shows a single value fetched through CreditPresenter. initView shows a wait dialog and sends a
 * request with an empty parameter map through mPresenter.Credit. The presenter then calls back
 * either onCreditSuccess, which fills the digital text, or onCreditFailure, which shows a toast;
 * both dismiss the dialog. The back image closes the screen, and btn_xyf opens DataActivity. The
 * activity joins BaseActivity's activity list when its layout is requested and leaves it in
 * onDestroy.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.ICreditContract;
import com.mx.tordanix.model.bean.InviteBean;
import com.mx.tordanix.presenter.CreditPresenter;
import com.mx.tordanix.view.widget.LoadProgressDialog;

import java.util.HashMap;

public class FileActivity extends BaseActivity<CreditPresenter> implements ICreditContract.IView {
    private ImageView back_finish;
    @BindView(R.id.btn_xyf)
    Button btn_xyf;
    private TextView digital;
    private HashMap<String, Object> hashMap;
    private LoadProgressDialog dialog;

    @Override
    protected CreditPresenter providePresenter() {
        return new CreditPresenter();
    }

    @Override
    protected int provideLayoutId() {
        // Registers the activity in BaseActivity's list; onDestroy removes it again with
        // removeActivity.
        addActivity(this);
        return R.layout.activity_file;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        back_finish = findViewById(R.id.back_finish);
        digital = findViewById(R.id.digital);
        // The dialog is created and shown before the request goes out, because both callbacks
        // dismiss it.
        dialog = new LoadProgressDialog(this, "请等待", false);
        dialog.show();
        hashMap = new HashMap<>();
        // The map stays empty, so the request carries no parameters.
        mPresenter.Credit(hashMap);

        //点击返回
        back_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_xyf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FileActivity.this, DataActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    @Override
    public void onCreditSuccess(InviteBean inviteBean) {
        // Only code 200 updates the text. Any other code leaves digital as it was but still closes
        // the dialog.
        if (inviteBean.getCode() == 200) {
            digital.setText(inviteBean.getData());
        }
        dialog.dismiss();
    }

    @Override
    public void onCreditFailure(Throwable e) {
        Toast.makeText(this, "查询失败 请稍后重新查询", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
