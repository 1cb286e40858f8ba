/*
 * Shows the user's browse history as a paged list with pull-to-refresh and load-more. lazyData
 * asks the shared view model for the first page, and the refresh and load-more listeners change
 * page before they ask again. The two collectors started in registerEvent watch the loading state
 * and the history results while the fragment is STARTED. Each success goes through setListData
 * into two adapters, replacing on page 1 and appending after it. The maxpage from the response
 * decides whether load-more stays open.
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
import com.common.bean.RecommendationBean
import com.common.com.LazyBaseMviFragment
import com.common.events.ShowBookDetailFragmentEvent
import com.common.mvimodel.ComMviModel
import com.common.state.BrowseHistoryUiState
import com.common.utils.DateUtils
import com.common.utils.logD
import com.welralia.base.viewmodel.LoadUiState
import com.welralia.ktx.sendEvent
import com.user.adapter.AdapterBrowseHistory
import com.user.databinding.BrowseFragmentBinding
import kotlinx.coroutines.launch

class BrowseHistoryFragment : LazyBaseMviFragment<BrowseFragmentBinding>() {
    var adapterBrowseHistory = AdapterBrowseHistory()
    private var adapterEarlier = AdapterBrowseHistory()
    private val mComMviModel: ComMviModel by viewModels()
    /**
     * Page of the latest request, shared by the listeners and the collectors; it must be set
     * before getBrowseHistory is called so the result handler knows whether to replace or append.
     */
    var page = 1
    /**
     * Taken from the latest successful response and 1 until then.
     */
    var maxPage = 1
    override fun lazyData() {
        mComMviModel.getBrowseHistory(page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.browseHistoryRy.adapter = adapterBrowseHistory
        adapterBrowseHistory.isEmptyViewEnable = true
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request so the result is appended; the ERROR branch lowers it
            // again if the request fails.
            page++
            mComMviModel.getBrowseHistory(page)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            // The delayed block reads page when it runs 1200 ms later, after it has been reset to
            // 1 below; with maxPage 3, page 1 is not 3, so load-more is reopened.
            mBinding.refreshLayout.postDelayed({
                mBinding.refreshLayout.finishRefresh()
                if (page == maxPage)
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                else mBinding.refreshLayout.finishLoadMore()
            }, 1200)
            page = 1
            mComMviModel.getBrowseHistory(page)
        }
        adapterBrowseHistory.setOnItemClickListener { adapter, view, position ->
            val dataInfo = adapterBrowseHistory.getItem(position)
            // A missing item or id sends an empty id.
            sendEvent(ShowBookDetailFragmentEvent(dataInfo?.id?:""))
        }
    }

    override fun registerEvent() {
        super.registerEvent()
        lifecycleScope.launch {
            // Collecting only while STARTED pauses state updates while the fragment is in the
            // background and resumes them on return.
            mComMviModel.loadUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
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
            mComMviModel.sUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        is BrowseHistoryUiState.SUCCESS -> {
                            // Page 1 is a first load or a refresh, so the refresh indicator is
                            // closed; any later page closes the load-more indicator instead.
                            if (page == 1) {
                                mBinding.refreshLayout.finishRefresh()
                                if ((it.browseHistoryBean.list?.size
                                        ?: 0) == 0
                                ) { //浏览记录为空时显示空布局
                                    context?.let { c ->
                                        adapterBrowseHistory.setEmptyViewLayout(
                                            c,
                                            R.layout.list_empty_view
                                        )
                                    }
                                }
                            } else mBinding.refreshLayout.finishLoadMore()
                            setListData(it.browseHistoryBean.list)
                            maxPage = it.browseHistoryBean.maxpage
                            // Example: with maxpage 3, page 3 ends loading, and page 4 does too if
                            // maxpage shrank between requests.
                            if (page == maxPage || page > maxPage) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else mBinding.refreshLayout.finishLoadMore()
                        }

                        is BrowseHistoryUiState.ERROR -> {
                            // Both indicators are closed because the failed request may have been
                            // a refresh or a load-more; a failed load-more's page is asked for
                            // again next time.
                            mBinding.refreshLayout.finishRefresh()
                            mBinding.refreshLayout.finishLoadMore()
                            // Example: page 2 fails, page drops back to 1, and the next load-more
                            // asks for page 2 again.
                            if (page > 1) page--
                            "Book Favorite ${it.errorMsg}".logD()
                        }
                    }
                }
        }
    }

    override fun getViewBiding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): BrowseFragmentBinding {
        return BrowseFragmentBinding.inflate(layoutInflater)
    }

    fun setListData(mList: List<RecommendationBean>?) {
        val todayList = ArrayList<RecommendationBean>()  //lastView是今天或昨天
        val earlierList = ArrayList<RecommendationBean>()  //lastView是更早
        mList?.forEach {
            //False是今天或昨天,true是更早
            if (DateUtils.isTodayOrYesterday(it.lastView ?: "1"))
                earlierList.add(it)
            else todayList.add(it)
        }
        // Page 1 replaces both lists so a refresh drops old items, and later pages append to them.
        if (page == 1) {
            adapterBrowseHistory.submitList(todayList)
            adapterEarlier.submitList(earlierList)
        } else {
            adapterBrowseHistory.addAll(todayList)
            adapterEarlier.addAll(earlierList)
        }

    }
}
