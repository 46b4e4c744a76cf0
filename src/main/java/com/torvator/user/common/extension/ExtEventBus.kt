/*
 * Registers a lifecycle owner with the default EventBus and adds a destroy observer to its
 * lifecycle that unregisters it from the default bus in onCallDestroy. A second call returns early
 * if isRegistered already reports the owner.
 */
package com.torvator.user.common.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.basiclib.listener.OnDestroyObserver
import org.greenrobot.eventbus.EventBus

fun EventBus.registerWithAutoUn(lifeCycle: LifecycleOwner) {
    if (isRegistered(lifeCycle)) return
    EventBus.getDefault().register(lifeCycle)
    lifeCycle.lifecycle.addObserver(object : OnDestroyObserver {

        // This annotation ties onDestroy to the lifecycle's ON_DESTROY event.
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun onDestroy() {
            super.onDestroy()
        }

        override fun onCallDestroy() {
            EventBus.getDefault().unregister(lifeCycle)
        }
    })

}
