// Stand-in for AppUpdate 3.x (not served by any registry here): downloads the apk into the cache dir on a background thread and opens the system installer.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Makes a new manager on each call, unlike AppUpdate, which keeps one shared instance, so
     * settings made through an earlier call are not carried over.
     */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /**
     * Ignored here: AppUpdate compares this with the installed version code and shows its update
     * dialog, while this stub starts downloading as soon as download is called.
     */
    public DownloadManager setApkVersionCode(int apkVersionCode) {
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        return this;
    }

    /**
     * Unlike AppUpdate, this checks no parameters and shows no dialog or notification. A null
     * apkName throws here on the calling thread, and a null or bad apkUrl reaches the listener
     * through error.
     */
    public void download() {
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, apkName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(listener, new Step() {
                    @Override
                    public void run(OnDownloadListener l) {
                        l.start();
                    }
                });
                try {
                    fetch(apk, listener);
                } catch (final Exception e) {
                    post(listener, new Step() {
                        @Override
                        public void run(OnDownloadListener l) {
                            l.error(e);
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.done(apk);
                        }
                        if (configuration.isJumpInstallPage()) {
                            install(apk, listener);
                        }
                    }
                });
            }
        }).start();
    }

    private void fetch(File apk, OnDownloadListener listener) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + apkUrl);
            }
            final int max = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                int progress = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress += read;
                    // Reported once per percent (per 64 KB when the length is unknown) so the main thread is not flooded.
                    int percent = max > 0 ? (int) (progress * 100L / max) : progress / 65536;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final int current = progress;
                        post(listener, new Step() {
                            @Override
                            public void run(OnDownloadListener l) {
                                l.downloading(max, current);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private void install(File apk, OnDownloadListener listener) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The app's FileProvider (declared in its manifest) lends the file to the installer.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // No installer on this device.
            if (listener != null) {
                listener.error(e);
            }
        }
    }

    private interface Step {
        void run(OnDownloadListener listener);
    }

    private void post(final OnDownloadListener listener, final Step step) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                step.run(listener);
            }
        });
    }
}
