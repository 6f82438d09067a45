/*
 * Converts BlockWrapper to and from JSON, where starts_at and ends_at must both be non-null
 * strings. fromJson reads every key and records an explicit null as an unexpected-null error.
 * After the object ends, it records each still-unset field as missing, so one JsonDataException
 * lists all problems. toJson writes both keys in order through the shared string adapter.
 */
package com.instacart.shopper.data.schedule.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class BlockWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<BlockWrapper>() {
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("starts_at", "ends_at")

  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "startsAt")

  override fun fromJson(reader: JsonReader): BlockWrapper {
    var errors: Set<Throwable> = emptySet()
    var startsAt: String? = null
    var endsAt: String? = null
    // Set when an explicit null was already reported, so it is not reported again as missing.
    var startsAtWasNull = false
    var endsAtWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("startsAt", "starts_at", reader)
            startsAtWasNull = true
          } else {
            startsAt = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("endsAt", "ends_at", reader)
            endsAtWasNull = true
          } else {
            endsAt = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The WasNull flag stops a field that arrived as null from also being reported as missing;
    // {"starts_at": null} yields one unexpected-null error for startsAt and one missing error for
    // endsAt.
    if (!startsAtWasNull && startsAt == null) {
      errors = errors + Util.missingProperty("startsAt", "starts_at", reader)
    }
    if (!endsAtWasNull && endsAt == null) {
      errors = errors + Util.missingProperty("endsAt", "ends_at", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching here means no errors were recorded, so both fields hold non-null strings and the
    // assertions hold.
    return BlockWrapper(startsAt!!, endsAt!!)
  }

  /**
   * A null value is rejected; callers needing JSON null output wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: BlockWrapper?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("starts_at")
    stringAdapter.toJson(writer, value.startsAt)
    writer.name("ends_at")
    stringAdapter.toJson(writer, value.endsAt)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(BlockWrapper)"
  }
}
