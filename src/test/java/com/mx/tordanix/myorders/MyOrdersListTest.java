/*
 * Exercises the my-orders page inside Home: the status count cells and unread badge, filtering by
 * tapping a cell, keyword search, and the broadcast receivers after Home is rebuilt. cell and
 * search are thin helpers over page(), which finds the MyOrder_Fragment view, so they work only
 * after openMyOrders has run.
 */
package com.mx.tordanix.myorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.R;

import org.junit.Test;

/** Jobs 38–39: my orders by status with their counts and the unread badge; keyword search. */
public class MyOrdersListTest extends MyOrdersTest {

    /**
     * Position 0 shows the same 7 as the unfiltered list, and position 1 is the assigned cell that
     * carries the unread badge.
     */
    private View cell(int position) {
        return ((RecyclerView) page().findViewById(R.id.recy_count)).getChildAt(position);
    }

    private void search(String keyword) {
        EditText field = page().findViewById(R.id.edit_search);
        field.setText(keyword);
        // The search runs on the keyboard's search action, so the text is set first and the action
        // is sent after it; idle lets the reply update the list.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void theCountsAndBadgeShowAndACellFiltersByStatus() throws Exception {
        openMyOrders();
        assertEquals("7", text(cell(0), R.id.tv_count));
        assertEquals("2", text(cell(1), R.id.tv_count));
        assertEquals("2", text(cell(1), R.id.tv_unread));
        // With no filter the list holds all 7 orders, matching cell 0.
        assertEquals(7, list().getAdapter().getItemCount());

        // The status behind cell 3 matches one order only, the taken one.
        cell(3).performClick();
        idle();
        assertEquals(1, list().getAdapter().getItemCount());
        assertTrue(texts(list()).contains("南山区南光路海典居3栋802"));
    }

    private static int listening(String action) {
        // Counts the receivers registered with the application whose filters match an intent with
        // this action.
        return shadowOf(app()).getReceiversForIntent(new Intent(action)).size();
    }

    /** A configuration change (here a rotation) rebuilds Home; the closed my-orders page stops listening. */
    @Test
    public void afterHomeIsRebuiltOnlyTheNewMyOrdersPageListens() throws Exception {
        openMyOrders();
        // The counts are taken with the first page open, so they include its receivers. After the
        // rebuild they must be equal, which holds only if the old page unregistered and the new
        // one registered once.
        int refuse = listening("JhanSendBroadcastRefuse");
        int num = listening("JhanSendBroadcastNum");
        Configuration landscape = new Configuration(home.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange recreates Home under the landscape configuration, so home is fetched
        // again afterwards instead of keeping the destroyed instance.
        homeScreen.configurationChange(landscape);
        idle();
        home = homeScreen.get();
        assertEquals(7, list().getAdapter().getItemCount());
        assertEquals(refuse, listening("JhanSendBroadcastRefuse"));
        assertEquals(num, listening("JhanSendBroadcastNum"));
    }

    @Test
    public void openingTheAssignedOrdersClearsTheUnreadBadge() throws Exception {
        openMyOrders();
        cell(1).performClick();
        idle();
        assertEquals(2, list().getAdapter().getItemCount());
        // Opening the assigned cell hides its badge and marks both assigned orders, 1005 and 1011,
        // as read on the server.
        assertEquals(View.GONE, cell(1).findViewById(R.id.tv_unread).getVisibility());
        assertTrue(server.order(1005).assign_read && server.order(1011).assign_read);
    }

    @Test
    public void aKeywordFindsMyMatchingOrders() throws Exception {
        openMyOrders();
        search("防水");
        assertEquals(1, list().getAdapter().getItemCount());
        assertTrue(texts(list()).contains("南山区南光路海典居3栋802"));
    }

    @Test
    public void aKeywordWithNoMatchShowsTheEmptyState() throws Exception {
        openMyOrders();
        search("没有这样的订单");
        assertEquals("暂无相关订单", toast());
        assertEquals(View.VISIBLE, page().findViewById(R.id.Received).getVisibility());
        assertEquals(View.GONE, list().getVisibility());
    }
}
