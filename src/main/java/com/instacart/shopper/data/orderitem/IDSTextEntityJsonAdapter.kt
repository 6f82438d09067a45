/*
 * Converts IDSTextEntity to and from a JSON object keyed text, color and typography_style. Reading
 * requires text and treats the other two as optional. An explicit null or absent text is collected
 * as an error and thrown after the object closes, while each optional key that appears clears its
 * own bit in a presence mask. The mask then decides which constructor call builds the result.
 * Writing always emits all three keys in the same order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSTypographyStyle

class IDSTextEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IDSTextEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color",
      "typography_style")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableIDSColorAdapter: JsonAdapter<IDSColor?> =
      moshi.adapter(IDSColor::class.java, emptySet(), "color")

  private val nullableIDSTypographyStyleAdapter: JsonAdapter<IDSTypographyStyle?> =
      moshi.adapter(IDSTypographyStyle::class.java, emptySet(), "typographyStyle")

  override fun fromJson(reader: JsonReader): IDSTextEntity? {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<String?> = emptySet()
    var text: String? = null
    var color: IDSColor? = null
    var typographyStyle: IDSTypographyStyle? = null
    reader.beginObject()
    // Starts with every bit set; bit 0x2 tracks color and bit 0x4 tracks typography_style, and
    // each is cleared when its key is read.
    var mask0 = -1
    // Separates an explicit null text, already reported as unexpected, from an absent one, which
    // is reported as missing below.
    var textWasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("text", "text", reader).message
            textWasNull = true
          } else {
            text = result
          }
        }
        1 -> {
          color = nullableIDSColorAdapter.fromJson(reader)
          // The mask is cleared because we encountered a nullable field.
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          typographyStyle = nullableIDSTypographyStyleAdapter.fromJson(reader)
          // The mask is cleared because we encountered a nullable field.
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!textWasNull && text == null) {
      errors = errors + Util.missingProperty("text", "text", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // With both keys read, the mask equals the inverse of 0x6. For example, if only color appears,
    // mask0 is -1 with bit 0x2 cleared, which still has bit 0x4 set, so the else branch runs and
    // typographyStyle becomes null. In both branches text!! holds because a null or missing text
    // already threw.
    return if (mask0 == 0x6.inv()) {
      // Both nullable fields were present, invoke the constructor directly
      IDSTextEntity(
          text = text!!,
          color = color,
          typographyStyle = typographyStyle
      )
    } else {
      // Fields that were not present fall back to null
      IDSTextEntity(
          text = text!!,
          color = if ((mask0 and 0x2) != 0) null else color,
          typographyStyle = if ((mask0 and 0x4) != 0) null else typographyStyle
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: IDSTextEntity?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("color")
    nullableIDSColorAdapter.toJson(writer, value.color)
    writer.name("typography_style")
    nullableIDSTypographyStyleAdapter.toJson(writer, value.typographyStyle)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("IDSTextEntity").append(')')
  }
}
