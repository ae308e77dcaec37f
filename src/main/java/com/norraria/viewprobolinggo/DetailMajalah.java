package com.norraria.viewprobolinggo;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

public class DetailMajalah extends AppCompatActivity {
    SessionManager sessionManager;
    private String username;

    private String intentFilemajalah;
    private String intentIdmajalah;
    public WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_majalah);
        mWebView = (WebView)findViewById(R.id.webview);
        sessionManager = new SessionManager(getApplicationContext());

        HashMap<String, String> login = sessionManager.getUserDetails();
        username = login.get("keyusername");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setLogoDescription(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intentFilemajalah = getIntent().getStringExtra("filemajalah");
        String url = Helper.BASE_URL_DOKUMEN+intentFilemajalah;
        // Uri.encode escapes the document URL so its own slashes, colons and query characters stay
        // inside the single url parameter.
        mWebView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
    }
}
