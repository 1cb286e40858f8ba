/*
 * Checks that the common module's generated ids match the resources that load at run time: the
 * layout's entry name, the id of a view in an inflated binding, and app_name. app_name must read
 * the same through com.common.R and through the app's own R.
 */
package com.briletia.listen

import android.view.LayoutInflater
import com.common.databinding.OutLoginDialogBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun commonBindingInflatesItsLayoutByTheFixedNumber() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("out_login_dialog", context.resources.getResourceEntryName(com.common.R.layout.out_login_dialog))
        val binding = OutLoginDialogBinding.inflate(LayoutInflater.from(context))
        assertEquals(com.common.R.id.tvConfirm, binding.tvConfirm.id)
        assertEquals(context.getString(com.common.R.string.app_name), context.getString(R.string.app_name))
    }
}
