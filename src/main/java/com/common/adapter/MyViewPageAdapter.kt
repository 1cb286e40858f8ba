package com.common.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyViewPageAdapter(fragment: Fragment, val list: List<Fragment>) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the prebuilt instance, so the adapter cannot recreate a page after it is
        // destroyed and restored.
        return list[position]
    }
}
