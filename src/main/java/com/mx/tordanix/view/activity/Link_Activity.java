/*
 * Shows a web page by loading the "uri" string extra of the starting Intent into the bound WebView
 * once the view is set up.
 */
package com.mx.tordanix.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.mx.tordanix.R;
import com.mx.tordanix.base.BaseActivity;
import com.mx.tordanix.base.BasePresenter;

public class Link_Activity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;
    @Override
    protected int provideLayoutId() {
        return R.layout.activity_link;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The caller must supply the "uri" extra; its value is loaded as given.
        String uri = getIntent().getStringExtra("uri");
        web.loadUrl(uri);
    }
}
