/*
 * Extracts parts of a date-time string: a Chinese weekday name read from fixed character
 * positions, and the date or time substrings found by regular expressions. Instances hold no
 * state; getInstance lazily creates one shared instance.
 */
package com.torvator.user.utils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期格式工具类
 */
public class DateUtils {
    private static DateUtils instance;

    public static DateUtils getInstance() {
        if (instance == null)
            instance = new DateUtils();
        return instance;
    }

    public String getWeek(String ymdhsm) {
        //参数起始位置与结束位置
        int strY = Integer.parseInt(ymdhsm.substring(0, 4));
        int strM = Integer.parseInt(ymdhsm.substring(5, 7));
        int strD = Integer.parseInt(ymdhsm.substring(8, 10));

        int week = 0;
        String week_name = "";
        //使用类获取星期
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, strY);
        // Calendar months are zero-based, hence the minus one. The lenient default Calendar rolls
        // an out-of-range day, such as 31 in a 30-day month, into the next month.
        calendar.set(Calendar.MONTH, strM - 1);
        calendar.set(Calendar.DATE, strD);

        week = calendar.get(Calendar.DAY_OF_WEEK);
        switch (week) {
            case Calendar.MONDAY:
                week_name = "星期一";
                break;
            case Calendar.TUESDAY:
                week_name = "星期二";
                break;
            case Calendar.WEDNESDAY:
                week_name = "星期三";
                break;
            case Calendar.THURSDAY:
                week_name = "星期四";
                break;
            case Calendar.FRIDAY:
                week_name = "星期五";
                break;
            case Calendar.SATURDAY:
                week_name = "星期六";
                break;
            case Calendar.SUNDAY:
                week_name = "星期日";
                break;
            default:
                break;
        }

        return week_name;
    }

    //获取年月日
    public String getDate(String ymdhsm) {
        String regEx = "(\\d{4})-(\\d{1,2})-(\\d{1,2})";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(ymdhsm);
        String days = "";
        while (matcher.find()) {
            // Every match is appended, so text holding two dates returns both joined together, and
            // no match returns an empty string.
            days += matcher.group();
        }
        return days;
    }

    //获取时分秒
    public String getTime(String ymdhsm) {
        String regEx = "(\\d{1,2}):(\\d{1,2}):(\\d{1,2})";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(ymdhsm);
        String days = "";
        while (matcher.find()) {
            days += matcher.group();
        }
        return days;
    }
}
