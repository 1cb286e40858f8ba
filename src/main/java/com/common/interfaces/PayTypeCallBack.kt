/*
 * Callback that reports the selected payment type by its id.
 */
package com.common.interfaces

interface PayTypeCallBack {
    /**
     * isGetPayUrl 是否是获取支付url
     */
    fun selectedPayType(id: String, isGetPayUrl: Boolean)
}
