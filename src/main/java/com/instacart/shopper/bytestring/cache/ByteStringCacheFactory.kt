/*
 * Single-method factory building a ByteStringCache for a context and cache name.
 */
package com.instacart.shopper.bytestring.cache

import androidx.appcompat.view.ContextThemeWrapper

fun interface ByteStringCacheFactory {
    fun create(context: ContextThemeWrapper, cacheName: ByteStringCacheName): ByteStringCache
}
