/*
 * Checks the request signature that BaseModelJava builds and the StringUtils text rules: password
 * strength, phone masking, ellipsizing, ID card numbers and number shortening.
 */
package com.torvator.user.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torvator.user.apijava.LoginAPI;
import com.torvator.user.modeljava.BaseModelJava;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

/** The Java client's request sign and the text checks the account and profile screens rely on. */
@RunWith(RobolectricTestRunner.class)
public class TextAndSignRulesTest {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        // %032x pads the hex digest to 32 characters, so a digest that starts with zero bytes
        // keeps its leading zeros.
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void requestsAreSignedOverTheirValuesInKeyOrder() throws Exception {
        Map<?, ?> params = new BaseModelJava<>(LoginAPI.class)
                .getParams(new String[]{"phone", "logintype", "empty"}, new Object[]{"13800000000", 0, null});
        String time = (String) params.get("time");
        // The values are joined in key order (logintype, phone, time), then the package name is
        // appended; the null-valued key is left out of both the sign and the map.
        assertEquals(md5("0" + "13800000000" + time + "com.torvator.user"), params.get("sign"));
        assertFalse(params.containsKey("empty"));
    }

    @Test
    public void passwordsNeedLettersAndDigitsInSevenToThirteen() {
        assertTrue(StringUtils.checkPwd("abcdef1"));
        assertTrue(StringUtils.checkPwd("ab1cdef"));
        assertFalse(StringUtils.checkPwd("abcdefg"));
        assertFalse(StringUtils.checkPwd("1234567"));
        // Fourteen characters is one past the 13 limit, so this fails even though it mixes letters
        // and digits.
        assertFalse(StringUtils.checkPwd("a1b2c3d4e5f6g7"));
    }

    @Test
    public void phonesAreMaskedAndTextShortened() {
        // The middle four digits of the eleven-digit phone become stars.
        assertEquals("135****5678", StringUtils.getSafeMobile("13512345678"));
        assertEquals("abcde...", StringUtils.ellipsize("abcdefg", 5));
        assertTrue(StringUtils.checkIdCard("11010519491231002X"));
        assertFalse(StringUtils.checkIdCard("1101051949123100"));
        assertEquals("12.5000", StringUtils.formatNumTwo("12.5"));
        // 12345.6 / 10000 = 1.23456, shown as 1.23万; the smaller value keeps four decimals.
        assertEquals("1.23万", StringUtils.formatNumTwo("12345.6"));
    }
}
