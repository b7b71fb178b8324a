/*
 * Loads the URL from the "path" extra into a WebView and replaces the title text with each page's
 * own title as the page reports it. Tapping the title goes back.
 */
package com.sysavex.tianshui.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;

/**
 * Shows the web page named by the "path" extra under the page's own title.
 */
public class WebViewActivityWithTitle extends BaseActivity {

    public WebView webView;

    @Override
    public int getLayout() {
        return R.layout.activity_web_view_with_title;
    }

    @Override
    public void setupActivityComponent() {
    }

    @Override
    public void initUiAndListener() {
        TextView title = findViewById(R.id.tv_title);
        title.setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        // The title keeps its earlier text until the first page reports its title, and it changes
        // again on every navigation.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                title.setText(pageTitle);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("path"));
    }
}
