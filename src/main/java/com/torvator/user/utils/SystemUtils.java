/*
 * Derives device identifiers. getUniquePsuedoID tries a stored value first, then a hash of the end
 * of /proc/cpuinfo, then a hash of the eth0 MAC address, then a hash of the ro.serialno property,
 * and finally a hash built from Build fields; each hash is md5 of sha1 of the source text. The
 * CPU, MAC and Build-based results are stored through UserInfoObject so later calls return them
 * directly, but the serial result is not stored. getIMEI and JudgeSIM read IMEI values from
 * TelephonyManager, partly through methods looked up by name with reflection.
 */
package com.torvator.user.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.basiclib.utils.EncryptionUtils;
import com.torvator.user.common.UserInfoObject;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

public class SystemUtils {
    /**
     *  获取设备唯一ID，依次尝试CPU信息、网卡MAC、序列号，最后用硬件信息生成，结果会被缓存
     *
     * @return
     */
    public static String getUniquePsuedoID() {

        String vulue = UserInfoObject.INSTANCE.getSystemUniqueValue();
        // A stored value counts only if it is longer than two characters; null or shorter values
        // fall through to fresh detection.
        if (vulue != null && vulue.length() > 2) {
            return vulue;
        } else {
            vulue = getCpuInfo();
            if (vulue != null && vulue.length() > 2) {
                UserInfoObject.INSTANCE.setSystemUniqueValue(vulue);
                return vulue;
            } else {
                vulue = getEthMAC();
                if (vulue.length() > 2 && vulue != null) {
                    // Colons are stripped before the value is stored and returned.
                    String replace = vulue.replace(":", "");
                    UserInfoObject.INSTANCE.setSystemUniqueValue(replace);
                    return replace;
                } else {
                    vulue = getSerialNumber();
                    // A null serial hash, or one shorter than five characters, drops to the
                    // Build-based code, whose hyphens are removed before storing. A usable serial
                    // hash is returned without being stored, so it is recomputed on every call.
                    if (vulue == null || vulue.length() < 5) {
                        String markDevCode = getDevCodeForTest(); //自定义方法
                        markDevCode = markDevCode.replace("-", "");
                        UserInfoObject.INSTANCE.setSystemUniqueValue(markDevCode);
                        return markDevCode;
                    } else {
                        return vulue;
                    }
                }
            }
        }
    }

    /**
     * Reads all of /proc/cpuinfo in 1024-character chunks, keeps the trimmed text after the last
     * colon, and hashes it. A read failure leaves the text empty and gives "". For example, a file
     * ending in "Hardware : X" yields the hash of "X".
     */
    private static String getCpuInfo() {
        String cpuAddress = "";
        try {
            //读取CPU信息
            File xfile = new File("/proc/cpuinfo");
            FileReader fileReader = new FileReader(xfile);

            char[] buff = new char[1024];
            int byteRead;
            while (-1 != (byteRead = fileReader.read(buff))) {
                cpuAddress = cpuAddress + new String(buff, 0, byteRead);
            }
            fileReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 取最后一个冒号之后的内容
        if (!TextUtils.isEmpty(cpuAddress) && cpuAddress.length() > 2) {
            cpuAddress = cpuAddress.substring(cpuAddress.lastIndexOf(":") + 1, cpuAddress.length()).trim();

        }

        if (TextUtils.isEmpty(cpuAddress)) {
            return "";
        }
        String md5 = EncryptionUtils.md5(EncryptionUtils.sha1(cpuAddress));
        return md5;
    }

    /**
     * Runs cat on the eth0 address file and keeps only the first line read. The value is hashed
     * only when it is exactly 17 characters long, the colon-separated form such as
     * aa:bb:cc:dd:ee:ff, and it is uppercased first. Anything else, including a missing interface,
     * gives "".
     */
    private static String getEthMAC() {

        String macSerial = "";
        String str = "";
        Process pp = null;
        LineNumberReader input = null;
        try {
            pp = Runtime.getRuntime().exec(
                    "cat /sys/class/net/eth0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);

            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader and the child process are released whether or not reading failed.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (pp != null) {
                pp.destroy();
            }
        }
        if (macSerial != null && !macSerial.equals("") && macSerial.length() == 17) {
            return EncryptionUtils.md5(EncryptionUtils.sha1(macSerial.toUpperCase()));
        } else {
            return "";
        }
    }

    /**
     * Reads the ro.serialno system property through reflection on the SystemProperties class.
     * Because get is static, the receiver passed to invoke is ignored. If reflection fails, serial
     * stays null and is still passed to the hash.
     */
    private static String getSerialNumber() {

        String serial = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serial = (String) get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String md5 = EncryptionUtils.md5(EncryptionUtils.sha1(serial));
        return md5;
    }

    //根据设备硬件信息生成编码
    private static String getDevCodeForTest() {
        // Fifteen characters: "35" followed by one digit for each Build field, that field's string
        // length mod 10. For example, a BOARD of length 12 contributes 2.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);

        // If the SERIAL field cannot be read, the literal "serial" is used instead.
        String serial = "serial";
        try {
            serial = Build.class.getField("SERIAL").get(null).toString();
        } catch (Exception e) {
        }

        // The two String hash codes become the high and low 64-bit halves of a UUID, and the
        // UUID's hyphenated text form is then hashed.
        return EncryptionUtils.md5(EncryptionUtils.sha1(new UUID(m_szDevIDShort
                .hashCode(), serial.hashCode()).toString()));

    }

    public static String getIMEI(Context appContext) {

        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Before Oreo, getDeviceId is called directly; later versions call getImei by
            // reflection. Any exception gives the empty string.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                imei = telephonyManager.getDeviceId();
                return imei;
            } else {
                Class class_TelephonyManager = telephonyManager.getClass();
                Method method_getImei = class_TelephonyManager.getMethod("getImei");
                return (String) method_getImei.invoke(telephonyManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * Returns the IMEI for the SIM slot of the first active subscription, found through
     * getImei(int) by reflection. A null or empty subscription list gives "". When one of the
     * three reflection exceptions is caught, it is logged and the next subscription is tried.
     */
    public static String JudgeSIM(Context context) {

        TelephonyManager manager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        String tempStr = "";
        int simCount = manager.getPhoneCount();
        SubscriptionManager am = SubscriptionManager.from(context);
        int maxSimCount = am.getActiveSubscriptionInfoCount();

        List<SubscriptionInfo> subscriptionInfoList = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
        if (subscriptionInfoList == null) {
            return "";
        }
        for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
            try {
                Method method = manager.getClass().getMethod("getImei", int.class);
                tempStr = (String) method.invoke(manager, subscriptionInfo.getSimSlotIndex());
                return tempStr;

            } catch (NoSuchMethodException e) {
                e.printStackTrace();

            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

}
