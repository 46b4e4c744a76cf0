/*
 * Pairs a short link with a parameter name for sharing goods.
 */
package com.torvator.user.net.model

class GoodsShareModel {
    var shortUrl: String? = null
    var paramName: String? = null
}
