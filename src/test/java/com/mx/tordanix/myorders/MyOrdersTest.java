package com.mx.tordanix.myorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.tordanix.BackendTest;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.LaunchActivity;
import com.mx.tordanix.view.fragment.MyOrder_Fragment;
import com.mx.tordanix.view.fragment.Order_Fragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * My orders as the main seeded worker sees them: Home's 订单 tab → 我的订单. The screen is tall
 * enough for every row of the list to be laid out.
 */
@Config(qualifiers = "h4000dp")
abstract class MyOrdersTest extends BackendTest {
    static final String PHONE = "13800001111";
    ActivityController<? extends Activity> homeScreen;
    Activity home;

    /** Logs in, starts the app (Home opens on 订单) and taps the 我的订单 sub-tab. */
    void openMyOrders() throws Exception {
        logIn(PHONE);
        Intent next = shadowOf(start(LaunchActivity.class)).getNextStartedActivity();
        homeScreen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup();
        home = homeScreen.get();
        idle();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.order_tab)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        idle();
    }

    /** The my-orders page (the order square beside it uses the same view ids). */
    View page() {
        for (Fragment tab : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (tab instanceof Order_Fragment) {
                for (Fragment sub : tab.getChildFragmentManager().getFragments()) {
                    if (sub instanceof MyOrder_Fragment) {
                        return sub.getView();
                    }
                }
            }
        }
        throw new AssertionError("my orders is not open");
    }

    RecyclerView list() {
        return page().findViewById(R.id.recy_order);
    }

    /** Taps the row of my orders that shows this text. */
    void tapRow(String text) {
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            if (texts(row).contains(text)) {
                row.performClick();
                idle();
                return;
            }
        }
        fail("no row shows " + text);
    }

    /** Opens my orders and the order whose row shows this text, in the screen the row starts. */
    <T extends Activity> T openOrder(String rowText, Class<T> screen) throws Exception {
        openMyOrders();
        tapRow(rowText);
        return opened(home, screen);
    }

    static <T extends Activity> T build(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return opened;
    }

    /** Every text shown under the view, joined. */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
