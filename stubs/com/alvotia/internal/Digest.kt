// Stand-in for the device-signal SDK's SHA-256 digest, as its payload signing, certificate
// fingerprints and RSA-OAEP padding use it.
package com.alvotia.internal

import java.security.MessageDigest

class Digest {
    private val digest: MessageDigest = MessageDigest.getInstance("SHA-256")

    fun update(data: ByteArray) = digest.update(data)

    /** Adds the first [length] bytes of [data]. */
    fun update(length: Int, data: ByteArray) = digest.update(data, 0, length)

    fun digest(): ByteArray = digest.digest()

    fun reset() = digest.reset()
}
