/*
 * Converts between JSON objects and OmegaStateBypassCheckout.Instruction through Moshi, using one
 * adapter per value type fetched from the Moshi instance at construction. fromJson reads the
 * object's names in any order and skips unknown ones. It gathers every null or missing problem for
 * the four required properties (title, subtitle, button_text, type) and throws them together as
 * one JsonDataException. A bit mask records which of the three optional keys appeared. toJson
 * writes all seven names back in a fixed order through the same adapters.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateBypassCheckout_InstructionJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateBypassCheckout.Instruction>() {
  /**
   * The position of each name here is the index selectName returns and the when branches in
   * fromJson switch on, so inserting or reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "image_url",
      "button_text", "type", "order_delivery_id", "footer_button_delay_in_seconds")

  /**
   * Shared by title, subtitle and button_text; fromJson treats a null result from it as an error
   * rather than as a value.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val typeAdapter: JsonAdapter<OmegaStateBypassCheckout.Type> =
      moshi.adapter(OmegaStateBypassCheckout.Type::class.java, emptySet(), "type")

  /**
   * javaObjectType requests the boxed Long so a JSON null can come back as null;
   * nullableIntAdapter below does the same for Int.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "orderDeliveryId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "footerButtonDelayInSeconds")

  override fun fromJson(reader: JsonReader): OmegaStateBypassCheckout.Instruction {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    var title: String? = null
    var subTitle: String? = null
    var imageUrl: String? = null
    var buttonText: String? = null
    var type: OmegaStateBypassCheckout.Type? = null
    var orderDeliveryId: Long? = null
    var footerButtonDelayInSeconds: Int? = null
    // Flags for required properties that were present but explicitly null.
    var titleWasNull = false
    var subTitleWasNull = false
    var buttonTextWasNull = false
    var typeWasNull = false
    // Starts with all bits set; bits 0x4, 0x20 and 0x40 are cleared when image_url,
    // order_delivery_id and footer_button_delay_in_seconds are read, matching those properties'
    // positions 2, 5 and 6 in the constructor call below.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message
            // The flag keeps the missing-property check after the loop from adding a second
            // message for the same key; a later duplicate title with a real value does not remove
            // the error already recorded.
            titleWasNull = true
          } else {
            title = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("subTitle", "subtitle", reader).message
            subTitleWasNull = true
          } else {
            subTitle = value
          }
        }
        2 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("buttonText", "button_text", reader).message
            buttonTextWasNull = true
          } else {
            buttonText = value
          }
        }
        4 -> {
          val value = typeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("type", "type", reader).message
            typeWasNull = true
          } else {
            type = value
          }
        }
        5 -> {
          orderDeliveryId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          footerButtonDelayInSeconds = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only keys that never appeared reach this check; for input {"title": null} the set ends with
    // a null message for title and missing messages for subtitle, button_text and type, all thrown
    // together below.
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message
    }
    if (!subTitleWasNull && subTitle == null) {
      errors = errors + Util.missingProperty("subTitle", "subtitle", reader).message
    }
    if (!buttonTextWasNull && buttonText == null) {
      errors = errors + Util.missingProperty("buttonText", "button_text", reader).message
    }
    if (!typeWasNull && type == null) {
      errors = errors + Util.missingProperty("type", "type", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffff9b is -1 with only 0x4, 0x20 and 0x40 cleared, so this branch runs only when all
    // three optional keys appeared; reading just image_url and order_delivery_id leaves 0xffffffdb
    // and the else branch runs.
    return if (mask0 == 0xffffff9b.toInt()) {
      // The !! operators cannot fail here, because any required property still null added an error
      // and the throw above ended the call.
      OmegaStateBypassCheckout.Instruction(
          title = title!!,
          subTitle = subTitle!!,
          imageUrl = imageUrl,
          buttonText = buttonText!!,
          type = type!!,
          orderDeliveryId = orderDeliveryId,
          footerButtonDelayInSeconds = footerButtonDelayInSeconds)
    } else {
      // Properties absent from the JSON fall back to null.
      OmegaStateBypassCheckout.Instruction(
          title = title!!,
          subTitle = subTitle!!,
          imageUrl = if ((mask0 and 0x4) != 0) null else imageUrl,
          buttonText = buttonText!!,
          type = type!!,
          orderDeliveryId = if ((mask0 and 0x20) != 0) null else orderDeliveryId,
          footerButtonDelayInSeconds = if ((mask0 and 0x40) != 0) null else footerButtonDelayInSeconds)
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaStateBypassCheckout.Instruction?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is passed to the writer on each call, even when its value is null.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subTitle)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("button_text")
    stringAdapter.toJson(writer, value.buttonText)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("order_delivery_id")
    nullableLongAdapter.toJson(writer, value.orderDeliveryId)
    writer.name("footer_button_delay_in_seconds")
    nullableIntAdapter.toJson(writer, value.footerButtonDelayInSeconds)
    writer.endObject()
  }

  /**
   * The label only names the adapter in string output; it plays no part in reading or writing.
   */
  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateBypassCheckout.Instruction)"
}
