/*
 * Exercises the screen where a worker sets a main trade and up to three service areas, and the
 * separate screen that changes an existing area. It checks list rows, toasts, and the trade id and
 * areas the test server stores. Screens are reached by logging in and tapping from the home 我的 tab
 * through the data screen. Areas are chosen in a three-column region dialog where only the
 * district column is moved, so every area added here lies in 北京市 北京市. Rows are read after Nav.row
 * lays each list out tall enough to bind them all.
 */
package com.mx.tordanix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mx.tordanix.BackendTest;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.DataActivity;
import com.mx.tordanix.view.activity.PerfectServiceInfoActivity;
import com.mx.tordanix.view.activity.ServiceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.State;

/** Jobs 54 and 55: my main trade and service areas (我的 → data → 完善服务信息 / 服务区域). */
public class ServiceProfileTest extends BackendTest {

    /**
     * Logs in and builds a fresh home and data screen on each call.
     */
    private static DataActivity openData(String phone) {
        logIn(phone);
        return Nav.open(Nav.home(2), R.id.data, DataActivity.class);
    }

    private static PerfectServiceInfoActivity openPerfect(String phone) {
        return Nav.open(openData(phone), R.id.rl_perfect, PerfectServiceInfoActivity.class);
    }

    private static String rowText(android.app.Activity screen, int listId, int position, int id) {
        return ((TextView) Nav.row(screen, listId, position).findViewById(id)).getText().toString();
    }

    /** Picks 北京市 北京市 and the district at this index in the region picker, then confirms. */
    private static void pickBeijingDistrict(int district) {
        // Reads the latest alert dialog, so it must follow the tap that opened the region picker.
        // Its view is taken as a group of pickers with the district column third (index 2); the
        // first two columns keep their starting values.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup pickers = (ViewGroup) shadowOf(dialog).getView();
        ((NumberPicker) pickers.getChildAt(2)).setValue(district);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aNewWorkerChoosesTheMainTrade() {
        PerfectServiceInfoActivity screen = openPerfect("13800002222");
        // The new worker sees five trades; row 1 is 木工, and a tap on its label selects it.
        assertEquals(5, Nav.rows(screen, R.id.work_type_view));
        assertEquals("木工", rowText(screen, R.id.work_type_view, 1, R.id.tv_type_worker));
        Nav.row(screen, R.id.work_type_view, 1).findViewById(R.id.tv_type_worker).performClick();
        click(screen, R.id.btn_complete);

        assertEquals("设置成功", toast());
        assertTrue(screen.isFinishing());
        // Row 1 is stored as type_worker_id 2.
        assertEquals(2, server.worker("13800002222").type_worker_id);
    }

    @Test
    public void aFailedTradeChoiceClosesTheWaitAndSaysSo() {
        PerfectServiceInfoActivity screen = openPerfect("13800002222");
        Nav.row(screen, R.id.work_type_view, 1).findViewById(R.id.tv_type_worker).performClick();
        // Stopping the server after the pick makes only the save fail; the wait dialog must be
        // dismissed and the screen kept open.
        server.stop();
        click(screen, R.id.btn_complete);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("设置失败", toast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void completingWithoutATradeIsRefusedAndASetTradeIsLocked() {
        PerfectServiceInfoActivity screen = openPerfect("13800002222");
        click(screen, R.id.btn_complete);
        assertEquals("请选择工种", toast());
        assertFalse(screen.isFinishing());

        // The other worker already has trade 4; completing with a different pick still closes the
        // screen but leaves the stored trade at 4.
        PerfectServiceInfoActivity locked = openPerfect("13800001111");
        Nav.row(locked, R.id.work_type_view, 1).findViewById(R.id.tv_type_worker).performClick();
        click(locked, R.id.btn_complete);
        assertTrue(locked.isFinishing());
        assertEquals(4, server.worker("13800001111").type_worker_id);
    }

    @Test
    public void areasAreAddedUpToThreeAndDeleted() {
        PerfectServiceInfoActivity screen = openPerfect("13800002222");
        // Districts 0, 1 and 2 are added one at a time, each add reopening the picker; after the
        // third the add row hides.
        for (int district = 0; district < 3; district++) {
            click(screen, R.id.rele_quyu_add);
            pickBeijingDistrict(district);
        }
        assertEquals(3, Nav.rows(screen, R.id.recycler_item));
        assertEquals("北京市北京市东城区", rowText(screen, R.id.recycler_item, 0, R.id.tv_city));
        assertEquals(View.GONE, screen.findViewById(R.id.rele_quyu_add).getVisibility());

        // Selecting row 1 and confirming the delete dialog leaves districts 0 and 2. So the second
        // stored area is district index 2, which the server holds as 110105, and with fewer than
        // three the add row shows again.
        Nav.row(screen, R.id.recycler_item, 1).performClick();
        click(screen, R.id.btn_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals("删除成功", toast());
        assertEquals(2, Nav.rows(screen, R.id.recycler_item));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rele_quyu_add).getVisibility());
        List<State.ServiceArea> areas = server.worker("13800002222").service_areas;
        assertEquals(2, areas.size());
        assertEquals(110105, areas.get(1).w_district);
    }

    @Test
    public void aRepeatedOrFourthAreaIsRefused() {
        PerfectServiceInfoActivity screen = openPerfect("13800002222");
        click(screen, R.id.rele_quyu_add);
        pickBeijingDistrict(1);
        click(screen, R.id.rele_quyu_add);
        // Picking district 1 a second time is refused and the list stays at one row.
        pickBeijingDistrict(1);
        assertEquals("该服务地区已添加", toast());
        assertEquals(1, Nav.rows(screen, R.id.recycler_item));

        // Two areas written straight into the server record join the one this worker already has,
        // reaching the three-area limit before the screen opens.
        for (int district : new int[]{440304, 440303}) {
            State.ServiceArea area = new State.ServiceArea();
            area.w_province = 440000;
            area.w_city = 440300;
            area.w_district = district;
            server.worker("13800001111").service_areas.add(area);
        }
        PerfectServiceInfoActivity full = openPerfect("13800001111");
        click(full, R.id.rele_quyu_add);
        // Any fourth pick is refused and the stored list stays at three.
        pickBeijingDistrict(0);
        assertEquals("最多添加3个服务地区", toast());
        assertEquals(3, server.worker("13800001111").service_areas.size());
    }

    @Test
    public void myServiceAreasCanBeChangedFromMyData() {
        ServiceActivity screen = Nav.open(openData("13800001111"), R.id.tv_quyu, ServiceActivity.class);
        assertEquals("广东省深圳市南山区", rowText(screen, R.id.Recycler_item, 0, R.id.tv_city));
        // Selecting row 0 and tapping btn_chenge reopens the picker. District 2 then replaces that
        // row's area: shown as 北京市北京市朝阳区 and stored as 110105, the same value the delete test
        // leaves behind.
        Nav.row(screen, R.id.Recycler_item, 0).performClick();
        click(screen, R.id.btn_chenge);
        pickBeijingDistrict(2);

        assertEquals("北京市北京市朝阳区", rowText(screen, R.id.Recycler_item, 0, R.id.tv_city));
        assertEquals(110105, server.worker("13800001111").service_areas.get(0).w_district);
    }
}
