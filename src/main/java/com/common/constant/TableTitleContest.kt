/*
 * Enum of tab titles whose values are localized strings read from BaseApplication.mContext when
 * the enum class first initializes, so that context must be set before first access, and later
 * locale changes are not reflected. enum_ gives the reverse lookup from a string to its constant.
 */
package com.common.constant

import com.common.R
import com.common.enums.StringEnum
import com.welralia.BaseApplication
import java.util.Objects

object TableTitleContest {

    enum class TableTitleType(private val value:String):StringEnum {
        /**
         * 推荐
         */
        RecommendedTypeTable (Objects.requireNonNull(BaseApplication.mContext.getString(R.string.str_recommended))) ,

        /**
         * 免费
         */
        FreeNovelTypeTable(Objects.requireNonNull(BaseApplication.mContext.getString(R.string.str_free_novel)))
        ;
        override fun getValue(): String {
            return value
        }

        companion object {

            //通过枚举值获取该state对应的枚举实体语法糖
            fun enum_(value:Any?): TableTitleType?{
                // Returns the first constant whose string equals the argument, or null when none
                // does; any non-String argument also yields null.
                return values().firstOrNull { it.value == value}
            }
        }
    }
}
