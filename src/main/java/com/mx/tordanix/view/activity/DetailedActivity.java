/*
 * Shows one of two record lists in a RecyclerView, switched by a two-tab TabLayout. The first tab
 * requests type 1 and the second requests type 3, both at page 1. Each request shows the wait
 * dialog, builds a fresh adapter tagged with the matching type, and asks the presenter for data.
 * The presenter answers through onDetailedSuccess or onDetailedFailure, and both dismiss the
 * dialog. Only a code-200 reply with at least one item fills the list and hides the empty-state
 * view. The other presenter callbacks of the contract are left empty here.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mx.tordanix.R;
import com.mx.tordanix.adepter.DetailedAdepter;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IDetailedContract;
import com.mx.tordanix.model.bean.FlowingBean;
import com.mx.tordanix.model.bean.OrderEvaBean;
import com.mx.tordanix.model.bean.ProgressDetailsBean;
import com.mx.tordanix.presenter.DetailedPresenter;
import com.mx.tordanix.view.widget.LoadProgressDialog;

import java.util.HashMap;

/**
 * 红包记录和账单明细
 */
public class DetailedActivity extends BaseActivity<DetailedPresenter> implements IDetailedContract.IView ,View.OnClickListener {

    private TabLayout tab;
    /**
     * Request parameters. Each tab change replaces them with a new map, so no key from the
     * previous request carries over.
     */
    private HashMap<String,Object> hashMap;
    /**
     * Adapter for the current tab. Its constructor argument matches the type sent in the request.
     * A new instance replaces it before each request, and it is attached to the list only when the
     * reply arrives.
     */
    private DetailedAdepter adepter;
    private ImageView back_finish;
    private LoadProgressDialog dialog;
    private Window window;
    //数据为空
    private RelativeLayout Default;
    private  RecyclerView Recycler_item;
    private TextView tv_withdrawal;
    @Override
    protected int provideLayoutId() {
        return R.layout.activity_detailed;
    }

    @Override
    protected DetailedPresenter providePresenter() {
        return new DetailedPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tab = findViewById(R.id.tab);
        back_finish=findViewById(R.id.back_finish);
        Default=findViewById(R.id.Default);
        Recycler_item=findViewById(R.id.Recycler_item);
        tv_withdrawal=findViewById(R.id.tv_withdrawal);
        // Same setup as the first tab, so the initial load sends what selecting tab 0 would send:
        // {page=1, type=1}.
        adepter=new DetailedAdepter("1");
        tab.addTab(tab.newTab().setText("红包记录"));
        tab.addTab(tab.newTab().setText("账单明细"));
        back_finish.setOnClickListener(this);
        tab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        dialog = new LoadProgressDialog(this, "请等待", false);
        // Shown before the first request; every reply path of the presenter dismisses it.
        dialog.show();
        hashMap=new HashMap<>();
        hashMap.put("page",1);
        hashMap.put("type",1);
        mPresenter.Detailed(hashMap);

        // Only onTabSelected acts, so tapping the tab that is already selected does not reload.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab params) {
                switch (params.getPosition()){
                    case 0:
                        dialog.show();
                        hashMap=new HashMap<>();
                        adepter=new DetailedAdepter("1");
                        hashMap.put("page",1);
                        hashMap.put("type",1);
                        mPresenter.Detailed(hashMap);
                        break;
                    case 1:
                        dialog.show();
                        hashMap=new HashMap<>();
                        // Second tab: the adapter is tagged "3" and the request is {page=1,
                        // type=3}.
                        adepter=new DetailedAdepter("3");
                        hashMap.put("page",1);
                        hashMap.put("type",3);
                        mPresenter.Detailed(hashMap);
                        break;
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab params) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab params) {

            }
        });

        tv_withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(DetailedActivity.this,WithdrawalDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Start in the empty state; onDetailedSuccess reveals the list only when items arrive.
        Recycler_item.setVisibility(View.GONE);
        Default.setVisibility(View.VISIBLE);
    }
    @Override
    public void onDetailedSuccess(FlowingBean model) {

        // On any code other than 200, only the dialog is closed. The list and the empty view keep
        // whatever state the previous reply or initData left.
        if (model.getCode()==200){
            dialog.dismiss();
            if (model.getData().size()>0){
                // The rows go into the adapter built just before this tab's request, so rows from
                // the other tab are not mixed in.
                adepter.addAll(model.getData());
                adepter.notifyDataSetChanged();
                Recycler_item.setVisibility(View.VISIBLE);
                Default.setVisibility(View.GONE);
            }else {
                Recycler_item.setVisibility(View.GONE);
                Default.setVisibility(View.VISIBLE);
            }
            // The layout manager and adapter are set on every code-200 reply, empty ones included.
            // This switches the list to the adapter of the latest request.
            Recycler_item.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            Recycler_item.setAdapter(adepter);
        }else {
            dialog.dismiss();
        }
    }

    @Override
    public void onDetailedFailure(Throwable e) {
        // A failed request only closes the dialog; the views keep their previous state.
        dialog.dismiss();
    }

    @Override
    public void onProgressDetailsSuccess(ProgressDetailsBean model) {

    }

    @Override
    public void onProgressDetailsFailure(Throwable e) {

    }

    @Override
    public void onOrderEvaSuccess(OrderEvaBean model) {

    }

    @Override
    public void onOrderEvaFailure(Throwable e) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_finish:
                finish();
                break;
        }
    }

}
