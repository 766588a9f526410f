package com.mx.tordanix.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.GY_Activity;
import com.mx.tordanix.view.activity.LaunchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

/** Moves between the account screens as the user does. */
final class Screens {
    static final String MAIN = "13800001111";
    static final String NEW = "13900005678";

    private Screens() {
    }

    /** Opens the screen the last tap started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T screen = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class name of the screen the last tap started, without opening it. */
    static String nextName() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Starts the app from its launcher and opens the screen it hands on to. */
    static <T extends Activity> T launch() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        return next();
    }

    /** Taps a button of the last dialog shown. */
    static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences user() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Opens GY_Activity as the tap did, with the document fetched from the same path on the
     * backend stand-in (the app's document hosts can't be reached here), non-ASCII characters
     * percent-encoded as Android's URL connection sends them; answers what the viewer shows, or
     * the message shown instead.
     */
    static String readDocument(Intent tapped, String baseUrl) throws Exception {
        String path = tapped.getStringExtra("url").replaceFirst("^https?://[^/]+/", "");
        String url = baseUrl + new URI(null, null, path, null).toASCIIString();
        int toasts = ShadowToast.shownToastCount();
        GY_Activity screen = Robolectric.buildActivity(GY_Activity.class, new Intent(tapped).putExtra("url", url))
                .setup().get();
        TextView status = (TextView) ((ViewGroup) screen.findViewById(R.id.web)).getChildAt(0);
        for (int i = 0; i < 400 && status.length() == 0 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return status.length() > 0 ? status.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
