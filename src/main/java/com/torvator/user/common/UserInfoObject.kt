/*
 * Keeps the user's login state, profile, tokens, payment flags, location and similar values as
 * properties of one singleton, each backed by a key in SPUtils. Every getter reads the stored
 * value on each access, so the backing fields that setters assign are never what a read returns.
 * Most values go through getString/getValue and saveValue, while push token, location, address,
 * card, bank, identity, integral, order and H5 values use the static pair
 * getStaticValue/saveStaticValue. Setters either store "" for null or throw through !!. logout
 * clears the store, then rewrites a settings flag and, if needed, a guest token.
 */
package com.torvator.user.common

/**
 * @类名称 UserInfoObject
 */
object UserInfoObject {
    /**
     * The getter passes false as the fallback, so a fresh install reads as logged out; the
     * setter's !! throws on null after the field is assigned but before anything is saved.
     */
    var isLogin: Boolean? = null
        get() = SPUtils.getBoolean("isLogin", false)
        set(state) {
            field = state
            SPUtils.saveValue("isLogin", state!!)
        }


    /**
     * Reads with "" as the fallback; assigning null throws instead of clearing, unlike the
     * properties below that store "".
     */
    var nickName: String? = null
        get() = SPUtils.getString("key_nick_name", "")
        set(value) {
            field = value
            SPUtils.saveValue("key_nick_name", value!!)
        }

    /**
     * From here, null is stored as "", so assigning null is the way to blank a value, for example
     * userName = null saves "" under "userName".
     */
    var userName: String? = null
        get() = SPUtils.getString("userName")
        set(value) {
            field = value
            SPUtils.saveValue("userName", value ?: "")
        }

    var intentContent: String? = null
        get() = SPUtils.getString("KEY_INTENT_COTENT")
        set(value) {
            field = value
            SPUtils.saveValue("KEY_INTENT_COTENT", value ?: "")
        }

    var intentContentH5Url: String? = null
        get() = SPUtils.getString("KEY_INTENT_COTENT_H5_URL")
        set(value) {
            field = value
            SPUtils.saveValue("KEY_INTENT_COTENT_H5_URL", value ?: "")
        }

    var mobile_prefix: String? = null//地区编码
        get() = SPUtils.getString("mobilePrefix")
        set(value) {
            field = value
            SPUtils.saveValue("mobilePrefix", value ?: "")
        }

    var USER_TYPE: String? = null
        get() = SPUtils.getString("userType")
        set(value) {
            field = value
            SPUtils.saveValue("userType", value ?: "")
        }


    var userPhone: String? = null//手机号
        get() = SPUtils.getString("userPhone")
        set(value) {
            field = value
            SPUtils.saveValue("userPhone", value ?: "")
        }

    var RedH5Url: String? = null//红包h5 url
        get() = SPUtils.getString("KEY_RED_H5_URL")
        set(value) {
            field = value
            SPUtils.saveValue("KEY_RED_H5_URL", value ?: "")
        }

    var RedH5Title: String? = null//红包h5 标题
        get() = SPUtils.getString("KEY_RED_H5_TITLE")
        set(value) {
            field = value
            SPUtils.saveValue("KEY_RED_H5_TITLE", value ?: "")
        }

    var RedH5Btn: String? = null//红包h5 按钮
        get() = SPUtils.getString("KEY_RED_H5_BTN")
        set(value) {
            field = value
            SPUtils.saveValue("KEY_RED_H5_BTN", value ?: "")
        }

    var RedActivityImgUrl: String? = null//红包h5 活动图片链接
        get() = SPUtils.getString("KEY_RED_H5_ACTIVITY_IMG_URL")
        set(value) {
            field = value
            SPUtils.saveValue("KEY_RED_H5_ACTIVITY_IMG_URL", value ?: "")
        }

    var inviteCode: String? = null//邀请码
        get() = SPUtils.getString("key_invite_code")
        set(value) {
            field = value
            SPUtils.saveValue("key_invite_code", value ?: "")
        }

    /**
     * The id is persisted under "userId"; clear it by assigning null, which writes "".
     */
    var userId: String? = null
        get() = SPUtils.getString("userId")
        set(userId) {
            field = userId
            SPUtils.saveValue("userId", userId ?: "")
        }

    //用户登录的token
    var userToken: String? = null

        get() = SPUtils.getString("userToken")
        set(value) {
            // logout reads this back after clearing the store to decide whether to write the guest
            // token.
            field = value
            SPUtils.saveValue("userToken", value ?: "")
        }
    var userHeader: String? = null
        get() = SPUtils.getString("userHeader")
        set(userHeader) {
            field = userHeader
            SPUtils.saveValue("userHeader", userHeader ?: "")
        }


    var userHeaderUrl: String? = null
        get() = SPUtils.getString("userHeader_url")
        set(userHeader) {
            field = userHeader
            SPUtils.saveValue("userHeader_url", userHeader ?: "")
        }

    //用户历史搜索记录
    var userSearchHistory: String? = null
        get() = SPUtils.getString("user_search_history", "")
        set(value) {
            field = value
            SPUtils.saveValue("user_search_history", value!!)
        }
    /**
     * Uses the static store; the `as String` cast throws ClassCastException if a non-String value
     * is ever saved under "push_token", and null assignment throws through !!.
     */
    var pushToken: String? = null
        get() = SPUtils.getStaticValue("push_token", "") as String
        set(token) {
            field = token
            SPUtils.saveStaticValue("push_token", token!!)
        }


    /**
     * This and the next five properties read with getValue and a "" fallback, cast to String, and
     * reject null through !!.
     */
    var issound: String? = null
        get() = SPUtils.getValue("isSound", "") as String
        set(token) {
            field = token
            SPUtils.saveValue("isSound", token!!)
        }

