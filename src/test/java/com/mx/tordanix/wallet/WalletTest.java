/*
 * Robolectric tests of the wallet screens reached from the me tab. WalletActivity shows the
 * balance, WithdrawActivity checks an amount and sends a withdrawal, and WXEntryActivity receives
 * the WeChat binding result. DetailedActivity and WithdrawalDetailActivity list the money records.
 * Before each test the static last-tap time in ButtonUtils is cleared. wallet switches the Rx
 * main-thread scheduler so that replies wait on the main looper until settle or idle runs it,
 * which lets a second tap land before the first reply.
 */
package com.mx.tordanix.wallet;

import static com.mx.tordanix.wallet.MeTabTest.meTab;
import static com.mx.tordanix.wallet.MeTabTest.next;
import static com.mx.tordanix.wallet.MeTabTest.open;
import static com.mx.tordanix.wallet.MeTabTest.settle;
import static com.mx.tordanix.wallet.MeTabTest.tap;
import static com.mx.tordanix.wallet.MeTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mx.tordanix.BackendTest;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.DetailedActivity;
import com.mx.tordanix.view.activity.WalletActivity;
import com.mx.tordanix.view.activity.WithdrawActivity;
import com.mx.tordanix.view.activity.WithdrawalDetailActivity;
import com.mx.tordanix.view.widget.ButtonUtils;
import com.mx.tordanix.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.State;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Jobs 65-69: the wallet, withdrawing to WeChat, binding WeChat, and the money records. */
public class WalletTest extends BackendTest {

    /** ButtonUtils keeps the time of the last tap in a static field, which outlives a test. */
    @Before
    public void noEarlierTap() throws Exception {
        Field last = ButtonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // setLong with a null target works only because the field is static; zero makes any tap
        // now count as long after the last one.
        last.setLong(null, 0);
    }

    /**
     * 我的 → 我的钱包. From here on answers come on a later turn of the main looper, as on a device: the
     * wallet screens show their wait dialog, or set their list's visibility, after sending the request.
     */
    private static WalletActivity wallet(String phone) {
        // Trampoline runs main-thread Rx work at once, so the me tab's data is in place when meTab
        // returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        View me = meTab(phone);
        // This is set after meTab and before the wallet opens, so only the wallet screens see
        // delayed replies.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        return open(me, R.id.qb, WalletActivity.class);
    }

    private static WithdrawActivity withdraw(WalletActivity wallet) {
        click(wallet, R.id.btn_tx);
        return next(wallet, WithdrawActivity.class);
    }

    /**
     * getChildAt indexes laid-out rows, not adapter positions; the two agree only while the list
     * is unscrolled.
     */
    private static String row(RecyclerView list, int i, int id) {
        return text(list.getChildAt(i), id);
    }

    @Test
    public void theWalletShowsMyBalance() {
        assertEquals("268.50", text(wallet("13800001111"), R.id.number));
    }

