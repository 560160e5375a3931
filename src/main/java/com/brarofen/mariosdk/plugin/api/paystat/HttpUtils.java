/*
 * Sends a form-encoded POST and reads the whole reply back as UTF-8 text. Each parameter is
 * URL-encoded and the pairs are joined with '&'. Extra headers are set after the default
 * Content-Type, so a caller's header of that name replaces it.
 */
package com.brarofen.mariosdk.plugin.api.paystat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

class HttpUtils {

    /**
     * Form-encoded POST in UTF-8; returns the reply's body.
     */
    static String post(String url, Map<String, String> params, Map<String, String> headers) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Puts '&' only between pairs, so {a=1, b=2} becomes a=1&b=2; an empty map sends an
            // empty body.
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // Writing and closing the body sends the request; getInputStream then waits for the reply
        // and throws on an HTTP error status.
        OutputStream out = connection.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads in 4 KB chunks until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) != -1; ) {
            reply.write(buffer, 0, n);
        }
        in.close();
        return reply.toString("UTF-8");
    }
}
