/*
 * Computes the rand value that signs a request from the device id, the token and a time.
 */
package com.jalterel.catdrive.baidu.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signing of the Baidu requests.
 */
public class PanUtil {

    /**
     * SHA-1 (hex) of device id, token and time; the request must carry the same three values.
     */
    public static String rand(String deviceId, String accessToken, long time) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // The three values are joined with no separator: device id "d", token "t" and time 5
            // hash the text "dt5".
            byte[] bytes = digest.digest((deviceId + accessToken + time).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff and %02x gives two lowercase hex digits per byte, 40
                // characters for SHA-1's 20 bytes.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // When SHA-1 is unavailable the result is an empty string rather than an exception.
            return "";
        }
    }
}
