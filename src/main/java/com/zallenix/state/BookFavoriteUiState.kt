/*
 * The two outcomes of a favorite-list request: SUCCESS holds the bean and FALL holds the error
 * text.
 */
package com.zallenix.state

import com.zallenix.bean.BookFavoriteListBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class BookFavoriteUiState:ISingleUiState{

    class SUCCESS(val bookFavoriteListBean:BookFavoriteListBean):BookFavoriteUiState()
    data class FALL(val erMsg:String):BookFavoriteUiState()

}
