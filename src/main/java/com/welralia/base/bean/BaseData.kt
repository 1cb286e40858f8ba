package com.welralia.base.bean

/**
 * The server's envelope: code 0 is success, data holds the payload.
 */
class BaseData<out T>(val code: Int, val msg: String?, val data: T?) {
    /**
     * Not part of the constructor; stays null until assigned.
     */
    var state: ReqState? = null
}
