/*
 * Collects a delivery form (name, phone, address and a province/city/district chosen with
 * CityPickerHelper) and places an order through the integral_order call of RetrofitManager. The
 * item's title, cost value and id arrive as intent extras, and the id goes into the request as
 * integral_id. A request is sent only when every text field is filled and a region has been
 * picked. A code-200 reply opens SuccessActivity and closes this screen. No presenter is used; the
 * request is made directly from the click handler.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.model.bean.ExchangeBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.mx.tordanix.view.widget.CityPickerHelper;

import java.util.HashMap;

public class DetailsActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout Rela_Quyu;
    /**
     * Item id from the "id" extra, 0 when the extra is missing; sent as integral_id.
     */
    private int id;
    private EditText edit_name,edit_phone,edit_address;
    private ImageView iv;
    private TextView name,jifen1,jifen2;
    private Button btn;
    private ImageView back_finish;
    /**
     * Region ids stored by the picker callback. A value of 0 means no pick yet and blocks
     * submission.
     */
    private int province,city,district;
    private HashMap<String,Object>hashMap;
    private TextView quyu;
    @Override
    protected int provideLayoutId() {
        // Paired with removeActivity in onDestroy, so the registration lasts as long as this
        // activity.
        addActivity(this);
        return R.layout.activity_details;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    @Override
    protected BasePresenter providePresenter() {
        // Returns no presenter, because the order request is issued directly in onClick.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Rela_Quyu=findViewById(R.id.Rela_Quyu);
        quyu=findViewById(R.id.quyu);

        edit_name=findViewById(R.id.edit_name);
        edit_phone=findViewById(R.id.edit_phone);
        edit_address=findViewById(R.id.edit_address);
        btn=findViewById(R.id.btn);
        name=findViewById(R.id.name);
        jifen1=findViewById(R.id.jf1);
        jifen2=findViewById(R.id.jf2);
        iv=findViewById(R.id.iv);

        back_finish=findViewById(R.id.back_finish);


        Rela_Quyu.setOnClickListener(this);
        btn.setOnClickListener(this);
        back_finish.setOnClickListener(this);
        Intent intent=getIntent();
        String tv=intent.getStringExtra("tv");
        intent.getStringExtra("img");
        // Defaults to 0 when the extra is absent. The same number fills both labels: 50 shows as
        // "50" plus the same suffix in each.
        int jf=intent.getIntExtra("jf",0);
        id=intent.getIntExtra("id",0);
        name.setText(tv);
        jifen1.setText(jf+"积分");
        jifen2.setText(jf+"积分");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn:
                // A new map on each tap, so no value from an earlier attempt remains.
                hashMap=new HashMap<>();
                // Any empty text field or unpicked region skips the request with no message. For
                // example, a filled form whose district is still 0 does nothing on tap.
                if (!TextUtils.isEmpty(edit_name.getText().toString())&&!TextUtils.isEmpty(edit_phone.getText().toString())&&!TextUtils.isEmpty(edit_address.getText().toString())&&province!=0&&city!=0&&district!=0){

                    hashMap.put("integral_id",id);
                    hashMap.put("name",edit_name.getText().toString());
                    hashMap.put("mobile",edit_phone.getText().toString());
                    hashMap.put("province",province);
                    hashMap.put("city",city);
                    hashMap.put("district",district);
                    hashMap.put("address",edit_address.getText().toString());

                    // Off until the order answers, so a second tap cannot place a second order.
                    btn.setEnabled(false);
                    // Each callback below either leaves this screen or re-enables the button, so
                    // the form does not stay locked after a reply or an error.
                    RetrofitManager.getInstance().create().integral_order(hashMap)
                            .compose(CommonSchedulers.io2main())
                            .subscribe(new CommonObserver<ExchangeBean>(){
                                @Override
                                public void onNext(ExchangeBean exchangeBean) {
                                    // Only code 200 moves on to the success screen and closes this
                                    // one. Other codes and errors show why and leave the form as it is.
                                    if (exchangeBean.getCode()==200){
                                        Intent intent=new Intent(DetailsActivity.this, SuccessActivity.class);
                                        startActivity(intent);
                                        // Finishing after starting SuccessActivity means going
                                        // back from there does not return to the submitted form.
                                        finish();
                                    }else {
                                        btn.setEnabled(true);
                                        Toast.makeText(DetailsActivity.this, "请求错误，请稍后重试", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                @Override
                                public void onError(Throwable e) {
                                    btn.setEnabled(true);
                                    Toast.makeText(DetailsActivity.this, "请求错误，请稍后重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
            case R.id.back_finish:
                finish();
                break;
            case R.id.Rela_Quyu:
                //点击选择省市区
                CityPickerHelper.showPickerView(this, new CityPickerHelper.onclicks() {
                    @Override
                    public void onselectId(int province, int city, int district) {

                        // Qualified with DetailsActivity.this because the parameters shadow the
                        // fields of the same names.
                        DetailsActivity.this.province=province;
                        DetailsActivity.this.city=city;
                        DetailsActivity.this.district=district;

                    }

                    @Override
                    public void onselectName(String province, String city, String district) {
                        // Display only: the names are joined with two tabs between each, and
                        // nothing here feeds the request.
                        quyu.setText(province+"\t\t"+city+"\t\t"+district);
                    }
                });
                break;
        }
    }

}
