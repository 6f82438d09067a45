/*
 * Reads and writes HelpCenterContent as a JSON object with "title" and "links" keys through Moshi.
 * fromJson makes one pass over the object and hands each known key to a delegate adapter built in
 * the constructor. Along the way it records which keys appeared in a bit mask and collects a
 * message for each null value. After the object closes it either throws one JsonDataException or
 * builds the result. toJson writes both keys in fixed order and rejects a null value.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

internal class HelpCenterContentJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterContent>() {

  /**
   * The index order matters: selectName returns 0 for "title" and 1 for "links", matching the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "links")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val listOfNullableEAdapter: JsonAdapter<List<HelpCenterLink>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HelpCenterLink::class.java),
      emptySet(), "links")

  override fun fromJson(reader: JsonReader): HelpCenterContent {
    var errors: Set<String> = emptySet()
    var title: String? = null
    var links: List<HelpCenterLink>? = null
    // Starts with every bit set; each key seen clears its own bit, so a bit still set means that
    // key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val value = stringAdapter.fromJson(reader)
            when (value) {
                null -> {
                    // Reading continues after a null so that every null field in the object is
                    // reported together; the Set drops repeated messages.
                    errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
                }
                else -> {
                    title = value
                }
            }

          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          when (value) {
            null -> {
              errors = errors + Util.unexpectedNull("links", "links", reader).message.orEmpty()
            }
            else -> {
              links = value
            }
          }
          mask0 = mask0 and 0x0002.inv()
        }
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // whole value must be skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -4 is -1 with bits 0 and 1 cleared, so both keys were seen. With only "title" present the
    // mask is -2, and its remaining set bit tells the defaults constructor to use the default for
    // links.
    return if (mask0 == -4) {
      HelpCenterContent(
          title = title as String,
          links = links as List<com.instacart.shopper.help_center.HelpCenterLink>
      )
    } else {
      // Missing properties take the constructor defaults through the synthetic defaults constructor
      HelpCenterContent::class.java
          .getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .newInstance(title, links, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: HelpCenterContent?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("links")
    listOfNullableEAdapter.toJson(writer, value.links)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("HelpCenterContent").append(')') }
}
