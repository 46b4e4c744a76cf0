/*
 * Asks the server for its current version record and tells the caller whether that version is
 * newer than the installed app. check converts an empty request body, posts it through
 * RetrofitClient, and on a successful body compares the server's version with the installed
 * version name using compareVersion. The callback gets true only when the server's version is
 * greater, and false otherwise.
 */
package com.torvator.user.presenter

import com.basiclib.utils.LibAppUtils
import com.torvator.user.common.MyApplication
import com.torvator.user.net.ConvertToBody
import com.torvator.user.net.MyCallBack
import com.torvator.user.net.RetrofitClient
import com.torvator.user.net.model.SysPbupgradeResp
import retrofit2.Call
import retrofit2.Response

class UpGradePresenter:BasePresenter() {

    /**
     * 检查版本更新
     */
    fun check(callBack:(hasNew:Boolean, info: SysPbupgradeResp.VersionInfo)->Unit){

        // Any() has no properties, so the request is built from an object with no fields of its
        // own.
        val body =ConvertToBody.convertToBody(Any())
        RetrofitClient.getNetWorkApi().sysPbupgrade(body).addPresenter(this)
            .enqueue(object :MyCallBack<SysPbupgradeResp>{
                override fun onSelfRespone(
                    call: Call<SysPbupgradeResp>,
                    response: Response<SysPbupgradeResp>,
                    body: SysPbupgradeResp
                ) {
                    if (body.isSuccess()){
                        val info =body.toData()
                        // The !! throws if the server's record has no version.
                        val serviceVersion =info.version!!

                        // Versions are compared segment by segment using the leading digits of each
                        // segment. The installed version name is treated the same way.
                        val currVersion =LibAppUtils.getAppVersionName(MyApplication.mContext)
                        if (compareVersion(serviceVersion, currVersion) > 0){
                            callBack.invoke(true,info)
                        }else
                            callBack.invoke(false,info)
                    }
                }

                // Failed requests, like unsuccessful bodies, end without calling callBack.
                override fun onSelfFailure(t: Throwable) {

                }
            })
    }

    private fun compareVersion(a: String, b: String): Int {
        // Example: "1.10.2" gives [1, 10, 2] and "1.9" gives [1, 9], so at index 1 the comparison
        // is 10 against 9 and the result is positive. A segment with no leading digits, or with
        // too many digits for a Long, counts as 0.
        val pa = a.split(".").map { it.takeWhile { c -> c.isDigit() }.toLongOrNull() ?: 0L }
        val pb = b.split(".").map { it.takeWhile { c -> c.isDigit() }.toLongOrNull() ?: 0L }
        // Missing trailing segments read as 0, so "1.2" and "1.2.0" compare equal.
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val d = pa.getOrElse(i) { 0L }.compareTo(pb.getOrElse(i) { 0L })
            if (d != 0) return d
        }
        return 0
    }
}
