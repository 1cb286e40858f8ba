package com.welralia.ktx

import android.os.Handler
import android.os.Looper
import com.welralia.interfaces.IEvent
import org.greenrobot.eventbus.EventBus

/**
 * Posts the event on the main thread: subscribers touch views, and events are often sent from IO
 * coroutines.
 */
fun sendEvent(event: IEvent) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        EventBus.getDefault().post(event)
    } else {
        // Off the main thread the post is queued, so subscribers run after this call returns.
        Handler(Looper.getMainLooper()).post { EventBus.getDefault().post(event) }
    }
}

/**
 * Renamed for the JVM because this extension and sendEvent(IEvent) would otherwise share one
 * signature.
 */
@JvmName("sendThis")
fun IEvent.sendEvent() = sendEvent(this)
