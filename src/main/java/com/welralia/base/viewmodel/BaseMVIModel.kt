/*
 * A base view model for MVI screens that keeps the screen state in a state flow and sends one-off
 * events through rendezvous channels or a shared flow. Subclasses change state with a copy
 * function and fire events through the protected send methods. The request helpers launch in
 * viewModelScope and put loading, main-view and error signals on the load channel around each
 * call, so pending work is cancelled when the view model is cleared.
 */
package com.welralia.base.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welralia.base.bean.BaseData
import com.welralia.base.bean.ReqState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseMVIModel<UiState: IUiState,SingleUiState: ISingleUiState> : ViewModel() {

    /**
     * This runs initUiState from the base constructor, so an override must not read subclass
     * properties, which are not yet set; the type is nullable so that the start state may be null.
     */
    private var _uiStateFlow:MutableStateFlow<UiState?> = MutableStateFlow(initUiState())
    val uiStateFlow:StateFlow<UiState> = _uiStateFlow.asStateFlow() as StateFlow<UiState>

    //一次性消费: 单一的事件是一次性的，数据被消耗后就被销毁且不再存储，
    // 当没有观察者存在的时候，不会直接消耗事件，而要等待观察者的出现
    private val _sUiStateFlow = Channel<SingleUiState>()
    /**
     * receiveAsFlow hands each event to only one collector, so several collectors split the events
     * rather than each seeing all of them.
     */
    val sUiStateFlow: Flow<SingleUiState> = _sUiStateFlow.receiveAsFlow()

    //一次性消费: 单一的事件是一次性的，数据被消耗后就被销毁且不再存储，
    // 当没有观察者存在的时候，不会直接消耗事件，而要等待观察者的出现
    private val _loadUiStateFlow = Channel<LoadUiState>()
    val loadUiStateFlow: Flow<LoadUiState> = _loadUiStateFlow.receiveAsFlow()

    //不回放的共享数据流: MutableSharedFlow+ replay = 0
     private val _uiSharedStateFlow = MutableSharedFlow<SingleUiState>()
    /**
     * With no replay and no buffer, emit waits for every current subscriber, and an event emitted
     * while nobody subscribes is lost, unlike the channels above.
     */
    val uiShareStateFlow: SharedFlow<SingleUiState>
        get() = _uiSharedStateFlow.asSharedFlow()

    protected open fun initUiState(): UiState? {
        return uiStateFlow?.let { _uiStateFlow.value }
    }

    open fun sendUiState(copy: (UiState) -> UiState) {
        _uiStateFlow.update {
            // While the state is null, copy is not called and the state stays null; update may run
            // this lambda again after a concurrent change, so copy should have no side effects.
            _uiStateFlow.value?.let(copy)
        }
    }

    /**
     * The event is built on the calling thread, and only the send is launched. Because send
     * suspends until a collector receives it, events wait for an observer instead of being
     * dropped; a send still waiting when the view model is cleared is cancelled with it.
     */
    protected fun sendSingleUiState(singleUiState: () -> SingleUiState) {
        val effectValue = singleUiState()
        viewModelScope.launch {
            _sUiStateFlow.send(effectValue)
        }
    }

    /**
     * Unlike sendSingleUiState, the launched emit finishes at once when nobody is collecting, and
     * the event is dropped.
     */
    protected fun sendSharedState(singleUiState: () -> SingleUiState) {
        val effectValue = singleUiState()
        viewModelScope.launch {
            _uiSharedStateFlow.emit(effectValue)
        }
    }

    protected fun sendLoadUiState(loadUiState: LoadUiState) {
        viewModelScope.launch {
            _loadUiStateFlow.send(loadUiState)
        }

    }


    /**
     * On Success it sends ShowMainView and calls successCallback only when data is non-null,
     * passing a null msg as the text "null". On Error it calls failCallback only when msg is
     * non-null, and any other state calls neither. With showLoading, Loading(true) and
     * Loading(false) bracket the request.
     */
    protected fun <T> requestDataWithFlow(
        showLoading: Boolean = true,
        request: suspend () -> BaseData<T>,
        successCallback: (data: T, msg: String, currentTimeMillis: Long) -> Unit,
        failCallback: suspend (errMsg: String) -> Unit = {
            sendLoadUiState(LoadUiState.Error(it))
        }
    ) {
        viewModelScope.launch {
            if (showLoading)sendLoadUiState(LoadUiState.Loading(true))
            try {
                val baseData = request()
                when (baseData.state) {
                    ReqState.Success -> {
                        sendLoadUiState(LoadUiState.ShowMainView)
                        baseData.data?.let {
                            successCallback(it, baseData.msg.toString(), System.currentTimeMillis())
                        }
                    }

                    ReqState.Error -> baseData.msg?.let {
                        failCallback(it)
                    }

                    else -> {
                    }
                }

            } catch (e: Exception) {
                // An exception without a message is reported by its name.
                failCallback(e.message ?: e.toString())
            }finally {
                // This runs whether request succeeds, fails or throws, so a loading indicator that
                // was shown is turned off again.
                if (showLoading) sendLoadUiState(LoadUiState.Loading(false))
            }
        }
    }


    /**
     * This works like requestDataWithFlow, but failures also carry a code: baseData.code for an
     * Error state and -1 when request throws.
     */
    protected fun <T> requestDataWithFlow1(
        showLoading: Boolean = true,
        request: suspend () -> BaseData<T>,
        successCallBack: (data: T, msg: String, currentTimeMillis: Long) -> Unit,
        failCallback: suspend (errMsg: String, errCode: Int) -> Unit = { it, _ ->
            sendLoadUiState(LoadUiState.Error(it))
        }
    ) {
        viewModelScope.launch {
            if (showLoading) sendLoadUiState(LoadUiState.Loading(true))
            try {
                val baseData = request()
                when (baseData.state) {
                    ReqState.Success -> {
                        sendLoadUiState(LoadUiState.ShowMainView)
                        baseData.data?.let {
                            successCallBack(
                                it,
                                baseData.msg.toString(),
                                System.currentTimeMillis()
                            )
                        }
                    }

                    ReqState.Error -> baseData.msg?.let {
                        failCallback(it, baseData.code)
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                failCallback(e.message ?: e.toString(), -1)
            }finally {
                if (showLoading) sendLoadUiState(LoadUiState.Loading(false))
            }
        }
    }

    /**
     * For requests that return the data directly, any return counts as success and sends
     * ShowMainView, and a null result just skips success. Only a thrown exception reaches fall,
     * after it is logged.
     */
    protected fun <T> requestDataWithFlowNew(
        showLoading: Boolean = true,
        request: suspend () -> T?,
        success: (data: T, currentTimeMillis: Long) -> Unit,
        fall: suspend (errMsg: String) -> Unit = {
            sendLoadUiState(LoadUiState.Error(it))
        }
    ) {
        viewModelScope.launch {
            if (showLoading) sendLoadUiState(LoadUiState.Loading(true))
            try {
                val data = request()
                sendLoadUiState(LoadUiState.ShowMainView)
                data?.let { success(it, System.currentTimeMillis()) }
            } catch (e: Exception) {
                Log.d("requestDataWithFlowNew", "Exception: ${e.message}")
                fall(e.message ?: e.toString())
            } finally {
                if (showLoading) sendLoadUiState(LoadUiState.Loading(false))
            }
        }
    }


}
