package com.welralia.base.viewmodel

/** Marker of a screen's lasting state. */
interface IUiState

/** Marker of a one-shot state sent to a screen. */
interface ISingleUiState

/** Loading, main view or error of a request. */
sealed class LoadUiState {
    /**
     * Loading carries whether to show loading; Error carries message text.
     */
    data class Loading(val isShow: Boolean) : LoadUiState()
    /**
     * A singleton with no data.
     */
    object ShowMainView : LoadUiState()
    data class Error(val msg: String) : LoadUiState()
}
