package com.common.widget.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.R
import com.common.databinding.ViewItemFoldDownBinding
import com.common.databinding.ViewItemFoldUpBinding

/**
 * A flow layout that wraps its items into lines. Folded, it shows flow_foldLines lines ending in a
 * button that unfolds it; unfolded, all lines and a button that folds it again.
 */
class JDFoldLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private val fold: Boolean
    private val foldLines: Int
    private val horizontalSpacing: Int
    private val verticalSpacing: Int
    private var folded = true
    private val items = mutableListOf<View>()
    private val foldDown = ViewItemFoldDownBinding.inflate(LayoutInflater.from(context), this, false).root
    private val foldUp = ViewItemFoldUpBinding.inflate(LayoutInflater.from(context), this, false).root
    private val positions = HashMap<View, IntArray>()

    var adapter: FlowAdapter<*>? = null
        set(value) {
            field?.onDataChanged = null
            field = value
            value?.onDataChanged = { reload() }
            reload()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
        fold = a.getBoolean(R.styleable.FlowLayout_flow_fold, true)
        foldLines = a.getInt(R.styleable.FlowLayout_flow_foldLines, 2)
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_flow_horizontalSpacing, 0)
        verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_flow_verticalSpacing, 0)
        a.recycle()
        foldDown.setOnClickListener { folded = false; requestLayout() }
        foldUp.setOnClickListener { folded = true; requestLayout() }
    }

    private fun reload() {
        removeAllViews()
        items.clear()
        @Suppress("UNCHECKED_CAST")
        (adapter as FlowAdapter<Any?>?)?.let { a ->
            for (i in 0 until a.getCount()) {
                val view = a.getView(this, a.getItem(i), i)
                a.initView(view, a.getItem(i), i)
                items.add(view)
                addView(view)
            }
        }
        addView(foldDown)
        addView(foldUp)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        for (i in 0 until childCount) measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec)
        positions.clear()
        var shown = place(items, width)
        if (fold && lineCount(shown) > foldLines) {
            if (folded) {
                var count = items.size
                do {
                    shown = place(items.take(count) + foldDown, width)
                    count--
                } while (count >= 0 && lineCount(shown) > foldLines)
            } else {
                shown = place(items + foldUp, width)
            }
        }
        positions.putAll(shown)
        val bottom = shown.values.maxOfOrNull { it[3] } ?: 0
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(bottom + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    /** Left, top, right, bottom of each view when the views flow into lines of the given width. */
    private fun place(views: List<View>, width: Int): Map<View, IntArray> {
        val result = LinkedHashMap<View, IntArray>()
        var x = 0
        var y = 0
        var lineHeight = 0
        for (view in views) {
            if (x > 0 && x + view.measuredWidth > width) {
                x = 0
                y += lineHeight + verticalSpacing
                lineHeight = 0
            }
            result[view] = intArrayOf(x, y, x + view.measuredWidth, y + view.measuredHeight)
            x += view.measuredWidth + horizontalSpacing
            lineHeight = maxOf(lineHeight, view.measuredHeight)
        }
        return result
    }

    private fun lineCount(placed: Map<View, IntArray>) = placed.values.map { it[1] }.distinct().size

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val p = positions[child]
            if (p == null) {
                child.layout(0, 0, 0, 0)
            } else {
                child.layout(paddingLeft + p[0], paddingTop + p[1], paddingLeft + p[2], paddingTop + p[3])
            }
        }
    }
}
