/*
 * Declares a singleton object that has no members.
 */
package com.common.utils

object BuriedPointUtils {

}
