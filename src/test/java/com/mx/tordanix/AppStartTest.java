/*
 * Checks where the app lands after start: AppStart.launch sets up LaunchActivity, follows the
 * intent it starts and sets up that screen, all against a fresh test server. Tests that need a
 * session call logIn first, so a real token is already saved.
 */
package com.mx.tordanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.mx.tordanix.view.activity.CodeLogin_Activity;
import com.mx.tordanix.view.activity.Home_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** The start: LaunchActivity hands on to code login, or to home once a token is saved. */
public class AppStartTest extends BackendTest {

    @Test
    public void withoutATokenTheAppOpensCodeLogin() throws Exception {
        // There is no logIn here, so no token is saved.
        assertEquals(CodeLogin_Activity.class, AppStart.launch().getClass());
    }

    @Test
    public void withATokenTheAppOpensHomeWithItsThreeTabsAndLogsNoToken() throws Exception {
        logIn("13800001111");
        Activity screen = AppStart.launch();
        assertEquals(Home_Activity.class, screen.getClass());
        TabLayout tabs = screen.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
        // Every log line captured by Robolectric is checked for the saved token, and a match fails
        // the test with that line as the message.
        String token = app().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(token));
        }
    }

    @Test
    public void homeRecreatedListensOnlyOnceForItsBroadcasts() {
        logIn("13800001111");
        // recreate destroys and rebuilds the activity. Exactly one receiver per action shows that
        // the first instance unregistered before the second one registered.
        Robolectric.buildActivity(Home_Activity.class).setup().recreate();
        assertEquals(1, shadowOf(app()).getReceiversForIntent(new Intent("JhanSendBroadcast111")).size());
        assertEquals(1, shadowOf(app()).getReceiversForIntent(new Intent("JhanSendBroadcastFinish")).size());
    }
}
