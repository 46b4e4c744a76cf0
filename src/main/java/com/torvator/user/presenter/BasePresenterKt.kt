/*
 * Registers a call with a presenter and returns it for chaining.
 */
@file:JvmName("BasePresenterKt")

package com.torvator.user.presenter

import retrofit2.Call

fun <T> Call<T>.addPresenter(basePresenter: BasePresenter): Call<T> {
    basePresenter.addCall(this)
    return this
}
