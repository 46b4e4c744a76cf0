/*
 * Collects a payment request's fields and computes its signature. Its static sign method is also
 * the shared routine that other request types in this package call with their own maps. appId has
 * a getter but no setter, so it keeps its initial value.
 */
package com.torvator.user.beans;

import android.text.TextUtils;

import com.basiclib.utils.EncryptionUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * The fields of a pay-order request. appId and currencyType start as "1". getSign() signs the
 * non-empty fields the way the presenters sign theirs: "name=value" pairs plus open_key in name
 * order, joined with "&", then md5(sha1(...)).
 */
public class PayOrderRsp {
    /**
     * Both defaults are non-empty, so these two pairs always appear in this class's signed text
     * unless currencyType is set to null or "".
     */
    private String appId = "1";
    private String currencyType = "1";
    private String orderId;
    private String payOption;
    private String requestTimestamp;

    public String getAppId() {
        return appId;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayOption() {
        return payOption;
    }

    public void setPayOption(String payOption) {
        this.payOption = payOption;
    }

    public String getRequestTimestamp() {
        return requestTimestamp;
    }

    public void setRequestTimestamp(String requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }

    /**
     * Keys sort as appId, currencyType, open_key, orderId, payOption, requestTimestamp; open_key
     * comes before orderId because p sorts before r. Example: with orderId "A9", payOption "2" and
     * requestTimestamp "T", the text is appId=1, currencyType=1, the open_key pair, orderId=A9,
     * payOption=2 and requestTimestamp=T, joined by &.
     */
    public String getSign() {
        Map<String, String> map = new TreeMap<>();
        map.put("appId", appId);
        map.put("currencyType", currencyType);
        map.put("orderId", orderId);
        map.put("payOption", payOption);
        map.put("requestTimestamp", requestTimestamp);
        return sign(map);
    }

    /**
     * Package-private and static. It writes open_key into the map it is given, so the map must be
     * mutable and is changed by the call. The signed text follows the map's iteration order, so
     * the result depends on callers passing a sorted map such as the TreeMap each caller here
     * builds.
     */
    static String sign(Map<String, String> map) {
        map.put("open_key", "OPEN_KEY_PLACEHOLDER");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // TextUtils.isEmpty is true for both null and zero-length values, so unset fields
            // leave no trace instead of showing up as name=null or name=.
            if (TextUtils.isEmpty(e.getValue())) {
                continue;
            }
            // The & is written only before a pair that follows an earlier one, so skipped values
            // never leave a leading or doubled separator.
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(e.getKey()).append("=").append(e.getValue());
        }
        // sha1 runs first and md5 hashes its output; reversing the order gives a different value.
        return EncryptionUtils.md5(EncryptionUtils.sha1(sb.toString()));
    }
}
