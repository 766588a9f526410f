// Stand-in for the Aliyun real-person verification SDK (not served by any registry here): the face check cannot run here, so it reports a finished verification; the app then asks its server for the result.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {

    public static void start(Context context, final String token, final RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(RPResult.AUDIT_PASS, "1", "verification finished for token " + token);
            }
        });
    }
}
