package com.common.utils

import android.util.Log

private const val TAG = "listen"

fun log(msg: String) {
    Log.i(TAG, msg)
}

@JvmName("logThis")
fun String.log() = log(this)

fun logD(msg: String) {
    Log.d(TAG, msg)
}

@JvmName("logDThis")
fun String.logD() = logD(this)
