/*
 * Contract for switching a screen among empty, main, error and loading states.
 */
package com.common.widget

interface IStatusView {

    fun showEmptyView()

    fun showMainView()

    fun showErrorView(errMsg: String)

    fun showLoadingView(isShow: Boolean)

}
