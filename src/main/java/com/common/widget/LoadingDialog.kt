/*
 * Shows a modal spinner dialog with an optional message, using the LoadingDialog style and the
 * layout_loading_view layout. The init block inflates the layout and binds the image and text
 * views. showDialog then starts the rotation, applies the cancel flag, text and key listener, and
 * calls show(). dismissDialog closes the dialog.
 */
package com.common.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.common.R

class LoadingDialog(val mContext: Context, private val isCancelable: Boolean) :
    Dialog(mContext, R.style.LoadingDialog) {
    private lateinit var imageView: ImageView
    private lateinit var message: TextView

    init {
        setContentView(R.layout.layout_loading_view)
        imageView = findViewById(R.id.iv_image)
        message = findViewById(R.id.message)
    }

    fun showDialog(msg: String = "", onKeyListener: DialogInterface.OnKeyListener? = null) {
        // Returns without showing anything while the owning activity is finishing; a context that
        // is not an Activity skips this check.
        if ((mContext is Activity) && (mContext).isFinishing) {
            return
        }
        // The pivot is at 0.5 of the view's own width and height, so the image spins about its
        // center, one full turn every 2000 ms.
        val animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 2000
        // The spinner turns until the view is cleared.
        animation.repeatCount = Animation.INFINITE
        animation.interpolator = LinearInterpolator()
        animation.fillAfter = true
        imageView.startAnimation(animation)
        setCancelable(isCancelable)
        // An empty message keeps whatever text the view already holds, including text from an
        // earlier call.
        if (msg.isNotEmpty()) {
            message.text = msg
        }
        // Passing null clears any key listener set by a previous call.
        setOnKeyListener(onKeyListener)
        show()
    }

    fun dismissDialog() {
        dismiss()
    }

}
