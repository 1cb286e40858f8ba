package com.common.state

import com.common.bean.FavoriteBookBean
import com.welralia.base.viewmodel.ISingleUiState

/**

 *功能介绍
 *收藏书籍返回值状态
 */
sealed class FavoriteBookState : ISingleUiState{

    /**
     * Data class, so two results holding equal beans compare equal.
     */
    data class SUCCESS(val favoriteBookBean: FavoriteBookBean): FavoriteBookState()

    data class ERROR(val errorMsg: String) : FavoriteBookState()
}
