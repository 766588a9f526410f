/*
 * Drives the account screens reached from the 我的 tab, with Robolectric, against the test server.
 * It checks toasts, the "user" preferences, the next started screen and what the server recorded.
 * Most tests go through fromMeTab, which logs in as MAIN, launches through the launcher to Home,
 * selects tab 2 and taps a row. Other tests call logIn and start a screen directly. Screens.next()
 * removes a started intent from the application's queue, while nextName() only peeks at it, so a
 * test can check where a tap leads and still launch again afterwards.
 */
package com.mx.tordanix.account;

import static com.mx.tordanix.account.Screens.MAIN;
import static com.mx.tordanix.account.Screens.NEW;
import static com.mx.tordanix.account.Screens.launch;
import static com.mx.tordanix.account.Screens.next;
import static com.mx.tordanix.account.Screens.nextName;
import static com.mx.tordanix.account.Screens.tapDialog;
import static com.mx.tordanix.account.Screens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.mx.tordanix.BackendTest;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.CodeLogin_Activity;
import com.mx.tordanix.view.activity.DataActivity;
import com.mx.tordanix.view.activity.FK_Activity;
import com.mx.tordanix.view.activity.ForgetActivity;
import com.mx.tordanix.view.activity.LogOutActivity;
import com.mx.tordanix.view.activity.OneclickActivity;
import com.mx.tordanix.view.activity.PhoneActivity;
import com.mx.tordanix.view.activity.SettingActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Jobs 8-10 and 12-14: settings, log out, account deletion, the bound mobile, feedback, documents. */
public class SettingsTest extends BackendTest {

    /** Logged in as the main worker: Home, the 我的 tab, then one of its rows. */
    private static <T extends Activity> T fromMeTab(int row) {
        // Stores a login before launching, so the launcher hands on to Home; with empty
        // preferences it opens the code-login screen instead, as the log-out test shows.
        logIn(MAIN);
        Activity home = launch();
        ((TabLayout) home.findViewById(R.id.tab)).getTabAt(2).select();
        // Lets main-thread work from the tab switch run, so the row inside the 我的 tab exists
        // before it is clicked.
        idle();
        click(home, row);
        // Builds whichever activity the row's tap started; its type is the caller's variable type,
        // and a wrong guess fails with a ClassCastException.
        return next();
    }

    /**
     * Returns the current text of the TextView with that id; the cast fails if the id belongs to
     * another kind of view.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Log out must empty every entry of the "user" preferences, queue the code-login screen and
     * finish settings. A fresh launch must then land on code login rather than Home.
     */
    @Test
    public void logOutClearsTheUserAndTheNextLaunchOpensCodeLogin() {
        SettingActivity screen = fromMeTab(R.id.setting);
        click(screen, R.id.tui);

        assertEquals("退出成功", toast());
        assertTrue(user().getAll().isEmpty());
        assertEquals(CodeLogin_Activity.class.getName(), nextName());
        assertTrue(screen.isFinishing());
        assertEquals(CodeLogin_Activity.class, launch().getClass());
    }

    /**
     * The manual check ends in a toast saying the installed version is already the newest.
     */
    @Test
    public void theManualVersionCheckSaysTheAppIsCurrent() {
        SettingActivity screen = fromMeTab(R.id.setting);
        click(screen, R.id.banb);
        assertEquals("当前为最新版本", toast());
    }

    @Test
    public void clearingTheCacheWaitsForTheConfirmation() throws Exception {
        SettingActivity screen = fromMeTab(R.id.setting);
        // A 2048-byte file in the cache directory gives clearing something to remove and a size to
        // reset.
        File cached = new File(screen.getCacheDir(), "image.tmp");
        Files.write(cached.toPath(), new byte[2048]);

        click(screen, R.id.rela);
        // Cancelling the first confirmation must leave the file in place: nothing is deleted
        // before the user confirms.
        tapDialog(R.id.btn_neg);
        assertTrue(cached.exists());
        click(screen, R.id.rela);
        // tapDialog works on the latest dialog, so this reaches the second confirmation's btn_pos,
        // not the cancelled one.
        tapDialog(R.id.btn_pos);

        assertEquals("清除成功", toast());
        assertFalse(cached.exists());
        // kb shows the formatted cache size, which reads "0.0Byte" once the directory is empty.
        assertEquals("0.0Byte", text(screen, R.id.kb));
    }

    /**
     * The agreement row and the about-us row must carry the same PDF address in their url extra.
     */
    @Test
    public void aboutUsAndTheAgreementOpenTheAgreementDocument() throws Exception {
        SettingActivity screen = fromMeTab(R.id.setting);
        String agreement = "https://api.app.example/static/师傅版注册服务协议-1.0.pdf";
        click(screen, R.id.xy);
        // getNextStartedActivity consumes the agreement tap's intent, so the next call yields the
        // about-us intent.
        assertEquals(agreement, shadowOf(app()).getNextStartedActivity().getStringExtra("url"));
        click(screen, R.id.gywm);
        Intent about = shadowOf(app()).getNextStartedActivity();
        assertEquals(agreement, about.getStringExtra("url"));

        // readDocument keeps the path but fetches it from the server's base URL and returns the
        // viewer's status text or the toast shown instead. The assertion message shows that text
        // if loading failed.
        String shown = Screens.readDocument(about, server.baseUrl());
        assertTrue(shown, shown.startsWith("PDF loaded: "));
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        // fromMeTab already consumed the settings intent, so next() here yields the feedback
        // screen.
        click(fromMeTab(R.id.setting), R.id.fk);
        FK_Activity screen = next();
        type(screen, R.id.edit_fk, "接单提醒太晚");
        click(screen, R.id.fk_btn);

        assertEquals("反馈成功", toast());
        assertTrue(screen.isFinishing());
        // The server stores each feedback as the worker id, a colon and a space, then the text;
        // exactly one entry may exist.
        assertEquals(Collections.singletonList(server.worker(MAIN).id + ": 接单提醒太晚"), server.feedback());
    }

