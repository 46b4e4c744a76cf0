package com.torvator.user.net.model


class ShopPbshxResp : BaseResp() {
}
