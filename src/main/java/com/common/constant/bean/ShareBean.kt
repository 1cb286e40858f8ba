/*
 * Holds the fields of one share item as plain properties. A single constructor sets all of them,
 * and each of its parameters has a default, so callers can name just the values they need.
 */
package com.common.constant.bean

class ShareBean {

    var type: Int //'0:链接 1：视频 2 目前是图片',
    var id: String //视频id
    /**
     * The constructor assigns every property, so these starting values are always replaced.
     */
    var text: String? = ""
    var title: String? = ""
    var sub_title: String? = ""
    var cover_url: String? = ""
    var url: String? = ""  //URL
    var channel: Int? = 0 //渠道

    var isMee: Boolean //会议
    var hash: String
    var meetingMSg = ""
    var down_url: String = ""
    var isNewVideo: Boolean // 是否为综合视频页 视频
    var delete_prompt: String? //是否确认删除
    val is_can_del: Int? //是否可以删除; 0: 不可以；1: 可以

    constructor(
        id: String = "",
        type: Int = 0,
        text: String? = "",
        title: String? = "",
        sub_title: String? = "",
        cover_url: String? = "",
        url: String? = "",
        channel: Int? = 0,
        isMee: Boolean = false,
        hash: String = "",
        meetingMSg: String = "",
        down_url: String = "",
        isNewVideo: Boolean = false,
        delete_prompt: String? = "",
        is_can_del: Int? = 0
    ) {
        // The constructor lists id before type, which is the reverse of the property order, so
        // positional arguments must follow the parameter list.
        this.type = type
        this.id = id
        this.text = text
        this.title = title
        this.sub_title = sub_title
        this.cover_url = cover_url
        this.url = url
        this.channel = channel
        this.isMee = isMee
        this.hash = hash
        this.meetingMSg = meetingMSg
        this.down_url = down_url
        this.isNewVideo = isNewVideo
        this.delete_prompt = delete_prompt
        // is_can_del is a val, so this is the only place it is assigned.
        this.is_can_del = is_can_del
    }

}
