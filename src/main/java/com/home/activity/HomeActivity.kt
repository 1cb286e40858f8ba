package com.home.activity

import android.view.LayoutInflater
import com.common.com.BaseMviActivity
import com.home.databinding.ActivityHomeBinding

class HomeActivity : BaseMviActivity<ActivityHomeBinding>() {


    /**
     * Supplies the view binding for BaseMviActivity by inflating the generated layout binding.
     */
    override fun getViewBing(layoutInflater: LayoutInflater): ActivityHomeBinding =
        ActivityHomeBinding.inflate(layoutInflater)
}
