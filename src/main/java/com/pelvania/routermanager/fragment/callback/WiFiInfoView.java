/*
 * Receives each WiFiSpeedInfo reading; WiFiInfoFragment implements it to redraw its charts.
 */
package com.pelvania.routermanager.fragment.callback;

import com.pelvania.routermanager.data.bean.WiFiSpeedInfo;

/**
 * wifi info view.
 */
public interface WiFiInfoView {

    void onInfoLoaded(WiFiSpeedInfo speedInfo);
}
