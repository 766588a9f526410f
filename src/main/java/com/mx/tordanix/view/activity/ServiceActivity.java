/*
 * Shows the user's list of service areas and lets them add, change or delete an area, each chosen
 * with a region picker. initData sets up the adapter and asks ServicePresenter for the list, and
 * the answer arrives in onServiceSuccess. A tap on a row stores that row's id and position in
 * fields, which the delete and change handlers then read. Add and change send the province, city
 * and district ids that the picker's onselectId callback last stored, then request the list again
 * on success. Delete calls the server directly and removes the row from the adapter.
 */
package com.mx.tordanix.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.R;
import com.mx.tordanix.adepter.CityAdepter;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IServiceContract;
import com.mx.tordanix.model.bean.ChangeTypeWorkBean;
import com.mx.tordanix.model.bean.DatailBean;
import com.mx.tordanix.model.bean.ServiceListBean;
import com.mx.tordanix.model.bean.TypeWokerBean;
import com.mx.tordanix.presenter.ServicePresenter;
import com.mx.tordanix.utils.CallPhoneUtils;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.mx.tordanix.view.widget.CityPickerHelper;

import java.util.HashMap;

/**
 * Implements the presenter's view contract, but only the service-list callbacks act; the
 * worker-type, detail and change-type callbacks are empty.
 */
public class ServiceActivity extends BaseActivity<ServicePresenter> implements View.OnClickListener, IServiceContract.IView {

    private RecyclerView Recycler_item;
    private CityAdepter adepter;
    private RelativeLayout Rele_quyu_add;
    private RelativeLayout Rele_btn;
    /**
     * Request parameters, replaced with a new map before each call, so the map used for the list
     * refresh is the one the last save request sent.
     */
    private HashMap<String, Object> hashMap;
    /**
     * Region ids stored by the picker's onselectId callback; they start at 0 and are sent as
     * w_province, w_city and w_district by the add and change requests.
     */
    private int province = 0;
    private int city = 0;
    private int district = 0;
    private Button btn_chenge;
    private ImageView finish;
    private Button btn_del;
    /**
     * Id and adapter position of the row last tapped; the delete and change handlers act on these,
     * and both are 0 until a row is tapped.
     */
    int id;
    int position;
    int count = 1;

