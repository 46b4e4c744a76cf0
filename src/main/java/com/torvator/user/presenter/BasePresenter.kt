/*
 * Tracks the Retrofit calls a presenter starts and cancels them when the bound Activity or
 * Fragment is destroyed. bindLifecycle must be called for onDestory to run, and calls join
 * netQueue through addCall.
 */
package com.torvator.user.presenter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.basiclib.utils.SWLog
import retrofit2.Call
import java.util.LinkedList

abstract class BasePresenter : LifecycleObserver {
    var netQueue = LinkedList<Call<*>>()
    fun bindLifecycle(activity: AppCompatActivity) {
        activity.lifecycle.addObserver(this)
    }

    fun bindLifecycle(fragment: Fragment) {
        fragment.lifecycle.addObserver(this)
    }

    open fun addCall(call: Call<*>) {
        netQueue.add(call)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        if (netQueue.isEmpty()) return
        for (c in netQueue){
            // Only calls already enqueued or executed are cancelled; every call is dropped from
            // the queue afterward.
            if (c.isExecuted){
                c.cancel()
                SWLog.e("cancel request::$c")
            }
        }
        netQueue.clear()
    }

    var errorCallBack: ValueCallBack<String>? = null
    open fun errorMsg(msg: String) {
        errorCallBack?.invoke(msg)
    }

}
