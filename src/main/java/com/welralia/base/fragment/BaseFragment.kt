/*
 * Builds the fragment's view from a ViewBinding that the subclass supplies, then runs the setup
 * hooks. onCreateView stores the binding in mBinding and returns its root. onViewCreated calls
 * initView before initData, so both can use mBinding safely once the view exists.
 */
package com.welralia.base.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var mBinding: VB

    abstract fun getViewBiding(layoutInflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = getViewBiding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initData()
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun initData() {
    }

    fun getCurActivity(): Activity? = activity
}
