/*
 * Shared string keys, broadcast action names, player info keys and the default page size, kept as
 * compile-time constants so every use reads the same literal.
 */
package com.common.constant

/**
 * 常量
 */
object CommonConstant {
    /**
     * KEY_TOKEN and KEY_SESSION_TOKEN are separate strings, so a value stored under one is not
     * found under the other.
     */
    const val KEY_TOKEN = "token"
    const val KEY_SESSION_TOKEN = "session_token"
    const val KEY_IS_FULL_SCREEN = "isFullScreen"
    const val KEY_IS_TITLE_VIEW = "isTitleView"
    const val KEY_TYPE = "type"
    const val KEY_URL = "url"
    const val KEY_BOOK_ID = "bookId"
    const val KEY_BOOK_COVER = "KEY_BOOK_cover"
    const val KEY_TITLE_CONTENT = "TitleContent"
    const val KEY_BEAN = "bean"
    const val KEY_AVATAR = "avatar"
    const val KEY_USERNAME = "username"
    const val KEY_PRIVACY = "yinsizhengce"
    const val KEY_ISCLICKUPDATE = "key_isClickUpdate"
    const val KEY_BOOK_CATEGORY_LIST = "key_book_category_list"
    const val KEY_CHANNEL = "channel"
    const val KEY_LOGIN_CODE_IMAGE = "key_login_code_image"
    const val KEY_NEED_AUTO_PLAY = "key_need_auto_play"
    const val KEY_BOOK_PLAY_POSITION = "key_book_play_position"
    const val KEY_BOOK_PLAY_CURRENT_POSITION = "key_book_play_current_position"
    const val KEY_PLAY_POSITION = "key_play_position"
    const val KEY_FULLSCREEN = "key_fullscreen"
    const val KEY_PLAY_INFO = "key_play_info"
    const val KEY_PLAY_BOOK_NAME = "key_play_book_name"
    const val KEY_USER_IS_VIP = "key_user_is_vip"
    const val KEY_ID = "id"
    const val KEY_IS_OPEN_LOSSLESS = "key_is_open_lossless"
    const val KEY_NOT_DEVELOPED = "notDeveloped"
    const val KEY_SEARCH_HISTORY = "key_history"
    //带分页参数请求的pageSize
    const val PAGE_SIZE: Int = 20
    /**
     * RECEIVER_PLAYING_INFO begins with RECEIVER_PLAY_ACTION's text but is a distinct action
     * string, so exact action matching treats all three as unrelated.
     */
    const val RECEIVER_TOKEN_ACTION = "com.briletia.listener.user.login"
    const val RECEIVER_PLAY_ACTION = "com.briletia.listener.action"
    const val RECEIVER_PLAYING_INFO = "com.briletia.listener.action.PLAYER_STATUS"
    /**
     * Keys for the playing track's name, artist, album and album URL, used alongside PLAYERSTATUS.
     */
    const val PLAY_MUSIC_NAME = "play_music_name"
    const val PLAY_MUSIC_ARTIST = "play_music_artist"
    const val PLAY_MUSIC_ALBUM = "play_music_album"
    const val PLAY_MUSIC_ALBUM_URL = "play_music_album_url"
    const val PLAYERSTATUS = "PLAYERSTATUS"
    const val APP_KEY = "channeldemo"
}
