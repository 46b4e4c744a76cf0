/*
 * Runs countdowns on the main thread with RxJava, one tick per second. Each running subscription
 * is stored in a shared map under a tag chosen by the caller, so starting a job under a tag that
 * is already in use disposes the old one, and cancelJob can stop a job by its tag.
 * downWithTextView shows the remaining seconds in a TextView and keeps it disabled while counting.
 * It also cancels its tag when the lifecycle is destroyed. Its Fragment and AppCompatActivity
 * overloads only supply the lifecycle and the activity.
 */
package com.torvator.user.utils

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torvator.user.R
import com.torvator.user.common.MyApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 计时助手
 */
object CountDownHelp {
    var disposable: Disposable? = null

    var map = mutableMapOf<String, Disposable>()

    /**
     * The first value arrives after one second. With count 3, action receives 3, 2, 1, 0 over four
     * seconds and the stream then completes.
     */
    fun startJob(tag: String, count: Int, action: (Int) -> Unit) {
        disposable =
            Observable.interval(1, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    return@map count - it.toInt()
                }
                .take((count + 1).toLong())   //执行的次数
                .subscribe { integer: Int -> action(integer) }
        // put returns the subscription previously held under this tag, which is disposed so that
        // each tag runs only one job.
        map.put(tag, disposable!!)?.dispose()
    }

    fun cancelJob(tag: String) {
        map[tag]?.dispose()
        map.remove(tag)
    }


    /**
     * @param count 倒计时时间
     * @param textView 需要修改的文本
     * @param lifecycle  生命周期，需要在destory的时候取消任务
     */
    fun downWithTextView(tag: String, count: Int, textView: TextView, lifecycle: Lifecycle, activity: Activity) {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destory() {
                cancelJob(tag)
            }
        })
        textView.setEnabled(false)
        val disposable =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // interval starts with no delay, so with count 3 the view shows 2 at once,
                    // then 1, then 0; take(count) stops after the 0.
                    return@map count - it.toInt() - 1
                }
                .take((count).toLong())   //执行的次数
                .subscribe(fun(integer: Int?) {
                    // Zero ends the countdown: the label and colour are restored and the view is
                    // enabled again.
                    if (integer == 0) {
                        textView.text = MyApplication.mContext.getString(R.string.login_text_16)
                        textView.setTextColor(activity.getColor(R.color.color_E70000))
                        textView.setEnabled(true)
                        return
                    }
                    textView.setText("" + integer)
                    textView.setTextColor(activity.getColor(R.color.color_B9BECB))
                })
        map.put(tag, disposable)?.dispose()
    }

    fun downWithTextView(tag: String, count: Int, textView: TextView, fragment: Fragment) {
        // Does nothing when the fragment is not attached to an activity.
        fragment.activity?.let { downWithTextView(tag, count, textView, fragment.lifecycle!!, it) }
    }

    fun downWithTextView(tag: String, count: Int, textView: TextView, activiy: AppCompatActivity) {
        downWithTextView(tag, count, textView, activiy.lifecycle!!, activiy)
    }


}
