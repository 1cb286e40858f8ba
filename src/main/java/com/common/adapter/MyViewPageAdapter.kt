package com.common.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyViewPageAdapter(fragment: Fragment, val list: List<Fragment>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // A new instance of the page's class with its arguments each time: the pager adds a page
        // again after it removed it, and the system rebuilds the pages of a restored host.
        return list[position].let { it.javaClass.getDeclaredConstructor().newInstance().apply { arguments = it.arguments } }
    }
}
