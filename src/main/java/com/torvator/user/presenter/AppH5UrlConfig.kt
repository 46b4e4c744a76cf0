/*
 * Resolves named web page URLs from a server config list that is downloaded once and cached in
 * this singleton. Each load method passes a fixed key to loadConfig. If the cache is null or
 * empty, loadConfig downloads the list; otherwise it scans the cached list. It then hands the
 * matching value to the callback, with null turned into "". The download also records the
 * "message" entry in messageUrl. No callback runs when the key is absent, the response is
 * unsuccessful or the request fails.
 */
package com.torvator.user.presenter

import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.SysPbagreResp
import com.torvator.user.net.model.SysPbconfResp
import retrofit2.Call
import retrofit2.Response

object AppH5UrlConfig {
    /**
     * Cached config entries; while this is null or empty, every loadConfig call starts a new
     * download, including calls made while an earlier download is still in flight.
     */
    var toData: List<SysPbconfResp.ConfObj>? = null
    /**
     * Set only inside a successful download, never from the cached branch, so it stays null until
     * one has completed.
     */
    var messageUrl: String? = null
    /**
     * 加载收银台
     */
    fun loadCaShiErHome(callBack: ValueCallBack<String>) {
        loadConfig("cashierHome", callBack)
    }

    /**
     * 加载关于我们URl
     */
    fun loadAboutUsUrl(callBack: ValueCallBack<String>) {
        loadConfig("us", callBack)
    }
    fun loadlogoutGuide(callBack: ValueCallBack<String>) {
        loadConfig("logoutGuide", callBack)
    }
    /**
     * 加載消息url
     */
    fun loadMessageUrl(callBack: ValueCallBack<String>) {
        loadConfig("message", callBack)
    }
    /**
     * 加载客服url
     */
    fun loadImUrl(callBack: ValueCallBack<String>) {
        loadConfig("customer", callBack)
    }
    /**
     * 加载新增银行卡协议url
     */
    fun loadAddBankCardUrl(callBack: ValueCallBack<String>) {
        loadConfig("addBankCard", callBack)
    }
    fun loadExpressAgreementUrl(callBack: ValueCallBack<String>) {
        loadConfig("expressAgreement", callBack)
    }
    /**
     * 加載分享的url
     */
    fun loadShareUrl(callBack: ValueCallBack<String>) {
        loadConfig("share", callBack)
    }
    /**
     * 邀请规则url
     */
    fun loadInvateRuleUrl(callBack: ValueCallBack<String>) {
        loadConfig("invitrules", callBack)
    }
    /**
     * 鑽石界定協議
     */
    fun loadVipProtocolUrl(callBack: ValueCallBack<String>) {
        loadConfig("diamond", callBack)
    }
    /**
     * 加載vip
     */
    fun loadVipUrl(callBack: ValueCallBack<String>) {
        loadConfig("advanced_user_agreement", callBack)
    }
    /**
     * 加載註冊協議
     */
    fun loadUserUrl(callBack: ValueCallBack<String>) {
        loadConfig("register", callBack)
    }
    fun loadUserUrlTwo(callBack: ValueCallBack<String>) {
        loadConfig("privacy", callBack)
    }
    fun loadaboutWT(callBack: ValueCallBack<String>) {
        loadConfig("aboutWT", callBack)
    }
    fun loadaboutMT(callBack: ValueCallBack<String>) {
        loadConfig("aboutMT", callBack)
    }
    fun loadaboutCOMM(callBack: ValueCallBack<String>) {
        loadConfig("aboutCOMM", callBack)
    }

    fun loadCard(callBack: ValueCallBack<String>) {
        loadConfig("giftCard_prospectus", callBack)
    }

    /**
     * With the default arguments a call only fills the cache, because the default callback does
     * nothing.
     */
    fun loadConfig(key: String = "", callBack: ValueCallBack<String> = {}) {
        if (toData.isNullOrEmpty()) {
            RetrofitClient.getNetWorkApi().sysPbagre(ConvertToBody.convertToBody(Any()))
                .enqueue(object :
                    MyCallBack<SysPbagreResp> {
                    override fun onSelfRespone(
                        call: Call<SysPbagreResp>,
                        response: Response<SysPbagreResp>,
                        body: SysPbagreResp
                    ) {
                        if (body.isSuccess()) {
                            // An empty list from the server is stored but still counts as empty,
                            // so the next call downloads again.
                            toData = body.toData()
                            // Unlike the cached branch, this loop does not stop at a match, so a
                            // key that appears twice invokes the callback twice.
                            toData!!.forEach {
                                if ("message" == it.configKey) {
                                    messageUrl = it.configValue
                                }
                                if (key == it.configKey) {
                                    callBack.invoke(it.configValue?: "")
                                }
                            }
                        }
                    }

                    override fun onSelfFailure(t: Throwable) {

                    }
                })
        } else {
            // Stops at the first match, so a duplicated key yields only its earliest value here.
            for (conf in toData!!) {
                if (key == conf.configKey) {
                    callBack.invoke(conf.configValue ?: "")
                    break
                }
            }
        }
    }
}
