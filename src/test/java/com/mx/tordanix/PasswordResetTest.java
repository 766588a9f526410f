/*
 * Resets a password on Wj_Activity. The test requests a code, reads the code the server recorded
 * for the phone under purpose forget and submits a new password. It then checks the toast, whether
 * the screen finishes and which password the server holds.
 */
package com.mx.tordanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.mx.tordanix.view.activity.Wj_Activity;

import org.junit.Test;

/** Job 7: resetting a forgotten password with an SMS code (Wj_Activity). */
public class PasswordResetTest extends BackendTest {
    private static final String PHONE = "13800001111";

    @Test
    public void newPasswordIsSetWithTheTextedCode() {
        Wj_Activity screen = start(Wj_Activity.class);
        type(screen, R.id.edit_phone, PHONE);
        click(screen, R.id.hq_yzm);
        type(screen, R.id.yzm, server.lastSmsCode(PHONE, "forget"));
        type(screen, R.id.PassWord, "fresh-pass");
        click(screen, R.id.xiugai);

        assertEquals("修改成功", toast());
        assertTrue(screen.isFinishing());
        assertEquals("fresh-pass", server.worker(PHONE).password);
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        Wj_Activity screen = start(Wj_Activity.class);
        type(screen, R.id.edit_phone, PHONE);
        click(screen, R.id.hq_yzm);
        String code = server.lastSmsCode(PHONE, "forget");
        // Chooses a code sure to differ from the one sent: 1111 if the sent one is 0000, otherwise
        // 0000.
        type(screen, R.id.yzm, code.equals("0000") ? "1111" : "0000");
        type(screen, R.id.PassWord, "fresh-pass");
        click(screen, R.id.xiugai);

        assertNotEquals("修改成功", toast());
        // The wording comes from the server, so the test checks only that some toast other than
        // the success text appeared.
        assertFalse(toast().isEmpty());
        assertFalse(screen.isFinishing());
        assertNotEquals("fresh-pass", server.worker(PHONE).password);
    }
}
