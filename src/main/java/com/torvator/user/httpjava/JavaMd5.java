/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and returns it as
 * hex text. The result is either 32 uppercase characters, 32 lowercase characters, or the middle
 * 16 uppercase characters. toMd5B16 and toMd5B32 return null if MD5 is unavailable, and a null
 * input throws NullPointerException.
 */
package com.torvator.user.httpjava;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class JavaMd5 {
    /**
     * 16位英文大写
     */
    public static String toMd5B16(String password) { // 参数为加密的字符串
        String reStr = null;
        try {
            MessageDigest md = MessageDigest.getInstance("md5"); // 创建MD5
            md.update(password.getBytes()); // 签名计算

            byte b[] = md.digest(); // 返回得到的加密数据

            StringBuffer buf = new StringBuffer("");
            for (int i = 0; i < b.length; i++) {
                // Adding 256 turns a signed byte into 0..255; for example, byte -1 becomes 255 and
                // prints as ff.
                int it = b[i];
                if (it < 0) {
                    it += 256;
                }
                // Values below 16 get a leading zero so each byte takes exactly two hex digits.
                // For example, 5 prints as 05, which keeps the string 32 characters long.
                if (it < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(it));
            }
            // Characters 8 through 23 are the middle 16 hex digits, that is, digest bytes 4 to 11.
            reStr = buf.toString().substring(8, 24).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return reStr;
    }

    /**
     * 32位英文大写
     */
    public static String toMd5B32(String password) { // 参数为加密的字符串
        String reStr = null;
        try {
            MessageDigest md = MessageDigest.getInstance("md5"); // 创建MD5
            md.update(password.getBytes()); // 签名计算

            byte b[] = md.digest(); // 返回得到的加密数据

            StringBuffer buf = new StringBuffer("");
            for (int i = 0; i < b.length; i++) {
                int it = b[i];
                if (it < 0) {
                    it += 256;
                }
                if (it < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(it));
            }
            reStr = buf.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return reStr;
    }

    /**
     * 32位英文小写
     */
    public static String toMd5B32Lower(String password) {
        String md5Pwd = toMd5B32(password);
        md5Pwd = md5Pwd.toLowerCase();
        return md5Pwd;
    }
}
