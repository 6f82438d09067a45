// Stands in for the device-signal SDK's Base64Encoder: Base64 with the given android.util.Base64
// flags.
package com.alvotia.internal

import android.util.Base64

object Base64Encoder {
    @JvmStatic
    fun encode(flags: Int, bytes: ByteArray): String = Base64.encodeToString(bytes, flags)
}
