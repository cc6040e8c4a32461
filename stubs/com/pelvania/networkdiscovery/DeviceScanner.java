// Stand-in for the maker's network discovery library: a plain reachability sweep of the Wi-Fi
// subnet.
package com.pelvania.networkdiscovery;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.pelvania.networkdiscovery.model.HostInfo;
import com.pelvania.routermanager.fragment.callback.HostListListener;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Listener calls are posted to the main thread. The fields below are only touched there.
 */
public class DeviceScanner {

    private static final int TIMEOUT_MS = 300;
    private static final int THREADS = 8;

    private static DeviceScanner instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private HostListListener listener;
    // The running scan's pool, or null; a posted call is dropped once its scan is no longer this.
    private ExecutorService pool;
    private List<HostInfo> lastHosts = new ArrayList<>();

    public static synchronized DeviceScanner getInstance() {
        if (instance == null) {
            instance = new DeviceScanner();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void startScan(final HostListListener listener) {
        cancel();
        this.listener = listener;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        if (dhcp == null || dhcp.ipAddress == 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onScanFailed();
                }
            });
            return;
        }
        final ExecutorService scan = Executors.newFixedThreadPool(THREADS);
        pool = scan;
        deliver(scan, new Runnable() {
            @Override
            public void run() {
                listener.onScanStarted();
            }
        });
        final List<HostInfo> found = new ArrayList<>();
        for (final String address : hostAddresses(dhcp.ipAddress, dhcp.netmask)) {
            scan.execute(new Runnable() {
                @Override
                public void run() {
                    final HostInfo host = probe(address);
                    if (host == null) {
                        return;
                    }
                    // Handed on inside the lock, so the lists arrive in the order they were made.
                    synchronized (found) {
                        found.add(host);
                        final List<HostInfo> all = new ArrayList<>(found);
                        deliver(scan, new Runnable() {
                            @Override
                            public void run() {
                                listener.onHostsFound(Collections.singletonList(host), all);
                            }
                        });
                    }
                }
            });
        }
        scan.shutdown();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    scan.awaitTermination(1, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    return;
                }
                deliver(scan, new Runnable() {
                    @Override
                    public void run() {
                        pool = null;
                        List<HostInfo> all = new ArrayList<>(found);
                        Set<String> addresses = new HashSet<>();
                        for (HostInfo host : all) {
                            addresses.add(host.getAddress());
                        }
                        List<HostInfo> lost = new ArrayList<>();
                        for (HostInfo host : lastHosts) {
                            if (!addresses.contains(host.getAddress())) {
                                lost.add(host);
                            }
                        }
                        lastHosts = all;
                        if (!lost.isEmpty()) {
                            listener.onHostsLost(lost, new ArrayList<>(all));
                        }
                        listener.onScanCompleted();
                    }
                });
            }
        }).start();
    }

    public void stopScan() {
        final HostListListener stopped = listener;
        if (cancel()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    stopped.onScanStopped();
                }
            });
        }
    }

    /**
     * Ends the running scan, if any, and tells whether there was one.
     */
    private boolean cancel() {
        if (pool == null) {
            return false;
        }
        pool.shutdownNow();
        pool = null;
        return true;
    }

    private void deliver(final ExecutorService scan, final Runnable call) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (pool == scan) {
                    call.run();
                }
            }
        });
    }

    /**
     * The subnet's host addresses, without the network and broadcast addresses. Both ints hold
     * the first octet in the lowest byte, as DhcpInfo does.
     */
    static List<String> hostAddresses(int ip, int netmask) {
        // Newer Android versions leave the netmask 0; a /24 is the usual Wi-Fi subnet then.
        long mask = netmask == 0 ? 0xFFFFFF00L : Integer.reverseBytes(netmask) & 0xFFFFFFFFL;
        long network = Integer.reverseBytes(ip) & mask;
        long broadcast = network | (~mask & 0xFFFFFFFFL);
        List<String> addresses = new ArrayList<>();
        for (long a = network + 1; a < broadcast; a++) {
            addresses.add((a >> 24) + "." + ((a >> 16) & 255) + "." + ((a >> 8) & 255) + "." + (a & 255));
        }
        return addresses;
    }

    /**
     * The host at this address, or null when it does not answer.
     */
    static HostInfo probe(String address) {
        try {
            InetAddress inet = InetAddress.getByName(address);
            if (!inet.isReachable(TIMEOUT_MS)) {
                return null;
            }
            String name = inet.getCanonicalHostName();
            return new HostInfo(address, address.equals(name) ? "" : name);
        } catch (IOException e) {
            return null;
        }
    }
}
