/*
 * Hosts three tabbed child pages under one tab bar, plus a back button that opens an exit popup
 * and a search area that posts a ShowSearchFragmentEvent. initView sets up the three tab views,
 * fills the fragments list and loads it into the container, then wires the clicks. Each tab click
 * goes through setTableSelect, which updates the tab highlights and then shows the child fragment
 * at the same index. So initFragments must run before any tab click.
 */
package com.briletia.listen.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.route.RouteMainUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.briletia.listen.R
import com.briletia.listen.databinding.FragmentMainBinding
import com.briletia.listen.utils.GetFragmentUtils
import com.common.com.LazyBaseMviFragment
import com.common.dialog.ExitOutPopup
import com.common.events.ShowSearchFragmentEvent
import com.common.extend.clickDelay
import com.welralia.base.fragment.loadFragments
import com.welralia.base.fragment.showHideFragment
import com.welralia.ktx.sendEvent
import com.welralia.manager.ActivityStackManager
import com.lxj.xpopup.XPopup

@Route(path = RouteMainUtils.Main_Fragment)
class MainFragment : LazyBaseMviFragment<FragmentMainBinding>() {
    /**
     * Positions 0, 1 and 2 are home, bookshelf and user, matching the type values that
     * setTableSelect receives.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()


    override fun getViewBiding(
        layoutInflater: LayoutInflater, container: ViewGroup?,
    ): FragmentMainBinding {
        return FragmentMainBinding.inflate(layoutInflater)
    }

    override fun lazyData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.apply {
            // Only tvHome gets true as its last argument, the same index 0 that initFragments
            // passes to loadFragments.
            tvHome.initData(
                R.mipmap.ic_listen_book_1,
                R.drawable.ic_listen_book,
                getString(R.string.listen_book),
                true
            )
            tvBookshelf.initData(
                R.mipmap.ic_bookshelf_1,
                R.drawable.ic_book_shelf,
                getString(R.string.books_shelf),
                false
            )
            tvMy.initData(
                R.mipmap.ic_my_1,
                R.drawable.ic_my,
                getString(R.string.my),
                false
            )
        }
        initFragments()
        mBinding.tvHome.clickDelay(false) {
            setTableSelect(0)
        }
        mBinding.tvBookshelf.clickDelay(false) {
            setTableSelect(1)
        }
        mBinding.tvMy.clickDelay(false) {
            setTableSelect(2)
        }
        mBinding.imageBack.clickDelay(false) {
            exit()
        }
        mBinding.lyStarch.clickDelay(false) {
            sendEvent(ShowSearchFragmentEvent())
        }

    }

    private fun initFragments() {
        // Clearing first means a second initView builds exactly three fresh entries instead of
        // appending to stale ones, so the indices stay valid.
        fragments.clear()
        fragments.add(GetFragmentUtils.getHomeFragment())
        fragments.add(GetFragmentUtils.getBookShelfFragment())
        fragments.add(GetFragmentUtils.getUserFragment())
        loadFragments(containerViewId = R.id.fragmentLayout, 0, *fragments.toTypedArray())
    }

    private var clickTime: Long = 0

    private fun switchFragment(position: Int) {
        when (position) {
            0 -> {
                showHideFragment(fragments[0])
            }

            1 -> {
                showHideFragment(fragments[1])
            }

            2 -> {
                showHideFragment(fragments[2])
            }
        }
    }

    /**
     * Each tab is highlighted only when its index equals type; for example, 1 highlights
     * tvBookshelf and clears the other two. A value outside 0..2 clears all three highlights, and
     * switchFragment then matches no branch.
     */
    fun setTableSelect(type: Int) {
        mBinding.apply {
            tvHome.setSelectorType(type == 0)
            tvBookshelf.setSelectorType(type == 1)
            tvMy.setSelectorType(type == 2)
        }
        // The tabs are updated before the page is switched; both use the same index.
        switchFragment(type)
    }

    private fun exit() {
        // The popup is built on the activity that ActivityStackManager reports as current, not on
        // this fragment's own context.
        val activity = ActivityStackManager.currentActivity
        val xPopup = XPopup.Builder(activity)
        xPopup.asCustom(ExitOutPopup(activity as Context)).show()
    }
}
