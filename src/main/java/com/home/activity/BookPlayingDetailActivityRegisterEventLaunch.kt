/*
 * Collects the given flow only while the lifecycle is at least minActiveState, restarting when it
 * returns there, and hands each emission to this activity's load-state collector.
 */
package com.home.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun CoroutineScope.collectRegisterEventFlow(
    flow: Flow<Any?>,
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    activity: BookPlayingDetailActivity
) {
    // Suspends until the flow completes or the calling coroutine is cancelled.
    flow.flowWithLifecycle(
        lifecycle = lifecycleOwner.lifecycle,
        minActiveState = minActiveState
    ).collect(BookPlayingDetailActivityLoadStateCollector(this, activity))
}
