package com.torvator.user.net.model

/**
 * Changes one item of the user's profile; minetype tells which (1 head image, 2 email, 3 nickname, 4 gender, 5 address, 6 constellation, 7 signature, 8 income, 9 occupation).
 */
class PbmuiReq {
    var minetype: Int? = null
    var headimage: String? = null
    var nickname: String? = null
    var email: String? = null
    var gender: String? = null
    var province: String? = null
    var provincekey: String? = null
    var city: String? = null
    var citykey: String? = null
    var region: String? = null
    var regionkey: String? = null
    var constellation: String? = null
    var autograph: String? = null
    var income: String? = null
    var occupation: String? = null
    var town: String? = null
    var townkey: String? = null
}
