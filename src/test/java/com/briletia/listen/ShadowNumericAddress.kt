package com.briletia.listen

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.InetAddress

/**
 * libcore.net.InetAddressUtils as on a device: only an IP literal is a numeric address. Robolectric's
 * own shadow resolves any host name, so a library that refuses an IP endpoint would refuse every host.
 * Registered in robolectric.properties.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false)
class ShadowNumericAddress {
    companion object {
        @JvmStatic
        @Implementation
        fun parseNumericAddressNoThrow(address: String): InetAddress? =
            if (address.matches(Regex("[0-9.]+|\\[?[0-9a-fA-F:.]*:[0-9a-fA-F:.]*]?")))
                /**
                 * A string that matches but does not parse gives null, never an exception.
                 */
                runCatching { InetAddress.getByName(address.removeSurrounding("[", "]")) }.getOrNull()
            else null
    }
}
