/*
 * Formats amounts for display: cent values become two-decimal strings, and large values are
 * shortened with English (K, M, B) or Chinese (万, 亿) unit suffixes. The abbreviating methods pick
 * a unit by threshold and pass the scaled value to getMoneyTwo, which truncates to two decimals.
 * Smaller values go through getMoney, which also truncates, or through intValue in the *2
 * variants. Each abbreviating method stores its result in its own static field before returning
 * it.
 */
package com.torvator.user.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额处理工具类
 */

public class AmountUtils {

    /**
     * Each of these four fields is overwritten by one abbreviating method on every non-null call
     * and holds only its latest result.
     */
    static String money = "0.00";
    static String money2 = "0.00";
    static String moneyTwo = "0.00";
    static String moneyTwo2 = "0.00";

    /**
     * 带来格式化显示的数据
     */
    public static String getAmountFormat(String money_sum) {
        // Treats the input as cents: "12345" gives 123.45, formatted as "123.45". Null or empty
        // gives "0.0", and a non-numeric string makes Double.valueOf throw NumberFormatException.
        // String.format uses the default locale, so the decimal separator follows it.
        return money_sum == null || money_sum.length() == 0 ? "0.0" : String.format("%.2f", Double.valueOf(money_sum) / 100);
    }

    /**
     * 带来格式化显示的数据
     */
    public static String getAmountFormat(Double money_sum) {
        return money_sum == null ? "0.0" : String.format("%.2f", money_sum / 100);
    }

    /**
     * 带来格式化显示的数据
     */
    public static String getAmountFormat(int money_sum) {
        return String.format("%.2f", Double.valueOf(money_sum) / 100);
    }

    /**
     * 带单位，格式化，英文缩写
     */
    public static String getAmountEnglish(Double money_sum) {
        if (money_sum == null) return "";
        if (money_sum >= 100000000) {
            // Example: 2500000 is at least 1000000, so it becomes getMoneyTwo(2.5) + "M" =
            // "2.50M". 250000 falls in the third branch and gives 250000 / 1000, shown as
            // "250.00K".
            money = getMoneyTwo(money_sum / 100000000) + "B";
        } else if (money_sum >= 1000000) {
            money = getMoneyTwo(money_sum / 1000000) + "M";
        } else if (money_sum >= 100000) {
            money = getMoneyTwo(money_sum / 1000) + "K";
        } else {
            money = getMoney(money_sum);
        }
        return money;
    }

    /**
     * 带单位，格式化，英文缩写
     */
    public static String getAmountEnglish2(Double money_sum) {
        if (money_sum == null) return "";
        if (money_sum >= 100000000) {
            money2 = getMoneyTwo(money_sum / 100000000) + "B";
        } else if (money_sum >= 1000000) {
            money2 = getMoneyTwo(money_sum / 1000000) + "M";
        } else if (money_sum >= 100000) {
            money2 = getMoneyTwo(money_sum / 1000) + "K";
        } else {
            // Below 100000 the fraction is dropped by intValue, so 99999.9 gives "99999".
            money2 = String.valueOf(money_sum.intValue());
        }
        return money2;
    }

    /**
     * 带单位，格式化，中文缩写
     */
    public static String getAmountChina(Double money_sum) {
        if (money_sum == null) return "";
        if (money_sum >= 100000000) {
            moneyTwo = getMoneyTwo(money_sum / 100000000) + "亿";
        } else if (money_sum >= 100000) {
            // Example: 150000 gives 150000 / 10000, shown as "15.00万".
            moneyTwo = getMoneyTwo(money_sum / 10000) + "万";
        } else {
            moneyTwo = getMoney(money_sum);
        }
        return moneyTwo;
    }

    /**
     * 带单位，格式化，中文缩写
     */
    public static String getAmountChina2(Double money_sum) {
        if (money_sum == null) return "";
        if (money_sum >= 100000000) {
            moneyTwo2 = getMoneyTwo(money_sum / 100000000) + "亿";
        } else if (money_sum >= 100000) {
            moneyTwo2 = getMoneyTwo(money_sum / 10000) + "万";
        } else {
            moneyTwo2 = String.valueOf(money_sum.intValue());
        }
        return moneyTwo2;
    }


    /**
     * 转换成保留4位小数点并将截取前两位小数
     */
    public static String getMoney(double val) {
        // Formatting with four fixed decimals and then cutting after two truncates instead of
        // rounding: 1234.5678 becomes "1234.5678" and then "1234.56". Values under 1 format
        // without a leading digit, e.g. 0.5 as ".5000", so the first branch prefixes "0" and keeps
        // ".50", giving "0.50". Locale.US keeps the separator a '.'.
        String val1 = new DecimalFormat("#.0000", DecimalFormatSymbols.getInstance(Locale.US)).format(val);
        if (".".equals(val1.substring(0, 1))) {
            val1 = "0" + val1.substring(0, 3);
        } else {
            int first = getIndex(val1, '.');
            // No '.' appears only for outputs such as NaN or infinity, which then read "0.0".
            if (first == -1) {
                val1 = "0.0";
            } else {
                val1 = val1.substring(0, first + 3);

            }
        }
        return val1;
    }

    /**
     * Returns the index of the first '.' in val, or -1 when there is none.
     */
    public static int getIndex(String val, char c) {
        int ret = -1;
        for (int i = 0; i < val.length(); i++) {
            //依次获取String中的每一个字符
            char ch = val.charAt(i);
            //与小数点进行比较
            if (ch == '.') {
                //将相同的字符所在的索引进行返回
                ret = i;
                break;
            }
        }
        return ret;
    }

    /**
     * 保留小数点后两位小数
     */
    public static String getMoneyTwo(double num) {
        BigDecimal bigDecimal1 = BigDecimal.valueOf(num);
        // DOWN truncates toward zero: 1.999 gives "1.99". The double is taken at its shortest
        // decimal string form.
        bigDecimal1 = bigDecimal1.setScale(2, RoundingMode.DOWN);
        return bigDecimal1.toString();
    }

    /**
     * 保留小数点后两位小数
     */
    public static String getMoneyTwo(String num) {
        // Non-numeric text throws NumberFormatException; "12.345" gives "12.34", and "-1.239"
        // gives "-1.23".
        BigDecimal bigDecimal1 = new BigDecimal(num);
        bigDecimal1 = bigDecimal1.setScale(2, RoundingMode.DOWN);
        return bigDecimal1.toString();
    }
}
