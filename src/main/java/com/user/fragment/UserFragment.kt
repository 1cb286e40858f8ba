/*
 * Shows the signed-in user's avatar, name and VIP state, hosts a two-page history pager, and sells
 * VIP through a QR pay popup. Requests go to the view model, and every result comes back through
 * one UI state flow collected in registerEvent. There the views and the cached fields are updated.
 * A VIP status result triggers a pay list fetch, and the pay list can open the popup. Picking a
 * pay type requests or reuses a pay URL and starts a main-thread poll of the pay status, which
 * repeats every second until status "1" or until the popup is dismissed. Dismissing the popup
 * clears the pay list, the cached URLs and any pending polls.
 */
package com.user.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.route.RouteUserUtils
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.common.R
import com.common.adapter.MyViewPageAdapter
import com.common.bean.PayListTypeBean
import com.common.bean.PayTypeUrlBean
import com.common.bean.UserVipBean
import com.common.com.LazyBaseMviFragment
import com.common.dialog.LoginOutPopup
import com.common.dialog.VipPayPopup
import com.common.events.LoginAgainEvent
import com.common.events.UpdateUserInfoEvent
import com.common.extend.clickDelay
import com.common.extend.gone
import com.common.extend.toast
import com.common.extend.visible
import com.common.interfaces.PayTypeCallBack
import com.common.mvimodel.ComMviModel
import com.common.state.AliPayStatusUiState
import com.common.state.AliPayUrlUiState
import com.common.state.PayListTypeUiState
import com.common.state.UserVipStatusUiState
import com.common.utils.DateUtils
import com.common.utils.PlayerBookUtils
import com.common.utils.logD
import com.common.utils.log
import com.common.utils.UserStateUtils
import com.welralia.ktx.sendEvent
import com.welralia.manager.ActivityStackManager
import com.welralia.utils.EventBusUtils
import com.welralia.utils.loadCircleImage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.user.databinding.UserFragmentBinding

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

@Route(path = RouteUserUtils.User_Fragment)
class UserFragment :LazyBaseMviFragment<UserFragmentBinding>() {
    /**
     * Pages for the history pager, in tab order: index 0 is play history and index 1 is browse
     * history. setTitleType relies on this order.
     */
    private var fragments = arrayListOf<Fragment>()
    /**
     * Last VIP status received, null until the first success. The pay list handler reads it to
     * choose between expiry text and price text, and skips both while it is null.
     */
    var userVipBean: UserVipBean? = null
    /**
     * Cached pay types. While null, a VIP click fetches them before opening the popup. The popup's
     * dismiss callback sets it back to null, so the next open fetches again.
     */
    var payTypeBeanList: PayListTypeBean? = null
    /**
     * Message code for a pay status poll. It is used both to post polls and to cancel all pending
     * ones with removeMessages.
     */
    val updatePayStatus = 0X0002
    /**
     * Pay URL results keyed by pay type id. Results are stored even for types that are not
     * selected, and the map is emptied when the popup is dismissed.
     */
    var payUrlMap: HashMap<String , PayTypeUrlBean> = HashMap()

    /**
     * The most recently built pay popup. Its isShow flag stops a second popup from opening.
     */
    var vipPayPopup: VipPayPopup? = null

    /**
     * Id of the pay type last chosen in the popup. It decides which URL result draws a QR image
     * and which trade number gets polled.
     */
    var payId: String? = null

