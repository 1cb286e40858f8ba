/*
 * Access key, security token, expiry and storage location values. Every field is nullable and has
 * a default.
 */
package com.common.constant.bean

data class Sts(
    var access_key_id: String? = null,
    var access_key_secret: String? = null,
    var cdn_url: String? = null,
    var dir: String? = null,
    var expiration: String? = null,
    var expiration_timestamp: Int? = 0,
    var region: String? = null,
    var security_token: String? = null,
    var bucket: String? = null
)
