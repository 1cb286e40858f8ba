/*
 * Hosts the app's main screen and drives its login, device registration, version update and VIP
 * payment flows. The activity registers listeners in onCreate and initView and starts requests
 * through ComMviModel. Results come back on loadUiStateFlow and sUiStateFlow, which are collected
 * while STARTED, and a successful state often fires the next request in a chain: device
 * registration, then the login QR session, polled status, profile, then register and version
 * check. EventBus subscribers stack fragments over MainFragment and update the player view. A
 * main-looper handler polls playback progress, payment status and login status, sharing payId,
 * payUrlMap and sessionId with those handlers.
 */
package com.briletia.listen

import com.briletia.listen.fragment.MainFragment
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.Utils
import com.briletia.listen.databinding.ActivityMainBinding
import com.briletia.listen.utils.GetFragmentUtils
import com.common.bean.PayListTypeBean
import com.common.bean.PayTypeUrlBean
import com.common.bean.VersionUpDataBean
import com.common.com.BaseMviActivity
import com.common.constant.CommonConstant
import com.common.dialog.AdvertisementPopup
import com.common.dialog.LoginPopup
import com.common.dialog.OpenVipDialog
import com.common.dialog.VersionUpdataPopup
import com.common.dialog.VipPayPopup
import com.common.events.DayRecommendedFragmentEvent
import com.common.events.HomeShowVIPDialog
import com.common.events.HotComFragmentEvent
import com.common.events.LoginAgainEvent
import com.common.events.MoveTaskToBackEvent
import com.common.events.PausePlayEvent
import com.common.events.ShowBookDetailFragmentEvent
import com.common.events.ShowSearchFragmentEvent
import com.common.events.UpdateCollectTypeEvent
import com.common.events.UpdateCollectViewEvent
import com.common.events.UpdateDetailCollectViewEvent
import com.common.events.UpdateMultipleEvent
import com.common.events.UpdatePlayerViewEvent
import com.common.events.UpdateReCodeBookPlayNumEvent
import com.common.events.UpdateUserInfoEvent
import com.common.extend.gone
import com.common.extend.toast
import com.common.interfaces.CallPathBack
import com.common.interfaces.Callback
import com.common.interfaces.PayTypeCallBack
import com.common.mvimodel.ComMviModel
import com.common.reviver.MyReceiver
import com.common.route.GoRouteUtils
import com.common.state.AliPayStatusUiState
import com.common.state.AliPayUrlUiState
import com.common.state.AllBookCategoriesState
import com.common.state.FavoriteBookState
import com.common.state.LoginSessionStatusUiStates
import com.common.state.LoginSessionUrlUiStates
import com.common.state.PayListTypeUiState
import com.common.state.RegisterDeviceUiState
import com.common.state.RegisterUiStates
import com.common.state.UserProfileUiStates
import com.common.state.UserVipStatusUiState
import com.common.state.VersionUpdateUiState
import com.common.utils.InstallAppUtils
import com.common.utils.PlayerBookUtils
import com.common.utils.TableListSingleton
import com.common.utils.UserStateUtils
import com.common.utils.VersionUtils
import com.common.utils.logD
import com.welralia.BaseApplication
import com.welralia.base.viewmodel.LoadUiState
import com.welralia.ktx.sendEvent
import com.welralia.manager.ActivityStackManager
import com.welralia.utils.EventBusUtils
import com.welralia.utils.IOUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import java.io.File

class MainActivity : BaseMviActivity<ActivityMainBinding>(), Utils.OnAppStatusChangedListener {
    /**
     * Message codes for the handler. The handler tells them apart only by msg.what, so the three
     * values (2, 3 and 4) must stay distinct.
     */
    val updateProcess = 2
    val updateLoginType = 3

    private val mViewModel: ComMviModel by viewModels()

    /**
     * Registered in onCreate and unregistered in onDestroy; these two calls must stay paired.
     */
    private var myReceiver: MyReceiver? = null
    /**
     * Together with bookNum, this holds the last reported play record, so recordBookPlayNumber can
     * skip an event that repeats it.
     */
    private var bookId  = ""
    private var bookNum  = ""
    val updatePayStatus = 4
    /**
     * Cached pay URLs keyed by pay type id. AliPayUrlUiState.SUCCESS fills the map, the handler
     * reads it to find outTradeNo, and selectedPayType reuses an entry instead of refetching. It
     * is cleared when the pay popup is dismissed.
     */
    var payUrlMap = HashMap<String,PayTypeUrlBean>()


