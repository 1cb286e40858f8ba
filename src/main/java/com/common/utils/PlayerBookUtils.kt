/*
 * Runs one app-wide audiobook player on IjkMediaPlayer, playing one chapter at a time from a
 * book's audioList. setMediaData loads a book and builds a window of up to eight chapters
 * (mediaList) around the chosen chapter. The next, previous and jump-to calls move within that
 * window or rebuild it, and each move goes through playMediaAtIndex. That method re-checks the
 * user's access, picks the lossless or normal URL and hands it to playMedia, which replaces the
 * player. Prepared callbacks publish events and a sticky playback broadcast, completion chains
 * into onPlayNext, non-VIP users of locked books get a local preview clip instead, and play state
 * is kept in ComCacheUtils.
 */
package com.common.utils

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri

import com.common.R
import com.common.bean.AudioBean
import com.common.bean.BookDetailBean
import com.common.constant.CommonConstant
import com.common.events.DetailShowVIPDialog
import com.common.events.HomeShowVIPDialog
import com.common.events.IsCanPlayingLosslessUrlEvent
import com.common.events.IsPlayingLosslessUrlEvent
import com.common.events.PausePlayEvent
import com.common.events.UpdateMultipleEvent
import com.common.events.UpdatePlayerViewEvent
import com.common.events.UpdateReCodeBookPlayNumEvent
import com.common.extend.toast
import com.google.gson.Gson
import com.welralia.BaseApplication
import com.welralia.ktx.sendEvent
import com.welralia.utils.IOUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tv.danmaku.ijk.media.player.IjkMediaPlayer

object PlayerBookUtils {
    /**
     * Replaced with a fresh instance on every chapter change, lossless toggle or preview; it stays
     * unset until the first play, so most reads are guarded by isInit.
     */
    private lateinit var mediaPlayer: IjkMediaPlayer
    /**
     * Becomes true once a player instance exists and is cleared only by onRelease; it stays true
     * across chapter swaps, even while the new player is still preparing.
     */
    private var isInit: Boolean = false
    /**
     * Index into the full audioList, unlike currentIndex, which indexes the mediaList window.
     */
    private var playingIndexInAudioList: Int = 0
    /**
     * Whether the current window chapter has a non-empty urlFlac; refreshed on every chapter load
     * and announced with IsCanPlayingLosslessUrlEvent.
     */
    private var canPlayFlac: Boolean = false
    private var currentIndex: Int = 0
    /**
     * Cached playback position in ms, refreshed only when getCurrentPosition is called;
     * savePlayInfo persists this cached value.
     */
    private var currentPosition: Long = 0
    /**
     * Set only in initIjkMediaPlayer, so later chapter changes don't update it; onPauseOrStart
     * uses it just to check that a URL was chosen.
     */
    private var playingUrl: String = ""
    /**
     * User preference flipped by setOpenLossless, unlike isPlayingLosslessUrl, which says whether
     * the active chapter really uses urlFlac.
     */
    private var isOpenLossless: Boolean = false
    private var isPlayingLosslessUrl: Boolean = false
    /**
     * Known only after asynchronous preparation, so it is set in each prepared callback; the
     * forward skip clamps to it.
     */
    private var duration: Long = 0      //总时长
    /**
     * Stepped counter that setMediaPlayerSpeed turns into playingSpeed and wraps back to 0 after
     * reaching 3.
     */
    private var speed: Int = 1              //1X 1.5X 2X
    private var playingSpeed: Float = 1f  //1X-1f 1.5X-1.5f 2X-2f


    private var bookDetailBean: BookDetailBean? = null
    /**
     * Copy of at most 2 × defaultIndex chapters, spanning up to defaultIndex before the playing
     * chapter and defaultIndex - 1 after it, because endIndex is exclusive.
     */
    private var mediaList = ArrayList<AudioBean>()
    /**
     * Skip step in milliseconds for the forward and rewind buttons.
     */
    private const val seekPosition = 15 * 1000
    private const val defaultIndex: Int = 4
    private lateinit var audioManager: AudioManager

