/*
 * Home screen activity registered with ARouter under RouteHomeUtils.Home_Activity; its only
 * customization is inflating ActivityHomeBinding for BaseMviActivity.
 */
package com.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.route.RouteHomeUtils
import android.view.LayoutInflater
import com.common.com.BaseMviActivity
import com.home.databinding.ActivityHomeBinding

@Route(path = RouteHomeUtils.Home_Activity)
class HomeActivity : BaseMviActivity<ActivityHomeBinding>() {


    override fun getViewBing(layoutInflater: LayoutInflater): ActivityHomeBinding =
        ActivityHomeBinding.inflate(layoutInflater)
}
