/*
 * Wraps an untyped client, which the factory casts to RouletteClient.
 */
package com.instacart.shopper.bytestring.cache

class ByteStringCacheRouletteImpl(
    val client: Any,
)
