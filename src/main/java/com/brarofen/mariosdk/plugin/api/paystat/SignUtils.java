package com.brarofen.mariosdk.plugin.api.paystat;

import java.security.MessageDigest;

class SignUtils {

    /**
     * Lower-case hex MD5 of the content followed by the key.
     */
    static String sign(String content, String key) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest((content + key).getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
