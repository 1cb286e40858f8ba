/*
 * Base fragment that, in initView, builds a StatusViewOwner from the current activity and an
 * optional owner view, routes its retry callback to retryRequest, then calls registerEvent. On
 * every onResume it sets the current activity's system UI visibility to either the hidden or the
 * shown navigation bar flag from UISwitchUtils, depending on its full-screen setting. Protected
 * hooks supply the status bar and navigation bar styling passed to ImmersionBar, and isLogin
 * reports whether a stored token is present.
 */
package com.common.com

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.ColorRes
import androidx.viewbinding.ViewBinding
import com.common.R
import com.common.utils.UISwitchUtils
import com.common.utils.UserStateUtils
import com.common.widget.StatusViewOwner
import com.gyf.immersionbar.ImmersionBar
import com.welralia.base.fragment.LazyBaseFragment
import com.welralia.manager.ActivityStackManager

abstract class LazyBaseMviFragment<VB : ViewBinding> : LazyBaseFragment<VB>() {

    /**
     * Assigned only in initView, so reading it earlier throws
     * UninitializedPropertyAccessException; subclasses may replace it through the protected
     * setter.
     */
    lateinit var mStatusViewUtil: StatusViewOwner
        protected set


    override fun initView(savedInstanceState: Bundle?) {
        // With no current activity, let yields null and the !! throws, so initView needs an
        // attached activity; the status owner is set before registerEvent so handlers registered
        // there can already use it.
        mStatusViewUtil = getCurActivity()?.let {
            StatusViewOwner(it, getStatusOwnerView()) {
                retryRequest()
            }
        }!!
        registerEvent()
    }

    private fun initImmersionBar() {
        // Applies ImmersionBar with the hook values when enableWhiteStatusBar is true, otherwise
        // hands off to customInitStatusBar; any exception is logged and swallowed, not rethrown.
        try {
            if (enableWhiteStatusBar()) {
                ImmersionBar.with(this)
                    .fitsSystemWindows(fitsSystemWindows())
                    .statusBarColor(statusBarColor())
                    .statusBarDarkFont(statusBarDarkFont())
                    .navigationBarColor(navigationBarColor(), navigationBarAlpha())
                    .navigationBarDarkIcon(navigationBarDarkIcon())
                    .keyboardEnable(keyboardEnable())
                    .init()
            } else {
                customInitStatusBar()
            }
        } catch (ex: Exception) {
            Log.e(
                "BaseActivity",
                "initStatusBar Exception:" + ex.message
            )
        }
    }

    override fun onResume() {
        super.onResume()
        fullScreen()
    }

    /**
     * 全面屏设置样式
     */
    private fun fullScreen() {
        // Acts on the stack's current activity, which need not be this fragment's host, and writes
        // the flag only when it differs from the present value.
        ActivityStackManager.currentActivity?.let {
            if (UISwitchUtils.isFullScreen()) {
                if (it.window.decorView.systemUiVisibility != UISwitchUtils.navigationBarHidenFlag) {
                    it.window.decorView.systemUiVisibility =
                        UISwitchUtils.navigationBarHidenFlag
                }
            } else {
                if (it.window.decorView.systemUiVisibility != UISwitchUtils.navigationBarShowFlag) {
                    it.window.decorView.systemUiVisibility =
                        UISwitchUtils.navigationBarShowFlag
                }
            }
        }
    }

    open fun retryRequest() {

    }

    open fun registerEvent() {

    }

    open fun getStatusOwnerView(): View? {
        return null
    }

    protected open fun enableWhiteStatusBar(): Boolean {
        return true
    }

    protected open fun fitsSystemWindows(): Boolean {
        return true
    }

    @ColorRes
    protected open fun statusBarColor(): Int {
        return R.color.white
    }

    @ColorRes
    protected open fun navigationBarColor(): Int {
        return R.color.black
    }

    protected open fun navigationBarAlpha(): Float {
        return 0.5f
    }

    protected open fun statusBarDarkFont(): Boolean {
        return true
    }

    protected open fun navigationBarDarkIcon(): Boolean {
        return false
    }

    protected open fun keyboardEnable(): Boolean {
        return true
    }

    protected open fun customInitStatusBar() {

    }

    protected open fun isLogin(): Boolean {
        // True only when the stored token is neither null nor empty.
        return !UserStateUtils.getToken().isNullOrEmpty()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
