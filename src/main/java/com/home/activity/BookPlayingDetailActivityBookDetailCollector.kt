/*
 * Renders a fetched book detail onto BookPlayingDetailActivity and keeps the shared player in step
 * with it. Each emission is matched by type. A SUCCESS state stores the book on the activity. It
 * then either resumes the player, when the player already holds the same book, or loads the book
 * into it. After that it fills the blurred background, title bar, chapter list, favourite icons,
 * texts and covers from the same data. A FALL state is only logged. The chapter list is marked and
 * unlocked in place before it goes to the adapter, so the adapter receives the changed items.
 */
package com.home.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.common.R
import com.common.events.IsPlayingLosslessUrlEvent
import com.common.utils.DateUtils
import com.common.utils.PlayerBookUtils
import com.common.utils.UserStateUtils
import com.common.utils.logD
import com.home.state.BookDetailUiState
import com.welralia.BaseApplication
import com.welralia.utils.ScreenUtils
import com.welralia.utils.loadCircleImage
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class BookPlayingDetailActivityBookDetailCollector(
    private val scope: CoroutineScope,
    private val activity: BookPlayingDetailActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        // Any value other than SUCCESS or FALL matches no branch and is dropped.
        when (val state = value) {

            is BookDetailUiState.SUCCESS -> {

                activity.bookDetailBean = state.bookDetail
                // The book is stored on the activity first. A null bookDetail leaves the stored
                // value null and skips every view update below.
                activity.bookDetailBean?.let { data ->
                    val mBinding = activity.mBinding
                    // Elvis binds tighter than ==, so the player's current media id, or the elvis
                    // fallback when no media is loaded, is compared with this book's id. A match
                    // means the player already holds this book.
                    if (PlayerBookUtils.getMediaData()?.id ?: "" == data.id) {
                        if (!PlayerBookUtils.onIsPlaying()) {
                            // The toggle runs only when the player reports it is not playing, so a
                            // book that is already playing keeps running.
                            PlayerBookUtils.onPauseOrStart()
                        }
                        // Passes the player's current lossless setting to the activity's own event
                        // handler so the screen reflects it.
                        activity.isPlayingLosslessUrlEvent(IsPlayingLosslessUrlEvent(PlayerBookUtils.getOpenLossless()))
                    } else {
                        // A different book is loaded into the player, starting from mPlayPosition
                        // when auto play is requested and from position 0 otherwise.
                        if (activity.isNeedAutoPlay) {
                            PlayerBookUtils.setMediaData(
                                data,
                                activity.mPlayPosition,
                                true,
                                activity
                            )
                        } else {
                            PlayerBookUtils.setMediaData(data, 0, true, activity)
                        }
                    }
                    // The cover is loaded as the page background, blurred with radius 25 and
                    // sampling 14. A null cover loads an empty path.
                    Glide.with(activity)
                        .load(data.cover ?: "")
                        .apply(
                            RequestOptions.bitmapTransform(
                                BlurTransformation(25, 14)
                            )
                        )
                        .into(mBinding.imBg1)

                    // For example, 601 chapters raise the title bar to 126 dp converted to pixels,
                    // while 600 or fewer leave the height as laid out. Nothing here shrinks it
                    // back on a later emission.
                    if ((data.audioList?.size ?: 0) > 600) {
                        val layoutParams = mBinding.titleRe.layoutParams
                        layoutParams.height = ScreenUtils.dip2px(
                            BaseApplication.mContext,
                            126f
                        )
                        mBinding.titleRe.layoutParams = layoutParams
                    }
                    data.audioList?.let {
                        activity.setBookTitleList(it)
                        // The entry at the player's current index is flagged selected. This
                        // changes the same list objects that setBookTitleList received and that
                        // the chapter adapter gets below.
                        it[PlayerBookUtils.getPlayingIndexInAudioList()].is_selected = true
                    }
                    // freeType 3 without VIP: the free chapters are unlocked
                    data.audioList?.let {
                        // A null VIP status counts as not VIP, since only true skips the unlock.
                        // Both branches submit the same list, the first one after unlocking.
                        if (data.freeType == 3 && UserStateUtils.getUserIsVipStatus() != true) {
                            // subList is a view, so unlocking its items changes the first freeNum
                            // chapters of the list itself. freeNum above the list size unlocks every
                            // chapter; 0 unlocks nothing.
                            it.subList(0, minOf(data.freeNum, it.size)).apply {
                                for (item in this) {
                                    item.isLock = false
                                }
                            }
                            activity.adapterBookChapter.submitList(it)
                        } else {
                            activity.adapterBookChapter.submitList(it)
                        }
                    }
                    // Favourite
                    mBinding.collect.background = if (data.isFavorite) {
                        activity.resources.getDrawable(
                            R.drawable.ic_favorite_big,
                            null
                        )
                    } else {
                        activity.resources.getDrawable(
                            R.drawable.ic_collect_big,
                            null
                        )
                    }
                    // Mirrors the drawable chosen above, so both favourite buttons show the same
                    // favourite state.
                    mBinding.collect2.background = if (data.isFavorite) {
                        activity.resources.getDrawable(
                            R.drawable.ic_favorite_big,
                            null
                        )
                    } else {
                        activity.resources.getDrawable(
                            R.drawable.ic_collect_big,
                            null
                        )
                    }

                    mBinding.tvTitle.text = data.title
                    mBinding.tvBookName.text = data.title
                    mBinding.tvBookName2.text = data.title
                    // The update time is reformatted from the yyyy-MM-dd HH:mm:ss pattern to year
                    // and month only, with the elvis fallback passed when the date is null.
                    mBinding.tvAuthorAndUpDateTime.text = String.format(
                        activity.getString(R.string.str_author_and_update_time),
                        data.author,
                        DateUtils.getDateStringToNewDateString(
                            data.lastUpdateDate ?: "",
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM"
                        )
                    )
                    // The second header repeats the same author and date text.
                    mBinding.tvAuthorAndUpDateTime2.text = String.format(
                        activity.getString(R.string.str_author_and_update_time),
                        data.author,
                        DateUtils.getDateStringToNewDateString(
                            data.lastUpdateDate ?: "",
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM"
                        )
                    )
                    mBinding.imBookCover.loadCircleImage(data.cover ?: "")
                    mBinding.imBookCover2.loadCircleImage(data.cover ?: "")
                    // The chapter count is the audio list size, or 0 when the list is null.
                    mBinding.tvBookChapterNum.text = String.format(
                        activity.getString(R.string.str_book_chapter_number),
                        data.audioList?.size ?: 0
                    )
                    // States 1, 2 and 3 pick the serialized, paused and completed labels. Any
                    // other value leaves tvBookType unchanged.
                    when (data.state) {
                        1 -> mBinding.tvBookType.text =
                            activity.getString(R.string.str_serialize)
                        2 -> mBinding.tvBookType.text =
                            activity.getString(R.string.str_pause)
                        3 -> mBinding.tvBookType.text =
                            activity.getString(R.string.str_completed)
                    }
                }
            }

            is BookDetailUiState.FALL -> { logD("BookDetailUiState.FALL ${state.erMsg}") }
        }
    }
}
