/*
 * Shows details of the current Wi-Fi connection. initViews first sets each row's label, then fills
 * the values from the DHCP info, the connection info, the broadcast address and a host name
 * lookup. The first three are read on the main thread. The host name comes from an Rx pipeline on
 * the io scheduler and is delivered back on the main thread, and its subscription is dropped in
 * onDestroy.
 */
package com.pelvania.routermanager.activity;

import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.pelvania.networklib.util.WifiUtil;
import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.base.BaseActivity;
import com.pelvania.routermanager.common.util.ChannelUtil;
import com.pelvania.routermanager.common.util.NetworkAddressUtil;
import com.pelvania.routermanager.common.util.ToolbarHelper;
import com.pelvania.routermanager.databinding.ActivityWifiDetailBinding;
import com.pelvania.utils.Logger;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WiFiDetailActivity extends BaseActivity<ActivityWifiDetailBinding> {
    /**
     * Held so that onDestroy can unsubscribe the host name lookup.
     */
    private Subscription hostNameSubscription;

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wifi_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_detail;
    }

    @Override
    protected void parseIntent() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initLabels();
        loadNetworkInfo();
    }

    private void initLabels() {
        // Each label is resource text plus a colon, and the DNS rows also get their index. The MAC
        // label gets no colon added.
        binding.hostItem.label.setText(getString(R.string.host) + ":");
        binding.gatewayItem.label.setText(getString(R.string.gate_way) + ":");
        binding.channelItem.label.setText(getString(R.string.channel) + ":");
        binding.dns1Item.label.setText(getString(R.string.dns) + "1:");
        binding.dns2Item.label.setText(getString(R.string.dns) + "2:");
        binding.macItem.label.setText(getString(R.string.mac_address));
        binding.subnetMaskItem.label.setText(getString(R.string.subnet_mask) + ":");
        binding.broadcastItem.label.setText(getString(R.string.broadcast_address) + ":");
        binding.frequencyItem.label.setText(getString(R.string.frequency) + ":");

    }

    @Override
    protected void loadData() {

    }

    private void loadNetworkInfo() {
        binding.wifiNameText.setText(WifiUtil.getWifiName(this));
        // DHCP addresses arrive as ints and are turned into dotted strings. When the DHCP info is
        // null, those four rows keep their layout text.
        DhcpInfo dhcpInfo = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getDhcpInfo();
        if (dhcpInfo != null) {
            String gateway = ToolbarHelper.intToIp(dhcpInfo.gateway);
            String mask = ToolbarHelper.intToIp(dhcpInfo.netmask);
            String dns1 = ToolbarHelper.intToIp(dhcpInfo.dns1);
            String dns2 = ToolbarHelper.intToIp(dhcpInfo.dns2);
            binding.dns1Item.value.setText(dns1);
            binding.dns2Item.value.setText(dns2);
            binding.gatewayItem.value.setText(gateway);
            binding.subnetMaskItem.value.setText(mask);
        }
        WifiInfo wifiInfo = WifiUtil.getConnectionInfo(this);
        if (wifiInfo != null) {
            // The MAC row shows the access point's BSSID, not this device's address.
            binding.macItem.value.setText(wifiInfo.getBSSID());
            // getFrequency exists only from API 21, so older devices leave the frequency and
            // channel rows empty. The channel is derived from the frequency.
            if (Build.VERSION.SDK_INT >= 21) {
                binding.frequencyItem.value.setText(wifiInfo.getFrequency() + " MHz");
                binding.channelItem.value.setText("" + ChannelUtil.frequencyToChannel(wifiInfo.getFrequency()));
            }
        }

        try {
            // If an IOException occurs, the broadcast row is left unset and the stack trace is
            // printed.
            binding.broadcastItem.value.setText(NetworkAddressUtil.getBroadcastAddress(this).getHostAddress());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The host name lookup may block, so it runs off the main thread.
        hostNameSubscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Only one value is emitted. It is computed on the io thread and then set on the
                // main thread.
                subscriber.onNext(ToolbarHelper.getHostName());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                try {
                    // An empty or null name leaves the host row as it was.
                    if (!TextUtils.isEmpty(s)) {
                        binding.hostItem.value.setText(s);
                    }
                } catch (Exception e) {
                    Logger.error("WiFiInfoFragment initControls exception", e);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A lookup still running must not update the views of a closed screen.
        hostNameSubscription.unsubscribe();
    }
}
