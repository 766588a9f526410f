/*
 * Robolectric tests of the me tab inside Home_Activity, plus TextActivity, run against the backend
 * that BackendTest provides. meTab logs a phone number in, starts the home screen, selects its
 * third tab and returns the Home_Fragment's view. open clicks a view on that tab and hands over to
 * next, which takes the intent the click started, checks its target class and builds that screen
 * from it. tap sends a real touch pair instead of calling performClick, and settle advances the
 * main looper two seconds. PointsMallTest and WalletTest import these static helpers, so changing
 * them changes those tests too.
 */
package com.mx.tordanix.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mx.tordanix.BackendTest;
import com.mx.tordanix.R;
import com.mx.tordanix.view.TextActivity;
import com.mx.tordanix.view.activity.CodeLogin_Activity;
import com.mx.tordanix.view.activity.FileActivity;
import com.mx.tordanix.view.activity.Home_Activity;
import com.mx.tordanix.view.fragment.Home_Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/** Jobs 59-62: the me tab (Home_Fragment): profile summary, labels, customer service, credit score; and TextActivity. */
public class MeTabTest extends BackendTest {

    /** Home as the user has it after logging in, switched to the 我的 tab; returns the tab's view. */
    static View meTab(String phone) {
        logIn(phone);
        Home_Activity home = start(Home_Activity.class);
        ((TabLayout) home.findViewById(R.id.tab)).getTabAt(2).select();
        // Whatever the tab selection posted to the main thread gets its turn here, before the
        // fragment list is searched.
        idle();
        // The fragment is found by type, not by tag or tab position, and the first Home_Fragment
        // in the manager's list is returned.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Home_Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    /** Taps a view of the me tab and opens the screen it starts. */
    static <T extends Activity> T open(View me, int id, Class<T> type) {
        // performClick calls the listener at once and skips the touch path, so it clicks even a
        // disabled view; tap is the helper for checking enabled state.
        me.findViewById(id).performClick();
        // The cast holds only while the tab's view was inflated with the activity as its context.
        return next((Activity) me.getContext(), type);
    }

    /** Opens the screen the given one started, and lets its animations run. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call takes one started intent off the shadow's queue. A screen that started nothing
        // gives null, and the next line then throws. Two screens opened from one activity need two
        // calls, in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent gives the new screen the extras its caller put, and
        // setup takes it through create, start and resume.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** A finger's tap, as the touch system delivers it: a disabled view takes no click, an enabled one clicks on the next frame. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // On the up event an enabled, clickable view posts its click instead of running it, so the
        // caller must run the looper (settle) before the click has any effect.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** Lets animations and layout passes run. */
    static void settle() {
        // idleFor moves the main looper's clock forward two seconds and runs each task that falls
        // due, so work delayed by a few hundred milliseconds also runs here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static String text(View root, int id) {
        // A missing id fails with a NullPointerException, and a view that is not a TextView fails
        // with a ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Worker 13800001111 has 1200 points, a 268.50 balance and two labels; each click on the money
     * row flips the balance between shown and masked.
     */
    @Test
    public void theProfileSummaryShowsAndHidesTheBalanceAndShowsItsLabelsOnceWhenShownAgain() {
        View me = meTab("13800001111");
        assertEquals("积分：1200", text(me, R.id.integral));
        assertEquals(2, ((RecyclerView) me.findViewById(R.id.Recy_Lable)).getAdapter().getItemCount());
        // With labels present, the prompt to pick them stays hidden; 13800002222, who has none,
        // sees it.
        assertEquals(View.GONE, me.findViewById(R.id.lable).getVisibility());
        me.findViewById(R.id.rl_money).performClick();
        assertEquals("余额：268.50", text(me, R.id.balance));
        me.findViewById(R.id.rl_money).performClick();
        assertEquals("余额：***", text(me, R.id.balance));

        TabLayout tabs = ((Activity) me.getContext()).findViewById(R.id.tab);
        // Leaving the tab and selecting it again makes it load once more; a count still at two
        // shows the label list is replaced, not appended to.
        tabs.getTabAt(0).select();
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, ((RecyclerView) me.findViewById(R.id.Recy_Lable)).getAdapter().getItemCount());
    }

    @Test
    public void aLostLoginSendsTheWorkerBackToLogIn() {
        View me = meTab("13800001111");
        // commit, not apply, writes the new token before the tab reloads, and the reload's request
        // then comes back as a lost login.
        app().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        TabLayout tabs = ((Activity) me.getContext()).findViewById(R.id.tab);
        tabs.getTabAt(0).select();
        tabs.getTabAt(2).select();
        idle();
        assertEquals("请重新登陆", toast());
        assertEquals(CodeLogin_Activity.class.getName(),
                shadowOf((Activity) me.getContext()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWorkerWithoutLabelsPicksAtMostTwo() {
        View me = meTab("13800002222");
        assertEquals(View.VISIBLE, me.findViewById(R.id.lable).getVisibility());
        me.findViewById(R.id.lable).performClick();
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView choices = picker.findViewById(R.id.recycler_item);
        // Three choices are tapped but at most two are kept: the third is refused rather than
        // swapped in, so the backend ends with ids 1 and 2 in the order picked.
        for (int i = 0; i < 3; i++) {
            // getChildAt counts laid-out rows, so the dialog's list must have at least three rows
            // on screen.
            choices.getChildAt(i).findViewById(R.id.tv).performClick();
            idle();
        }
        picker.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals("保存成功", toast());
        assertEquals(Arrays.asList(1, 2), server.worker("13800002222").labels);
        assertEquals(2, ((RecyclerView) me.findViewById(R.id.Recy_Lable)).getAdapter().getItemCount());

        // Picked again: the first of the two is let go, and only the other one shows.
        me.findViewById(R.id.lable).performClick();
        idle();
        picker = ShadowDialog.getLatestDialog();
        ((RecyclerView) picker.findViewById(R.id.recycler_item)).getChildAt(0).findViewById(R.id.tv).performClick();
        idle();
        picker.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals(Arrays.asList(2), server.worker("13800002222").labels);
        // The tab's own list drops from two rows to one without switching tabs.
        assertEquals(1, ((RecyclerView) me.findViewById(R.id.Recy_Lable)).getAdapter().getItemCount());
    }

    @Test
    public void confirmingThePickerWithNoLabelSavesNone() {
        View me = meTab("13800002222");
        me.findViewById(R.id.lable).performClick();
        idle();
        // Confirming with nothing picked still gives the success toast and leaves an empty label
        // list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals("保存成功", toast());
        assertEquals(0, ((RecyclerView) me.findViewById(R.id.Recy_Lable)).getAdapter().getItemCount());
    }

    @Test
    public void customerServiceOpensTheDialerWithoutTheCallPermission() {
        View me = meTab("13800001111");
        Activity home = (Activity) me.getContext();
        me.findViewById(R.id.cut).performClick();
        View call = ShadowDialog.getLatestDialog().findViewById(R.id.mTextCallPhone);
        call.performClick();
        // No permission is asked for, because ACTION_DIAL only opens the dialer with the number
        // filled in.
        assertNull(shadowOf(home).getLastRequestedPermission());
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());
    }

    @Test
    public void theCreditScoreIsShown() {
        FileActivity credit = open(meTab("13800003333"), R.id.file, FileActivity.class);
        assertEquals("55", text(credit, R.id.digital));
    }

    @Test
    public void anUnreachableServerFailsTheCreditQuery() {
        View me = meTab("13800001111");
        // Stopping the server before the screen opens makes FileActivity's credit query fail.
        server.stop();
        open(me, R.id.file, FileActivity.class);
        assertEquals("查询失败 请稍后重新查询", toast());
    }

    @Test
    public void textActivityShowsItsProfileLabelsAndBalance() {
        // TextActivity is started directly, with no login, yet still shows six labels, and its
        // display control reveals a balance of 12345.
        TextActivity screen = start(TextActivity.class);
        assertEquals(6, ((RecyclerView) screen.findViewById(R.id.Recy_Lable)).getAdapter().getItemCount());
        click(screen, R.id.display);
        assertEquals("余额：12345", text(screen, R.id.balance));
    }
}
