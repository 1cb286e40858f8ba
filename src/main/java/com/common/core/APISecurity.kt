/*
 * Loads the native api-lib library when this object is first used, then exposes its init and sign
 * functions.
 */
package com.common.core

import android.content.Context

object APISecurity {

    init {
        System.loadLibrary("api-lib")
    }

    external fun init(context: Context): Boolean

    external fun sign(input: String): String

}
