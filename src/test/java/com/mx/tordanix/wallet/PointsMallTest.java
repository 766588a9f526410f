/*
 * Robolectric tests of the points mall reached from the me tab. CardActivity lists the worker's
 * points and items, ExchangeActivity shows one item, and DetailsActivity takes a shipping address;
 * once that is submitted, the backend spends the points and SuccessActivity opens. gloves walks
 * that path to the second item, and pickRegion accepts what the region dialog offers. Screens are
 * reached through the MeTabTest helpers, whose next consumes one started intent per call.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.BackendTest;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.CardActivity;
import com.mx.tordanix.view.activity.DetailsActivity;
import com.mx.tordanix.view.activity.ExchangeActivity;
import com.mx.tordanix.view.activity.RightsActivity;
import com.mx.tordanix.view.activity.SuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

/** Jobs 63-64: the points mall, member rights, and redeeming an item with a shipping address. */
public class PointsMallTest extends BackendTest {

    /** 我的 → 积分卡包 → the second item (劳保手套, 200 points). */
    private ExchangeActivity gloves(String phone) {
        CardActivity card = open(meTab(phone), R.id.card, CardActivity.class);
        ((RecyclerView) card.findViewById(R.id.Recy_cler)).getChildAt(1).performClick();
        return next(card, ExchangeActivity.class);
    }

    private static void pickRegion(DetailsActivity form) {
        click(form, R.id.Rela_Quyu);
        // Only the positive button is pressed, so the region is the dialog's preselected choice.
        // ShadowAlertDialog finds the dialog only if it is a framework AlertDialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theMallShowsMyPointsAndItsItemsAndLeadsToMemberRights() {
        CardActivity card = open(meTab("13800001111"), R.id.card, CardActivity.class);
        assertEquals("1200", text(card, R.id.jf));
        RecyclerView items = card.findViewById(R.id.Recy_cler);
        // The mall has three items; the second, the gloves, costs 200 points.
        assertEquals(3, items.getAdapter().getItemCount());
        assertEquals("200积分", text(items.getChildAt(1), R.id.integral));
        click(card, R.id.quanyi);
        next(card, RightsActivity.class);
    }

    @Test
    public void anItemIsRedeemedWithAShippingAddress() {
        ExchangeActivity item = gloves("13800001111");
        assertEquals("劳保手套（10双装）", text(item, R.id.name));
        assertEquals("1200积分可用", text(item, R.id.keyong));
        click(item, R.id.exchange_btn);
        DetailsActivity form = next(item, DetailsActivity.class);
        assertEquals("200积分", text(form, R.id.jf1));
        type(form, R.id.edit_name, "张三");
        type(form, R.id.edit_phone, "13800001111");
        type(form, R.id.edit_address, "科技园1号");
        pickRegion(form);
        // The order's answer takes a moment to come back, as over a network.
        Handler main = new Handler(Looper.getMainLooper());
        // From here on, each main-thread Rx task is posted 300 ms late, so the order's answer
        // arrives after the second tap below; settle's two seconds cover that delay.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.from(answer -> main.postDelayed(answer, 300)));
        View submit = form.findViewById(R.id.btn);
        submit.performClick();
        tap(submit); // again, before the order's answer
        settle();

        next(form, SuccessActivity.class);
        assertTrue(form.isFinishing());
        State.Worker me = server.worker("13800001111");
        // 1200 less 200 gives 1000, so the order was charged once; two charges would leave 800.
        assertEquals(1000, me.w_points);
        assertEquals(1, me.redemptions.size());
        // Item id 2 is the gloves, the second row of the mall.
        assertEquals(2, me.redemptions.get(0).integral_id);
        assertEquals("科技园1号", me.redemptions.get(0).address);
    }

    @Test
    public void tooFewPointsShowTheNotEnoughPointsDialogAndJustEnoughGoOn() {
        // 13800002222 has fewer than 200 points, so exchange shows the not-enough-points dialog
        // and starts no screen.
        ExchangeActivity item = gloves("13800002222");
        click(item, R.id.exchange_btn);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertNull(shadowOf(item).getNextStartedActivity());

        // Exactly 200 points in the backend's state shows that a balance equal to the price is
        // enough. The item is reopened from the me tab so the new points are loaded.
        server.worker("13800002222").w_points = 200;
        item = gloves("13800002222");
        click(item, R.id.exchange_btn);
        next(item, DetailsActivity.class);
    }

    @Test
    public void anItemThatFailsToLoadClosesTheWaitDialogAndSaysSo() {
        CardActivity card = open(meTab("13800001111"), R.id.card, CardActivity.class);
        View gloves = ((RecyclerView) card.findViewById(R.id.Recy_cler)).getChildAt(1);
        // Expiring the token between opening the mall and tapping the row makes the item's load
        // get an error answer.
        app().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        gloves.performClick();
        next(card, ExchangeActivity.class);
        // The item screen still opens, but its wait dialog must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请求错误，请稍后重试", toast());

        // Clearing the recorded toasts lets the next check see only the toast from the second
        // failure.
        ShadowToast.reset();
        server.stop();
        gloves.performClick();
        // The earlier next took the first intent off the queue, so this call sees the screen
        // started by the second click.
        next(card, ExchangeActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请求错误，请稍后重试", toast());
    }

    @Test
    public void theShippingFormSendsNothingWhileAFieldOrTheRegionIsMissing() {
        ExchangeActivity item = gloves("13800001111");
        click(item, R.id.exchange_btn);
        DetailsActivity form = next(item, DetailsActivity.class);
        type(form, R.id.edit_name, "张三");
        type(form, R.id.edit_phone, "13800001111");
        type(form, R.id.edit_address, "科技园1号");
        // The form is submitted once with the region unpicked, then again with the region picked
        // but the address emptied, and neither submission may reach the backend.
        click(form, R.id.btn);
        pickRegion(form);
        type(form, R.id.edit_address, "");
        click(form, R.id.btn);

        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(server.worker("13800001111").redemptions.isEmpty());
        // Points still at 1200 confirm that no order went through.
        assertEquals(1200, server.worker("13800001111").w_points);
    }
}
