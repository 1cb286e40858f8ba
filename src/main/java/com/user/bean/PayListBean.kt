/*
 * A named list type for pay option items, with no members of its own.
 */
package com.user.bean

class PayListBean : ArrayList<PayListBeanItem>()
