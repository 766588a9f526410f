/*
 * Tests NewMessageActivity, the message centre opened from the News button on Home's order tab. It
 * covers the unread count, paging, deleting, marking all as read, failures while the server is
 * stopped, and opening a message. The helpers here wrap Nav.row and Nav.rows on the screen's
 * recyclerView. The seeded worker has three messages, and openTwoPages adds twenty more so the
 * list spans two pages.
 */
package com.mx.tordanix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mx.tordanix.BackendTest;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.DatasActivity;
import com.mx.tordanix.view.activity.Home_Activity;
import com.mx.tordanix.view.activity.Link_Activity;
import com.mx.tordanix.view.activity.NewMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

/** Jobs 49-52: the message centre, opened from the 订单 tab's News button. */
public class MessagesTest extends BackendTest {
    private static final String PHONE = "13800001111";

    /**
     * Logs in as the given phone, opens Home on tab 1 and taps News.
     */
    private static NewMessageActivity openMessages(String phone) {
        logIn(phone);
        return Nav.open(Nav.home(1), R.id.News, NewMessageActivity.class);
    }

    /** 23 messages: a full first page, and a second one once the list is shown to its end. */
    private NewMessageActivity openTwoPages() {
        // Twenty extra mails plus the three seeded ones give the 23 rows the paging test expects.
        for (int i = 0; i < 20; i++) {
            State.Mail mail = new State.Mail();
            mail.id = 900 + i;
            mail.m_id = 900 + i;
            mail.m_title = "通知" + i;
            // Create times count down by one, so each added mail is older than the one before; the
            // test expects the last added, 通知19, in the last row.
            mail.m_create_time = 1700000000L - i;
            server.worker(PHONE).mails.add(mail);
        }
        NewMessageActivity screen = openMessages(PHONE);
        // Reaching a row through Nav.row and then idling lets the second page load before the test
        // reads the rows.
        Nav.row(screen, R.id.recyclerView, 0);
        idle();
        return screen;
    }

    private static View rowView(NewMessageActivity screen, int position, int id) {
        return Nav.row(screen, R.id.recyclerView, position).findViewById(id);
    }

    private static String title(NewMessageActivity screen, int position) {
        return ((TextView) rowView(screen, position, R.id.tv_title)).getText().toString();
    }

    private static int rows(NewMessageActivity screen) {
        return Nav.rows(screen, R.id.recyclerView);
    }

    @Test
    public void theMessageCentreListsMyMessagesUnderTheUnreadCount() {
        logIn(PHONE);
        Home_Activity home = Nav.home(1);
        // Two of the seeded worker's three messages are unread.
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_message_num)).getText().toString());

        NewMessageActivity screen = Nav.open(home, R.id.News, NewMessageActivity.class);
        assertEquals(3, rows(screen));
        // Titles are shown inside 【】.
        assertEquals("【系统通知】", title(screen, 0));
        assertEquals(View.VISIBLE, rowView(screen, 0, R.id.tv_new).getVisibility());
        assertEquals(View.GONE, rowView(screen, 2, R.id.tv_new).getVisibility());
    }

    @Test
    public void aFullPageLoadsTheNextOneAndNoMessagesShowTheEmptyView() {
        NewMessageActivity screen = openTwoPages();
        assertEquals(23, rows(screen));
        assertEquals("【通知19】", title(screen, 22));

        // This phone has no messages, so the empty view shows and the refresh layout is hidden.
        NewMessageActivity empty = openMessages("13800002222");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_no_message).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.refresh).getVisibility());
    }

    @Test
    public void deletingAMessageRemovesItsRow() {
        NewMessageActivity screen = openMessages(PHONE);
        rowView(screen, 0, R.id.tv_delete).performClick();
        idle();

        assertEquals(2, rows(screen));
        assertEquals("【订单消息】", title(screen, 0));
        // The mail is also removed on the server, leaving two.
        assertEquals(2, server.worker(PHONE).mails.size());
    }

    @Test
    public void deletingAfterLoadingMoreRemovesTheTappedRow() {
        NewMessageActivity screen = openTwoPages();
        rowView(screen, 0, R.id.tv_delete).performClick();
        idle();

        // Once the second page has loaded, deleting row 0 removes only that row: 22 remain and the
        // oldest mail is still last.
        assertEquals(22, rows(screen));
        assertEquals("【订单消息】", title(screen, 0));
        assertEquals("【通知19】", title(screen, 21));
    }

    @Test
    public void aMessageAlreadyGoneIsReportedAndKept() {
        NewMessageActivity screen = openMessages(PHONE);
        // The mail is removed on the server after the list has shown it, so the delete gets a
        // not-found answer.
        server.worker(PHONE).mails.remove(0);
        rowView(screen, 0, R.id.tv_delete).performClick();
        idle();

        assertEquals("消息不存在", toast());
        // The row stays when the server says the message no longer exists.
        assertEquals(3, rows(screen));
    }

    @Test
    public void aFailedDeleteOrMarkAllReadClosesTheWaitAndSaysSo() {
        NewMessageActivity screen = openMessages(PHONE);
        // With the server stopped every request fails, and the wait dialog must still be closed
        // each time.
        server.stop();
        rowView(screen, 0, R.id.tv_delete).performClick();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("删除失败", toast());
        assertEquals(3, rows(screen));

        click(screen, R.id.tv_all_read);
        // Mark-all-read behaves the same on failure, with its own toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("操作失败，请稍后重试", toast());
    }

    @Test
    public void markingAllReadClearsEveryNewMarker() {
        NewMessageActivity screen = openMessages(PHONE);
        click(screen, R.id.tv_all_read);

        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, rowView(screen, i, R.id.tv_new).getVisibility());
            // Every mail on the server now has m_status 2.
            assertEquals(2, server.worker(PHONE).mails.get(i).m_status);
        }
    }

    /** A finger tap on the row's 去查看, delivered as a touch reaches the row's views. */
    private static void tapGo(NewMessageActivity screen, int position) {
        View row = Nav.row(screen, R.id.recyclerView, position);
        // Starting at 1 puts the touch one pixel inside the top-left corner of tv_go once its
        // offsets are added.
        float x = 1;
        float y = 1;
        // Adds the left and top of tv_go and of each parent below the row, giving its position in
        // the row's coordinates.
        for (View v = row.findViewById(R.id.tv_go); v != row; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        // A down and an up at the same point, 10 ms apart, form a tap that the row's own touch
        // dispatch delivers to tv_go.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void openingAMessageMarksItReadAndOpensItsLinkOrOrder() {
        NewMessageActivity screen = openMessages(PHONE);
        tapGo(screen, 0);
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Link_Activity.class.getName(), link.getComponent().getClassName());
        // The first message has a link, opened in Link_Activity with the server URL in the uri
        // extra.
        assertEquals(server.baseUrl() + "static/notice-agreement.html", link.getStringExtra("uri"));
        assertEquals(2, server.worker(PHONE).mails.get(0).m_status);
        assertEquals(View.GONE, rowView(screen, 0, R.id.tv_new).getVisibility());

        // The second message is about an order, and tapping its row opens DatasActivity with order
        // 1006 as the action.
        rowView(screen, 1, R.id.rl_message).performClick();
        idle();
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(DatasActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1006", order.getAction());
    }
}
