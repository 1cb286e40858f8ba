/*
 * Data holder of nullable strings describing an uploaded file and its upload address and auth;
 * every field defaults to null, and file_size and updated_at are strings, not numbers.
 */
package com.common.constant.bean

data class Cover(
    var description: String? = null,
    var file_name: String? = null,
    var file_size: String? = null,
    var request_id: String? = null,
    var title: String? = null,
    var updated_at: String? = null,
    var upload_address: String? = null,
    var upload_auth: String? = null,
    var user_id: String? = null,
    var vod_video_id: String? = null
)
