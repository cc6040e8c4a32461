/*
 * Runs ping, upload and download tests against the server address from resources, each on the
 * thread pool, and forwards results to the view. Each start call creates a new tester and keeps it
 * in a field so release can stop it. Transfer progress arrives with done false, followed by one
 * final report with done true. Only the download's final report also signals completion of the
 * whole test, so the sequence ends with the download.
 */
package com.pelvania.routermanager.presenter;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.activity.contract.SpeedTestView;
import com.pelvania.routermanager.presenter.contract.SpeedTestPresenter;
import com.pelvania.speedtest.SpeedTester;
import com.pelvania.speedtest.ping.PingTester;
import com.pelvania.utils.Logger;
import com.pelvania.utils.ResUtil;
import com.pelvania.utils.ThreadPool;

import java.io.IOException;

/**
 * Runs each test on the thread pool and reports to the view from there. The report methods are
 * synchronized with release, so no callback reaches the view after release returns.
 */
public class SpeedTestPresenterImpl implements SpeedTestPresenter {

    private final SpeedTestView view;
    private final String serverUrl;
    /**
     * Guarded by this object's lock and never cleared, so a released presenter stays silent even
     * if a test is started again.
     */
    private boolean released = false;
    /**
     * Holds the latest ping tester; release stops whichever one is here at that moment.
     */
    private PingTester pingTester;
    private SpeedTester speedTester;

    public SpeedTestPresenterImpl(SpeedTestView view) {
        this.view = view;
        serverUrl = ResUtil.getString(R.string.server_url);
    }

    @Override
    public void startPingTest() {
        // Called on the main thread, and onTestStart touches views directly.
        view.onTestStart();
        // The final local gives the pool thread this exact instance, even if a later call replaces
        // the field.
        final PingTester tester = new PingTester(serverUrl);
        pingTester = tester;
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                tester.start(new PingTester.Listener() {
                    @Override
                    public void onResult(PingTester.PingResult result) {
                        reportPing(result);
                    }
                });
            }
        });
    }

    @Override
    public void startUploadTest() {
        startTransfer(true);
    }

    @Override
    public void startDownloadTest() {
        startTransfer(false);
    }

    private void startTransfer(final boolean upload) {
        final SpeedTester tester = new SpeedTester(serverUrl);
        speedTester = tester;
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                SpeedTester.Listener listener = new SpeedTester.Listener() {
                    @Override
                    public void onProgress(SpeedTester.SpeedResult result) {
                        reportTransfer(upload, result, false);
                    }
                };
                // Stays null if the transfer throws, so the final report then carries a null
                // result with done true.
                SpeedTester.SpeedResult last = null;
                try {
                    last = upload ? tester.upload(listener) : tester.download(listener);
                } catch (IOException e) {
                    Logger.error(upload ? "Upload test failed" : "Download test failed", e);
                }
                // Sent after both success and IOException, so the view learns the transfer ended
                // either way, unless release came first.
                reportTransfer(upload, last, true);
            }
        });
    }

    @Override
    public void release() {
        // Taking the lock waits for any report already in progress to finish; every later report
        // sees released and returns without touching the view.
        synchronized (this) {
            released = true;
        }
        if (pingTester != null) {
            pingTester.stop();
        }
        if (speedTester != null) {
            speedTester.stop();
        }
    }

    private synchronized void reportPing(PingTester.PingResult result) {
        if (!released) {
            view.onPing(result);
        }
    }

    /**
     * Example: download progress arrives as onDownload(result, false), and the final call gives
     * onDownload(last, true) followed by onTestComplete. An upload's final call gives only
     * onUpload(last, true).
     */
    private synchronized void reportTransfer(boolean upload, SpeedTester.SpeedResult result, boolean done) {
        if (released) {
            return;
        }
        if (upload) {
            view.onUpload(result, done);
        } else {
            view.onDownload(result, done);
            if (done) {
                view.onTestComplete();
            }
        }
    }
}
