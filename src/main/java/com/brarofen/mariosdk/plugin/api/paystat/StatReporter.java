/*
 * Runnable that sends a stack string to a remote stat endpoint. It builds a JSON content object
 * from the handler's app key and fixed version fields, signs that text with the handler's secret
 * key, and posts it as form parameters. It then writes the response and the parameters to
 * network.txt under the given directory. Every exception is printed and swallowed, so run() never
 * throws.
 */
package com.brarofen.mariosdk.plugin.api.paystat;

import android.util.Log;

import java.io.PrintStream;
import java.util.HashMap;

import org.json.JSONObject;

class StatReporter implements Runnable {

    /**
     * The directory is joined to "network.txt" by plain concatenation, so it must end with a path
     * separator.
     */
    StatReporter(CrashHandler handler, String stack, String dir) {
        crashHandler = handler;
        this.stack = stack;
        this.dir = dir;
    }

    @Override
    public void run() {
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            JSONObject content = new JSONObject();
            content.put("appkey_id", crashHandler.appKey);
            content.put("appkey", crashHandler.appKey);
            content.put("marioVersion", "406");
            content.put("payVersion", "406");
            content.put("udid", "null");
            content.put("stack", stack);
            params.put("content", content.toString());
            params.put("signType", "MD5");
            // The signature covers the same content string that was put under "content", so the
            // two must stay in step.
            params.put("sign", SignUtils.sign(content.toString(), crashHandler.secretKey));
            params.put("version", "406");
            Log.e("HTTP", params.toString());
            String response = HttpUtils.post("http://innerpay.example/pay/stat/collapse", params, null);
            // PrintStream(String) creates or truncates the file, so each report overwrites the
            // previous one.
            PrintStream printStream = new PrintStream(dir + "network.txt");
            printStream.append(response);
            printStream.append(params.toString());
            Log.e("HTTP", response);
            printStream.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    final CrashHandler crashHandler;
    final String stack;
    final String dir;
}
