/*
 * Converts CompositeTextPart to and from JSON with Moshi, using one adapter per property, each
 * obtained once from the Moshi instance at construction. Reading scans the object key by key and
 * records in a bitmask which optional keys appeared. It gathers null-value and missing-property
 * errors and throws them as one JsonDataException. The bitmask then decides whether absent
 * optional properties take their defaults of null or an empty list. Writing emits all five keys in
 * a fixed order.
 */
package com.instacart.shopper.data.text

import com.instacart.shopper.data.click.OnClick
import com.instacart.shopper.data.placeholder.PlaceholderEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

@Suppress("Unused", "DEPRECATION")
class CompositeTextPartJsonAdapter(moshi: Moshi) : JsonAdapter<CompositeTextPart>() {
  /**
   * Key names are matched by index: 0 text, 1 color, 2 bold, 3 on_click, 4 placeholders, and the
   * index selects the branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color", "bold", "on_click",
      "placeholders")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "color")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isBold")
  private val nullableOnClickAdapter: JsonAdapter<OnClick?> = moshi.adapter(OnClick::class.java,
      emptySet(), "onClick")
  private val listOfNullableEAdapter: JsonAdapter<List<PlaceholderEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlaceholderEntity::class.java),
      emptySet(), "placeholders")

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("CompositeTextPart").append(')')
  }

  override fun fromJson(reader: JsonReader): CompositeTextPart {
    // Problems are collected and reported together once the whole object has been read
    var errors: Set<String?> = emptySet()
    var text: String? = null
    // Separates an explicit JSON null for text, which is already reported, from an absent key, so
    // the missing-property error below is not added a second time.
    var textSetToNull = false
    var color: String? = null
    var isBold: Boolean? = null
    var onClick: OnClick? = null
    var placeholders: List<PlaceholderEntity>? = null
    // All bits start set; bits 1 to 4 are cleared as color, bold, on_click and placeholders are
    // read, and bit 0 for text is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values rather than failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("text", "text", reader).message
            textSetToNull = true
          } else {
            text = value
          }
        }
        1 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isBold = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          onClick = nullableOnClickAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("placeholders", "placeholders", reader).message
          } else {
            placeholders = value
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    if (!textSetToNull && text == null) {
      errors = errors + Util.missingProperty("text", "text", reader).message
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffffe1 means all four optional keys were seen, so the read values pass straight through.
    // For example, with only color and bold present, mask0 ends as 0xfffffff9. Bits 8 and 16 stay
    // set, so onClick becomes null and placeholders an empty list.
    return if (mask0 == 0xffffffe1.toInt()) {
      CompositeTextPart(
        text = text as String,
        color = color,
        isBold = isBold,
        onClick = onClick,
        placeholders = placeholders as List<PlaceholderEntity>
      )
    } else {
      CompositeTextPart(
        text = text as String,
        color = if (mask0 and 0x2 != 0) null else color,
        isBold = if (mask0 and 0x4 != 0) null else isBold,
        onClick = if (mask0 and 0x8 != 0) null else onClick,
        placeholders = if (mask0 and 0x10 != 0) emptyList() else placeholders as List<PlaceholderEntity>
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CompositeTextPart?) {
    // A null value is rejected; callers must wrap the adapter with nullSafe to write nulls.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("bold")
    nullableBooleanAdapter.toJson(writer, value.isBold)
    writer.name("on_click")
    nullableOnClickAdapter.toJson(writer, value.onClick)
    writer.name("placeholders")
    listOfNullableEAdapter.toJson(writer, value.placeholders)
    writer.endObject()
  }
}
