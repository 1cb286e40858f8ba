package com.common.mvimodel

import com.common.bean.BookSubjectListBean
import com.common.bean.BookTopicListBean
import com.common.bean.CategoryBean
import com.common.bean.DailyRecommendationBean
import com.common.bean.FavoriteBookBean
import com.common.bean.IsNewRegisterBean
import com.common.bean.LoginSessionStatusBean
import com.common.bean.LoginSessionUrlBean
import com.common.bean.PayListTypeBean
import com.common.bean.PayStatusBean
import com.common.bean.PayTypeUrlBean
import com.common.bean.UserProfileBean
import com.common.bean.UserVipBean
import com.common.bean.VersionUpDataBean
import com.common.state.AliPayStatusUiState
import com.common.state.AliPayUrlUiState
import com.common.state.AllBookCategoriesState
import com.common.state.BookSubjectUiState
import com.common.state.BookTopListUiState
import com.common.state.BrowseHistoryUiState
import com.common.state.FavoriteBookState
import com.common.state.LoginSessionStatusUiStates
import com.common.state.LoginSessionUrlUiStates
import com.common.state.PayListTypeUiState
import com.common.state.ReCodeBookPlayNumState
import com.common.state.RegisterDeviceUiState
import com.common.state.RegisterUiStates
import com.common.state.UserProfileUiStates
import com.common.state.UserVipStatusUiState
import com.common.state.VersionUpdateUiState

// The single UI states ComMviModel sends, one success and one error builder per request.

internal fun addFavoriteBookSuccess(data: FavoriteBookBean, bookId: String) = FavoriteBookState.SUCCESS(data, bookId)
internal fun addFavoriteBookError(msg: String) = FavoriteBookState.ERROR(msg)
internal fun getBookCategorySuccess(data: List<CategoryBean>) = AllBookCategoriesState.SUCCESS(data)
internal fun getBookCategoryError(msg: String) = AllBookCategoriesState.ERROR(msg)
internal fun recordBookPlayNumSuccess(data: Unit) = ReCodeBookPlayNumState.SUCCESS(data)
internal fun recordBookPlayNumError(msg: String) = ReCodeBookPlayNumState.ERROR(msg)
internal fun getAlipayUrlSuccess(data: PayTypeUrlBean, payScheme: String) = AliPayUrlUiState.SUCCESS(data, payScheme)
internal fun getAlipayUrlError(msg: String) = AliPayUrlUiState.FALL(msg)
internal fun getPayStatusSuccess(data: PayStatusBean) = AliPayStatusUiState.SUCCESS(data)
internal fun getPayStatusError(msg: String) = AliPayStatusUiState.FALL(msg)
internal fun getUserVipStatusSuccess(data: UserVipBean) = UserVipStatusUiState.SUCCESS(data)
internal fun getUserVipStatusError(msg: String) = UserVipStatusUiState.FALL(msg)
internal fun getBookSubjectSuccess(data: BookSubjectListBean) = BookSubjectUiState.SUCCESS(data)
internal fun getBookSubjectError(msg: String) = BookSubjectUiState.ERROR(msg)
internal fun getBookTopicListSuccess(data: BookTopicListBean) = BookTopListUiState.SUCCESS(data)
internal fun getBookTopicListError(msg: String) = BookTopListUiState.ERROR(msg)
internal fun getBrowseHistorySuccess(data: DailyRecommendationBean) = BrowseHistoryUiState.SUCCESS(data)
internal fun getBrowseHistoryError(msg: String) = BrowseHistoryUiState.ERROR(msg)
internal fun getVersionUpdateSuccess(data: VersionUpDataBean) = VersionUpdateUiState.SUCCESS(data)
internal fun getVersionUpdateError(msg: String) = VersionUpdateUiState.ERROR(msg)
internal fun registerDeviceSuccess(data: LoginSessionStatusBean) = RegisterDeviceUiState.SUCCESS(data)
internal fun registerDeviceError(msg: String) = RegisterDeviceUiState.ERROR(msg)
internal fun getLoginSessionUrlSuccess(data: LoginSessionUrlBean) = LoginSessionUrlUiStates.SUCCESS(data)
internal fun getLoginSessionUrlError(msg: String) = LoginSessionUrlUiStates.ERROR(msg)
internal fun getLoginSessionStatusSuccess(data: LoginSessionStatusBean) = LoginSessionStatusUiStates.SUCCESS(data)
internal fun getLoginSessionStatusError(msg: String) = LoginSessionStatusUiStates.ERROR(msg)
internal fun getUserProfileSuccess(data: UserProfileBean) = UserProfileUiStates.SUCCESS(data)
internal fun getUserProfileError(msg: String) = UserProfileUiStates.ERROR(msg)
internal fun registerSuccess(data: IsNewRegisterBean) = RegisterUiStates.SUCCESS(data)
internal fun registerError(msg: String) = RegisterUiStates.ERROR(msg)
internal fun getPayListTypeSuccess(data: PayListTypeBean) = PayListTypeUiState.SUCCESS(data)
internal fun getPayListTypeError(msg: String) = PayListTypeUiState.FALL(msg)
