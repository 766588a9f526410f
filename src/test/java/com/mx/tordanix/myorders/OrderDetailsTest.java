/*
 * Checks DatasActivity, the details of an order the worker holds, opened by tapping a row in my
 * orders. It covers the fields and photo preview, calling the contact behind the CALL_PHONE
 * permission, the progress timeline, and the merchant's rating. Tests that change seeded data edit
 * the server's order before calling openOrder, so the screen loads the changed values.
 */
package com.mx.tordanix.myorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.DatasActivity;
import com.mx.tordanix.view.activity.EvaluationActivity;
import com.mx.tordanix.view.activity.ProgressDetailsActivity;
import com.previewlibrary.GPreviewActivity;

import org.junit.Test;

/** Jobs 40, 45–47: an order I hold, calling its contact, its progress and the merchant's rating. */
public class OrderDetailsTest extends MyOrdersTest {
    private static final String TAKEN = "南山区南光路海典居3栋802";     // 1006, taken
    private static final String FINISHED = "福田区深南大道1001号";      // 1007, finished and rated

    @Test
    public void aTakenOrdersDetailsShowAndItsPhotosOpenInThePreview() throws Exception {
        DatasActivity details = openOrder(TAKEN, DatasActivity.class);
        assertEquals("订单号：T20240428006", text(details, R.id.tv_order));
        assertEquals("13700000001", text(details, R.id.lx_dh));
        assertEquals("点击完成订单", text(details, R.id.btn_qr));

        RecyclerView photos = details.findViewById(R.id.recy_img);
        // Tapping a photo passes the image URLs to GPreviewActivity in the com.previewlibrary.urls
        // extra; the first is the server's static path for the order's first photo.
        photos.getChildAt(0).findViewById(R.id.iv).performClick();
        Intent preview = shadowOf(details).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(server.baseUrl() + "static/order-1006-1.png",
                preview.getStringArrayListExtra("com.previewlibrary.urls").get(0));
    }

    /** An order with a start date but no finish date yet (0) shows its details all the same. */
    @Test
    public void anOrderWithoutAFinishDateStillShowsItsDetails() throws Exception {
        // A finish time of 0 means there is none yet, and the screen must still fill in the order
        // number and the finish button.
        server.order(1006).o_finish_time = 0;
        DatasActivity details = openOrder(TAKEN, DatasActivity.class);
        assertEquals("订单号：T20240428006", text(details, R.id.tv_order));
        assertEquals("点击完成订单", text(details, R.id.btn_qr));
    }

    @Test
    public void theContactIsCalledOnlyOnceThePhonePermissionIsGranted() throws Exception {
        DatasActivity details = openOrder(TAKEN, DatasActivity.class);
        String[] call = {Manifest.permission.CALL_PHONE};
        click(details, R.id.rl_call_phone);
        // 17 is the request code the screen uses for CALL_PHONE, and the results below must come
        // back under the same code.
        assertEquals(17, shadowOf(details).getLastRequestedPermission().requestCode);
        // Robolectric records the permission request as a started activity with this action;
        // reading it here also takes it off the queue, so the later checks see only the dial
        // intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(details).getNextStartedActivity().getAction());
        details.onRequestPermissionsResult(17, call, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial starts nothing.
        assertNull(shadowOf(details).getNextStartedActivity());

        // Granting under the same code starts the call at once, with the contact number as a tel:
        // URI.
        details.onRequestPermissionsResult(17, call, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
    }

    @Test
    public void theProgressTimelineListsTheOrdersSteps() throws Exception {
        DatasActivity details = openOrder(TAKEN, DatasActivity.class);
        click(details, R.id.sel_progress);
        ProgressDetailsActivity progress = opened(details, ProgressDetailsActivity.class);
        RecyclerView steps = progress.findViewById(R.id.recycler_view);
        // The timeline for order 1006 has three steps.
        assertEquals(3, steps.getAdapter().getItemCount());
        assertTrue(texts(steps).contains("商家确认由张建国施工"));
    }

    @Test
    public void theMerchantsRatingOfAFinishedOrderShows() throws Exception {
        DatasActivity details = openOrder(FINISHED, DatasActivity.class);
        click(details, R.id.evaluation);
        EvaluationActivity rating = opened(details, EvaluationActivity.class);
        // The service and efficiency grades carry a 分 suffix, while the overall grade is the bare
        // number.
        assertEquals("5分", text(rating, R.id.tv_service_grade));
        assertEquals("4分", text(rating, R.id.tv_efficiency_grade));
        assertEquals("5", text(rating, R.id.tv_synthesize_grade));
        assertEquals("T20240415007", text(rating, R.id.order_id));
    }

    @Test
    public void withoutARatingTheButtonSaysSoAndOpensNothing() throws Exception {
        // Clearing evaluation on the server gives the unrated case for the finished order.
        server.order(1007).evaluation = null;
        DatasActivity details = openOrder(FINISHED, DatasActivity.class);
        assertEquals("暂未收到评价", text(details, R.id.evaluation));
        click(details, R.id.evaluation);
        // The button still takes the tap but starts no activity.
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
