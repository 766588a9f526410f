/*
 * Sends a multipart form POST with OkHttp outside Retrofit, carrying the saved login token, and
 * gives the outcome to the caller on the main thread. All calls share one static client and one
 * main-looper Handler. The request runs asynchronously, and both outcomes are posted back through
 * the Handler; the response is closed once the caller's callback returns.
 */
package com.mx.tordanix.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mx.tordanix.app.App;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    /**
     * This client has no token interceptor like RetrofitManager's, so the token header is set by
     * hand below.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 表单上传：params 为普通字段，files 中第 i 个文件以 partNames 第 i 个名字上传。
     * 回调在主线程执行（调用方在回调里直接更新界面）。
     */
    public static void okHttpUploadImage(String path, HashMap<String, String> params, List<File> files,
                                         MediaType type, List<String> partNames, final Callback cb) {
        // An address starting with http is used as given; anything else is appended to the current
        // base, so "upload/index" becomes the base URL followed by upload/index.
        String url = path.startsWith("http") ? path : RetrofitManager.baseUrl() + path;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // partNames must hold at least as many names as there are files, matched by index; file i
        // goes out under partNames.get(i) with its own file name and the shared media type.
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            builder.addFormDataPart(partNames.get(i), file.getName(), RequestBody.create(type, file));
        }
        // With no saved login, the header carries an empty token rather than being left off.
        String token = App.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "");
        Request request = new Request.Builder()
                .url(url)
                .header("token", token)
                .post(builder.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // OkHttp calls back on its own thread, so the failure is reposted to the main
                // thread for the caller.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An IOException thrown by the caller, such as while reading the body,
                            // is reported through the caller's own onFailure instead of escaping
                            // the Runnable.
                            cb.onResponse(call, response);
                        } catch (IOException e) {
                            cb.onFailure(call, e);
                        } finally {
                            // Closed after the callback in every case, so the caller must read the
                            // body inside onResponse and not keep it.
                            response.close();
                        }
                    }
                });
            }
        });
    }
}
