package com.login.bean

/**
 * One banner of the banner list.
 */
data class WanBean(
    val id: Int = 0,
    val title: String? = null,
    val imagePath: String? = null,
    val url: String? = null
)
