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
import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.utils.HttpUtils;
import com.mx.tordanix.utils.UrlUtils;
import com.mx.tordanix.view.widget.GlideEngine;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * 驾驶证认证. Opened from QIta_Activity while the licence is not verified. The worker picks the
 * front (zm) and back (fm) photos and one licence class (A1 to C3); btn_bc uploads both photos with
 * the class to worker/prove_save in one multipart request.
 */
public class Driver_Activity extends BaseActivity {

    @BindView(R.id.zm)
    ImageView zm;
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

    // 驾驶证正面、反面
    private File zmFile;
    private File fmFile;
    // 准驾车型，例如 "C1"
    private String drivingType = "";

    @Override
    protected int provideLayoutId() {
        addActivity(this);
        return R.layout.activity_driver;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity(this);
    }

    @OnClick({R.id.zm, R.id.fm, R.id.btn_bc, R.id.back_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zm:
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
        RadioButton[] buttons = new RadioButton[]{A1, A2, A3, B1, C1, C2, C3};
        for (RadioButton button : buttons) {
            button.setChecked(button == view);
        }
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
                        LocalMedia media = result.get(0);
                        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                        File file = UrlUtils.uri2File(Uri.parse(path), Driver_Activity.this);
                        if (front) {
                            zmFile = file;
                            Glide.with(Driver_Activity.this).load(file).into(zm);
                        } else {
                            fmFile = file;
                            Glide.with(Driver_Activity.this).load(file).into(fm);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void save() {
        if (zmFile == null || fmFile == null) {
            Toast.makeText(this, "请上传驾驶证正反面照片", Toast.LENGTH_SHORT).show();
            return;
        }
        if ("".equals(drivingType)) {
            Toast.makeText(this, "请选择准驾车型", Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("driving_type", drivingType);
        List<File> fileList = new ArrayList<>();
        fileList.add(zmFile);
        fileList.add(fmFile);
        List<String> nameList = new ArrayList<>();
        nameList.add("zm");
        nameList.add("fm");
        HttpUtils.okHttpUploadImage("api/v1/worker/prove_save", hashMap, fileList,
                MediaType.parse("image/*"), nameList, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Toast.makeText(Driver_Activity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            JSONObject object = new JSONObject(response.body().string());
                            if (object.getInt("code") == 200) {
                                Toast.makeText(Driver_Activity.this, "提交成功，请等待审核", Toast.LENGTH_SHORT).show();
                                // QIta_Activity reloads its status on result code 200.
                                setResult(200, new Intent());
                                finish();
                            } else {
                                Toast.makeText(Driver_Activity.this, object.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(Driver_Activity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
