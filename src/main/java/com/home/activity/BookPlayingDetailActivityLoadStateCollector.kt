/*
 * Routes load-state emissions to the activity's status view. Error shows the error view with its
 * message, ShowMainView reveals the content, and Loading shows or hides the loading view according
 * to isShow.
 */
package com.home.activity

import com.welralia.base.viewmodel.LoadUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class BookPlayingDetailActivityLoadStateCollector(
    private val scope: CoroutineScope,
    private val activity: BookPlayingDetailActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Other emissions fall to the empty branch.
        when (val state = value) {
            is LoadUiState.Error -> activity.mStatusViewUtil.showErrorView(state.msg)
            is LoadUiState.ShowMainView -> activity.mStatusViewUtil.showMainView()
            is LoadUiState.Loading -> activity.mStatusViewUtil.showLoadingView(state.isShow)
            else -> {}
        }
    }
}
