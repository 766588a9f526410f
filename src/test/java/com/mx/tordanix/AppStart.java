package com.mx.tordanix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mx.tordanix.view.activity.LaunchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;

/**
 * The app's start, in Robolectric as its host: starts the backend stand-in, launches LaunchActivity
 * through App and prints the screen reached with its visible texts.
 * Run: mvn -B test -Dtest=AppStart [-Dstart.phone=13800001111 to start logged in]
 */
public class AppStart extends BackendTest {

    /** Answers reach the app through the main looper, as on a phone, not inside the requesting call. */
    @Before
    public void mainThreadAsOnAPhone() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(null);
    }

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("start.phone");
        if (phone != null) {
            logIn(phone);
        }
        Activity screen = launch();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    /** Starts LaunchActivity and then the screen it hands on to. */
    static Activity launch() throws ClassNotFoundException {
        LaunchActivity launch = start(LaunchActivity.class);
        Intent next = shadowOf(launch).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return screen;
    }

    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
