/*
 * Sends feedback entries in one blocking HTTP POST and returns the response body as text. JsonUtil
 * turns the list into JSON, which is written as UTF-8, and the answer is read in full before the
 * connection is released. Android forbids network calls on the main thread, so this must run on
 * another thread.
 */
package com.pelvania.routermanager.common.util;

import com.pelvania.routermanager.R;
import com.pelvania.routermanager.data.model.FeedbackEntity;
import com.pelvania.utils.JsonUtil;
import com.pelvania.utils.ResUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Posts feedback to the feedback server, whose address is the server_url setting.
 */
public class FeedbackApi {
    /**
     * Sends the list as JSON and returns the server's answer; a failed request throws.
     */
    public static String submit(List<FeedbackEntity> feedbacks) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ResUtil.getString(R.string.server_url) + "/feedback").openConnection();
        try {
            // Connecting and each read wait at most 5000 ms, and a timeout reaches the caller as
            // an IOException.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(JsonUtil.toJson(feedbacks).getBytes("UTF-8"));
            out.close();
            // Any status other than 200 throws: a 500 answer becomes "feedback server answered
            // 500", and a 201 or 204 also counts as a failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("feedback server answered " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Runs on success and after every exception, so the connection is always released.
            connection.disconnect();
        }
    }
}
