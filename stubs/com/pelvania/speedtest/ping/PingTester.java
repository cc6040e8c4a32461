// Stand-in for the maker's speed-test library: ping as the time of a TCP connect to the server.
package com.pelvania.speedtest.ping;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class PingTester {
    private static final int SAMPLES = 4;
    private static final int TIMEOUT_MS = 3000;

    public interface Listener {
        // Called once per sample, then once with null at the end.
        void onResult(PingResult result);
    }

    public static class PingResult {
        private final long delay;

        public PingResult(long delay) {
            this.delay = delay;
        }

        public long getDelay() {
            return delay;
        }
    }

    private final String serverUrl;
    private volatile boolean stopped = false;

    public PingTester(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    // Blocks until all samples are taken, so call it off the main thread. A failed connect ends
    // the samples early. Nothing is reported after stop().
    public void start(Listener listener) {
        try {
            URL url = new URL(serverUrl);
            int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
            for (int i = 0; i < SAMPLES && !stopped; i++) {
                Socket socket = new Socket();
                long begin = System.nanoTime();
                try {
                    socket.connect(new InetSocketAddress(url.getHost(), port), TIMEOUT_MS);
                } finally {
                    socket.close();
                }
                long delay = (System.nanoTime() - begin) / 1000000;
                if (!stopped) {
                    listener.onResult(new PingResult(delay));
                }
            }
        } catch (IOException e) {
            // The server cannot be reached: end with the samples taken so far.
        }
        if (!stopped) {
            listener.onResult(null);
        }
    }

    public void stop() {
        stopped = true;
    }
}
