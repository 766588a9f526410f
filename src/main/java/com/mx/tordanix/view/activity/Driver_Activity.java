/*
 * Gathers a driving licence for review. Each picked photo is previewed at once and uploaded with
 * the tag driving, and its returned address is kept in zmUrl or fmUrl by side. save() refuses to
 * submit until both addresses and a class are present, then hands driving_type, zm and fm to
 * ProvePresenter. onproveSuccess closes the screen with result 200 when the reply code is 200.
 */
package com.mx.tordanix.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.contract.IproveContract;
import com.mx.tordanix.model.bean.UpLoadBean;
import com.mx.tordanix.presenter.ProvePresenter;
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
 * 驾驶证认证. Opened from QIta_Activity while the licence is not verified. The worker picks the
 * front (zm) and back (fm) photos, each sent to upload/index as it is picked, and one licence class
 * (A1 to C3); btn_bc saves the class and both photo addresses through ProvePresenter (prove_save).
 */
public class Driver_Activity extends BaseActivity<ProvePresenter> implements IproveContract.IView {

    /**
     * Front photo: tapping picks it, and the preview is drawn here.
     */
    @BindView(R.id.zm)
    ImageView zm;
    /**
     * Back photo, handled like the front with front set to false.
     */
    @BindView(R.id.fm)
    ImageView fm;
    @BindView(R.id.a)
    LinearLayout a;
    @BindView(R.id.btn_bc)
    Button btnBc;
    @BindView(R.id.A1)
    RadioButton A1;
    @BindView(R.id.A2)
    RadioButton A2;
    @BindView(R.id.A3)
    RadioButton A3;
    @BindView(R.id.B1)
    RadioButton B1;
    @BindView(R.id.C1)
    RadioButton C1;
    @BindView(R.id.C2)
    RadioButton C2;
    @BindView(R.id.C3)
    RadioButton C3;
    @BindView(R.id.back_finish)
    ImageView backFinish;

    // 驾驶证正面、反面上传后的地址
    private String zmUrl;
    /**
     * Null until the back photo's upload succeeds; save() checks it.
     */
    private String fmUrl;
    // 准驾车型，例如 "C1"
    private String drivingType = "";

    @Override
    protected int provideLayoutId() {
        // Paired with removeActivity in onDestroy.
        addActivity(this);
        return R.layout.activity_driver;
    }

    @Override
    protected ProvePresenter providePresenter() {
        return new ProvePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    /**
     * These four ids come here; the class buttons go to onClicked instead.
     */
    @OnClick({R.id.zm, R.id.fm, R.id.btn_bc, R.id.back_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zm:
                // true marks the front side for both the preview target and the stored address.
                choosePhoto(true);
                break;
            case R.id.fm:
                choosePhoto(false);
                break;
            case R.id.btn_bc:
                save();
                break;
            case R.id.back_finish:
                finish();
                break;
        }
    }

    /**
     * The classes sit in several rows, so checking one unchecks the others here.
     */
    @OnClick({R.id.A1, R.id.A2, R.id.A3, R.id.B1, R.id.C1, R.id.C2, R.id.C3})
    public void onClicked(View view) {
        // Covers every class button; tapping C1, for example, leaves only C1 checked.
        RadioButton[] buttons = new RadioButton[]{A1, A2, A3, B1, C1, C2, C3};
        for (RadioButton button : buttons) {
            button.setChecked(button == view);
        }
        // Taken from the button label, so changing a label changes the value sent as driving_type.
        drivingType = ((RadioButton) view).getText().toString();
    }

    private void choosePhoto(final boolean front) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Single selection, so the first item is the picked photo.
                        LocalMedia media = result.get(0);
                        // Prefers the compressed copy when the library made one.
                        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        File file = UrlUtils.uri2File(Uri.parse(path), Driver_Activity.this);
                        // The preview shows before the upload finishes, so a visible photo does
                        // not mean its address is stored yet.
                        Glide.with(Driver_Activity.this).load(file).into(front ? zm : fm);
                        upload(file, front);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    // 选好的照片先上传，记下返回的地址
    private void upload(File file, final boolean front) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        // Same upload call as the avatar in DataActivity, tagged driving.
        RetrofitManager.getInstance().create().upload(part, "driving")
                .compose(CommonSchedulers.<UpLoadBean>io2main())
                .subscribe(new CommonObserver<UpLoadBean>() {
                    @Override
                    public void onNext(UpLoadBean bean) {
                        // Any code other than 200 shows the server message and leaves that side's
                        // address unchanged.
                        if (bean.getCode() != 200) {
                            Toast.makeText(Driver_Activity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                        } else if (front) {
                            // Only a successful upload sets the address that save() waits for.
                            zmUrl = bean.getData().getUrl();
                        } else {
                            fmUrl = bean.getData().getUrl();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an upload error the address keeps its earlier value, so save() may
                        // still refuse.
                        Toast.makeText(Driver_Activity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void save() {
        // Both sides must have uploaded; a finished front with the back still pending is refused.
        if (zmUrl == null || fmUrl == null) {
            Toast.makeText(this, "请上传驾驶证正反面照片", Toast.LENGTH_SHORT).show();
            return;
        }
        // Empty until a class button is tapped.
        if ("".equals(drivingType)) {
            Toast.makeText(this, "请选择准驾车型", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("driving_type", drivingType);
        hashMap.put("zm", zmUrl);
        hashMap.put("fm", fmUrl);
        // The presenter's reply arrives in onproveSuccess or onproveFailure.
        mPresenter.prove(hashMap);
    }

    @Override
    public void onproveSuccess(UpLoadBean bean) {
        // Only code 200 closes the screen; otherwise the server message shows and the worker can
        // submit again.
        if (bean.getCode() == 200) {
            Toast.makeText(this, "提交成功，请等待审核", Toast.LENGTH_SHORT).show();
            // QIta_Activity reloads its status on result code 200.
            setResult(200, new Intent());
            // Finishing right after setResult delivers 200 to the opener.
            finish();
        } else {
            Toast.makeText(this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onproveFailure(Throwable e) {
        // The photos and class stay, so the worker can press save again.
        Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
    }
}
