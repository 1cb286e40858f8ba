package com.common.route

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the home module's screens by their route paths, with the arguments each screen reads.
 */
object GoRouteUtils {

    fun goBookPlayingDetailActivity(bookId: String, isNeedAutoPlay: Boolean = false, playPosition: Int = 0) {
        ARouter.getInstance().build(RouteHomeUtils.Book_Playing_Detail_Activity)
            .withString("bookId", bookId)
            .withBoolean("key_need_auto_play", isNeedAutoPlay)
            .withInt("key_book_play_position", playPosition)
            .navigation()
    }

    fun goSearchFragment(): Fragment =
        ARouter.getInstance().build(RouteHomeUtils.Search_Fragment).navigation() as Fragment

    fun goBookDetailFragment(bookId: String): Fragment =
        ARouter.getInstance().build(RouteHomeUtils.Books_Details_Fragment)
            .withString("bookId", bookId).navigation() as Fragment

    fun goHotComFragment(type: Int): Fragment =
        ARouter.getInstance().build(RouteHomeUtils.Hot_Com_Fragment)
            .withInt("type", type).navigation() as Fragment

    fun goDayRecommendedFragment(type: Int): Fragment =
        ARouter.getInstance().build(RouteHomeUtils.Day_Recommend_Fragment)
            .withInt("type", type).navigation() as Fragment
}
