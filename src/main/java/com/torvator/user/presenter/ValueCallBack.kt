package com.torvator.user.presenter

/**
 * A callback that receives one value.
 */
typealias ValueCallBack<T> = (T) -> Unit
