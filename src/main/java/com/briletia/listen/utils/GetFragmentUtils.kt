/*
 * Looks up the main, home, bookshelf and user fragments through ARouter by their route constants
 * and hands each back as a Fragment.
 */
package com.briletia.listen.utils

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.common.route.RouteBookShelfUtils
import com.common.route.RouteHomeUtils
import com.common.route.RouteMainUtils
import com.common.route.RouteUserUtils

class GetFragmentUtils {
    companion object {
        /**
         * 获取MainFragment
         */
        fun getMainFragment(): Fragment {
            // The result of navigation() is cast without a check, so a null result or an object
            // that is not a Fragment throws here instead of returning.
            return ARouter.getInstance().build(RouteMainUtils.Main_Fragment).navigation() as Fragment
        }


        fun getHomeFragment(): Fragment {
            return ARouter.getInstance().build(RouteHomeUtils.Home_Fragment).navigation() as Fragment
        }


        fun getBookShelfFragment(): Fragment {
            return ARouter.getInstance().build(RouteBookShelfUtils.BookShelf_Fragment).navigation() as Fragment
        }

        fun getUserFragment(): Fragment {
            return ARouter.getInstance().build(RouteUserUtils.User_Fragment).navigation() as Fragment
        }
    }
}
