/*
 * Supplies Moshi adapters for Boolean values qualified with TrueIfNull or FalseIfNull, so that a
 * JSON null reads as the chosen default rather than null. The factory strips those qualifiers and
 * fetches the next Boolean adapter. The wrapper uses it for real booleans and for all writing, and
 * it writes a null value as the default.
 */
package com.instacart.shopper.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Factory that returns JsonAdapter that return non nullable boolean
 */
object DefaultBoolJsonAdapterFactory : JsonAdapter.Factory {

  override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
    if (annotations.none { it is TrueIfNull || it is FalseIfNull }) return null
    val returnTrueIfNull = annotations.any { it is TrueIfNull }
    val returnFalseIfNull = annotations.any { it is FalseIfNull }
    if (returnTrueIfNull && returnFalseIfNull) {
      error("A value can't be annotated with both TrueIfNull and FalseIfNull")
    }
    // The qualifiers are removed so that the lookup below finds the unqualified Boolean adapter.
    val nextAnnotations = annotations.filterNotTo(LinkedHashSet<Annotation>()) {
      it is TrueIfNull || it is FalseIfNull
    }

    if (type != Boolean::class.java) {
      error("TrueIfNull and FalseIfNull can only apply to boolean types")
    }

    val delegate: JsonAdapter<Boolean> = moshi.nextAdapter(this, type, nextAnnotations)
    // returnTrueIfNull alone picks the default: true under TrueIfNull, false under FalseIfNull,
    // since both together were rejected above.
    return DefaultBoolJsonAdapter(delegate, returnTrueIfNull)
  }

  class DefaultBoolJsonAdapter(
      val delegate: JsonAdapter<Boolean>,
      val defaultValue: Boolean
  ) : JsonAdapter<Boolean>() {

    override fun fromJson(reader: JsonReader): Boolean? {
      return when (reader.peek()) {
        JsonReader.Token.BOOLEAN -> delegate.fromJson(reader)
        JsonReader.Token.NULL -> {
          // The null must be consumed so that the reader has moved past it before the default is
          // returned.
          reader.nextNull<Unit>()
          defaultValue
        }
        else -> throw JsonDataException("Expected a boolean or a null; got ${reader.peek()}")
      }
    }

    override fun toJson(writer: JsonWriter, value: Boolean?) {
      delegate.toJson(writer, value ?: defaultValue)
    }
  }
}
