package com.pelvania.routermanager.presenter.contract;

import com.pelvania.routermanager.fragment.callback.WiFiInfoView;

/**
 * Feeds a WiFiInfoView with readings while started.
 */
public interface WiFiInfoPresenter {

    void setView(WiFiInfoView view);

    void start();

    void stop();
}
