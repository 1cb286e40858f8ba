/*
 * Shows one book's details and lets the user play it, read its intro or add it to the bookshelf.
 * initView reads the book id from the arguments and wires the click handlers. lazyData asks
 * HomeMviModel for the detail using that id. registerEvent collects three state flows while the
 * fragment is at least STARTED: the load status, the book detail, and the favorite result from
 * ComMviModel. The bookshelf button is also kept in sync through EventBus, which is registered in
 * initView and unregistered in onDestroyView.
 */
package com.home.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.constant.CommonConstant
import com.common.route.RouteHomeUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.common.R
import com.common.bean.BookDetailBean
import com.common.com.LazyBaseMviFragment
import com.common.dialog.CenterCommonPopup
import com.common.events.UpdateCollectViewEvent
import com.common.events.UpdateDetailCollectViewEvent
import com.common.extend.clickDelay
import com.common.extend.gone
import com.common.mvimodel.ComMviModel
import com.common.route.GoRouteUtils
import com.common.state.FavoriteBookState
import com.common.utils.DateUtils
import com.common.utils.logD
import com.home.databinding.BookDetailsFragmentBinding
import com.home.mvimodel.HomeMviModel
import com.home.state.BookDetailUiState
import com.welralia.base.viewmodel.LoadUiState
import com.welralia.ktx.sendEvent
import com.welralia.manager.ActivityStackManager
import com.welralia.utils.EventBusUtils
import com.welralia.utils.loadRoundImage
import com.lxj.xpopup.XPopup
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

@Route(path = RouteHomeUtils.Books_Details_Fragment)
class BookDetailFragment : LazyBaseMviFragment<BookDetailsFragmentBinding>() {

    /**
     * Stays null until initView reads KEY_BOOK_ID from the arguments; callers below pass an empty
     * string when it is null.
     */
    private var bookId: String? = null
    /**
     * Holds the last detail from a SUCCESS state and is null until one arrives, so the play
     * buttons do nothing before then and the intro dialog shows empty text.
     */
    var bookDetail: BookDetailBean? = null
    private val mViewModel: HomeMviModel by viewModels()
    private val mComMviModel: ComMviModel by viewModels()

