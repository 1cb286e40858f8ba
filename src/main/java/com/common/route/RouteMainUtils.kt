/*
 * Defines the main fragment's route path: "/main/" followed by "MainFragment".
 */
package com.common.route

object RouteMainUtils {
    private const val MAIN = "/main/"

    //fragment
    const val Main_Fragment = MAIN + "MainFragment"


}
