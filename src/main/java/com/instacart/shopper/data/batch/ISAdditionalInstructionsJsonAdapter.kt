/*
 * Converts ISAdditionalInstructions to and from a JSON object with the keys title and description,
 * using one nullable String adapter for both. fromJson records which keys appeared in a bit mask
 * and builds the object from that mask. toJson writes both names in a fixed order.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ISAdditionalInstructionsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISAdditionalInstructions>() {
  /**
   * Index 0 from selectName means title, 1 means description, and -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  public override fun fromJson(reader: JsonReader): ISAdditionalInstructions? {
    var title: String? = null
    var description: String? = null
    reader.beginObject()
    // All bits start set; reading title clears 0x1, and reading description clears 0x2.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still counts as read and clears the bit.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole unknown value is skipped, including any nested objects or arrays, so parsing
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys were read, the mask is 0xfffffffc. With only title present, the mask is
    // 0xfffffffd, so description becomes null.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ISAdditionalInstructions(
          title,
          description
      )
    } else {
      // Parameters that were not read take their default value
      ISAdditionalInstructions(
          if ((mask0 and 0x1) != 0) null else title,
          if ((mask0 and 0x2) != 0) null else description
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ISAdditionalInstructions?) {
    // Writing a null instance throws instead of producing JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  /**
   * 47 only sets the builder's starting capacity.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ISAdditionalInstructions").append(')') }
}
