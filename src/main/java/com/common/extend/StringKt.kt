/*
 * Toast and string-resource helpers written as top-level functions, using
 * BaseApplication.application as the default context. The toast functions that take no context
 * forward to the three-argument String.toast, which shows the system Toast and returns it. The
 * icon variant swaps in an inflated toast_image layout instead. getSecFomatPhone masks a phone
 * number after passing it through setNotNull.
 */
@file:JvmName("StringKt")

package com.common.extend

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes

import com.common.R
import com.welralia.BaseApplication
import com.welralia.utils.ScreenUtils

/**
 * 自定义Toast
 */
fun String.toast(
    duration: Int = Toast.LENGTH_SHORT,
    gravity: Int? = null
) {
    // Kotlin picks the overload that leaves the fewest defaults unfilled, so this call goes to the
    // three-argument version without iconRes. The Toast it returns is discarded.
    toast(BaseApplication.application, duration, gravity)
}

//居中自定义Toast
fun String.toastCenter(
    duration: Int = Toast.LENGTH_SHORT,
    gravity: Int? = Gravity.CENTER
) {
    toast(BaseApplication.application, duration, gravity)
}

public fun String.toast(context: Context = BaseApplication.application, duration: Int = Toast.LENGTH_SHORT, gravity: Int? = null): Toast {
    val toast = Toast.makeText(context, this, duration)
    // A null gravity keeps the system's default placement; otherwise the toast is placed at that
    // gravity with zero offsets.
    gravity?.let { toast.setGravity(it, 0, 0) }
    toast.show()
    return toast
}

/**
 * 带图标的自定义Toast
 */
public fun String.toast(context: Context = BaseApplication.application, duration: Int = Toast.LENGTH_SHORT, gravity: Int? = null,iconRes: Int = 0,isChangeWidth:Boolean = false): Toast {
    val toast = Toast.makeText(context, this, duration)
    gravity?.let { toast.setGravity(it, 0, 0) }
    val view = LayoutInflater.from(context).inflate(R.layout.toast_image, null)

    val tvImage = view.findViewById<ImageView>(R.id.tvImage)
    // When requested, the icon is forced to a 20dp square; otherwise the layout's own size is
    // kept.
    if (isChangeWidth) {
        val layoutParams =tvImage.layoutParams
        layoutParams.width = ScreenUtils.dip2px(context, 20f)
        layoutParams.height = ScreenUtils.dip2px(context, 20f)
        tvImage.layoutParams = layoutParams
    }
    val tvMsg = view.findViewById<TextView>(R.id.tvMsg)
    tvMsg.text = this
    tvImage.setImageResource(iconRes)
    // The inflated layout replaces the default view, so the message appears through tvMsg.
    toast.view = view
    toast.show()
    return toast
}

/**
 * %s格式化让前台转换
 */
fun String.format(@StringRes resId: Int): String {
    // The receiver string fills the first placeholder of the resource string.
    return String.format(BaseApplication.application.getString(resId), this)
}
/**
 * %d格式化让前台转换
 */
fun Int.format(@StringRes resId: Int): String {
    return String.format(BaseApplication.application.getString(resId), this)
}

fun setNotNull(value: String):String{
    var string:String = value
    if (TextUtils.isEmpty(string)){
        string = ""
    }
    return string
}

/**
 * 隐私号码
 */
fun getSecFomatPhone(phone: String):String{
    var string : String = setNotNull(phone)
    if (string.length < 11){
        return string
    }
    // For example, 13812345678 becomes 138****5678: indices 3 to 6 are masked and everything from
    // index 7 onward is kept.
    val secURl = string.substring(0,3) + "****" + string.substring(7)
    return secURl
}

/**
 * 获取文字
 */
fun getString(resId: Int):String{
    return BaseApplication.application.getString(resId)
}
