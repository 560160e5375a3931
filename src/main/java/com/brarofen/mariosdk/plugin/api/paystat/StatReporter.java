package com.brarofen.mariosdk.plugin.api.paystat;

import android.util.Log;

import java.io.PrintStream;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Runnable that posts one crash stack to the stat endpoint and writes the reply to a file.
 */
class StatReporter implements Runnable {

    StatReporter(CrashHandler handler, String s, String s1) {
        crashHandler = handler;
        stack = s;
        dir = s1;
    }

    @Override
    public void run() {
        HashMap<String, String> hashmap;
        JSONObject jsonobject;
        PrintStream printstream;
        hashmap = new HashMap<String, String>();
        try {
            jsonobject = new JSONObject();
            jsonobject.put("appkey_id", crashHandler.appKey);
            jsonobject.put("appkey", crashHandler.appKey);
            jsonobject.put("marioVersion", "406");
            jsonobject.put("payVersion", "406");
            jsonobject.put("udid", "null");
            jsonobject.put("stack", stack);
            hashmap.put("content", jsonobject.toString());
            hashmap.put("signType", "MD5");
            // The sign covers the exact string sent as "content", so every field must be put
            // before this point.
            hashmap.put("sign", SignUtils.sign(jsonobject.toString(), crashHandler.secretKey));
            hashmap.put("version", "406");
            Log.e("HTTP", hashmap.toString());
            String as = HttpUtils.post("http://innerpay.example/pay/stat/collapse", hashmap, null);
            // No separator is inserted, so dir must end with one, e.g. "/sdcard/x/" gives
            // "/sdcard/x/network.txt".
            printstream = new PrintStream((new StringBuilder()).append(dir).append("network.txt").toString());
            printstream.append(as);
            printstream.append(hashmap.toString());
            Log.e("HTTP", as);
            printstream.close();
        } catch (Exception exception) {
            // Any failure, network or file, is only printed.
            exception.printStackTrace();
        }
    }

    final CrashHandler crashHandler;
    final String stack;
    final String dir;
}
