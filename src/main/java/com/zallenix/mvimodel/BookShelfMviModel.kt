/*
 * Requests one page of favorite books through BookShelfRepo, using CommonConstant.PAGE_SIZE, and
 * reports the result as a single UI state. Success sends the received bean, and failure sends the
 * error message.
 */
package com.zallenix.mvimodel

import com.common.constant.CommonConstant
import com.zallenix.repo.BookShelfRepo
import com.zallenix.state.BookFavoriteUiState
import com.welralia.base.viewmodel.BaseMVIModel
import com.welralia.base.viewmodel.ISingleUiState
import com.welralia.base.viewmodel.IUiState

class BookShelfMviModel : BaseMVIModel<IUiState, ISingleUiState>() {
    private val bookShelfRepo = BookShelfRepo()

    fun getBookFavoriteList(page: Int) {
        requestDataWithFlowNew(
            true,
            request = { bookShelfRepo.getBookFavoriteList(page, CommonConstant.PAGE_SIZE) },
            success = { data, time ->
                sendSingleUiState { BookFavoriteUiState.SUCCESS(data) }
            },
            fall = {
                sendSingleUiState { BookFavoriteUiState.FALL(it) }
            }
        )
    }

}
