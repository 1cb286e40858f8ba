/*
 * Adapts search-history strings to a flow layout. getView inflates one item view per entry, and
 * initView fills in its text and hooks the row container's click so that it passes the entry to
 * doItemClickListener.
 */
package com.common.widget.flowlayout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.common.R
import com.common.extend.clickDelay

class SearchHistoryAdapter : FlowAdapter<String?>() {

    /**
     * While this is null, clicks on items do nothing.
     */
    var doItemClickListener: ((item: String?) -> Unit)? = null

    override fun getView(parent: ViewGroup?, item: String?, position: Int): View {
        // Inflated with a null root, so the view is not attached here.
        return LayoutInflater.from(parent?.getContext()).inflate(R.layout.item_search_history, null);
    }

    override fun initView(view: View?, item: String?, position: Int) {
        val tv = view?.findViewById<AppCompatTextView>(R.id.item_tv)
        val ly = view?.findViewById<RelativeLayout>(R.id.ly)
        tv?.text = item
        ly?.clickDelay {
            doItemClickListener?.invoke(item)
        }
    }
}
