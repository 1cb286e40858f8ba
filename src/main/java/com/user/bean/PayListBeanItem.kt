/*
 * Holds one pay option's fields, with prices and vaildDay kept as whole numbers.
 */
package com.user.bean

data class PayListBeanItem(
    val createTime: String,
    val id: String,
    val name: String,
    val price: Int,
    val remark: String,
    val salePrice: Int,
    val vaildDay: Int
)
