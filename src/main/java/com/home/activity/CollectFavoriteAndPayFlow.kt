/*
 * Turns favorite and membership-payment UI states into view updates on BookPlayingDetailActivity.
 * The flow is collected only while the lifecycle is at least minActiveState, and emit branches on
 * each value's type. A favorite success redraws both collect buttons and broadcasts the new
 * status. A payment status success either finishes the purchase or asks the activity's handler to
 * check again a second later. Error states are only logged.
 */
package com.home.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.common.R
import com.common.events.UpdateCollectViewEvent
import com.common.extend.toast
import com.common.state.AliPayStatusUiState
import com.common.state.AliPayUrlUiState
import com.common.state.FavoriteBookState
import com.common.state.PayListTypeUiState
import com.common.utils.PlayerBookUtils
import com.common.utils.UserStateUtils
import com.common.utils.logD
import com.welralia.ktx.sendEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun BookPlayingDetailActivity.collectFavoriteAndPayFlow(
    scope: CoroutineScope,
    flow: Flow<Any?>,
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State
) = flow.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect(BookPlayingDetailActivityFavoriteAndPayCollector(scope, this))

/**
 * 处理收藏与会员支付相关的界面状态
 */
class BookPlayingDetailActivityFavoriteAndPayCollector(
    private val scope: CoroutineScope,
    private val activity: BookPlayingDetailActivity
) : FlowCollector<Any?> {
    // The when has no else branch, so null and values of any unlisted type are dropped with no
    // effect.
    override suspend fun emit(value: Any?) {
        when (val state = value) {
            is FavoriteBookState.SUCCESS -> {
                (UpdateCollectViewEvent(state.favoriteBookBean.status)).sendEvent()
                // The status true selects ic_favorite_big and false selects ic_collect_big;
                // collect and collect2 always end up with the same drawable.
                activity.mBinding.collect.background = activity.resources.getDrawable(
                    if (state.favoriteBookBean.status) R.drawable.ic_favorite_big else R.drawable.ic_collect_big,
                    null
                )
                activity.mBinding.collect2.background = activity.resources.getDrawable(
                    if (state.favoriteBookBean.status) R.drawable.ic_favorite_big else R.drawable.ic_collect_big,
                    null
                )
            }
            is FavoriteBookState.ERROR -> {
                logD("FavoriteBookState.ERROR ${state.errorMsg}")
            }
            is AliPayUrlUiState.SUCCESS -> {
                val url = state.payTypeUrlBean.url
                if (url != null) {
                    // Only the selected pay type's code is drawn; the URL is kept under the pay
                    // type it was asked for.
                    if (state.payId == activity.payId) activity.vipPayPopup?.createImage(url)
                    // The URL is cached under its pay id even when another pay type is selected,
                    // so later lookups by pay id can find it.
                    activity.payUrlMap.put(state.payId, state.payTypeUrlBean)
                }
            }
            is AliPayUrlUiState.FALL -> {
                logD("AliPayUrlUiState.FALL ${state.erMsg}")
            }
            is AliPayStatusUiState.SUCCESS -> {
                // Only the status string "1" counts as paid; any other value, including null,
                // reschedules the check.
                if (state.status.status == "1") {
                    // Clears pending updatePayStatus messages so no further status check fires
                    // once payment has succeeded.
                    activity.handler.removeMessages(activity.updatePayStatus)
                    "支付成功".toast()
                    activity.vipPayPopup?.dismiss()
                    UserStateUtils.setUserIsVipStatus(true)
                    activity.upDateItemLockView()
                    PlayerBookUtils.anewPlay()
                } else {
                    // Posts updatePayStatus after 1000 ms, so checks repeat about once a second
                    // until a status of "1" arrives.
                    activity.handler.sendEmptyMessageDelayed(activity.updatePayStatus, 1000)
                }
            }
            is AliPayStatusUiState.FALL -> {
                logD("AliPayStatusUiState.FALL ${state.erMsg}")
            }
            is PayListTypeUiState.SUCCESS -> {
                // The pay type list is stored on the activity before openVipDialog is called.
                activity.payTypeBeanList = state.payListBean
                activity.openVipDialog()
            }
            is PayListTypeUiState.FALL -> {
            }
        }
    }
}
