/*
 * Gives the home screen's generated layout binding to the shared MVI base activity.
 */
package com.home

import android.view.LayoutInflater
import com.common.com.BaseMviActivity
import com.home.databinding.ActivityHomeBinding

class HomeActivity:BaseMviActivity<ActivityHomeBinding>() {


    /**
     * Inflates with no parent view, so the returned binding's root starts unattached.
     */
    override fun getViewBing(layoutInflater: LayoutInflater): ActivityHomeBinding =
        ActivityHomeBinding.inflate(layoutInflater)
}
