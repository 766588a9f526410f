/*
 * Drives the profile data screen, reached from the home 我的 tab, as two workers the test server
 * holds: a verified one (13800001111) and a newcomer (13800002222). It checks both what the screen
 * shows and what the server records after each edit. Each test logs in and taps through from a
 * freshly built home screen, so every case starts from new activities. Dialogs and started screens
 * are reached through Robolectric shadows, and the main looper is idled after taps so queued
 * answers are applied before any assertion.
 */
package com.mx.tordanix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mx.tordanix.BackendTest;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.AuditActivity;
import com.mx.tordanix.view.activity.DataActivity;
import com.mx.tordanix.view.activity.PhoneActivity;
import com.mx.tordanix.view.activity.QIta_Activity;
import com.mx.tordanix.view.activity.SelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 58: my profile data (我的 → data → DataActivity) and the screens it opens; SelectActivity. */
public class ProfileDataTest extends BackendTest {

    /**
     * Each call logs in again and builds a new home screen, so two calls in one test give two
     * independent data screens for two workers.
     */
    private static DataActivity openData(String phone) {
        logIn(phone);
        return Nav.open(Nav.home(2), R.id.data, DataActivity.class);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void myDataShowsMyProfile() {
        DataActivity screen = openData("13800001111");
        assertEquals("张建国", text(screen, R.id.name));
        assertEquals("13800001111", text(screen, R.id.dh_phone));
        assertEquals("已认证", text(screen, R.id.tv_crad));
        assertEquals("油漆工", text(screen, R.id.order_type));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_prompt).getVisibility());

        // The newcomer has no verification and no trade, so both labels fall back and the prompt
        // row shows; for the verified worker that prompt is hidden.
        DataActivity newcomer = openData("13800002222");
        assertEquals("未认证", text(newcomer, R.id.tv_crad));
        assertEquals("未选择", text(newcomer, R.id.order_type));
        assertEquals(View.VISIBLE, newcomer.findViewById(R.id.tv_prompt).getVisibility());
    }

    @Test
    public void aNewAvatarIsUploadedThenSavedToMyProfile() throws Exception {
        DataActivity screen = openData("13800001111");
        // pickPhoto hands the screen a small temporary JPEG as the gallery's pick; the upload and
        // the profile save both finish before the toast is read.
        Nav.pickPhoto(screen, R.id.sdv);

        assertEquals("修改成功", toast());
        String avatar = server.worker("13800001111").w_avatar;
        // The stored avatar is a URL on the test server, so only its upload prefix is checked.
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "static/upload-"));
    }

    @Test
    public void myNameIsSavedAndAnEmptyOneRefused() {
        DataActivity screen = openData("13800002222");
        // A name of only spaces counts as empty and is refused; the same dialog flow then saves a
        // real name, and both the screen and the server record change.
        rename(screen, "  ");
        assertEquals("请输入姓名", toast());
        rename(screen, "李明");

        assertEquals("修改成功", toast());
        assertEquals("李明", text(screen, R.id.name));
        assertEquals("李明", server.worker("13800002222").w_username);
    }

    /**
     * Assumes the name dialog's whole view is the EditText and that its positive button saves;
     * idling lets the save's answer update the label and raise the toast.
     */
    private static void rename(DataActivity screen, String name) {
        click(screen, R.id.name);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aChangedMobileShowsInMyData() {
        DataActivity screen = openData("13800001111");
        click(screen, R.id.dh_phone);
        // The data screen starts the phone screen for a result, so the test builds that screen
        // from the very same intent and later feeds its result back.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class, started).setup().get();
        type(phone, R.id.edit_phone, "13900009999");
        click(phone, R.id.hq_yzm);
        // The code typed is the one the server last sent to the new number for the changemobile
        // purpose, so the hq_yzm request must come before it.
        type(phone, R.id.yzm, server.lastSmsCode("13900009999", "changemobile"));
        click(phone, R.id.xiugai);
        assertTrue(phone.isFinishing());

        // The number is asserted only after both the result and a resume reach the data screen, as
        // on a device returning from the phone screen.
        shadowOf(screen).receiveResult(started, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        assertEquals("13900009999", text(screen, R.id.dh_phone));
    }

    @Test
    public void theVerificationCentreShowsMyStatusAndOpensOtherCredentials() {
        // Marking the licence as pending on the server before opening lets the test see that state
        // passed on to the other credentials screen.
        server.worker("13800001111").is_driving = 1;
        AuditActivity audit = Nav.open(openData("13800001111"), R.id.rl_auth, AuditActivity.class);
        assertEquals("已认证", text(audit, R.id.tv_crad));
        // For the verified worker the real-name row is not clickable.
        assertFalse(audit.findViewById(R.id.rz_id).isClickable());
        QIta_Activity qita = Nav.open(audit, R.id.rz_bcxx, QIta_Activity.class);
        assertEquals(1, qita.getIntent().getIntExtra("is_driving", 0));
        assertEquals("认证中", text(qita, R.id.tv_jsz));
    }

    @Test
    public void theOrderSearchScreenOpensWithItsHint() {
        SelectActivity screen = start(SelectActivity.class);
        // The expected hint starts with a tab character.
        assertEquals("\t请输入你要搜索的订单", ((TextView) screen.findViewById(R.id.order_edit)).getHint().toString());
    }
}
