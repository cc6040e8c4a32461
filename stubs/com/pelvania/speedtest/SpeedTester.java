// Stand-in for the maker's speed-test library: times a fixed-size HTTP upload and download.
package com.pelvania.speedtest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SpeedTester {
    private static final int TOTAL_BYTES = 4 * 1024 * 1024;
    private static final int CHUNK = 64 * 1024;
    // A sample is reported after each quarter of the transfer.
    private static final int SAMPLE_BYTES = TOTAL_BYTES / 4;

    public static class SpeedResult {
        // Bytes per second so far.
        public long downloadSpeed;
        public long uploadSpeed;
    }

    public interface Listener {
        void onProgress(SpeedResult result);
    }

    private final String serverUrl;
    private volatile boolean stopped = false;

    public SpeedTester(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    // Blocks until the download ends; returns the last sample, or null if none was taken.
    public SpeedResult download(Listener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + "/download?bytes=" + TOTAL_BYTES).openConnection();
        try {
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[CHUNK];
            SpeedResult last = null;
            long begin = System.nanoTime();
            long done = 0;
            int read;
            while (!stopped && (read = in.read(buffer)) != -1) {
                done += read;
                if (done % SAMPLE_BYTES < read) {
                    last = new SpeedResult();
                    last.downloadSpeed = perSecond(done, begin);
                    listener.onProgress(last);
                }
            }
            in.close();
            return last;
        } finally {
            connection.disconnect();
        }
    }

    // Blocks until the upload ends; returns the last sample, or null if none was taken.
    public SpeedResult upload(Listener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + "/upload").openConnection();
        try {
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(TOTAL_BYTES);
            OutputStream out = connection.getOutputStream();
            byte[] buffer = new byte[CHUNK];
            SpeedResult last = null;
            long begin = System.nanoTime();
            for (long done = CHUNK; done <= TOTAL_BYTES && !stopped; done += CHUNK) {
                out.write(buffer);
                // Written bytes may still sit in socket buffers: these samples are estimates.
                if (done % SAMPLE_BYTES == 0 && done < TOTAL_BYTES) {
                    last = new SpeedResult();
                    last.uploadSpeed = perSecond(done, begin);
                    listener.onProgress(last);
                }
            }
            if (stopped) {
                return last;
            }
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Upload answered " + connection.getResponseCode());
            }
            // The server has read all the bytes once it answers: the last sample is the real rate.
            last = new SpeedResult();
            last.uploadSpeed = perSecond(TOTAL_BYTES, begin);
            listener.onProgress(last);
            return last;
        } finally {
            connection.disconnect();
        }
    }

    public void stop() {
        stopped = true;
    }

    private static long perSecond(long bytes, long beginNanos) {
        return bytes * 1000000000L / Math.max(1, System.nanoTime() - beginNanos);
    }
}
