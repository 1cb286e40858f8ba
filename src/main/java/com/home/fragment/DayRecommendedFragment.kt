/*
 * Shows a paged list of books in one of two modes picked from the fragment arguments, daily
 * recommendations or newest releases, and lets the user page through it, refresh it, favorite a
 * book or open a book's detail. initView reads the mode, sets the title, asks for page 1 and wires
 * the refresh layout, back buttons and adapter clicks. registerEvent collects the view model's
 * load state and list state while the fragment is at least STARTED. The page and maxPage fields
 * are shared by listeners and collectors: listeners set page before calling getData, and
 * collectors use page to choose between replacing and appending rows and compare it with maxPage
 * to stop load-more.
 */
package com.home.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.constant.CommonConstant
import com.common.route.RouteHomeUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.common.com.LazyBaseMviFragment
import com.common.events.ShowBookDetailFragmentEvent
import com.common.extend.clickDelay
import com.common.mvimodel.ComMviModel
import com.common.state.FavoriteBookState
import com.common.utils.logD
import com.home.R
import com.home.adapter.AdapterRecommended
import com.home.databinding.ActivityRecommendedBinding
import com.home.mvimodel.HomeMviModel
import com.home.state.BookNewestUiState
import com.home.state.DailyRecommendUiState
import com.welralia.base.viewmodel.LoadUiState
import com.welralia.ktx.sendEvent
import kotlinx.coroutines.launch

/**
 * Registers this fragment with ARouter under the home route constant so it can be opened by path.
 */
@Route(path = RouteHomeUtils.Day_Recommend_Fragment)
class DayRecommendedFragment : LazyBaseMviFragment<ActivityRecommendedBinding>() {
    /**
     * Both models come from viewModels(), so they are scoped to this fragment; this one runs the
     * list requests and the other handles favorites.
     */
    private val mViewModel: HomeMviModel by viewModels()
    private val mComMviModel: ComMviModel by viewModels()

    /**
     * Created with the fragment so the click listeners in initView can attach before any data
     * arrives.
     */
    val mAdapter: AdapterRecommended = AdapterRecommended()

    /**
     * One-based page of the last request; load-more raises it, refresh resets it to 1 and an error
     * lowers it again when above 1.
     */
    var page: Int = 1
    /**
     * Page count from the latest successful response; before the first one it is 1, so page 1
     * already counts as the last page.
     */
    var maxPage: Int = 1
    private var type: Int = 1   //  1 每日推荐  2 最新发布
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Without arguments or without the key, the mode stays 1 (daily).
        arguments?.let {
            type = it.getInt(CommonConstant.KEY_TYPE, 1)
        }
        context?.let {
            // Any mode other than 1 gets the latest-content title, matching getData, which also
            // treats every non-1 value as newest.
            mBinding.tvTitle.text =
                if (type == 1) it.resources.getString(com.common.R.string.str_daily_recommendation) else it.resources.getString(
                    com.common.R.string.str_latest_content
                )
        }

