/*
 * Fetches a page address from the server and shows it in a WebView that can play video fullscreen.
 * initView sends the intent's action as "id" to the operate request, and a 200 answer calls
 * initWebView. There the chrome client's show and hide callbacks call showCustomView and
 * hideCustomView, which switch landscape fullscreen on and off. Those two methods set and clear
 * customView, fullscreenContainer and customViewCallback together. onDestroy detaches the WebView
 * and nulls it, and the response check tests for that null.
 */
package com.mx.tordanix.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;
import com.mx.tordanix.model.bean.operateBean;
import com.mx.tordanix.utils.CommonObserver;
import com.mx.tordanix.utils.CommonSchedulers;
import com.mx.tordanix.utils.RetrofitManager;

import java.util.HashMap;

public class OpenatedActivity extends BaseActivity {
    @BindView(R.id.web)
    WebView web_show;
    private WebSettings mWebSettings;
    private FrameLayout fullscreenContainer;
    /**
     * customView, fullscreenContainer and customViewCallback are set together by showCustomView
     * and cleared by hideCustomView. A non-null customView means fullscreen video is showing.
     */
    private View customView;
    private HashMap<String, Object> hashMap;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * One match-parent size, used both for the video inside its holder and for the holder inside
     * the decor view, so the video covers the whole window.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);    //硬件加速
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);   //防止截屏
        // The item id comes from the launching intent's action string, not from an extra.
        String action = getIntent().getAction();
        hashMap = new HashMap<>();
        hashMap.put("id", action);
        RetrofitManager.getInstance().create().operate(hashMap)
                .compose(CommonSchedulers.<operateBean>io2main())
                .subscribe(new CommonObserver<operateBean>() {
                    @Override
                    public void onNext(operateBean operateBean) {
                        // Only code 200 loads the page. Any other code, or an error, leaves the
                        // WebView empty. An answer after onDestroy (web_show null) is dropped.
                        if (operateBean.getCode() == 200 && web_show != null) {
                            Log.e("", "onNext: " + operateBean.getData().getOp_file());
                            operateBean.getData().getOp_type_f_i();
                            initWebView(operateBean.getData().getOp_file());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                }
                });
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_openated;
    }


    /**
     * Runs only after a 200 answer. It turns on JavaScript, zoom with a wide viewport, DOM storage
     * and autoplay without a user gesture, then loads the path and installs both clients.
     */
    private void initWebView(String path) {
        mWebSettings = web_show.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);//设置缩放
        mWebSettings.setBuiltInZoomControls(true);//可以被放大缩小
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setLoadsImagesAutomatically(true);
        //设置播放不需要用户手势
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        mWebSettings.setAllowFileAccess(true);
        web_show.loadUrl(path);
        // Loading the URL here and returning true keeps every followed link inside this same
        // WebView.
        web_show.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        web_show.setWebChromeClient(new WebChromeClient() {

            // An empty full-size frame is the placeholder the WebView shows while a video loads.
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(OpenatedActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
                //设置横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                hideCustomView();
                //设置竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    /**
     * While one custom view is showing, a new one is refused by reporting it hidden at once, so at
     * most one fullscreen view exists.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        Window window = getWindow();  //获取当前Activity的window对象
        View decorView = window.getDecorView(); //获取window的顶级View对象
        // The cast relies on the decor view being a FrameLayout. Adding the holder there puts it
        // above the whole activity layout.
        FrameLayout fullviewContainer = (FrameLayout) decorView; //将顶级View装换成全屏容器
        fullscreenContainer = new FullscreenHolder(OpenatedActivity.this);  //创建新的容器对象
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);     //将播放视频的view添加到新的容器中
        fullviewContainer.addView(fullscreenContainer, COVER_SCREEN_PARAMS); //将存放播放视频View的容器添加到DecorView中
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }


    /**
     * A black backdrop for the video. onTouchEvent returns true, so touches that reach it are
     * consumed and never fall through to the page beneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * 退出全屏
     */
    private void hideCustomView() {
        // The guard makes a second hide, or a hide with no show, do nothing. The holder is removed
        // and the fields are cleared before the WebView's callback hears that the view is gone.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout fullviewContainer = (FrameLayout) getWindow().getDecorView();
        fullviewContainer.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        //webview申请重头绘制
        web_show.setVisibility(View.VISIBLE);

    }

    /**
     * setFlags changes only the FLAG_FULLSCREEN bit of the mask. visible passes 0, which clears
     * the bit and shows the status bar; hidden passes the flag and sets it.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops loading and detaches both clients, so no page or fullscreen callback reaches the
        // finished activity.
        web_show.stopLoading();
        web_show.setWebChromeClient(null);
        web_show.setWebViewClient(null);
        web_show = null;
    }
}
