/*
 * Runs the order square as a logged-in worker. The app is launched, the home screen it starts is
 * built, and the square fragment is found inside it; taps, searches and scrolls then go to that
 * fragment's list. The screens they start are read from the application's queue of started
 * activities. The test server holds five open orders by default, with 1001 at row 0, 1003 at row 2
 * and 1009 at row 4, and workers in different states, so each test picks the phone number its case
 * needs. The built home controller is kept in a field and torn down after each test.
 */
package com.mx.tordanix.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.BackendTest;
import com.mx.tordanix.R;
import com.mx.tordanix.adepter.NearbysAdapter;
import com.mx.tordanix.model.bean.NearbyBeanS;
import com.mx.tordanix.view.activity.CodeLogin_Activity;
import com.mx.tordanix.view.activity.ContractorWaitingOrdersDetailsActivity;
import com.mx.tordanix.view.activity.LaunchActivity;
import com.mx.tordanix.view.activity.PerfectServiceInfoActivity;
import com.mx.tordanix.view.activity.SomeWorkersDatasActivity;
import com.mx.tordanix.view.activity.SomeWorkersWaitingOrdersDetailsActivity;
import com.mx.tordanix.view.fragment.Nearby_Fragment;
import com.mx.tordanix.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 30-37: the order square (Home's 订单 tab → 订单广场), its orders' details, taking and applying. */
public class OrderSquareTest extends BackendTest {
    /**
     * The worker used where a take or an application should succeed. The other numbers stand for a
     * worker with no service area (4444), low credit (3333) or no real-name verification (2222).
     */
    private static final String MAIN = "13800001111";
    /**
     * Set by openSquare and read by closeHome; it stays null in tests that build detail screens
     * directly.
     */
    private ActivityController<?> home;
    /**
     * Root view of the square fragment, searched for the list, the search field and the
     * empty-state view.
     */
    private View square;

    @After
    public void closeHome() {
        // Pausing, stopping and destroying the home screen ends its lifecycle before the next
        // test; tests that never opened the square skip this.
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    @Test
    public void theSquareListsOpenOrdersAPageAtATime() {
        // Twenty published orders on top of the default five make 25. The first page holds 20, and
        // showing row 19 brings in the last five, the final one being order 1009.
        server.publishOrders(20);
        openSquare(MAIN);
        assertEquals(20, rows());

        showRow(19);
        assertEquals(25, rows());
        assertEquals(1009, rowOrder(24).getId());
    }

    @Test
    public void aLostLoginSendsTheUserBackToLogIn() {
        openSquare(MAIN);
        // The token is spoiled after the square has loaded, so the search is the first request to
        // meet it; the square then starts the login screen and finishes home.
        app().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        search("油漆");

        assertEquals(CodeLogin_Activity.class.getName(), next().getComponent().getClassName());
        assertEquals("请重新登陆", toast());
        assertTrue(home.get().isFinishing());
    }

    @Test
    public void searchingShowsTheMatchingOrdersAndClearingShowsAllAgain() {
        openSquare(MAIN);
        assertEquals(5, rows());
        // Only order 1009 matches 油漆. Clearing the field brings back all five without any search
        // action.
        search("油漆");
        assertEquals(1, rows());
        assertEquals(1009, rowOrder(0).getId());

        ((TextView) square.findViewById(R.id.edit_search)).setText("");
        idle();
        assertEquals(5, rows());
    }

    @Test
    public void aSearchOverMoreThanOnePageLoadsMatchingOrdersOnly() {
        server.publishOrders(20);
        openSquare(MAIN);
        // Twenty-one orders match 天河: 20 come on the first page and the 21st after scrolling to
        // row 19, so the second page keeps the keyword.
        search("天河");
        assertEquals(20, rows());

        showRow(19);
        assertEquals(21, rows());
        assertTrue(rowOrder(20).getO_address().contains("天河"));
    }

    @Test
    public void aBlankSearchIsIgnoredAndOneWithoutMatchesShowsNoOrders() {
        openSquare(MAIN);
        // A keyword of only spaces changes nothing. A keyword with no match swaps the list for the
        // empty view.
        search("   ");
        assertEquals(5, rows());

        search("地下车库");
        assertEquals(View.VISIBLE, square.findViewById(R.id.defaul).getVisibility());
        assertEquals(View.GONE, square.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void anOrderOpensTheDetailsForItsTypeAndAQuickSecondTapIsRefused() throws Exception {
        openSquare(MAIN);
        // Row 0 (1001) opens the contractor details. The plain click on row 2 lands within 1.5 s
        // of that tap, so it is refused and starts nothing; only tap(2), which waits first, opens
        // the point-worker details for 1003.
        tap(0);
        Intent contractor = next();
        assertEquals(ContractorWaitingOrdersDetailsActivity.class.getName(), contractor.getComponent().getClassName());
        assertEquals("1001", contractor.getStringExtra("orderId"));

        showRow(2);
        list().findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("请勿重复点击", toast());
        // next() removes the intent it returns, so null here means nothing was started since the
        // contractor details.
        assertNull(next());

        tap(2);
        Intent pointWorker = next();
        assertEquals(SomeWorkersWaitingOrdersDetailsActivity.class.getName(), pointWorker.getComponent().getClassName());
        assertEquals("1003", pointWorker.getStringExtra("orderId"));
    }

    @Test
    public void aFullOrderOpensNothingAndAnAppliedPointWorkerOrderOpensItsProgress() throws Exception {
        openSquare(MAIN);
        // Row 3 is a full order and starts nothing. Row 4 is a point-worker order this worker has
        // already applied to, and it opens its progress screen.
        tap(3);
        assertNull(next());

        tap(4);
        Intent applied = next();
        assertEquals(SomeWorkersDatasActivity.class.getName(), applied.getComponent().getClassName());
        assertEquals("1009", applied.getStringExtra("orderId"));
    }

    @Test
    public void aContractorOrdersDetailsAreShownAndTheOrderIsTaken() throws Exception {
        openSquare(MAIN);
        tap(0);
        // The details screen is built from the intent the square started, so it gets the same
        // orderId extra.
        Activity details = open(next());
        assertEquals("T20240510001", text(details, R.id.tv_order_id));
        assertEquals("安居装饰工程部", text(details, R.id.tv_name));
        assertEquals("1", text(details, R.id.order_number));

        // A successful take hides apply_btn and shows the applied block in its place.
        click(details, R.id.apply_btn);
        assertEquals("接单成功，请等待商家确认", toast());
        assertEquals(View.GONE, details.findViewById(R.id.apply_btn).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.rela_apply_btn).getVisibility());
    }

    @Test
    public void myApplicationIsWithdrawnAfterTheConfirmDialog() {
        logIn(MAIN);
        // Built directly with order 1001's id, without the square. The first tap takes the order,
        // so the cancel button has something to withdraw.
        Activity details = contractorDetails("1001");
        click(details, R.id.apply_btn);
        click(details, R.id.btn_cancel_apply);
        assertEquals("确认取消接单吗？", text(ShadowDialog.getLatestDialog(), R.id.txt_msg));

        // Confirming with btn_pos withdraws the take and closes the details.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals("已取消申请", toast());
        assertTrue(details.isFinishing());
    }

    @Test
    public void takingWithoutAServiceAreaLeadsToTheServiceProfile() {
        logIn("13800004444");
        // The worker with no service area gets a dialog whose confirm opens the service profile
        // screen.
        click(contractorDetails("1001"), R.id.apply_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        assertEquals(PerfectServiceInfoActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void takingOutsideMyServiceAreaShowsTheFailDialog() {
        logIn(MAIN);
        // Order 1002 fails for this worker, and the fail dialog is left showing.
        click(contractorDetails("1002"), R.id.apply_btn);

        Dialog fail = ShadowDialog.getLatestDialog();
        assertTrue(fail.isShowing());
        assertEquals("接单失败", text(fail, R.id.dd));
    }

    @Test
    public void takingWithALowCreditShowsTheServersReasonUntilConfirmed() {
        logIn("13800003333");
        click(contractorDetails("1001"), R.id.apply_btn);

        Dialog credit = ShadowDialog.getLatestDialog();
        // The reason shown is the server's own text; btn_commit dismisses the dialog.
        assertEquals("您的信誉分为55分，低于60分，暂时不能接单", text(credit, R.id.tv_text));
        credit.findViewById(R.id.btn_commit).performClick();
        assertTrue(!credit.isShowing());
    }

    @Test
    public void takingBeforeRealNameVerificationRunsTheVerification() {
        logIn("13800002222");
        click(contractorDetails("1001"), R.id.apply_btn);
        // Confirming the prompt runs real-name verification then and there. Afterwards the name in
        // preferences matches the server's w_username.
        assertEquals("接单前请先完成实名认证", text(ShadowDialog.getLatestDialog(), R.id.txt_msg));

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        idle();
        assertEquals(3, server.worker("13800002222").is_real_name);
        assertEquals(server.worker("13800002222").w_username,
                app().getSharedPreferences("user", Context.MODE_PRIVATE).getString("W_username", null));
    }

    @Test
    public void aPointWorkerOrderIsAppliedFor() throws Exception {
        openSquare(MAIN);
        // Applying to 1003 closes its details and starts the progress screen, which shows 已申请.
        tap(2);
        Activity details = open(next());
        assertEquals("订单号：T20240508003", text(details, R.id.tv_order_id));
        click(details, R.id.btn_order);

        assertEquals("报名成功，请等待商家确认", toast());
        assertTrue(details.isFinishing());
        Activity applied = open(next());
        assertEquals(SomeWorkersDatasActivity.class, applied.getClass());
        assertEquals("已申请", text(applied, R.id.tv_status));
    }

    @Test
    public void applyingBeforeRealNameVerificationLeadsThroughItToTheServiceProfile() {
        logIn("13800002222");
        // Built directly for order 1003. Confirming the real-name prompt verifies the worker and
        // then leads on to the service profile screen.
        Intent intent = new Intent(app(), SomeWorkersWaitingOrdersDetailsActivity.class).putExtra("orderId", "1003");
        Activity details = Robolectric.buildActivity(SomeWorkersWaitingOrdersDetailsActivity.class, intent).setup().get();
        click(details, R.id.btn_order);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        idle();

        assertEquals(PerfectServiceInfoActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(3, server.worker("13800002222").is_real_name);
    }

    @Test
    public void aPaidTakeShowsTheOrderInTheSquareAsAppliedWhereItCanBeRefused() throws Exception {
        openSquare(MAIN);
        tap(0);
        click(open(next()), R.id.apply_btn);
        // After a take paid from the balance the square itself opens the pay result screen.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup();

        // The square answers the pay result with a sheet for the order whose 申请 row is visible.
        // Its quxiao button asks to refuse, and confirming withdraws the take and closes the
        // sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("支付成功", toast());
        assertEquals("T20240510001", text(sheet, R.id.tv_Order_id));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.shenqing).getVisibility());
        sheet.findViewById(R.id.quxiao).performClick();
        assertEquals("确认拒绝接单吗？", text(ShadowDialog.getLatestDialog(), R.id.txt_msg));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals("已取消申请", toast());
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void onlyASuccessfulWeChatPaymentShowsTheOrderAsApplied() throws Exception {
        openSquare(MAIN);
        tap(0);
        // The details intent is discarded so the next intent read is the one the pay result
        // starts.
        next();
        // Counting the dialogs shown so far lets the test prove that a cancelled payment adds
        // none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        weChatReturns(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("已取消支付", toast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Only ERR_OK brings up the order sheet with 1001's order number.
        weChatReturns(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", toast());
        assertEquals("T20240510001", text(ShadowDialog.getLatestDialog(), R.id.tv_Order_id));
    }

    // ---- the user's steps

    /** Logs in, starts the app (it opens Home on the 订单 tab, whose first page is 订单广场). */
    private void openSquare(String phone) {
        // LaunchActivity only starts the next screen, so the test builds that screen itself from
        // the started intent. It then idles so the home tabs and their fragments exist before the
        // square is looked up.
        logIn(phone);
        LaunchActivity launch = start(LaunchActivity.class);
        Intent intent = shadowOf(launch).getNextStartedActivity();
        home = Robolectric.buildActivity(classOf(intent), intent).setup();
        idle();
        square = nearby(((FragmentActivity) home.get()).getSupportFragmentManager().getFragments()).getView();
    }

    private static Nearby_Fragment nearby(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            // Searches depth first: each fragment is either the square or searched through its own
            // child fragments. The first match wins, and null means none at any depth.
            Nearby_Fragment found = f instanceof Nearby_Fragment ? (Nearby_Fragment) f : nearby(f.getChildFragmentManager().getFragments());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private RecyclerView list() {
        return square.findViewById(R.id.recycler_view);
    }

    private int rows() {
        return list().getAdapter().getItemCount();
    }

    private NearbyBeanS.DataBean rowOrder(int position) {
        // Reads the order bean behind a row from the adapter's data rather than from views, so it
        // works for rows that are not laid out.
        return ((NearbysAdapter) list().getAdapter()).getData().get(position);
    }

    private void showRow(int position) {
        // Scrolling and idling lets the list bind the row; in the paging tests, showing the last
        // row is what makes the next page arrive.
        list().scrollToPosition(position);
        idle();
    }

    /** Taps a row once the square's double-tap guard (1.5 s) has passed. */
    private void tap(int position) throws InterruptedException {
        // A real 1.6 s sleep lets the 1.5 s guard pass, so each tap costs a test that long.
        Thread.sleep(1600);
        showRow(position);
        // The row must be bound by showRow first, or findViewHolderForAdapterPosition returns
        // null.
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void search(String keyword) {
        TextView field = square.findViewById(R.id.edit_search);
        field.setText(keyword);
        // The search runs on the keyboard's search action, so the text is set first and the action
        // sent after it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** The details screen as the square opens it for an order. */
    private static Activity contractorDetails(String orderId) {
        Intent intent = new Intent(app(), ContractorWaitingOrdersDetailsActivity.class).putExtra("orderId", orderId);
        return Robolectric.buildActivity(ContractorWaitingOrdersDetailsActivity.class, intent).setup().get();
    }

    /** WeChat hands its pay result back to the app through its SDK's message channel. */
    private static void weChatReturns(int errCode) {
        // The pay response is written into a Bundle and sent through the SDK's own channel to
        // WXPayEntryActivity in this app's package. The activity that send starts is then built,
        // so it can hand the result on.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle result = new Bundle();
        resp.toBundle(result);
        result.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = result;
        MMessageActV2.send(app(), args);
        open(next());
    }

    private static Intent next() {
        // getNextStartedActivity removes the intent it returns, so each start is seen once, and
        // null comes back when none is left.
        return shadowOf(app()).getNextStartedActivity();
    }

    private static Activity open(Intent intent) {
        // Builds and resumes whatever screen the intent names, then idles so its first requests
        // have answered.
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        idle();
        return screen;
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A missing class becomes an AssertionError, so callers need not handle the checked
            // exception; asSubclass rejects a class that is not an Activity.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
