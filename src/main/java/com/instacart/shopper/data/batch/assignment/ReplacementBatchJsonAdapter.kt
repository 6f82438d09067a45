/*
 * Converts ReplacementBatch to and from JSON with Moshi's streaming reader and writer, handing
 * each property to an adapter built once from the Moshi instance in the constructor. fromJson
 * matches keys against a fixed options table and records in a bit mask which of the six keys after
 * batch were seen. It gathers null and missing-value problems into one set and throws them
 * together, then builds the object, filling unseen keys with fixed values. toJson writes all seven
 * keys back in a fixed order through the same adapters.
 */
package com.instacart.shopper.data.batch.assignment

import com.instacart.shopper.data.batch.ISBatchEarnings
import com.instacart.shopper.data.batch.assignment.ReplacementBatch.Offer
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException
import java.util.Date

class ReplacementBatchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplacementBatch>() {
  /**
   * Index order matters: selectName returns a key's position in this list, which the when in
   * fromJson maps to a property, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch", "replaced_batch_id",
      "add_on_delivery_ids", "expires_at", "seconds_to_accept", "order_deliveries", "earnings")

  private val offerAdapter: JsonAdapter<Offer> = moshi.adapter<Offer>(Offer::class.java, emptySet(),
      "offer")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "replacedBatchId")

  /**
   * Built with the boxed Long class because a list type argument must be an object type.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "addOnDeliveryIds")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "expiresAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "secondsToAccept")

  private val listOfNullableEAdapter_1: JsonAdapter<List<ISOrderDelivery>> =
      moshi.adapter<List<ISOrderDelivery>>(Types.newParameterizedType(List::class.java,
      ISOrderDelivery::class.java), emptySet(), "allOrderDeliveries")

  private val nullableISBatchEarningsAdapter: JsonAdapter<ISBatchEarnings?> =
      moshi.adapter<ISBatchEarnings?>(ISBatchEarnings::class.java, emptySet(), "earnings")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ReplacementBatch").append(')')
  }

  override fun fromJson(reader: JsonReader): ReplacementBatch {
      // Problems are collected and reported together once the object has been read.
      var errors: Set<String?> = emptySet()
      var offer: Offer? = null
      // Set when batch is present but null, so that case is reported once as an unexpected null
      // rather than again as a missing property.
      var offerSetToNull = false
      var replacedBatchId: Long = 0L
      var addOnDeliveryIds: List<Long>? = null
      var expiresAt: Date? = null
      var secondsToAccept = 0
      var allOrderDeliveries: List<ISOrderDelivery>? = null
      var earnings: ISBatchEarnings? = null

      // All bits start set; reading a key clears its bit, 2 for replaced_batch_id up to 64 for
      // earnings, so a bit still set afterwards marks a key that never appeared. Bit 1 is unused
      // because batch is tracked through offer and offerSetToNull.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // offer.
                  val _v = offerAdapter.fromJson(reader)
                  if (_v == null) {
                      errors = errors + Util.unexpectedNull("offer", "batch", reader).message
                      offerSetToNull = true
                  } else {
                      offer = _v
                  }
              }
              1 -> {
                  // replacedBatchId.
                  val _v = longAdapter.fromJson(reader)
                  if (_v == null) {
                      errors = errors + Util.unexpectedNull("replacedBatchId", "replaced_batch_id",
                          reader).message
                  } else {
                      replacedBatchId = _v
                  }
                  // The bit is cleared even when the value was null, since that case already added
                  // an error and the throw comes before any fallback could apply.
                  mask0 = mask0 and 2.inv()
              }
              2 -> {
                  // addOnDeliveryIds.
                  val _v = listOfNullableEAdapter.fromJson(reader)
                  if (_v == null) {
                      errors = errors + Util.unexpectedNull("addOnDeliveryIds", "add_on_delivery_ids",
                          reader).message
                  } else {
                      addOnDeliveryIds = _v
                  }
                  mask0 = mask0 and 4.inv()
              }
              3 -> {
                  // expiresAt.
                  val _v = nullableDateAdapter.fromJson(reader)
                  // expiresAt accepts null, so an explicit null is kept with no error; a repeated
                  // key overwrites the earlier value.
                  expiresAt = _v
                  mask0 = mask0 and 8.inv()
              }
              4 -> {
                  // secondsToAccept.
                  val _v = intAdapter.fromJson(reader)
                  if (_v == null) {
                      errors = errors + Util.unexpectedNull("secondsToAccept", "seconds_to_accept",
                          reader).message
                  } else {
                      secondsToAccept = _v
                  }
                  mask0 = mask0 and 16.inv()
              }
              5 -> {
                  // allOrderDeliveries.
                  val _v = listOfNullableEAdapter_1.fromJson(reader)
                  if (_v == null) {
                      errors = errors + Util.unexpectedNull("allOrderDeliveries", "order_deliveries",
                          reader).message
                  } else {
                      allOrderDeliveries = _v
                  }
                  mask0 = mask0 and 32.inv()
              }
              6 -> {
                  // earnings.
                  val _v = nullableISBatchEarningsAdapter.fromJson(reader)
                  earnings = _v
                  mask0 = mask0 and 64.inv()
              }
              -1 -> {
                  // Unknown name, skip.
                  reader.skipName()
                  // The whole value is skipped, nested objects included, so extra keys do not fail
                  // parsing.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // batch has no fallback value, so its absence is an error unless an explicit null was
      // already reported.
      if (!offerSetToNull && offer == null) {
          errors = errors + Util.missingProperty("offer", "batch", reader).message
      }
      // Throwing only here means one JsonDataException lists every bad key of the object, one
      // message per line.
      if (errors.isNotEmpty()) {
          throw JsonDataException(errors.joinToString("\n"))
      }
      // -127 is -1 with bits 2 through 64 cleared (-1 minus 126), meaning all six tracked keys
      // appeared; the casts then hold because a present list key either produced a list or already
      // caused the throw. Otherwise each key whose bit is still set gets its fallback: JSON
      // without seconds_to_accept leaves bit 16 set, so secondsToAccept becomes 60.
      if (mask0 == -127) {
          @Suppress("UNCHECKED_CAST")
          return ReplacementBatch(
              offer = offer!!,
              replacedBatchId = replacedBatchId,
              addOnDeliveryIds = addOnDeliveryIds as List<Long>,
              expiresAt = expiresAt,
              secondsToAccept = secondsToAccept,
              allOrderDeliveries = allOrderDeliveries as List<ISOrderDelivery>,
              earnings = earnings
          )
      } else {
          // Properties absent from the JSON take their default values.
          return ReplacementBatch(
              offer!!,
              if ((mask0 and 0x2) == 0) replacedBatchId else -1L,
              if ((mask0 and 0x4) == 0) addOnDeliveryIds as List<Long> else kotlin.collections.emptyList(),
              if ((mask0 and 0x8) == 0) expiresAt else null,
              if ((mask0 and 0x10) == 0) secondsToAccept else 60,
              if ((mask0 and 0x20) == 0) allOrderDeliveries as List<ISOrderDelivery> else
                  kotlin.collections.emptyList(),
              if ((mask0 and 0x40) == 0) earnings else null,
          )
      }
  }

  /**
   * Writes every key, including expires_at and earnings when they are null, by handing each value
   * to the adapter used for reading it.
   */
  override fun toJson(writer: JsonWriter, value: ReplacementBatch?) {
      // A null value is rejected rather than written as a JSON null; callers that need null output
      // wrap this adapter with nullSafe().
      if (value == null) {
          throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("batch")
      offerAdapter.toJson(writer, value.offer)
      writer.name("replaced_batch_id")
      longAdapter.toJson(writer, value.replacedBatchId)
      writer.name("add_on_delivery_ids")
      listOfNullableEAdapter.toJson(writer, value.addOnDeliveryIds)
      writer.name("expires_at")
      nullableDateAdapter.toJson(writer, value.expiresAt)
      writer.name("seconds_to_accept")
      intAdapter.toJson(writer, value.secondsToAccept)
      writer.name("order_deliveries")
      listOfNullableEAdapter_1.toJson(writer, value.allOrderDeliveries)
      writer.name("earnings")
      nullableISBatchEarningsAdapter.toJson(writer, value.earnings)
      writer.endObject()
  }
}
