package com.mx.tordanix.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mx.tordanix.BackendTest;
import com.mx.tordanix.R;
import com.mx.tordanix.view.activity.Home_Activity;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Moves through the app as the user does: home tabs, and the screen a tap starts. */
final class Nav {
    private Nav() {
    }

    /** Home (logged in already) on tab 0 学习, 1 订单 or 2 我的. */
    static Home_Activity home(int tab) {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tab)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps the view and runs the screen it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return BackendTest.opened(from, expected);
    }

    /**
     * Taps the view that opens the gallery, and hands back a new photo file as the gallery returns
     * a pick. The gallery ignores a tap within 0.8 s (real time) of the one before.
     */
    static void pickPhoto(Activity screen, int id) throws Exception {
        Thread.sleep(850);
        screen.findViewById(id).performClick();
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a list's row, after laying the list out tall enough to show every row. */
    static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static int rows(Activity screen, int listId) {
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }
}
