/*
 * Data holder combining a Cover, an Sts value, an upload id and a required path.
 */
package com.common.constant.bean

data class AliUpLoadBean(
    var cover: Cover? = null,
    var sts: Sts? = null,
    var video_upload_id: Int? = 0,
    var path: String
)
