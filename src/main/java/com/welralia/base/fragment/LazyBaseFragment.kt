/*
 * Fragment base that calls lazyData only on the first onResume, so loading waits until the
 * fragment is resumed; setIsFirst(true) makes the next resume call it again.
 */
package com.welralia.base.fragment

import androidx.viewbinding.ViewBinding

abstract class LazyBaseFragment<VB: ViewBinding> : BaseFragment<VB>() {

    open fun isShowBar():Boolean{
        return true
    }

    private var isFirst = true
    fun setIsFirst(isFirst: Boolean) {
        this.isFirst = isFirst
    }
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyData()
        }

    }

    /**
     * 第一次进入调用的方法
     */
    abstract fun lazyData()
}
