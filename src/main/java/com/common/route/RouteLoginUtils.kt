/*
 * Defines the login activity's route path, made of "/login/" plus its name.
 */
package com.common.route

object RouteLoginUtils {
    private const val LOGIN = "/login/"

    //Activity
    const val Login_LoginActivity = LOGIN + "LoginActivity"
}
