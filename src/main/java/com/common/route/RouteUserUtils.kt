/*
 * Defines the user fragment's route path, which is "/user/UserFragment".
 */
package com.common.route

object RouteUserUtils {
    private const val USER = "/user/"

    const val User_Fragment = USER + "UserFragment"
}
