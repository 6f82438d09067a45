/*
 * Converts DeliveryInfo to and from JSON, passing delivery, batch and the issues list to adapters
 * taken from the Moshi instance at construction. fromJson requires delivery and accepts an
 * explicit null for batch. A bitmask records whether batch and issues were present, so absent ones
 * become null or an empty list. All null and missing errors are gathered and thrown together as
 * one JsonDataException.
 */
package com.instacart.shopper.data.store_status

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DeliveryInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("delivery", "batch", "issues")

  private val iSOrderDeliveryAdapter: JsonAdapter<ISOrderDelivery> =
      moshi.adapter(ISOrderDelivery::class.java, emptySet(), "delivery")

  /**
   * Declared nullable, so a JSON null for batch is stored instead of being reported as an error.
   */
  private val nullableISBatchAdapter: JsonAdapter<ISBatch?> = moshi.adapter(ISBatch::class.java,
      emptySet(), "batch")

  private val listOfNullableEAdapter: JsonAdapter<List<IssueSummary>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IssueSummary::class.java),
      emptySet(), "issues")

  public override fun fromJson(reader: JsonReader): DeliveryInfo? {
    // Problems are collected and reported together once the object has been read
    var errors: Set<String> = emptySet()
    var delivery: ISOrderDelivery? = null
    var batch: ISBatch? = null
    var issues: List<IssueSummary>? = null
    // An explicit null is already reported, so it is not reported again as missing
    var deliveryNull = false
    // All bits start set. Seeing batch clears bit 1 (0x2) and seeing issues clears bit 2 (0x4).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // delivery
          val value = iSOrderDeliveryAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("delivery", "delivery", reader).message.orEmpty()
            deliveryNull = true
          } else {
            delivery = value
          }
        }
        1 -> {
          // batch
          batch = nullableISBatchAdapter.fromJson(reader)
          // Cleared even when batch is null, which marks the key as present.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // issues
          val value = listOfNullableEAdapter.fromJson(reader)
          // Unlike batch, a null issues value is an error. The empty-list default applies only
          // when the key is absent.
          if (value == null) {
            errors = errors + Util.unexpectedNull("issues", "issues", reader).message.orEmpty()
          } else {
            issues = value
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only delivery has no fallback, so its absence is an error.
    if (!deliveryNull && delivery == null) {
      errors = errors + Util.missingProperty("delivery", "delivery", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff9 means bits 1 and 2 are both cleared. Example: {"delivery": {...}, "batch": null}
    // clears only bit 1, giving 0xfffffffd, so the else branch keeps batch null and sets issues to
    // an empty list.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DeliveryInfo(
          delivery = delivery!!,
          batch = batch,
          issues = issues!!
      )
    } else {
      // Fill in defaults for the parameters that were absent
      return DeliveryInfo(
          delivery = delivery!!,
          batch = if ((mask0 and 0x2) == 0) batch else null,
          issues = if ((mask0 and 0x4) != 0) emptyList() else issues!!
      )
    }
  }

  /**
   * A null batch is still handed to the nullable adapter. The issues key is always written, so
   * reading the output back takes the direct constructor path.
   */
  public override fun toJson(writer: JsonWriter, value: DeliveryInfo?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delivery")
    iSOrderDeliveryAdapter.toJson(writer, value.delivery)
    writer.name("batch")
    nullableISBatchAdapter.toJson(writer, value.batch)
    writer.name("issues")
    listOfNullableEAdapter.toJson(writer, value.issues)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("DeliveryInfo").append(')') }
}
