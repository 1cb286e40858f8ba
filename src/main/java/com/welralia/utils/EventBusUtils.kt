/*
 * Registers a subscriber with the default EventBus at most once, because registering it a second
 * time throws; unregistering goes straight through.
 */
package com.welralia.utils

import org.greenrobot.eventbus.EventBus

object EventBusUtils {
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unRegister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }
}