    override fun lazyData() {
        logD("BookDetailFragment lazyData")
        // Uses the id that initView read from the arguments; a missing id is sent as an empty
        // string.
        mViewModel.getBookDetail(bookId ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Hides topView again on every resume, not only on the first one.
        mBinding.topView.gone()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Paired with unRegister in onDestroyView, so the subscriber method below only gets events
        // while the view exists.
        EventBusUtils.register(this)
        mBinding.imBack.isClickable = true
        bookId = arguments?.getString(CommonConstant.KEY_BOOK_ID)
        // imBack and back both close the detail by removing this fragment.
        mBinding.imBack.clickDelay {
            FragmentUtils.remove(this)
        }
        mBinding.back.clickDelay {
            FragmentUtils.remove(this)
        }

        mBinding.startPlay.clickDelay(true) {
            bookDetail?.let {
                // Routes with the loaded detail's id rather than bookId, so nothing happens until
                // the detail has loaded.
                GoRouteUtils.goBookPlayingDetailActivity(it.id ?: "")
            }
        }

        mBinding.imPlay.clickDelay(true) {
            bookDetail?.let {
                GoRouteUtils.goBookPlayingDetailActivity(it.id ?: "")
            }
        }

        mBinding.tvIntro.clickDelay {
            showIntroDialog()
        }
        mBinding.addBookShelf.clickDelay(true) {
            // Sends bookId, not bookDetail, so this works before the detail loads; the outcome
            // comes back through the FavoriteBookState collector in registerEvent.
            mComMviModel.addFavoriteBook(bookId ?: "")
        }

        mBinding.bgView.clickDelay {

        }
    }

    override fun registerEvent() {
        super.registerEvent()
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the lifecycle drops below STARTED and starts
            // again on return, so these views are only updated while the fragment is visible.
            mViewModel.loadUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is LoadUiState.Error -> {
                        mStatusViewUtil.showErrorView(it.msg)
                    }

                    is LoadUiState.ShowMainView -> {
                        mStatusViewUtil.showMainView()
                    }

                    is LoadUiState.Loading -> {
                        mStatusViewUtil.showLoadingView(it.isShow)
                    }
                }
            }
        }

        lifecycleScope.launch {
            mViewModel.sUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is BookDetailUiState.SUCCESS -> {
                        logD("BookDetail ${it.bookDetail}")
                        // Stores the detail first, because the play and intro handlers read this
                        // field later.
                        bookDetail = it.bookDetail
                        bookDetail?.apply {
                            cover?.let {
                                // The same cover URL is used twice: once with rounded 12f corners
                                // for the cover, and once blurred (radius 25, sampling 14) as the
                                // bgView backdrop.
                                mBinding.imBookCover.loadRoundImage(it, 12f)
                                Glide.with(this@BookDetailFragment)
                                    .load(it)
                                    .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 14))).into(mBinding.bgView)
                            }

                            mBinding.tvBookName.text = title
                            mBinding.title.text = title
                            mBinding.bookAuthor.text = String.format(getString(R.string.str_anchor_name), author)
                            // The total shown is the number of entries in audioList, or 0 when the
                            // list is null.
                            mBinding.bookTime.text = String.format(getString(R.string.str_total_number), audioList?.size ?: 0)
                            lastUpdateDate?.let {
                                // Turns a "yyyy-MM-dd HH:mm:ss" value into year and month only,
                                // after a "| " separator; when lastUpdateDate is null, the
                                // previous text stays.
                                mBinding.tvUpdateTime.text = "| ${DateUtils.getDateStringToNewDateString(it, "yyyy-MM-dd HH:mm:ss", "yyyy-MM")}"
                            }
                            mBinding.tvIntro.text = intro

                            // Uses the same true/false mapping as upDateCollectView, here driven
                            // by the detail's isFavorite.
                            mBinding.addCollect.background =
                                if (isFavorite) resources.getDrawable(R.drawable.ic_remove_collect, null) else resources.getDrawable(R.drawable.ic_add_bookshelf, null)
                            mBinding.tvCollect.text = if (isFavorite) getString(R.string.str_remove_bookshelf) else getString(R.string.str_add_bookshelf)

                            // currentFree wins over freeType. Otherwise freeType 1 or 3 shows the
                            // VIP label, 2 shows the free label, and any other value leaves tvType
                            // as it was.
                            if (currentFree) {
                                mBinding.tvType.text = resources.getString(R.string.str_time_free)
                                mBinding.tvType.background = resources.getDrawable(R.drawable.ic_free_time, null)
                            } else {
                                when (freeType) {
                                    1, 3 -> {
                                        mBinding.tvType.text = resources.getString(R.string.str_vip)
                                        mBinding.tvType.background = resources.getDrawable(R.drawable.ic_vip_bg, null)
                                    }

                                    2 -> {
                                        mBinding.tvType.text = resources.getString(R.string.str_free)
                                        mBinding.tvType.background = resources.getDrawable(R.drawable.ic_free, null)
                                    }
                                }

                            }

                            // Serial state 1, 2 and 3 map to serializing, paused and completed;
                            // other values leave tvBookType unchanged.
                            when (state) {
                                1 -> {
                                    mBinding.tvBookType.text = getString(R.string.str_serialize)
                                }

                                2 -> {
                                    mBinding.tvBookType.text = getString(R.string.str_pause)
                                }

                                3 -> {
                                    mBinding.tvBookType.text = getString(R.string.str_completed)
                                }
                            }
                        }
                    }

                    is BookDetailUiState.FALL -> {
                    }
                }
            }
        }

        lifecycleScope.launch {
            mComMviModel.sUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is FavoriteBookState.SUCCESS -> {
                        logD("FavoriteBookState.SUCCESS ${it.favoriteBookBean.status}")
                        // Broadcasts the new status for other screens, then updates this
                        // fragment's own button. An ERROR is only logged, so the button keeps its
                        // old look.
                        sendEvent(UpdateCollectViewEvent(it.favoriteBookBean.status))
                        upDateCollectView(it.favoriteBookBean.status)
                    }

                    is FavoriteBookState.ERROR -> {
                        logD("FavoriteBookState.ERROR ${it.errorMsg}")
                    }
                }
            }
        }


    }

    /**
     * true shows the remove-from-bookshelf icon and text, and false shows the add ones. It is
     * called from the favorite result and from the EventBus event.
     */
    fun upDateCollectView(status: Boolean) {
        mBinding.addCollect.background =
            if (status) resources.getDrawable(R.drawable.ic_remove_collect, null) else resources.getDrawable(R.drawable.ic_add_bookshelf, null)
        mBinding.tvCollect.text = if (status) getString(R.string.str_remove_bookshelf) else getString(R.string.str_add_bookshelf)
    }

    private fun showIntroDialog() {
        // Both the title and the intro fall back to empty strings when the detail has not loaded
        // yet.
        val title = String.format(getString(R.string.str_book_intro_title), bookDetail?.title ?: "")
        // The dialog is built on the activity on top of ActivityStackManager's stack rather than
        // on this fragment's own context.
        val topActivity = ActivityStackManager.currentActivity
        XPopup.Builder(topActivity)
            .dismissOnTouchOutside(true)
            .asCustom(CenterCommonPopup(topActivity as Context, title, bookDetail?.intro ?: ""))
            .show()
    }

    override fun getViewBiding(layoutInflater: LayoutInflater, container: ViewGroup?): BookDetailsFragmentBinding {
        // Inflates without the container, so no parent layout params are applied to the root view.
        return BookDetailsFragmentBinding.inflate(layoutInflater)
    }


    /**
     * Lets another screen push a new collected state into this fragment; it is only delivered
     * between register in initView and unRegister in onDestroyView.
     */
    @Subscribe
    fun upDateUpdateCollect(event: UpdateDetailCollectViewEvent) {
        logD("UpdateDetailCollectViewEvent ${event.isCollect}")
        upDateCollectView(event.isCollect)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters after super.onDestroyView, ending delivery of UpdateDetailCollectViewEvent
        // to this fragment.
        EventBusUtils.unRegister(this)
    }
}
