/*
 * Sends a feedback text to the presenter and reacts to its reply. A tap on fk_btn with nonempty
 * text puts the text under content and system "1" into a shared map and calls the presenter. The
 * reply arrives in onFKSuccess, which finishes the screen on code 200 and otherwise shows the
 * server's msg.
 */
package com.mx.tordanix.view.activity;

import android.os.Bundle;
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
import com.mx.tordanix.contract.IFKContract;
import com.mx.tordanix.model.bean.IFK_Bean;
import com.mx.tordanix.presenter.FKPresenter;

import java.util.HashMap;

public class FK_Activity extends BaseActivity<FKPresenter> implements IFKContract.IView {
    @BindView(R.id.fk_btn)
    Button fk_Btn;
    @BindView(R.id.edit_fk)
    EditText edit_Fk;
    @BindView(R.id.back_finish)
    ImageView back_finish;
    /**
     * Created in initView and reused across taps; each send overwrites the same two keys.
     */
    private HashMap<String, Object> map;

    @Override
    protected FKPresenter providePresenter() {
        return new FKPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_fk;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        map = new HashMap<>();


    }

    @Override
    public void onFKSuccess(IFK_Bean iFK_bean) {

        if (iFK_bean.getCode() == 200) {

            Toast.makeText(FK_Activity.this, "反馈成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Concatenating with an empty string always yields a String, so a null msg shows as
            // the text null.
            Toast.makeText(FK_Activity.this, "" + iFK_bean.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onFKFailure(Throwable e) {

    }

    @OnClick({R.id.fk_btn, R.id.edit_fk,R.id.back_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fk_btn:
                // Empty text sends nothing and shows no message.
                if (!TextUtils.isEmpty(edit_Fk.getText().toString())) {
                    map.put("content", edit_Fk.getText().toString());
                    map.put("system", "1");
                    mPresenter.FKPresenter(map);
                }

                break;

            case R.id.back_finish:
                finish();
                break;

        }
    }

}
