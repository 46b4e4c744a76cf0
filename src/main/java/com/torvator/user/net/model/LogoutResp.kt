package com.torvator.user.net.model

/**
 *用途：退出应用返回
 */
class LogoutResp : BaseResp() {
}
