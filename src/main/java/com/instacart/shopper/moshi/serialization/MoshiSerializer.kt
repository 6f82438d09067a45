/*
 * Decodes JSON through Moshi by class or by parameterized type, from a String or a BufferedSource,
 * with no qualifier annotations. A decode that yields null becomes an IOException naming the type.
 */
package com.instacart.shopper.moshi.serialization

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import okio.BufferedSource

class MoshiSerializer(val moshi: Moshi) : Serializer {

  @Throws(IOException::class)
  fun <T> fromJson(value: String,
      clazz: Class<T>): T =
      moshi.adapter<T>(clazz, Util.NO_ANNOTATIONS, null)
          .fromJson(value) ?: throw IOException("could not read ${clazz.simpleName} from $value")

  /**
   * The adapter is picked by the runtime class of any.
   */
  fun toJson(any: Any): String = moshi.adapter<Any>(any.javaClass).toJson(any)

  override fun toMap(value: Any): Map<String, Any?>? {
    // toJsonValue turns a JSON object into a Map. A value that encodes to a list or a primitive
    // fails the cast with ClassCastException.
    return moshi.adapter<Any>(Any::class.java).toJsonValue(value) as Map<String, Any>
  }

  @Throws(IOException::class)
  fun <T> fromJson(source: BufferedSource,
      clazz: Class<T>): T = moshi.adapter<T>(clazz, Util.NO_ANNOTATIONS, null)
      .fromJson(source) ?: throw IOException("could not read ${clazz.simpleName} from BufferedSource")

  @Throws(IOException::class)
  override fun fromJson(source: BufferedSource,
      type: Util.ParameterizedTypeImpl): Any = moshi.adapter<Any>(type, Util.NO_ANNOTATIONS, null)
        .fromJson(source) ?: throw IOException("could not read ${type} from BufferedSource")

}
