/*
 * Maps ISPatchDeliveryBagServerTapeJob to and from a JSON object holding one required bag_location
 * value, whose own encoding is left to the ISBagLocation adapter from Moshi. fromJson skips any
 * other key and throws a JsonDataException if bag_location is null or absent. toJson writes just
 * that key.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.data.delivery.ISBagLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISPatchDeliveryBagServerTapeJobJsonAdapter(moshi: Moshi) :
   JsonAdapter<ISPatchDeliveryBagServerTapeJob>() {
   /**
    * Index 0 of this table is the only branch in fromJson besides skipping unknown names.
    */
   val options: JsonReader.Options = JsonReader.Options.of("bag_location")

   val iSBagLocationAdapter: JsonAdapter<ISBagLocation> =
       moshi.adapter(ISBagLocation::class.java, emptySet(), "bagLocation")

   override fun toString(): String = "GeneratedJsonAdapter(ISPatchDeliveryBagServerTapeJob)"

   override fun fromJson(reader: JsonReader): ISPatchDeliveryBagServerTapeJob {
      var bagLocation: ISBagLocation? = null
      // Marks a value that was present but null, so the check after endObject does not also report
      // the key as absent.
      var missing_bagLocation = false
      var _missingKeys = emptySet<String?>()
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               bagLocation = iSBagLocationAdapter.fromJson(reader)
               if (bagLocation == null) {
                  missing_bagLocation = true
                  _missingKeys = _missingKeys +
                      Util.unexpectedNull("bagLocation", "bag_location", reader).message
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
      // Runs only when bag_location never appeared in the object.
      if (!missing_bagLocation && bagLocation == null) {
         _missingKeys = _missingKeys + Util.missingProperty("bagLocation", "bag_location", reader).message
      }
      if (_missingKeys.isNotEmpty()) throw JsonDataException(_missingKeys.joinToString("\n"))
      // This assertion holds because a null value always left a message, and the throw above fired
      // first.
      return ISPatchDeliveryBagServerTapeJob(bagLocation = bagLocation!!)
   }

   override fun toJson(writer: JsonWriter, value: ISPatchDeliveryBagServerTapeJob?) {
      // A null job is rejected rather than written as JSON null; wrap the adapter with nullSafe()
      // to allow that.
      if (value == null) {
         throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("bag_location")
      iSBagLocationAdapter.toJson(writer, value.bagLocation)
      writer.endObject()
   }
}
