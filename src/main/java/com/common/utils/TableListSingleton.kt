/*
 * Holds one process-wide category list. addTableList replaces the whole contents, and getTableList
 * returns the same live list, so a later replacement shows through a list that was fetched
 * earlier.
 */
package com.common.utils

import com.common.bean.CategoryBean

object TableListSingleton {
    private val mutableTableList = mutableListOf<CategoryBean>()

    fun getTableList(): List<CategoryBean> {
        return mutableTableList
    }

    fun addTableList(tableList: List<CategoryBean>) {
        mutableTableList.clear()
        mutableTableList.addAll(tableList)
    }
}
