/*
 * Parameterless callback that signals success; it has no failure method.
 */
package com.common.interfaces

interface Callback {
    fun success()
}
