/*
 * Shows the user's verification status and routes to the verification actions. The status comes
 * from RetrofitManager's real() call with an empty parameter map. It is requested in initView and
 * again in every onResume, and each reply sets tv_card's text and whether rz_id can be tapped.
 * Only the initView reply stores is_driving, which is later forwarded to QIta_Activity when
 * rz_bcxx is tapped. Tapping rz_id calls verify_token and reports only non-200 replies. The
 * instance registers itself through addActivity when the layout is requested and unregisters in
 * onDestroy.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.model.bean.RealBean;
import com.mx.tordanix.model.bean.verify_tokenBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.HashMap;

//认证中心
public class AuditActivity extends BaseActivity implements View.OnClickListener {

    ImageView back_finish;
    RelativeLayout rzId;
    RelativeLayout rz_bcxx;
    TextView tv_card;
    TextView tv_jsz;
    /**
     * Empty body for verify_token, rebuilt on every rz_id tap.
     */
    private HashMap<String, Object> hashMap;
    /**
     * Empty parameter map for real(). It is replaced before each request, so the request carries
     * no fields.
     */
    private HashMap<String, Object> map;
    private Intent intent;

    /**
     * Stays 0 until the initView reply with data arrives. The onResume reply never updates it, so
     * a tap on rz_bcxx before that first reply forwards 0.
     */
    private int is_driving;

    @Override
    protected int provideLayoutId() {
        // Paired with removeActivity in onDestroy, so the instance is tracked for as long as it
        // exists.
        addActivity(this);
        return R.layout.activity_audit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        back_finish = findViewById(R.id.back_finish);
        rzId = findViewById(R.id.rz_id);
        rz_bcxx = findViewById(R.id.rz_bcxx);
        tv_card = findViewById(R.id.tv_crad);
        back_finish = findViewById(R.id.back_finish);

        rzId.setOnClickListener(this);
        rz_bcxx.setOnClickListener(this);
        back_finish.setOnClickListener(this);
        map = new HashMap<>();
        //实名认证
        RetrofitManager.getInstance().create().
                real(map)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<RealBean>() {
                    @Override
                    public void onNext(RealBean bean) {
                        // Any code other than 200 shows the server's message as a toast instead of
                        // changing the status.
                        if (bean.getCode() == 200) {
                            // Without data a 200 reply changes nothing, as in onResume.
                            if (bean.getData() == null) {
                                return;
                            }
                            // The only place is_driving is stored. rz_bcxx reads it later.
                            is_driving = bean.getData().getIs_driving();

                            int is_real_name = bean.getData().getIs_real_name();
                            // Status codes are 0 to 3, and any other value leaves tv_card
                            // unchanged. Codes 1 and 3 disable rz_id; onResume enables it again
                            // on code 2.
                            switch (is_real_name) {
                                case 1:
                                    //1认证中
                                    tv_card.setText("认证中");
                                    rzId.setClickable(false);
                                    break;
                                case 2:
                                    //2认证失败
                                    tv_card.setText("认证失败");
                                    break;
                                case 3:
                                    //3已认证
                                    tv_card.setText("已认证");
                                    rzId.setClickable(false);
                                    break;
                                case 0:
                                    //0未认证
                                    tv_card.setText("未认证");
                                    break;

                            }
                        }else {
                            Toast.makeText(AuditActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing failure leaves tv_card with whatever the layout
                        // set.
                        Toast.makeText(AuditActivity.this, "请求错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume sends a fresh request, so the status refreshes after returning from a
        // verification screen.
        map = new HashMap<>();
        RetrofitManager.getInstance().create().
                real(map)
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<RealBean>() {
                    @Override
                    public void onNext(RealBean bean) {
                        if (bean.getCode() == 200) {
                            if (bean.getData()!=null){
                                int is_real_name = bean.getData().getIs_real_name();
                                // Case 0 leaves clickability untouched, so if an earlier reply of
                                // 1 or 3 disabled rz_id, a later 0 keeps it disabled.
                                switch (is_real_name) {
                                    case 0:
                                        //0未认证
                                        tv_card.setText("未认证");
                                        break;
                                    case 1:
                                        //1认证中
                                        tv_card.setText("认证中");
                                        rzId.setClickable(false);
                                        break;
                                    case 2:
                                        //2认证失败
                                        tv_card.setText("认证失败");
                                        rzId.setClickable(true);
                                        break;
                                    case 3:
                                        //3已认证
                                        tv_card.setText("已认证");
                                        rzId.setClickable(false);
                                        break;
                                }
                            }
                        }else if (bean.getCode()==0){
                            Log.e("TAG", "onNext: 重复请求");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rz_id:
                //检验
                hashMap = new HashMap<>();
                RetrofitManager.getInstance().create().
                        verify_token(hashMap)
                        .compose(CommonSchedulers.io2main())
                        .subscribe(new CommonObserver<verify_tokenBean>() {
                            @Override
                            public void onNext(verify_tokenBean bean) {
                                if (bean.getCode() != 200) {
                                    Toast.makeText(AuditActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(AuditActivity.this, "请求错误，请稍后重试", Toast.LENGTH_SHORT).show();
                            }

                        });
                break;
            case R.id.rz_bcxx:
                // Passes the stored is_driving (0 if the initView reply has not arrived) under the
                // "is_driving" key.
                Intent intent1 = new Intent(this, QIta_Activity.class);
                intent1.putExtra("is_driving", is_driving);

                startActivity(intent1);
                //其他认证

                break;
            case R.id.back_finish:
                // Finishing leads to onDestroy, which removes this instance from the activity
                // registry.
                finish();
                break;
        }
    }
}
