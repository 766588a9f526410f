/*
 * onResume fills the phone from the user preferences, asks DatailPresenter for the profile
 * (answered in onDatailSuccess) and calls real directly for the verification label. Name and
 * avatar changes both go through save(), which posts to edit and, on code 200, asks the presenter
 * again, so a change shows without leaving the screen. An avatar change first uploads the picked
 * image and then saves the returned address. The phone is changed in PhoneActivity and written to
 * preferences in onActivityResult, before the next onResume reads it.
 */
package com.mx.tordanix.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.mx.tordanix.R;
import com.mx.tordanix.app.App;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IDatailContract;
import com.mx.tordanix.model.bean.DatailBean;
import com.mx.tordanix.model.bean.LableBean;
import com.mx.tordanix.model.bean.LableSaveBean;
import com.mx.tordanix.model.bean.RealBean;
import com.mx.tordanix.model.bean.TypeWokerBean;
import com.mx.tordanix.model.bean.UpLoadBean;
import com.mx.tordanix.presenter.DatailPresenter;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.mx.tordanix.utils.UrlUtils;
import com.mx.tordanix.view.widget.GlideEngine;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的资料. Shows the worker's avatar, name, phone, real-name status and main trade from
 * worker/worker_msg and worker/real, and opens the screens that edit them: phone → PhoneActivity,
 * service area → ServiceActivity, verification → AuditActivity, trade and service info →
 * PerfectServiceInfoActivity. The avatar (sent to upload/index first) and the name are saved
 * with worker/w_index_edit. Data is reloaded on every return to this screen.
 */
public class DataActivity extends BaseActivity<DatailPresenter> implements IDatailContract.IView, View.OnClickListener {

    /**
     * Shows the profile name; tapping opens the rename dialog, which starts from this text.
     */
    @BindView(R.id.name)
    TextView name;
    /**
     * Filled from preferences, not from the profile reply; tapping opens PhoneActivity for a
     * result.
     */
    @BindView(R.id.dh_phone)
    TextView dh_Phone;
    /**
     * Avatar drawn by Glide with a circle crop; tapping starts the image picker.
     */
    @BindView(R.id.sdv)
    ImageView sdv;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    /**
     * Verification label set from is_real_name; a value outside 0 to 3 leaves the previous text.
     */
    @BindView(R.id.tv_crad)
    TextView tv_crad;
    @BindView(R.id.tv_order_type_arrow)
    TextView tv_order_type_arrow;
    /**
     * Trade name, or 未选择 while the profile has none.
     */
    @BindView(R.id.order_type)
    TextView order_type;
    /**
     * Visible only while no trade is set.
     */
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    /**
     * Tapping this row and tapping rl_perfect open the same screen.
     */
    @BindView(R.id.rl_order_type)
    RelativeLayout rl_order_type;
    @BindView(R.id.rl_auth)
    RelativeLayout rl_auth;
    @BindView(R.id.rl_perfect)
    RelativeLayout rl_perfect;

    /**
     * Found by id rather than bound, then wired to onClick like the bound views.
     */
    private ImageView back_finish;
    /**
     * Rebuilt empty on each onResume before being passed to Datail.
     */
    private HashMap<String, Object> hashMap;

    @Override
    protected DatailPresenter providePresenter() {
        return new DatailPresenter();
    }

