/*
 * Request fields for an asset transaction detail lookup, all optional strings.
 */
package com.torvator.user.net.model

class AssetDetailItemReq {
    var dorderno: String? = null
    var detailtype: String? = null
    var dtype: String? = null
}
