/*
 * Checks the version check made on resume, with Wj_Activity as the host screen. When the server
 * publishes a newer version, the app must download the package and start an install intent.
 * Otherwise it must start nothing.
 */
package com.mx.tordanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mx.tordanix.view.activity.Wj_Activity;

import org.junit.Test;

import java.io.File;

/** Job 11: every screen asks for a newer version on resume and installs it. */
public class UpdateCheckTest extends BackendTest {

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        server.publishVersion(2, "1.1");
        start(Wj_Activity.class);

        Intent install = null;
        // Polls up to 400 times at 50 ms, about 20 seconds, idling the main looper each round so
        // queued results run. If nothing starts, install stays null and the next assertion throws.
        for (int i = 0; i < 400 && install == null; i++) {
            Thread.sleep(50);
            idle();
            install = shadowOf(app()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.mx.tordanix.fileprovider", install.getData().getAuthority());
        File cache = app().getExternalCacheDir() != null ? app().getExternalCacheDir() : app().getCacheDir();
        assertTrue(new File(cache, "merchant.apk").length() > 0);
    }

    @Test
    public void nothingHappensWhenTheAppIsCurrent() throws Exception {
        start(Wj_Activity.class);
        Thread.sleep(300);
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
