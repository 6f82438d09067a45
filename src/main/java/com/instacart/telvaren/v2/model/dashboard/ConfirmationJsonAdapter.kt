/*
 * Converts Confirmation to and from JSON objects using two string adapters from the Moshi
 * instance: one rejects null for title and the other allows null for message. Reading records the
 * present keys in a two-bit mask and collects a null title as an error. It then builds the object
 * directly when both keys appeared, or otherwise through the cached reflective defaults
 * constructor. Writing always emits both keys.
 */
package com.instacart.telvaren.v2.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * public data class Confirmation(
 *   public val title: String = "",
 *   public val message: String? = null,
 * )
 * ```
 */
public class ConfirmationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Confirmation>() {
  public override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("Confirmation").append(')') 
  }

  /**
   * Index 0 is title and index 1 is message, and these indices select both the when branch and the
   * mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<Confirmation>? = null

  public override fun fromJson(reader: JsonReader): Confirmation {
    // Problems are collected while reading and reported together at the end.
    var errors: Set<String?> = emptySet()
    // title is typed String? here, but it only ever receives non-null values, which the cast below
    // relies on.
    var title: String? = ""
    var message: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          val titleValue = this.stringAdapter.fromJson(reader)
          // A JSON null for title is an error rather than a fallback to the default, because the
          // property is non-null.
          if (titleValue == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
          } else {
            title = titleValue
          }
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          message = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The value ~0x3 means both keys were present. Example: {"message":"m"} clears only 0x2, so
    // mask0 = ~0x2 keeps bit 0 set and the else branch supplies title's default.
    return if (mask0 == (0x00000003).inv()) {
      @Suppress("UNCHECKED_CAST")
      Confirmation(
        title = title as String,
        message = message
      )
    } else {
      // The defaults constructor takes two Strings, then the int mask, then the marker.
      val localConstructor = this.constructorRef ?: Confirmation::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          title,
          message,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: Confirmation?) {
    // Null values throw; wrapping this adapter with nullSafe() is needed to write null.
    if (`value` == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    // title is non-null in the class, so it is always written as a string.
    this.stringAdapter.toJson(writer, `value`.title)
    writer.name("message")
    this.nullableStringAdapter.toJson(writer, `value`.message)
    writer.endObject()
  }
}
