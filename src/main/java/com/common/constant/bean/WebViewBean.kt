/*
 * Pairs a type string with its WebViewValueBean payload, both set when constructed.
 */
package com.common.constant.bean

class WebViewBean {
    var type: String = ""

    var value: WebViewValueBean

    constructor(type: String, value: WebViewValueBean) {
        this.type = type
        this.value = value
    }

}
