/*
 * Maps a CustomerNotificationJob to and from a JSON object with the keys order_item_id,
 * with_backup_choice_unavailable and batchId. fromJson matches keys in any order through the
 * options table and skips unknown keys. It gathers a message for every null or absent required
 * value, then throws them together once the object is closed. toJson writes the three keys in a
 * fixed order. Both directions reuse the three delegate adapters that Moshi resolves once, at
 * construction.
 */
package com.instacart.shopper.core_job

import com.instacart.shopper.picking.NotifyFlow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerNotificationJobJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerNotificationJob>() {
   /**
    * selectName returns the index in this list, so the branches 0, 1 and 2 in fromJson must stay
    * in step with it; the key "batchId" at index 2 fills atFlow.
    */
   val options: JsonReader.Options =
       JsonReader.Options.of("order_item_id", "with_backup_choice_unavailable", "batchId")

   val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
       emptySet(), "shopperOrderItemId")

   val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
       emptySet(), "withBackupChoiceUnavailable")

   val notifyFlowAdapter: JsonAdapter<NotifyFlow> = moshi.adapter(NotifyFlow::class.java,
       emptySet(), "atFlow")

   override fun toString(): String = "GeneratedJsonAdapter(CustomerNotificationJob)"

   override fun fromJson(reader: JsonReader): CustomerNotificationJob {
      // Each holder stays null until its key is read. A missing_ flag records that a key was
      // present with a null value, so the absence check after endObject does not report that field
      // a second time.
      var shopperOrderItemId: Long? = null
      var withBackupChoiceUnavailable: Boolean? = null
      var atFlow: NotifyFlow? = null
      var missing_shopperOrderItemId = false
      var missing_withBackupChoiceUnavailable = false
      var missing_atFlow = false
      // Errors are gathered in a set and thrown only after endObject, so one exception lists every
      // problem, and equal messages collapse into one entry.
      var _missingKeys = emptySet<String?>()
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               shopperOrderItemId = longAdapter.fromJson(reader)
               if (shopperOrderItemId == null) {
                  missing_shopperOrderItemId = true
                  // The flag and this message stay even if a later duplicate of the key brings a
                  // value, so fromJson still throws.
                  _missingKeys = _missingKeys +
                      Util.unexpectedNull("shopperOrderItemId", "order_item_id", reader).message
               }
            }
            1 -> {
               withBackupChoiceUnavailable = booleanAdapter.fromJson(reader)
               if (withBackupChoiceUnavailable == null) {
                  missing_withBackupChoiceUnavailable = true
                  _missingKeys = _missingKeys + Util.unexpectedNull("withBackupChoiceUnavailable",
                      "with_backup_choice_unavailable", reader).message
               }
            }
            2 -> {
               atFlow = notifyFlowAdapter.fromJson(reader)
               if (atFlow == null) {
                  missing_atFlow = true
                  _missingKeys = _missingKeys + Util.unexpectedNull("atFlow", "batchId", reader).message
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
      // Only a key that never appeared in the object reaches this branch.
      if (!missing_shopperOrderItemId && shopperOrderItemId == null) {
         _missingKeys = _missingKeys +
             Util.missingProperty("shopperOrderItemId", "order_item_id", reader).message
      }
      if (!missing_withBackupChoiceUnavailable && withBackupChoiceUnavailable == null) {
         _missingKeys = _missingKeys + Util.missingProperty("withBackupChoiceUnavailable",
             "with_backup_choice_unavailable", reader).message
      }
      if (!missing_atFlow && atFlow == null) {
         _missingKeys = _missingKeys + Util.missingProperty("atFlow", "batchId", reader).message
      }
      if (_missingKeys.isNotEmpty()) throw JsonDataException(_missingKeys.joinToString("\n"))
      // None of these assertions can fail, because every null holder added a message above and the
      // throw came first.
      return CustomerNotificationJob(
          shopperOrderItemId = shopperOrderItemId!!,
          withBackupChoiceUnavailable = withBackupChoiceUnavailable!!,
          atFlow = atFlow!!
      )
   }

   override fun toJson(writer: JsonWriter, value: CustomerNotificationJob?) {
      if (value == null) {
         throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("order_item_id")
      longAdapter.toJson(writer, value.shopperOrderItemId)
      writer.name("with_backup_choice_unavailable")
      booleanAdapter.toJson(writer, value.withBackupChoiceUnavailable)
      writer.name("batchId")
      notifyFlowAdapter.toJson(writer, value.atFlow)
      writer.endObject()
   }
}
