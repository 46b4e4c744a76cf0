package com.torvator.user.net.model

/**
 * 资产汇总
 */
class YauPbqssReq {

}
