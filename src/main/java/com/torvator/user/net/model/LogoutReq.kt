package com.torvator.user.net.model

/**
 *用途：退出应用入参
 */
class LogoutReq {
}
