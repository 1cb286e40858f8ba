package com.common.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.databinding.LibDialogDefaultEmptyBinding
import com.common.databinding.LibDialogDefaultErrorBinding
import com.common.extend.toast

/**
 * Shows a screen's loading, empty and error states: the loading dialog, and the empty or error
 * view over statusOwnerView (a tap on the error view retries). Without an owner view an error is
 * shown as a toast.
 */
class StatusViewOwner(
    private val activity: Activity,
    private val statusOwnerView: View?,
    private val retry: () -> Unit
) : IStatusView {

    private var loadingDialog: LoadingDialog? = null
    private var stateView: View? = null

    override fun showEmptyView() {
        showStateView(LibDialogDefaultEmptyBinding.inflate(LayoutInflater.from(activity)).root)
    }

    override fun showMainView() {
        stateView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        stateView = null
    }

    override fun showErrorView(errMsg: String) {
        if (statusOwnerView !is ViewGroup) {
            errMsg.toast()
            return
        }
        val binding = LibDialogDefaultErrorBinding.inflate(LayoutInflater.from(activity))
        binding.dialogErrorTvId.text = errMsg
        binding.root.setOnClickListener {
            showMainView()
            retry()
        }
        showStateView(binding.root)
    }

    override fun showLoadingView(isShow: Boolean) {
        if (isShow) {
            val dialog = loadingDialog ?: LoadingDialog(activity, true).also { loadingDialog = it }
            if (!dialog.isShowing) dialog.showDialog()
        } else {
            loadingDialog?.takeIf { it.isShowing }?.dismissDialog()
        }
    }

    private fun showStateView(view: View) {
        showMainView()
        (statusOwnerView as? ViewGroup)?.let {
            it.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            stateView = view
        }
    }
}
