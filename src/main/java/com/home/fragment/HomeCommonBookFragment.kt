/*
 * Shows one paged list of books for a tab and picks the request from the tab's title type: the
 * free list, a list by typeId, or no request for the recommended tab. Loading starts lazily
 * through lazyData and again on pull-to-refresh or load-more, and all three paths share the page
 * and maxPage counters. Results come back on HomeMviModel's state flows, which are collected only
 * while the page is at least STARTED; page 1 replaces the rows and later pages append to them.
 * Tapping a row sends a detail event, and tapping the collect icon asks ComMviModel to favorite
 * that book, whose reply then updates the matching row.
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
import com.common.constant.CommonConstant
import com.common.constant.TableTitleContest
import com.common.events.ShowBookDetailFragmentEvent
import com.common.mvimodel.ComMviModel
import com.common.state.FavoriteBookState
import com.common.utils.UserStateUtils
import com.common.utils.logD
import com.home.R
import com.home.adapter.AdapterHomeCommonBook
import com.home.databinding.HomeCommonBookFragmentBinding
import com.home.mvimodel.HomeMviModel
import com.home.state.BookListByTypeUiState
import com.home.state.FreeListUiState
import com.welralia.base.viewmodel.LoadUiState
import com.welralia.ktx.sendEvent
import kotlinx.coroutines.launch

/**
 *@Description   公用 列表 fragment
 */
