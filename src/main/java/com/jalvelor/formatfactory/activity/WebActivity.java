/*
 * Shows either a web address or an inline HTML string taken from the intent's "url" extra, under a
 * toolbar titled with the "title" extra whose navigation button closes the screen. initToolbar
 * runs first, then the url is read and initWebView loads it. Links with http or https schemes load
 * inside the WebView. Any other scheme is handed to the system as a view intent.
 */
package com.jalvelor.formatfactory.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.jalvelor.formatfactory.R;
import com.jalvelor.formatfactory.databinding.ActivityWebBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WebActivity extends BaseActivity {
    private ActivityWebBinding binding;
    private String webUrl;

    /**
     * Only defers to the default behaviour, so the page title never replaces the toolbar text set
     * from the intent.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_web);
        binding.setLifecycleOwner(this);
        initToolbar();

        // initWebView calls startsWith on this value, so the intent must supply a non-null "url".
        webUrl = getIntent().getStringExtra("url");

        initWebView();

    }

    private void initToolbar() {
        binding.toolbar.setTitle("");
        binding.titleTv.setText(getIntent().getStringExtra("title"));
        setSupportActionBar(binding.toolbar);
        // The action bar was just installed from the toolbar on the previous line, so this is
        // expected to be non-null.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                WebActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Every load goes to the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // A value that is not a web address is treated as inline HTML
        if (webUrl.startsWith("http")) {
            binding.webView.loadUrl(webUrl);
            SensorsDataAutoTrackHelper.loadUrl2(binding.webView, webUrl);
        } else {
            // The string itself is rendered as UTF-8 HTML. The analytics helper is given the same
            // arguments as the WebView.
            binding.webView.loadData(webUrl, "text/html", "utf-8");
            SensorsDataAutoTrackHelper.loadData2(binding.webView, webUrl, "text/html", "utf-8");

        }
         // The clients are attached after loading has started, so link handling applies to
         // navigations that follow the initial load.
         binding.webView.setWebViewClient(new UrlLoadingClient());
        binding.webView.setWebChromeClient(webChromeClient);
    }

    public class UrlLoadingClient extends WebViewClient {
        private UrlLoadingClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            // Other schemes are handed to whichever app handles them
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this scheme; stay on the current page
            }
            // Returning true keeps the WebView from loading a non-web link, whether or not an app
            // was started for it.
            return true;
        }
    }
}
