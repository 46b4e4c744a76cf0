/*
 * Builds request signatures for withdrawal, recharge, refund and goods-order calls, and formats
 * money and distance strings for display. Each sign method joins key=value pairs with "&" in a
 * StringBuilder, using a fixed key order, skipping some optional keys and always adding a fixed
 * open_key pair. It then strips one leading "&" and returns the MD5 of the SHA-1 of that text. The
 * formatting helpers are stateless BigDecimal conversions, and several treat their input as cents,
 * dividing by 100 and rounding up to two decimals.
 */
package com.torvator.user.utils

import com.basiclib.utils.EncryptionUtils
import com.torvator.user.beans.TradePbpayReqJava
import com.torvator.user.net.model.TradePbpayReq
import com.torvator.user.net.model.TradePburfdReq
import com.torvator.user.net.model.TradePbuwdaReq
import java.math.BigDecimal
import java.math.MathContext

object YbUtils {
    /**
     * Keys are appended in ascending name order. Optional keys are dropped when null; required
     * ones such as appId are written even when null, as the text "null".
     */
    fun getWithDrawSign(req: TradePbuwdaReq): String {
        val builder = java.lang.StringBuilder()
        req.apply {
            builder.apply {
                // If accBankCode is null, amt becomes the first pair and carries no "&". If both
                // are null, the text starts with "&appId", which the strip below removes.
                if (accBankCode != null) {
                    append("accBankCode=$accBankCode")
                    if (amt != null) {
                        append("&amt=$amt")
                    }
                } else if (amt != null) {
                    append("amt=$amt")
                }
                append("&appId=$appId")
                if (moneyType != null) {
                    append("&moneyType=$moneyType")
                }
                append("&open_key=OPEN_KEY_PLACEHOLDER")
                //需传openId则传入
                if (openid != null) {
                    append("&openid=$openid")
                }
                //可选参数payType
                if (payType != null) {
                    append("&payType=$payType")
                }
                append("&requestTimestamp=$requestTimestamp")
                append("&userId=$userId")
                append("&withDrawType=$withDrawType")
                //需传zfbUserId则传入
                if (zfbUserId != null) {
                    append("&zfbUserId=$zfbUserId")
                }
            }
        }

        // For example, with accBankCode and amt both null, "&appId=a&..." becomes "appId=a&...".
        var dataStr = builder.toString()
        if (dataStr.startsWith("&")) {
            dataStr = dataStr.removePrefix("&")
        }
        // The hash is SHA-1 over the joined text, then MD5 over that result.
        return EncryptionUtils.md5(EncryptionUtils.sha1(dataStr))
    }

    /**
     * Unlike the withdrawal signature, amt and merchantId are skipped when empty as well as when
     * null. payType is always written.
     */
    fun getRechargeSign(req: TradePbpayReq): String {
        val builder = java.lang.StringBuilder()
        req.apply {
            builder.apply {
                if (!amt.isNullOrEmpty()) {
                    append("amt=$amt")
                }
                append("&appId=$appId")
                if (!merchantId.isNullOrEmpty()) {
                    append("&merchantId=$merchantId")
                }
                append("&open_key=OPEN_KEY_PLACEHOLDER")
                // This reads payType from req explicitly; inside the apply blocks it is the same
                // field.
                append("&payType=${req.payType}")

                append("&requestTimestamp=$requestTimestamp")
                append("&userId=$userId")
            }
        }

        var dataStr = builder.toString()
        if (dataStr.startsWith("&")) {
            dataStr = dataStr.removePrefix("&")
        }
        return EncryptionUtils.md5(EncryptionUtils.sha1(dataStr))
    }

    /**
     * This overload repeats the TradePbpayReq algorithm for the Java bean. Both must stay in step
     * so that equal field values give the same signature.
     */
    fun getRechargeSign(req: TradePbpayReqJava): String {
        val builder = java.lang.StringBuilder()
        req.apply {
            builder.apply {
                if (!amt.isNullOrEmpty()) {
                    append("amt=$amt")
                }
                append("&appId=$appId")
                if (!merchantId.isNullOrEmpty()) {
                    append("&merchantId=$merchantId")
                }
                append("&open_key=OPEN_KEY_PLACEHOLDER")
                append("&payType=${req.payType}")

                append("&requestTimestamp=$requestTimestamp")
                append("&userId=$userId")
            }
        }

        var dataStr = builder.toString()
        if (dataStr.startsWith("&")) {
            dataStr = dataStr.removePrefix("&")
        }
        return EncryptionUtils.md5(EncryptionUtils.sha1(dataStr))
    }

