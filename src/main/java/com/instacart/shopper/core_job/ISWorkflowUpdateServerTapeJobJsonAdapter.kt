/*
 * Reads and writes ISWorkflowUpdateServerTapeJob as a JSON object with batchId, deliveryId and
 * workflow keys through Moshi. fromJson walks the object once and matches each key against a fixed
 * options table. It collects problems instead of stopping at the first one, then throws a single
 * JsonDataException that joins them all. batchId and deliveryId may be absent or null, but
 * workflow must be present and non-null. toJson writes the three fields in a fixed order.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.instacart.shopper.data.batch.ISWorkflow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class ISWorkflowUpdateServerTapeJobJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISWorkflowUpdateServerTapeJob>() {
  /**
   * The index order here must match the 0, 1 and 2 branches in fromJson; selectName returns -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batchId", "deliveryId", "workflow")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "batchId")

  private val iSWorkflowAdapter: JsonAdapter<ISWorkflow> =
      moshi.adapter(ISWorkflow::class.java, emptySet(), "workflow")

  override fun fromJson(reader: JsonReader): ISWorkflowUpdateServerTapeJob? {
    var errors: Set<String> = emptySet()
    var batchId: Long? = null
    var deliveryId: Long? = null
    var workflow: ISWorkflow? = null
    // Tells "workflow present but null" apart from "workflow absent", so the same field is
    // reported under only one of the two errors.
    var workflowNull: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          batchId = nullableLongAdapter.fromJson(reader)
        }
        1 -> {
          deliveryId = nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          val value = iSWorkflowAdapter.fromJson(reader)
          if (value == null) {
            // Collect the error and keep reading so all problems are reported together.
            errors = unexpectedNull("workflow", "workflow", reader, errors)
            workflowNull = true
          } else {
            workflow = value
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
    // Example: {"batchId":5} leaves workflow null with workflowNull false, so a missing-property
    // error is added; {"workflow":null} was already reported as an unexpected null and is not
    // reported again.
    if (workflow == null && !workflowNull) {
      errors = missingProperty("workflow", "workflow", reader, errors)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! cannot fail here, because a null workflow always leaves an error in the set, and that
    // throws above.
    return ISWorkflowUpdateServerTapeJob(
        batchId = batchId,
        deliveryId = deliveryId,
        workflow = workflow!!
    )
  }

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter").append('(').append("ISWorkflowUpdateServerTapeJob").append(')')
  }

  /**
   * A null job is refused outright, while null ids are handed to the Long adapter unchanged.
   */
  override fun toJson(writer: JsonWriter, value: ISWorkflowUpdateServerTapeJob?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batchId")
    nullableLongAdapter.toJson(writer, value.batchId)
    writer.name("deliveryId")
    nullableLongAdapter.toJson(writer, value.deliveryId)
    writer.name("workflow")
    iSWorkflowAdapter.toJson(writer, value.workflow)
    writer.endObject()
  }
}
