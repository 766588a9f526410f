/*
 * Drives the agreement dialog, the document links, code login, password login and registration
 * through the real screens against a fresh test server. The tests use these Screens helpers:
 * launch starts the app on its first screen, tapDialog clicks a view in the latest dialog, next
 * sets up the screen started last, nextName gives that screen's class name or null, and user reads
 * the saved user preferences. MAIN is a registered phone and NEW an unregistered one.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mx.tordanix.BackendTest;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.CodeLogin_Activity;
import com.mx.tordanix.view.activity.Home_Activity;
import com.mx.tordanix.view.activity.LoginActivity;
import com.mx.tordanix.view.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/** Jobs 1-6: the privacy agreement, the documents, code login, password login and registration. */
public class LoginTest extends BackendTest {
    /**
     * The dialog's message link and the privacy link are both expected to open this same address.
     */
    private static final String PRIVACY = "https://api.company.example/static/privacy-policy(1).pdf";

    /** The code login screen of a fresh install, with the agreement accepted. */
    private static CodeLogin_Activity codeLogin() {
        // Accepting the agreement closes its dialog, so later clicks act on the screen itself.
        CodeLogin_Activity screen = launch();
        tapDialog(R.id.btn_consent);
        return screen;
    }

    private static boolean enabled(Activity screen, int id) {
        return screen.findViewById(id).isEnabled();
    }

    /**
     * Success needs all three: the toast, a token in the user preferences and Home as the next
     * screen started.
     */
    private static void assertLoggedInAtHome() {
        assertEquals("登录成功", toast());
        assertNotNull(user().getString("token", null));
        assertEquals(Home_Activity.class.getName(), nextName());
    }

