/*
 * Drives a home tab that shows two "must listen" lists, a real-time hot comment list and a
 * play-history card. `initView` asks `ComMviModel` for the book subject and topic lists, and
 * pull-to-refresh asks again. `registerEvent` collects the model's two state flows while the
 * fragment is at least STARTED and hands the results to the three adapters. `onResume` rebuilds
 * the history card from `ComCacheUtils` each time the fragment returns to view. Card and item taps
 * either send events or route to the playing detail screen.
 */
package com.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.common.com.LazyBaseMviFragment
import com.common.events.DayRecommendedFragmentEvent
import com.common.events.HotComFragmentEvent
import com.common.extend.clickDelay
import com.common.extend.invisible
import com.common.extend.visible
import com.common.mvimodel.ComMviModel
import com.common.route.GoRouteUtils
import com.common.state.BookSubjectUiState
import com.common.state.BookTopListUiState
import com.common.utils.ComCacheUtils
import com.common.utils.UserStateUtils
import com.common.utils.logD
import com.home.R
import com.home.adapter.AdapterMustListener
import com.home.databinding.RecommendFragmentBinding
import com.welralia.base.viewmodel.LoadUiState
import com.welralia.ktx.sendEvent
import com.welralia.utils.loadRoundImage
import kotlinx.coroutines.launch

class RecommendedFragment : LazyBaseMviFragment<RecommendFragmentBinding>() {
    /**
     * Gets the first two items of the book subject list. `mustListenerAdapter2` gets the rest.
     */
    var mustListenerAdapter = AdapterMustListener()

    var mustListenerAdapter2 = AdapterMustListener()

    var topHotCom = com.home.adapter.AdapterHotCom()

    private val mComMviModel by viewModels<ComMviModel>()

    private var page = 1
    private var maxPage = 1
    /**
     * Left empty. All loading is started in `initView` instead.
     */
    override fun lazyData() {
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mComMviModel.getBookSubject()
        mComMviModel.getBookTopicList()
        // The first list is laid out inside a scrolling parent, so it does not scroll on its own.
        mBinding.mustListenRc.isNestedScrollingEnabled = false
        mBinding.mustListenRc.adapter = mustListenerAdapter
        mBinding.topRe.adapter = topHotCom
        mBinding.mustListenRc2.adapter = mustListenerAdapter2
        //播放历史
        mBinding.historyBg2.clickDelay(true) {
            // Does nothing when no book id is cached. The cached position falls back to 0 when
            // missing.
            if (!ComCacheUtils.getPlayBookId().isNullOrEmpty()) {
                ComCacheUtils.getPlayBookId()?.let {
                    GoRouteUtils.goBookPlayingDetailActivity(
                        it,
                        true,
                        (ComCacheUtils.getPlayPosition() ?: 0)
                    )
                }
            }
        }
        mBinding.recommendedBg2.clickDelay {
            // The recommended and newest cards send the same event type and differ only in its
            // argument.
            sendEvent(DayRecommendedFragmentEvent(1))
        }

        mBinding.newestBg2.clickDelay {
            sendEvent(DayRecommendedFragmentEvent(2))

        }

        // Only taps on the cover view react, and they pass the adapter position of the tapped
        // item.
        topHotCom.addOnItemChildClickListener(R.id.imRealTimeBgCover) { adapter, view, position ->
            sendEvent(HotComFragmentEvent(position))
        }

        // The spinner is closed after a fixed 1200 ms whether or not the two requests have
        // returned.
        mBinding.refreshLayout.setOnRefreshListener {
            mBinding.refreshLayout
                .postDelayed({
                    mBinding.refreshLayout.finishRefresh()//传入false表示刷新失败
                }, 1200)
            mComMviModel.getBookSubject()
            mComMviModel.getBookTopicList()
        }
    }

    //加载历史记录
    override fun onResume() {
        super.onResume()
        setHistoryListenDate()
    }

    private fun setHistoryListenDate() {
        // The card is filled whenever a non-empty token exists, even if nothing has been played
        // yet.
        if (UserStateUtils.getToken()?.isNotEmpty() == true) {
            // The cached position is 0-based, so position 0 is shown as episode 1.
            mBinding.tvListenHistory.text =
                "观看至第${(ComCacheUtils.getPlayPosition() ?: 0) + 1}集"
            mBinding.tvBookName.text = ComCacheUtils.getPlayBookName()
            mBinding.imHistory.visible()
            mBinding.imHistoryPlay.visible()
            mBinding.tvListenHistory.visible()
            //封面
            ComCacheUtils.getBookCover()?.let {
                mBinding.lyCover.loadRoundImage(it, 12f)
            }
        } else {
            // Without a token, a placeholder text and cover replace the history details.
            mBinding.tvBookName.text = getString(com.common.R.string.str_there_is_no_play_record)
            mBinding.imHistory.invisible()
            mBinding.imHistoryPlay.invisible()
            mBinding.tvListenHistory.invisible()
            mBinding.lyCover.setBackgroundResource(com.common.R.drawable.ic_home_no_history_cover)
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun registerEvent() {
        super.registerEvent()
        //界面状态
        lifecycleScope.launch {
            // Collection pauses when the fragment drops below STARTED and resumes when it returns.
            mComMviModel.loadUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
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
            // One flow carries both subject and topic states, so the branch is picked by type. Any
            // other state is ignored.
            mComMviModel.sUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    //必听单曲
                    is BookSubjectUiState.SUCCESS -> {
                        it.bookSubjectListBean.list?.let {
                            // A list of 5 sends items 0–1 to the first adapter and items 2–4 to
                            // the second.
                            if (it.size > 2) {
                                mustListenerAdapter.submitList(it.subList(0, 2))

                                mustListenerAdapter2.submitList(it.subList(2, it.size))
                            } else if (it.size > 1) {
                                mustListenerAdapter.submitList(it.subList(0, 2))
                            } else {
                                mustListenerAdapter.submitList(it)
                            }
                        }


                    }

                    is BookSubjectUiState.ERROR -> {
                        logD("BookSubjectUiState error ${it.errorMsg}")
                    }

                    //实时热评列表
                    is BookTopListUiState.SUCCESS -> {
                        logD("BookTopListUiState.SUCCESS ${it.bookTopListBean}")
                        topHotCom.submitList(it.bookTopListBean.data)
                    }

                    is BookTopListUiState.ERROR -> {
                        logD("BookTopListUiState error ${it.errorMsg}")
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Inflated without the container, so the root is not attached to a parent here.
     */
    override fun getViewBiding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): RecommendFragmentBinding =
        RecommendFragmentBinding.inflate(layoutInflater)
}
