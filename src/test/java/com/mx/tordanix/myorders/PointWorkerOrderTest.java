/*
 * Covers SomeWorkersDatasActivity for point-worker orders: agreeing to or refusing a recruitment
 * (order 1011), and cancelling an application (order 1009) through a confirm dialog. Rows are
 * matched on their joined text, so the constants include the | that texts puts after each
 * TextView.
 */
package com.mx.tordanix.myorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.SomeWorkersDatasActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 48: a point-worker (点工) order I was recruited to (1011) or applied for (1009). */
public class PointWorkerOrderTest extends MyOrdersTest {
    private static final String RECRUITED = "油漆工（ 1人）| 320元/天";
    private static final String APPLIED = "油漆工（ 3人）| 300元/天";

    @Test
    public void aRecruitmentIsAgreedTo() throws Exception {
        SomeWorkersDatasActivity order = openOrder(RECRUITED, SomeWorkersDatasActivity.class);
        assertEquals("待确认", text(order, R.id.tv_status));
        click(order, R.id.btn_agree);
        assertEquals("接单成功", toast());
        assertTrue(order.isFinishing());
        // Agreeing gives 2, the same taken status an assigned order gets when it is accepted.
        assertEquals(2, server.order(1011).status);
    }

    @Test
    public void aRecruitmentIsRefused() throws Exception {
        SomeWorkersDatasActivity order = openOrder(RECRUITED, SomeWorkersDatasActivity.class);
        click(order, R.id.btn_refuse);
        assertEquals("已拒绝该订单", toast());
        assertTrue(order.isFinishing());
        assertEquals(-2, server.order(1011).status);
    }

    @Test
    public void anApplicationIsCancelledAfterConfirming() throws Exception {
        SomeWorkersDatasActivity order = openOrder(APPLIED, SomeWorkersDatasActivity.class);
        assertEquals("已申请", text(order, R.id.tv_status));
        click(order, R.id.btn_cancel);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // btn_pos is the dialog's confirm button, and the cancel reaches the server only after it
        // is tapped.
        confirm.findViewById(R.id.btn_pos).performClick();
        idle();
        assertEquals("已取消申请", toast());
        assertTrue(order.isFinishing());
        // The cancel removes the worker from the order's applicants, leaving none.
        assertTrue(server.order(1009).applicants.isEmpty());
    }
}
