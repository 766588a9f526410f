/*
 * Checks the other-credentials screen reached from the home 我的 tab: its real-name row, its saved
 * education and veteran choices, and the driving licence screen it opens. Results are checked
 * against the records the test server keeps for each worker. Worker 13800001111 is already
 * real-name verified and 13800002222 is not, so each test picks the worker whose state it needs
 * and may change that worker's server fields before opening the screen. One case swaps RxAndroid's
 * main-thread scheduler for a TestScheduler, so that answers arrive only after the screen is up.
 */
package com.mx.tordanix.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mx.tordanix.BackendTest;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.Driver_Activity;
import com.mx.tordanix.view.activity.Home_Activity;
import com.mx.tordanix.view.activity.QIta_Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Jobs 53, 56, 57 and the verification centres: 我的 → audit (QIta_Activity), AuditActivity. */
public class VerificationTest extends BackendTest {

    private static String text(QIta_Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Logs in and opens a fresh home screen on each call, so a server field changed before the
     * call is what the screen loads.
     */
    private static QIta_Activity openQita(String phone) {
        logIn(phone);
        return Nav.open(Nav.home(2), R.id.audit, QIta_Activity.class);
    }

    @Test
    public void faceVerificationMakesMeVerifiedUnderMyIdCardName() {
        QIta_Activity screen = openQita("13800002222");
        assertEquals("未认证", text(screen, R.id.tv_crad));
        // Tapping the real-name row runs the face check at once. The server then marks the worker
        // 3, and the name 李明 ends up under W_username in the user preferences.
        click(screen, R.id.rz_id);

        assertEquals("已认证", text(screen, R.id.tv_crad));
        assertFalse(screen.findViewById(R.id.rz_id).isClickable());
        assertEquals(3, server.worker("13800002222").is_real_name);
        assertEquals("李明", app().getSharedPreferences("user", Context.MODE_PRIVATE).getString("W_username", ""));
    }

    @Test
    public void theRealNameRowIsDisabledWhilePendingOrDone() {
        // The verified worker's row is disabled. Setting is_real_name to 1 gives the pending
        // state, shown as 认证中, which disables the row too.
        assertFalse(openQita("13800001111").findViewById(R.id.rz_id).isEnabled());
        server.worker("13800002222").is_real_name = 1;
        QIta_Activity pending = openQita("13800002222");
        assertEquals("认证中", text(pending, R.id.tv_crad));
        assertFalse(pending.findViewById(R.id.rz_id).isEnabled());
    }

    @Test
    public void aLostLoginKeepsTheCentreOpenWithItsMessage() {
        logIn("13800001111");
        Home_Activity home = Nav.home(2);
        // The token is replaced only after home is built, so the login itself stays valid and the
        // centre's own request is the one that meets the expired token.
        app().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        // Answers arrive once the screen is up, as on a phone.
        TestScheduler answers = new TestScheduler();
        // Every main-thread delivery now waits in the TestScheduler until triggerActions, so the
        // answer reaches a screen that is fully set up.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> answers);
        QIta_Activity screen = Nav.open(home, R.id.audit, QIta_Activity.class);
        answers.triggerActions();

        assertEquals("登录已失效，请重新登录", toast());
        // The centre stays open on 未认证 rather than leaving.
        assertEquals("未认证", text(screen, R.id.tv_crad));
    }

    @Test
    public void otherCredentialsShowWhatIsSavedAndSaveMyChoice() {
        QIta_Activity screen = openQita("13800001111");
        assertEquals("中专/职高/高中", text(screen, R.id.xl));
        assertEquals("有", text(screen, R.id.sb));
        // Item 0 of the veteran dialog sets the row to 是. Saving stores it as veterans 1, while
        // education keeps 4, the value shown as 中专/职高/高中.
        click(screen, R.id.junren);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("是", text(screen, R.id.jr));
        click(screen, R.id.bc);

        assertEquals("保存成功", toast());
        assertTrue(screen.isFinishing());
        assertEquals(1, server.worker("13800001111").prove.veterans);
        assertEquals(4, server.worker("13800001111").prove.education);
    }

    @Test
    public void aDrivingLicenceIsSentWithBothPhotosAndItsClass() throws Exception {
        QIta_Activity qita = openQita("13800001111");
        assertEquals("未认证", text(qita, R.id.tv_jsz));
        Driver_Activity screen = Nav.open(qita, R.id.rz_jsz, Driver_Activity.class);
        // Each pickPhoto waits out the gallery's tap guard and then supplies a temporary JPEG,
        // here for the front (zm) and back (fm) sides.
        Nav.pickPhoto(screen, R.id.zm);
        Nav.pickPhoto(screen, R.id.fm);
        click(screen, R.id.C1);
        click(screen, R.id.btn_bc);

        assertEquals("提交成功，请等待审核", toast());
        assertTrue(screen.isFinishing());
        assertEquals("C1", server.worker("13800001111").driving_type);
        List<String> photos = server.worker("13800001111").driving_photos;
        assertEquals(2, photos.size());
        // Only the second stored photo's upload prefix is checked.
        assertTrue(photos.get(1), photos.get(1).startsWith(server.baseUrl() + "static/upload-"));
        // Resuming the earlier credentials screen and idling lets it reload, so the licence row
        // shows the pending state.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(qita);
        idle();
        assertEquals("认证中", text(qita, R.id.tv_jsz));
    }

    @Test
    public void aLicenceNeedsBothPhotosAndOneClass() throws Exception {
        Driver_Activity screen = Nav.open(openQita("13800001111"), R.id.rz_jsz, Driver_Activity.class);
        Nav.pickPhoto(screen, R.id.zm);
        // With one photo the save is refused for photos; with both, it is refused for the missing
        // class, so the photo check runs first.
        click(screen, R.id.btn_bc);
        assertEquals("请上传驾驶证正反面照片", toast());
        Nav.pickPhoto(screen, R.id.fm);
        click(screen, R.id.btn_bc);
        assertEquals("请选择准驾车型", toast());
        click(screen, R.id.A2);
        click(screen, R.id.C1);

        // Tapping A2 then C1 leaves only C1 checked, and since no save succeeded the server still
        // has is_driving 0.
        assertFalse(((RadioButton) screen.findViewById(R.id.A2)).isChecked());
        assertTrue(((RadioButton) screen.findViewById(R.id.C1)).isChecked());
        assertEquals(0, server.worker("13800001111").is_driving);
    }
}
