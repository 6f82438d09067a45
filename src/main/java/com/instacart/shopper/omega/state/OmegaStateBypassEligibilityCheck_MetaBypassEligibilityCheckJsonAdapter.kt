/*
 * Converts the bypass-eligibility meta object between JSON and its Kotlin type. fromJson reads
 * keys through the options table into nullable locals and marks in a bit mask which of the three
 * list keys appeared. It gathers every null and missing-field message and throws them once, and
 * only then builds the object, taking the plain constructor path when all three lists were
 * present. toJson writes the five keys back in a fixed order using the same sub-adapters.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateBypassEligibilityCheck_MetaBypassEligibilityCheckJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateBypassEligibilityCheck.MetaBypassEligibilityCheck?>() {

  /**
   * selectName returns an index into this list, so the 0–4 branches in fromJson depend on this
   * order; reordering the names would send values to the wrong fields.
   */
  val options = JsonReader.Options.of("batch_ids",
      "order_delivery_ids",
      "ordered_work_unit_ids",
      "can_transition",
      "refresh_meta_interval_seconds")

  /**
   * Shared by batch_ids and order_delivery_ids; a JSON null comes back as null here, and fromJson
   * records it as an error rather than accepting it.
   */
  val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "batchIds")

  /**
   * Same element type as the adapter above but typed nullable, so an explicit null for
   * ordered_work_unit_ids is kept as null.
   */
  val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "workUnitIds")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "canTransition")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "refreshMetaIntervalSeconds")

  override fun fromJson(reader: JsonReader): OmegaStateBypassEligibilityCheck.MetaBypassEligibilityCheck {
    var batchIds: List<Long>? = null
    var orderDeliveryIds: List<Long>? = null
    var workUnitIds: List<Long>? = null
    var canTransition: Boolean? = null
    var refreshMetaIntervalSeconds: Int? = null
    // Bits 1, 2 and 4 start set and are cleared when batch_ids, order_delivery_ids and
    // ordered_work_unit_ids are read; the two required fields use no bit.
    var mask0 = -1
    // All problems are collected and reported together in one exception
    var errors: Set<String?> = emptySet()
    // These flags stop a value that was present but null from also being reported as missing after
    // the loop.
    var canTransitionWasNull = false
    var refreshMetaIntervalSecondsWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read again and overwrites the earlier value, but any error
      // already added stays; the set only merges identical messages.
      when (reader.selectName(this.options)) {
        0 -> {
          batchIds = this.listOfNullableEAdapter.fromJson(reader)
          if (batchIds == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          orderDeliveryIds = this.listOfNullableEAdapter.fromJson(reader)
          if (orderDeliveryIds == null) {
            errors = errors + Util.unexpectedNull("orderDeliveryIds",
                "order_delivery_ids", reader).message
          }
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // No null check here: an explicit null still clears bit 4, so the result keeps null
          // instead of the empty-list default.
          workUnitIds = this.nullableListOfNullableEAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          canTransition = this.booleanAdapter.fromJson(reader)
          if (canTransition == null) {
            errors = errors + Util.unexpectedNull("canTransition", "can_transition",
                reader).message
            canTransitionWasNull = true
          }
        }
        4 -> {
          refreshMetaIntervalSeconds = this.intAdapter.fromJson(reader)
          if (refreshMetaIntervalSeconds == null) {
            errors = errors + Util.unexpectedNull("refreshMetaIntervalSeconds",
                "refresh_meta_interval_seconds", reader).message
            refreshMetaIntervalSecondsWasNull = true
          }
        }
        -1 -> {
          // Unknown keys (-1) have both name and value consumed, so the loop stays aligned on the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only when the key never appeared; both required fields are checked before throwing
    // so that one exception can list both.
    if (!canTransitionWasNull && canTransition == null) {
      errors = errors + Util.missingProperty("canTransition", "can_transition", reader).message
    }
    if (!refreshMetaIntervalSecondsWasNull && refreshMetaIntervalSeconds == null) {
      errors = errors + Util.missingProperty("refreshMetaIntervalSeconds",
          "refresh_meta_interval_seconds", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -1 with bits 1, 2 and 4 cleared equals 0xfffffff8, which means all three list keys were
    // present.
    if (mask0 == 0xfffffff8.toInt()) {
      // The !! calls cannot fail here: the error set was empty, so neither required list nor
      // either required value is null.
      return OmegaStateBypassEligibilityCheck.MetaBypassEligibilityCheck(
          batchIds = batchIds!!,
          orderDeliveryIds = orderDeliveryIds!!,
          workUnitIds = workUnitIds,
          canTransition = canTransition!!,
          refreshMetaIntervalSeconds = refreshMetaIntervalSeconds!!
      )
    } else {
      // Absent lists fall back to their empty defaults
      return OmegaStateBypassEligibilityCheck.MetaBypassEligibilityCheck(
          batchIds = if ((mask0 and 1) == 0) batchIds!! else emptyList(),
          orderDeliveryIds = if ((mask0 and 2) == 0) orderDeliveryIds!! else emptyList(),
          workUnitIds = if ((mask0 and 4) == 0) workUnitIds else emptyList(),
          canTransition = canTransition!!,
          refreshMetaIntervalSeconds = refreshMetaIntervalSeconds!!
      )
    }
  }

  override fun toJson(writer: JsonWriter,
    value: OmegaStateBypassEligibilityCheck.MetaBypassEligibilityCheck?) {
    // A null value is rejected instead of being written as JSON null; callers that need null
    // output must wrap this adapter.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    this.listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("order_delivery_ids")
    this.listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
    writer.name("ordered_work_unit_ids")
    this.nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
    writer.name("can_transition")
    this.booleanAdapter.toJson(writer, value.canTransition)
    writer.name("refresh_meta_interval_seconds")
    this.intAdapter.toJson(writer, value.refreshMetaIntervalSeconds)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(OmegaStateBypassEligibilityCheck.MetaBypassEligibilityCheck)"
  }
}
