/*
 * Shows the privacy policy page by loading the URL from the policy_url string resource into a
 * WebView. A loading indicator is shown before the load starts and hidden by the custom client
 * when a page finishes. Links the page follows are kept inside the same WebView.
 */
package com.pelvania.routermanager.activity.setting;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BaseActivity;
import com.pelvania.routermanager.databinding.ActivityPolicyBinding;
import com.pelvania.utils.ResUtil;

public class PolicyActivity extends BaseActivity<ActivityPolicyBinding> {

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_policy);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void logPageView() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // showLoading comes first so the indicator is up before loadUrl starts;
        // PolicyWebViewClient hides it in onPageFinished.
        showLoading();
        setupWebView();
    }

    @Override
    protected void bindListeners() {

    }

    private void setupWebView() {
        // Enable JavaScript
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Let JavaScript open windows automatically
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Support zooming
        binding.webView.getSettings().setSupportZoom(true);
        // Use the built-in zoom controls
        binding.webView.getSettings().setBuiltInZoomControls(true);
        // Fit the page to the screen
        binding.webView.getSettings().setUseWideViewPort(true);
        // With the wide view port on, this starts the page zoomed out so its full width fits the
        // screen.
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        // Set the WebViewClient
        binding.webView.setWebViewClient(new PolicyWebViewClient());
        // The client is set before loadUrl so the first page's finish callback already reaches
        // hideLoading.
        binding.webView.loadUrl(ResUtil.getString(R.string.policy_url));
    }

    private class PolicyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loading the URL here and returning true keeps the link in this WebView instead of
            // handing it to another app; returning false lets the WebView load it itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
            return false;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, including links followed later, so hideLoading may be
            // called more than once.
            hideLoading();
        }
    }
}
