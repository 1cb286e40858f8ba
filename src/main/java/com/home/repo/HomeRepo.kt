/*
 * Fetches home-screen book lists, search results and book details through a Retrofit HomeService,
 * one suspend method per request. Every method runs its service call inside executeRequestNew,
 * inherited from BaseRepository, and returns that call's result as the declared bean. All paged
 * methods except getFreeList fix the page size to CommonConstant.PAGE_SIZE.
 */
package com.home.repo

import com.common.bean.BookDetailBean
import com.common.bean.DailyRecommendationBean
import com.common.bean.FreeBooksListBean
import com.common.constant.CommonConstant
import com.common.net.RetrofitUtil
import com.home.service.HomeService
import com.welralia.base.bean.BaseRepository

class HomeRepo : BaseRepository() {
    /**
     * Created once per HomeRepo and shared by every method below.
     */
    private val service: HomeService = RetrofitUtil.getService(HomeService::class.java)

    /**
     * This is the only list call where the caller chooses the page size.
     */
    suspend fun getFreeList(page: Int, pageSize: Int): FreeBooksListBean {
        return executeRequestNew {
            service.freeList(page, pageSize)
        }
    }
    suspend fun getRecommended(page: Int): FreeBooksListBean {
        return executeRequestNew {
            service.getRecommended(page, CommonConstant.PAGE_SIZE)
        }
    }
    suspend fun getHotList(page: Int): FreeBooksListBean {
        return executeRequestNew {
            service.getHotList(page, CommonConstant.PAGE_SIZE)
        }
    }
    suspend fun getBookListByType(page: Int, type: String): FreeBooksListBean {
        // The request body is built before the request itself is executed
        val requestBody = jsonRequest()
            .p("category", type)
            .p("page", page)
            .p("pageSize", CommonConstant.PAGE_SIZE)
            .body()
        return executeRequestNew {
            service.getBookListByType(requestBody)
        }
    }
    /**
     * Sends the same body as getBookListByType, except that a search key takes the place of
     * category.
     */
    suspend fun getSearchBook(page: Int, search: String): FreeBooksListBean {
        // Searching goes through the same endpoint as the category listing
        val requestBody = jsonRequest()
            .p("search", search)
            .p("page", page)
            .p("pageSize", CommonConstant.PAGE_SIZE)
            .body()
        return executeRequestNew {
            service.getBookListByType(requestBody)
        }
    }
    /**
     * Takes the book id as a String and sends no paging values.
     */
    suspend fun getBookDetail(id: String): BookDetailBean {
        return executeRequestNew {
            service.bookDetail(id)
        }
    }
    /**
     * Returns DailyRecommendationBean rather than FreeBooksListBean, as getBookNewest below does.
     */
    suspend fun getDailyRecommended(page: Int): com.common.bean.DailyRecommendationBean {
        return executeRequestNew {
            service.getDailyRecommend(page, CommonConstant.PAGE_SIZE)
        }
    }
    /**
     * Differs from getDailyRecommended only in the service endpoint it calls.
     */
    suspend fun getBookNewest(page: Int): com.common.bean.DailyRecommendationBean {
        return executeRequestNew {
            service.getBookNewest(page, CommonConstant.PAGE_SIZE)
        }
    }
}
