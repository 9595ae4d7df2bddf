/*
 * The WebView is configured in initView before onCreate loads the url. JavaScript and DOM storage
 * are turned on, and a plain WebViewClient keeps clicked links inside this view. The WebView is
 * destroyed when the screen goes away.
 */
package com.fenvavex.mall.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvavex.dev_uikit.widget.OnNoDoubleClickListener;
import com.fenvavex.dev_uikit.widget.TitleBar;
import com.fenvavex.mall.R;
import com.fenvavex.mall.base.BaseActivity;

/**
 * 网页: shows the page at the "url" extra under a title bar with the "title" extra. Links open in
 * the same view, and back goes back through the visited pages before closing the screen.
 */
public class WebViewActivity extends BaseActivity {

    private TitleBar titleBar;
    private WebView webView;

    /**
     * Opens the page. type (1, or -1 for the A_0_1 action) and the flag are taken as the starters
     * pass them; every page is shown the same way.
     */
    public static void startActionActivit(Context context, String title, String url, int type, boolean flag) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initView();
        String url = getIntent().getStringExtra("url");
        // A missing or empty url leaves a blank page under the title.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        // The title bar's back arrow closes the whole screen, whereas the system back first walks
        // back through the page history.
        titleBar.getDefaultLeft().setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // This encoding applies to pages that declare none of their own.
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before super.onDestroy so its resources are released while
            // the activity is still being torn down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
