/*
 * Base for screens that show one web address in a WebView beneath a toolbar with an up arrow.
 * Subclasses supply only the address through alamat().
 */
package com.norraria.viewprobolinggo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A service's public web page in a WebView; each screen only names its address.
 */
public abstract class BaseWeb extends AppCompatActivity {
    public WebView mWebView;

    /**
     * Called once from onCreate, after JavaScript and the client are set on the WebView.
     */
    protected abstract String alamat();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(alamat());
    }
}
