/*
 * Returns the activity's default ViewModelProvider.Factory on each invocation, so it can serve as
 * a factory-producing lambda.
 */
package com.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 *
 * BookPlayingDetailActivity中模拟by viewModels()用法的默认工厂
 */
class ViewModelFactoryLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
