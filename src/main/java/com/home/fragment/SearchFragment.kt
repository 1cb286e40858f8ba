/*
 * Runs a book search screen with two views. The first is a recommended block: three random tags, a
 * "like" list for the category of the latest browsed book, and the saved search history. The
 * second is a paged result list, which replaces the block once a search succeeds. Each search sets
 * mSearchStr and page, then asks HomeMviModel for that page. Results arrive on sUiStateFlow, which
 * fills or extends adapterSearch. onResume reloads browse history through ComMviModel, whose
 * success requests the like list, and resets the screen to the recommended block.
 */
package com.home.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.route.RouteHomeUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.common.R
import com.common.com.LazyBaseMviFragment
import com.common.events.ShowBookDetailFragmentEvent
import com.common.extend.clickDelay
import com.common.extend.gone
import com.common.extend.visible
import com.common.mvimodel.ComMviModel
import com.common.state.BrowseHistoryUiState
import com.common.utils.ComCacheUtils
import com.blankj.utilcode.util.GsonUtils
import com.common.utils.TableListSingleton
import com.common.utils.logD
import com.common.widget.flowlayout.SearchHistoryAdapter
import com.google.gson.reflect.TypeToken
import com.home.adapter.AdapterLike
import com.home.adapter.AdapterSearch
import com.home.databinding.FragmentSearchBinding
import com.home.mvimodel.HomeMviModel
import com.home.state.BookListByTypeUiState
import com.home.state.SearchBookUiState
import com.welralia.ktx.sendEvent
import kotlinx.coroutines.launch

/**
 * Registered under RouteHomeUtils.Search_Fragment for ARouter path lookup.
 */
@Route(path = RouteHomeUtils.Search_Fragment)
class SearchFragment : LazyBaseMviFragment<FragmentSearchBinding>() {


