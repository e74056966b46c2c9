/*
 * Produces the MD5 hex string used for request signing.
 */
package com.ixravex.base.net;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string's UTF-8 bytes as 32 lower-case hex digits, as the request signature expects.
 */
public class MD5Utils {

    public static String encode(String text) {
        try {
            // A null text throws NullPointerException from getBytes; an empty text still yields a
            // 32-digit digest.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255 and %02x pads to two digits, so
                // byte -1 gives ff and 10 gives 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this checked exception is rethrown as
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
