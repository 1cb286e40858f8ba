/*
 * A one-method callback that passes a single value of type T.
 */
package com.welralia.interfaces

interface CallBack<T> {
    fun call(t: T)
}
