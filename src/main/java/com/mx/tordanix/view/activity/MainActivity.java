/*
 * A share test screen. A tap on btn requests an invite link through RetrofitManager, and
 * CommonSchedulers.io2main switches the result to the main thread. On a code-200 reply the link is
 * wrapped in a web-page message with a title, a description and a launcher-icon thumbnail, then
 * sent through IWXAPI. The api is created once in onCreate and reused for every send, and
 * mTargetScene chooses the scene the message goes to.
 */
package com.mx.tordanix.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mx.tordanix.R;
import com.mx.tordanix.model.bean.InviteBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.mx.tordanix.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btn;

    private IWXAPI api;
    private HashMap<String, Object> hashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        btn = findViewById(R.id.btn);

        // The api is created once for this activity; the false flag turns off the SDK's signature
        // check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        btn.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn:
                // A new empty map is made on each tap, so the invite call sends no parameters.
                hashMap = new HashMap<>();
                RetrofitManager.getInstance().create().invite(hashMap) .compose(CommonSchedulers.<InviteBean>io2main())
                        .subscribe(new CommonObserver<InviteBean>() {
                            @Override
                            public void onNext(InviteBean inviteBean) {
                                // Only code 200 leads to a share. Other codes end silently.
                                if (inviteBean.getCode() == 200){
                                    // The data field is the link itself and goes straight into
                                    // webpageUrl.
                                    String inviteUrl = inviteBean.getData();
                                    WXWebpageObject webpage = new WXWebpageObject();
                                    webpage.webpageUrl =inviteUrl;
                                    WXMediaMessage msg = new WXMediaMessage(webpage);
                                    msg.title = "小明测试分享 ";
                                    msg.description = "小明分享的网页";
                                    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                    // thumbData holds the icon as a byte array, because the
                                    // message carries bytes and not a Bitmap.
                                    msg.thumbData = Util.bmpToByteArray(thumb, true);

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    // The transaction tag is "webpage" followed by the current
                                    // millis, for example millis 5000 gives "webpage5000", so a
                                    // reply can be matched to this request.
                                    req.transaction = buildTransaction("webpage");
                                    req.message = msg;
                                    req.scene =mTargetScene ;
                                    api.sendReq(req);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(MainActivity.this, "请求错误，请稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        });


                break;
            default:
                break;
        }
    }
    /**
     * Although declared after the methods, it is set when the instance is created, so it holds
     * WXSceneSession before any click; changing it changes where shares go.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;

    private String buildTransaction(final String type) {
        // A null type gives only the millis string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
