/*
 * Covers the reward campaign reached from Home's learn tab: its rules, the worker and merchant
 * invite posters and their QR addresses, the campaign's stock, sending the poster to a WeChat
 * chat, saving it to the album, and the complete-an-order shortcut back to Home. campaign() and
 * invite() chain learnTab, a tap and opened, so each share screen carries the type extra set by
 * the button tapped. The poster's QR code is decoded with ZXing to compare its address. WeChat
 * traffic is checked through a proxy swapped into ShareActivity's api field, or through the intent
 * the link share starts.
 */
package com.mx.tordanix.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.Home_Activity;
import com.mx.tordanix.view.activity.MainActivity;
import com.mx.tordanix.view.activity.RuleActivity;
import com.mx.tordanix.view.activity.RulesActivity;
import com.mx.tordanix.view.activity.ShareActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 24-29: the reward campaign and its rules (RuleActivity, RulesActivity), invites and the poster (ShareActivity), WeChat link share (MainActivity). */
public class RewardCampaignTest extends LearnTest {

    private RuleActivity campaign() {
        Home_Activity home = learnTab("13800001111");
        click(home, R.id.RedEnvelope);
        return opened(home, RuleActivity.class);
    }

    private ShareActivity invite(int button) {
        RuleActivity campaign = campaign();
        click(campaign, button);
        return opened(campaign, ShareActivity.class);
    }

    /** The address the poster's QR code carries. */
    private static String qr(ShareActivity share) throws Exception {
        // Copies the ARGB pixels of the iv bitmap row by row, with the width as stride, into one
        // array for ZXing.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells the reader the image holds only the code, so it does not search for
        // the code inside a larger picture.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(),
                qr.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void theRulesAreShown() {
        RuleActivity campaign = campaign();
        click(campaign, R.id.guize);
        RulesActivity rules = opened(campaign, RulesActivity.class);
        assertTrue(texts(rules, R.id.sf_name).get(0).startsWith("已注册师傅推荐新师傅完成以下任务和条件即可获得1个20元现金红包"));
        click(rules, R.id.back_finish);
        assertTrue(rules.isFinishing());
    }

    @Test
    public void invitingAWorkerShowsTheWorkersInviteCode() throws Exception {
        ShareActivity share = invite(R.id.Btn_yq_sf);
        // The worker button passes type 2, and the merchant button type 1.
        assertEquals(2, share.getIntent().getIntExtra("type", 0));
        // The QR code carries the server's worker invite path with the logged-in worker's code
        // W0001.
        assertEquals(server.baseUrl() + "invite/worker?code=W0001", qr(share));
    }

    @Test
    public void invitingAMerchantShowsTheMerchantInviteCode() throws Exception {
        // Stock is added first; without it the merchant invite is refused, as the next test shows.
        server.rewardStock(2, 10);
        ShareActivity share = invite(R.id.Btn_yq_sj);
        assertEquals(1, share.getIntent().getIntExtra("type", 0));
        assertEquals(server.baseUrl() + "invite/merchant?code=W0001", qr(share));
    }

    @Test
    public void aCampaignWithoutStockShowsTheServersMessage() {
        RuleActivity campaign = campaign();
        click(campaign, R.id.Btn_yq_sj);
        assertEquals("本期奖励已发放完毕，敬请期待下期活动", toast());
        // When the server refuses, no screen may start.
        assertNull(shadowOf(campaign).getNextStartedActivity());
    }

    @Test
    public void thePosterIsSentToAWeChatChat() {
        ShareActivity share = invite(R.id.Btn_yq_sf);
        // Records what reaches the WeChat SDK. The SDK still gets it, and refuses it here: this host's PNG
        // encoder leaves pixels uncompressed, which puts the 150x150 thumbnail over WeChat's 64 KB limit.
        List<BaseReq> sent = new ArrayList<>();
        // The original api is kept and every call is forwarded to it through a dynamic proxy, so
        // recording sendReq changes nothing the screen sees.
        IWXAPI sdk = ReflectionHelpers.getField(share, "api");
        ReflectionHelpers.setField(share, "api", Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    return method.invoke(sdk, args);
                }));
        click(share, R.id.WeChat);

        // The first recorded request must target a chat session and carry non-empty image bytes
        // and thumbnail bytes.
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
        assertTrue(req.message.thumbData.length > 0);
    }

    @Test
    public void thePosterIsSavedToTheAlbum() {
        ShareActivity share = invite(R.id.Btn_yq_sf);
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        // registerOutputStream routes writes to that image URI into album, so its size shows
        // whether the poster was written.
        shadowOf(share.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), album);
        click(share, R.id.Download);

        assertEquals("保存成功", toast());
        assertTrue(album.size() > 0);
        // The saved name must be winetalk_, then eight digits, a dash, six digits and .png.
        assertTrue(shadowOf(share.getContentResolver()).getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("winetalk_\\d{8}-\\d{6}\\.png"));
    }

    @Test
    public void savingFailsVisiblyOnAnOlderPhone() {
        logIn("13800001111");
        // The screen picks its way of saving when built: on Android 9 into /sdcard/DCIM/Camera, which this host lacks.
        ActivityController<ShareActivity> built;
        // SDK_INT is lowered to P only while the controller is created, and it is restored in
        // finally even if building throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            built = Robolectric.buildActivity(ShareActivity.class, new Intent(app(), ShareActivity.class).putExtra("type", 2));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        // setup runs at the restored level, but the saving path was chosen at build time, so
        // saving fails with a toast.
        ShareActivity share = built.setup().get();
        click(share, R.id.Download);
        assertEquals("保存失败", toast());
    }

    @Test
    public void completingAnOrderTurnsHomeToTheOrdersTab() {
        Home_Activity home = learnTab("13800001111");
        click(home, R.id.RedEnvelope);
        RuleActivity campaign = opened(home, RuleActivity.class);
        // The finish button closes the campaign and moves Home's pager and tab to index 1.
        click(campaign, R.id.Btn_yq_wc);

        assertTrue(campaign.isFinishing());
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(1, ((TabLayout) home.findViewById(R.id.tab)).getSelectedTabPosition());
    }

    @Test
    public void theInviteLinkIsSharedToWeChatAsAWebpage() {
        logIn("13800001111");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btn);
        Intent wechat = shadowOf(main).getNextStartedActivity();
        // The share leaves as an explicit intent to WeChat's package, with the webpage URL, the
        // title and the scene in the extras. The title keeps its trailing space.
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        assertEquals(server.baseUrl() + "invite/worker?code=W0001", wechat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("小明测试分享 ", wechat.getStringExtra("_wxobject_title"));
        assertEquals(SendMessageToWX.Req.WXSceneSession, wechat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }
}