    @Override
    protected ServicePresenter providePresenter() {
        return new ServicePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Rele_quyu_add = findViewById(R.id.Rele_quyu_add);
        Recycler_item = findViewById(R.id.Recycler_item);
        Rele_btn = findViewById(R.id.Rele_btn);
        btn_chenge = findViewById(R.id.btn_chenge);
        finish = findViewById(R.id.finish);
        btn_del = findViewById(R.id.btn_del);
        // All four clickable views go to onClick below, which switches on the view id.
        Rele_quyu_add.setOnClickListener(this);
        finish.setOnClickListener(this);
        btn_del.setOnClickListener(this);
        btn_chenge.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        adepter = new CityAdepter();
        Recycler_item.setAdapter(adepter);
        Recycler_item.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        hashMap = new HashMap<>();
        // Starts the list request with an empty map; the result comes back through
        // onServiceSuccess or onServiceFailure.
        mPresenter.Service(hashMap);
        adepter.setOnclicked(new CityAdepter.onclicked() {
            @Override
            public void onclick(int id, int position) {
                // Redraws every row so the adapter can show the new selection, then reveals the
                // change and delete buttons for the chosen entry.
                adepter.notifyDataSetChanged();
                Rele_btn.setVisibility(View.VISIBLE);
                ServiceActivity.this.id = id;
                ServiceActivity.this.position = position;

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_del:
                // Shows a confirm dialog for the stored id; the delete request is sent only from
                // that dialog's cancel callback.
                CallPhoneUtils.ShowDel(ServiceActivity.this, id, new CallPhoneUtils.cancel() {
                    @Override
                    public void cancel() {
                        hashMap = new HashMap<>();
                        hashMap.put("id", id);
                        RetrofitManager.getInstance().create().del(hashMap)
                                .compose(CommonSchedulers.io2main())
                                .subscribe(new CommonObserver<ServiceListBean>() {
                                    @Override
                                    public void onNext(ServiceListBean bean) {
                                        if (bean.getCode() == 200) {
                                            // On code 200 the row is removed from the adapter by
                                            // its stored position instead of reloading the list.
                                            // The add row is shown again because the count is now
                                            // below the limit of three.
                                            adepter.clearItem(position);
                                            adepter.notifyDataSetChanged();
                                            Rele_quyu_add.setVisibility(View.VISIBLE);
                                            Toast.makeText(ServiceActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                            // A null data field in the reply hides the change and
                                            // delete buttons; otherwise they stay visible.
                                            if (bean.getData() == null) {
                                                Rele_btn.setVisibility(View.GONE);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(ServiceActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });
                break;
            case R.id.finish:
                finish();
                break;
            case R.id.btn_chenge:
                CityPickerHelper.showPickerView(this, new CityPickerHelper.onclicks() {
                    @Override
                    public void onselectName(String province, String city, String area) {
                        // Builds the change request from the tapped row's id plus the region ids
                        // held in fields, which onselectId writes. If onselectId has not run for
                        // this pick, the previous ids are sent, which are 0 at first.
                        hashMap = new HashMap<>();
                        hashMap.put("id", id);
                        hashMap.put("w_province", ServiceActivity.this.province);
                        hashMap.put("w_city", ServiceActivity.this.city);
                        hashMap.put("w_district", ServiceActivity.this.district);
                        RetrofitManager.getInstance().create().dservice_save(hashMap)
                                .compose(CommonSchedulers.io2main())
                                .subscribe(new CommonObserver<ServiceListBean>() {
                                    @Override
                                    public void onNext(ServiceListBean bean) {
                                        if (bean.getCode() == 200) {
                                            // Reloads the list, passing the same map that was just
                                            // saved; the server message is shown whatever the
                                            // code.
                                            mPresenter.Service(hashMap);
                                        }
                                        Toast.makeText(ServiceActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(ServiceActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }

                    @Override
                    public void onselectId(int province, int city, int area) {
                        // Stores the picked ids so the onselectName callback can put them in the
                        // request.
                        ServiceActivity.this.province = province;
                        ServiceActivity.this.city = city;
                        ServiceActivity.this.district = area;
                    }
                });
                break;
            case R.id.Rele_quyu_add:
                CityPickerHelper.showPickerView(this, new CityPickerHelper.onclicks() {
                    @Override
                    public void onselectName(String province, String city, String area) {
                        // Same request as the change path but without an id; in this code the
                        // missing id is the only difference between adding and changing an area.
                        hashMap = new HashMap<>();
                        hashMap.put("w_province", ServiceActivity.this.province);
                        hashMap.put("w_city", ServiceActivity.this.city);
                        hashMap.put("w_district", ServiceActivity.this.district);
                        RetrofitManager.getInstance().create().dservice_save(hashMap)
                                .compose(CommonSchedulers.io2main())
                                .subscribe(new CommonObserver<ServiceListBean>() {
                                    @Override
                                    public void onNext(ServiceListBean bean) {
                                        // Either branch shows the server message, but only code
                                        // 200 reloads the list.
                                        if (bean.getCode() == 200) {
                                            Toast.makeText(ServiceActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                                            mPresenter.Service(hashMap);
                                        } else {
                                            Toast.makeText(ServiceActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }


                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(ServiceActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }


                    @Override
                    public void onselectId(int province, int city, int area) {
                        // Stores the picked ids for the add request built in onselectName above.
                        ServiceActivity.this.province = province;
                        ServiceActivity.this.city = city;
                        ServiceActivity.this.district = area;
                    }
                });
                break;
        }


    }

    @Override
    public void onServiceSuccess(ServiceListBean bean) {
        // Only code 200 replaces the list contents; any other code only shows the message.
        if (bean.getCode() == 200) {

            // A list of exactly three entries hides the add row, and a successful delete shows it
            // again.
            if (bean.getData().size() == 3) {
                Rele_quyu_add.setVisibility(View.GONE);
            }

            // Clears the adapter before refilling it so the list matches the server's reply
            // instead of appending to the old rows.
            adepter.clear();
            adepter.addAll(bean.getData());
            adepter.notifyDataSetChanged();

        }
        Toast.makeText(ServiceActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServiceFailure(Throwable e) {
        // Failure is only logged, and the list keeps what it last showed.
        Log.e("TAG", "onServiceFailure: " + e.getMessage());
    }

    @Override
    public void GetTypeWorkerSuccess(TypeWokerBean bean) {

    }

    @Override
    public void GetTypeWorkerFailure(Throwable e) {

    }

    @Override
    public void WorkerMsgSuccess(DatailBean bean) {

    }

    @Override
    public void WorkerMsgFailure(Throwable e) {

    }

    @Override
    public void ChangeTypeWorkSuccess(ChangeTypeWorkBean bean) {

    }

    @Override
    public void ChangeTypeWorkFailure(Throwable e) {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_service;
    }
}
