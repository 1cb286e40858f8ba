package com.common.route

import androidx.fragment.app.Fragment
import com.common.constant.CommonConstant
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the home module's screens by their route paths, with the arguments each screen reads.
 */
object GoRouteUtils {

    fun goBookPlayingDetailActivity(bookId: String, isNeedAutoPlay: Boolean = false, playPosition: Int = 0) {
        ARouter.getInstance().build(RouteHomeUtils.Book_Playing_Detail_Activity)
            .withString(CommonConstant.KEY_BOOK_ID, bookId)
            .withBoolean(CommonConstant.KEY_NEED_AUTO_PLAY, isNeedAutoPlay)
            .withInt(CommonConstant.KEY_BOOK_PLAY_POSITION, playPosition)
            .navigation()
    }

    fun goSearchFragment(): Fragment =
        ARouter.getInstance().build(RouteHomeUtils.Search_Fragment).navigation() as Fragment

    fun goBookDetailFragment(bookId: String): Fragment =
        ARouter.getInstance().build(RouteHomeUtils.Books_Details_Fragment)
            .withString(CommonConstant.KEY_BOOK_ID, bookId).navigation() as Fragment

    fun goHotComFragment(type: Int): Fragment =
        ARouter.getInstance().build(RouteHomeUtils.Hot_Com_Fragment)
            .withInt(CommonConstant.KEY_TYPE, type).navigation() as Fragment

    fun goDayRecommendedFragment(type: Int): Fragment =
        ARouter.getInstance().build(RouteHomeUtils.Day_Recommend_Fragment)
            .withInt(CommonConstant.KEY_TYPE, type).navigation() as Fragment
}
