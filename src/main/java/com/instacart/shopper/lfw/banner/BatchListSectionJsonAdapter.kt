/*
 * Reads and writes BatchListSection JSON with Moshi, handing each field to an adapter for its
 * type. Reading walks the object once, stores each known field and skips all others. It then
 * reports every null or absent required field together in one JsonDataException. Writing emits the
 * three fields in a fixed order.
 */
package com.instacart.shopper.lfw.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BatchListSectionJsonAdapter(moshi: Moshi) : JsonAdapter<BatchListSection>() {
  /**
   * selectName returns the index of a name in this list, which matches branches 0, 1 and 2 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "batch_count", "banners")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "type"
  )
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "batchCount")
  private val listOfNullableEAdapter: JsonAdapter<List<BatchListSection.Banner>> = moshi.adapter<List<BatchListSection.Banner>>(Types.newParameterizedType(List::class.java, BatchListSection.Banner::class.java), emptySet(), "banners")
  public override fun fromJson(reader: JsonReader): BatchListSection {
    // Errors pile up instead of throwing at the first one, so one exception lists every problem.
    // For example, {"type": null} gives an unexpected-null error for type plus missing-property
    // errors for batch_count and banners, joined by newlines.
    var errors: Set<Throwable> = emptySet()
    var type: String? = null
    var batchCount: Int? = null
    var banners: List<BatchListSection.Banner>? = null
    // Set when a property was present but null, so it is not also reported as missing
    var typeWasNull: Boolean = false
    var batchCountWasNull: Boolean = false
    var bannersWasNull: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 ->
            {
              // Unknown names give -1 and their values are skipped, so extra fields in the JSON
              // are ignored.
              reader.skipName()
              reader.skipValue()
            }
        0 ->
            {
              val result = stringAdapter.fromJson(reader)
              if (result == null) {
                errors = errors + Util.unexpectedNull("type", "type", reader)
                // If the key appears again later with a value, that value is stored, but this
                // error stays and parsing still fails.
                typeWasNull = true
              } else {
                type = result
              }
            }
        1 ->
            {
              val result = intAdapter.fromJson(reader)
              if (result == null) {
                errors = errors + Util.unexpectedNull("batchCount", "batch_count", reader)
                batchCountWasNull = true
              } else {
                batchCount = result
              }
            }
        2 ->
            {
              val result = listOfNullableEAdapter.fromJson(reader)
              if (result == null) {
                errors = errors + Util.unexpectedNull("banners", "banners", reader)
                bannersWasNull = true
              } else {
                banners = result
              }
            }
      }
    }
    reader.endObject()
    // A property counts as missing only if it never appeared, since one that was present but null
    // already has its own error.
    if (!typeWasNull && type == null) {
      errors = errors + Util.missingProperty("type", "type", reader)
    }
    if (!batchCountWasNull && batchCount == null) {
      errors = errors + Util.missingProperty("batchCount", "batch_count", reader)
    }
    if (!bannersWasNull && banners == null) {
      errors = errors + Util.missingProperty("banners", "banners", reader)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Each non-null assertion holds here, because any null field would have added an error and
    // thrown above.
    return BatchListSection(type = type!!, batchCount = batchCount!!, banners = banners!!)
  }
  public override fun toJson(writer: JsonWriter, value: BatchListSection?) {
    if (value == null) {
      // Null values are rejected, so callers writing nullable values must wrap the adapter with
      // nullSafe.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("batch_count")
    intAdapter.toJson(writer, value.batchCount)
    writer.name("banners")
    listOfNullableEAdapter.toJson(writer, value.banners)
    writer.endObject()
  }
  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("BatchListSection").append(')')
    }
}
