package com.welralia.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object IOUtils {
    /** App-wide scope for background work; a failing job does not cancel the others. */
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
