/*
 * Handles WeChat SDK callbacks: onCreate and onNewIntent pass each delivered intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp. A successful SendAuth response sends its
 * code to wechat_bind, and the screen closes after a toast with the result. Any other response
 * closes the screen at once.
 */
package com.mx.tordanix.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.mx.tordanix.model.bean.WechatBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 微信回调. An authorised SendAuth (WithdrawActivity's WeChat row) binds WeChat to the worker
 * through worker/wechat_bind with the auth code; share results just close this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newest delivery rather than the intent that first
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Both checks are needed. A SendAuth that the user cancelled or denied goes to the else
        // branch and binds nothing, and so does any response that is not an auth response.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("code", ((SendAuth.Resp) resp).code);
            RetrofitManager.getInstance().create().wechat_bind(hashMap)
                    .compose(CommonSchedulers.io2main())
                    .subscribe(new CommonObserver<WechatBean>() {
                        @Override
                        public void onNext(WechatBean bean) {
                            Toast.makeText(WXEntryActivity.this, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                            // finish waits for the request, so the activity stays open while the
                            // bind is pending and closes on either outcome.
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(WXEntryActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }
}
