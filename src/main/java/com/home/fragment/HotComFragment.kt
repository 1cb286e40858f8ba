/*
 * Shows one category of books, chosen by the `type` argument, from the topic list that ComMviModel
 * loads. initView sets up the adapter, click handlers and pull-to-refresh, and asks the model for
 * the list. registerEvent collects two model flows while the fragment is at least STARTED. The
 * load-state flow drives the status view, and the result flow fills the adapter or updates a
 * favorited row. Tapping a row, its cover or its play button sends a ShowBookDetailFragmentEvent
 * with that book's id, and the collect icon asks the model to favorite the book.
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
import com.common.state.BookTopListUiState
import com.common.state.FavoriteBookState
import com.home.R
import com.home.adapter.AdapterHotList
import com.home.databinding.ActivityHotListBinding
import com.welralia.base.viewmodel.LoadUiState
import com.welralia.ktx.sendEvent
import kotlinx.coroutines.launch

@Route(path = RouteHomeUtils.Hot_Com_Fragment)
class HotComFragment() :
    LazyBaseMviFragment<ActivityHotListBinding>() {

    override fun lazyData() {

    }

    /**
     * Picks which entry of bookTopListBean.data this screen shows; it is read from the arguments
     * in initView and falls back to 0 when the key is absent.
     */
    var type = 0


    /**
     * Both counters start at 1 and are only read, in the refresh callback.
     */
    private var page = 1
    private var maxPage = 1

    val mAdapter = AdapterHotList()
    private val mComMviModel: ComMviModel by viewModels()

    /**
     * Reads `type` before any list result can be applied, since the result handler indexes the
     * data with it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        type = arguments?.getInt(CommonConstant.KEY_TYPE) ?: 0
        // The response comes back through sUiStateFlow, which registerEvent collects and submits
        // to the adapter.
        mComMviModel.getBookTopicList()
        mBinding.apply {
            recyclerRy.adapter = mAdapter
            mAdapter.isEmptyViewEnable = true

            // A missing item sends an empty id instead of failing.
            mAdapter.setOnItemClickListener { _, _, position ->
                sendEvent(ShowBookDetailFragmentEvent(mAdapter.getItem(position)?.id ?: ""))
            }

            mAdapter.addOnItemChildClickListener(
                R.id.imCollect
            ) { _, _, position ->
                mComMviModel.addFavoriteBook(mAdapter.getItem(position)?.id ?: "")
            }

            mAdapter.addOnItemChildClickListener(
                R.id.imBookCover
            ) { _, _, position ->
                sendEvent(ShowBookDetailFragmentEvent(mAdapter.getItem(position)?.id ?: ""))
            }

            mAdapter.addOnItemChildClickListener(
                R.id.imPlay
            ) { _, _, position ->
                sendEvent(ShowBookDetailFragmentEvent(mAdapter.getItem(position)?.id ?: ""))
            }

            refreshLayout.setOnLoadMoreListener {
            }
            refreshLayout.setOnRefreshListener {
                // The refresh spinner stops after a fixed 1200 ms, whether or not the new list has
                // arrived yet.
                refreshLayout.postDelayed({
                    refreshLayout.finishRefresh()
                    // With page and maxPage both still 1, this takes the first branch and marks
                    // load-more as having no more data.
                    if (page == maxPage) refreshLayout.finishLoadMoreWithNoMoreData()
                    else refreshLayout.finishLoadMore()
                }, 1200)
                // Runs right away, while the delayed block above waits; the fresh list replaces
                // the adapter contents when it arrives.
                mComMviModel.getBookTopicList()
            }

            imBack.clickDelay {
                // Both back controls remove this fragment through FragmentUtils.
                FragmentUtils.remove(this@HotComFragment)
            }

            back.clickDelay {
                FragmentUtils.remove(this@HotComFragment)
            }

            lyBg.clickDelay { }
        }
    }

    override fun getViewBiding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ) = ActivityHotListBinding.inflate(layoutInflater)


    override fun registerEvent() {
        super.registerEvent()
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and starts again when the fragment
            // returns to STARTED, so the status view is only updated while visible.
            mComMviModel.loadUiStateFlow.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.STARTED
            )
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
                        is FavoriteBookState.SUCCESS -> {
                            // The status lands on the row of the book it was asked for, also when
                            // another row was tapped before it came.
                            val row = mAdapter.items.indexOfFirst { b -> b.id == it.bookId }
                            mAdapter.getItem(row)?.isFavorite = it.favoriteBookBean.status
                            mAdapter.notifyItemChanged(row)
                        }

                        is BookTopListUiState.SUCCESS -> {
                            // For example, type 1 takes entry 1 of the data; when data is null
                            // nothing is submitted and the old list stays.
                            val data = it.bookTopListBean.data?.get(type)
                            data?.let {
                                // submitList replaces the whole list with this category's books.
                                mAdapter.submitList(it.list)
                            }
                        }

                    }
                }
        }
    }
}