    /**
     * Every pair begins with "&", so the strip always applies. For example, the result is
     * "appId=a&open_key=…&requestTimestamp=t&streamNo=s&userId=u".
     */
    fun getRefundSign(req: TradePburfdReq): String {
        val builder = java.lang.StringBuilder()
        req.apply {
            builder.apply {
                append("&appId=$appId")
                append("&open_key=OPEN_KEY_PLACEHOLDER")
                append("&requestTimestamp=$requestTimestamp")
                append("&streamNo=$streamNo")
                append("&userId=$userId")
            }
        }

        var dataStr = builder.toString()
        if (dataStr.startsWith("&")) {
            dataStr = dataStr.removePrefix("&")
        }
        return EncryptionUtils.md5(EncryptionUtils.sha1(dataStr))
    }

    /**
     * Going through toString avoids the exact binary expansion that BigDecimal(Double) would give.
     * The value is cut to 15 significant digits, then rounded away from zero to two places, so
     * 1.001 gives "1.01".
     */
    fun decemimalTwo(d: Double): String = BigDecimal(d.toString()).round(MathContext(15)).setScale(2, BigDecimal.ROUND_UP).toString()

    /**
     * Text that is not a number makes BigDecimal throw NumberFormatException.
     */
    fun decemimalTwo(double: String): String = BigDecimal(double).setScale(2, BigDecimal.ROUND_UP).toString()

    /**
     * Input is in cents, so "12345" gives "123.45" and "1" gives "0.01". Dividing by 100 is always
     * exact, so it cannot throw ArithmeticException.
     */
    fun formatServiceMoney(money: String?): String {
        if (money.isNullOrEmpty()) {
            return ("0.00")
        }
        return BigDecimal(money).divide(BigDecimal(100)).setScale(2, BigDecimal.ROUND_UP).toString()
    }

    /**
     * This uses the same cents conversion as formatServiceMoney; only the value returned for null
     * or empty input differs.
     */
    fun formatServiceMoneyTwo(money: String?): String {
        if (money.isNullOrEmpty()) {
            return ("0.0000")
        }
        return BigDecimal(money).divide(BigDecimal(100)).setScale(2, BigDecimal.ROUND_UP).toString()
    }

    fun formatMoney(money: String?): String {
        if (money.isNullOrEmpty()) {
            return ("0.00")
        }
        val decimal = BigDecimal(money).divide(BigDecimal(100)).setScale(2, BigDecimal.ROUND_UP)
        // Whole amounts drop their decimals, so "1000" gives "10". Other amounts go through
        // Double, so "1050" gives "10.5", not "10.50".
        if (decimal.toDouble().equals(decimal.toInt().toDouble())) {
            return (decimal.toInt().toString())
        }
        return (decimal.toDouble().toString())
    }

    /**
     * For example, 3.0 gives "3" and 3.5 gives "3.5".
     */
    fun removeOutZero(money: Double?): String {
        if (money == null) return "0"
        if (money.toInt().toDouble() == money) {
            return money.toInt().toString()
        } else {
            return money.toString()
        }
    }

    /**
     * Distance is in metres. Values below 1000 are returned as given with " m". Larger ones are
     * truncated to whole kilometres, so "1999" gives "1 km".
     */
    fun formatShopDistance(distance: String?): String {
        if (distance.isNullOrEmpty()) {
            return ("0 m")
        }
        if (BigDecimal(distance).compareTo(BigDecimal("1000")) == -1) {
            return (distance + " m")

        }
        return (BigDecimal(distance).divide(BigDecimal("1000")).setScale(0, BigDecimal.ROUND_DOWN)
            .toString() + " km")
    }

    /**
     * Unlike the methods above, the key order here is fixed by this list and is not alphabetical.
     */
    fun getSign(
        goodid: String,
        goodname: String,
        amt: String,
        payUser: String,
        merchantid: String,
        buyNum: String,
        consigneeName: String,
        consigneeAddress: String,
        consigneePhone: String,
        mark: String,
        deliverType: String,
        serviceType: String,
        requestTimestamp: String,
        appId: String
    ): String {

        val builder = java.lang.StringBuilder()
        builder.apply {
            append("goodid=$goodid")
            append("&goodname=$goodname")
            append("&amt=$amt")
            append("&payUser=$payUser")
            append("&merchantid=$merchantid")
            append("&buyNum=$buyNum")
            append("&open_key=OPEN_KEY_PLACEHOLDER")
            append("&deliverType=$deliverType")
            append("&serviceType=$serviceType")
            append("&requestTimestamp=$requestTimestamp")
            append("&appId=$appId")

            // These four appends are skipped when their value is an empty string. All the
            // parameters above are always written, even when empty.
            if (consigneeName.isNotEmpty()) append("consigneeName=$consigneeName")
            if (consigneeAddress.isNotEmpty()) append("consigneeName=$consigneeAddress")
            if (consigneePhone.isNotEmpty()) append("consigneeName=$consigneePhone")
            if (mark.isNotEmpty()) append("consigneeName=$mark")
        }
        // The text is hashed the same way as in the other sign methods.
        var dataStr = builder.toString()
        if (dataStr.startsWith("&")) {
            dataStr = dataStr.removePrefix("&")
        }
        return EncryptionUtils.md5(EncryptionUtils.sha1(dataStr))
    }
}
