/*
 * Maps ISPatchBatchServerTapeJob to and from a JSON object with two required long fields, batchId
 * and warehouseLocationId, which share one long adapter. fromJson matches keys through the options
 * table and skips any other key. It records each null or missing field as a message and throws
 * them all in one JsonDataException after the object closes. toJson writes both keys in the same
 * order. The transient API client is never written, so a job rebuilt from JSON gets it again
 * through its constructor.
 */
package com.instacart.shopper.core_job

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISPatchBatchServerTapeJobJsonAdapter(moshi: Moshi) :
   JsonAdapter<ISPatchBatchServerTapeJob>() {
   /**
    * selectName returns 0 for batchId and 1 for warehouseLocationId, which matches the branches
    * below.
    */
   val options: JsonReader.Options = JsonReader.Options.of("batchId", "warehouseLocationId")

   val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
       emptySet(), "batchId")

   override fun toString(): String = "GeneratedJsonAdapter(ISPatchBatchServerTapeJob)"

   override fun fromJson(reader: JsonReader): ISPatchBatchServerTapeJob {
      var batchId: Long? = null
      var warehouseLocationId: Long? = null
      // Each flag is set when its key was present with a null value, so the absence check after
      // endObject skips that field and adds no second message.
      var missing_batchId = false
      var missing_warehouseLocationId = false
      var _missingKeys = emptySet<String?>()
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               batchId = longAdapter.fromJson(reader)
               if (batchId == null) {
                  missing_batchId = true
                  _missingKeys = _missingKeys + Util.unexpectedNull("batchId", "batchId", reader).message
               }
            }
            1 -> {
               warehouseLocationId = longAdapter.fromJson(reader)
               if (warehouseLocationId == null) {
                  missing_warehouseLocationId = true
                  _missingKeys = _missingKeys + Util.unexpectedNull("warehouseLocationId",
                      "warehouseLocationId", reader).message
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
      // Only a key that never appeared reaches this branch.
      if (!missing_batchId && batchId == null) {
         _missingKeys = _missingKeys + Util.missingProperty("batchId", "batchId", reader).message
      }
      if (!missing_warehouseLocationId && warehouseLocationId == null) {
         _missingKeys = _missingKeys + Util.missingProperty("warehouseLocationId",
             "warehouseLocationId", reader).message
      }
      // Any null field has added a message by now, so this throw always comes before the non-null
      // assertions below.
      if (_missingKeys.isNotEmpty()) throw JsonDataException(_missingKeys.joinToString("\n"))
      return ISPatchBatchServerTapeJob(
          batchId = batchId!!,
          warehouseLocationId = warehouseLocationId!!
      )
   }

   override fun toJson(writer: JsonWriter, value: ISPatchBatchServerTapeJob?) {
      if (value == null) {
         throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("batchId")
      longAdapter.toJson(writer, value.batchId)
      writer.name("warehouseLocationId")
      longAdapter.toJson(writer, value.warehouseLocationId)
      writer.endObject()
   }
}
