/*
 * Response whose toData turns the inherited data payload into a list of activity entries plus the
 * user's identity status. Each entry carries its title, content, image, display and close
 * settings, and a send target. Every class in the tree is Serializable, so a parsed Data can be
 * passed whole in an Android Bundle or Intent.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons
import java.io.Serializable

class YauPbqaaResp:BaseResp() {

    override fun toData():Data{
        return XcSingletons.obtainGson().fromJson(data,Data::class.java)
    }

    /**
     * Java serialization needs every nested field type to be serializable too, which is why
     * ListData and IdentityInfo also implement Serializable.
     */
    class Data:Serializable {
        var list:List<ListData>?=null
        var userIdentityInfo: IdentityInfo? = null

        /**
         * One activity entry; every value, including closeSeconds, is a nullable string.
         */
        class ListData:Serializable {
            var activityTitle: String? = null
            var activityType: String? = null
            var activityContentTitle: String? = null
            var activityContent: String? = null
            var activityImage: String? = null
            var showType: String? = null
            var closeType: String? = null
            var sendType: String? = null
            var sendUrl: String? = null
            var isBackBtn: String? = null
            var closeContent: String? = null
            var closeSeconds: String? = null
        }

        class IdentityInfo :Serializable {
            var membersStatus: String? = null
            var userIdentityStatus: String? = null
        }
    }
}
