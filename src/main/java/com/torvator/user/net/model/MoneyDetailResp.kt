/*
 * Decodes a money detail response into Data, a page of detail entries with paging info, through
 * the shared Gson instance. Data and DetailItem both override toString to print their fields, so a
 * decoded response shows its contents when printed.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons
import java.io.Serializable

class MoneyDetailResp : BaseResp() {

    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var detaillist: List<DetailItem>? = null
        var page: NetPageInfo? = null

        /**
         * The string template calls toString on detaillist, so each entry prints through
         * DetailItem.toString below.
         */
        override fun toString(): String {
            return "Data(detaillist=$detaillist, page=$page)"
        }

        class DetailItem : Serializable {
            var dname: String? = null
            var dtime: String? = null
            var dheadimg: String? = null
            var dvalue: String? = null
            var dorderno: String? = null
            var dtype: String? = null
            var icon: String? = null
            var dstatus: String? = null
            var dstatusstr: String? = null
            override fun toString(): String {
                return "DetailItem(dname=$dname, dtime=$dtime, dheadimg=$dheadimg, dvalue=$dvalue, dorderno=$dorderno, dtype=$dtype, dstatus=$dstatus, dstatusstr=$dstatusstr)"
            }
        }
    }
}
