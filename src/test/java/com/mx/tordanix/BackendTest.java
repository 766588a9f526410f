package com.mx.tordanix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.mx.tordanix.model.bean.LoginBean;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.HashMap;

import backend.BackendServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs each test against a fresh backend stand-in, with the app's Rx calls made synchronously on the
 * test thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start();
        System.setProperty("tordanix.base.url", server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopBackend() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Brings up the screen the given one started last, as the system would; fails if it is another. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view, then lets the debounced listeners re-arm. */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in through the app's own API client with the seed password and saves the token as the login screens do. */
    protected static void logIn(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("w_way", "password");
        map.put("w_phone", phone);
        map.put("w_password_identify", "123456");
        LoginBean bean = RetrofitManager.getInstance().create().login(map).blockingFirst();
        app().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("token", bean.getData().getToken())
                .putString("phone", phone)
                .commit();
    }
}
