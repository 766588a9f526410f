package com.mx.tordanix.learn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.mx.tordanix.BackendTest;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.Home_Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The learn tab's screens as the user reaches them: logged in, home, the 学习 tab. */
abstract class LearnTest extends BackendTest {

    static Home_Activity learnTab(String phone) {
        logIn(phone);
        Home_Activity home = start(Home_Activity.class);
        ((TabLayout) home.findViewById(R.id.tab)).getTabAt(0).select();
        idle();
        return home;
    }


    /** The pages of the screen's banner. */
    static ViewGroup bannerPages(Activity screen) {
        return (ViewGroup) ((ViewGroup) screen.findViewById(R.id.banner)).getChildAt(0);
    }

    /** The visible texts under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static List<String> texts(Activity screen, int id) {
        idle();
        return texts(screen.findViewById(id));
    }

    /** Lets background work (documents read off the main thread) finish. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
    }
}
