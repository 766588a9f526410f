/*
 * Shows and edits a user's extra profile: five choice rows whose codes go to the server under the
 * keys education, veterans, social_security, medical_insurance and commercial_insurance, plus
 * driving-licence, skill and real-name verification rows. The presenter's info call (type 4) and
 * Real call return through oninfoSuccess and onRealSuccess, which set the labels, the five code
 * fields and the two status values. Both calls are made in initData, in onResume, and in
 * onActivityResult when the result code is 200. A picker choice updates one label and one code,
 * and the save button posts all five codes through Retrofit. Real-name verification chains a token
 * request, the RPVerify face flow, a result request and a status re-query.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.mx.tordanix.R;
import com.mx.tordanix.app.App;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IproveinfoContract;
import com.mx.tordanix.model.bean.IFK_Bean;
import com.mx.tordanix.model.bean.Prove_info_Bean;
import com.mx.tordanix.model.bean.RealBean;
import com.mx.tordanix.model.bean.verify_ResuleBean;
import com.mx.tordanix.model.bean.verify_tokenBean;
import com.mx.tordanix.presenter.OtherPresenter;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.mx.tordanix.view.widget.LoadProgressDialog;
import com.mx.tordanix.view.widget.MenJinType;
import com.mx.tordanix.view.widget.WodeChooseFeedbackType;

import java.util.HashMap;
import java.util.List;

public class QIta_Activity extends BaseActivity<OtherPresenter> implements IproveinfoContract.IView{
    private ImageView back_finish;
    @BindViews({R.id.xueli,R.id.junren,R.id.shebao,R.id.yibao,R.id.shangye})
    List<RelativeLayout> Relation;
    @BindView(R.id.bc)
    Button bc;
    private Intent intent;
    private RelativeLayout rzJsz;
    private RelativeLayout rz_id;
    private TextView tv_jsz;
    private TextView tv_crad;
    /**
     * Driving-licence status, 0 to 3. onRealSuccess maps each value to the label on tv_jsz and
     * sets whether the row is enabled.
     */
    private int is_driving = 0;
    private int is_real_name = 0;
    /**
     * Parameter map shared by most requests. It is replaced by a fresh map before each presenter
     * call. The save button writes into whatever map is current, so a save after onResume also
     * sends "type"→4 with the five codes.
     */
    private HashMap<String, Object> hashMap;
    /**
     * This and the four code fields below start at 0, the value shown as "未选择". They are
     * overwritten by the last info reply or picker choice, and the save button posts whatever they
     * hold at that moment.
     */
    private int educationCode=0;
    private int veteransCode=0;
    /**
     * Created empty in initView and never filled, so the chained real() query sends no parameters.
     * Being static, it is shared by all instances and replaced each time initView runs.
     */
    private static HashMap<String, Object> map;//用作获取认证状态的参数
    private int socialSecurityCode=0;
    private int medicalInsuranceCode=0;
    private int commercialInsuranceCode=0;
    /**
     * A new dialog is created on each save tap. Every outcome of that request dismisses it.
     */
    private LoadProgressDialog loadProgressDialog;


    @Override
    protected int provideLayoutId() {
        return R.layout.activity_qita;
    }

    @Override
    protected OtherPresenter providePresenter() {
        return new OtherPresenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each presenter call gets its own map. The second map, holding type 4, stays in hashMap
        // afterwards.
        hashMap = new HashMap<>();
        mPresenter.Real(hashMap);
        hashMap = new HashMap<>();
        hashMap.put("type",4);
        mPresenter.info(hashMap);
    }

    @OnClick({R.id.xueli,R.id.junren,R.id.shebao,R.id.yibao,R.id.shangye,R.id.bc,R.id.rz_id})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.xueli:
                // The number passed, 1 to 5, selects the option set. Each case writes the chosen
                // label to infoTexts at index one less than that number and stores the chosen id
                // in the matching code field. For example, case 3 writes to index 2 and to
                // socialSecurityCode.
                WodeChooseFeedbackType.initJsonData(this,1);
                WodeChooseFeedbackType.showPickerView(this,new WodeChooseFeedbackType.MyCallBack(){
                    @Override
                    public void callBack(WodeChooseFeedbackType.ResultBean bean) {
                        infoTexts.get(0).setText(bean.getFeedbackType());
                        Log.e("TAG", "callBack: "+bean.getId() );
                        educationCode = bean.getId();
                    }
                });
                break;
            case R.id.junren:
                WodeChooseFeedbackType.initJsonData(this,2);
                WodeChooseFeedbackType.showPickerView(this,new WodeChooseFeedbackType.MyCallBack(){
                    @Override
                    public void callBack(WodeChooseFeedbackType.ResultBean bean) {
                        infoTexts.get(1).setText(bean.getFeedbackType());
                       Log.e("TAG", "callBack: "+bean.getId() );
                       veteransCode = bean.getId();
                    }
                });
                break;
            case R.id.shebao:
                WodeChooseFeedbackType.initJsonData(this,3);
                WodeChooseFeedbackType.showPickerView(this,new WodeChooseFeedbackType.MyCallBack(){
                    @Override
                    public void callBack(WodeChooseFeedbackType.ResultBean bean) {
                        infoTexts.get(2).setText(bean.getFeedbackType());
                        Log.e("TAG", "callBack: "+bean.getId() );
                       socialSecurityCode = bean.getId();
                    }
                });
                break;
            case R.id.yibao:
                WodeChooseFeedbackType.initJsonData(this,4);
                WodeChooseFeedbackType.showPickerView(this,new WodeChooseFeedbackType.MyCallBack(){
                    @Override
                    public void callBack(WodeChooseFeedbackType.ResultBean bean) {
                        infoTexts.get(3).setText(bean.getFeedbackType());
                        Log.e("TAG", "callBack: "+bean.getId() );
                        medicalInsuranceCode = bean.getId();
                    }
                });
                break;
            case R.id.shangye:
                WodeChooseFeedbackType.initJsonData(this,5);
                WodeChooseFeedbackType.showPickerView(this,new WodeChooseFeedbackType.MyCallBack(){
                    @Override
                    public void callBack(WodeChooseFeedbackType.ResultBean bean) {
                        infoTexts.get(4).setText(bean.getFeedbackType());
                       Log.e("TAG", "callBack: "+bean.getId() );
                        commercialInsuranceCode = bean.getId();
                    }
                });
                break;
            case R.id.bc:
                loadProgressDialog = new LoadProgressDialog(this,"请稍后",false);
                loadProgressDialog.show();
                // The map is not cleared first, so keys put there by earlier calls travel with the
                // save.
                hashMap.put("education",educationCode);
                hashMap.put("veterans",veteransCode);
                hashMap.put("social_security",socialSecurityCode);
                hashMap.put("medical_insurance",medicalInsuranceCode);
                hashMap.put("commercial_insurance",commercialInsuranceCode);
                RetrofitManager.getInstance().create().other(hashMap)
                        .compose(CommonSchedulers.<IFK_Bean>io2main()).subscribe(new CommonObserver<IFK_Bean>() {
                            @Override
                            public void onNext(IFK_Bean bean) {
                                // 200 means saved, and the screen closes. Any other code shows the
                                // server's message and keeps the screen open with the current
                                // choices.
                                if (bean.getCode() == 200){
                                    Toast.makeText(QIta_Activity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                    loadProgressDialog.dismiss();
                                    finish();
                                }else {
                                    Toast.makeText(QIta_Activity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    loadProgressDialog.dismiss();
                                }
                            }
                            @Override
                            public void onError(Throwable e) {
                           // A network or parsing failure also closes the screen, after a toast,
                           // so unsaved choices are lost.
                           Toast.makeText(QIta_Activity.this, "保存失败", Toast.LENGTH_SHORT).show();
                            loadProgressDialog.dismiss();
                           finish();
                            }
                        });
                break;
        }
    }
    //初始化控件
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // rz_jnrz and menJinType are declared further down the class. They are assigned here like
        // the other views.
        rz_id = findViewById(R.id.rz_id);
        back_finish = findViewById(R.id.back_finish);
        rzJsz = findViewById(R.id.rz_jsz);
        rz_jnrz = findViewById(R.id.rz_jnrz);
        tv_jsz = findViewById(R.id.tv_jsz);
        tv_crad = findViewById(R.id.tv_crad);
        // Both maps must exist before the first request in initData reads hashMap or the
        // verification chain reads map.
        hashMap = new HashMap<>();
        map = new HashMap<>();

        menJinType = new MenJinType();
        intent = getIntent();
        // Defaults to 0, which is "not verified", when the caller sent no extra. onRealSuccess
        // later overwrites it with the server value.
        is_driving = intent.getIntExtra("is_driving", 0);
        back_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The skill row always opens SkillActivity, with no status check.
        rz_jnrz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(QIta_Activity.this,SkillActivity.class);
                startActivity(intent);
            }
        });
        rz_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token request uses this fresh empty map. verify_result below reads the
                // hashMap field only when the face flow finishes, so it sends whatever map is
                // current at that time.
                hashMap = new HashMap<>();
                //获取token
                RetrofitManager.getInstance().create().verify_token(hashMap)
                        .compose(CommonSchedulers.<verify_tokenBean>io2main()).subscribe(new CommonObserver<verify_tokenBean>() {

                    @Override
                    public void onNext(verify_tokenBean tokenBean) {
                        Log.e("TAG", "onNext: "+tokenBean.getCode() );
                        // Only code 200 starts face verification, using the token from the reply's
                        // data. Other codes show the server's message.
                        if(tokenBean.getCode() == 200){
                            //参数1：上下文，参数2：获取的token值,参数3：认证的回调函数
                            RPVerify.start(QIta_Activity.this, tokenBean.getData().getVerify_token(), new RPEventListener() {
                                //认证完成的回调函数，参数1：刷脸认证的状态码
                                @Override
                                public void onFinish(RPResult auditResult, String string, String s1) {
                                    // Only AUDIT_PASS leads to more requests. The fail,
                                    // not-verified, exception and in-audit branches below do
                                    // nothing, so the label stays as it was.
                                    if(auditResult == RPResult.AUDIT_PASS){
                                        Toast.makeText(QIta_Activity.this,"已认证",Toast.LENGTH_SHORT).show();
                                        //刷脸认证通过时，调用服务端接口获取认证结果
                                        RetrofitManager.getInstance().create().verify_result(hashMap).compose(CommonSchedulers.<verify_ResuleBean>io2main()).subscribe(new CommonObserver<verify_ResuleBean>() {

                                            @Override
                                            public void onNext(verify_ResuleBean bean) {
                                                if(bean.getCode() == 200){
                                                    //认证成功，存储用户名
                                                    App.getAppContext().getSharedPreferences("user",MODE_PRIVATE).edit().putString("W_username",bean.getData().getW_username()).commit();
                                                    Toast.makeText(QIta_Activity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                                                    //调用查询认证状态的接口，确定接口认证的状态
                                                    RetrofitManager.getInstance().create().real(map).compose(CommonSchedulers.<RealBean>io2main()).subscribe(new CommonObserver<RealBean>() {

                                                        @Override
                                                        public void onNext(RealBean bean) {
                                                            if(bean.getCode() == 200){
                                                                if(bean.getData() != null){
                                                                    // 1 (in progress) and 3 (verified) lock the row. 0
                                                                    // and 2 leave it tappable for another attempt, and
                                                                    // any other value changes nothing.
                                                                    switch (bean.getData().getIs_real_name()){
                                                                        case 0:
                                                                            tv_crad.setText("未认证");
                                                                            break;
                                                                        case 1:
                                                                            tv_crad.setText("认证中");
                                                                            rz_id.setClickable(false);
                                                                            break;
                                                                        case 3:
                                                                            tv_crad.setText("已认证");
                                                                            rz_id.setClickable(false);
                                                                            break;
                                                                        case 2:
                                                                            tv_crad.setText("认证失败");
                                                                            break;
                                                                    }
                                                                }
                                                            }else if(bean.getCode() == 0){
                                                                // Code 0 is only logged and leaves the screen
                                                                // unchanged.
                                                                Log.e("TAG", "onNext: 重复请求" );
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            Toast.makeText(QIta_Activity.this, "请求错误，请稍后重试", Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                }else{
                                                    Toast.makeText(QIta_Activity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Toast.makeText(QIta_Activity.this, "请求错误，请稍后重试", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    } else if(auditResult == RPResult.AUDIT_FAIL || auditResult == RPResult.AUDIT_NOT || auditResult == RPResult.AUDIT_EXCEPTION){

                                    } else if(auditResult == RPResult.AUDIT_IN_AUDIT){

                                    }
                                }
                            });
                        }else{
                            Toast.makeText(QIta_Activity.this,tokenBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed token request is only logged. The user sees no message and can
                        // tap again.
                        Log.e("TAG", "onfinish: "+e.getMessage() );
                    }
                });
            }
        });
    }

    private RelativeLayout rz_jnrz;
    private MenJinType menJinType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 triggers a refresh. Any other value, including RESULT_OK (-1),
        // leaves the screen unchanged.
        if(resultCode == 200){
            //重新获取信息，刷新界面
            hashMap = new HashMap<>();
            hashMap.put("type",4);
            mPresenter.info(hashMap);
            hashMap = new HashMap<>();
            mPresenter.Real(hashMap);
        }
    }

    /**
     * Indexes 0 to 4 hold the education, veterans, social security, medical insurance and
     * commercial insurance labels, matching the picker cases in onClick.
     */
    @BindViews({R.id.xl,R.id.jr,R.id.sb,R.id.yb,R.id.sybx})
    List<TextView> infoTexts;
    //获取状态刷新界面
    @Override
    public void oninfoSuccess(Prove_info_Bean bean) {
        // Each switch maps a server value to a label and copies it into the code field, so a save
        // with no new choices resends the server's values. A value outside the cases, such as
        // education 6, leaves both the label and the code unchanged.
        if(bean.getCode() == 200){
            if(bean.getData() != null){
                // Education uses 0 to 5. The other four fields use only 0 to 2.
                switch (bean.getData().getEducation()){
                    case 0:
                        infoTexts.get(0).setText("未选择");
                        educationCode = bean.getData().getEducation();
                        break;
                    case 1:
                        infoTexts.get(0).setText("硕士及以上");
                        educationCode = bean.getData().getEducation();
                        break;
                    case 2:
                        infoTexts.get(0).setText("本科");
                        educationCode = bean.getData().getEducation();
                        break;
                    case 3:
                        infoTexts.get(0).setText("专科");
                        educationCode = bean.getData().getEducation();
                        break;
                    case 5:
                        infoTexts.get(0).setText("其他");
                        educationCode = bean.getData().getEducation();
                        break;
                    case 4:
                        infoTexts.get(0).setText("中专/职高/高中");
                        educationCode = bean.getData().getEducation();
                        break;
                }

                switch (bean.getData().getVeterans()){
                    case 0:
                        infoTexts.get(1).setText("未选择");
                        veteransCode = bean.getData().getVeterans();
                        break;
                    case 1:
                        infoTexts.get(1).setText("是");
                        veteransCode = bean.getData().getVeterans();
                        break;
                    case 2:
                        infoTexts.get(1).setText("否");
                        veteransCode = bean.getData().getVeterans();
                        break;
                }

                switch (bean.getData().getSocial_security()){
                    case 0:
                        infoTexts.get(2).setText("未选择");
                        socialSecurityCode = bean.getData().getSocial_security();
                        break;
                    case 1:
                        infoTexts.get(2).setText("有");
                        socialSecurityCode = bean.getData().getSocial_security();
                        break;
                    case 2:
                        infoTexts.get(2).setText("没有");
                        socialSecurityCode = bean.getData().getSocial_security();
                        break;
                }
                switch (bean.getData().getMedical_insurance()){
                    case 0:
                        infoTexts.get(3).setText("未选择");
                        medicalInsuranceCode = bean.getData().getMedical_insurance();
                        break;
                    case 1:
                        infoTexts.get(3).setText("有");
                        medicalInsuranceCode = bean.getData().getMedical_insurance();
                        break;
                    case 2:
                        infoTexts.get(3).setText("没有");
                        medicalInsuranceCode = bean.getData().getMedical_insurance();
                        break;
                }
                switch (bean.getData().getCommercial_insurance()){
                    case 0:
                        infoTexts.get(4).setText("未选择");
                        commercialInsuranceCode = bean.getData().getCommercial_insurance();
                        break;
                    case 1:
                        infoTexts.get(4).setText("有");
                        commercialInsuranceCode = bean.getData().getCommercial_insurance();
                        break;
                    case 2:
                        infoTexts.get(4).setText("没有");
                        commercialInsuranceCode = bean.getData().getCommercial_insurance();
                        break;
                }
            }else{
                // With no data every label resets to "未选择", but the code fields keep their earlier
                // values, and a save would send those.
                infoTexts.get(0).setText("未选择");
                infoTexts.get(1).setText("未选择");
                infoTexts.get(2).setText("未选择");
                infoTexts.get(3).setText("未选择");
                infoTexts.get(4).setText("未选择");
            }

        }else{
            // The empty-string prefix turns a null message into the text "null" rather than
            // throwing.
            Toast.makeText(this,""+bean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void oninfoFailure(Throwable e) {
        // A failure is only logged, and the labels keep their last values.
        Log.e("TAG", "oninfoFailure: "+e.getMessage() );
    }

    @Override
    public void onRealSuccess(RealBean bean) {
        // The server values here replace the intent extra read in initView. Status 1 or 3 disables
        // the row so it ignores taps; 2 enables it again for a retry.
        // Another code or a reply without data changes nothing.
        if (bean.getCode() != 200 || bean.getData() == null) {
            return;
        }
        is_driving = bean.getData().getIs_driving();
        is_real_name = bean.getData().getIs_real_name();
        switch (is_driving){
            case 0:
                tv_jsz.setText("未认证");
                break;
            case 1:
                tv_jsz.setText("认证中");
                rzJsz.setEnabled(false);
                break;
            case 3:
                tv_jsz.setText("已认证");
                rzJsz.setEnabled(false);
                break;
            case 2:
                tv_jsz.setText("认证未通过");
                rzJsz.setEnabled(true);
                break;
        }

        // The real-name row follows the same mapping as the driving-licence row above. Value 0
        // sets only the label and leaves the enabled state as it was.
        switch (is_real_name){
            case 0:
                tv_crad.setText("未认证");
                break;
            case 1:
                tv_crad.setText("认证中");
                rz_id.setEnabled(false);
                break;
            case 3:
                tv_crad.setText("已认证");
                rz_id.setEnabled(false);
                break;
            case 2:
                tv_crad.setText("认证未通过");
                rz_id.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRealFailure(Throwable e) {

    }
    @Override
    protected void initData() {
        // Sends the same two requests as onResume, but with info first. Each call gets its own
        // map, so the order does not change what is sent.
        super.initData();
        hashMap = new HashMap<>();
        hashMap.put("type",4);
        mPresenter.info(hashMap);
        hashMap = new HashMap<>();
        mPresenter.Real(hashMap);
        // This listener decides from the label text, not from is_driving. Any change to the
        // strings set in onRealSuccess must be made here too, and text matching none of the four
        // strings makes a tap do nothing.
        rzJsz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复跳转，只有未认证或认证未通过时才能跳转
                if (tv_jsz.getText().toString().equals("已认证") || tv_jsz.getText().toString().equals("认证中")){
                   return;
                }else if ( tv_jsz.getText().toString().equals("未认证") || tv_jsz.getText().toString().equals("认证未通过")){
                    intent = new Intent(QIta_Activity.this,Driver_Activity.class);
                    startActivity(intent);
                }
            }
        });

    }
}
