/*
 * Stores itself in two static fields for code that has no Context, then sets up the libraries in
 * onCreate before any activity starts. The activity stack tracker is registered first, so it sees
 * every activity created afterwards. The refresh header and footer creators are set before any
 * refresh layout is inflated.
 */
package com.welralia

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.liulishuo.filedownloader.FileDownloader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.welralia.manager.ActivityStackManager

/**
 * The app's Application: keeps the global context and starts the libraries the code relies on.
 */
open class BaseApplication : Application() {

    companion object {
        /**
         * Reading either field before onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context
        lateinit var application: Application
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        application = this
        registerActivityLifecycleCallbacks(ActivityStackManager)
        Utils.init(this)
        MMKV.initialize(this)
        ARouter.init(this)
        FileDownloader.setup(this)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
