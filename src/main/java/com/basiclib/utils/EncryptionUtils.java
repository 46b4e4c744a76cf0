package com.basiclib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Digests as lowercase hex strings.
 */
public class EncryptionUtils {

    public static String md5(String text) {
        return digest("MD5", text);
    }

    public static String sha1(String text) {
        return digest("SHA-1", text);
    }

    /** The 16-character MD5: the middle of the 32-character hex digest. */
    public static String MD516(String text) {
        return md5(text).substring(8, 24);
    }

    /**
     * Signs "name=value" entries: sorted by their text, joined with "&" and hashed as
     * md5(sha1(joined)), the same signature form the callers build by hand elsewhere.
     */
    public static String parmSort(List<String> params) {
        List<String> sorted = new ArrayList<>(params);
        Collections.sort(sorted);
        return md5(sha1(String.join("&", sorted)));
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
