/*
 * Parses the response data JSON into a Serializable Data of balances and daily bonus fields. Gson
 * fills the backing fields directly, so the custom getters run only when a value is read. Amount
 * getters pass the stored value through YbUtils.formatServiceMoney on every read, while
 * serialization keeps the raw value.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons
import com.torvator.user.utils.YbUtils
import java.io.Serializable

class YauPbquaResp : BaseResp(){

    override fun toData(): Data{
        return XcSingletons.obtainGson().fromJson(this.data,Data::class.java)
    }
    class Data : Serializable{
         var usableOptions:String?=null
             get() = YbUtils.formatServiceMoney(field)
         var usablebalance:String?=null
             get() = YbUtils.formatServiceMoney(field)
         /**
          * Null becomes "0" before formatting, so this getter never passes null to the formatter.
          */
         var usablecloud:String?=null
             get() = YbUtils.formatServiceMoney(field ?: "0")
         var usablebonus:String?=null
             get() = YbUtils.formatServiceMoney(field)
         /**
          * Reads as "0" when the key was absent.
          */
         var isFrx:String?=null
           get() = field?:"0"//是否是分销商 0 不是分销商 ，1是分销商
         var usableFrx:String?=null
         var usabletaskscore:String?=null
        var dayBonus:String?=null //每日红包
        var dayBonusStatus:String?=null //每日红包领取状态
        var dayBonusTotal:String?=null //每日红包限额
        var usableCloudHis:String?=null
            get() =  YbUtils.formatServiceMoney(field)
        var usableBalanceHis:String?=null //通用余额
            get() =  YbUtils.formatServiceMoney(field)
        var usableTaskScoreHis:String?=null //任务积分
    }
}
