/*
 * Collects the given flow only while the owner's lifecycle is at least minActiveState, and hands
 * each value to a BookPlayingDetailActivityBookDetailCollector built from the scope and this
 * activity.
 */
package com.home.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

suspend fun BookPlayingDetailActivity.collectBookDetailFlow(
    scope: CoroutineScope,
    flow: Flow<Any?>,
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State
) = flow.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(
    BookPlayingDetailActivityBookDetailCollector(
        scope,
        this
    )
)
