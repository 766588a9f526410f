// Stand-in for AppUpdate 3.x (not served by any registry here): callbacks for the apk download, called on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {

    void start();

    /**
     * @param max      total length in bytes (-1 when the server does not send it)
     * @param progress bytes received so far
     */
    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
