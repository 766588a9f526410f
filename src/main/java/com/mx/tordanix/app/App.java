/*
 * Stores the application Context in a static field during onCreate; getAppContext returns null if
 * read before then.
 */
package com.mx.tordanix.app;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
