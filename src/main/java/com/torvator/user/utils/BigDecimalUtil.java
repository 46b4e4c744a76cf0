/*
 * Helpers for exact decimal arithmetic on amounts. They move between server integers with an
 * implied number of decimal places and BigDecimal, parse strings, and add, subtract, multiply,
 * compare and divide. The arithmetic helpers treat a null operand as zero before delegating to
 * BigDecimal.
 */
package com.torvator.user.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * BigDecimalUtil
 * 高精度数据工具集
 */

public class BigDecimalUtil {
    /**
     * 从接口获取的原值，根据前后的小数点位数，自动缩小后转为高精度数据
     *
     * @param value    原始值
     * @param placeOld 原始值有几位小数
     * @param placeNew 转换后保留几位小数
     * @return 缩小后的数据
     */
    public static BigDecimal long2BigDecimal(long value, int placeOld, int placeNew) {
        // Example: value 123456 with placeOld 2 gives 1234.56, and placeNew 1 then truncates it
        // toward zero to 1234.5.
        BigDecimal bd1 = BigDecimal.valueOf(value);
        BigDecimal bd2 = new BigDecimal(Math.pow(10, placeOld));
        BigDecimal bd3 = bd1.divide(bd2);
        return bd3.divide(new BigDecimal(1), placeNew, BigDecimal.ROUND_DOWN);
    }

    public static BigDecimal long2BigDecimal(long value, int placeOld) {
        BigDecimal bd1 = BigDecimal.valueOf(value);
        BigDecimal bd2 = new BigDecimal(Math.pow(10, placeOld));
        BigDecimal bd3 = bd1.divide(bd2);
        return bd3;
    }

    public static long bigDecimal2Long(BigDecimal value, int placeOld) {
        // Scales back up and drops any fraction: 12.345 with placeOld 2 gives 1234.
        return value.multiply(new BigDecimal(Math.pow(10, placeOld))).longValue();
    }

    public static int bigDecimal2Int(BigDecimal value, int placeOld) {
        // intValue keeps only the low 32 bits, so a product beyond the int range wraps.
        return value.multiply(new BigDecimal(Math.pow(10, placeOld))).intValue();
    }

    public static BigDecimal str2BigDecimal(String str) {
        // Null or empty input returns null, while unparsable text throws NumberFormatException,
        // unlike stringToBigDecimal below.
        if (TextUtils.isEmpty(str)) return null;
        return new BigDecimal(str);
    }

    public static boolean betweenZeroOfOne(BigDecimal scale) {
        // True only for 0 < scale ≤ 1: 0 and null give false, 0.5 and 1 give true, and 1.01 gives
        // false.
        if (bigCompare(scale, BigDecimal.ZERO) < 1 || bigCompare(scale, BigDecimal.ONE) ==1) {
            return false;
        }
        return true;
    }

    //相减 1-2
    public static BigDecimal bigSub(BigDecimal bd1, BigDecimal bd2) {
        if (bd1 == null) {
            bd1 = new BigDecimal(0);
        }
        if (bd2 == null) {
            bd2 = new BigDecimal(0);
        }
        return bd1.subtract(bd2);
    }

    //相加 1+2
    public static BigDecimal bigAdd(BigDecimal bd1, BigDecimal bd2) {
        if (bd1 == null) {
            bd1 = new BigDecimal(0);
        }
        if (bd2 == null) {
            bd2 = new BigDecimal(0);
        }
        return bd1.add(bd2);
    }

    //比较大小 1和2
    public static int bigCompare(BigDecimal bd1, BigDecimal bd2) {
        if (bd1 == null) {
            bd1 = new BigDecimal(0);
        }
        if (bd2 == null) {
            bd2 = new BigDecimal(0);
        }
        // compareTo ignores scale, so 2.0 and 2.00 compare as 0.
        return bd1.compareTo(bd2);
    }

    //乘法 1*2
    public static BigDecimal mul(BigDecimal bd1, BigDecimal bd2) {
        if (bd1 == null) {
            bd1 = new BigDecimal(0);
        }
        if (bd2 == null) {
            bd2 = new BigDecimal(0);
        }
        return bd1.multiply(bd2);
    }

    //除法 1/2
    public static BigDecimal div(BigDecimal bd1, BigDecimal bd2, int scale) {
        if (bd1 == null) {
            bd1 = new BigDecimal(0);
        }
        if (bd2 == null) {
            bd2 = new BigDecimal(0);
        }
        // A negative scale is raised to 0. The quotient rounds away from zero, so 10 / 3 at scale
        // 2 gives 3.34. A null or zero divisor makes divide throw ArithmeticException.
        if (scale < 0) {
            scale = 0;
        }
        //BigDecimal.ROUND_DOWN直接舍去
        //BigDecimal.ROUND_UP进一
        return bd1.divide(bd2, scale, BigDecimal.ROUND_UP);
    }

    /**
     * string to bigdecimal
     */
    public static BigDecimal stringToBigDecimal(String strBigDecimal) {
        BigDecimal bigDecimal = null;
        try {
            // Empty or null input parses as 0; text that fails to parse is swallowed, and null is
            // returned.
            if (TextUtils.isEmpty(strBigDecimal)) {
                strBigDecimal = "0";
            }
            bigDecimal = new BigDecimal(strBigDecimal);
        } catch (Exception e) {
        }
        return bigDecimal;
    }
}
