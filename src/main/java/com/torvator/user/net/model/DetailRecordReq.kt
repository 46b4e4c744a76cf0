/*
 * Holds the identifiers and language sent when requesting one detail record.
 */
package com.torvator.user.net.model

class DetailRecordReq {
    var detailtype: String? = null
    var icon: String? = null
    var dorderno: String? = null
    var dtype: String? = null
    var language: String? = null
}
