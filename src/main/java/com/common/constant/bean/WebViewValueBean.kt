/*
 * Groups a URL, a title, a full-screen flag and several order, sku and other identifiers. Every
 * value is required and non-null, and the constructor sets all of them.
 */
package com.common.constant.bean

class WebViewValueBean {
    var id: String
    var url: String

    var order_id: String
    var order_sn: String

    var isFullScreen: Boolean //true 开启全屏，false 不开启全屏
    var title: String
    var jp_id: String
    var sku_id: String
    var child_order_id: String  //子订单


    /**
     * The parameters go id, order_id, order_sn, url, which differs from the property order, so
     * positional calls must follow this list.
     */
    constructor(
        id: String,
        order_id: String,
        order_sn: String,
        url: String,
        isFullScreen: Boolean,
        title: String,
        jp_id: String,
        sku_id: String,
        child_order_id: String
    ) {
        this.id = id
        this.url = url
        this.order_id = order_id
        this.order_sn = order_sn
        this.isFullScreen = isFullScreen
        this.title = title
        this.jp_id = jp_id
        this.sku_id = sku_id
        this.child_order_id = child_order_id
    }

}
