package com.common.com

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.common.widget.StatusViewOwner
import com.gyf.immersionbar.ImmersionBar

/**
 * Base of the app's activities, the twin of LazyBaseMviFragment: it inflates the binding, owns a
 * StatusViewOwner, sets up the status bar, then runs initView, initData and registerEvent.
 */
abstract class BaseMviActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mBinding: VB

    lateinit var mStatusViewUtil: StatusViewOwner

    val context: Context?
        get() = this

    abstract fun getViewBing(layoutInflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = getViewBing(layoutInflater)
        setContentView(mBinding.root)
        mStatusViewUtil = StatusViewOwner(this, getStatusOwnerView()) {
            retryRequest()
        }
        initImmersionBar()
        initView(savedInstanceState)
        initData()
        registerEvent()
    }

    private fun initImmersionBar() {
        try {
            if (enableWhiteStatusBar()) {
                ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColorInt(statusBarColor())
                    .statusBarDarkFont(true)
                    .init()
            } else {
                customInitStatusBar()
            }
        } catch (ex: Exception) {
            Log.e("BaseActivity", "initStatusBar Exception:" + ex.message)
        }
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun initData() {
    }

    open fun registerEvent() {
    }

    open fun retryRequest() {
    }

    open fun getStatusOwnerView(): View? {
        return null
    }

    protected open fun enableWhiteStatusBar(): Boolean {
        return true
    }

    /** The status bar colour value (not a resource). */
    protected open fun statusBarColor(): Int {
        return Color.WHITE
    }

    protected open fun customInitStatusBar() {
    }
}
