/*
 * Single-method callback that hands a file path to the caller on success.
 */
package com.common.interfaces

interface CallPathBack {
    fun success(filePath: String)
}
