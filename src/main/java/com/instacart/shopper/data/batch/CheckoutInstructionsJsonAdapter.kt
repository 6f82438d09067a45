/*
 * Converts CheckoutInstructions to and from a JSON object with the keys title, description and
 * image_url. All three values go through one nullable String adapter. fromJson tracks which keys
 * it saw in a bit mask and then picks a constructor path. toJson writes every name, in a fixed
 * order.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CheckoutInstructionsJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutInstructions>() {
  /**
   * The position of each name here is the index that selectName returns: title 0, description 1,
   * image_url 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "image_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  public override fun fromJson(reader: JsonReader): CheckoutInstructions? {
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    // Starts with every bit set. Reading a key clears its bit: 0x1 for title, 0x2 for description,
    // 0x4 for image_url.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null for image_url still clears its bit, so the field is treated as read and
          // its value is null.
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value after the name keeps the reader in step for the next key, whatever
          // shape the unknown value has.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all keys are present the mask equals 0xfffffff8. If only description was read, the mask
    // is 0xfffffffd, so title and imageUrl fall back to null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CheckoutInstructions(
          title,
          description,
          imageUrl
      )
    } else {
      // Parameters that were not read take their default value
      CheckoutInstructions(
          if ((mask0 and 0x1) != 0) null else title,
          if ((mask0 and 0x2) != 0) null else description,
          if ((mask0 and 0x4) != 0) null else imageUrl
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: CheckoutInstructions?) {
    // A null instance causes an exception instead of JSON null being written.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }

  /**
   * 40 is an initial buffer size for the builder, not a limit on the label's length.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CheckoutInstructions").append(')') }
}
