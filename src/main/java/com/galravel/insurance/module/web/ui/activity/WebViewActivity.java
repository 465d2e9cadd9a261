/*
 * Shows one web page in a WebView built in code with JavaScript enabled; subclasses such as
 * SecretDetailActivity pick the page by overriding getUrl.
 */
package com.galravel.insurance.module.web.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.zhongan.appbasemodule.ui.ActivityBase;

/**
 * The web page screen: shows the "url" extra.
 */
public class WebViewActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // ActivityBase wraps this view under its action bar, so SchemeUrlActivityTest finds the
        // WebView as the second child of the root.
        setContentView(webView);
        webView.loadUrl(getUrl());
    }

    protected String getUrl() {
        // Null when the intent carries no url extra.
        return getIntent().getStringExtra("url");
    }
}
