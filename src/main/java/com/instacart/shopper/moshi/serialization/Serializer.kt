/*
 * A contract for turning an object into a map and for decoding a parameterized type from a source,
 * implemented by MoshiSerializer.
 */
package com.instacart.shopper.moshi.serialization

import com.squareup.moshi.internal.Util
import java.io.IOException
import okio.BufferedSource

interface Serializer {

  fun toMap(value: Any): Map<String, Any?>?

  @Throws(IOException::class)
  fun fromJson(value: BufferedSource, type: Util.ParameterizedTypeImpl): Any
}
