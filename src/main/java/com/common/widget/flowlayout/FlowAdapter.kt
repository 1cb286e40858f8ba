package com.common.widget.flowlayout

import android.view.View
import android.view.ViewGroup

/**
 * Supplies the item views of a JDFoldLayout.
 */
abstract class FlowAdapter<T> {

    private var list: List<T> = emptyList()
    internal var onDataChanged: (() -> Unit)? = null

    abstract fun getView(parent: ViewGroup?, item: T, position: Int): View

    abstract fun initView(view: View?, item: T, position: Int)

    fun setNewData(list: List<T>?) {
        this.list = list ?: emptyList()
        onDataChanged?.invoke()
    }

    internal fun getCount() = list.size

    internal fun getItem(position: Int) = list[position]
}
