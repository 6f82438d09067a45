// Stand-in for the device-signal SDK's hex encoder. The callers pass a mode first; this stand-in
// writes lowercase hex for every mode.
package com.alvotia.internal

object HexEncoder {
    @JvmStatic
    fun encode(mode: Int, bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