    @Test
    public void aWithdrawalTappedTwiceTakesTheAmountFromTheBalanceOnce() {
        WalletActivity wallet = wallet("13800001111");
        WithdrawActivity withdraw = withdraw(wallet);
        // The withdraw screen shows the full 268.50 as available.
        assertEquals("268.50", text(withdraw, R.id.money));
        type(withdraw, R.id.edit_money, "100");
        View button = withdraw.findViewById(R.id.btn_tx);
        button.performClick();
        tap(button); // again, before the first tap's answer
        // Two seconds on the looper deliver the reply and run the posted second click.
        settle();

        assertEquals("提现申请已提交", toast());
        assertTrue(withdraw.isFinishing());
        State.Worker me = server.worker("13800001111");
        // 268.50 less 100 is 168.50; a second withdrawal would have left 68.50.
        assertEquals("168.50", me.w_money);
        assertEquals("100.00", me.flowing.get(me.flowing.size() - 1).money);
        // The wallet started the withdraw screen for a result. Handing it back as cancelled, with
        // no data, is still enough for the wallet to show the new balance once the looper settles.
        shadowOf(wallet).receiveResult(shadowOf(wallet).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("168.50", text(wallet, R.id.number));
    }

    @Test
    public void theWalletRefusesAZeroBalanceAndADoubleTap() {
        // 13800002222 has a zero balance, so the wallet itself refuses to open the withdraw
        // screen.
        click(wallet("13800002222"), R.id.btn_tx);
        assertEquals("余额为0不能提现", toast());

        WalletActivity wallet = wallet("13800001111");
        click(wallet, R.id.btn_tx);
        // The second of two back-to-back clicks is refused as a repeat, measured against the time
        // the first one stored.
        click(wallet, R.id.btn_tx);
        assertEquals("请勿重复点击", toast());
    }

    @Test
    public void theWithdrawScreenChecksTheAmount() {
        WithdrawActivity withdraw = withdraw(wallet("13800001111"));
        click(withdraw, R.id.btn_tx);
        assertEquals("请输入金额后再提现", toast());
        type(withdraw, R.id.edit_money, "300");
        // 300 is more than the 268.50 balance, so the button is disabled rather than showing a
        // toast.
        assertFalse(withdraw.findViewById(R.id.btn_tx).isEnabled());
        type(withdraw, R.id.edit_money, "0");
        click(withdraw, R.id.btn_tx);
        // Zero passes the empty check but is rejected as an invalid amount, and the balance stays
        // untouched.
        assertEquals("请输入正确的金额", toast());
        assertEquals("268.50", server.worker("13800001111").w_money);
    }

    @Test
    public void bindingWeChatLetsTheWithdrawalThrough() {
        // 13800004444 has not bound WeChat, so submitting 20 opens the binding dialog instead of
        // withdrawing.
        WithdrawActivity withdraw = withdraw(wallet("13800004444"));
        type(withdraw, R.id.edit_money, "20");
        click(withdraw, R.id.btn_tx);
        ShadowDialog.getLatestDialog().findViewById(R.id.Wechat).performClick();
        Intent toWeChat = shadowOf(withdraw).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The intent targets WeChat's package and asks for the snsapi_userinfo scope, which is
        // read from the SDK's request extra.
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));

        // With no WeChat installed, its reply is played by building the app's WXEntryActivity and
        // calling onResp directly; in the SDK, errCode 0 means success.
        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp authorised = new SendAuth.Resp();
        authorised.errCode = 0;
        authorised.code = "wx-auth-code";
        callback.onResp(authorised);
        // idle lets the bind request's reply arrive before the toast is read.
        idle();
        assertEquals("绑定成功", toast());
        assertTrue(callback.isFinishing());

        // The amount typed before binding is still in the field, so the same 20 is withdrawn,
        // leaving 100.00.
        click(withdraw, R.id.btn_tx);
        assertEquals("提现申请已提交", toast());
        assertEquals("100.00", server.worker("13800004444").w_money);
    }

    @Test
    public void aRefusedAuthorisationBindsNothing() {
        logIn("13800004444");
        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = SendAuth.Resp.ErrCode.ERR_AUTH_DENIED;
        // ERR_AUTH_DENIED is the SDK's code for a refused authorisation; the callback still
        // finishes and the worker stays unbound.
        callback.onResp(refused);
        assertTrue(callback.isFinishing());
        assertFalse(server.worker("13800004444").wechat_bound);
    }

    @Test
    public void theRecordsShowRedPacketsAndBills() {
        WalletActivity wallet = wallet("13800001111");
        click(wallet, R.id.details);
        DetailedActivity records = next(wallet, DetailedActivity.class);
        RecyclerView list = records.findViewById(R.id.Recycler_item);
        // The first tab lists red packets: one row, of +5.00.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("+5.00", row(list, 0, R.id.tv_money));
        ((TabLayout) records.findViewById(R.id.tab)).getTabAt(1).select();
        // Selecting the bills tab refills the same RecyclerView, which then holds two rows, the
        // second of -60.00.
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("-60.00", row(list, 1, R.id.tv_money));
    }

    @Test
    public void theWithdrawalRecordsAreListed() {
        WalletActivity wallet = wallet("13800001111");
        click(wallet, R.id.details);
        DetailedActivity records = next(wallet, DetailedActivity.class);
        // The withdrawal link on the records screen opens the withdrawal list, which holds one
        // withdrawal of 100.00 to WeChat.
        click(records, R.id.tv_withdrawal);
        WithdrawalDetailActivity withdrawals = next(records, WithdrawalDetailActivity.class);
        RecyclerView list = withdrawals.findViewById(R.id.Recycler_item);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("提现到微信", row(list, 0, R.id.tv_title));
        assertEquals("-100.00", row(list, 0, R.id.tv_money));
    }
}
