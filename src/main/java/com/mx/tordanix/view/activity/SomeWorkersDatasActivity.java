/*
 * Loads one order's detail when the screen starts, then fills the header and info views and shows
 * only the action buttons that fit the order's status. Agree, refuse and confirmed cancel each
 * post the order id under "order_id" to the presenter, whose results come back through the
 * IDatasContract.IView callbacks below. A reply with code 200 closes the screen; anything else
 * leaves it open with the server's message. The hashMap field holds the parameters of whichever
 * request was sent last.
 */
package com.mx.tordanix.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IDatasContract;
import com.mx.tordanix.model.bean.DatasBean;
import com.mx.tordanix.model.bean.ReceivedBean;
import com.mx.tordanix.model.bean.RecruitAgreeBean;
import com.mx.tordanix.model.bean.RecruitRefuseBean;
import com.mx.tordanix.model.bean.SomeWorkersCancelOrderBean;
import com.mx.tordanix.model.bean.WechatBean;
import com.mx.tordanix.presenter.DatasPresenter;
import com.mx.tordanix.utils.AlertDialog;

import java.util.HashMap;

/**
 * 点工订单详情. A point-worker order the worker has applied for or been recruited to, opened with
 * the String extra "orderId". It loads the order through DatasPresenter.Data (w_order_detail) and
 * offers agree / refuse recruitment while the order waits for the worker (status 0) and cancel
 * once the worker is on it (status 1 or 2).
 */
public class SomeWorkersDatasActivity extends BaseActivity<DatasPresenter> implements IDatasContract.IView, View.OnClickListener {

    private ImageView back_finish;
    private ImageView iv_image;
    private TextView tv_name;
    private TextView tv_order_id;
    private TextView tv_status;
    private TextView tv_order_type;
    private TextView tv_number;
    private TextView tv_service_price;
    private TextView tv_area;
    private TextView tv_address;
    private TextView tv_content;
    private Button btn_agree;
    private Button btn_refuse;
    private Button btn_cancel;
    /**
     * Taken from the intent as is; if the extra is missing it stays null and null is sent as the
     * id.
     */
    private String orderId;
    /**
     * Every request builds a fresh map here instead of clearing the old one, so a map already
     * passed to the presenter is never changed afterwards.
     */
    private HashMap<String, String> hashMap;

    @Override
    protected DatasPresenter providePresenter() {
        return new DatasPresenter();
    }

