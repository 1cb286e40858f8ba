/*
 * Loads the home screen's data (free, recommended, hot, by-type, searched, daily and newest book
 * lists, plus a single book's detail) and turns each result into a one-off UI event. Every public
 * method follows one pattern: it passes a suspend call on the shared repository to the inherited
 * requestDataWithFlowNew with showLoading set, then maps the outcome through sendSingleUiState to
 * a SUCCESS state carrying the data, or to a failure state carrying whatever the failure callback
 * supplies. The only state kept is the single HomeRepo instance. The calls do not depend on each
 * other, so they may be made in any order.
 */
package com.home.mvimodel

import com.common.bean.BookDetailBean
import com.common.bean.DailyRecommendationBean
import com.common.bean.FreeBooksListBean
import com.common.utils.logD
import com.home.repo.HomeRepo
import com.home.state.BookDetailUiState
import com.home.state.BookListByTypeUiState
import com.home.state.BookNewestUiState
import com.home.state.DailyRecommendUiState
import com.home.state.FreeListUiState
import com.home.state.RecommendedUiState
import com.home.state.SearchBookUiState
import com.welralia.base.viewmodel.BaseMVIModel
import com.welralia.base.viewmodel.ISingleUiState
import com.welralia.base.viewmodel.IUiState

/**
 * Emits ISingleUiState events, and all the states built here come from com.home.state.
 */
class HomeMviModel : BaseMVIModel<IUiState, ISingleUiState>() {

    /**
     * One repository per model instance, reused by every request method below.
     */
    private val homeRepo = HomeRepo()

    /**
     * Page and PageSize go unchanged to the repository; nothing here checks their range.
     */
    fun getFreeList(Page: Int, PageSize: Int) {
      // The second success parameter is ignored here and in every other method, so only the data
      // reaches the UI state.
      requestDataWithFlowNew(
          showLoading = true,
          request = {
              homeRepo.getFreeList(Page, PageSize)
          },
          success = {data, _ ->
              sendSingleUiState { FreeListUiState.SUCCESS(data) }
          },
          fall = {
              logD("HomeMviModel getFreeList fail msg: $it")
              sendSingleUiState { FreeListUiState.FALL(it) }
          }
      )
    }

    /**
     * Every page value is forwarded unchanged, and a failure emits FALL with the callback's
     * argument.
     */
    fun getRecommended(page: Int) {
        requestDataWithFlowNew(
            showLoading = true,
            request = {
                homeRepo.getRecommended(page)
            },
            success = {data, _ ->
                sendSingleUiState { RecommendedUiState.SUCCESS(data) }
            },
            fall = {
                sendSingleUiState { RecommendedUiState.FALL(it) }
            }
        )

    }
    /**
     * Emits RecommendedUiState on success and failure, the same state type as getRecommended.
     */
    fun getHotList(page: Int) {
        requestDataWithFlowNew(
            showLoading = true,
            request = {
                homeRepo.getHotList(page)
            },
            success = {data, _ ->
                sendSingleUiState { RecommendedUiState.SUCCESS(data) }
            },
            fall = {
                sendSingleUiState { RecommendedUiState.FALL(it) }
            }
        )

    }
    /**
     * The parameters arrive as (type, page), but the repository takes them positionally as (page,
     * type), so any change to either signature must keep this order.
     */
    fun getBookLitByType(type:String,page: Int) {
        requestDataWithFlowNew(
            showLoading = true,
            request = {
                homeRepo.getBookListByType(page,type)
            },
            success = {data, _ ->
                sendSingleUiState { BookListByTypeUiState.SUCCESS(data) }
            },
            fall = {
                sendSingleUiState { BookListByTypeUiState.FALL(it) }
            }
        )

    }

    /**
     * Same argument swap as getBookLitByType: the repo is called with (page, search).
     */
    fun getSearchBook(search:String,page: Int) {
        requestDataWithFlowNew(
            showLoading = true,
            request = {
                homeRepo.getSearchBook(page,search)
            },
            success = {data, _ ->
                sendSingleUiState { SearchBookUiState.SUCCESS(data) }
            },
            fall = {
                sendSingleUiState { SearchBookUiState.FALL(it) }
            }
        )

    }

    /**
     * The id is forwarded unchanged, and a failure is logged before FALL is emitted.
     */
    fun getBookDetail(id: String) {
        requestDataWithFlowNew(
            showLoading = true,
            request = {
                homeRepo.getBookDetail(id)
            },
            success = {data, _ ->
                sendSingleUiState { BookDetailUiState.SUCCESS(data) }
            },
            fall = {
                logD("HomeMviModel getBookDetail fail msg: $it")
                sendSingleUiState { BookDetailUiState.FALL(it) }
            }
        )
    }

   /**
    * A failure emits DailyRecommendUiState.ERROR, not FALL, so observers must match ERROR for this
    * call.
    */
   fun getDailyRecommend(page: Int) {
       requestDataWithFlowNew(
           showLoading = true,
           request = {
               homeRepo.getDailyRecommended(page)
           },
           success = {data, _ ->
               sendSingleUiState { DailyRecommendUiState.SUCCESS(data) }
           },
           fall = {
               sendSingleUiState { DailyRecommendUiState.ERROR(it) }
           }
       )
   }

    /**
     * As with getDailyRecommend, a failure emits BookNewestUiState.ERROR, not FALL.
     */
    fun getBookNewest(page: Int) {
        requestDataWithFlowNew(
            showLoading = true,
            request = {
                homeRepo.getBookNewest(page)
            },
            success = {data, _ ->
                sendSingleUiState { BookNewestUiState.SUCCESS(data) }
            },
            fall = {
                sendSingleUiState { BookNewestUiState.ERROR(it) }
            }
        )
    }


}
