/*
 * Exercises Home's learn tab: its banners, a lost or unreachable login check on the banner
 * request, the red-packet and uncertified-merchant popups, the tap timer, the hotline, and the
 * screen each entry opens. Most tests enter through learnTab, which logs in, starts Home and
 * selects tab 0. Started intents are read back from Home's shadow to check the target class and
 * action. In the server's data, worker 13800003333 has red packets and an uncertified merchant,
 * while 13800001111 has neither. The popup tests rely on this.
 */
package com.mx.tordanix.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.CodeLogin_Activity;
import com.mx.tordanix.view.activity.FastworkActivity;
import com.mx.tordanix.view.activity.Home_Activity;
import com.mx.tordanix.view.activity.JnflActivity;
import com.mx.tordanix.view.activity.Link_Activity;
import com.mx.tordanix.view.activity.ProblemActivity;
import com.mx.tordanix.view.activity.RuleActivity;
import com.mx.tordanix.view.activity.SkillActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 15, 16, 22, 23 and the learn tab's ways into its screens (Help_Fragment). */
public class LearnTabTest extends LearnTest {

    @Test
    public void bannersOpenTheCampaignOrTheirLinkInAWebView() {
        Home_Activity home = learnTab("13800001111");
        ViewGroup pages = bannerPages(home);
        // Page 0 starts RuleActivity; page 1 starts a Link_Activity whose web view loads a
        // campaign page from the server.
        assertEquals(2, pages.getChildCount());

        pages.getChildAt(0).performClick();
        assertEquals(RuleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        pages.getChildAt(1).performClick();
        Link_Activity link = opened(home, Link_Activity.class);
        WebView web = link.findViewById(R.id.web);
        assertEquals(server.baseUrl() + "static/campaign-autumn.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aLostLoginOnTheBannersLogsOut() {
        logIn("13800001111");
        // A token the server does not know makes the banner request come back as a lost login.
        app().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        Home_Activity home = start(Home_Activity.class);
        idle();

        assertNull(app().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null));
        assertTrue(home.isFinishing());
        boolean toLogin = false;
        // Every queued intent is drained, because Home may start other screens too; toLogin
        // becomes true if any of them is code login.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            toLogin |= next.getComponent().getClassName().equals(CodeLogin_Activity.class.getName());
        }
        assertTrue(toLogin);
    }

    @Test
    public void noServerForTheBannersKeepsMeLoggedIn() {
        logIn("13800001111");
        String token = app().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null);
        // Nothing listens on port 1 of localhost, so the banner request fails without an answer.
        // The property is restored right after idle so later requests reach the server again.
        System.setProperty("tordanix.base.url", "http://127.0.0.1:1/");
        Home_Activity home = start(Home_Activity.class);
        idle();
        System.setProperty("tordanix.base.url", server.baseUrl());

        // Unlike a lost login, a failed connection must keep both the token and Home.
        assertEquals(token, app().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null));
        assertFalse(home.isFinishing());
    }

    /** The shown dialogs that remind me of an uncertified merchant. */
    private static List<Dialog> merchantReminders() {
        List<Dialog> reminders = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Reminders are told apart by their qulx button. getShownDialogs also returns dialogs
            // already closed, so the count covers every reminder ever shown.
            if (dialog.findViewById(R.id.qulx) != null) {
                reminders.add(dialog);
            }
        }
        return reminders;
    }

    @Test
    public void aRedPacketPopupThenOneUncertifiedMerchantReminderThatCallsTheMerchant() {
        Home_Activity home = learnTab("13800003333");
        // The red-packet dialog is the first one shown. Tapping its ivs view closes it, and then
        // the merchant reminder must appear.
        Dialog redPacket = ShadowDialog.getShownDialogs().get(0);
        assertTrue(texts(redPacket.findViewById(R.id.yuan)).contains("8.88"));
        redPacket.findViewById(R.id.ivs).performClick();
        idle();

        // Exactly one reminder may have been shown in total, not one per refresh.
        assertEquals(1, merchantReminders().size());
        Dialog merchant = merchantReminders().get(0);
        assertEquals("离领取红包还差一步，快去提醒(鹏城建设有限公司)商家完成企业认证吧",
                texts(merchant.findViewById(R.id.tv)).get(0));

        merchant.findViewById(R.id.qulx).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the merchant's number; ACTION_DIAL opens the dialer without
        // needing the call permission.
        assertEquals("tel:13700000002", dial.getDataString());
    }

    @Test
    public void withoutRedPacketsTheMerchantReminderShowsOnce() {
        // The red packets are removed before login, so the reminder comes without the red-packet
        // popup and must still appear only once.
        server.worker("13800003333").red_packets.clear();
        learnTab("13800003333");
        assertEquals(1, merchantReminders().size());
    }

    @Test
    public void leavingHomeStopsTheLearnTabsTapTimer() {
        logIn("13800001111");
        ActivityController<Home_Activity> home = Robolectric.buildActivity(Home_Activity.class).setup();
        ((TabLayout) home.get().findViewById(R.id.tab)).getTabAt(0).select();
        idle();
        home.pause().stop().destroy();
        idle();

        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void noPopupsWithoutRedPacketsOrUncertifiedMerchants() {
        learnTab("13800001111");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs may have been shown and closed; only one still showing a reminder or
            // red-packet view fails the test.
            assertFalse(dialog.isShowing() && dialog.findViewById(R.id.qulx) != null);
            assertFalse(dialog.isShowing() && dialog.findViewById(R.id.yuan) != null);
        }
    }

    @Test
    public void theHotlineOpensTheDialerWithoutTheCallPermission() {
        Home_Activity home = learnTab("13800001111");
        click(home, R.id.Lin_yjqz);
        Dialog call = ShadowDialog.getLatestDialog();
        call.findViewById(R.id.mTextCallPhone).performClick();
        // No permission may be requested: the dialer intent alone is expected.
        assertNull(shadowOf(home).getLastRequestedPermission());
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        Home_Activity home = learnTab("13800001111");
        // Each row holds a view id, the expected screen class and the expected intent action. The
        // three help areas pass the actions "3", "2" and "1"; the other entries pass none.
        Object[][] entries = {
                {R.id.help_qiangmian, JnflActivity.class, "3"}, {R.id.help_dimian, JnflActivity.class, "2"},
                {R.id.help_dingmian, JnflActivity.class, "1"}, {R.id.Lin_jnrz, SkillActivity.class, null},
                {R.id.Lin_kgxy, FastworkActivity.class, null}, {R.id.Lin_wtfl, ProblemActivity.class, null},
                {R.id.RedEnvelope, RuleActivity.class, null}};
        for (Object[] entry : entries) {
            click(home, (int) entry[0]);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            assertEquals(entry[2], next.getAction());
        }
        // three quick taps on the title open the campaign too
        for (int i = 0; i < 3; i++) {
            // Only after the third quick tap must RuleActivity be queued.
            click(home, R.id.bz);
        }
        assertEquals(RuleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skillCertificationShowsItIsNotOpenYet() {
        Home_Activity home = learnTab("13800001111");
        click(home, R.id.Lin_jnrz);
        SkillActivity skill = opened(home, SkillActivity.class);
        // The whole decor view is searched, so the notice is found wherever it sits in the layout.
        assertTrue(texts(skill.getWindow().getDecorView()).contains("技能认证暂未开放"));
        click(skill, R.id.back_finish);
        assertTrue(skill.isFinishing());
    }
}
