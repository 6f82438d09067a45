/*
 * Reads and writes UpdateOperation.MarkNotFound as a JSON object with two required keys, markedAt
 * and refundReason, parsed by an Instant adapter and a RefundReason adapter from the supplied
 * Moshi. fromJson skips unknown keys and keeps the latest value of each known key, along with a
 * flag for an explicit null. After the object closes, it adds a missing-property error for any key
 * never seen. All errors are joined by newlines into one JsonDataException; otherwise both values
 * build the result.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class UpdateOperation_MarkNotFoundJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateOperation.MarkNotFound>() {
  private val options: JsonReader.Options = JsonReader.Options.of("markedAt", "refundReason")

  /**
   * How an Instant appears in JSON depends on the adapter registered with this Moshi instance.
   */
  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "markedAt")

  private val refundReasonAdapter: JsonAdapter<RefundReason> =
      moshi.adapter(RefundReason::class.java, emptySet(), "refundReason")

  override fun fromJson(reader: JsonReader): UpdateOperation.MarkNotFound {
    var markedAt: Instant? = null
    // Holds the parsed refundReason value.
    var usedTypeJson: RefundReason? = null
    var errors: Set<String> = emptySet()
    reader.beginObject()
    var markedAtWasNull = false
    var refundReasonWasNull = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val markedAtValue = instantAdapter.fromJson(reader)
          if (markedAtValue == null) {
            errors = addUnexpectedNull("markedAt", "markedAt",
                    reader, errors)
            markedAtWasNull = true
          } else {
            markedAt = markedAtValue
          }
        }
        1 -> {
          val refundReasonValue = refundReasonAdapter.fromJson(reader)
          if (refundReasonValue == null) {
            errors = addUnexpectedNull("refundReason", "refundReason",
                    reader, errors)
            refundReasonWasNull = true
          } else {
            usedTypeJson = refundReasonValue
          }
        }
      }
    }

    reader.endObject()
    // Example: {"markedAt":null} yields an unexpected-null error for markedAt and, since
    // refundReason never appeared, a missing-property error, so the exception carries two lines.
    if (!markedAtWasNull && markedAt == null) {
      errors = addMissingProperty("markedAt", "markedAt",
              reader, errors)
    }

    if (usedTypeJson == null && !refundReasonWasNull) {
      errors = addMissingProperty("refundReason", "refundReason",
              reader, errors)
    }

    // The set is empty only when both values were assigned, so the !! conversions cannot throw.
    return if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    } else UpdateOperation.MarkNotFound(markedAt!!, usedTypeJson!!)
  }

  override fun toJson(writer: JsonWriter, value: UpdateOperation.MarkNotFound?) {
    // A null MarkNotFound is rejected rather than written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("markedAt")
      instantAdapter.toJson(writer, value.markedAt)
      writer.name("refundReason")
      refundReasonAdapter.toJson(writer, value.refundReason)
      writer.endObject()
    }
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(UpdateOperation.MarkNotFound)"
  }
}
