/*
 * Shows one web page: it loads the address the main screens stored in the static url field into
 * the layout's WebView.
 */
package com.draderio;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebviewActivity extends AppCompatActivity {
    // Set by the main screens before each start.
    public static String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        WebView webView = (WebView) findViewById(R.id.webView);
        // Links clicked in the page open in this same WebView.
        webView.setWebViewClient(new WebViewClient());
        // url is read once, here in onCreate, so the address current when this screen is created
        // is the one loaded.
        webView.loadUrl(url);
    }
}