    @Test
    public void theAgreementShowsOnFirstLaunchAndAcceptingIsRemembered() {
        launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        tapDialog(R.id.btn_consent);
        assertFalse(agreement.isShowing());

        // The relaunch shows no new dialog, so the latest dialog is still the one already
        // dismissed.
        launch();
        assertSame(agreement, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingTheAgreementExitsAndItShowsAgainOnTheNextLaunch() {
        launch();
        Dialog refused = ShadowDialog.getLatestDialog();
        // This manager allows every permission but turns System.exit into a SecurityException that
        // carries the status. The test can therefore see exit 0 without the JVM stopping, and the
        // finally block removes the manager for later tests.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            tapDialog(R.id.btn_refuse);
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }

        launch();
        // A different dialog that is showing means the refusal was not stored.
        assertNotSame(refused, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theAgreementAndPrivacyLinksOpenTheirDocumentsOrSayTheyCannot() throws Exception {
        CodeLogin_Activity screen = launch();
        // The dialog is still open, so this tap reaches its message link before consent is given.
        tapDialog(R.id.tv_message);
        Intent fromDialog = shadowOf(app()).getNextStartedActivity();
        assertEquals(PRIVACY, fromDialog.getStringExtra("url"));
        tapDialog(R.id.btn_consent);
        click(screen, R.id.xy);
        assertEquals("https://api.company.example/static/service-agreement-1.0.pdf",
                shadowOf(app()).getNextStartedActivity().getStringExtra("url"));
        click(screen, R.id.privacy);
        assertEquals(PRIVACY, shadowOf(app()).getNextStartedActivity().getStringExtra("url"));

        assertTrue(Screens.readDocument(fromDialog, server.baseUrl()).startsWith("PDF loaded: "));
        // Stopping the server makes the same document fail to load, which gives the failure text.
        server.stop();
        assertEquals("加载失败", Screens.readDocument(fromDialog, server.baseUrl()));
    }

    @Test
    public void theTextedCodeLogsInAndOpensHome() {
        CodeLogin_Activity screen = codeLogin();
        type(screen, R.id.Code_phone, MAIN);
        click(screen, R.id.huoqu_yzm);
        // Sending a code disables the get-code button at once.
        assertFalse(enabled(screen, R.id.huoqu_yzm));
        click(screen, R.id.tv_prompt);
        tapDialog(R.id.btn_code);
        // btn_code closes the dialog that tv_prompt opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(screen, R.id.Code_pwd, server.lastSmsCode(MAIN, "Workermobilelogin"));
        // cb_auto_sign_in gates the login button: the button stays disabled until this box is
        // clicked, as the next test checks.
        click(screen, R.id.cb_auto_sign_in);
        click(screen, R.id.login_btn);

        assertLoggedInAtHome();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void codeLoginNeedsARegisteredPhoneTheAgreementAndTheRightCode() {
        CodeLogin_Activity screen = codeLogin();
        // Ten digits, one short of a full number, leave the get-code button disabled.
        type(screen, R.id.Code_phone, "1380000111");
        assertFalse(enabled(screen, R.id.huoqu_yzm));
        type(screen, R.id.Code_phone, NEW);
        click(screen, R.id.huoqu_yzm);
        assertEquals("该手机号未注册", toast());

        type(screen, R.id.Code_phone, MAIN);
        click(screen, R.id.huoqu_yzm);
        // 000000 is expected not to match the code just sent.
        type(screen, R.id.Code_pwd, "000000");
        assertFalse(enabled(screen, R.id.login_btn));
        click(screen, R.id.cb_auto_sign_in);
        click(screen, R.id.login_btn);

        assertEquals("验证码错误或已失效", toast());
        assertNull(user().getString("token", null));
        // A null name means no screen was started.
        assertNull(nextName());
    }

    @Test
    public void thePasswordLogsInWithChineseCharactersDropped() {
        click(codeLogin(), R.id.mima);
        LoginActivity screen = next();
        type(screen, R.id.edit_phone, MAIN);
        // Typing 123中456 drops the Chinese character and leaves 123456, the seed password that
        // logIn also uses, so the login succeeds.
        type(screen, R.id.edit_pwd, "123中456");
        assertEquals("123456", ((TextView) screen.findViewById(R.id.edit_pwd)).getText().toString());
        click(screen, R.id.cb_auto_sign_in);
        click(screen, R.id.login_btn);

        assertLoggedInAtHome();
    }

    @Test
    public void passwordLoginNeedsTheFullPhoneAndTheRightPassword() {
        click(codeLogin(), R.id.mima);
        LoginActivity screen = next();
        click(screen, R.id.cb_auto_sign_in);
        // 654321 is not the seed password, so the server refuses it.
        type(screen, R.id.edit_pwd, "654321");
        // Even though it is typed after the tick, a ten-digit phone still keeps the login button
        // disabled.
        type(screen, R.id.edit_phone, "1380000111");
        assertFalse(enabled(screen, R.id.login_btn));
        type(screen, R.id.edit_phone, MAIN);
        click(screen, R.id.login_btn);

        assertEquals("登录失败请检查账号或密码", toast());
        assertNull(user().getString("token", null));
        // A failed login leaves the screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aNewWorkerRegistersAndThenLogsInWithThatPassword() {
        click(codeLogin(), R.id.zhuce);
        RegisterActivity screen = next();
        type(screen, R.id.register_phone, NEW);
        click(screen, R.id.huoqu_yzm);
        assertEquals("验证码已发送", toast());
        type(screen, R.id.register_yzm, server.lastSmsCode(NEW, "register"));
        type(screen, R.id.register_pwd, "pass777");
        click(screen, R.id.cb_auto_sign_in);
        click(screen, R.id.register_btn);
        assertEquals("注册成功", toast());
        assertTrue(screen.isFinishing());

        // Registration hands on to LoginActivity, which is set up here.
        LoginActivity login = next();
        type(login, R.id.edit_phone, NEW);
        type(login, R.id.edit_pwd, "pass777");
        click(login, R.id.cb_auto_sign_in);
        click(login, R.id.login_btn);
        assertLoggedInAtHome();
    }

    @Test
    public void registrationRefusesATakenPhoneAnIncompleteFormAndAWrongCode() {
        click(codeLogin(), R.id.zhuce);
        RegisterActivity screen = next();
        // With the phone still empty, the get-code button starts disabled.
        assertFalse(enabled(screen, R.id.huoqu_yzm));
        type(screen, R.id.register_phone, MAIN);
        click(screen, R.id.huoqu_yzm);
        assertEquals("该手机号已注册", toast());

        type(screen, R.id.register_phone, NEW);
        type(screen, R.id.register_yzm, "000000");
        type(screen, R.id.register_pwd, "pass777");
        // The button is disabled before the tick, and again after the password is cleared, so it
        // needs every field and the tick.
        assertFalse(enabled(screen, R.id.register_btn));
        click(screen, R.id.cb_auto_sign_in);
        type(screen, R.id.register_pwd, "");
        assertFalse(enabled(screen, R.id.register_btn));
        type(screen, R.id.register_pwd, "pass777");
        click(screen, R.id.register_btn);

        assertEquals("验证码错误或已失效", toast());
        // No account was created for NEW.
        assertNull(server.worker(NEW));
        assertFalse(screen.isFinishing());
    }
}
