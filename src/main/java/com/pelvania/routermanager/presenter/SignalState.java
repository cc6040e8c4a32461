/*
 * Samples the Wi-Fi signal level and the device-wide receive and transmit byte counters once a
 * second on the main looper. Each pair of successive counter readings becomes bytes per second for
 * the view. start clears the sample history and posts the first reading at once, and stop cancels
 * the pending one. setView must be called before start, since every reading goes to the view
 * without a check.
 */
package com.pelvania.routermanager.presenter;

import android.content.Context;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.pelvania.networklib.util.WifiUtil;
import com.pelvania.routermanager.data.bean.WiFiSpeedInfo;
import com.pelvania.routermanager.fragment.callback.WiFiInfoView;
import com.pelvania.routermanager.presenter.contract.WiFiInfoPresenter;

/**
 * Reads the Wi-Fi signal and the total traffic rates once a second while started.
 */
public class SignalState implements WiFiInfoPresenter {

    private static final long INTERVAL_MS = 1000;

    private final Context context;
    /**
     * Bound to the main looper, so readings and view calls run on the UI thread whichever thread
     * calls start.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WiFiInfoView view;
    // The previous reading; a time of 0 means there is none yet.
    private long lastTime;
    private long lastRx;
    private long lastTx;

    private final Runnable readTask = new Runnable() {
        @Override
        public void run() {
            read();
            // The task reschedules itself after each reading, so the loop ends only when stop
            // removes the pending post.
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public SignalState(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setView(WiFiInfoView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // Removing first keeps a repeated start from running two loops. Zeroing lastTime makes the
        // first reading report no speeds.
        handler.removeCallbacks(readTask);
        lastTime = 0;
        handler.post(readTask);
    }

    @Override
    public void stop() {
        handler.removeCallbacks(readTask);
    }

    private void read() {
        WiFiSpeedInfo info = new WiFiSpeedInfo();
        // With 101 levels, calculateSignalLevel maps the RSSI onto 0 to 100, used as a percentage.
        info.signal = WifiManager.calculateSignalLevel(WifiUtil.getConnectionInfo(context).getRssi(), 101);
        long now = SystemClock.elapsedRealtime();
        long rx = TrafficStats.getTotalRxBytes();
        long tx = TrafficStats.getTotalTxBytes();
        // The first reading after start, or a clock that has not advanced, leaves both speeds
        // unset. Example: 250000 bytes received over 500 ms gives 250000 * 1000 / 500 = 500000
        // bytes per second.
        if (lastTime != 0 && now > lastTime) {
            // Counters can go back (e.g. an interface reset); that counts as no traffic.
            info.downloadSpeed = Math.max(0, rx - lastRx) * 1000.0 / (now - lastTime);
            info.uploadSpeed = Math.max(0, tx - lastTx) * 1000.0 / (now - lastTime);
        }
        // Stored even when no speed was computed, so the next reading has a baseline.
        lastTime = now;
        lastRx = rx;
        lastTx = tx;
        view.onInfoLoaded(info);
    }
}
