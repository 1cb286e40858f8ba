/*
 * Shows one audiobook's chapter list and a player screen with two interchangeable layouts whose
 * controls mirror each other, all driving the shared PlayerBookUtils player. initView reads the
 * book id, auto-play flag and start position from the intent, wires the adapters and listeners,
 * then requests the book detail. registerEvent collects three view-model state flows while the
 * activity is at least STARTED. Player EventBus events then refresh the lossless icon, seek range,
 * play icon, selected chapter and speed. A main-looper Handler repeats progress updates and
 * payment polling every second, and the VIP purchase path runs OpenVipDialog, then VipPayPopup,
 * then pay URL fetch, then status polling until the popup closes.
 */
package com.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.constant.CommonConstant
import com.common.route.RouteHomeUtils
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.R
import com.common.bean.AudioBean
import com.common.bean.BookDetailBean
import com.common.bean.PayListTypeBean
import com.common.bean.PayTypeUrlBean
import com.common.com.BaseMviActivity
import com.common.dialog.CenterCommonPopup
import com.common.dialog.OpenVipDialog
import com.common.dialog.VipPayPopup
import com.common.events.DetailShowVIPDialog
import com.common.events.IsCanPlayingLosslessUrlEvent
import com.common.events.IsPlayingLosslessUrlEvent
import com.common.events.PausePlayEvent
import com.common.extend.clickDelay
import com.common.extend.toast
import com.common.interfaces.Callback
import com.common.interfaces.PayTypeCallBack
import com.common.mvimodel.ComMviModel
import com.common.utils.BookPlayerTimeUtils
import com.common.utils.PlayerBookUtils
import com.common.utils.UserStateUtils
import com.common.utils.logD
import com.home.adapter.AdapterBooksChapterList
import com.home.adapter.AdapterBooksTitle
import com.home.bean.BooksTitleBean
import com.home.databinding.BookPlayingActivityBinding
import com.home.mvimodel.HomeMviModel
import com.welralia.utils.EventBusUtils
import com.welralia.utils.IOUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList

@Route(path = RouteHomeUtils.Book_Playing_Detail_Activity)
class BookPlayingDetailActivity : BaseMviActivity<BookPlayingActivityBinding>() {
    override fun getViewBing(layoutInflater: LayoutInflater): BookPlayingActivityBinding =
        BookPlayingActivityBinding.inflate(layoutInflater)

    /**
     * Chapter index taken from the intent; a negative value is raised to 0 in initView.
     */
    var mPlayPosition = 0
    /**
     * Id of the payment type last picked in VipPayPopup; used as the key into payUrlMap when the
     * updatePayStatus message polls.
     */
    var payId: String? = null
    private var bookId: String? = null
    /**
     * Set from the intent extra in initView and reset to false in onDestroy.
     */
    var isNeedAutoPlay: Boolean = false
    /**
     * Null until the book detail arrives; while null, both play buttons only show the loading
     * toast.
     */
    var bookDetailBean: BookDetailBean? = null
    var vipPayPopup: VipPayPopup? = null
    var openVipDialog: OpenVipDialog? = null
    var payTypeBeanList: PayListTypeBean? = null
    /**
     * True while playingLayout1 is the visible player layout; showPlayView flips it and shows
     * exactly one of the two layouts.
     */
    private var isShowPlayingLy1 = true
    var adapterBookChapter = AdapterBooksChapterList()
    private val adapterBooksTitle = AdapterBooksTitle()

    /**
     * Whether the list of 50-chapter block titles is expanded; toggled by the list title row.
     */
    private var isShowBooksTitle = false

    private val mViewModel: HomeMviModel by viewModels()
    private val mComMviModel: ComMviModel by viewModels()
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Registration is paired with unRegister in onDestroy, so the @Subscribe methods below
        // stop receiving after the activity is destroyed.
        EventBusUtils.register(this)

        bookId = intent.getStringExtra(CommonConstant.KEY_BOOK_ID)
        isNeedAutoPlay = intent.getBooleanExtra(CommonConstant.KEY_NEED_AUTO_PLAY, false)
        mPlayPosition = intent.getIntExtra(CommonConstant.KEY_BOOK_PLAY_POSITION, 0)
        logD("mPlayPosition $mPlayPosition")
        if (mPlayPosition < 0) {
            mPlayPosition = 0
        }