    /**
     * Runs on first access to the object, so BaseApplication.mContext must already be set by then.
     */
    init {
        audioManager =
            BaseApplication.mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Requests lasting focus for the music stream with the listener below; the result code is only
     * logged, and playback does not wait for a grant.
     */
    fun requestAudioFocus() {
        val result = audioManager.requestAudioFocus(
            audioFocusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        logD("requestAudioFocus $result")
    }

    /**
     * Resumes on focus gain and pauses on temporary or permanent loss; other changes, such as duck
     * requests, take no action, and nothing happens before a player exists.
     */
    private val audioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    if (isInit) {
                        if (!mediaPlayer.isPlaying) {
                            mediaPlayer.start()
                        }
                    }
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    if (isInit) {
                        if (mediaPlayer.isPlaying) {
                            mediaPlayer.pause()
                        }
                    }
                }

                AudioManager.AUDIOFOCUS_LOSS -> {
                    if (isInit) {
                        if (mediaPlayer.isPlaying) {
                            mediaPlayer.pause()
                        }
                    }
                }
            }
        }


    /**
     * Replaces the loaded book and starts the chosen full-list chapter. With 30 chapters and index
     * 10, startIndex is 6 and endIndex is 14, so mediaList holds chapters 6–13 and currentIndex 4
     * is chapter 10. With index 2 the window is 0–5 and currentIndex stays 2. A null audioList
     * leaves mediaList empty and the current player untouched.
     */
    fun setMediaData(
        bookDetailBean: BookDetailBean,
        index: Int = 0,
        isNeedAutoPlay: Boolean = true,
        context: Context = BaseApplication.mContext
    ) {
        PlayerBookUtils.bookDetailBean = bookDetailBean
        mediaList.clear()
        playingIndexInAudioList = index
        bookDetailBean.audioList?.let {
            val startIndex = if (index < defaultIndex) 0 else index - defaultIndex
            val endIndex = if ((index + defaultIndex) >= it.size) it.size else index + defaultIndex

            val audioBeanList = it.subList(startIndex, endIndex)
            mediaList = ArrayList(audioBeanList)
            logD("audioBeanList ${mediaList.size}")
            // currentIndex is the position inside the window, while playingIndexInAudioList is
            // the position in the full audioList. Every move must keep the two pointing at the
            // same chapter.
            currentIndex = if (index <= defaultIndex) index else defaultIndex
            // Must run after both indexes are set, because it reads the window at currentIndex and
            // compares playingIndexInAudioList with the cache.
            initIjkMediaPlayer(isNeedAutoPlay, context)
        }
        logD("mediaList ${mediaList.size}")
    }

    /**
     * Steps back one chapter, inside the window when possible. At the window's start it rebuilds
     * around the previous full-list chapter. If the window began at chapter 6 and currentIndex was
     * 0, playingIndexInAudioList becomes 5, the window covers 1–8 and position 4 plays. Before
     * chapter 0 both indexes are restored and nothing plays. Without a player it only shows a
     * loading toast.
     */
    fun onPlayPrevious() {
        if (isInit) {
            currentIndex--
            if (currentIndex >= 0) {
                playingIndexInAudioList -= 1
                playMediaAtIndex(currentIndex)
            } else {
                bookDetailBean?.audioList?.let {
                    playingIndexInAudioList -= 1
                    if (playingIndexInAudioList >= 0) {
                        val startIndex =
                            if (playingIndexInAudioList >= defaultIndex) playingIndexInAudioList - defaultIndex else 0
                        val endIndex = if ((playingIndexInAudioList + defaultIndex) >= it.size) it.size else
                            playingIndexInAudioList + defaultIndex
                        val audioBeanList = it.subList(startIndex, endIndex)
                        mediaList = ArrayList(audioBeanList)
                        val index =
                            if (playingIndexInAudioList > defaultIndex) defaultIndex else
                                playingIndexInAudioList

                        currentIndex = index
                        playMediaAtIndex(index)
                        logD("audioBeanList ${mediaList.size}")
                    } else {
                        // Before the first chapter: stay on it.
                        playingIndexInAudioList += 1
                        currentIndex++
                        logD("playNext is last index")
                    }
                }
            }
        } else {
            val string = BaseApplication.mContext.getString(
                R.string.str_isLoading_Book_Audio_Url
            )
            string.toast()
        }
    }

    /**
     * Steps forward one chapter; chapter players also use it as their completion callback, so
     * chapters chain automatically. Past the window's end it rebuilds around the next full-list
     * chapter. With 30 chapters and window 6–13 at position 7, chapter 14 gives window 10–17 and
     * position 4. Past the last chapter both indexes are restored and playback stays stopped.
     */
    fun onPlayNext() {
        if (isInit) {
            currentIndex++
            if (currentIndex <= mediaList.size - 1) {
                playingIndexInAudioList += 1
                playMediaAtIndex(currentIndex)
            } else {
                bookDetailBean?.audioList?.let {
                    playingIndexInAudioList += 1
                    if (playingIndexInAudioList < it.size) {
                        val startIndex =
                            if (playingIndexInAudioList >= defaultIndex) playingIndexInAudioList - defaultIndex else 0
                        val endIndex = if ((playingIndexInAudioList + defaultIndex) >= it.size) it.size else
                            playingIndexInAudioList + defaultIndex
                        val audioBeanList = it.subList(startIndex, endIndex)
                        mediaList = ArrayList(audioBeanList)
                        logD("audioBeanList ${mediaList.size}")

                        val index =
                            if (mediaList.size > defaultIndex) defaultIndex else defaultIndex - 1
                        currentIndex = index
                        playMediaAtIndex(index)
                    } else {
                        // Past the last chapter: stay on it.
                        playingIndexInAudioList -= 1
                        currentIndex--
                        logD("playNext is last index")
                    }
                }
            }
        } else {
            val string = BaseApplication.mContext.getString(
                R.string.str_isLoading_Book_Audio_Url
            )
            string.toast()
        }
    }

    /**
     * Toggles between play and pause, but first runs the access check, which saves book info and
     * may switch to the preview clip and return. After 300 ms it refreshes listeners on the IO
     * scope. When the window has no title at currentIndex, the coroutine stops after the first two
     * events, skipping the play-number event and the broadcast.
     */
    fun onPauseOrStart() {
        val freeStates = bookDetailBean?.freeType ?: 0
        val result = checkVipStates(freeStates)
        if (result) return
        if (isInit && playingUrl.isNotEmpty()) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
            } else {
                mediaPlayer.start()
            }

            IOUtils.ioScope.launch {
                delay(300)
                sendEvent(UpdatePlayerViewEvent())
                sendEvent(IsPlayingLosslessUrlEvent(isPlayingLosslessUrl))
                val id = bookDetailBean?.id ?: ""
                val number =
                    BookPlayerTimeUtils.getNumberByTitle(mediaList.getOrNull(currentIndex)?.title ?: return@launch)
                sendEvent(UpdateReCodeBookPlayNumEvent(id, number))
                setPlayInfo()
            }
        }
    }

    fun onPause() {
        if (isInit) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
            }
        }
    }

    /**
     * Jumps to a full-list chapter and rebuilds the window around it. For index 2 the window is
     * 0–5 at position 2; for index 10 of 30 chapters it is 6–13 at position 4. An index at or past
     * the list size only updates playingIndexInAudioList and plays nothing.
     */
    fun onPlayToIndex(index: Int) {
        if (isInit) {
            bookDetailBean?.audioList?.let {
                playingIndexInAudioList = index
                if (index < it.size) {
                    val startIndex =
                        if (playingIndexInAudioList >= defaultIndex) playingIndexInAudioList - defaultIndex else 0
                    val endIndex = if ((playingIndexInAudioList + defaultIndex) >= it.size) it.size else
                        playingIndexInAudioList + defaultIndex
                    val audioBeanList = it.subList(startIndex, endIndex)
                    mediaList = ArrayList(audioBeanList)
                    // Same window rule as setMediaData: the window starts defaultIndex earlier when
                    // it can, so the chapter sits at position defaultIndex; otherwise the window
                    // starts at 0 and the full-list index is the position.
                    val i = if (playingIndexInAudioList >= defaultIndex) defaultIndex else index
                    currentIndex = i
                    playMediaAtIndex(i)
                    logD("audioBeanList ${mediaList.size}")
                } else {
                    logD("playNext is last index")
                }
            }
        } else {
            val string = BaseApplication.mContext.getString(
                R.string.str_isLoading_Book_Audio_Url
            )
            string.toast()
        }
    }

    /**
     * Ignored while no player exists; the position is in ms.
     */
    fun setSeekTo(positionMs: Long) {
        if (isInit) {
            mediaPlayer.seekTo(positionMs)
        }
    }

    fun onIsPlaying(): Boolean {
        var isPlaying = false
        if (isInit) {
            isPlaying = mediaPlayer.isPlaying
        } else {
            logD("onIsPlaying  is null")
        }

        return isPlaying
    }

    /**
     * Stops and frees the player and empties the window, but keeps bookDetailBean and
     * playingIndexInAudioList, so anewPlay can rebuild playback at the same chapter.
     */
    fun onRelease() {
        if (isInit) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
        }
        isInit = false
        mediaList.clear()
    }

    fun getDuration(): Long {
        return duration
    }

    /**
     * Returns the live position when a player exists, otherwise the last cached value; that cache
     * is also what savePlayInfo stores.
     */
    fun getCurrentPosition(): Long {
        if (isInit) {
            currentPosition = mediaPlayer.currentPosition
        }
        return currentPosition
    }

    fun getMediaData(): BookDetailBean? {
        return bookDetailBean
    }

    /**
     * Flips the lossless preference and reloads the current chapter so the other URL is used; no
     * position is carried over to the new player.
     */
    fun setOpenLossless() {
        isOpenLossless = !isOpenLossless
        if (isInit) {
            playMediaAtIndex(currentIndex)
        }
    }

    fun getOpenLossless(): Boolean {
        return isOpenLossless
    }

    /**
     * Advances the cycle 1x → 1.5x → 2x → 1x. From the initial speed 1, the first call gives speed
     * 2 and 1.5f. The next gives speed 3 and 2f, then resets speed to 0, so the following call
     * gives 1f. Without a player only the value changes, and the next player created applies it.
     */
    fun setSpeed() {
        speed++
        logD("speed $speed")
        if (isInit) {
            mediaPlayer.pause()
            setMediaPlayerSpeed()
            mediaPlayer.setSpeed(playingSpeed)
            mediaPlayer.start()
        } else {
            setMediaPlayerSpeed()
        }
        sendEvent(UpdateMultipleEvent())
    }

    fun getSpeed(): Float {
        return playingSpeed
    }

    /**
     * The else branch catches any value outside the cycle and falls back to 1x.
     */
    private fun setMediaPlayerSpeed() {
        when (speed) {
            1 -> playingSpeed = 1f
            2 -> playingSpeed = 1.5f
            3 -> {
                playingSpeed = 2f
                speed = 0
            }


            else -> {
                speed = 0
                playingSpeed = 1f
            }
        }
    }

    /**
     * Pauses, seeks 15 s ahead and resumes. At 50 s of a 60 s chapter the target 65 s exceeds
     * duration, so it seeks to 60 s. The delayed events let listeners redraw after the seek.
     */
    fun setFastForward15Second() {
        if (isInit) {
            mediaPlayer.pause()
            if (mediaPlayer.currentPosition + seekPosition > duration) {
                mediaPlayer.seekTo(
                    duration
                )
            } else {
                mediaPlayer.seekTo(
                    mediaPlayer.currentPosition + seekPosition
                )
            }
            mediaPlayer.start()
            IOUtils.ioScope.launch {
                delay(100)
                sendEvent(UpdatePlayerViewEvent())
                sendEvent(IsPlayingLosslessUrlEvent(isPlayingLosslessUrl))
            }
        }
    }

    /**
     * Mirror of the forward skip, clamped at 0: from 10 s it seeks to 0, and from 40 s to 25 s.
     */
    fun setRewind15Second() {
        if (isInit) {
            mediaPlayer.pause()
            if (mediaPlayer.currentPosition - seekPosition < 0)
                mediaPlayer.seekTo(0)
            else
                mediaPlayer.seekTo(
                    mediaPlayer.currentPosition - seekPosition
                )
            mediaPlayer.start()
            IOUtils.ioScope.launch {
                delay(100)
                sendEvent(UpdatePlayerViewEvent())
                sendEvent(IsPlayingLosslessUrlEvent(isPlayingLosslessUrl))

            }
        }
    }
    /**
     * 从列表第几个位置开始播放
     *
     * */
    fun getPlayingIndexInAudioList(): Int {
        return if (playingIndexInAudioList < 0) 0 else playingIndexInAudioList
    }

    fun getIsInit(): Boolean {
        return isInit
    }

    fun getCanPlayFlac(): Boolean {
        return canPlayFlac
    }

    fun getChapterTitle(): String? {
        // Reads the window at currentIndex, so it needs a loaded, non-empty window.
        return mediaList[currentIndex].title
    }

    /**
     * Creates the first player for a freshly built window. It frees any old player and runs the
     * access check. It restores the saved lossless choice only when autoplay is requested and the
     * cached book id and chapter index match this book and playingIndexInAudioList. Unlike
     * playMedia, it marks isInit before preparing and uses the caller's context for the data
     * source.
     */
    private fun initIjkMediaPlayer(isNeedAutoPlay: Boolean, context: Context) {
        if (mediaList.isNotEmpty()) {
            if (isInit) {
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.stop()
                }
                mediaPlayer.release()
            }
            val freeStates = bookDetailBean?.freeType ?: 0
            val result = checkVipStates(freeStates)
            if (result) return

            val urlFlac = mediaList[currentIndex].urlFlac
            canPlayFlac = !urlFlac.isNullOrEmpty()
            sendEvent(IsCanPlayingLosslessUrlEvent(canPlayFlac))
            if (isNeedAutoPlay) {
                if (bookDetailBean?.id == ComCacheUtils.getPlayBookId()) {
                    if (ComCacheUtils.getPlayPosition() != null && playingIndexInAudioList == ComCacheUtils.getPlayPosition()!!) {
                        isOpenLossless = ComCacheUtils.getIsOpenLossless() ?: false
                    }
                }
            }
            try {
                mediaPlayer = IjkMediaPlayer()
                isInit = true
                playingUrl = if (isOpenLossless && canPlayFlac) {
                    isPlayingLosslessUrl = true
                    mediaList[currentIndex].urlFlac.toString()
                } else {
                    isPlayingLosslessUrl = false
                    mediaList[currentIndex].url.toString()
                }
                if (playingUrl.isEmpty()) {
                    logD("The audio link is empty")
                    return
                }

                mediaPlayer.setSpeed(playingSpeed)
                mediaPlayer.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1L
                )
                // Events are delayed 300 ms on the IO scope, so listeners read duration and the
                // new state after preparation.
                mediaPlayer.setOnPreparedListener { mp ->
                    duration = mp.duration
                    IOUtils.ioScope.launch {
                        delay(300)
                        sendEvent(UpdatePlayerViewEvent())
                        sendEvent(IsPlayingLosslessUrlEvent(isPlayingLosslessUrl))
                        val id = bookDetailBean?.id ?: ""
                        val number =
                            BookPlayerTimeUtils.getNumberByTitle(mediaList.getOrNull(currentIndex)?.title ?: return@launch)
                        sendEvent(UpdateReCodeBookPlayNumEvent(id, number))
                        setPlayInfo()
                    }
                }

                // A finished chapter moves to the next one through the normal window logic.
                mediaPlayer.setOnCompletionListener { onPlayNext() }

                mediaPlayer.setOnErrorListener { mp, p1, p2 ->
                    logD("mediaPlayer setOnErrorListener p1 $p1 p2 $p2")
                    false
                }

                mediaPlayer.setDataSource(context, Uri.parse(playingUrl))
                // Preparation is asynchronous; the prepared listener above runs once the stream is
                // ready.
                mediaPlayer.prepareAsync()
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
                logD("PlayerBookUtils play Exception: ${Unit}")
                logD("PlayerBookUtils play Exception: ${ex.message}")
            }
        } else
            logD("old mediaList  is empty")
    }

    /**
     * Caches the book id, cover, title and full-list chapter index, storing empty strings for null
     * fields; every access check calls it, so each play attempt records it.
     */
    private fun savePlayingBookInfo() {
        bookDetailBean?.let {
            ComCacheUtils.setPlayBookId(it.id ?: "")
            ComCacheUtils.setBookCover(it.cover ?: "")
            ComCacheUtils.setPlayBookName(it.title ?: "")
            ComCacheUtils.setPlayPosition(playingIndexInAudioList)
        }
    }

    /**
     * Loads a chapter from the window in this order: access check, URL choice, then playMedia. An
     * index outside the window or an empty URL leaves the current player as it is.
     */
    private fun playMediaAtIndex(index: Int) {
        val freeStates = bookDetailBean?.freeType ?: 0
        val result = checkVipStates(freeStates)
        if (result) return

        if (index in 0..<mediaList.size) {
            val media = mediaList[index]
            val urlFlac = media.urlFlac
            canPlayFlac = !urlFlac.isNullOrEmpty()
            sendEvent(IsCanPlayingLosslessUrlEvent(canPlayFlac))

            // Uses urlFlac only when the lossless preference is on and this chapter has one;
            // isPlayingLosslessUrl records which URL was taken, for the events.
            val mediaPath = if (isOpenLossless && canPlayFlac) {
                isPlayingLosslessUrl = true

                media.urlFlac.toString()
            } else {
                isPlayingLosslessUrl = false
                media.url.toString()
            }
            if (mediaPath.isEmpty()) {
                logD("The audio link is empty")
                return
            }
            playMedia(mediaPath)
        }
    }

    /**
     * Swaps in a new player for the given URL at the current speed. isInit is set again only in
     * the prepared callback, and any exception during setup is logged rather than thrown.
     */
    private fun playMedia(mediaPath: String) {
        if (isInit) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
        }
        try {
            mediaPlayer = IjkMediaPlayer()
            mediaPlayer.setSpeed(playingSpeed)
            mediaPlayer.setDataSource(BaseApplication.mContext, Uri.parse(mediaPath))
            mediaPlayer.setOnPreparedListener { mp ->
                duration = mp.duration
                isInit = true
                logD(
                    "new ijkMediaPlayer.duration " + mp.duration
                )
                IOUtils.ioScope.launch {
                    delay(300)
                    sendEvent(UpdatePlayerViewEvent())
                    sendEvent(IsPlayingLosslessUrlEvent(isPlayingLosslessUrl))
                    val id = bookDetailBean?.id ?: ""
                    val number =
                        BookPlayerTimeUtils.getNumberByTitle(mediaList.getOrNull(currentIndex)?.title ?: return@launch)
                    sendEvent(UpdateReCodeBookPlayNumEvent(id, number))
                    setPlayInfo()

                }
            }
            mediaPlayer.setOnCompletionListener { onPlayNext() }
            mediaPlayer.setOnErrorListener { mp, p1, p2 ->
                logD("p1 $p1 p2 $p2")
                false
            }

            mediaPlayer.prepareAsync()
        } catch (ex: Exception) {
            ex.printStackTrace()
            logD("PlayerBookUtils play Exception: ${Unit}")
            logD("PlayerBookUtils play Exception: ${ex.message}")
        }
    }

    /**
     * Reloads the current book at playingIndexInAudioList with autoplay, for example after
     * onRelease; does nothing when no book was ever set.
     */
    fun anewPlay() {
        bookDetailBean?.let {
            setMediaData(it, playingIndexInAudioList, true, BaseApplication.mContext)
        }
    }

    /**
     * Returns true when the preview clip started instead, telling the caller to stop; book info is
     * saved first either way. When the VIP status is not true, including null, freeType 1 locks
     * every chapter. freeType 3 locks chapters from index freeNum on, with freeNum 0 or null
     * meaning no limit. With freeNum 5, chapters 0–4 play and chapter 5 gets the preview.
     */
    private fun checkVipStates(type: Int): Boolean {
        savePlayingBookInfo()
        if (UserStateUtils.getUserIsVipStatus() != true) {
            when (type) {
                1 -> {
                    playVipSource()
                    return true
                }

                3 -> {
                    val freeNum = bookDetailBean?.freeNum
                    if (freeNum != null) {
                        if (freeNum != 0 && freeNum <= playingIndexInAudioList) {
                            playVipSource()
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Replaces the player with the local vip.mp3 in filesDir, which copyMp3File must have written.
     * Once prepared, it refreshes the view and 300 ms later asks both the home and detail screens
     * to show the VIP dialog. On completion it pauses and announces a pause instead of advancing.
     */
    private fun playVipSource() {
        if (isInit) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
        }
        mediaPlayer = IjkMediaPlayer()
        isInit = true
        val localFilePath =
            BaseApplication.mContext.filesDir.path + File.separator + "vip.mp3"
        try {
            mediaPlayer.setDataSource(localFilePath)
            mediaPlayer.setOnPreparedListener { mp ->
                duration = mp.duration
                sendEvent(UpdatePlayerViewEvent())
                IOUtils.ioScope.launch {
                    delay(300)
                    sendEvent(HomeShowVIPDialog())
                    sendEvent(DetailShowVIPDialog())
                }
            }

            mediaPlayer.setOnCompletionListener {
                mediaPlayer.pause()
                sendEvent(UpdatePlayerViewEvent())
                sendEvent(PausePlayEvent())
            }
            mediaPlayer.setOnErrorListener { mp, p1, p2 ->
                logD("playVipSource DetailShowVIPDialog p1 $p1 p2 $p2")
                false
            }
            mediaPlayer.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            logD("playVipSource DetailShowVIPDialog  error ${Unit}")
            e.printStackTrace()
        }
    }

    /**
     * Copies the raw vip resource to filesDir/vip.mp3, overwriting it, in 1 KB chunks until read
     * stops returning data; IO errors are only printed.
     */
    fun copyMp3File() {
        val inputStream = BaseApplication.mContext.resources.openRawResource(R.raw.vip)
        val outFile = File(BaseApplication.mContext.filesDir, "vip.mp3")

        try {
            val outputStream: OutputStream = FileOutputStream(outFile)
            val buffer = ByteArray(1024)
            var length: Int
            while ((inputStream.read(buffer).also { length = it }) > 0) {
                outputStream.write(buffer, 0, length)
            }
            outputStream.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Persists the whole book as JSON with the cached position and lossless flag, only while a
     * player exists; call getCurrentPosition first if the stored position must be current.
     */
    fun savePlayInfo() {
        if (isInit) {
            logD("PlayerBookUtils currentPosition  $currentPosition")
            val string = Gson().toJson(bookDetailBean)
            ComCacheUtils.savePlayInfo(string)
            ComCacheUtils.setBookPlayCurrentPosition(currentPosition)
            ComCacheUtils.setIsOpenLossless(isOpenLossless)
        }
    }

    /**
     * Resets the saved play info to an empty book string, position 0 and lossless off.
     */
    fun clearPlayInfo() {
        ComCacheUtils.savePlayInfo("")
        ComCacheUtils.setBookPlayCurrentPosition(0)
        ComCacheUtils.setIsOpenLossless(false)
    }

    /**
     * Sends a sticky broadcast to one fixed package with the chapter title, the book's author,
     * title and cover, and a status code for playing or not. The title is added only when the
     * window is non-empty.
     */
    private fun setPlayInfo() {
        val intent = Intent(CommonConstant.RECEIVER_PLAYING_INFO)
        if (mediaList.size > 0) {
            intent.putExtra(CommonConstant.PLAY_MUSIC_NAME, mediaList[currentIndex].title)
        }
        intent.setPackage("com.sfcar.launcher")
        intent.putExtra(CommonConstant.PLAY_MUSIC_ARTIST, bookDetailBean?.author)
        intent.putExtra(CommonConstant.PLAY_MUSIC_ALBUM, bookDetailBean?.title)
        intent.putExtra(CommonConstant.PLAY_MUSIC_ALBUM_URL, bookDetailBean?.cover)
        intent.putExtra(CommonConstant.PLAYERSTATUS, if (mediaPlayer.isPlaying) 0x2 else 0x3)
        BaseApplication.mContext.sendStickyBroadcast(intent)
    }


}
