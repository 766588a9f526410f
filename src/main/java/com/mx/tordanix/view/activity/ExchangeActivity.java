/*
 * Shows one points-exchange item and lets the user go on to exchange it when they hold enough
 * points. initView reads an id extra; if it is nonzero, it shows a progress dialog and asks the
 * presenter for the item. The presenter answers through onExchangeSuccess or onExchangeFailure. On
 * success the views are filled, the item's name, image, id and point figures are remembered, and
 * the dialog is dismissed. onViewClicked later uses those remembered values to open
 * DetailsActivity or to call CallPhoneUtils.ShowCount.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IExchangeContract;
import com.mx.tordanix.model.bean.ExchangeBean;
import com.mx.tordanix.presenter.ExchangePresenter;
import com.mx.tordanix.utils.CallPhoneUtils;
import com.mx.tordanix.view.widget.LoadProgressDialog;

import java.util.HashMap;

public class ExchangeActivity extends BaseActivity<ExchangePresenter> implements IExchangeContract.IView {

    TextView name;
    TextView num;
    TextView keyong;
    TextView guige;
    TextView Points_required;
    private ImageView back_finish,iv;
    /**
     * Filled from a successful response; both stay 0 until then.
     */
    private int pointsOwned;
    private int integralRequired;
    private HashMap<String, Object> hashMap;
    @BindView(R.id.exchange_btn)
    Button exchangeBtn;
    private LoadProgressDialog dialog;
    /**
     * Name and image of the loaded item, passed on to DetailsActivity.
     */
    private String tv,img;
    /**
     * Item id from the response. It stays 0 until a load with code 200 succeeds, and onViewClicked
     * treats 0 as not loaded.
     */
    private int id;

    @Override
    protected ExchangePresenter providePresenter() {
        return new ExchangePresenter();
    }

    @Override
    protected int provideLayoutId() {
        // Paired with removeActivity in onDestroy, so each registration made here is undone when
        // the activity is destroyed.
        addActivity(this);
        return R.layout.activity_exchange;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        back_finish = findViewById(R.id.back_finish);
        name = findViewById(R.id.name);
        iv = findViewById(R.id.iv);
        num = findViewById(R.id.num);
        keyong = findViewById(R.id.keyong);
        guige = findViewById(R.id.guige);
        Points_required = findViewById(R.id.Points_required);
        Intent intent = getIntent();
        // A missing extra yields 0, in which case no request is sent and the views keep what the
        // layout shows.
        int integralId = intent.getIntExtra("id", 0);
        // Created before the id check, so dialog is already set whenever a callback dismisses it.
        dialog = new LoadProgressDialog(ExchangeActivity.this, "请稍等", false);

        if (integralId != 0) {

            dialog.show();
            hashMap = new HashMap<>();
            // The presenter receives the item id under the key integral_id.
            hashMap.put("integral_id", integralId);
            mPresenter.Exchange(hashMap);
        }
        back_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onExchangeSuccess(ExchangeBean exchangeBean) {
        // Any other code dismisses the dialog and says the request failed.
        if (exchangeBean.getCode() == 200) {
            name.setText(exchangeBean.getData().getName());
            num.setText("已兑" + exchangeBean.getData().getExchange() + "件");
            keyong.setText(exchangeBean.getData().getPoints() + "积分可用");
            guige.setText("规格：" + exchangeBean.getData().getUnit());
            Points_required.setText(exchangeBean.getData().getIntegral() + "积分可兑换");
            //拥有积分
            pointsOwned = exchangeBean.getData().getPoints();
            //需要积分
            integralRequired = exchangeBean.getData().getIntegral();

            // Glide fetches the image URL asynchronously into iv, while the text fields above are
            // set at once.
            Glide.with(this).load(exchangeBean.getData().getImg()).into(iv);

            tv = exchangeBean.getData().getName();
            img = exchangeBean.getData().getImg();
            id = exchangeBean.getData().getId();


            // Dismissed only after every view and field has been filled.
            dialog.dismiss();
        } else {
            dialog.dismiss();
            Toast.makeText(this, "请求错误，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onExchangeFailure(Throwable e) {
        // A failed request shows the same message as a reply with a non-200 code.
        dialog.dismiss();
        Toast.makeText(this, "请求错误，请稍后重试", Toast.LENGTH_SHORT).show();
    }


    @OnClick(R.id.exchange_btn)
    public void onViewClicked() {

        // Points must reach the requirement, so with 100 owned and 100 required the item can be
        // exchanged. Before a successful load id is 0, which leads to the else branch.
        if (id!=0&&pointsOwned>=integralRequired){
            // The name, image, required points and id go to DetailsActivity as the extras tv, img,
            // jf and id. This screen then finishes, so Back skips past it.
            Intent intent=new Intent(ExchangeActivity.this,DetailsActivity.class);
             intent.putExtra("tv",tv);
             intent.putExtra("img",img);
             intent.putExtra("jf",integralRequired);
             intent.putExtra("id",id);
             startActivity(intent);
             finish();

        }else {
            CallPhoneUtils.ShowCount(ExchangeActivity.this);
        }

    }



    private void Showfail() {

        CallPhoneUtils.ShowJF(ExchangeActivity.this);
    }
}
