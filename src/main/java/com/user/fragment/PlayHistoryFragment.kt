/*
 * Shows a paged list of the user's play history and reloads it by pull-to-refresh or load-more.
 * Each request goes through UserMviModel.getPlayHistory with the current `page`, and results come
 * back on two flows that are collected only while the view is at least STARTED. The loading flow
 * switches the status views, and the data flow fills the adapter. Because responses read `page`
 * when they arrive to decide whether to replace or append, every listener sets `page` before it
 * sends its request. `maxPage` is updated from each response and decides whether load-more stays
 * enabled.
 */
package com.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.common.R
import com.common.com.LazyBaseMviFragment
import com.common.route.GoRouteUtils
import com.common.utils.logD
import com.welralia.base.viewmodel.LoadUiState
import com.user.adapter.AdapterPlayHistory
import com.user.databinding.PlayhistoryFragmentBinding
import com.user.mvimodel.UserMviModel
import com.user.state.PlayHistoryUiState
import kotlinx.coroutines.launch

class PlayHistoryFragment :
    LazyBaseMviFragment<PlayhistoryFragmentBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so the model and its flows are kept across view
     * recreation within the fragment.
     */
    private val mViewModel: UserMviModel by viewModels()
    var adapterPlayHistory = AdapterPlayHistory()
    /**
     * The page most recently requested, starting at 1; the success handler compares it with 1 and
     * with maxPage when each response arrives.
     */
    var page = 1
    var maxPage = 1

    /**
     * Requests whatever page is current, which is 1 on a fresh fragment.
     */
    override fun lazyData() {
        mViewModel.getPlayHistory(page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.playHistoryRy.adapter = adapterPlayHistory
        adapterPlayHistory.isEmptyViewEnable = true
        mBinding.refreshLayout.apply {
            setOnLoadMoreListener {
                // Incremented before the request so the response is appended; a failure decrements
                // it back.
                page++
                mViewModel.getPlayHistory(page)
            }
            setOnRefreshListener {
                // Closes the indicators after 1200 ms whether or not a response has arrived,
                // judging no-more-data by maxPage at that moment; e.g. page 1 with maxPage 3
                // leaves load-more open.
                mBinding.refreshLayout.postDelayed({
                    mBinding.refreshLayout.finishRefresh()
                    if (page >= maxPage) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }, 1200)
                // Reset after scheduling, so the delayed block sees page 1 when it runs.
                page = 1
                mViewModel.getPlayHistory(page)
            }
        }

        // adapter点击事件
        adapterPlayHistory.setOnItemClickListener { adapter, view, position ->
            GoRouteUtils.goBookPlayingDetailActivity(
                adapterPlayHistory.getItem(position)?.id ?: "",
                true,
                (adapterPlayHistory.getItem(position)?.numbers ?: 0) - 1
            )
        }
    }


    override fun registerEvent() {
        super.registerEvent()
        // 仅在界面处于 STARTED 及以上状态时收集
        lifecycleScope.launch {
            // Each loading state maps to one status view.
            mViewModel.loadUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        is LoadUiState.Loading -> {
                            // isShow decides whether the loading view is shown or hidden.
                            mStatusViewUtil.showLoadingView(it.isShow)
                        }
                        is LoadUiState.Error -> {
                            mStatusViewUtil.showErrorView(it.msg)
                        }
                        is LoadUiState.ShowMainView -> {
                            mStatusViewUtil.showMainView()
                        }
                    }
                }
        }

        lifecycleScope.launch {
            // Delivers list data for both refresh and load-more; `page` tells them apart.
            mViewModel.sUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is PlayHistoryUiState.SUCCESS -> {
                        logD("PlayHistoryUiState.SUCCESS ${it.playHistoryBean}")
                        // Page 1 either replaces the list or, when it is empty or null, empties it
                        // and shows the empty layout instead.
                        if (page == 1) {
                            mBinding.refreshLayout.finishRefresh()
                            // A null list counts as size 0.
                            if ((it.playHistoryBean.list?.size ?: 0) == 0) {
                                adapterPlayHistory.submitList(emptyList())
                                context?.let { it1 ->
                                    adapterPlayHistory.setEmptyViewLayout(
                                        it1,
                                        R.layout.list_empty_view
                                    )
                                }
                            } else {
                                adapterPlayHistory.submitList(it.playHistoryBean.list)
                            }
                        } else {
                            // A null list on a later page adds nothing but still closes the
                            // load-more indicator.
                            it.playHistoryBean.list?.let { it1 -> adapterPlayHistory.addAll(it1) }
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        // maxPage is taken from every response, so the no-more-data check below
                        // and the refresh callback use the latest value. A maxpage at or below the
                        // current page (0 for no history) ends paging.
                        maxPage = it.playHistoryBean.maxpage
                        // E.g. after page 2 arrives with maxpage 2, load-more is disabled; with
                        // maxpage 5 it stays open.
                        if (page >= maxPage) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                    }
                    is PlayHistoryUiState.FALL -> {
                        // A failure closes both indicators, since either a refresh or a load-more
                        // may have issued the request; a failed load-more's page is asked for again
                        // next time.
                        mBinding.refreshLayout.finishRefresh()
                        mBinding.refreshLayout.finishLoadMore()
                        // Never drops below 1, so a failed refresh keeps page 1; e.g. a failed
                        // request for page 3 sets page back to 2.
                        if (page > 1) page--
                        context?.let { it1 ->
                            adapterPlayHistory.setEmptyViewLayout(
                                it1,
                                R.layout.list_empty_view
                            )
                        }
                    }
                }
            }
        }
    }


    override fun getViewBiding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): PlayhistoryFragmentBinding {
        // Inflated without attaching to a parent; the base class receives the root view through
        // the binding.
        return PlayhistoryFragmentBinding.inflate(layoutInflater)
    }
}
