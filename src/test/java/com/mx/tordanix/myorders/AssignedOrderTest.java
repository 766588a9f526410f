/*
 * Covers the detail screen of order 1005, which a merchant assigned to the main worker, reached by
 * tapping its row in my orders. The tests accept it, are stopped when the worker is not verified,
 * and refuse it with reasons. Each test checks both the screen (toast, finishing, next activity)
 * and the order's status in the test server. In these tests 0 is waiting, 2 is taken and -2 is
 * refused.
 */
package com.mx.tordanix.myorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.ContractorWaitingOrdersDetailsActivity;
import com.mx.tordanix.view.activity.DatasActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 41–42: accepting or refusing an order a merchant assigned to me (1005). */
public class AssignedOrderTest extends MyOrdersTest {
    /**
     * openOrder taps the first row of my orders whose text contains this string.
     */
    private static final String ASSIGNED = "南山区桃园路田厦国际中心A座";

    private ContractorWaitingOrdersDetailsActivity openAssigned() throws Exception {
        return openOrder(ASSIGNED, ContractorWaitingOrdersDetailsActivity.class);
    }

    @Test
    public void anAcceptedOrderOpensAsTaken() throws Exception {
        ContractorWaitingOrdersDetailsActivity assigned = openAssigned();
        click(assigned, R.id.btn_ty);
        assertEquals("接单成功", toast());
        assertTrue(assigned.isFinishing());
        // Accepting hands over to the taken-order details and passes the order id as the intent
        // action.
        Intent taken = shadowOf(assigned).getNextStartedActivity();
        assertEquals("1005", taken.getAction());
        // build first checks that the intent targets DatasActivity, so a wrong next screen fails
        // here.
        DatasActivity details = build(DatasActivity.class, taken);
        assertEquals("点击完成订单", text(details, R.id.btn_qr));
        assertEquals(2, server.order(1005).status);
    }

    @Test
    public void anUnverifiedWorkerIsToldToVerifyFirst() throws Exception {
        // Setting is_real_name to 1 on the server's worker puts this test on the unverified path;
        // the other tests accept with the seeded worker.
        server.worker(PHONE).is_real_name = 1;
        ContractorWaitingOrdersDetailsActivity assigned = openAssigned();
        click(assigned, R.id.btn_ty);
        assertEquals("接单前请先完成实名认证", toast());
        assertFalse(assigned.isFinishing());
        assertEquals(0, server.order(1005).status);
    }

    @Test
    public void aRefusalNeedsAReasonAndThenReloadsMyOrders() throws Exception {
        ContractorWaitingOrdersDetailsActivity assigned = openAssigned();
        click(assigned, R.id.btn_jujue);
        Dialog reasons = ShadowDialog.getLatestDialog();
        reasons.findViewById(R.id.check_qr).performClick();
        idle();
        // Confirming before any reason is ticked is refused with a toast, and nothing reaches the
        // server, so the status stays 0.
        assertEquals("请选择原因", toast());
        assertEquals(0, server.order(1005).status);

        ((CheckBox) reasons.findViewById(R.id.C2)).setChecked(true);
        ((EditText) reasons.findViewById(R.id.check_edit)).setText("周末没空");
        reasons.findViewById(R.id.check_qr).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("已拒绝该订单"));
        assertTrue(assigned.isFinishing());
        assertEquals(-2, server.order(1005).status);
        // The stored reason is the ticked C2 reason followed by 、 and then the typed text.
        assertEquals("距离太远、周末没空", server.order(1005).o_cancel_reason);
        // Refusing reloads my orders: the assigned cell at position 1 drops to 1 (MyOrdersListTest
        // sees 2 there before), and cell 5 shows 2.
        RecyclerView counts = page().findViewById(R.id.recy_count);
        assertEquals("1", text(counts.getChildAt(1), R.id.tv_count));
        assertEquals("2", text(counts.getChildAt(5), R.id.tv_count));
    }
}
