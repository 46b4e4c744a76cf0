/*
 * Parses data into a list of Serializable QuestionItem entries.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons
import com.google.gson.reflect.TypeToken
import java.io.Serializable

class QuePbkeysResp : BaseResp(){
    override fun toData(): List<QuestionItem> {
        // TypeToken keeps the element type so Gson builds QuestionItem objects, not maps.
        val dataObj =
            XcSingletons.obtainGson().fromJson<List<QuestionItem>>(data,
                object : TypeToken<List<QuestionItem>>() {}.type)
        return dataObj
    }
    class QuestionItem : Serializable{
        var question : String ? = null //问题
        var qid : String ? = null // 问题id
    }
}
