/*
 * Callbacks for a host scan: found and lost hosts, each passed with an allHosts list, plus start,
 * stop, failure and completion.
 */
package com.pelvania.routermanager.fragment.callback;

import com.pelvania.networkdiscovery.model.HostInfo;

import java.util.List;

/**
 * host list listener.
 */
public interface HostListListener {

    void onHostsFound(List<HostInfo> newHosts, List<HostInfo> allHosts);
    void onHostsLost(List<HostInfo> lostHosts, List<HostInfo> allHosts);
    void onScanStarted();
    void onScanStopped();
    void onScanFailed();
    void onScanCompleted();
}
