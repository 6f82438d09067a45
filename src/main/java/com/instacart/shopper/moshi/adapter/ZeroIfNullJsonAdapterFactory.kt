/*
 * Lets Int, Long and Double fields marked ZeroIfNull read a JSON null as zero and write a Kotlin
 * null as zero. The factory finds the annotation and strips it. It then asks Moshi for the next
 * adapter for the same type and wraps that delegate in the adapter for its type. Real numbers pass
 * straight through to the delegate.
 */
package com.instacart.shopper.moshi.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads a JSON null as zero for primitive numeric types annotated with [ZeroIfNull].
 */
object ZeroIfNullJsonAdapterFactory : JsonAdapter.Factory {
  /**
   * Returns null when no ZeroIfNull is present, so Moshi moves on to other factories.
   * Long::class.java and the others are primitive classes, so only primitive number types match.
   * Any other annotated type, boxed ones included, throws IllegalStateException.
   */
  override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
    if (annotations.isNotEmpty()) {
      annotations.forEach { annotation ->
        if (annotation is ZeroIfNull) {
          // Any other qualifier annotations are kept for the delegate lookup.
          val nextAnnotations : MutableSet<Annotation> = annotations.filter { it !is ZeroIfNull }.toMutableSet()
          return when (type) {
            Long::class.java -> ZeroIfNullLongJsonAdapter(
                delegate = moshi.nextAdapter(
                    this,
                    type,
                    nextAnnotations
                ))
            Double::class.java -> ZeroIfNullDoubleJsonAdapter(
                delegate = moshi.nextAdapter(
                    this,
                    type,
                    nextAnnotations
                ))
            Int::class.java -> ZeroIfNullIntJsonAdapter(
                delegate = moshi.nextAdapter(
                    this,
                    type,
                    nextAnnotations
                ))
            else -> error("ZeroIfNull can only apply to primitive numeric types")
          }
        }
      }
    }
    return null
  }

  class ZeroIfNullDoubleJsonAdapter(val delegate: JsonAdapter<Double>) : JsonAdapter<Double>() {
    override fun fromJson(reader: JsonReader): Double? {
      return when (reader.peek()) {
        JsonReader.Token.NUMBER -> delegate.fromJson(reader)
        // nextNull consumes the null token and returns null, so the result is 0.0. Any token other
        // than a number or null, such as a string, throws JsonDataException.
        JsonReader.Token.NULL -> reader.nextNull<Double>() ?: 0.0
        else -> throw JsonDataException("Expected a number or a null; got ${reader.peek()}")
      }
    }

    override fun toJson(writer: JsonWriter, value: Double?) {
      // A null value is written as 0.0, so a null survives a round trip only as zero.
      delegate.toJson(writer, value ?: 0.0)
    }

  }

  class ZeroIfNullIntJsonAdapter(val delegate: JsonAdapter<Int>) : JsonAdapter<Int>() {
    override fun fromJson(reader: JsonReader): Int? {
      return when (reader.peek()) {
        JsonReader.Token.NUMBER -> delegate.fromJson(reader)
        JsonReader.Token.NULL -> reader.nextNull<Int>() ?: 0
        else -> throw JsonDataException("Expected a number or a null; got ${reader.peek()}")
      }
    }

    override fun toJson(writer: JsonWriter, value: Int?) {
      delegate.toJson(writer, value ?: 0)
    }

  }

  class ZeroIfNullLongJsonAdapter(val delegate: JsonAdapter<Long>) : JsonAdapter<Long>() {
    override fun fromJson(reader: JsonReader): Long? {
      return when (reader.peek()) {
        JsonReader.Token.NUMBER -> delegate.fromJson(reader)
        JsonReader.Token.NULL -> reader.nextNull<Long>() ?: 0L
        else -> throw JsonDataException("Expected a number or a null; got ${reader.peek()}")
      }
    }

    override fun toJson(writer: JsonWriter, value: Long?) {
      delegate.toJson(writer, value ?: 0L)
    }

  }

}