    @Test
    public void emptyFeedbackSendsNothing() {
        logIn(MAIN);
        // Starts the feedback screen directly, since only the blank submit matters here.
        FK_Activity screen = start(FK_Activity.class);
        click(screen, R.id.fk_btn);

        assertNull(toast());
        assertFalse(screen.isFinishing());
        assertTrue(server.feedback().isEmpty());
    }

    /**
     * Confirming the deletion shows the under-review label and hides the delete button. From then
     * on only btn_back leaves the screen, and it also logs out.
     */
    @Test
    public void accountDeletionIsShownUnderReviewAndOnlyItsButtonsLeave() {
        click(fromMeTab(R.id.setting), R.id.rl_logout);
        LogOutActivity screen = next();
        assertEquals("将" + MAIN + "所绑定的账号注销", text(screen, R.id.tv_content));
        click(screen, R.id.btn_logout);
        tapDialog(R.id.btn_pos);

        assertEquals("审核中", text(screen, R.id.tv_content));
        assertTrue(server.worker(MAIN).deletion_requested);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_logout).getVisibility());
        // onKeyDown returning true means the screen handled back itself; isFinishing staying false
        // shows back did not close it.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(screen.isFinishing());
        click(screen, R.id.btn_back);
        assertTrue(user().getAll().isEmpty());
        assertEquals(CodeLogin_Activity.class.getName(), nextName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRepeatedDeletionRequestShowsTheServersMsgAndLeavesTheScreenAsItWas() {
        logIn(MAIN);
        click(start(LogOutActivity.class), R.id.btn_logout);
        tapDialog(R.id.btn_pos);
        // A second screen repeats the request; the server refuses it, and the refusal must show as
        // a toast while this screen keeps its first text and visible button.
        LogOutActivity again = start(LogOutActivity.class);
        click(again, R.id.btn_logout);
        // The latest dialog is the one opened by the second screen's button, so this confirms the
        // repeated request.
        tapDialog(R.id.btn_pos);

        assertEquals("注销申请审核中，请勿重复提交", toast());
        assertEquals("将" + MAIN + "所绑定的账号注销", text(again, R.id.tv_content));
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_logout).getVisibility());
    }

    @Test
    public void theBoundMobileChangesWithTheCodeTextedToTheNewNumber() {
        DataActivity data = fromMeTab(R.id.data);
        click(data, R.id.dh_phone);
        PhoneActivity screen = next();
        type(screen, R.id.edit_phone, NEW);
        click(screen, R.id.hq_yzm);
        // The code is read back from the server's SMS record for NEW under "changemobile", as the
        // user would read it from the text.
        type(screen, R.id.yzm, server.lastSmsCode(NEW, "changemobile"));
        click(screen, R.id.xiugai);

        assertEquals("修改成功", toast());
        // On success the screen sets result code 2 with the new number in the "mobile" extra.
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals(NEW, shadowOf(screen).getResultIntent().getStringExtra("mobile"));
        assertTrue(screen.isFinishing());
        // The worker record moves: nothing remains under MAIN, and the record under NEW has
        // w_phone equal to NEW.
        assertNull(server.worker(MAIN));
        assertEquals(NEW, server.worker(NEW).w_phone);
    }

    @Test
    public void changingTheMobileRefusesAnEmptyOrTakenNumberAWrongCodeAndALostLogin() {
        // One screen meets four refusals in order: no number, an already registered number, a
        // wrong code, then a login lost while the screen is open.
        logIn(MAIN);
        PhoneActivity screen = start(PhoneActivity.class);
        click(screen, R.id.hq_yzm);
        assertEquals("请输入手机号", toast());
        type(screen, R.id.edit_phone, "13800002222");
        click(screen, R.id.hq_yzm);
        assertEquals("该手机号已注册", toast());
        type(screen, R.id.edit_phone, NEW);
        type(screen, R.id.yzm, "000000");
        click(screen, R.id.xiugai);
        assertEquals("验证码错误或已失效", toast());
        assertFalse(screen.isFinishing());

        // Clearing the preferences mid-screen makes the next code request answer with the re-login
        // toast and send the user to code login.
        user().edit().clear().commit();
        click(screen, R.id.hq_yzm);
        assertEquals("请重新登陆", toast());
        assertEquals(CodeLogin_Activity.class.getName(), nextName());
        assertTrue(screen.isFinishing());
        // After all the refusals the main worker's phone is unchanged on the server.
        assertEquals(MAIN, server.worker(MAIN).w_phone);
    }

    @Test
    public void theForgetAndOneClickScreensOpen() {
        // Started without a login, both screens must build and stay open.
        assertFalse(start(ForgetActivity.class).isFinishing());
        assertFalse(start(OneclickActivity.class).isFinishing());
    }
}
