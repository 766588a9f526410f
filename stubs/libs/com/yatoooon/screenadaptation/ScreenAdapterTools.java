// Stand-in for ScreenAdaptation (not served by any registry here): screen adaptation entry point; views keep the sizes the layouts declare.
package com.yatoooon.screenadaptation;

import android.view.View;

public class ScreenAdapterTools {

    private static final ScreenAdapterTools INSTANCE = new ScreenAdapterTools();

    private ScreenAdapterTools() {
    }

    public static ScreenAdapterTools getInstance() {
        return INSTANCE;
    }

    /**
     * Leaves the view tree as designed: the layouts already use dp/sp units.
     */
    public void loadView(View view) {
    }
}
