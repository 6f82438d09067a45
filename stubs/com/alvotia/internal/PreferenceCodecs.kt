// Stand-in for the device-signal SDK's preference store codecs: the key hasher and the value codec
// (its hidden encoding is not written here), and the store's configuration. The hasher and codec
// give null, which the store reads as "keep the key or value as it is".
package com.alvotia.internal

object KeyHasher {
    @JvmStatic
    fun hash(key: String): String? = null
}

object ValueCodec {
    @JvmStatic
    fun encode(value: String): String? = null

    @JvmStatic
    fun decode(value: String): String? = null
}

class StoreConfig
