/*
 * Shows the user's favourited books as a paged list with pull-to-refresh and load-more. onResume
 * and the refresh listener set page to 1 before asking the view model, while the load-more
 * listener raises page first. Two flows, collected only while the fragment is at least STARTED,
 * drive the screen: one switches the status view between loading, error and main content, and the
 * other applies list results. The result handler reads the shared page field to decide whether a
 * response replaces the list or is appended. Tapping a row sends an event carrying that book's id.
 */
package com.zallenix.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.route.RouteBookShelfUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.zallenix.adapter.AdapterBookFavoriteList
import com.zallenix.databinding.BookshelfFragmentBinding
import com.zallenix.mvimodel.BookShelfMviModel
import com.zallenix.state.BookFavoriteUiState
import com.common.R
import com.common.com.LazyBaseMviFragment
import com.common.events.ShowBookDetailFragmentEvent
import com.common.utils.UserStateUtils
import com.common.utils.logD
import com.welralia.base.viewmodel.LoadUiState
import com.welralia.ktx.sendEvent
import kotlinx.coroutines.launch

/**
 * 书架 - fragment
 *
 */
@Route(path = RouteBookShelfUtils.BookShelf_Fragment)
class BookShelfFragment : LazyBaseMviFragment<BookshelfFragmentBinding>() {
    val bookFavoriteAdapter = AdapterBookFavoriteList()

    private val mViewModel by viewModels<BookShelfMviModel>()

    /**
     * Nothing is loaded lazily here; the first request is made in onResume instead.
     */
    override fun lazyData() = Unit


    /**
     * Last page asked for; 1 means the next result replaces the list, and higher values mean it is
     * appended.
     */
    var page = 1
    /**
     * Total page count from the latest successful response, compared with page to set the footer
     * state.
     */
    var maxPage = 1;

    override fun getViewBiding(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): BookshelfFragmentBinding = BookshelfFragmentBinding.inflate(layoutInflater)


    override fun onResume() {
        super.onResume()
        // Coming back to this screen reloads from page 1, so the SUCCESS handler replaces the list
        // rather than appending the last page again, and the footer may load the next pages anew.
        page = 1
        mBinding.refreshLayout.resetNoMoreData()
        mViewModel.getBookFavoriteList(page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.bookShelfRy.adapter = bookFavoriteAdapter
        // The empty view's layout is only supplied later, when page 1 comes back empty or the
        // token is empty.
        bookFavoriteAdapter.isEmptyViewEnable = true
        mBinding.refreshLayout.setOnLoadMoreListener {
            // Raising page before the call makes the handler append, for example going from page 2
            // to page 3; a failure lowers it again.
            page++
            mViewModel.getBookFavoriteList(page)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            // The header is closed after 1200 ms whether or not the response has arrived, and the
            // footer is set from page and maxPage as they stand at that moment.
            mBinding.refreshLayout.postDelayed(
                {
                    mBinding.refreshLayout.finishRefresh()
                    if (page >= maxPage) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }, 1200
            )
            page = 1;
            mViewModel.getBookFavoriteList(page)
        }
        bookFavoriteAdapter.setOnItemClickListener { adapter, view, position ->
            val id = bookFavoriteAdapter.getItem(position)?.id ?: ""
            sendEvent(ShowBookDetailFragmentEvent(id))
        }
    }


    override fun registerEvent() {
        super.registerEvent()

        lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and restarts on return, so states
            // are not applied to views while the screen is stopped.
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
                    is BookFavoriteUiState.SUCCESS -> {
                        if (page == 1) {
                           mBinding.refreshLayout.finishRefresh()
                           if(it.bookFavoriteListBean.list.isNullOrEmpty()){
                               context?.let {
                                   // Iterating over a copy keeps each remove from changing the
                                   // collection being walked.
                                   for (x in bookFavoriteAdapter.items.toList()){
                                       bookFavoriteAdapter.remove(x)
                                   }
                                   bookFavoriteAdapter.setEmptyViewLayout(
                                       it, R.layout.list_empty_view
                                   )
                               }
                           }else{
                               bookFavoriteAdapter.submitList(it.bookFavoriteListBean.list)
                           }
                        } else {
                            // A null list appends nothing, but the footer is still finished.
                            it.bookFavoriteListBean.list?.let { list ->
                                bookFavoriteAdapter.addAll(list)
                            }
                            mBinding.refreshLayout.finishLoadMore()
                        }
                        // maxPage comes from each response; once page reaches it (or passes it, as
                        // page 1 does for an empty shelf's maxpage 0) the footer is switched to
                        // no-more-data and stops asking for further pages.
                        maxPage = it.bookFavoriteListBean.maxpage
                        if (page >= maxPage) {
                            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            mBinding.refreshLayout.finishLoadMore()
                        }
                    }

                    is BookFavoriteUiState.FALL -> {
                        mBinding.refreshLayout.finishRefresh()
                        mBinding.refreshLayout.finishLoadMore()
                        if (page > 1) page-- // a failed load-more's page is asked for again next time
                        "Book Favorite ${it.erMsg}".logD()
                        // With an empty token, the empty view layout is set after a failed load
                        // instead of leaving the list blank.
                        if (UserStateUtils.getToken()?.isEmpty() == true) context?.let {
                            bookFavoriteAdapter.setEmptyViewLayout(
                                it, R.layout.list_empty_view
                            )
                        }
                    }
                }
            }
        }

    }

}
