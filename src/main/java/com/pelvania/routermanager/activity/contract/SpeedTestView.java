package com.pelvania.routermanager.activity.contract;

import com.pelvania.speedtest.SpeedTester;
import com.pelvania.speedtest.ping.PingTester;

/**
 * The speed test screen as the presenter sees it. Every method except onTestStart may be called
 * from a background thread.
 */
public interface SpeedTestView {

    void onTestStart();

    // A null info marks the end of the ping test.
    void onPing(PingTester.PingResult info);

    void onDownload(SpeedTester.SpeedResult result, boolean done);

    void onUpload(SpeedTester.SpeedResult result, boolean done);

    void onTestComplete();
}
