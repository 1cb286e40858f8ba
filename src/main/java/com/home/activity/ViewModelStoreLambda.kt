/*
 * Returns the activity's ViewModelStore on each invocation, so it can be passed wherever a () ->
 * ViewModelStore is expected.
 */
package com.home.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 *
 * BookPlayingDetailActivity中模拟by viewModels()用法的ViewModelStore
 */
class ViewModelStoreLambda(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        activity.viewModelStore  // Function0 无参调用，等价于 lambda 体
}
