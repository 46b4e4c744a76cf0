/*
 * Decodes the check-in response data JSON into Data. Most fields are status strings, but the
 * streak and count are Int? and the dates a list, so Gson converts those and leaves null for
 * missing keys.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class YuaPbqciResp : BaseResp(){
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(this.data, Data::class.java)
    }

    class Data {

        var checkadvert:String?=null      //广告当天是否签到
        var checkindate:List<String>?=null    //签到日期
        var checkincontinuous:Int?=null //连续签到天数
        var checktaskscore:String?=null   //任务积分签到状态
        var checkintoday:String?=null      //普通签到状态
        var checkintimes:Int?=null        //签到次数
        var checknormalscore:String?=null
        var checknationscore:String?=null //国家积分签到状态
    }
}
