package com.user.bean

import java.util.ArrayList

/**
 * Every override only delegates to ArrayList, so behaviour is identical to a plain ArrayList of
 * PayListBeanItem.
 */
class PayListBean : ArrayList<PayListBeanItem>(){
    override fun contains(element: PayListBeanItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: PayListBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PayListBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: PayListBeanItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): PayListBeanItem {
        return super.removeAt(index)
    }
}
