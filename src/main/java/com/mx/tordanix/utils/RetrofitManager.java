/*
 * Builds and caches the Retrofit IApi with Gson parsing, RxJava2 Observables and an interceptor
 * that puts the saved token on every request. getInstance() hands out one shared instance and
 * rebuilds it whenever the configured base address differs from the one it was built with;
 * create() returns that instance's IApi.
 */
package com.mx.tordanix.utils;

import android.content.Context;

import com.mx.tordanix.app.App;
import com.mx.tordanix.model.api.IApi;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /** The server's address; the system property "tordanix.base.url" points the app at another server. */
    public static final String BASE_URL = "https://api.company.example/";
    private static RetrofitManager instance;
    /**
     * Field initializers run before the constructor body, so this is set when the builder reads
     * it; getInstance() later compares it with the current setting.
     */
    private final String baseUrl = baseUrl();
    private final IApi api;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(withToken(chain.request())))
                .build();
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(IApi.class);
    }

    public static synchronized RetrofitManager getInstance() {
        // After the property changes, the next call builds a new client and IApi, while earlier
        // holders keep the old one.
        if (instance == null || !instance.baseUrl.equals(baseUrl())) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public static String baseUrl() {
        return System.getProperty("tordanix.base.url", BASE_URL);
    }

    /** Sends the saved login token, so the server knows the worker. */
    public static Request withToken(Request request) {
        // Read on every request, so a token saved after login applies without a rebuild; it is
        // empty when none is stored.
        String token = App.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "");
        return request.newBuilder().header("token", token).build();
    }

    public IApi create() {
        return api;
    }
}
