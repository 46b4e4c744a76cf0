/*
 * Static text and formatting helpers. They cover null-to-default conversion, truncation with an
 * ellipsis, number formatting that switches to a 万 suffix past a threshold, and masking of phone
 * numbers, names and ID numbers. Others turn timestamps into relative labels and seconds into
 * clock strings. checkMobile and checkEmail also show a toast through ToastUtilsjava when they
 * fail, so calling them always has a visible side effect. The URL helpers join relative paths to
 * HttpUtilsJava.BASE_URL. The rest check whether certain apps are installed, copy text to the
 * clipboard, fetch a bitmap over HTTP, and compress a local image to JPEG before writing it to
 * external storage.
 */
package com.torvator.user.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.torvator.user.R;
import com.torvator.user.common.MyApplication;
import com.torvator.user.httpjava.HttpUtilsJava;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 转换null为空字符串.
     */
    public static String convertToEmptyIfNull(String value) {
        // TextUtils.isEmpty treats null and "" alike, so both become ""; any other string comes
        // back unchanged.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * 截取字符串. 当字符串的长度大于指定的长度时，则截取指定的长度, 并且在尾部拼上"...", 否则返回原字符串.
     *
     * @param original    原字符串.
     * @param resultCount 目标字符串的长度.
     */
    public static String ellipsize(String original, int resultCount) {
        // Null or empty gives "" before any length check. Example: ("abcdefg", 5) gives
        // "abcde...", so the suffix adds three characters beyond resultCount, while a string of
        // exactly resultCount characters is returned as is. A negative resultCount makes substring
        // throw.
        if (TextUtils.isEmpty(original))
            return "";

        if (original.length() > resultCount)
            return original.substring(0, resultCount) + "...";

        return original;
    }

    /**
     * 截取昵称.
     */
    public static String ellipsizeNickname(String nickName) {
        // Keeps five characters, then "...", so "abcdefgh" gives "abcde..." and names of up to
        // five characters pass through unchanged.
        return ellipsize(nickName, 5);
    }

    /***
     * 格式化数量,数量不小于一百万时使用"万"来显示, 负数按0显示
     */
    public static String formatNum(long num) {
        // Below one million, a negative value is clamped to 0 and the number goes to
        // YbUtils.formatServiceMoney as a decimal string. From one million up, the value is
        // divided by 1,000,000 to two decimals, rounded down, and "万" is appended: 2,345,678 gives
        // 2.34万 and 1,000,000 gives 1.00万.
        if (num < 1000000) {
            if (num < 0) {
                num = 0;
            }
            YbUtils y = YbUtils.INSTANCE;
            return y.formatServiceMoney(String.valueOf(num));
        } else {
            BigDecimal bal = new BigDecimal(num);
            BigDecimal BaoIu = new BigDecimal("1000000");
            BigDecimal cur = bal.divide(BaoIu, 2, BigDecimal.ROUND_DOWN);
            return cur.toEngineeringString() + "万";
        }
    }

    /**
     * Null or empty gives "0.0000". Otherwise the integer part picks the branch. Below one million
     * it is clamped at 0 and passed, without its fraction, to YbUtils.formatServiceMoneyTwo. From
     * one million up, the full decimal string is divided, so "1234567.89" gives 1.23万.
     */
    public static String formatNum(String bal) {
        if (TextUtils.isEmpty(bal)) {
            return "0.0000";
        }
        BigDecimal balTotal = new BigDecimal(bal);
        // toBigInteger drops any fraction, so "12.5" gives 12. A non-numeric string already throws
        // NumberFormatException in the constructor above.
        BigInteger temp0 = balTotal.toBigInteger();
        long num = temp0.longValue();
        if (num < 1000000) {
            if (num < 0) {
                num = 0;
            }
            YbUtils y = YbUtils.INSTANCE;
            return y.formatServiceMoneyTwo(String.valueOf(num));
        } else {
            BigDecimal BaoIu = new BigDecimal(bal);
            BigDecimal baoValue = new BigDecimal("1000000");
            BigDecimal cur = BaoIu.divide(baoValue, 2, BigDecimal.ROUND_DOWN);
            return cur.toEngineeringString() + "万";
        }
    }


    /***
     * 格式化数量,数量不小于一万时使用"万"来显示, 否则保留四位小数
     */
    public static String formatNumTwo(String bal) {

        if (TextUtils.isEmpty(bal)) {
            return "0.0000";
        }
        BigDecimal balTotal = new BigDecimal(bal);
        // Scaling by 10,000 and calling toBigIntegerExact throws ArithmeticException when the
        // value has more than four decimal places (for example "1.23456"), so input must carry at
        // most four decimals. A scaled value below 100,000,000 means bal is below 10,000.
        long  baoBiValue = balTotal.multiply(new BigDecimal("10000")).toBigIntegerExact().longValue();
        if (baoBiValue < 100000000) {
            // Below 10,000, the value keeps four decimals rounded down, so "12.3" gives 12.3000
            // and "5.99999" never reaches here because the exact check above throws first.
            return new BigDecimal(bal).setScale(4, BigDecimal.ROUND_DOWN).toEngineeringString();
        } else {
            // From 10,000 up, the value is divided by 10,000 to two decimals, rounded down:
            // "123456.7" gives 12.34万.
            BigDecimal BaoIu = new BigDecimal(bal);
            BigDecimal baoValue = new BigDecimal("10000");
            BigDecimal cur = BaoIu.divide(baoValue, 2, BigDecimal.ROUND_DOWN);
            return cur.toEngineeringString() + "万";
        }
    }

    /**
     * 转化String
     */
    public static String toString(short i) {
        return String.valueOf(i);
    }

    /**
     * 转化String
     */
    public static String toString(Short i) {
        // The boxed overloads return "" or the given default for null, while the primitive
        // overloads cannot receive null at all.
        if (i != null) {
            return String.valueOf(i);
        }
        return "";
    }

    /**
     * 转化String
     */
    public static String toString(Short i, String defaultV) {
        if (i != null) {
            return String.valueOf(i);
        }
        return defaultV;
    }

    /**
     * 转化String
     */
    public static String toString(int i) {
        return String.valueOf(i);
    }

    /**
     * 转化String
     */
    public static String toString(Integer i) {
        if (i != null) {
            return String.valueOf(i);
        }
        return "";
    }

    /**
     * 转化String
     */
    public static String toString(Integer i, String defaultV) {
        if (i != null) {
            return String.valueOf(i);
        }
        return defaultV;
    }

    /**
     * 转化String
     */
    public static String toString(Long i, String defaultV) {
        if (i != null) {
            return String.valueOf(i);
        }
        return defaultV;
    }

    /**
     * 检查字符串是不是为null
     */
    public static String convertStr(String value, String defaultV) {
        // Empty as well as null falls back to defaultV, since TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(value)) {
            return defaultV;
        }
        return value;
    }


    /**
     * 验证手机格式：1开头的11位数字
     */
    public static boolean checkMobile(String number) {
        // A failure shows a toast as well as returning false, so even a silent check shows a
        // message. The pattern needs exactly 11 digits starting with 1: 13512345678 passes, and
        // 2351234567 fails.
        if (TextUtils.isEmpty(number)) {
            ToastUtilsjava.showBlackToast("手机号不能为空");
            return false;
        } else if (!Pattern.matches("^1[0-9]{10}$", number)) {
            ToastUtilsjava.showBlackToast("手机号输入有误，请重新输入");
            return false;
        }
        return true;
    }

    /**
     * 验证身份证格式
     */
    public static boolean checkIdCard(String idCard) {
        // Pattern.matches requires the whole string to match, so only 18 characters (17 digits
        // plus a final digit, x or X) or exactly 15 digits pass; a null argument throws.
        String regex = "\\d{17}[\\d|x|X]|\\d{15}";
        return Pattern.matches(regex, idCard);
    }


    /**
     * 验证邮箱格式
     *
     * @param email
     */
    public static boolean checkEmail(String email) {
        // An empty or null email counts as valid, so the field is optional; only a non-empty value
        // that fails the pattern shows the toast and returns false.
        if (TextUtils.isEmpty(email)) {
            return true;
        }

        // 验证邮箱是否为真
        boolean flag = email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$");
        if (!flag) {
            ToastUtilsjava.showBlackToast("Email不正确");
        }
        return flag;
    }

    /**
     * 返回安全手机号：135****5678
     *
     * @param strMobile
     */
    public static String getSafeMobile(String strMobile) {
        // Positions 3 to 6 become '*' whatever the length: 13512345678 gives 135****5678, and
        // "12345" gives 123**. A null argument throws at length().
        int imobileLen = strMobile.length();
        StringBuilder tempStr = new StringBuilder(11);
        for (int i = 0; i < imobileLen; i++) {
            if (i >= 3 && i <= 6) {
                tempStr.append("*");
            } else {
                tempStr.append(strMobile.charAt(i));
            }
        }
        return tempStr.toString();
    }

    /**
     * 转换Url
     *
     * @param url
     * @return java.lang.String
     */
    public static String getHttpURL(String url) {
        // Strips one leading slash first, then leaves strings starting with http (https included)
        // or file unchanged and prefixes BASE_URL to everything else: "/img/a.png" becomes
        // BASE_URL + "img/a.png".
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if (url.startsWith("/")) {
            url = url.substring(1, url.length());
        }

        if (url.startsWith("http") || url.startsWith("file")) {
            return url;
        } else {
            url = HttpUtilsJava.BASE_URL + url;
        }
        return url;
    }

    /**
     * 转换Url
     */
    public static String getHttpURLt(String url) {
        // Unlike getHttpURL, this keeps a leading slash and does not pass file URLs through, so
        // "/img/a.png" becomes BASE_URL + "/img/a.png".
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (url.startsWith("http")) {
            return url;
        } else {
            url = HttpUtilsJava.BASE_URL + url;
        }
        return url;
    }

    /**
     * 获取个性签名
     */
    public static String getSignature(String signature) {
        if (!TextUtils.isEmpty(signature)) {
            return signature;
        } else {
            return "该用户很懒，什么都没有写......";
        }
    }

    /**
     * 字符串非空判断
     */
    public static String isStringEmpty(String isEmpty) {
        // Empty and null both map to the placeholder 未知, matching how getSignature treats both
        // cases the same.
        if (!TextUtils.isEmpty(isEmpty)) {
            return isEmpty;
        } else {
            return "未知";
        }
    }


    /**
     * 复制内容到剪切板
     *
     * @param content
     */
    public static boolean copyText(Context context, String content) {

        // Any exception, including one from a null context or a missing clipboard service, becomes
        // a false return instead of propagating.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            ClipData textCd = ClipData.newPlainText("Label", content);
            cmb.setPrimaryClip(textCd);
            return true;
        } catch (Exception e) {
            return false;
        }
    }




    /**
     * 判断密码是否包含数字与应字母
     */
    public static boolean checkPwd(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        // Length must fall between 7 and 13 inclusive before the letter-and-digit test runs, so
        // "ab12" fails on length alone.
        if (pwd.length() < 7 || pwd.length() > 13) {
            return false;
        }
        // matches() needs the whole string to match. Either a letter appears somewhere before a
        // digit ("abcdef1"), or a digit appears somewhere before a letter ("ab1cdef").
        // "abcdefg" and "1234567" both fail.
        Pattern p = Pattern.compile(".*[a-zA-Z].*[0-9].*|.*[0-9].*[a-zA-Z].*");
        Matcher m = p.matcher(pwd);
        return m.matches();
    }


    /**
     * 获取时间
     */
    public static String getTime(long date3) {
        // Picks the format by calendar distance from now. The same day gives a period word plus
        // HH:mm, and the previous day adds 昨天 in front. Two to six days back in the same week of
        // the month gives a weekday name, and anything else gives a full date.
        Calendar dateCurre = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();
        String format = "";
        date2.setTimeInMillis(date3);
        int hour = date2.get(Calendar.HOUR_OF_DAY);
        // The period word becomes literal text in the SimpleDateFormat pattern, since only ASCII
        // letters are pattern letters; a time of 14:05 therefore prints as 下午 14:05.
        if (hour >= 0 && hour < 6) {
            format = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            format = "早上";
        } else if (hour == 12) {
            format = "中午";
        } else if (hour > 12 && hour < 18) {
            format = "下午";
        } else if (hour >= 18) {
            format = "晚上";
        }
        format += " HH:mm";

        if (dateCurre.get(Calendar.YEAR) == date2.get(Calendar.YEAR)) {//同一年
            if (dateCurre.get(Calendar.MONTH) == date2.get(Calendar.MONTH)) {//同一月
                // The day difference is only taken inside the same month, so "yesterday" across a
                // month boundary (the 1st versus the 31st) falls through to the full date. A
                // future timestamp gives a negative difference and also lands on default.
                switch (dateCurre.get(Calendar.DAY_OF_MONTH) - date2.get(Calendar.DAY_OF_MONTH)) {
                    case 0://同一天
                        return getHourAndMin(date3, format);
                    case 1:
                        return "昨天 " + getHourAndMin(date3, format);
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        if (date2.get(Calendar.WEEK_OF_MONTH) == dateCurre.get(Calendar.WEEK_OF_MONTH)) {//同一周
                            if (date2.get(Calendar.DAY_OF_WEEK) != 1) {//判断周日时，改为年月日显示
                                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting
                                // 1 indexes dayNames directly: a Wednesday is 4 and gives index 3,
                                // 周三.
                                return dayNames[date2.get(Calendar.DAY_OF_WEEK) - 1];
                            } else {
                                return getTime(date3, "yyyy年M月d日");
                            }
                        }
                        return getTime(date3, "yyyy年M月d日");
                    default:
                        return getTime(date3, "yyyy年M月d日");
                }
            } else {
                return getTime(date3, "yyyy年M月d日");
            }
        } else {
            // Other-year timestamps use the same pattern as same-year ones, so getYearTime and
            // getTime(long, String) give identical output here.
            return getYearTime(date3, "yyyy年M月d日");
        }
    }

    /**
     * Ordered to match Calendar.DAY_OF_WEEK minus 1 with Sunday first; reordering it would shift
     * every weekday label.
     */
    static String[] dayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getHourAndMin(long time, String Format_Today) {
        // A new SimpleDateFormat is built on each call with the device's default locale and time
        // zone, so no formatter instance is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(Format_Today);
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * * 与今天同一年。
     * * @param time
     * */
    public static String getTime(long time, String Format_Year) {
        SimpleDateFormat format = new SimpleDateFormat(Format_Year);
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * * 不是同一年。
     * * @param time
     * */
    public static String getYearTime(long time, String Format_NoYear) {
        SimpleDateFormat format = new SimpleDateFormat(Format_NoYear);
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * 传入秒数转成00:00:00格式
     *
     * @param second 秒数
     */
    public static String getTimeMinute(int second) {
        // Under an hour gives mm:ss, and an hour or more gives HH:mm:ss, with each part padded to
        // two digits: 75 gives 01:15 and 3725 gives 01:02:05. Hours are not capped, so 360000
        // gives 100:00:00.
        if (second < 10) {
            return "00:0" + second;
        } else if (second < 60) {
            return "00:" + second;
        } else if (second < 3600) {
            int minute = second / 60;
            int minod = second - minute * 60;
            if (minute < 10) {
                if (minod < 10) {
                    return "0" + minute + ":0" + minod;
                } else {
                    return "0" + minute + ":" + minod;
                }
            } else {
                if (minod < 10) {
                    return minute + ":0" + minod;
                } else {
                    return minute + ":" + minod;
                }
            }
        } else {
            int hour = second / 3600;
            int divideHour = second - hour * 3600;
            int minute = divideHour / 60;
            int minod = divideHour - minute * 60;
            if (hour < 10) {
                if (minute < 10) {
                    if (minod < 10) {
                        return "0" + hour + ":0" + minute + ":0" + minod;
                    } else {
                        return "0" + hour + ":0" + minute + ":" + minod;
                    }
                } else {
                    if (minod < 10) {
                        return "0" + hour + ":" + minute + ":0" + minod;
                    } else {
                        return "0" + hour + ":" + minute + ":" + minod;
                    }
                }
            } else {
                if (minute < 10) {
                    if (minod < 10) {
                        return hour + ":0" + minute + ":0" + minod;
                    } else {
                        return hour + ":0" + minute + ":" + minod;
                    }
                } else {
                    if (minod < 10) {
                        return hour + ":" + minute + ":0" + minod;
                    } else {
                        return hour + ":" + minute + ":" + minod;
                    }
                }
            }
        }
    }


    public static final int PRECISION = 1;

    /**
     * 转换double型保留小数点两位
     */
    public static double formatTwo(String t) {
        // Rounds half up to two places through BigDecimal before converting to double, so "2.345"
        // gives 2.35. A null or non-numeric string throws in the constructor.
        BigDecimal b = new BigDecimal(t);
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }

    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 判断支付宝支付是否已经安装
     *
     * @param mContext
     * @return true 表示已经安装
     */
    public static boolean checkAliPayInstalled(Context mContext) {
        // Resolution goes by URI scheme, so any installed app that handles a VIEW intent for this
        // scheme makes it return true.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(mContext.getPackageManager());
        return componentName != null;
    }

    /**
     * 检测微信安装包
     * <p>
     * true 安装
     * false 未安装
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans the full installed-package list for one exact package name; a null list gives
        // false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 用户昵称保密
     */
    public static String getSafeName(String userInfoUsername) {
        // Every character except the last becomes '*', so "abc" shows as **c. Null, empty and
        // one-character names come back unchanged.
        String name = userInfoUsername;
        if (!TextUtils.isEmpty(name) && name.length() > 1) {
            StringBuilder tempStr = new StringBuilder();
            int imobileLen = name.length();
            for (int i = 0; i < imobileLen; i++) {
                char c = name.charAt(i);
                if (i >= 0 && i <= name.length() - 2) {
                    tempStr.append('*');
                } else {
                    tempStr.append(c);
                }
            }
            name = tempStr.toString();
            return name;
        }
        return name;
    }

    //    用户身份证号保密
    public static String getSafeIdCard(String IdCardnumber) {
        // Keeps the first and last characters and masks everything between them, so an
        // 18-character number shows its first character, 16 stars and its last. Inputs of two
        // characters or fewer, null included, come back unchanged.
        String idcard = IdCardnumber;
        if (!TextUtils.isEmpty(idcard) && idcard.length() > 2) {
            StringBuilder tempStr = new StringBuilder();
            int imobileLen = idcard.length();
            for (int i = 0; i < imobileLen; i++) {
                char c = idcard.charAt(i);
                if (i >= 1 && i <= idcard.length() - 2) {
                    tempStr.append('*');
                } else {
                    tempStr.append(c);
                }
            }
            idcard = tempStr.toString();
            return idcard;
        }
        return idcard;
    }


    /**
     * 空值姓名提示姓名未填写
     *
     * @param itemName
     */
    public static String itemIsNull(String itemName) {
        // Only null takes the string resource, read through MyApplication.mContext; an empty
        // string is returned as is, unlike the TextUtils-based helpers above.
        String name = itemName;
        if (name != null) {
            return name;
        } else {
            return MyApplication.mContext.getString(R.string.asset_detail_item_text_28);
        }
    }


    /**
     * 压缩本地图片并保存到外部存储根目录
     *
     * @param imgPath
     * @param name
     * @return null:保存失败
     */
    public static String saveBitmap(String imgPath, String name) {
        // Decodes within a 2000-pixel bound, then recompresses as JPEG, lowering quality by 10
        // from 100 while the output exceeds 200 KB. Once quality drops below 11, it makes one last
        // pass at 10 and stops, so the file can still be over 200 KB. A failed decode returns ""
        // while a write error returns null.
        String fileName = name;
        //解码时的最大宽高
        int maxNum = 2000;
        //路径转成bitmap
        Bitmap bitmap = decodeSampledBitmapFromPath(imgPath, maxNum, maxNum);  //bitmap  转换对象
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        if (bitmap == null)
            return "";
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//质量压缩方法，质量一般为100
        // 循环判断如果压缩后图片是否大于200kb,大于就在循环质量压缩
        while ((baos.toByteArray().length / 1024) > 200) {
            baos.reset();       //重置baos即清空baos
            quality -= 10;      //每次都减少10%
            if (quality < 11) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                break;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//压缩质量
        }
        File file;
        String localPath = String.valueOf(Environment.getExternalStorageDirectory());
        // 创建文件夹
        File fileDir = new File(localPath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // 创建jpg文件
        file = new File(localPath, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray()); // 向文件中写入
            fos.flush();
            fos.close();
            Log.e("+Compress+++++", "" + file.getAbsolutePath());
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }


    }

    /**
     * The first pass, with inJustDecodeBounds set, only fills outWidth and outHeight and returns
     * no pixels; the second pass decodes at the computed sample size. A missing file makes both
     * passes yield null.
     */
    private static Bitmap decodeSampledBitmapFromPath(String imgPath, int maxNum, int maxNum2) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        options.inSampleSize = caculateInSampleSize(options, maxNum, maxNum2);
        // 使用获得到的InSampleSize再次解析图片
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(imgPath, options);
        return bitmap;
    }

    //获得图片的缩放比
    private static int caculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Takes the ratio of actual to requested size, rounded to nearest: a 4000x3000 image
        // against 2000 gives max(2, 2) = 2, while 2900x1000 gives max(1, 1) = 1 and stays
        // unscaled. The decoder may round a non-power-of-two value down.
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        if (width >= reqWidth || height >= reqHeight) {

            float floatwidth = 1.0f * options.outWidth;
            float floatheight = 1.0f * options.outHeight;
            //计算实际宽高和目标宽高比
            int widthScale = Math.round(floatwidth / reqWidth);
            int heightScale = Math.round(floatheight / reqHeight);
            inSampleSize = Math.max(widthScale, heightScale);
        }
        return inSampleSize;
    }


    /**
     * 判断是否都为数字
     */
    public static boolean isNumeric(String str) {
        // Character.isDigit also accepts Unicode digits outside 0-9, such as full-width digits, so
        // those pass too; null and "" return false.
        if (str == null) {
            return false;
        }
        if (str.length() <= 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (Character.isDigit(str.charAt(i))) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取网页图片
     */
    public static Bitmap getUrl(String url) {
        Bitmap bitmap = null;
        URLConnection conn = null;
        InputStream inputStream = null;
        try {
            URL myFileUrl = new URL(url);
            conn = myFileUrl.openConnection();
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            // The network access must run off the main thread. Any failure ends in the catch and
            // a null return.
            int length = httpConn.getContentLength();
            // getContentLength already opened the connection, so this connect() call is ignored. A
            // known length sizes the buffer, and -1 falls back to the default buffer.
            conn.connect();
            inputStream = conn.getInputStream();
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(inputStream, length)
                    : new BufferedInputStream(inputStream);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }

        return bitmap;
    }

    /**
     * 判断手机号码是否合法
     */
    public static boolean isMobileNo(String phoneNo) {
        // Requires a three-digit prefix from the listed ranges followed by eight digits, 11 in
        // all: 13812345678 passes and 16612345678 fails. Unlike checkMobile, it shows no toast.
        String regex = "^((13[0-9])|(14[5,7])|(15[0-3,5-8])|(17[0,3,5-8])|(18[0-9])|(147))\\d{8}$";
        return Pattern.compile(regex).matcher(phoneNo).matches();
    }

    /**
     * 判断是否合法,分6，4位数与手机正则
     */
    public static boolean IsItValid(String str) {
        // && binds tighter than ||, so this reads as a mobile number, or all digits with length 4
        // or 6: "123456" and "13812345678" pass while "12345" fails. A null string throws in
        // isMobileNo before isNumeric's null check is reached.
        return isMobileNo(str) || isNumeric(str) && (str.length() == 4 || str.length() == 6);
    }

}
