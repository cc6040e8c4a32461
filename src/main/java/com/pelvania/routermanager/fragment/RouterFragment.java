package com.pelvania.routermanager.fragment;

import android.app.Activity;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BaseActivity;
import com.pelvania.routermanager.common.util.ToolbarHelper;
import com.pelvania.routermanager.databinding.FragmentRouterBinding;
import com.pelvania.routermanager.fragment.base.BaseFragment;

/**
 * The router's own admin page, at the gateway of the Wi-Fi connection.
 */
public class RouterFragment extends BaseFragment<FragmentRouterBinding> {

    public void attach(Activity activity) {
        this.activity = (BaseActivity) activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_router;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Pages of the router stay in this view instead of opening a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Activity.WIFI_SERVICE);
        DhcpInfo dhcp = wifi.getDhcpInfo();
        // Without a Wi-Fi connection there is no gateway, and no page to load.
        if (dhcp != null) {
            binding.webView.loadUrl("http://" + ToolbarHelper.intToIp(dhcp.gateway) + "/");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvents() {
    }

    public void refresh() {
        if (binding != null) {
            binding.webView.reload();
        }
    }
}
