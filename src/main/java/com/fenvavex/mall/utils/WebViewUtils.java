/*
 * Wraps an HTML fragment in a full page with a device-width viewport and image-fitting CSS, then
 * loads it with no base URL.
 */
package com.fenvavex.mall.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows an HTML fragment (a product's rich-text detail) in a WebView.
 */
public class WebViewUtils {

    /**
     * Loads the fragment as a UTF-8 page in which images are scaled down to the view's width; null
     * shows an empty page.
     */
    public static void setWebViewData(String html, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{margin:0;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        // The fragment is inserted as markup without escaping. loadDataWithBaseURL takes the page
        // text as it is, with no URL encoding.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
