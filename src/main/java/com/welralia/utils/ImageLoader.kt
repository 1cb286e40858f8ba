/*
 * Glide extension functions on ImageView that load an image from a URL or a resource into the
 * view, tied to the view through Glide.with(this). Some versions crop it to a circle or round its
 * corners.
 */
package com.welralia.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun ImageView.loadImage(url: String) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadImage(@DrawableRes res: Int) {
    Glide.with(this).load(res).into(this)
}

fun ImageView.loadRoundImage(url: String, radius: Float) {
    // The radius is turned from dp into pixels and kept at 1 or more, because RoundedCorners needs
    // a positive value; CenterCrop runs first.
    Glide.with(this).load(url)
        .transform(CenterCrop(), RoundedCorners(ScreenUtils.dip2px(context, radius).coerceAtLeast(1)))
        .into(this)
}

fun ImageView.loadCircleImage(url: String) {
    Glide.with(this).load(url).transform(CircleCrop()).into(this)
}

fun ImageView.loadCircleImage(@DrawableRes res: Int) {
    Glide.with(this).load(res).transform(CircleCrop()).into(this)
}

fun ImageView.loadImageGif(@RawRes res: Int) {
    Glide.with(this).asGif().load(res).into(this)
}
