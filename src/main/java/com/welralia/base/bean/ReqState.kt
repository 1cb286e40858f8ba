/*
 * Outcome tag that executeRequest sets on BaseData from its code.
 */
package com.welralia.base.bean

enum class ReqState {
    Success,Error
}