        mBinding.reBooksList.adapter = adapterBookChapter
        mBinding.titleRe.adapter = adapterBooksTitle

        initListener()
        // With no book id extra, an empty string is requested.
        mViewModel.getBookDetail(bookId ?: "")
    }

    override fun initData() {
        super.initData()
    }


    /**
     * Runs on every resume, so chapter selection is re-synced to the player and the enlarged seek
     * touch area is reinstalled each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        // After the delay the selection is moved to the player's current chapter, on the main
        // thread.
        IOUtils.ioScope.launch(Dispatchers.Main) {
            delay(500)
            // Clearing the old item first keeps a single chapter marked selected after the playing
            // one is set.
            adapterBookChapter.getItem(adapterBookChapter.getOldPosition())?.is_selected = false
            adapterBookChapter.getItem(PlayerBookUtils.getPlayingIndexInAudioList())
                ?.is_selected = true
            adapterBookChapter.notifyDataSetChanged()
        }
        enlargeSeekBar()
    }

    override fun registerEvent() {
        super.registerEvent()
        // Each flow gets its own coroutine because a collect suspends; sharing one launch would
        // let the first collector block the others.
        lifecycleScope.launch {
            collectRegisterEventFlow(
                mViewModel.loadUiStateFlow,
                this@BookPlayingDetailActivity,
                Lifecycle.State.STARTED,
                activity = this@BookPlayingDetailActivity
            )
        }
        lifecycleScope.launch {
            collectBookDetailFlow(
                this, mViewModel.sUiStateFlow,
                this@BookPlayingDetailActivity,
                Lifecycle.State.STARTED
            )
        }
        lifecycleScope.launch {
            collectFavoriteAndPayFlow(
                this, mComMviModel.sUiStateFlow,
                this@BookPlayingDetailActivity,
                Lifecycle.State.STARTED
            )
        }
    }

    private fun initListener() {
        adapterBooksTitle.setOnItemClickListener { adapter, v, position ->
            adapterBooksTitle.getItem(adapterBooksTitle.getOldPosition())?.isSelected = false
            adapterBooksTitle.getItem(position)?.isSelected = true
            adapterBooksTitle.notifyDataSetChanged()
            // Title index i covers chapters i*50 .. i*50+49, so this scrolls to i*50, the first
            // chapter of that block. This must stay in step with the block size of 50 used in
            // setBookTitleList and the click handler below.
            mBinding.reBooksList.scrollToPosition(position * 50)
        }
        // If the player is already set up it just jumps to the tapped index; otherwise the whole
        // book is loaded starting at that chapter with true as the flag. The block title is then
        // found as position / 50, e.g. chapter index 123 selects title 2, the block for chapters
        // 101–150.
        adapterBookChapter.setOnItemClickListener { adapter, v, position ->
            if (PlayerBookUtils.getIsInit()) {
                PlayerBookUtils.onPlayToIndex(position)
            } else {
                bookDetailBean?.let { PlayerBookUtils.setMediaData(it, position, true, this) }
            }
            upDateItemView(position)
            adapterBooksTitle.getItem(adapterBooksTitle.getOldPosition())?.isSelected = false
            adapterBooksTitle.getItem(position / 50)?.isSelected = true
            adapterBooksTitle.notifyDataSetChanged()
        }

        mBinding.lyBookListTitle.clickDelay {
            isShowBooksTitle = !isShowBooksTitle
            mBinding.titleRe.visibility = if (isShowBooksTitle) View.VISIBLE else View.GONE
            mBinding.imListArrow.setBackgroundResource(if (isShowBooksTitle) R.drawable.ic_white_top_arrow else R.drawable.ic_white_bottom_arrow)
        }
        mBinding.imBookList.clickDelay {
            showPlayView()
        }
        mBinding.imBookList2.clickDelay {
            showPlayView()
        }
        mBinding.imBack.clickDelay {
            finish()
        }

        mBinding.back.clickDelay {
            finish()
        }

        // Only the first press decides what to play: if the player already holds this book it just
        // toggles, otherwise the book is loaded from chapter 0, passing true when something is
        // currently playing and false when not. After that first press every tap is a plain
        // pause/start toggle.
        mBinding.pause.clickDelay {
            if (bookDetailBean != null) {
                if (isFirstPlaying) {
                    if (PlayerBookUtils.getIsInit()) {
                        val bookId = PlayerBookUtils.getMediaData()?.id ?: ""
                        if (bookId == bookDetailBean?.id) {
                            PlayerBookUtils.onPauseOrStart()
                        } else {
                            bookDetailBean?.let {
                                if (PlayerBookUtils.onIsPlaying()) {
                                    PlayerBookUtils.setMediaData(it, 0, true, this)
                                } else {
                                    PlayerBookUtils.setMediaData(it, 0, false, this)
                                }
                            }
                        }
                    } else {
                        bookDetailBean?.let {
                            if (PlayerBookUtils.onIsPlaying()) {
                                PlayerBookUtils.setMediaData(it, 0, true, this)
                            } else {
                                PlayerBookUtils.setMediaData(it, 0, false, this)
                            }
                        }
                    }
                    isFirstPlaying = false
                } else {
                    PlayerBookUtils.onPauseOrStart()
                }
            } else {
                getString(R.string.str_isLoading_Book_Audio_Url).toast()
            }
        }
        // Same flow as the other play button, except that loading this book always passes false.
        mBinding.pause2.clickDelay {
            if (bookDetailBean != null) {
                if (isFirstPlaying) {
                    if (PlayerBookUtils.getIsInit()) {
                        val bookId = PlayerBookUtils.getMediaData()?.id ?: ""
                        if (bookId == bookDetailBean?.id) {
                            PlayerBookUtils.onPauseOrStart()
                        } else {
                            bookDetailBean?.let {
                                PlayerBookUtils.setMediaData(it, 0, false, this)
                            }
                        }
                    } else {
                        bookDetailBean?.let {
                            PlayerBookUtils.setMediaData(it, 0, false, this)
                        }
                    }
                    isFirstPlaying = false
                } else {
                    PlayerBookUtils.onPauseOrStart()
                }
            } else {
                getString(R.string.str_isLoading_Book_Audio_Url).toast()
            }
        }
        // The player cycles its speed first, so setSpeed reads the new value when it picks the
        // icon.
        mBinding.multiple.clickDelay {
            PlayerBookUtils.setSpeed()
            setSpeed()
        }
        mBinding.multiple2.clickDelay {
            PlayerBookUtils.setSpeed()
            setSpeed()
        }
        mBinding.headphonesType.clickDelay { PlayerBookUtils.setOpenLossless() }
        mBinding.headphonesType2.clickDelay { PlayerBookUtils.setOpenLossless() }
        // The play button icon is set before the player moves to the previous chapter; the
        // player's own event sets it again once the new chapter starts.
        mBinding.previousSong.clickDelay {
            setPauseViewIsPause()
            PlayerBookUtils.onPlayPrevious()
        }
        mBinding.previousSong2.clickDelay {
            setPauseViewIsPause()
            PlayerBookUtils.onPlayPrevious()
        }
        mBinding.nextSong.clickDelay {
            setPauseViewIsPause()
            PlayerBookUtils.onPlayNext()
        }
        mBinding.nextSong2.clickDelay {
            setPauseViewIsPause()
            PlayerBookUtils.onPlayNext()
        }
        // The seek bars of both player layouts seek the same way.
        val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
            // Only user drags seek; setCurrentTime also changes progress every second, and without
            // the fromUser check each tick would seek the player to where it already is.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) PlayerBookUtils.setSeekTo(seekBar.progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Seeks once more on release so the final thumb position is applied.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                PlayerBookUtils.setSeekTo(seekBar.progress.toLong())
            }
        }
        mBinding.seekBar.setOnSeekBarChangeListener(seekBarChangeListener)
        mBinding.seekBar2.setOnSeekBarChangeListener(seekBarChangeListener)
        // Both layouts' skip buttons call the same 15-second rewind and fast-forward helpers.
        mBinding.imFastBackward.clickDelay { PlayerBookUtils.setRewind15Second() }
        mBinding.imFastBackward2.clickDelay { PlayerBookUtils.setRewind15Second() }
        mBinding.imFastForward.clickDelay { PlayerBookUtils.setFastForward15Second() }
        mBinding.imFastForward2.clickDelay { PlayerBookUtils.setFastForward15Second() }

        mBinding.tvDetail.clickDelay {
            showIntroDialog()
        }
        mBinding.tvIntroTitle.clickDelay {
            showIntroDialog()
        }
        mBinding.collect.clickDelay(true) {
            // Only an empty token finishes the screen; a null token falls through to the favorite
            // request, which sends an empty id when the book detail is not loaded.
            if (UserStateUtils.getToken()?.isEmpty() == true) {
                finish()
            }  else {
                mComMviModel.addFavoriteBook(bookDetailBean?.id ?: "")
            }
        }
        mBinding.collect2.clickDelay(true) {
            if (UserStateUtils.getToken()?.isEmpty() == true) {
                finish()
            } else {
                mComMviModel.addFavoriteBook(bookDetailBean?.id ?: "")
            }
        }
        mBinding.lyRight.clickDelay {
            isShowPlayingLy1 = !isShowPlayingLy1
            mBinding.playingLayout1.visibility = View.VISIBLE
            mBinding.playingLayout2.visibility = View.GONE
        }
    }

    /**
     * Flips the flag and shows the matching layout, hiding the other.
     */
    private fun showPlayView() {
        isShowPlayingLy1 = !isShowPlayingLy1
        mBinding.playingLayout1.visibility = if (isShowPlayingLy1) View.VISIBLE else View.GONE
        mBinding.playingLayout2.visibility = if (isShowPlayingLy1) View.GONE else View.VISIBLE
    }


    /**
     * Clears the previous selection, marks the new row only if position is inside the list, and
     * redraws both rows; an out-of-range position just clears the old highlight.
     */
    private fun upDateItemView(position: Int) {
        adapterBookChapter.getItem(adapterBookChapter.getOldPosition())?.is_selected = false
        if (position < adapterBookChapter.items.size) {
            adapterBookChapter.getItem(position)?.is_selected = true
            adapterBookChapter.notifyItemChanged(position)
        }
        adapterBookChapter.notifyItemChanged(adapterBookChapter.getOldPosition())
    }

    //更新锁定状态
    internal fun upDateItemLockView() {
        bookDetailBean?.audioList?.forEach {
            it.isLock = false
        }
        adapterBookChapter.submitList(bookDetailBean?.audioList)
        adapterBookChapter.getItem(PlayerBookUtils.getPlayingIndexInAudioList())
            ?.is_selected = true
        adapterBookChapter.notifyDataSetChanged()

    }

    /**
     * Chooses the play button icon from the player's live state rather than from any flag kept
     * here.
     */
    private fun setPauseView() {
        if (PlayerBookUtils.onIsPlaying()) {
            setPauseViewIsPlaying()
        } else {
            setPauseViewIsPause()
        }
    }

    /**
     * Progress is in the same unit as PlayerBookUtils.getDuration, which sets the bars' max, and
     * is narrowed to Int for SeekBar; both layouts get the same value and formatted time.
     */
    private fun setCurrentTime(currentPosition: Long) {
        mBinding.seekBar.progress = currentPosition.toInt()
        mBinding.seekBar2.progress = currentPosition.toInt()
        mBinding.tvCurrentProgressTime.text =
            BookPlayerTimeUtils.getCurrentPosition(currentPosition)
        mBinding.tvCurrentProgressTime2.text =
            BookPlayerTimeUtils.getCurrentPosition(currentPosition)
    }

    @Subscribe
    fun isPlayingLosslessUrlEvent(event: IsPlayingLosslessUrlEvent) {
        mBinding.headphonesType.background = if (event.isPlayingLosslessUrl)
            resources.getDrawable(R.drawable.ic_lossless2, null)
        else
            resources.getDrawable(R.drawable.ic_lossless1, null)
        mBinding.headphonesType2.background = if (event.isPlayingLosslessUrl)
            resources.getDrawable(R.drawable.ic_lossless2, null)
        else
            resources.getDrawable(R.drawable.ic_lossless1, null)
        mBinding.seekBar.max = PlayerBookUtils.getDuration().toInt()
        mBinding.seekBar2.max = PlayerBookUtils.getDuration().toInt()
        mBinding.tvMaxTime.text = BookPlayerTimeUtils.getDuration(PlayerBookUtils.getDuration())
        mBinding.tvMaxTime2.text = BookPlayerTimeUtils.getDuration(PlayerBookUtils.getDuration())
        handler.sendEmptyMessage(updateProcess)
        setPauseView()
        upDateItemView(PlayerBookUtils.getPlayingIndexInAudioList())
        setSpeed()
    }

    @Subscribe
    fun isCanPlayingLosslessUrlEvent(event: IsCanPlayingLosslessUrlEvent) {
        mBinding.headphonesType.visibility = if (event.isCanPlayingLosslessUrl)
            View.VISIBLE
        else
            View.GONE



        mBinding.headphonesType2.visibility = if (!event.isCanPlayingLosslessUrl)
            View.GONE
        else
            View.VISIBLE
    }

    @Subscribe
    fun detailShowVIPDialog(event: DetailShowVIPDialog) {
        setPlayingView()
        mComMviModel.getPayListType()
    }

    @Subscribe
    fun pausePlayEvent(event: PausePlayEvent) {
        handler.removeMessages(updateVIPProcess)
        mBinding.seekBar.progress = mBinding.seekBar.max
        mBinding.seekBar2.progress = mBinding.seekBar2.max
        mBinding.tvCurrentProgressTime.text = mBinding.tvMaxTime.text
        mBinding.tvCurrentProgressTime2.text = mBinding.tvMaxTime2.text
        setPauseViewIsPause()

    }


    /**
     * Same refresh as isPlayingLosslessUrlEvent, but it starts the updateVIPProcess loop instead
     * of updateProcess.
     */
    private fun setPlayingView() {
        mBinding.seekBar.max = PlayerBookUtils.getDuration().toInt()
        mBinding.seekBar2.max = PlayerBookUtils.getDuration().toInt()
        mBinding.tvMaxTime.text = BookPlayerTimeUtils.getDuration(PlayerBookUtils.getDuration())
        mBinding.tvMaxTime2.text = BookPlayerTimeUtils.getDuration(PlayerBookUtils.getDuration())
        handler.sendEmptyMessage(updateVIPProcess)
        setPauseView()
        upDateItemView(PlayerBookUtils.getPlayingIndexInAudioList())
        setSpeed()
    }

    private fun setPauseViewIsPlaying() {
        mBinding.pause.background = resources.getDrawable(R.drawable.ic_start_big, null)
        mBinding.pause2.background = resources.getDrawable(R.drawable.ic_start_big, null)
    }

    private fun setPauseViewIsPause() {
        mBinding.pause.background = resources.getDrawable(R.drawable.ic_pause_big, null)
        mBinding.pause2.background = resources.getDrawable(R.drawable.ic_pause_big, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unRegister(this)
        isNeedAutoPlay = false
        handler.removeMessages(updateProcess)
        handler.removeMessages(updatePayStatus)

        handler.removeMessages(updateVIPProcess)
    }

    /**
     * True until the first press of either play button; see the pause click handlers for what that
     * first press does.
     */
    private var isFirstPlaying: Boolean = true
    private fun showIntroDialog() {
        // The book title is formatted into the intro title string resource, falling back to an
        // empty title.
        val dpTitle = String.format(
            getString(R.string.str_book_intro_title), bookDetailBean?.title ?: ""
        )
        XPopup.Builder(this).dismissOnTouchOutside(true)
            .asCustom(CenterCommonPopup(this, dpTitle, bookDetailBean?.intro ?: "")).show()
    }

    /**
     * Speeds are matched by exact float equality against 1.0, 1.5 and 2.0; any other value shows
     * the 1x icon.
     */
    private fun setSpeed() {
        if (PlayerBookUtils.getSpeed() == 1.0f) {
            mBinding.multiple.background = resources.getDrawable(R.drawable.ic_speed1_big, null)
            mBinding.multiple2.background = resources.getDrawable(R.drawable.ic_speed1_big, null)
        } else if (PlayerBookUtils.getSpeed() == 1.5f) {
            mBinding.multiple.background = resources.getDrawable(R.drawable.ic_speed1_5_big, null)
            mBinding.multiple2.background = resources.getDrawable(R.drawable.ic_speed1_5_big, null)
        } else if (PlayerBookUtils.getSpeed() == 2.0f) {
            mBinding.multiple.background = resources.getDrawable(R.drawable.ic_speed2_big, null)
            mBinding.multiple2.background = resources.getDrawable(R.drawable.ic_speed2_big, null)
        } else {
            mBinding.multiple.background = resources.getDrawable(R.drawable.ic_speed1_big, null)
            mBinding.multiple2.background = resources.getDrawable(R.drawable.ic_speed1_big, null)
        }
    }

    /**
     * Message codes for the handler below; onDestroy removes all three so no tick runs after the
     * activity is gone.
     */
    val updateProcess = 3
    val updatePayStatus = 2
    val updateVIPProcess = 1

    /**
     * Bound to the main looper, so message handling runs on the main thread and may update views
     * directly.
     */
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Reschedules itself every 1000 ms while the player is playing and drops any queued
            // tick once it is not, so the loop ends on pause.
            if (msg.what == updateProcess) {
                setCurrentTime(PlayerBookUtils.getCurrentPosition())
                if (PlayerBookUtils.onIsPlaying()) {
                    sendEmptyMessageDelayed(updateProcess, 1000)
                } else {
                    removeMessages(updateProcess)
                }
            } else if (msg.what == updatePayStatus) {
                // When the chosen type's outTradeNo is known, the status is requested once and no
                // further message is queued from this branch.
                val payUrlBean: PayTypeUrlBean? = payId?.let { payUrlMap[it] }
                payUrlBean?.outTradeNo?.let { mComMviModel.getPayStatus(it) }
                    ?: sendEmptyMessageDelayed(updatePayStatus, 1000) // its pay URL has not come yet
            } else if (msg.what == updateVIPProcess) {
                // Like updateProcess, but when playing has stopped it only skips rescheduling
                // instead of removing queued messages.
                setCurrentTime(PlayerBookUtils.getCurrentPosition())
                if (PlayerBookUtils.onIsPlaying()) {
                    sendEmptyMessageDelayed(updateVIPProcess, 1000)
                }
            }
        }
    }

    override fun enableWhiteStatusBar() = false
    override fun customInitStatusBar() {
    }

    /**
     * Builds one title per block of 50 chapters. For 120 chapters maxNun is 2, giving "1–50" and
     * "51–100", and the remainder of 20 adds "101–120". For exactly 100 no remainder entry is
     * added, and an empty list gives no titles because 1..0 is an empty range.
     */
    internal fun setBookTitleList(audioList: ArrayList<AudioBean>) {
        val titleList = arrayListOf<BooksTitleBean>()
        val maxNun = audioList.size / 50
        var strTitle = ""
        for (i in 1..maxNun) {
            val num = 50 * i
            strTitle = String.format(
                getString(R.string.str_books_title_list),
                num - 49,
                num
            )
            titleList.add(BooksTitleBean(strTitle, false))
        }
        if (audioList.size % 50 > 0) {
            strTitle = String.format(
                getString(R.string.str_books_title_list),
                maxNun * 50 + 1,
                audioList.size
            )
            titleList.add(BooksTitleBean(strTitle, false))
        }

        adapterBooksTitle.submitList(titleList)
    }

    private fun showVipPayPopup(listBean: PayListTypeBean) {
        // Returns early so a second tap cannot stack another pay popup on top of a visible one.
        if (vipPayPopup?.isShow == true) return
        vipPayPopup = XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView?) {
                }

                override fun beforeShow(popupView: BasePopupView?) {
                }

                override fun onShow(popupView: BasePopupView?) {
                }

                // Dismissing the popup ends the status polling and drops the cached pay types and
                // URLs, so reopening needs a fresh getPayListType result.
                override fun onDismiss(popupView: BasePopupView?) {
                    handler.removeMessages(updatePayStatus)
                    payTypeBeanList = null
                    payUrlMap.clear()
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                }

                override fun onDrag(
                    popupView: BasePopupView?,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {
                }

            })
            .asCustom(VipPayPopup(
                this,
                listBean,
                object : PayTypeCallBack {
                    // If the popup has not fetched a pay URL for this type it asks the view model
                    // for one; otherwise it draws the image from the cached URL for that id.
                    // Either way status polling starts after 1000 ms.
                    override fun selectedPayType(id: String, isGetPayUrl: Boolean) {
                        payId = id
                        if (!isGetPayUrl) {
                            mComMviModel.getAlipayUrl(id)
                        } else {
                            val payUrlBean: PayTypeUrlBean? = payId?.let { payUrlMap[it] }
                            payUrlBean?.let {
                                vipPayPopup?.createImage(it.url ?: "")
                            }
                        }
                        handler.sendEmptyMessageDelayed(updatePayStatus, 1000)
                    }
                }
            )) as VipPayPopup
        vipPayPopup?.show()
    }

    /**
     * Pay URLs keyed by payment type id; read by selectedPayType and the updatePayStatus poll, and
     * cleared when the pay popup is dismissed.
     */
    var payUrlMap = hashMapOf<String, PayTypeUrlBean>()
    internal fun openVipDialog() {
        // Like the pay popup, a dialog that is already showing is not opened again.
        if (openVipDialog?.isShow == true) return
        openVipDialog = XPopup.Builder(this).dismissOnTouchOutside(true)
            .asCustom(OpenVipDialog(this, object : Callback {
                override fun success() {
                    // 显示支付弹窗
                    payTypeBeanList?.let {
                        // Does nothing when the pay type list has not been loaded yet.
                        showVipPayPopup(it)
                    }
                }
            })) as OpenVipDialog
        openVipDialog?.show()
    }


    //扩大滑动条可点击区域
    @SuppressLint("ClickableViewAccessibility")
    fun enlargeSeekBar() {
        // Touches within 80 px above or below the bar are forwarded to it with y pinned to its
        // centre and x clamped to its width. Returning false leaves the event unconsumed by the
        // container.
        mBinding.lyPlayProgress.setOnTouchListener { v, event -> //让SeekBar捕获点击事件
            if (event != null) {
                val seekbarRect = Rect()
                mBinding.seekBar.getHitRect(seekbarRect) //获取seekbar的rect
                if (event.y >= seekbarRect.top - 80 && event.y <= seekbarRect.bottom + 80) { //判断当前y位置
                    val y = seekbarRect.top + seekbarRect.height() / 2 //将y位置定位到seekbar中间
                    var x = event.x - seekbarRect.left //x减去seekbar的左边位置
                    if (x < 0) { //当x滑动到seekbar开始位置再往左滑动，x保持在开始位置
                        x = 0f
                    } else if (x > seekbarRect.width()) { //当x滑动到seekbar的结束位置再往右滑动，x保持在结束位置
                        x = seekbarRect.width().toFloat()
                    }
                    //根据修改的x，y，重新构建event。将修改后的点击触摸操作传递给SeekBar
                    val newEvent = MotionEvent.obtain(
                        event.downTime,
                        event.eventTime,
                        event.action,
                        x,
                        y.toFloat(),
                        event.metaState
                    )
                    mBinding.seekBar.onTouchEvent(newEvent)
                }
            }
            return@setOnTouchListener false
        }
        // Same forwarding for the second layout's container and seekBar2.
        mBinding.lyPlayProgress2.setOnTouchListener { v, event -> //让SeekBar捕获点击事件
            if (event != null) {
                val seekbarRect = Rect()
                mBinding.seekBar2.getHitRect(seekbarRect) //获取seekbar的rect
                if (event.y >= seekbarRect.top - 80 && event.y <= seekbarRect.bottom + 80) { //判断当前y位置
                    val y = seekbarRect.top + seekbarRect.height() / 2 //将y位置定位到seekbar中间
                    var x = event.x - seekbarRect.left //x减去seekbar的左边位置
                    if (x < 0) { //当x滑动到seekbar开始位置再往左滑动，x保持在开始位置
                        x = 0f
                    } else if (x > seekbarRect.width()) { //当x滑动到seekbar的结束位置再往右滑动，x保持在结束位置
                        x = seekbarRect.width().toFloat()
                    }
                    //根据修改的x，y，重新构建event。将修改后的点击触摸操作传递给SeekBar
                    val newEvent = MotionEvent.obtain(
                        event.downTime,
                        event.eventTime,
                        event.action,
                        x,
                        y.toFloat(),
                        event.metaState
                    )
                    mBinding.seekBar2.onTouchEvent(newEvent)
                }
            }
            return@setOnTouchListener false
        }
    }
}
