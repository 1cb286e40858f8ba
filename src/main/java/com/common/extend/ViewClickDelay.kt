/*
 * Shared, mutable holder for a 300 ms spacing, a hash and the last click time.
 */
package com.common.extend

object ViewClickDelay {
    var SPACE_TIME: Long = 300
    var hash: Int = 0
    var lastClickTime: Long = 0
}
