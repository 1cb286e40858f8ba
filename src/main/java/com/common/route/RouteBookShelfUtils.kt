/*
 * Holds the bookshelf fragment's route path, built from the "/bookshelf/" prefix.
 */
package com.common.route

object RouteBookShelfUtils {
    private const val BOOKSHELF = "/bookshelf/"

    const val BookShelf_Fragment = BOOKSHELF + "BookShelfFragment"
}
