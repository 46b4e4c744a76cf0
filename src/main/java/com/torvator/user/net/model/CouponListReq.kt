/*
 * Carries the paging and coupon-status filter for a coupon list request.
 */
package com.torvator.user.net.model

class CouponListReq {
    var pageno: String? = null
    var pagesize: String? = null
    var couponstatus: Int? = null
}
