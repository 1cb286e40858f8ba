/*
 * Builds a home screen with a tab strip and a ViewPager2 whose pages match the tabs one to one.
 * There are two fixed tabs, followed by one tab per entry from TableListSingleton. Tapping a tab
 * moves the pager. When the page changes, the strip scrolls to the matching tab. Both paths move
 * the highlight through setTabTitleData.
 */
package com.home.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.route.RouteHomeUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.common.R
import com.common.adapter.AdapterMyTabLayoutTitle
import com.common.adapter.MyViewPageAdapter
import com.common.bean.MyTabLayoutTitleBean
import com.common.com.LazyBaseMviFragment
import com.common.utils.TableListSingleton
import com.home.databinding.FragmentHomeBinding

import java.util.ArrayList

@Route(path = RouteHomeUtils.Home_Fragment)
class HomeFragment : LazyBaseMviFragment<FragmentHomeBinding>() {


    /**
     * Kept index-aligned with tabList: page i belongs to tab i.
     */
    private var fragments: MutableList<Fragment> = mutableListOf()
    private val tabList = ArrayList<MyTabLayoutTitleBean>()
    private var adapterTabTitle = AdapterMyTabLayoutTitle()


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTableDataAndVP2()
        initListener()
    }

    private fun initTableDataAndVP2() {
        mBinding.tabTitleRe.adapter =
            adapterTabTitle
        // Both lists are cleared before refilling, so running setup again does not duplicate tabs
        // or pages.
        tabList.clear()

        // The first tab starts selected, matching currentItem 0 set below.
        tabList.add(MyTabLayoutTitleBean(getString(R.string.str_recommended), true))
        tabList.add(MyTabLayoutTitleBean(getString(R.string.str_free_novel)))

        fragments.clear()
        fragments.add(RecommendedFragment())
        fragments.add(
            HomeCommonBookFragment(
                getString(R.string.str_free_novel),"0"
            )
        )

        // Each table entry adds one tab and one page. For example, two entries give four tabs and
        // four pages.
        TableListSingleton.getTableList().forEach {
            tabList.add(MyTabLayoutTitleBean(it.name))
            fragments.add(HomeCommonBookFragment(it.name, it.id))
        }

        adapterTabTitle.submitList(tabList)

        mBinding.homeVp.adapter = MyViewPageAdapter(this@HomeFragment, fragments)
        mBinding.homeVp.currentItem = 0
        // Keeps one page on each side of the current page alive.
        mBinding.homeVp.offscreenPageLimit = 1
    }

    private fun initListener() {
        adapterTabTitle.setOnItemClickListener { _, _, position ->
            setTabTitleData(position)
            // Jumps without animation, going straight to the tapped page instead of scrolling
            // through the pages in between.
            mBinding.homeVp.setCurrentItem(position, false)
        }
        mBinding.homeVp.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.tabTitleRe.smoothScrollToPosition(position)
                setTabTitleData(position)
            }
        })
    }

    /**
     * 设置TabLayOutTitle数据
     */
    private fun setTabTitleData(position: Int) {
        // Clears the flag on the item the adapter reports as previously selected and sets it on
        // the new one. Both rows are then redrawn so the highlight moves. The safe calls skip any
        // position without an item.
        adapterTabTitle.getItem(adapterTabTitle.getOldPosition())?.isSelected = false
        adapterTabTitle.getItem(position)?.isSelected = true
        adapterTabTitle.notifyItemChanged(adapterTabTitle.getOldPosition())
        adapterTabTitle.notifyItemChanged(position)
    }

    override fun getViewBiding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun lazyData() {


    }


}
