/*
 * Reads and writes ISEducationScreen as a JSON object whose five optional string keys all go
 * through one nullable String adapter. fromJson skips unknown keys and marks each known key it
 * sees in a bit mask. It uses that mask to choose between the plain constructor and the Kotlin
 * default-arguments constructor; toJson emits the keys in the same fixed order.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISEducationScreenJsonAdapter(moshi: Moshi) : JsonAdapter<ISEducationScreen>() {
  private val options = JsonReader.Options.of("title", "notice", "message", "link", "image_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): ISEducationScreen {
    val errors: Set<String?> = emptySet()
    var title: String? = null
    var notice: String? = null
    var message: String? = null
    var link: String? = null
    var image: String? = null
    // Bit n, from 0x1 for title through 0x10 for image_url, is cleared when the nth key is read,
    // including when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          notice = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffffe0 means all five keys were seen. Example: {"title":"Hi","link":"x"} clears 0x1 and
    // 0x8, giving 0xfffffff6, so the reflective branch runs with notice, message and image left at
    // their defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      return ISEducationScreen(
          title = title,
          notice = notice,
          message = message,
          link = link,
          image = image
      )
    } else {
      // Every default in ISEducationScreen is null, so an omitted key and an explicit null end up
      // with the same value on either branch.
      val constructorRef = ISEducationScreen::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
              )
      return constructorRef.newInstance(
          title, 
          notice, 
          message, 
          link, 
          image, 
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ISEducationScreen?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)

    writer.name("notice")
    nullableStringAdapter.toJson(writer, value.notice)

    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)

    writer.name("link")
    nullableStringAdapter.toJson(writer, value.link)

    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.image)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ISEducationScreen)"
}