        // The request only starts loading; its rows arrive later through the list flow collected
        // in registerEvent.
        getData()
        mBinding.recyclerRy.adapter = mAdapter
        // Allows the adapter to show an empty view; the layout for it is set only when a first
        // page comes back empty.
        mAdapter.isEmptyViewEnable = true
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; if the load fails it is rolled back, so the
            // next load-more asks for that page again.
            page++
            getData()
        }
        mBinding.refreshLayout.setOnRefreshListener {
            // After 1200 ms the refresh indicator is closed and the footer is set from page and
            // maxPage as they are then, whether or not the response has come; with page 1 and
            // maxPage 3 load-more stays open, with maxPage 1 it shows no more data.
            mBinding.refreshLayout.postDelayed({
                mBinding.refreshLayout.finishRefresh()
                if (page >= maxPage) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
            }, 1200)

            // Resetting first makes the request ask for page 1 and makes the collector replace the
            // rows instead of appending.
            page = 1
            getData()
        }

        mBinding.imBack.clickDelay {
            // Both back controls remove this fragment through its fragment manager.
            FragmentUtils.remove(this@DayRecommendedFragment)
        }
        mBinding.back.clickDelay {
            FragmentUtils.remove(this@DayRecommendedFragment)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            sendEvent(ShowBookDetailFragmentEvent(adapter.getItem(position)?.id ?: ""))
            FragmentUtils.remove(this@DayRecommendedFragment)
        }
        // Only the collect icon in a row triggers this; the new status comes back through the
        // common model's flow collected below.
        mAdapter.addOnItemChildClickListener(R.id.imCollect){adapter, view, position ->
            mComMviModel.addFavoriteBook(adapter.getItem(position)?.id ?: "")
        }

        // flowWithLifecycle stops collecting below STARTED and starts again on return, so results
        // are handled only while visible.
        lifecycleScope.launch {
            mComMviModel.sUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { uiState ->
                    when (uiState) {
                        is FavoriteBookState.SUCCESS -> {
                            // The row of the book it was asked for, also when another was tapped since.
                            val row = mAdapter.items.indexOfFirst { b -> b.id == uiState.bookId }
                            // Copies the returned status into that row's item, then redraws only
                            // that row.
                            mAdapter.getItem(row)?.isFavorite =  uiState.favoriteBookBean.status

                            mAdapter.notifyItemChanged(row)
                        }

                        else -> {}
                    }

                }
        }

        // consume background clicks
        mBinding.lyBg.clickDelay {  }

    }
    /**
     * Left empty; loading starts in initView instead.
     */
    override fun lazyData() {

    }

    override fun registerEvent() {
        super.registerEvent()
        // Maps load states onto the status view: error text, main content, or the loading view
        // shown or hidden by isShow.
        lifecycleScope.launch {
            mViewModel.loadUiStateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { uiState ->
                    when (uiState) {
                        is LoadUiState.Error -> {
                            mStatusViewUtil.showErrorView(uiState.msg)
                        }

                        is LoadUiState.ShowMainView -> {
                            mStatusViewUtil.showMainView()
                        }

                        is LoadUiState.Loading ->{
                            mStatusViewUtil.showLoadingView(uiState.isShow)
                        }

                    }
                }
        }
        lifecycleScope.launch {
            // The same flow carries daily and newest results; both are handled alike and other
            // states are ignored.
            mViewModel.sUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { uiState ->
                    when (uiState) {
                        is DailyRecommendUiState.SUCCESS -> {
                            // Page 1 means a first load or a refresh, so rows are replaced; any
                            // later page is appended.
                            if (page == 1) {
                                mBinding.refreshLayout.finishRefresh()
                                // An empty or null first page empties the rows and installs the
                                // empty view.
                                if ((uiState.dailyRecommendationBean.list?.size
                                        ?: 0) == 0
                                ) {
                                    mAdapter.submitList(emptyList())
                                    context?.let {
                                        mAdapter.setEmptyViewLayout(
                                            it,
                                            com.common.R.layout.list_empty_view
                                        )
                                    }
                                } else {
                                    mAdapter.submitList(uiState.dailyRecommendationBean.list)
                                }
                            } else {
                                // A null list on a later page appends nothing, but the load-more
                                // indicator is still closed.
                                uiState.dailyRecommendationBean.list?.let { mAdapter.addAll(it) }
                                mBinding.refreshLayout.finishLoadMore()
                            }
                            // Every successful response overwrites maxPage, so the newest value
                            // decides whether load-more stays open.
                            maxPage = uiState.dailyRecommendationBean.maxpage
                            // Load-more is disabled once the current page reaches maxpage; with
                            // page 3 and maxpage 3, or maxpage 0, no further request is allowed.
                            if (page >= maxPage) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.refreshLayout.finishLoadMore()
                            }
                        }

                        is DailyRecommendUiState.ERROR -> {
                            // Both indicators are closed on error because the failing request may
                            // be either a refresh or a load-more; a failed load-more's page is asked
                            // for again next time.
                            mBinding.refreshLayout.finishRefresh()
                            mBinding.refreshLayout.finishLoadMore()
                            // A load-more that raised page from 2 to 3 and failed puts it back to
                            // 2; page never drops below 1.
                            if (page > 1) page--
                            logD("RecommendedUiState.FALL ${uiState.erMsg}")
                        }
                        is BookNewestUiState.SUCCESS -> {
                            if (page == 1) {
                                mBinding.refreshLayout.finishRefresh()
                                if ((uiState.dailyRecommendationBean.list?.size
                                        ?: 0) == 0
                                ) {
                                    mAdapter.submitList(emptyList())
                                    context?.let {
                                        mAdapter.setEmptyViewLayout(
                                            it,
                                            com.common.R.layout.list_empty_view
                                        )
                                    }
                                } else {
                                    mAdapter.submitList(uiState.dailyRecommendationBean.list)
                                }
                            } else {
                                uiState.dailyRecommendationBean.list?.let { mAdapter.addAll(it) }
                                mBinding.refreshLayout.finishLoadMore()
                            }
                            maxPage = uiState.dailyRecommendationBean.maxpage
                            if (page >= maxPage) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.refreshLayout.finishLoadMore()
                            }
                        }

                        is BookNewestUiState.ERROR -> {
                            mBinding.refreshLayout.finishRefresh()
                            mBinding.refreshLayout.finishLoadMore()
                            // Same rollback as the daily error branch.
                            if (page > 1) page--
                            logD("RecommendedUiState.FALL ${uiState.erMsg}")
                        }

                        else -> {}
                    }
                }
        }
    }

    override fun getViewBiding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityRecommendedBinding {
        // Inflated without the container, so the view is not attached to a parent here.
        return ActivityRecommendedBinding.inflate(layoutInflater)
    }

    /**
     * Picks the request by mode and sends the current page, so callers must set page before
     * calling.
     */
    private fun getData() {
        if (type == 1) {
            mViewModel.getDailyRecommend(page)
        } else {
            mViewModel.getBookNewest(page)
        }

    }
}
