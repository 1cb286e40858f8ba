/*
 * A compound audiobook player bar. It inflates play_book_dialog_layout into itself, binds the
 * cover, control buttons, time labels and progress bar, and forwards button clicks to
 * PlayerBookUtils. Outside code pushes state in: setViewData reads duration, play state, cover and
 * chapter title after a short delay; setCurrentTime moves the position; setCollectView and
 * setSpeed swap icons. The constructor runs initView before initListener because the listeners are
 * attached to the views that initView binds. Both the pause handler and setViewData show ic_start
 * while the player is playing and ic_pause otherwise.
 */
package com.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.common.R
import com.common.extend.clickDelay
import com.common.events.UpdateCollectTypeEvent
import com.common.route.GoRouteUtils
import com.common.utils.BookPlayerTimeUtils
import com.common.utils.PlayerBookUtils
import com.common.utils.logD
import com.welralia.ktx.sendEvent
import com.welralia.utils.IOUtils
import com.welralia.utils.loadRoundImage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar

class MyPlayBookLayout : LinearLayout {
    /**
     * Holds the result of inflate, which is this layout itself because this is passed as the root.
     */
    private var myPlayBookLayout: MyPlayBookLayout? = null
    var mContext: Context? = null
    var previousSong: ImageView? = null
    var pause: ImageView? = null
    var nextSong: ImageView? = null
    var collect: ImageView? = null
    var multiple: ImageView? = null
    var currentTime: TextView? = null
    var maxTime: TextView? = null
    var chapterName: TextView? = null
    var progressBar: ZzHorizontalProgressBar? = null
    var cover: ImageView? = null
    /**
     * Id of the media whose cover is on screen. setViewData compares the current media id against
     * it so the image is only reloaded when the book changes.
     */
    var bookId = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The other two constructors delegate here, so every construction path binds the views and
     * attaches the listeners.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAny: Int) : super(
        context,
        attrs,
        defStyleAny
    ) {
        mContext = context
        initView()
        initListener()
    }

    private fun initView() {
        // Inflating with a non-null root attaches the layout to this view and returns that root,
        // so the cast yields this instance rather than a new view.
        myPlayBookLayout = LayoutInflater.from(mContext)
            .inflate(R.layout.play_book_dialog_layout, this) as MyPlayBookLayout
        if (myPlayBookLayout != null) {
            cover = myPlayBookLayout?.findViewById(R.id.cover)
            multiple = myPlayBookLayout?.findViewById(R.id.multiple)
            previousSong = myPlayBookLayout?.findViewById(R.id.previousSong)
            pause = myPlayBookLayout?.findViewById(R.id.pause)
            nextSong = myPlayBookLayout?.findViewById(R.id.nextSong)
            collect = myPlayBookLayout?.findViewById(R.id.collect)
            chapterName = myPlayBookLayout?.findViewById(R.id.chapterName)
            currentTime = myPlayBookLayout?.findViewById(R.id.currentTime)
            maxTime = myPlayBookLayout?.findViewById(R.id.maxTime)
            progressBar = myPlayBookLayout?.findViewById(R.id.progressBar)
            chapterName?.requestFocus()
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initListener() {
        // Previous and next set the icon to ic_pause before switching track, without reading the
        // player's state.
        previousSong?.clickDelay(false) {
            pause?.setBackground(mContext?.resources?.getDrawable(R.drawable.ic_pause, null))
            PlayerBookUtils.onPlayPrevious()
        }
        pause?.clickDelay(false) {
            PlayerBookUtils.onPauseOrStart()
            // The 200 ms wait gives the player time to change state before onIsPlaying() is read;
            // the views are then set on the main thread.
            IOUtils.ioScope.launch(Dispatchers.Main) {
                delay(200)
                logD("PlayerBookUtils.onIsPlaying()   ${PlayerBookUtils.onIsPlaying()}")
                pause?.setBackground(
                    if (PlayerBookUtils.onIsPlaying()) {
                        mContext?.resources?.getDrawable(R.drawable.ic_start, null)
                    } else {
                        mContext?.resources?.getDrawable(R.drawable.ic_pause, null)
                    }
                )
            }

        }
        nextSong?.clickDelay(false) {
            pause?.setBackground(mContext?.resources?.getDrawable(R.drawable.ic_pause, null))
            PlayerBookUtils.onPlayNext()
        }
        multiple?.clickDelay(false) {
            // Changes the player speed only. This layout updates the multiple icon in setSpeed,
            // which this handler does not call.
            PlayerBookUtils.setSpeed()
        }
        // Only posts an event. Within this layout, the collect icon changes only through
        // setCollectView.
        collect?.clickDelay(true) {
            sendEvent(UpdateCollectTypeEvent())
        }
        cover?.clickDelay {
            // With no current media, the route receives an empty id.
            GoRouteUtils.goBookPlayingDetailActivity(PlayerBookUtils.getMediaData()?.id ?: "")
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setViewData() {
        // Like the pause handler, this reads player state after a 200 ms delay, on the main thread.
        IOUtils.ioScope.launch(Dispatchers.Main) {
            delay(200)
            maxTime?.text = "/${BookPlayerTimeUtils.getDuration(PlayerBookUtils.getDuration())}"
            // Progress is kept in whole seconds: a duration of 125500 ms gives a max of 125,
            // matching setCurrentTime's division.
            progressBar?.max = (PlayerBookUtils.getDuration() / 1000).toInt()
            pause?.setBackground(
                if (PlayerBookUtils.onIsPlaying()) {
                    mContext?.resources?.getDrawable(R.drawable.ic_start, null)
                } else {
                    mContext?.resources?.getDrawable(R.drawable.ic_pause, null)
                }
            )
            val mediaBookId = PlayerBookUtils.getMediaData()?.id ?: ""
            // bookId starts empty, so the first call with a real id loads the cover. When there is
            // no media, the id is empty and nothing loads.
            if (mediaBookId != bookId) {
                cover?.loadRoundImage(PlayerBookUtils.getMediaData()?.cover ?: "", 8f)
                bookId = PlayerBookUtils.getMediaData()?.id ?: ""
            }
            chapterName?.text = PlayerBookUtils.getChapterTitle()
        }
    }

    /**
     * Converts milliseconds to whole seconds to match the max set in setViewData. For example,
     * 65400 ms gives a progress of 65. The label text is formatted by BookPlayerTimeUtils.
     */
    fun setCurrentTime(currentPosition: Long) {
        currentTime?.text = BookPlayerTimeUtils.getCurrentPosition(currentPosition)
        progressBar?.progress = (currentPosition / 1000).toInt()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setCollectView(isCollect: Boolean) {
        collect?.setBackground(
            if (isCollect) {
                //变为不是默认的
                resources.getDrawable(R.drawable.ic_favorite_big, null)
            } else {
                resources.getDrawable(R.drawable.ic_collect_big, null)
            }
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setSpeed() {
        // Uses exact float comparison against 1, 1.5 and 2. Any other speed, such as 1.25, falls
        // to the else branch and shows the same ic_speed1 icon as 1.
        when (PlayerBookUtils.getSpeed()) {
            1f -> {
                multiple?.setBackground(resources.getDrawable(R.drawable.ic_speed1, null))
            }
            1.5f -> {
                multiple?.setBackground(resources.getDrawable(R.drawable.ic_speed1_5, null))
            }
            2f -> {
                multiple?.setBackground(resources.getDrawable(R.drawable.ic_speed2, null))
            }
            else -> {
                multiple?.setBackground(resources.getDrawable(R.drawable.ic_speed1, null))
            }
        }
    }

}
