/*
 * Defines route paths for home-module pages. Each path is a compile-time constant made by
 * prepending "/home/" to a page name, for example "/home/HomeActivity".
 */
package com.common.route

object RouteHomeUtils {
    private const val HOME = "/home/"

    const val Home_Activity = HOME + "HomeActivity"

    //fragment
    const val Home_Fragment = HOME + "HomeFragment"
    const val Hot_Com_Fragment = HOME + "HotComFragment"

    const val Search_Fragment = HOME + "SearchFragment"
    const val Day_Recommend_Fragment = HOME + "DayRecommendFragment"

    const val Books_Details_Fragment = HOME + "BooksDetailsFragment"

    const val Book_Playing_Detail_Activity = HOME + "BookPlayingDetailActivity"
}
