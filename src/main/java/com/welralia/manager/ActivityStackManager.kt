/*
 * Tracks live activities in a list whose last entry is the one most recently resumed, read through
 * currentActivity. A created activity is appended, a resumed one moves to the end, and a destroyed
 * one is removed.
 */
package com.welralia.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the started activities in order, fed by the application's lifecycle callbacks.
 */
object ActivityStackManager : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    val currentActivity: Activity?
        get() = activities.lastOrNull()

    fun finishAllActivity() {
        // Iterates over a copy so the list can change while activities finish; it is then cleared
        // without waiting for onActivityDestroyed.
        activities.toList().forEach { it.finish() }
        activities.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
