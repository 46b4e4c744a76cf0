package com.torvator.user.net.model

/**
 * The store list of yau/pbqsl.do, as MerchantDetailsActivity names it.
 */
typealias ShopListResp = YauPbqslResp
