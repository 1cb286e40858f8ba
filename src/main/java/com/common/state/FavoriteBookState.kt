package com.common.state

import com.common.bean.FavoriteBookBean
import com.welralia.base.viewmodel.ISingleUiState

/**

 *功能介绍
 *收藏书籍返回值状态
 */
sealed class FavoriteBookState : ISingleUiState{

    /**
     * Data class, so two results holding equal beans compare equal. bookId is the book it was
     * asked for.
     */
    data class SUCCESS(val favoriteBookBean: FavoriteBookBean, val bookId: String): FavoriteBookState()

    data class ERROR(val errorMsg: String) : FavoriteBookState()
}
