/*
 * Reads and writes UpdateOperation.Replace as a JSON object with two required keys. substitute is
 * parsed by an ItemInfo adapter and pickingSummary by a PickingSummaryData adapter, both from the
 * supplied Moshi. fromJson skips unknown keys and records an error for each key that is null or
 * absent. It throws one newline-joined JsonDataException if anything was recorded; otherwise it
 * builds the Replace. toJson writes substitute then pickingSummary.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateOperation_ReplaceJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateOperation.Replace>() {
  /**
   * Index 0 maps to substitute and 1 to pickingSummary in the when below; any other key yields -1
   * and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("substitute", "pickingSummary")

  private val itemInfoAdapter: JsonAdapter<ItemInfo> = moshi.adapter(ItemInfo::class.java,
      emptySet(), "substitute")

  private val pickingSummaryDataAdapter: JsonAdapter<PickingSummaryData> =
      moshi.adapter(PickingSummaryData::class.java, emptySet(), "pickingSummary")

  override fun fromJson(reader: JsonReader): UpdateOperation.Replace {
    var substitute: ItemInfo? = null
    var pickingSummary: PickingSummaryData? = null
    var errors: Set<String> = emptySet()
    reader.beginObject()
    // These flags keep a key that arrived as null from also being reported as missing after
    // endObject.
    var substituteWasNull = false
    var pickingSummaryWasNull = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val substituteValue = itemInfoAdapter.fromJson(reader)
          if (substituteValue == null) {
            errors = addUnexpectedNull("substitute", "substitute",
                reader, errors)
            substituteWasNull = true
          } else {
            substitute = substituteValue
          }
        }
        1 -> {
          // A repeated key overwrites the earlier value, but an error from an earlier null stays
          // in the set.
          val pickingSummaryValue = pickingSummaryDataAdapter.fromJson(reader)
          if (pickingSummaryValue == null) {
            errors = addUnexpectedNull("pickingSummary",
                    "pickingSummary", reader, errors)
            pickingSummaryWasNull = true
          } else {
            pickingSummary = pickingSummaryValue
          }
        }
      }
    }

    reader.endObject()
    // Example: an object holding only substitute yields a single missing-property error for
    // pickingSummary and throws.
    if (!substituteWasNull && substitute == null) {
      errors = addMissingProperty("substitute", "substitute",
              reader, errors)
    }

    if (pickingSummary == null && !pickingSummaryWasNull) {
      errors = addMissingProperty("pickingSummary",
              "pickingSummary", reader, errors)
    }

    // An empty set means both fields were assigned, so the !! conversions below cannot fail.
    return if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    } else UpdateOperation.Replace(substitute!!,
            pickingSummary!!)
  }

  override fun toJson(writer: JsonWriter, value: UpdateOperation.Replace?) {
    // A null Replace is rejected rather than written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("substitute")
      itemInfoAdapter.toJson(writer, value.substitute)
      writer.name("pickingSummary")
      pickingSummaryDataAdapter.toJson(writer, value.pickingSummary)
      writer.endObject()
    }
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UpdateOperation.Replace)"
  }
}
