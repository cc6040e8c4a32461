// Stand-in for the app's server on this machine: speed-test transfers and the feedback endpoint, on 127.0.0.1.
package com.pelvania.standin;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class StandInServer {
    private final HttpServer server;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // GET /download?bytes=N answers N zero bytes.
        server.createContext("/download", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                long left = Long.parseLong(exchange.getRequestURI().getQuery().replaceFirst("^.*\\bbytes=(\\d+).*$", "$1"));
                exchange.sendResponseHeaders(200, left);
                OutputStream out = exchange.getResponseBody();
                byte[] buffer = new byte[64 * 1024];
                while (left > 0) {
                    int n = (int) Math.min(buffer.length, left);
                    out.write(buffer, 0, n);
                    left -= n;
                }
                exchange.close();
            }
        });
        // POST /upload reads the body and drops it.
        server.createContext("/upload", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                readBody(exchange);
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        // POST /feedback accepts a JSON list.
        server.createContext("/feedback", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean isList;
                try {
                    isList = new Gson().fromJson(readBody(exchange), List.class) != null;
                } catch (JsonParseException e) {
                    isList = false;
                }
                String code = isList ? "200" : "400";
                byte[] body = ("{\"code\":\"" + code + "\"}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(Integer.parseInt(code), body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        return new StandInServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[64 * 1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            body.write(buffer, 0, read);
        }
        return body.toString("UTF-8");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port);
    }
}
