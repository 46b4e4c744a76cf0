package com.torvator.user.net.model

/**
 * 用途：本地人员和账号状态判断
 */
class PbVerifyResp : BaseResp() {

}
