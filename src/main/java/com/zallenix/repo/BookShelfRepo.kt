/*
 * Supplies favorite-book data by wrapping the BookShelfService call in BaseRepository's
 * executeRequestNew. The service is obtained from RetrofitUtil once per repo instance.
 */
package com.zallenix.repo

import com.zallenix.bean.BookFavoriteListBean
import com.zallenix.service.BookShelfService
import com.common.net.RetrofitUtil
import com.welralia.base.bean.BaseRepository

class BookShelfRepo : BaseRepository() {
    private val service: BookShelfService =
        RetrofitUtil.getService(BookShelfService::class.java)

    suspend fun getBookFavoriteList(page: Int, pageSize: Int): BookFavoriteListBean = executeRequestNew {
        service.favoriteBookList(page,pageSize)
    }
}