    /**
     * True only between onResume and onPause, so a VIP dialog request that arrives while the
     * activity is not resumed is dropped.
     */
    var isCanShowVIPDialog = false
    /**
     * Set from a pay list success and read by the OpenVipDialog confirm callback. Dismissing the
     * pay popup nulls it, so that callback does nothing until the list is fetched again.
     */
    var payTypeBeanList: PayListTypeBean? = null
    var vipPayPopup: VipPayPopup? = null
    private var updatePopup: BasePopupView? = null
    var openVipDialog: OpenVipDialog? = null
    var sendVipDialog: AdvertisementPopup? = null
    internal var loginPopup: LoginPopup? = null
    /**
     * Session id of the current login QR code. The updateLoginType poll sends it, or an empty
     * string when it is null.
     */
    var sessionId:String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        myReceiver = MyReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(CommonConstant.RECEIVER_PLAY_ACTION)
        // The launcher's command comes in the data URI; a filter without a scheme matches no intent with data.
        intentFilter.addDataScheme("listener")
        // On API 26 and above, the overload that takes a flag is used, with RECEIVER_EXPORTED so
        // that broadcasts from other apps can reach MyReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(myReceiver, intentFilter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(myReceiver, intentFilter)
        }

    }


    override fun enableWhiteStatusBar(): Boolean = false

    override fun statusBarColor(): Int = Color.TRANSPARENT


    /**
     * The EventBus and app status registrations here are undone in onDestroy. MainFragment is not
     * added at this point; it is added only when the category request succeeds.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        EventBusUtils.register(this)
        AppUtils.registerAppStatusChangedListener(this)
        mViewModel.getBookCategory()
        mViewModel.getUserVipStatus()
        getDate()
    }
    /**
     * On the IO scope, copies vip.mp3 into filesDir when it is missing, so the copy happens once
     * per install. It then continues with getUserData. Both initView and onNewIntent call this
     * method.
     */
    private fun getDate(){
        IOUtils.ioScope.launch(Dispatchers.IO) {
            val file = File(BaseApplication.mContext.filesDir, "vip.mp3")
            if (!FileUtils.isFileExists(file)) {
                logD("isFileExists")
                PlayerBookUtils.copyMp3File()
            }
        }
        getUserData()
    }


    /**
     * Reruns the file check and getUserData. The version request inside it is still limited by
     * isShowUpdateVersion.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getDate()
    }

    override fun initData() {
        super.initData()
    }

    override fun onResume() {
        super.onResume()
        isCanShowVIPDialog = true
    }

    override fun onPause() {
        super.onPause()
        isCanShowVIPDialog = false
    }

    override fun registerEvent() {
        super.registerEvent()

        // Maps the loading state onto the status view: an error message, the main view, or the
        // loading indicator.
        lifecycleScope.launch {
            mViewModel.loadUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { state ->
                if (state is LoadUiState.Error) {
                    mStatusViewUtil.showErrorView(state.msg)
                } else if (state is LoadUiState.ShowMainView) {
                    mStatusViewUtil.showMainView()
                } else if (state is LoadUiState.Loading) {
                    mStatusViewUtil.showLoadingView(state.isShow)
                }
            }
        }

        // One flow carries every result type and is dispatched by this if-else chain. Collection
        // is suspended below STARTED and restarts when the activity starts again.
        lifecycleScope.launch {
            mViewModel.sUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { state ->
                if (state is AllBookCategoriesState.SUCCESS) {
                    // The categories are stored in TableListSingleton first, then MainFragment is
                    // added into maineFragmentLayout.
                    TableListSingleton.addTableList(state.allBookCategories)
                    FragmentUtils.add(supportFragmentManager, GetFragmentUtils.getMainFragment(), R.id.maineFragmentLayout)
                } else if (state is AllBookCategoriesState.ERROR) {
                    logD("AllBookCategoriesState.ERROR -> " + state.errorMsg)
                }else if (state is FavoriteBookState.SUCCESS) {
                    // A favourite toggle result updates the mini player's icon and is also
                    // broadcast, so an open detail view can match it.
                    mBinding.myPlayerView.setCollectView(state.favoriteBookBean.status)
                    sendEvent(
                        UpdateDetailCollectViewEvent(state.favoriteBookBean.status)
                    )
                }else if (state is FavoriteBookState.ERROR) {
                    logD("BookFavoriteUiState.ERROR -> " + state.errorMsg)
                }else if (state is VersionUpdateUiState.SUCCESS) {
                    state.updateVersion?.let {  up ->
                        if (!up.downloadUrl.isNullOrEmpty() && up.versionCode > VersionUtils.versionCode) {
                            showVersionUpdateDialog(up)
                        }
                    }
                } else if (state is VersionUpdateUiState.ERROR) {
                    logD("VersionUpdateUiState.ERROR -> " + state.errorMsg)
                }


//注册设备
                else if (state is RegisterDeviceUiState.SUCCESS) {
                    // Stores "Bearer " plus the device token as the anonymous token, then asks for
                    // the login QR session. A failure retries registration after 3 s on the IO
                    // scope, with no limit on attempts.
                    UserStateUtils.setAnauthorizedToken("Bearer " +state.token.access_token)
                    mViewModel.getLoginSessionUrl()
                } else if (state is RegisterDeviceUiState.ERROR) {
                    IOUtils.ioScope.launch(){
                        delay(3000L)
                        mViewModel.registerDevice(Settings.System.getString(this@MainActivity.contentResolver, Settings.Secure.ANDROID_ID))
                    }
                }


                else if (state is UserVipStatusUiState.SUCCESS) {
                    UserStateUtils.setUserIsVipStatus(state.userVipBean.status)
                }

// 登录二维码
                else if (state is LoginSessionUrlUiStates.SUCCESS) {
                    // Draws the QR code in the login popup, remembers the session id and starts
                    // polling its status at once. A failed URL request retries after 3 s.
                    loginPopup?.createImage(state.loginSession.qrcode_url)
                    sessionId = state.loginSession.session_id
                    mViewModel.getLoginSessionStatus(state.loginSession.session_id)
                } else if (state is LoginSessionUrlUiStates.ERROR) {
                    IOUtils.ioScope.launch(){
                        delay(3000L)
                        mViewModel.getLoginSessionUrl()
                    }
                }


//继续获取session_id
                 else if (state is LoginSessionStatusUiStates.SUCCESS) {
                    // An empty access_token means the code has not been confirmed yet, so the
                    // status is polled again after 3000 ms through the handler. Polling also
                    // continues after an error, and stops only when a token arrives or the login
                    // popup is dismissed.
                    if (state.loginStatus.access_token.isEmpty()){
                        handler.sendEmptyMessageDelayed(updateLoginType, 3000)
                    }else{

                         // Saves the token with the "Bearer " prefix but broadcasts it without the
                         // prefix. It then registers the user and loads the profile.
                         UserStateUtils.setToken("Bearer "+state.loginStatus.access_token)
                         sendBroadcast(state.loginStatus.access_token)
                         mViewModel.register()
                         mViewModel.getUserProfile()
                     }
                } else if (state is LoginSessionStatusUiStates.ERROR) {
                    handler.sendEmptyMessageDelayed(updateLoginType, 3000)
                }


//获取用户资料
                else if (state is UserProfileUiStates.SUCCESS) {
                    // Null profile fields are stored as empty strings. The popup is closed through
                    // the Main dispatcher, and the steps finish by registering again and checking
                    // for a version update.
                    state.userProfileBean?.let { user ->
                        UserStateUtils.setUserName(user.username ?: "")
                        UserStateUtils.setAvatar(user.avatar ?: "")
                        UserStateUtils.setId(user.id ?: "")
                        sendEvent(UpdateUserInfoEvent())
                        IOUtils.ioScope.launch(Dispatchers.Main){
                            loginPopup?.closeDialog()
                        }
                        mViewModel.register()
                        mViewModel.getVersionUpdate()
                    }
                } else if (state is UserProfileUiStates.ERROR) {

                }


//获取支付url二维码
                 else if (state is AliPayUrlUiState.SUCCESS) {
                     // Every returned URL is cached, but the QR code is redrawn only when the
                     // response's payId matches the type currently selected. A late reply for an
                     // earlier selection is therefore kept but not shown.
                     state.payTypeUrlBean.url?.let {
                         if (state.payId == payId) vipPayPopup?.createImage(it)
                         payUrlMap[state.payId] = state.payTypeUrlBean
                     }
                } else if (state is AliPayUrlUiState.FALL) {
                    logD("AliPayUrlUiState.FALL "+state.erMsg)
                 }

//获取支付状态
                else if (state is AliPayStatusUiState.SUCCESS) {
                    // A status of "1" ends the payment: it cancels the pending poll, shows a
                    // toast, closes the popup, marks the user as VIP and restarts playback. Any
                    // other status polls again after 1 s.
                    if (state.status.status == "1") {
                        handler.removeMessages(updatePayStatus)
                        "支付成功".toast()
                        vipPayPopup?.dismiss()
                        UserStateUtils.setUserIsVipStatus(true)
                        PlayerBookUtils.anewPlay()
                    } else {
                        handler.sendEmptyMessageDelayed(updatePayStatus, 1000)

                    }
                }else if (state is AliPayStatusUiState.FALL) {
                    logD("AliPayStatusUiState.FALL "+state.erMsg)
                }


//获取支付方式
                else if (state is PayListTypeUiState.SUCCESS) {
                    // Keeps the pay list for the open-VIP dialog, whose confirm button opens
                    // VipPayPopup with that list.
                    payTypeBeanList = state.payListBean
                    showOpenVipDialog()
                } else if (state is PayListTypeUiState.FALL) {
                     
                }

//注册用户
                else if (state is RegisterUiStates.SUCCESS) {
                    // After a 200 ms delay on Main, only a newly created user gets the
                    // advertisement popup.
                    IOUtils.ioScope.launch(Dispatchers.Main) {
                        delay(200)
                        if (state.data.isNew){
                             sendVipDialog()
                         }
                    }

                }

            }
        }



    }


    /**
     * Back removes the topmost shown fragment unless there is none or it is MainFragment. In those
     * cases the default back handling runs.
     */
    override fun onBackPressed() {
        val currentShowFragment = FragmentUtils.getTopShow(supportFragmentManager)
        logD("onBackPressed "+currentShowFragment)
        if (currentShowFragment != null && currentShowFragment !is MainFragment) {
            FragmentUtils.remove(currentShowFragment)
        } else {
            super.onBackPressed()
        }
    }

    override fun getViewBing(layoutInflater: LayoutInflater) = ActivityMainBinding.inflate(layoutInflater)
    private var isShowUpdateVersion = false

    /**
     * Returns early while the dialog is already showing. The dialog cannot be dismissed by back or
     * by an outside touch, and its callback passes the downloaded file path to
     * InstallAppUtils.update.
     */
    internal fun showVersionUpdateDialog(appVersionBean: VersionUpDataBean) {
        if (updatePopup?.isShow == true) return
        updatePopup = XPopup.Builder(this).isDestroyOnDismiss(false)
                .dismissOnBackPressed(false) // 按返回键不能取消
                .dismissOnTouchOutside(false) // 点击外部不能取消
                .asCustom(VersionUpdataPopup(appVersionBean, this, object : CallPathBack {
                    override fun success(filePath: String) {
                        context?.let {
                            InstallAppUtils.update(it, filePath)
                        }
                    }
                }))
        updatePopup?.show()
    }

    /**
     * Does nothing while a login popup is shown. Dismissing the popup removes pending
     * updateLoginType messages, which stops the session polling.
     */
    private fun showLoginDialog() {
       loginPopup?.apply {
           if (isShown()){
               return@showLoginDialog
           }
       }
        loginPopup = XPopup.Builder(this@MainActivity)
            .dismissOnTouchOutside(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView?) {
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    handler.removeMessages(updateLoginType)

                }
                override fun onCreated(popupView: BasePopupView?) {}
                override fun beforeShow(popupView: BasePopupView?) {}
                override fun beforeDismiss(popupView: BasePopupView?) {}
                override fun onBackPressed(popupView: BasePopupView?) = false
                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}
                override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {}
            }).asCustom(LoginPopup(this)) as LoginPopup
        loginPopup?.show()
    }
    /**
     * Dismisses a login popup that is showing. After 300 ms it requests the version check, but
     * only on the first run for this activity instance, because the flag is set afterwards.
     */
    private fun getUserData(){
        loginPopup?.apply {
            if (isShown()){
                loginPopup?.dismiss()
            }
        }
        IOUtils.ioScope.launch {
            delay(300)
            if (!isShowUpdateVersion) {
                mViewModel.getVersionUpdate()
            }
            isShowUpdateVersion = true
        }
    }



    /**
     * Clears all three handler message types, so no poll runs after destruction. It also
     * unregisters the receiver, releases the player and detaches the EventBus and app status
     * listeners registered earlier.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(updateProcess)
        handler.removeMessages(updatePayStatus)
        handler.removeMessages(updateLoginType)
        unregisterReceiver(myReceiver)
        PlayerBookUtils.onRelease()
        EventBusUtils.unRegister(this)
        AppUtils.unregisterAppStatusChangedListener(this)
    }

    /**
     * Each route subscriber adds its fragment with a fixed tag into maineFragmentLayout, on top of
     * MainFragment. onBackPressed removes it again.
     */
    @Subscribe
    fun getShowSearchFragmentEvent(event: ShowSearchFragmentEvent) {
        FragmentUtils.add(supportFragmentManager, GoRouteUtils.goSearchFragment(), R.id.maineFragmentLayout, "SearchFragment")
    }

    @Subscribe
    fun showBookDetailsFragment(event: ShowBookDetailFragmentEvent) {
        FragmentUtils.add(supportFragmentManager, GoRouteUtils.goBookDetailFragment(event.bookId), R.id.maineFragmentLayout, "BookDetailFragment")
    }

    @Subscribe
    fun hotComFragmentEvent(event: HotComFragmentEvent) {
        FragmentUtils.add(supportFragmentManager, GoRouteUtils.goHotComFragment(event.type), R.id.maineFragmentLayout, "HotComFragment")
    }

    @Subscribe
    fun dayRecommendedFragmentEvent(event: DayRecommendedFragmentEvent) {
        FragmentUtils.add(supportFragmentManager, GoRouteUtils.goDayRecommendedFragment(event.type), R.id.maineFragmentLayout, "DayRecommendedFragment")
    }


    /**
     * Shows the mini player and starts the 1 s progress loop only while playback is running;
     * otherwise any pending tick is removed.
     */
    @Subscribe
    fun updatePlayerView(event: UpdatePlayerViewEvent) {
        mBinding.myPlayerView.setViewData()
        mBinding.myPlayerView.visibility = View.VISIBLE
        if (PlayerBookUtils.onIsPlaying()) {
            handler.sendEmptyMessageDelayed(updateProcess, 1000)
        } else {
            handler.removeMessages(updateProcess)
        }
    }

    /**
     * Skips an event when the concatenation of play number and book id equals the stored one. For
     * example, stored "3" and "b1" against event "3" and "b1" both give "3b1", so the event is
     * ignored. Otherwise it stores the pair and records it, converting the play number with toInt.
     */
    @Subscribe
    fun recordBookPlayNumber(event: UpdateReCodeBookPlayNumEvent){
        logD("recordBookPlayNumber $bookNum$bookId event:${event.playNum}${event.bookId}")
        if (bookNum+bookId == event.playNum+event.bookId){
            return
        }
        bookId = event.bookId
        bookNum = event.playNum
        mViewModel.recordBookPlayNum(bookId,bookNum.toInt())
    }
    @Subscribe
    fun updateCollectEvent(event: UpdateCollectViewEvent) {
        mBinding.myPlayerView.setCollectView(event.isCollect)
    }
    /**
     * Toggles the favourite for the current media item. When there is no media or no id, nothing
     * is sent.
     */
    @Subscribe
    fun updateCollectTypeEvent(event: UpdateCollectTypeEvent) {
        PlayerBookUtils.getMediaData()?.id?.let {
            mViewModel.addFavoriteBook(it)
        }

    }

    @Subscribe
    fun updateMultipleEvent(event: UpdateMultipleEvent) {
        mBinding.myPlayerView.setSpeed()
    }
    var payId: String? = null

    /**
     * Only fetches the pay list. The dialog itself opens when PayListTypeUiState.SUCCESS arrives.
     */
    @Subscribe
    fun detailShowVIPDialog(event: HomeShowVIPDialog) {
        if (isCanShowVIPDialog){
            mViewModel.getPayListType()
        }
    }



    @Subscribe
    fun pausePlayEvent(event: PausePlayEvent) {
        mBinding.myPlayerView.setCurrentTime(PlayerBookUtils.getCurrentPosition())
    }

    /**
     * Opens the login popup and registers the device again, which starts the chain that leads to a
     * new QR code. It also pauses playback and hides the mini player.
     */
    @Subscribe
    fun loginAgainEvent(event: LoginAgainEvent) {
        showLoginDialog()
        mViewModel.registerDevice(Settings.System.getString(this@MainActivity.contentResolver, Settings.Secure.ANDROID_ID))
        PlayerBookUtils.onPause()
        mBinding.myPlayerView.gone()
    }
    @Subscribe
    fun moveTaskToBackEvent(event: MoveTaskToBackEvent) {
        moveTaskToBack(true)
    }

    /**
     * Runs on the main looper, so its callbacks can touch views. The progress tick re-posts itself
     * only while playback is running, so the loop ends on its own when playback stops. The pay
     * tick looks up outTradeNo through the URL cached for the selected payId, and the login tick
     * polls the stored session.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == updateProcess) {
                if (PlayerBookUtils.onIsPlaying()) {
                    mBinding.myPlayerView.setCurrentTime(PlayerBookUtils.getCurrentPosition())
                    sendEmptyMessageDelayed(updateProcess,1000)
                }
            } else if (msg.what == updatePayStatus){
                payUrlMap[payId]?.outTradeNo?.let {
                    mViewModel.getPayStatus(it)
                } ?: sendEmptyMessageDelayed(updatePayStatus, 1000) // its pay URL has not come yet
            }else if (msg.what == updateLoginType){
                mViewModel.getLoginSessionStatus(sessionId?:"")
            }
        }
    }

    override fun onForeground(activity: Activity?) {

    }

    /**
     * Saves the play state whenever the app moves to the background.
     */
    override fun onBackground(activity: Activity?) {

        PlayerBookUtils.savePlayInfo()
    }
    /**
     * Sends the token as the "accessToken" extra in an explicit intent aimed at one fixed receiver
     * component in another package. The intent goes out through the application context.
     */
    private fun sendBroadcast(token:String){

        val componentName =  ComponentName("com.sfcar.launcher",
            "com.sfcar.launcher.service.update.BookUserLoginReceiver")
        val broadcastIntent = Intent(CommonConstant.RECEIVER_TOKEN_ACTION)
        broadcastIntent.component = componentName
        broadcastIntent.putExtra("accessToken",token)
        BaseApplication.mContext.sendBroadcast(broadcastIntent)
    }

 /**
  * Returns early while a pay popup is showing, and builds the new one on
  * ActivityStackManager.currentActivity. Dismissing it stops status polling and clears the pay
  * list and the URL cache.
  */
 private fun showVipPayPopup(list: PayListTypeBean){
        vipPayPopup?.apply {
            if (isShow()){
                return@showVipPayPopup
            }
        }
        val currentActivity = ActivityStackManager.currentActivity
        vipPayPopup = XPopup.Builder(currentActivity)
            .dismissOnTouchOutside(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView?) {
                }
                override fun onDismiss(popupView: BasePopupView?) {
                    logD("XPopupCallback onDismiss")
                    handler.removeMessages(updatePayStatus)
                    payTypeBeanList = null
                    payUrlMap.clear()
                }
                override fun onCreated(popupView: BasePopupView?) {}
                override fun beforeShow(popupView: BasePopupView?) {}
                override fun beforeDismiss(popupView: BasePopupView?) {}
                override fun onBackPressed(popupView: BasePopupView?) = false
                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}
                override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {}
            })
            .asCustom(VipPayPopup(currentActivity as Context,list,object : PayTypeCallBack {
                // Records the selection, then either requests the URL or draws the cached one. In
                // both cases it schedules a status poll 1 s later.
                override fun selectedPayType(id: String, isGetPayUrl: Boolean) {
                    payId = id
                    if (!isGetPayUrl){
                        mViewModel.getAlipayUrl(id)
                    }else{
                        payUrlMap[payId]?.let {
                            vipPayPopup?.createImage(it.url?:"")
                        }
                    }
                    handler.sendEmptyMessageDelayed(updatePayStatus, 1000)
                }
            })) as VipPayPopup
        vipPayPopup?.show()
    }

    /**
     * Returns early while the dialog is showing. Its confirm button opens the pay popup only if a
     * pay list is still held.
     */
    internal fun showOpenVipDialog() {
        openVipDialog?.apply {
            if (isShow()){
                return@showOpenVipDialog
            }
        }
        openVipDialog = XPopup.Builder(this).asCustom(OpenVipDialog(this, object : Callback {
            override fun success() {
                payTypeBeanList?.let {
                    showVipPayPopup(it)
                }
            }
        })) as OpenVipDialog
        openVipDialog?.show()
    }
    /**
     * Returns early while the advertisement popup is shown; otherwise it builds one on the current
     * activity from the stack manager.
     */
    internal  fun sendVipDialog(){

        sendVipDialog?.apply {
            if (isShown()){
                return@sendVipDialog
            }
        }
        val currentActivity = ActivityStackManager.currentActivity

        sendVipDialog = XPopup.Builder(currentActivity)
            .asCustom(AdvertisementPopup(currentActivity as Context)) as AdvertisementPopup
        sendVipDialog?.show()

    }

}
