/*
 * Adds auth, language and platform headers to each request that passes through this OkHttp
 * interceptor, then forwards it down the chain. The token and language are read on every call, so
 * a changed token applies from the next request onward.
 */
package com.torvator.user.net

import com.torvator.user.common.UserInfoObject
import com.torvator.user.constants.YbConstants
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Calendar

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("Authorization", UserInfoObject.userToken)
        requestBuilder.addHeader("UI-Language", YbConstants.NET_LAN)
        requestBuilder.addHeader("Plat", "p__=android;t__=${getTime(System.currentTimeMillis())}")
        return chain.proceed(requestBuilder.build())
    }

    // Shifts the timestamp by an amount derived from the day of the week
    fun getTime(time: Long): String {
        val instance = Calendar.getInstance()
        instance.timeInMillis = time
        // Sunday maps to 10 instead of 0, so Sunday gives ushr 12, Monday (1) gives shl 2 and
        // Saturday (6) gives ushr 8.
        val day = (instance[Calendar.DAY_OF_WEEK] - 1).let { if (it == 0) 10 else it }
        if (day % 2 == 0) {
            return "${time ushr (day + 2)}"
        }
        return "${time shl (day + 1)}"
    }
}
