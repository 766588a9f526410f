/*
 * Shows an invite QR code for one of two invite kinds and lets the user send or save a capture of
 * the screen area around it. initView reads the integer "type" extra, picks the header icon and
 * creates the WeChat API handle. initData then uses that same type to request the invite payload
 * and draws it as a QR bitmap into iv, so it relies on initView having stored type first. onClick
 * captures the Lin_jietu layout as a bitmap and either sends it to a WeChat chat or passes it to
 * BitmapUtils for saving, choosing the save call by Android version.
 */
package com.mx.tordanix.view.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.model.bean.InviteBean;
import com.mx.tordanix.utils.BitmapUtils;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.mx.tordanix.utils.TimeUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class ShareActivity extends BaseActivity implements View.OnClickListener {


    private ImageView icon;
    private TextView finish;
    //发送给朋友
    private LinearLayout Wechat;
    //保存到相册
    private LinearLayout Download;
    private LinearLayout Lin_jietu;
    private ImageView iv;
    private IWXAPI api;
    /**
     * Edge length in pixels of the square preview image sent with each shared picture.
     */
    private static final int THUMB_SIZE = 150;
    private HashMap<String, Object> hashMap;
    private ImageView back_finish;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds the latest QR bitmap from a successful invite response and stays null until one
     * arrives.
     */
    private Bitmap mBitmap;
    /**
     * Request code that onRequestPermissionsResult matches to pick out this activity's permission
     * results.
     */
    private static int REQUEST_PERMISSION_CODE = 0x00000001;
    /**
     * Invite kind from the intent extras: 1 and 2 select both the icon and the request, and any
     * other value leaves the layout's default icon and sends no request.
     */
    private int type = 0;
    /**
     * Absolute path of the external storage root, computed once when the class is loaded.
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH;


    @Override
    protected int provideLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        iv = findViewById(R.id.iv);
        Wechat = findViewById(R.id.WeChat);
        Download = findViewById(R.id.Download);
        Lin_jietu = findViewById(R.id.Lin_jietu);
        icon = findViewById(R.id.icon);
        finish = findViewById(R.id.finish);
        back_finish = findViewById(R.id.back_finish);
        Bundle extras = getIntent().getExtras();
        // The cast unboxes an Integer extra, so an extra stored as another type throws
        // ClassCastException here.
        type = (int) extras.get("type");
        switch (type) {
            case 1:
                icon.setImageResource(R.mipmap.ic_launcherqy);
                break;
            case 2:
                icon.setImageResource(R.mipmap.ic_launcher);
                break;
        }
        // Creates the handle that sharePicture uses to send requests; the false argument turns off
        // the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        Wechat.setOnClickListener(this);
        Download.setOnClickListener(this);
        finish.setOnClickListener(this);
        back_finish.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // A new map on each initData call, carrying the single "type" field that the invite
        // endpoint receives.
        hashMap = new HashMap<>();
        //1 邀请企业用户  2 邀请个人用户
        switch (type) {
            // With type 0 no request is made, so iv keeps its layout image and mBitmap stays null.
            case 0:
                break;
            case 1:
                hashMap.put("type", type);
                // Code 200 with empty data only shows a retry toast and keeps any earlier image.
                // Other codes show the server message. A network failure shows the retry toast.
                RetrofitManager.getInstance().create().invite(hashMap).compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<InviteBean>() {
                    @Override
                    public void onNext(InviteBean inviteBean) {
                        if (inviteBean.getCode() == 200) {
                            String data = inviteBean.getData();
                            if (TextUtils.isEmpty(data)) {
                                Toast.makeText(ShareActivity.this, "请稍后在查看二维码!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Encodes the response string as a 400 by 400 pixel QR image, and the
                            // null argument means no logo is drawn in the centre.
                            mBitmap = CodeUtils.createImage(data, 400, 400, null);
                            iv.setImageBitmap(mBitmap);
                        } else {
                            Toast.makeText(ShareActivity.this, inviteBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ShareActivity.this, "请稍后在查看二维码!", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            // Same request and handling as type 1; only the type value placed in the map differs.
            case 2:
                hashMap.put("type", type);
                RetrofitManager.getInstance().create().invite(hashMap).compose(CommonSchedulers.io2main()).subscribe(new CommonObserver<InviteBean>() {
                    @Override
                    public void onNext(InviteBean inviteBean) {
                        if (inviteBean.getCode() == 200) {
                            String data = inviteBean.getData();
                            if (TextUtils.isEmpty(data)) {
                                Toast.makeText(ShareActivity.this, "请稍后在查看二维码!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            mBitmap = CodeUtils.createImage(data, 400, 400, null);
                            iv.setImageBitmap(mBitmap);
                        } else {
                            Toast.makeText(ShareActivity.this, inviteBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ShareActivity.this, "请稍后在查看二维码!", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }


    @Override
    protected BasePresenter providePresenter() {
        return null;
    }


    /**
     * @param bitmap  待分享的图片
     * @param scence  WXSceneSession是分享到好友会话
     *                WXSceneTimeline是分享到朋友圈
     */
    private void sharePicture(Bitmap bitmap, int scence) {
        // The image object carries the full-size bitmap, while thumbData below carries a separate
        // scaled preview.
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // Scales to a 150 by 150 square whatever the source aspect ratio, with filtering on; for
        // example, a 1080 by 1920 capture is squeezed to 150 by 150.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = bmpToByteArray(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives the request a tag made of the prefix imgshareappdata followed directly by the
        // current epoch milliseconds.
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = scence;
        api.sendReq(req);
    }

    /**
     * 把图片转为字节数组。
     */
    public static byte[] bmpToByteArray(Bitmap bitmap) {
        // Compresses the whole bitmap to PNG; because PNG is lossless, Android ignores the quality
        // value of 100.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        return os.toByteArray();
    }

    private String buildTransaction(String type) {
        // A null prefix yields only the millisecond timestamp; otherwise the prefix and the
        // timestamp are joined with no separator.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * The annotation only tells lint that the method needs API 30; it does not stop the method
     * from running on older devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.WeChat:
                // Captures the whole Lin_jietu layout rather than just the QR image. WXSceneSession
                // sends it to a chat session.
                sharePicture(createBitmap(Lin_jietu), SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.Download:
                // isAndroidQ is set when the activity object is created, and the value does not
                // change afterwards. Q and above save through saveImageToGallery. Older versions
                // use saveToLocal, whose IOException shows the failure toast.
                if (isAndroidQ) {
                    // Passes a fresh capture and a callback, and the success toast appears only
                    // when BitmapUtils calls ck.
                    BitmapUtils.saveImageToGallery(this, createBitmap(Lin_jietu), new BitmapUtils.onck() {
                        @Override
                        public void ck() {
                            Toast.makeText(ShareActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Bitmap bitmap = createBitmap(Lin_jietu);
                    try {
                        // The success toast depends on saveToLocal calling ck; only an IOException
                        // reaches the catch block below.
                        BitmapUtils.saveToLocal(bitmap, ShareActivity.this, new BitmapUtils.onck() {
                            @Override
                            public void ck() {
                                Toast.makeText(ShareActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (IOException e) {
                        Toast.makeText(ShareActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }

                break;
            // The text button and the back icon both close the activity in the same way.
            case R.id.finish:
                finish();
                break;
            case R.id.back_finish:
                finish();
                break;
        }
    }

    //Android Q版本以上
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;


    /**
     * 截图
     */
    private Bitmap createBitmap(View v) {
        //生成view的绘制缓存
        v.buildDrawingCache();
        //获取上面view的截图
        // The bitmap comes from the view's drawing cache, so it shows the view as it was last
        // drawn.
        return v.getDrawingCache();
    }

    //回调方法：其中requestCode为申请权限时的传递参数，permissions为系统弹出权限申请的列表，authorizationStatus为用户对每个权限的授权情况
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] authorizationStatus) {
        // For this activity's request code, the method only logs each permission with its grant
        // result; no other code in this class responds to the outcome.
        super.onRequestPermissionsResult(requestCode, permissions, authorizationStatus);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            for (int i = 0; i < permissions.length; i++) {
                Log.i("MainActivity", "申请的权限为：" + permissions[i] + ",申请结果：" + authorizationStatus[i]);
            }
        }
    }

    /**
     * Request code for the document-creation result that is started below.
     */
    private static final int REQUEST_CODE_ANDROID_11_OR_HIGHER_FILE_SELECT_FOR_OUTPUT = 5;
    private static final String POSTFIX = ".xlsx";
    //调用系统文件管理器选择文件
    private void android11OrHigherFileSelect() {
        // ACTION_CREATE_DOCUMENT lets the user choose where a new file is created, and
        // CATEGORY_OPENABLE limits the choice to locations whose result can be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/xlsx");
        // The suggested name is a fixed prefix, then the formatted current time, then .xlsx; with
        // TIME_FORMAT it therefore contains a space and colons.
        intent.putExtra(Intent.EXTRA_TITLE, "新文件" + TimeUtils.getStrTime(TIME_FORMAT) + ".xlsx");
        startActivityForResult(intent, REQUEST_CODE_ANDROID_11_OR_HIGHER_FILE_SELECT_FOR_OUTPUT);

    }

    /**
     * Pattern passed to TimeUtils.getStrTime to build the suggested file name.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

}
