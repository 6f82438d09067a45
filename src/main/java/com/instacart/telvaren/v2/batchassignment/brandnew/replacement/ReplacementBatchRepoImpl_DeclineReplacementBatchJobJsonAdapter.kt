/*
 * Reads and writes the decline job as a JSON object with the keys batch_id and expire, using Long
 * and Boolean adapters obtained from the Moshi instance. Reading collects every problem, whether
 * an explicit null or an absent key, into one set of messages. It then throws a single
 * JsonDataException that lists them all, so both fields' faults surface together. Writing rejects
 * a null job instead of emitting JSON null.
 */
package com.instacart.telvaren.v2.batchassignment.brandnew.replacement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class ReplacementBatchRepoImpl_DeclineReplacementBatchJobJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReplacementBatchRepoImpl.DeclineReplacementBatchJob>() {
  /**
   * The option indices match the branches in fromJson: 0 is batch_id and 1 is expire.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_id", "expire")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "batchId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "expire")

  override fun toString(): String =
      "GeneratedJsonAdapter(ReplacementBatchRepoImpl.DeclineReplacementBatchJob)"

  override fun fromJson(reader: JsonReader):
      ReplacementBatchRepoImpl.DeclineReplacementBatchJob? {
    var batchId: Long? = null
    var expire: Boolean? = null
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    // These flags mark a key that has already been reported as null, so the absent-key check after
    // the loop does not report it a second time.
    var batchId_set = false
    var expire_set = false
    while (reader.hasNext()) {
      // selectName returns -1 for any key that is not in options. A repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
          val value_ = longAdapter.fromJson(reader)
          if (value_ == null) {
            missingProperty = missingProperty + Util.unexpectedNull("batchId", "batch_id", reader).message.orEmpty()
            batchId_set = true
          } else {
            batchId = value_
          }
        }
        1 -> {
          val value_ = booleanAdapter.fromJson(reader)
          if (value_ == null) {
            missingProperty = missingProperty + Util.unexpectedNull("expire", "expire", reader).message.orEmpty()
            expire_set = true
          } else {
            expire = value_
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
    // For example, {"expire":true} leaves batchId null and its flag false, so a missing-property
    // message is added and the throw below fires.
    if (!batchId_set && batchId == null) {
      missingProperty =
          missingProperty + Util.missingProperty("batchId", "batch_id", reader).message.orEmpty()
    }
    if (expire == null && !expire_set) {
      missingProperty =
          missingProperty + Util.missingProperty("expire", "expire", reader).message.orEmpty()
    }
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
    // Reaching this line means both values were read as non-null, so neither !! can fail.
    return ReplacementBatchRepoImpl.DeclineReplacementBatchJob(
        batchId = batchId!!,
        expire = expire!!
    )
  }

  override fun toJson(writer: JsonWriter,
      value: ReplacementBatchRepoImpl.DeclineReplacementBatchJob?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_id")
    longAdapter.toJson(writer, value.batchId)
    writer.name("expire")
    booleanAdapter.toJson(writer, value.expire)
    writer.endObject()
  }
}