    /**
     * Row of the last collect tap in the like list.
     */
    private var positionLike = 0
    internal var adapterLike = AdapterLike()
    internal var adapterSearch = AdapterSearch()
    internal val mViewModel: HomeMviModel by viewModels()
    private val mComMviModel: ComMviModel by viewModels()
    /**
     * Keyword of the list on screen; load-more and refresh reuse it rather than reading the text
     * field.
     */
    private var mSearchStr: String = ""
    /**
     * Page last requested. Together with maxPage from the latest success, it decides whether more
     * pages can load.
     */
    internal var page = 1
    internal var maxPage = 1
    /**
     * Nothing lazy; requests come from onResume and the click handlers.
     */
    override fun lazyData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.apply {
            likeRe.adapter = adapterLike
            searchRe.adapter = adapterSearch
            // The empty layout itself is attached only when page 1 comes back with no books.
            adapterSearch.isEmptyViewEnable = true

            // Sends the book id, or an empty string if the row has no item, then removes this
            // fragment from its manager.
            adapterLike.setOnItemClickListener { _, _, position ->
                sendEvent(ShowBookDetailFragmentEvent(adapterLike.getItem(position)?.id ?: ""))
                FragmentUtils.remove(this@SearchFragment)
            }

            adapterSearch.setOnItemClickListener { _, _, position ->
                sendEvent(ShowBookDetailFragmentEvent(adapterSearch.getItem(position)?.id ?: ""))
                FragmentUtils.remove(this@SearchFragment)
            }

            // The favorite request's own state reaches the else branch of the ComMviModel
            // collector, so nothing here reacts to it.
            adapterLike.addOnItemChildClickListener(
                com.home.R.id.imCollect
            ) { adapter, view, position ->
                positionLike = position
                mComMviModel.addFavoriteBook(adapter.getItem(position)?.id ?: "")
            }

            initListener()
        }
    }

    override fun onResume() {
        super.onResume()
        // Its success, handled in registerEvent, requests page 1 of the like list for the first
        // history entry's category.
        mComMviModel.getBrowseHistory(1)
        // Reading indexes 0 to 2 needs at least three tags in TableListSingleton; fewer throws
        // IndexOutOfBoundsException.
        val shuffledList = TableListSingleton.getTableList().shuffled()
        mBinding.tvRecommended1.text = shuffledList[0].name
        mBinding.tvRecommended2.text = shuffledList[1].name
        mBinding.tvRecommended3.text = shuffledList[2].name
        setHistoryData()
        // Every resume shows the recommended block and hides the results, even if results were on
        // screen before.
        setViewGoneOrVisible(true)
        setSearchListViewGon(false)
    }

    private fun initListener() {
        mBinding.apply {
            imageBack.clickDelay {
                FragmentUtils.remove(this@SearchFragment)
            }
            imSearch.clickDelay {
                // Unlike the keyboard action, this path leaves the keyboard open.
                mSearchStr = searchEd.text.toString()
                if (mSearchStr.isEmpty()) {
                    return@clickDelay
                }
                page = 1
                mViewModel.getSearchBook(mSearchStr, page)
                saveHistory(mSearchStr)
            }

            // The keyboard is hidden even when the text is empty. Returning false leaves the
            // action unconsumed.
            searchEd.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchStr = searchEd.text.toString()
                    if (mSearchStr.isNotEmpty()) {
                        page = 1
                        mViewModel.getSearchBook(mSearchStr, page)
                        saveHistory(mSearchStr)
                    }
                    hideKeybord(searchEd)
                }
                false
            }

            imClear.clickDelay {
                // An empty stored string is what setHistoryData treats as no history, so the
                // history layout is hidden.
                ComCacheUtils.setSearchHistory("")
                setHistoryData()
            }

            // Setting a listener makes lyBg clickable, so taps on it are consumed and do nothing.
            lyBg.clickDelay {

            }

            // Recommended searches start a new list of their own: page 1 of that word, which a later
            // load-more or refresh pages on. The history is untouched.
            tvRecommended3.clickDelay {
                mSearchStr = mBinding.tvRecommended3.text.toString()
                page = 1
                mViewModel.getSearchBook(mSearchStr, page)
            }
            tvRecommended2.clickDelay {
                mSearchStr = mBinding.tvRecommended2.text.toString()
                page = 1
                mViewModel.getSearchBook(mSearchStr, page)
            }
            tvRecommended1.clickDelay {
                mSearchStr = mBinding.tvRecommended1.text.toString()
                page = 1
                mViewModel.getSearchBook(mSearchStr, page)
            }

            refreshLayout.setOnLoadMoreListener {
                // Incremented before the request; FALL rolls it back, so a failed load-more asks for
                // that page again.
                page += 1
                mViewModel.getSearchBook(mSearchStr, page)
            }
            // Reloads page 1. After 1200 ms, whether or not the reply has come, it ends the
            // refresh and sets the footer state. For example, with maxPage 3 and page 1 more pages
            // stay loadable; with maxPage 1 paging ends.
            refreshLayout.setOnRefreshListener {
                mBinding.refreshLayout.postDelayed({
                    mBinding.refreshLayout.finishRefresh()
                    if (page >= maxPage) {
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }, 1200)
                page = 1
                mViewModel.getSearchBook(mSearchStr, page)
            }

            // Clearing the field brings the recommended block back. The results stay in
            // adapterSearch but are hidden.
            searchEd.doOnTextChanged { text, start, before, count ->
                if (mBinding.searchEd.text.toString().isEmpty()) {
                    setViewGoneOrVisible(true)
                    setSearchListViewGon(false)
                }
            }

        }
    }

    override fun registerEvent() {
        super.registerEvent()
        mViewModel.apply {
            // Collection pauses below STARTED and restarts when started again. This one flow
            // carries both the search and the like-list states.
            lifecycleScope.launch {
                sUiStateFlow.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                ).collect { uiState ->
                    when (uiState) {
                        is SearchBookUiState.SUCCESS -> {
                            // Any success switches to the result view, whatever the page.
                            setSearchListViewGon(true)
                            setViewGoneOrVisible(false)
                            if (page == 1) {
                                mBinding.refreshLayout.finishRefresh()
                                // A null or empty list on page 1 empties the results and sets the
                                // empty view.
                                if ((uiState.searchList.list?.size ?: 0) == 0) {
                                    adapterSearch.submitList(emptyList())
                                    context?.let {
                                        adapterSearch.setEmptyViewLayout(
                                            it,
                                            R.layout.list_empty_view
                                        )
                                    }
                                } else {
                                    adapterSearch.submitList(uiState.searchList.list)
                                }
                            } else {
                                // Later pages append, so page 2 with 10 books adds 10 rows after
                                // those already shown; a null list adds nothing.
                                uiState.searchList.list?.let { adapterSearch.addAll(it) }
                                mBinding.refreshLayout.finishLoadMore()
                            }
                            // With maxpage 3, a reply for page 3 ends paging, while one for page 2
                            // still allows a load-more.
                            maxPage = uiState.searchList.maxpage
                            // A maxpage at or below the page (0 for no results) ends paging.
                            if (page >= maxPage) {
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                mBinding.refreshLayout.finishLoadMore()
                            }
                            // saveHistory runs right after the request is sent, so by the time
                            // this success arrives the new word is already stored and shown.
                            setHistoryData()
                        }
                        is SearchBookUiState.FALL -> {
                            mBinding.refreshLayout.finishRefresh()
                            mBinding.refreshLayout.finishLoadMore()
                            if (page > 1) page-- // a failed load-more's page is asked for again next time
                            logD("SearchBookUiState FALL  ${uiState.erMsg}")
                        }
                        is BookListByTypeUiState.SUCCESS -> {
                            adapterLike.submitList(uiState.freeList.list)
                        }
                        is BookListByTypeUiState.FALL -> {
                            logD("BookListByTypeUiState FALL ${uiState.erMsg}")
                        }
                    }
                }
            }
        }

        mComMviModel.apply {
            lifecycleScope.launch {
                sUiStateFlow.flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                ).collect { uiState ->
                    when (uiState) {
                        is BrowseHistoryUiState.SUCCESS -> {
                            // Only the first history entry counts. A null or empty list skips the
                            // request and leaves the like list as it was.
                            val type  = uiState.browseHistoryBean?.list?.firstOrNull()?.category
                            type?.let { mViewModel.getBookLitByType(it,1) }
                        }
                        is BrowseHistoryUiState.ERROR -> {
                            logD("BrowseHistoryUiState.ERROR ${uiState.errorMsg}")
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun getViewBiding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(layoutInflater)
    }


    /**
     * 储存搜索记录
     */
    private fun saveHistory(historyString: String) {
        // An empty stored string starts a fresh one-item list. Any other value, null included,
        // goes to the parse branch.
        val history: String? = ComCacheUtils.getSearchHistory()
        if (history?.isEmpty() == true) {
            val newList: MutableList<String> = mutableListOf()
            newList.add(historyString)
            ComCacheUtils.setSearchHistory(GsonUtils.toJson(newList))
        } else {
            val historyList: List<String?> = GsonUtils.fromJson(
                history,
                object : TypeToken<List<String?>?>() {}.getType()
            )
            val newList: MutableList<String?> = historyList.toMutableList()
            // The newest word goes first, and distinct keeps its first occurrence, so a repeated
            // word moves to the front. For example, ["b","a"] plus "a" becomes ["a","b","a"], then
            // ["a","b"]. No limit on the number of entries is applied.
            newList.add(0, historyString)
            ComCacheUtils.setSearchHistory(GsonUtils.toJson(newList.distinct()))
        }
    }


    /**
     * 隐藏键盘
     */
    private fun hideKeybord(edittext: EditText) {
        val imm =
            edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // isActive guards the call; flag 0 hides the keyboard without conditions on how it was
        // shown.
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0)
        }
    }


    /**
     * Rebuilds a new SearchHistoryAdapter from the stored JSON on each call, so the chips always
     * match the cache.
     */
    internal fun setHistoryData() {
        val history: String? = ComCacheUtils.getSearchHistory()
        if (history?.isEmpty() == true) {
            mBinding.flodLayout.gone()
            //没有数据
        } else {
            val historyList: List<String?>? = GsonUtils.fromJson(
                history,
                object : TypeToken<List<String?>?>() {}.getType()
            )

            //流式布局显示搜索记录
            mBinding.flodLayout.visible()
            val flodLayoutAdapter: SearchHistoryAdapter = SearchHistoryAdapter()
            flodLayoutAdapter.setNewData(historyList)
            mBinding.flodLayout.adapter = flodLayoutAdapter
            // Tapping a chip fills the field and searches through searchClick, which moves that
            // word back to the front of the history.
            flodLayoutAdapter.doItemClickListener = {
                mBinding.searchEd.setText(it ?: "")
                searchClick()
            }
        }
    }

    /**
     * Same flow as the search button, but it hides the keyboard before the empty check, so empty
     * text still closes it.
     */
    private fun searchClick() {
        mSearchStr = mBinding.searchEd.text.toString()
        hideKeybord(mBinding.searchEd)
        if (mSearchStr.isEmpty()) {
            return
        }
        page = 1
        mViewModel.getSearchBook(mSearchStr, page)
        saveHistory(mSearchStr)
    }

    /**
     * Shows or hides the three recommended views together; callers pair it with the opposite value
     * for setSearchListViewGon.
     */
    internal fun setViewGoneOrVisible(isShow: Boolean) {
        mBinding.apply {
            ly1.visibility = if (isShow) View.VISIBLE else View.GONE
            likeRe.visibility = if (isShow) View.VISIBLE else View.GONE
            tvLike.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    internal fun setSearchListViewGon(isShow: Boolean) {
        mBinding.apply {
            // Hiding the refresh layout hides the whole result list along with its header and
            // footer.
            refreshLayout.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }
}
