package com.pelvania.routermanager.presenter.contract;

public interface SpeedTestPresenter {

    void startPingTest();

    void startUploadTest();

    void startDownloadTest();

    // Stops a running test; the view gets no callbacks after this.
    void release();
}
