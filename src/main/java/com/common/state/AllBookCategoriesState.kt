/*
 * Wraps the result of loading all book categories: either the category list or an error message.
 */
package com.common.state

import com.common.bean.CategoryBean
import com.welralia.base.viewmodel.ISingleUiState

sealed class AllBookCategoriesState : ISingleUiState {
    data class SUCCESS(val allBookCategories: List<CategoryBean>) : AllBookCategoriesState()
    data class ERROR(val errorMsg:String):AllBookCategoriesState()
}
