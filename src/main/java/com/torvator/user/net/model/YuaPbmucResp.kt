/*
 * Parses the response data JSON into a Data of check-in fields, all nullable strings; the
 * qualified YuaPbmucResp.Data in toData is this nested class.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class YuaPbmucResp : BaseResp() {
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(this.data, YuaPbmucResp.Data::class.java)
    }



    class Data {
        var checkadvert:String?=null
        var checknormalscore:String?=null
        var checkadvertscore:String?=null
        var checknationscore:String?=null
        var checktaskscore:String?=null
    }

}
