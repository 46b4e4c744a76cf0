package com.torvator.user.net.model

/**
 * Asks for the areas under parentId in the given country.
 */
class MktPbarencReq {
    var parentId: String? = null
    var countryCode: String? = null
}
