package com.torvator.user.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Digests for the request signatures: lower-case hex MD5 and SHA-1, and parmSort, which signs a
 * list of "name=value" entries.
 */
public class EncryptionUtils {

    public static String md5(String text) {
        return digest("MD5", text);
    }

    public static String sha1(String text) {
        return digest("SHA-1", text);
    }

    /**
     * The entries before the last are sorted by name; the last (the open_key entry) stays last.
     * They are joined with "&" and the result is md5(sha1(joined)), as the other signatures.
     * For example [mobile=1, amt=10, open_key=k] signs "amt=10&mobile=1&open_key=k".
     */
    public static String parmSort(List<String> params) {
        List<String> sorted = new ArrayList<>(params.subList(0, params.size() - 1));
        Collections.sort(sorted);
        sorted.add(params.get(params.size() - 1));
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
