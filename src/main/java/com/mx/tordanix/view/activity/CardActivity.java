/*
 * Lists card items with the user's points total in a two-column grid. initView asks CardPresenter
 * to load the list with an empty map, and the presenter reports back through onCardSuccess or
 * onCardFailure. initData attaches the adapter and its item listener, which opens ExchangeActivity
 * with the tapped item's value as "id". Tapping quanyi opens RightsActivity, and back closes the
 * screen. The instance registers itself through addActivity and unregisters in onDestroy.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.R;
import com.mx.tordanix.adepter.CardAdepter;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.ICardContract;
import com.mx.tordanix.model.bean.CardBean;
import com.mx.tordanix.presenter.CardPresenter;

import java.util.HashMap;

//卡包列表
public class CardActivity extends BaseActivity<CardPresenter> implements ICardContract.IView, View.OnClickListener {

    ImageView back_finish;

    RecyclerView Recy_cler;
    TextView jf;
    TextView quanyi;

    private Intent intent;
    private CardAdepter cardAdepter;
    private HashMap<String, Object> hashMap;

    @Override
    protected CardPresenter providePresenter() {
        return new CardPresenter();
    }

    @Override
    protected int provideLayoutId() {
        // Paired with removeActivity in onDestroy.
        addActivity(this);
        return R.layout.activity_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        back_finish = findViewById(R.id.back_finish);
        quanyi = findViewById(R.id.quanyi);
        jf=findViewById(R.id.jf);
        Recy_cler = findViewById(R.id.Recy_cler);

        quanyi.setOnClickListener(this);
        back_finish.setOnClickListener(this);
        // The adapter is created before the request is sent, so onCardSuccess always has an
        // adapter to fill even though it is attached to the list in initData.
        cardAdepter = new CardAdepter();
        hashMap = new HashMap<>();
        // The empty map means no filter or paging is sent. The result arrives in onCardSuccess.
        mPresenter.Card(hashMap);
    }


    @Override
    protected void initData() {
        super.initData();

        Recy_cler.setAdapter(cardAdepter);
        Recy_cler.setLayoutManager(new GridLayoutManager(this, 2));
        cardAdepter.setOnclicked(new CardAdepter.onclicked() {
            @Override
            public void onclick(int i) {
                // The int from the adapter callback is forwarded unchanged under the "id" key.
                intent =new Intent(CardActivity.this,ExchangeActivity.class);
                intent.putExtra("id",i);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    @Override
    public void onCardSuccess(CardBean bean) {
        // A non-200 reply leaves both the points text and the grid unchanged, with no message.
        if (bean.getCode() == 200) {
            // Appending "" turns the value into text, so setText is never handed a bare int, which
            // Android would read as a string resource id.
            jf.setText(bean.getData().getPoints()+"");
            cardAdepter.addAll(bean.getData().getList());
            cardAdepter.notifyDataSetChanged();

        }
    }

    @Override
    public void onCardFailure(Throwable e) {
        // Failures are only logged. The screen keeps its layout defaults.
        Log.e("TAG", "onCardFailure: " + e.getMessage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.quanyi:
                intent =new Intent(this,RightsActivity.class);
                startActivity(intent);
                break;
            case R.id.back_finish:
                finish();
                break;
        }
    }
}