    @Override
    protected int provideLayoutId() {
        // Registered with the base activity here and removed again in onDestroy, so the two calls
        // stay paired.
        addActivity(this);
        return R.layout.activity_some_workers_datas;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
        back_finish = findViewById(R.id.back_finish);
        iv_image = findViewById(R.id.iv_image);
        tv_name = findViewById(R.id.tv_name);
        tv_order_id = findViewById(R.id.tv_order_id);
        tv_status = findViewById(R.id.tv_status);
        tv_order_type = findViewById(R.id.tv_order_type);
        tv_number = findViewById(R.id.tv_number);
        tv_service_price = findViewById(R.id.tv_service_price);
        tv_area = findViewById(R.id.tv_area);
        tv_address = findViewById(R.id.tv_address);
        tv_content = findViewById(R.id.tv_content);
        btn_agree = findViewById(R.id.btn_agree);
        btn_refuse = findViewById(R.id.btn_refuse);
        btn_cancel = findViewById(R.id.btn_cancel);
        back_finish.setOnClickListener(this);
        btn_agree.setOnClickListener(this);
        btn_refuse.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        hashMap = new HashMap<>();
        // The detail request names the order "id", while the agree, refuse and cancel requests use
        // "order_id".
        hashMap.put("id", orderId);
        mPresenter.Data(hashMap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_finish:
                finish();
                break;
            //同意招募
            case R.id.btn_agree:
                hashMap = new HashMap<>();
                hashMap.put("order_id", orderId);
                mPresenter.recruitAgree(hashMap);
                break;
            //拒绝招募
            case R.id.btn_refuse:
                hashMap = new HashMap<>();
                hashMap.put("order_id", orderId);
                mPresenter.recruitRefuse(hashMap);
                break;
            //取消订单
            case R.id.btn_cancel:
                // Cancelling is only sent after confirmation; the dialog cannot be dismissed by
                // back or an outside touch, and its negative button just closes it with no
                // request.
                new AlertDialog(this).builder()
                        .setCancelable(false)
                        .setGone()
                        .setTitle("提示")
                        .setMsg("确定取消该订单吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hashMap = new HashMap<>();
                                hashMap.put("order_id", orderId);
                                mPresenter.cancelOrder(hashMap);
                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onDatasSuccess(DatasBean bean) {
        // Any code other than 200 leaves every view at its layout default and only shows msg; a
        // null msg appears as the text "null".
        if (bean.getCode() == 200) {
            DatasBean.DataBean data = bean.getData();
            // The merchant object is read without a null check, so the detail reply is taken to
            // always carry one.
            Glide.with(this).load(data.getMerchant().getM_avatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_image);
            tv_name.setText(data.getMerchant().getM_name());
            tv_order_id.setText("订单号：" + data.getO_no());
            tv_order_type.setText(data.getType_worker_name());
            tv_number.setText(data.getWorker_num() + "人");
            tv_service_price.setText(data.getPay_money() + "元/天");
            tv_area.setText(data.getProvince_name() + data.getCity_name() + data.getDistrict_name());
            tv_address.setText(data.getO_address());
            tv_content.setText(data.getO_remark());
            // All three buttons are hidden first and the switch turns on only the ones for this
            // status, so no button from an earlier state survives.
            btn_agree.setVisibility(View.GONE);
            btn_refuse.setVisibility(View.GONE);
            btn_cancel.setVisibility(View.GONE);
            // For example status 0 shows 待确认 with agree and refuse, status 2 shows 已接单 with cancel
            // only, and a value such as 5 or -1 falls to default and shows 已取消 with no buttons.
            switch (data.getStatus()) {
                case 0:
                    tv_status.setText("待确认");
                    btn_agree.setVisibility(View.VISIBLE);
                    btn_refuse.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tv_status.setText("已申请");
                    btn_cancel.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tv_status.setText("已接单");
                    btn_cancel.setVisibility(View.VISIBLE);
                    break;
                // Statuses 3 and 4 share one label and leave every button hidden.
                case 3:
                case 4:
                    tv_status.setText("已完工");
                    break;
                default:
                    tv_status.setText("已取消");
                    break;
            }
        } else {
            Toast.makeText(this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDatasFailure(Throwable throwable) {
        // Only logged; nothing is shown to the user and the views stay as laid out.
        Log.e("TAG", "onDatasFailure: " + throwable);
    }

    @Override
    public void onRecruitAgreeSuccess(RecruitAgreeBean bean) {
        // The server message is shown for every reply, but only code 200 closes the screen;
        // another code keeps it open so the user can try again.
        Toast.makeText(this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        if (bean.getCode() == 200) {
            finish();
        }
    }

    @Override
    public void onRecruitAgreeFailure(Throwable throwable) {
        // A failed call only shows a generic retry message and leaves the screen open.
        Toast.makeText(this, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRecruitRefuseSuccess(RecruitRefuseBean bean) {
        Toast.makeText(this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        if (bean.getCode() == 200) {
            finish();
        }
    }

    @Override
    public void onRecruitRefuseFailure(Throwable throwable) {
        Toast.makeText(this, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancelOrderSuccess(SomeWorkersCancelOrderBean bean) {
        Toast.makeText(this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        if (bean.getCode() == 200) {
            finish();
        }
    }

    @Override
    public void onCancelOrderFailure(Throwable throwable) {
        Toast.makeText(this, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * The shared contract's received and refuse callbacks are left empty; this activity sends only
     * the detail, agree, refuse-recruitment and cancel requests.
     */
    @Override
    public void onReceivedSuccess(ReceivedBean bean) {
    }

    @Override
    public void onReceivedFailure(Throwable throwable) {
    }

    @Override
    public void onRefuseSuccess(WechatBean bean) {
    }

    @Override
    public void onRefuseFailure(Throwable throwable) {
    }
}