    var getWxOpenId: String? = null
        get() = SPUtils.getValue("KEY_OPEN_ID", "") as String
        set(value) {
            field = value
            SPUtils.saveValue("KEY_OPEN_ID", value!!)
        }


    var ThirdPartyType: String? = null
        get() = SPUtils.getValue("KEY_THIRD_PARTY_TYPE", "") as String
        set(value) {
            field = value
            SPUtils.saveValue("KEY_THIRD_PARTY_TYPE", value!!)
        }

    var payMake: String? = null
        get() = SPUtils.getValue("KEY_PAY_MAKE", "") as String
        set(value) {
            field = value
            SPUtils.saveValue("KEY_PAY_MAKE", value!!)
        }


    var ismoney: String? = null
        get() = SPUtils.getValue("isMoney", "") as String
        set(value) {
            field = value
            SPUtils.saveValue("isMoney", value!!)
        }
    var issetpay: String? = null
        get() = SPUtils.getValue("issetpay", "") as String
        set(value) {
            field = value
            SPUtils.saveValue("issetpay", value!!)
        }

    /**
     * Same null rule as nickName: "" fallback on read, !! on write.
     */
    var userlevel: String? = null
        get() = SPUtils.getString("key_user_level", "")
        set(value) {
            field = value
            SPUtils.saveValue("key_user_level", value!!)
        }

    /**
     * Neither accessor uses field, so these non-null properties have no backing field and cannot
     * be given null; every read and write hits the static store.
     */
    var locallng: String
        get() = SPUtils.getStaticValue("key_location_lon", "") as String
        set(value) {
            SPUtils.saveStaticValue("key_location_lon", value)
        }

    var locallat: String
        get() = SPUtils.getStaticValue("key_location_lat", "") as String
        set(value) {
            SPUtils.saveStaticValue("key_location_lat", value)
        }

    var addressName: String
        get() = SPUtils.getStaticValue("key_address_name_lon", "") as String
        set(value) {
            SPUtils.saveStaticValue("key_address_name_lon", value)
        }
    /**
     * Falls back to "+86" rather than "" when nothing is saved under this key.
     */
    var addressCodeTwo: String
        get() = SPUtils.getStaticValue("key_address_code_lon_two", "+86") as String
        set(value) {
            SPUtils.saveStaticValue("key_address_code_lon_two", value)
        }

    var getisIdCard: String
        get() = SPUtils.getStaticValue("key_is_card", "") as String
        set(value) {
            SPUtils.saveStaticValue("key_is_card", value)
        }

    var getisBankId: String
        get() = SPUtils.getStaticValue("key_is_bank", "") as String
        set(value) {
            SPUtils.saveStaticValue("key_is_bank", value)
        }
    var getisBankName: String
        get() = SPUtils.getStaticValue("key_is_bank_name", "") as String
        set(value) {
            SPUtils.saveStaticValue("key_is_bank_name", value)
        }
    var identity: String
        get() = SPUtils.getStaticValue("KEY_IDENTITY", "") as String
        set(value) {
            SPUtils.saveStaticValue("KEY_IDENTITY", value)
        }

    var integralType: String
        get() = SPUtils.getStaticValue("key_integral", "") as String
        set(value) {
            SPUtils.saveStaticValue("key_integral", value)
        }

    var orderIdJs: String
        get() = SPUtils.getStaticValue("key_orderId", "") as String
        set(value) {
            SPUtils.saveStaticValue("key_orderId", value)
        }
    var WXH5: String
        get() = SPUtils.getStaticValue("key_wx_h5", "") as String
        set(value) {
            SPUtils.saveStaticValue("key_wx_h5", value)
        }

    /**
     * These setters return to the nullable pattern, saving "" for null through saveValue.
     */
    var phoneAddress: String? = null
        get() = SPUtils.getString("KEY_IS_PHOEN_ADDRESS")
        set(value) {
            field = value
            SPUtils.saveValue("KEY_IS_PHOEN_ADDRESS", value ?: "")
        }
    var isShowRedSingin: String? = null
        get() = SPUtils.getString("KEY_IS_SHOW_RED_SINGIN")
        set(value) {
            field = value
            SPUtils.saveValue("KEY_IS_SHOW_RED_SINGIN", value ?: "")
        }
    /**
     * The chat token and chat user id are stored apart from userToken and userId, under their own
     * keys.
     */
    var IMToken: String? = null
        get() = SPUtils.getString("chat_imToken")
        set(value) {
            field = value
            SPUtils.saveValue("chat_imToken", value ?: "")
        }
    var IMUserId: String? = null
        get() = SPUtils.getString("chat_imUserId")
        set(value) {
            field = value
            SPUtils.saveValue("chat_imUserId", value ?: "")
        }

    var systemUniqueValue: String? = null
        get() = SPUtils.getString("KEY_SYSTEM_UNIQUE_VALUE")
        set(systemUniqueValue) {
            field = systemUniqueValue
            SPUtils.saveValue("KEY_SYSTEM_UNIQUE_VALUE", systemUniqueValue ?: "")
        }

    /**
     * The order matters: the store is cleared first, so the address-book flag and guest token
     * written afterwards are not wiped by the clear.
     */
    fun logout() {
        SPUtils.clear()
        // Goes through UserSettingObject's setter, so "0" lands in the static store under
        // KEY_IS_SHOW_ADDRESS_BOOK.
        UserSettingObject.isShowAddressBookDia = ("0")
        // 清除后没有token时写入默认的游客token
        if (userToken!!.isEmpty()){
            // Assigning through the property setter persists the placeholder under "userToken", so
            // later reads return it until a real token is saved.
            userToken="GUEST_USER_TOKEN_PLACEHOLDER"
        }
    }
}
