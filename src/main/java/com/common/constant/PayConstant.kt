/*
 * Holds a single compile-time constant for the WeChat app id.
 */
package com.common.constant

object PayConstant {
    const val WX_APPID = "YOUR_WX_APPID"
}