    @Override
    protected int provideLayoutId() {
        // Paired with removeActivity in onDestroy.
        addActivity(this);
        return R.layout.activity_data;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Every listener is this activity's onClick, which dispatches by view id.
        super.initView(savedInstanceState);
        back_finish = findViewById(R.id.back_finish);
        back_finish.setOnClickListener(this);
        sdv.setOnClickListener(this);
        name.setOnClickListener(this);
        dh_Phone.setOnClickListener(this);
        tvQuyu.setOnClickListener(this);
        rl_auth.setOnClickListener(this);
        rl_order_type.setOnClickListener(this);
        rl_perfect.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 手机号取登录时保存的
        dh_Phone.setText(App.getAppContext().getSharedPreferences("user", MODE_PRIVATE).getString("phone", ""));
        // Runs on every resume, so coming back from PhoneActivity, ServiceActivity, AuditActivity
        // or PerfectServiceInfoActivity refreshes the profile; the map is sent empty.
        hashMap = new HashMap<>();
        mPresenter.Datail(hashMap);
        //实名认证状态
        RetrofitManager.getInstance().create().real(new HashMap<String, Object>())
                .compose(CommonSchedulers.io2main())
                .subscribe(new CommonObserver<RealBean>() {
                    @Override
                    public void onNext(RealBean bean) {
                        // A non-200 code or missing data leaves the label as it was.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            // The code maps 0 to 3 onto four labels; for example, 2 shows 认证未通过.
                            switch (bean.getData().getIs_real_name()) {
                                case 0:
                                    tv_crad.setText("未认证");
                                    break;
                                case 1:
                                    tv_crad.setText("认证中");
                                    break;
                                case 2:
                                    tv_crad.setText("认证未通过");
                                    break;
                                case 3:
                                    tv_crad.setText("已认证");
                                    break;
                            }
                        }
                    }

                    // Errors are dropped, and the label keeps whatever it showed.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.sdv:
                chooseAvatar();
                break;
            case R.id.name:
                editName();
                break;
            case R.id.dh_phone:
                // Request code 1; onActivityResult checks only the result code.
                startActivityForResult(new Intent(this, PhoneActivity.class), 1);
                break;
            case R.id.tv_quyu:
                startActivity(new Intent(this, ServiceActivity.class));
                break;
            case R.id.rl_auth:
                startActivity(new Intent(this, AuditActivity.class));
                break;
            // Both rows share one target.
            case R.id.rl_order_type:
            case R.id.rl_perfect:
                startActivity(new Intent(this, PerfectServiceInfoActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhoneActivity answers 2 with the new mobile; kept where onResume reads the phone
        if (resultCode == 2 && data != null) {
            // commit() writes synchronously, and onResume runs after this callback, so the new
            // number shows at once; a missing extra puts null, which SharedPreferences treats as
            // removal, so the field then shows empty.
            App.getAppContext().getSharedPreferences("user", MODE_PRIVATE).edit().putString("phone", data.getStringExtra("mobile")).commit();
        }
    }

    // 换头像：先上传图片，再把图片地址存进资料
    private void chooseAvatar() {
        // Single selection, so result.get(0) in onResult is the picked image; camera capture and
        // compression are offered too.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        LocalMedia media = result.get(0);
                        // Prefers the compressed copy when the library made one.
                        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        // The path may be a content Uri or a plain path, and uri2File handles
                        // both.
                        File file = UrlUtils.uri2File(Uri.parse(path), DataActivity.this);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                                RequestBody.create(MediaType.parse("image/*"), file));
                        // The tag "avatar" goes with the file; Driver_Activity calls the same
                        // upload with "driving".
                        RetrofitManager.getInstance().create().upload(part, "avatar")
                                .compose(CommonSchedulers.<UpLoadBean>io2main())
                                .subscribe(new CommonObserver<UpLoadBean>() {
                                    @Override
                                    public void onNext(UpLoadBean bean) {
                                        // data.url is read only on code 200; the address then goes
                                        // through save(), whose reload makes Glide show the stored
                                        // image.
                                        if (bean.getCode() == 200) {
                                            HashMap<String, String> map = new HashMap<>();
                                            map.put("w_avatar", bean.getData().getUrl());
                                            save(map);
                                        } else {
                                            // Any other code shows the server message; "" + turns
                                            // a null message into the text null.
                                            Toast.makeText(DataActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // An upload failure saves nothing, and the old avatar
                                        // stays.
                                        Toast.makeText(DataActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void editName() {
        // Starts from the current name, so the worker edits it rather than retyping it.
        final EditText input = new EditText(this);
        input.setText(name.getText());
        new AlertDialog.Builder(this)
                .setTitle("修改姓名")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, String> map = new HashMap<>();
                        // Trimmed before sending; the platform dialog closes itself after this
                        // listener.
                        map.put("w_username", input.getText().toString().trim());
                        save(map);
                    }
                })
                .show();
    }

    // 修改资料，成功后重新获取
    private void save(HashMap<String, String> map) {
        // Shared by the avatar and name edits; each sends only the one key it changes.
        RetrofitManager.getInstance().create().edit(map)
                .compose(CommonSchedulers.<UpLoadBean>io2main())
                .subscribe(new CommonObserver<UpLoadBean>() {
                    @Override
                    public void onNext(UpLoadBean bean) {
                        // The server message shows on success and failure alike.
                        Toast.makeText(DataActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getCode() == 200) {
                            // A fresh empty map is sent, and the reply in onDatailSuccess updates
                            // the name, avatar and trade.
                            mPresenter.Datail(new HashMap<String, Object>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors leave the screen as it was.
                        Toast.makeText(DataActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDatailSuccess(DatailBean bean) {
        // Non-200 replies change nothing on screen.
        if (bean.getCode() == 200) {
            DatailBean.DataBean data = bean.getData();
            // "" + shows a null name as the text null.
            name.setText("" + data.getW_username());
            // The circle crop keeps the avatar round whatever the uploaded image's shape.
            Glide.with(this).load(data.getW_avatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(sdv);
            // 还没有选择工种时提示去完善
            if (TextUtils.isEmpty(data.getType_worker_name())) {
                order_type.setText("未选择");
                tv_prompt.setVisibility(View.VISIBLE);
            } else {
                order_type.setText(data.getType_worker_name());
                tv_prompt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Load failures are ignored; the screen keeps its previous values.
     */
    @Override
    public void onDatailFailure(Throwable throwable) {
    }

    /**
     * This screen only calls Datail, so the label and trade callbacks of the contract stay empty.
     */
    @Override
    public void onLableSuccess(LableBean bean) {
    }

    @Override
    public void onLableFailure(Throwable throwable) {
    }

    @Override
    public void onlabel_saveSuccess(LableSaveBean bean) {
    }

    @Override
    public void onlabel_saveFailure(Throwable throwable) {
    }

    @Override
    public void onGetTypeWorkerSuccess(TypeWokerBean bean) {
    }

    @Override
    public void onGetTypeWorkerFailure(Throwable throwable) {
    }
}
