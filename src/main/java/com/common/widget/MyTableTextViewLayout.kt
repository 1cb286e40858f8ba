/*
 * Inflates a tab-style item layout into itself and switches it between a selected and an
 * unselected look. The look covers the icon background, the title text color and the container
 * background. initData must run first, because it stores the two icon resource ids that
 * setSelectorType later reuses to swap drawables and colors without touching the title. Both
 * methods apply the same color and background pair for each state.
 */
package com.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.common.R

class MyTableTextViewLayout : LinearLayout {

    private var mContext: Context? = null

    /**
     * Icon drawable resource ids kept for setSelectorType; both stay null until initData runs.
     */
    private var selectorDr: Int? = null
    private var unSelectorDr: Int? = null

    private var myTableTextViewLayout: MyTableTextViewLayout? = null

    private var mTableIcon: ImageView? = null
    private var mTitleText: TextView? = null
    private var bgLayout: LinearLayout? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAny: Int) : super(context, attrs, defStyleAny) {

        mContext = context

        initView()
    }

    private fun initView() {

        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // the cast yields this view itself.
        myTableTextViewLayout = LayoutInflater.from(mContext)
            .inflate(R.layout.my_tabletextview_layout, this) as MyTableTextViewLayout

        myTableTextViewLayout?.let {

            mTableIcon = it.findViewById(R.id.leftIcon)

            mTitleText = it.findViewById(R.id.tvTitle)

            bgLayout = it.findViewById(R.id.bgLayout)
        }
    }

    fun initData(selectorDr: Int, unSelectorDr: Int, tableText: String, isSelect: Boolean) {

        this.selectorDr = selectorDr

        this.unSelectorDr = unSelectorDr

        // A selected tab shows selectorDr and an unselected tab shows unSelectorDr.
        mTableIcon?.background = if (isSelect) mContext?.resources?.getDrawable(selectorDr, null) else
            mContext?.resources?.getDrawable(unSelectorDr, null)

        mTitleText?.text = tableText

        // "#80FFFFFF" carries alpha 0x80 (128 of 255), so unselected titles are roughly
        // half-transparent white.
        mTitleText?.setTextColor(Color.parseColor(if (isSelect) "#FFFFFF" else "#80FFFFFF"))

        // Only the selected state gets the highlight drawable; otherwise the container is cleared
        // to a transparent color resource.
        bgLayout?.background = if (isSelect) mContext?.resources?.getDrawable(R.drawable.table_selector_bg, null) else
            mContext?.resources?.getDrawable(R.color.transparent, null)
    }

    /**
     * Re-applies the selected or unselected state using the ids stored by initData, leaving the
     * title text as it was.
     */
    fun setSelectorType(isSelect: Boolean) {

        // No icon drawable is set until initData has stored the resource ids
        mTableIcon?.background = if (isSelect) selectorDr?.let { mContext?.resources?.getDrawable(it, null) } else
            unSelectorDr?.let { mContext?.resources?.getDrawable(it, null) }

        mTitleText?.setTextColor(Color.parseColor(if (isSelect) "#FFFFFF" else "#80FFFFFF"))

        bgLayout?.background = if (isSelect) mContext?.resources?.getDrawable(R.drawable.table_selector_bg, null) else
            mContext?.resources?.getDrawable(R.color.transparent, null)
    }
}
