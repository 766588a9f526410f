package com.mx.tordanix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.mx.tordanix.view.activity.CodeLogin_Activity;
import com.mx.tordanix.view.activity.Home_Activity;

import org.junit.Test;

/** The start: LaunchActivity hands on to code login, or to home once a token is saved. */
public class AppStartTest extends BackendTest {

    @Test
    public void withoutATokenTheAppOpensCodeLogin() throws Exception {
        assertEquals(CodeLogin_Activity.class, AppStart.launch().getClass());
    }

    @Test
    public void withATokenTheAppOpensHomeWithItsThreeTabs() throws Exception {
        logIn("13800001111");
        Activity screen = AppStart.launch();
        assertEquals(Home_Activity.class, screen.getClass());
        TabLayout tabs = screen.findViewById(R.id.tab);
        assertEquals(3, tabs.getTabCount());
    }
}