    /**
     * Bound to the main looper, so each poll touches the view model and the popup on the UI
     * thread. Each message is one poll, and the next one is posted either by the status handler or
     * by the retry below.
     */
    private val handler: Handler =object :Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            if (msg.what == updatePayStatus){
                // The lookup uses the last selected payId. If no QR result has been stored for
                // that id yet, the poll is tried again a second later.
                payUrlMap[payId]?.outTradeNo?.let {
                    // The answer arrives as AliPayStatusUiState in registerEvent, which either
                    // stops polling or schedules the next poll.
                    mComViewModel.getPayStatus(it)
                } ?: sendEmptyMessageDelayed(updatePayStatus, 1000)
            }
        }
    }
    //判断针对充值  是否打开支付弹窗
    var isCheckOpenView = false

    override fun getViewBiding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): UserFragmentBinding {
        return UserFragmentBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Registration here is paired with unregistering in onDestroyView, so updateUserInfo
        // receives events only while the view exists.
        EventBusUtils.register(this)
        initListener()
        // Cleared first so that a recreated view does not append duplicate pages.
        fragments.clear()
            fragments.add(PlayHistoryFragment())
            fragments.add(BrowseHistoryFragment())
        mBinding.historyVp.adapter =MyViewPageAdapter(this,fragments)
        mBinding.historyVp.currentItem = 0

            }


    /**
     * Nothing loads lazily; user data is refreshed from onResume instead.
     */
    override fun lazyData() {
    }

    override fun onResume() {
        super.onResume()
        // Fires only for a token that is non-null and empty. A null token makes the comparison
        // false, so no event is sent.
        if (UserStateUtils.getToken()?.isEmpty() == true){
            sendEvent(LoginAgainEvent())
        }
        // Runs on every resume, so returning from login or payment refreshes the header, the VIP
        // state and, through the chain, the pay list.
        setUserData()
    }

    /**
     * Reads the stored avatar, name and token, asks for VIP status, and hides logout, expiry,
     * history and the VIP badge when the token is null or empty.
     */
    private fun setUserData(){
        val avatar = UserStateUtils.getAvatar()
        if (!avatar.isNullOrEmpty()){
            mBinding.imHeard.loadCircleImage(avatar)
        }else{
            mBinding.imHeard.loadCircleImage(R.drawable.ic_launcher)
        }
        mBinding.tvUserName.text= UserStateUtils.getUserName()
        // Requested on every call; its success handler goes on to request the pay list.
        mComViewModel.getUserVipStatus()
        if (UserStateUtils.getToken().isNullOrEmpty()){
            mBinding.outLogin.gone()
            mBinding.tvVipExpireTime.gone()
            mBinding.historyVp.gone()
            mBinding.imVipType.gone()
        }else{
            mBinding.outLogin.visible()
            mBinding.tvVipExpireTime.visible()
            mBinding.historyVp.visible()
            mBinding.imVipType.visible()
        }
    }

    /**
     * 初始化点击
     */
    private fun initListener() {
        // Tab taps pass isChangeVp as true so the pager moves. The page callback then restyles
        // without moving again, which avoids a loop.
        mBinding.tvPlayHistory.clickDelay(true) {
           setTitleType(0,true)
        }
        mBinding.tvBrowsHistory.clickDelay(true) {
            setTitleType(1,true)
        }

        // Keeps the tab styling in step with swipes.
        mBinding.historyVp.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setTitleType(position)
            }
        })

        // With a cached list the popup opens directly; without one, it opens after the pay list
        // arrives.
        mBinding.lyVIP.clickDelay(true) {
            if (payTypeBeanList == null){
                //重新去请求支付类型
                isCheckOpenView = true
                mComViewModel.getPayListType()
            }else{
                payTypeBeanList?.let {
                    showVipPayPopup(it)
                }
            }

        }
        mBinding.outLogin.clickDelay {
            showLoginOutDialog()
        }

        mBinding.imHeard.clickDelay(true) {
        }
    }

    /**
     * 创建一个用户退出登陆对话框
     */
    private fun showLoginOutDialog(){
        // The top activity from the stack manager is the popup's context, since the popup needs an
        // activity window.
        val currentActivity = ActivityStackManager.currentActivity
        val loginOutPopup
                = XPopup.Builder(currentActivity).dismissOnTouchOutside(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView) {

                }

                override fun beforeShow(popupView: BasePopupView) {

                }

                override fun onShow(popupView: BasePopupView) {

                }

                // Reloads the user data after the dialog closes, so the header and view visibility
                // follow whatever stored user state the dialog left behind.
                override fun onDismiss(popupView: BasePopupView) {
                    setUserData()

                }

                override fun beforeDismiss(popupView: BasePopupView) {

                }

                // Returning false leaves back-press handling to the popup's default.
                override fun onBackPressed(popupView: BasePopupView): Boolean {
                    return false
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {

                }

                override fun onDrag(
                    popupView: BasePopupView,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean,
                ) {

                }

            })
            .asCustom(LoginOutPopup(currentActivity as Context))
        loginOutPopup.show()
    }



    @Subscribe
    fun updateUserInfo(event: UpdateUserInfoEvent){
        setUserData()
    }

    /**
     * type 0 highlights play history and 1 highlights browse history; any other value leaves both
     * tabs white. Styling needs a context and is skipped when detached, but the pager can still
     * move.
     */
    private fun setTitleType(type :Int, isChangeVp:Boolean = false){
        context?.let {
            mBinding.tvPlayHistory.setTextColor(if(type == 0) it.resources.getColor(com.common.R.color.color_B48248) else it.resources.getColor(com.common.R.color.white))
            mBinding.tvPlayHistory.background = if(type == 0) it.resources.getDrawable(com.common.R.drawable.sp_cr_1ab48248_ra_30,null) else it.resources.getDrawable(com.common.R.drawable.sp_transparent_bg,null)
            mBinding.tvBrowsHistory.setTextColor(if(type == 1) it.resources.getColor(com.common.R.color.color_B48248) else it.resources.getColor(com.common.R.color.white))
            mBinding.tvBrowsHistory.background = if(type == 1) it.resources.getDrawable(com.common.R.drawable.sp_cr_1ab48248_ra_30,null) else it.resources.getDrawable(com.common.R.drawable.sp_transparent_bg,null)
        }
        if(isChangeVp)mBinding.historyVp.currentItem =type
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in initView.
        EventBusUtils.unRegister(this)
    }

    override fun registerEvent() {
        super.registerEvent()
        lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least STARTED, so views are touched
            // only when the fragment is visible.
            mComViewModel.sUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when(it){
                       is AliPayUrlUiState.SUCCESS ->{
                           log("AliPayUrlUiState.SUCCESS ${it.payTypeUrlBean}")
                           it.payTypeUrlBean.url?.let { url ->
                               // Only the selected pay type's code is drawn. The pay URL bean is
                               // cached under the pay type it was asked for, so reselecting that
                               // type can redraw its QR image without another request.
                               if (it.payId == payId) vipPayPopup?.createImage(url)
                               // Cached even when it is not for the selected type, so switching to
                               // that type can reuse it.
                               payUrlMap[it.payId] = it.payTypeUrlBean
                           }
                       }
                        is AliPayUrlUiState.FALL ->{
                            logD("AliPayUrlUiState.FALL ${it.erMsg}")
                        }
                        is AliPayStatusUiState.SUCCESS->{
                            // "1" counts as paid. Pending polls are cancelled, and the dismiss
                            // callback then clears the cache. VIP is marked locally, confirmed by
                            // a status refresh, and playback is restarted.
                            if (it.status.status == "1"){
                                handler.removeMessages(updatePayStatus)
                                "支付成功".toast()
                                vipPayPopup?.dismiss()
                                UserStateUtils.setUserIsVipStatus(true)
                                mComViewModel.getUserVipStatus()
                                PlayerBookUtils.anewPlay()
                            }else{
                                // Any other status keeps polling, one second apart.
                                handler.sendEmptyMessageDelayed(updatePayStatus, 1000)
                            }
                            logD("AliPayStatusUiState.SUCCESS ${it.status}")
                        }

                        is AliPayStatusUiState.FALL->{
                            logD("AliPayStatusUiState.FALL ${it.erMsg}")
                        }

                        is UserVipStatusUiState.SUCCESS ->{
                            // Each VIP status success also refreshes the pay list, which builds
                            // the expiry or price line below.
                            mComViewModel.getPayListType()
                            userVipBean = it.userVipBean
                            UserStateUtils.setUserIsVipStatus(it.userVipBean.status)
                            mBinding.lyVIP.setBackgroundResource(
                                if (it.userVipBean.status) R.drawable.sp_cr_d7c198_cr_dfbb79_ra_4
                                else R.drawable.sp_cr_d9d9d9_crf2ebde_cr_e2bfa3_ra_4
                            )
                            context?.let {c->
                                mBinding.tvTitle.text =if (it.userVipBean.status)c.resources.getString(R.string.str_vip_card) else c.resources.getString(R.string.str_listen_book)
                                mBinding.tvRenew.text =if (it.userVipBean.status)c.resources.getString(R.string.str_immediate_renewal) else c.resources.getString(R.string.str_open_immediately)
                                // INVISIBLE keeps the badge's layout space for non-VIP users.
                                mBinding.imVipType.visibility =if(it.userVipBean.status) View.VISIBLE else View.INVISIBLE
                            }
                            logD("UserVipStatusUiState.SUCCESS ${it.userVipBean}")
                        }

                        is UserVipStatusUiState.FALL ->{
                            logD("UserVipStatusUiState.FALL ${it.erMsg}")
                        }

                        is PayListTypeUiState.SUCCESS ->{
                            logD("PayListTypeUiState.SUCCESS ${it.payListBean.list}")
                            payTypeBeanList =it.payListBean
                            if (isCheckOpenView){
                                showVipPayPopup(it.payListBean)
                                isCheckOpenView = false
                            }
                            // expireTime is scaled by 1000, as seconds to milliseconds before
                            // formatting, so 1000 becomes 1000000. Non-VIP users see the first pay
                            // type's sale price, and getOrNull keeps an empty list from throwing.
                            userVipBean?.let {u->
                                context?.let {c->
                                    mBinding.tvVipExpireTime.text =
                                        if (u.status)c.resources.getString(R.string.str_vip_ent_time).format(
                                            DateUtils.getDateFormatString(u.expireTime *1000,"yyyy.MM.dd")
                                        ) else c.resources.getString(R.string.str_vip_open_pay_num).format(payTypeBeanList?.list?.getOrNull(0)?.salePrice)
                                }
                            }
                        }

                        is PayListTypeUiState.FALL ->{
                            //支付列表
                        }
                        else -> {  }
                    }
                }
        }
    }

    /**
     * Builds the pay popup over the current activity. Its callback turns each pay type choice into
     * a URL request or a cached QR redraw, and then starts polling.
     */
    private fun showVipPayPopup(list:PayListTypeBean) {
        // Prevents stacking a second popup while one is on screen.
        if (vipPayPopup?.isShow == true) return
        val currentActivity = ActivityStackManager.currentActivity
        XPopup.Builder(currentActivity).dismissOnTouchOutside(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView) {

                }

                override fun beforeShow(popupView: BasePopupView) {

                }

                override fun onShow(popupView: BasePopupView) {

                }

                // Stops polling and drops the pay list and cached URLs, so the next open starts
                // with fresh requests.
                override fun onDismiss(popupView: BasePopupView) {
                    logD("XPopupCallback onDismiss")
                    handler.removeMessages(updatePayStatus)
                    payTypeBeanList =null
                    payUrlMap.clear()
                }

                override fun beforeDismiss(popupView: BasePopupView) {

                }

                override fun onBackPressed(popupView: BasePopupView): Boolean {
                    return false
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {

                }

                override fun onDrag(
                    popupView: BasePopupView,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean,
                ) {

                }

            })
            .asCustom(
                VipPayPopup(
                    currentActivity as Context, list,
                    object : PayTypeCallBack {
                        // When isGetPayUrl is false a new URL is requested. When it is true, the
                        // cached URL for that id is redrawn, and nothing is drawn if the cache has
                        // no entry.
                        override fun selectedPayType(id: String, isGetPayUrl: Boolean) {
                            payId =id
                            if (!isGetPayUrl){
                                mComViewModel.getAlipayUrl(id)
                            }else{
                                payUrlMap[payId]?.let {p->
                                    vipPayPopup?.createImage(p.url?:"")
                                }
                            }
                            // Each selection posts one poll a second later, whether the URL was
                            // requested or reused.
                            handler.sendEmptyMessageDelayed(updatePayStatus,1000)
                            //重新打开二维码 或 首次支付
                        }
                    }
                )
            )
            .also {vip ->
                vipPayPopup = vip as VipPayPopup
            }
        vipPayPopup?.show()
    }


    /**
     * Scoped to this fragment through viewModels() and created lazily on first access.
     */
    private val mComViewModel: ComMviModel by viewModels()
}