class HomeCommonBookFragment() :
    LazyBaseMviFragment<HomeCommonBookFragmentBinding>() {

    // The title and type are kept in the arguments, so the system can rebuild this page by itself.
    constructor(titleType: String, typeId: String) : this() {
        arguments = Bundle().apply { putString("titleType", titleType); putString("typeId", typeId) }
    }

    /**
     * A missing or null value reads as an empty string, and requireArguments throws if no
     * arguments bundle was ever set.
     */
    private val titleType: String get() = requireArguments().getString("titleType") ?: ""
    /**
     * Writing typeId only changes the stored argument; nothing reloads, but the next by-type
     * request made by getDataByType uses the new id.
     */
    var typeId: String
        get() = requireArguments().getString("typeId") ?: ""
        set(value) = requireArguments().putString("typeId", value)

    private var adapter: AdapterHomeCommonBook = AdapterHomeCommonBook()
    private val mViewModel: HomeMviModel by viewModels()
    private val mComMviModel:ComMviModel by viewModels()
    /**
     * page is the 1-based page of the newest request, and maxPage is taken from the latest
     * successful response.
     */
    private var page = 1
    private var maxPage = 1

    /**
     * The first load asks for whatever page holds, which is 1 on a fresh instance.
     */
    override fun lazyData() {

        getDataByType(titleType)

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.bookRecyclerView.adapter = adapter
        // This only allows an empty view; its layout is set by the state handlers when a first
        // page comes back empty or fails without a token.
        adapter.isEmptyViewEnable = true
        // If getItem returns null, the event carries an empty id.
        adapter.setOnItemClickListener { adapter, view, position ->

            sendEvent(ShowBookDetailFragmentEvent(adapter.getItem(position)?.id ?: ""))

        }

        // The reply arrives in the FavoriteBookState collector in registerEvent, which looks up
        // the row by book id rather than by this position.
        adapter.addOnItemChildClickListener(R.id.imCollect) { adapter, view, position ->
            mComMviModel.addFavoriteBook(adapter.getItem(position)?.id ?:"")
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // page is advanced before the request, so the success handler treats this as a later
            // page and appends; a failed request rolls it back, so the next load-more asks for that
            // page again.
            page++
            getDataByType(titleType)
        }
        mBinding.refreshLayout.setOnRefreshListener {

            // This closes the refresh spinner after 1200 ms whether or not a response has come.
            // The footer check uses page after the reset below. For example, with page 1 and
            // maxPage 3 load-more stays on, while with maxPage 1 it is marked as having no more
            // data.
            mBinding.refreshLayout.postDelayed({
                mBinding.refreshLayout.finishRefresh()

                if (page >= maxPage) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()

                } else {
                    mBinding.refreshLayout.finishLoadMore()
                }
            }, 1200)

            // Resetting to 1 before the request makes the success handler replace the rows instead
            // of appending to them.
            page = 1
            getDataByType(titleType)
        }

    }

    override fun initData() {
        super.initData()

    }

    override fun registerEvent() {
        super.registerEvent()

        // The loading state flow drives the status view, switching between the error, main and
        // loading views.
        lifecycleScope.launch {

            mViewModel.loadUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect{
                if (it is LoadUiState.Error) {
                    mStatusViewUtil.showErrorView(it.msg)
                } else if (it is LoadUiState.ShowMainView) {
                    mStatusViewUtil.showMainView()
                } else if (it is LoadUiState.Loading) {
                    mStatusViewUtil.showLoadingView(it.isShow)
                }
            }
        }


        lifecycleScope.launch {
            mComMviModel.sUiStateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {

                        is FavoriteBookState.SUCCESS -> {
                            // The status lands on the row of the book it was asked for, also when
                            // another row was tapped before it came.
                            val row = adapter.items.indexOfFirst { b -> b.id == it.bookId }
                            // The favorite status from the reply is written into that row's item,
                            // and only that row is redrawn.
                            adapter.getItem(row)?.isFavorite = it.favoriteBookBean.status
                            adapter.notifyItemChanged(row)
                        }

                        else -> {}
                    }
                }
        }

        lifecycleScope.launch {
            // Free-list and by-type results share this one flow. Each branch reads page when the
            // result arrives, so it relies on page still matching the request that produced the
            // result.
            mViewModel.sUiStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {

                    is FreeListUiState.SUCCESS -> {
                        logD( "FreeListUiState.SUCCESS  -> ${it.freeList}")
                        // A page of 1 means either the first load or a refresh.
                        if (page == 1) {

                            mBinding.refreshLayout.finishRefresh()

                            // A null or empty first page empties the adapter and sets the empty
                            // layout.
                            if (!(it.freeList.list == null || (it.freeList.list?.size ?: 0) == 0)) {
                                adapter.submitList(it.freeList.list)
                            } else {
                                //显示空布局
                                adapter.submitList(emptyList())
                                context?.let { it1 ->

                                    adapter.setEmptyViewLayout(
                                        it1,
                                        com.common.R.layout.list_empty_view
                                    )
                                }
                            }

                        } else {
                            //加载更多数据
                            it.freeList.list?.let { it2 -> adapter.addAll(it2) }
                            // On later pages a null list adds nothing, and the footer is still
                            // closed.
                            mBinding.refreshLayout.finishLoadMore()

                        }
                        //指定最大页数
                        maxPage = it.freeList.maxpage

                        // Once the last page has loaded (or maxpage is 0 or below page), load-more
                        // is switched off; any other page leaves it enabled.
                        if (page >= maxPage) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }


                    }

                    is FreeListUiState.FALL -> {
                        // Both indicators are closed on failure, since the failing request could
                        // have been either a refresh or a load-more; a failed load-more's page is
                        // asked for again next time.
                        mBinding.refreshLayout.finishRefresh()
                        mBinding.refreshLayout.finishLoadMore()
                        if (page > 1) page--

                        //没有登录的情况下
                        if (UserStateUtils.getToken()?.isEmpty() == true) {
                            //显示空布局
                            context?.let { it1 ->

                                adapter.setEmptyViewLayout(
                                    it1,
                                    com.common.R.layout.list_empty_view
                                )
                            }
                        }
                        // The error message is only logged here; the status view is driven by the
                        // separate loading flow.
                        logD("FreeListUiState.FALL ${it.erMsg}")
                    }

                    is BookListByTypeUiState.SUCCESS -> {
                        // This branch handles the same page logic as the free list. For example,
                        // with page 2 and a response with maxpage 2, the rows are appended and the
                        // footer is then marked as having no more data.
                        if (page == 1) {

                            mBinding.refreshLayout.finishRefresh()

                            if (!(it.freeList.list == null || (it.freeList.list?.size ?: 0) == 0)) {
                                adapter.submitList(it.freeList.list)
                            } else {
                                //显示空布局
                                adapter.submitList(emptyList())
                                context?.let { it1 ->

                                    adapter.setEmptyViewLayout(
                                        it1,
                                        com.common.R.layout.list_empty_view
                                    )
                                }
                            }

                        } else {
                            //加载更多数据
                            it.freeList.list?.let { it2 -> adapter.addAll(it2) }
                            mBinding.refreshLayout.finishLoadMore()

                        }
                        //指定最大页数
                        maxPage = it.freeList.maxpage

                        if (page >= maxPage) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }


                    }

                    is BookListByTypeUiState.FALL -> {
                        mBinding.refreshLayout.finishRefresh()
                        mBinding.refreshLayout.finishLoadMore()
                        // For example, if a load-more for page 3 fails, page goes back to 2, and
                        // the next load-more asks for page 3 again. Page 1 is never decremented.
                        if (page > 1) page--

                        //没有登录的情况下
                        if (UserStateUtils.getToken()?.isEmpty() == true) {
                            //显示空布局
                            context?.let { it1 ->

                                adapter.setEmptyViewLayout(
                                    it1,
                                    com.common.R.layout.list_empty_view
                                )
                            }
                        }

                        logD("FreeListUiState.FALL ${it.erMsg}")
                    }

                    else -> {
                    }
                }
            }
        }


    }

    override fun getViewBiding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): HomeCommonBookFragmentBinding {
        // The container is not passed to inflate, so the binding's root is created without a
        // parent.
        return HomeCommonBookFragmentBinding.inflate(layoutInflater)
    }

    /**
     * 通过类型从后台请求
     */
    private fun getDataByType(type: String?) {

        // No request is made while the fragment is detached.
        if (context == null) return

        when (type) {
            // Because no request is made here, no success state arrives, and the refresh spinner
            // is closed only by the delayed block in the refresh listener.
            TableTitleContest.TableTitleType.RecommendedTypeTable.getValue() -> {
                //推荐列表在此不请求
            }

            TableTitleContest.TableTitleType.FreeNovelTypeTable.getValue() -> {
                //`免费`列表数据

                mViewModel.getFreeList(page, CommonConstant.PAGE_SIZE)

            }

            else -> {
                // typeId is read from the arguments at the moment of each call.
                mViewModel.getBookLitByType(typeId, page)
            }
        }

    }


}
