/*
 * Converts ISClubMembership to and from a JSON object with snake_case keys, using Moshi's adapters
 * for String, Long and Boolean. fromJson reads keys in any order into locals and gathers every
 * missing or null required value into one JsonDataException. It then builds the object either
 * directly or through the Kotlin default-arguments constructor, chosen by a bit mask of which
 * optional keys appeared. toJson writes all five keys in a fixed order.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISClubMembershipJsonAdapter(moshi: Moshi) : JsonAdapter<ISClubMembership>() {
  private val options = JsonReader.Options.of(
      "name", "number", "warehouse_logo_url", "warehouse_id", "is_block_screenshot_required")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "warehouseLogoUrl")
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "warehouseId")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isBlockScreenshotRequired")

  override fun fromJson(reader: JsonReader): ISClubMembership {
    // Problems are collected and reported together after the whole object was read.
    var errors: Set<String?> = emptySet()
    var name: String? = null
    var nameSetToNull = false
    var number: String? = null
    var numberSetToNull = false
    var warehouseLogoUrl: String? = null
    var warehouseId: Long? = null
    var isBlockScreenshotRequired: Boolean? = null
    // Starts with every bit set. Reading warehouse_id clears 0x8 and reading
    // is_block_screenshot_required clears 0x10, even when the JSON value is null, so an explicit
    // null reaches the constructor as null instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key yields -1; both the name and its value must be consumed so the reader
          // stays positioned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
            // Flagged so the missing-property check after the loop does not report the same key a
            // second time.
            nameSetToNull = true
          } else {
            name = result
          }
        }
        1 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("number", "number", reader).message
            numberSetToNull = true
          } else {
            number = result
          }
        }
        2 -> {
          warehouseLogoUrl = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          warehouseId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isBlockScreenshotRequired = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared adds a missing-property message; with both keys absent,
    // the exception text has two lines.
    if (!nameSetToNull && name == null) {
      errors = errors + Util.missingProperty("name", "name", reader).message
    }
    if (!numberSetToNull && number == null) {
      errors = errors + Util.missingProperty("number", "number", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // This is equal only when both optional keys were read, since 0xffffffe7 is all ones minus 0x8
    // and 0x10. The !! cannot throw here because a null name or number would already have raised
    // the exception above.
    if (mask0 == 0xffffffe7.toInt()) {
      return ISClubMembership(
          name = name!!,
          number = number!!,
          warehouseLogoUrl = warehouseLogoUrl,
          warehouseId = warehouseId,
          isBlockScreenshotRequired = isBlockScreenshotRequired
      )
    } else {
      // Example: JSON with warehouse_id but no is_block_screenshot_required leaves mask0 at
      // 0xfffffff7. The mask is passed on, and its still-set 0x10 bit asks the Kotlin-generated
      // constructor to use the default for isBlockScreenshotRequired; the trailing null fills the
      // marker parameter.
      val constructorRef = ISClubMembership::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Long::class.javaObjectType,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
              )
      return constructorRef.newInstance(
          name!!,
          number!!,
          warehouseLogoUrl,
          warehouseId,
          isBlockScreenshotRequired,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ISClubMembership?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("number")
    stringAdapter.toJson(writer, value.number)

    writer.name("warehouse_logo_url")
    nullableStringAdapter.toJson(writer, value.warehouseLogoUrl)

    writer.name("warehouse_id")
    nullableLongAdapter.toJson(writer, value.warehouseId)

    writer.name("is_block_screenshot_required")
    nullableBooleanAdapter.toJson(writer, value.isBlockScreenshotRequired)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ISClubMembership)"
}
