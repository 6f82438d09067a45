/*
 * Converts ISCheckoutProcess to and from a JSON object with snake_case keys, handing each field to
 * an adapter taken from the Moshi instance at construction. fromJson reads the object once and
 * records every unexpected null, then every missing required key, before throwing a single
 * JsonDataException that lists them all. The two enum fields are required. The other four have
 * constructor defaults, and a bit mask records which of those appeared so that the right
 * constructor is chosen.
 */
package com.instacart.telvaren.v2.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class ISCheckoutProcessJsonAdapter(moshi: Moshi) : JsonAdapter<ISCheckoutProcess>() {
  /**
   * selectName returns the index of the matched key in this list, or -1 for no match, and each
   * branch in fromJson is keyed by that index, so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("process_type",
      "checkout_status", "finalized_at", "tracking_card", "tracking_card_pending",
      "action_required")

  private val iSCheckoutProcessTypeAdapter: JsonAdapter<ISCheckoutProcessType> =
      moshi.adapter<ISCheckoutProcessType>(ISCheckoutProcessType::class.java, emptySet(),
      "processType")

  private val iSCheckoutProcessStatusAdapter: JsonAdapter<ISCheckoutProcessStatus> =
      moshi.adapter<ISCheckoutProcessStatus>(ISCheckoutProcessStatus::class.java, emptySet(),
      "checkoutStatus")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "finalizedAt")

  private val nullableISTrackingCardAdapter: JsonAdapter<ISTrackingCard?> =
      moshi.adapter<ISTrackingCard?>(ISTrackingCard::class.java, emptySet(), "trackingCard")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "trackingCardPending")

  private val nullableISCheckoutActionRequiredAdapter:
      JsonAdapter<ISCheckoutActionRequired?> =
      moshi.adapter<ISCheckoutActionRequired?>(ISCheckoutActionRequired::class.java, emptySet(),
      "actionRequired")

  override fun fromJson(reader: JsonReader): ISCheckoutProcess? {
    // Problems are collected and reported together once the whole object has been read.
    var errors: Set<String?> = emptySet()
    // Each required field has a WasNull flag, so an explicit JSON null is reported once as an
    // unexpected null and not a second time as a missing property.
    var processType: ISCheckoutProcessType? = null
    var processTypeWasNull = false
    var checkoutStatus: ISCheckoutProcessStatus? = null
    var checkoutStatusWasNull = false
    var finalizedAt: Date? = null
    var trackingCard: ISTrackingCard? = null
    // When tracking_card_pending is absent, bit 4 of mask0 stays set and the defaults constructor
    // replaces this false placeholder with the class's own default.
    var trackingCardPending = false
    var actionRequired: ISCheckoutActionRequired? = null
    // All bits start set. Bits 2 to 5 are cleared as finalized_at, tracking_card,
    // tracking_card_pending and action_required are seen, and bits 0 and 1 are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _value = iSCheckoutProcessTypeAdapter.fromJson(reader)
          if (_value == null) {
            // If the same key appears again with a value, this message stays in errors and the
            // read still fails.
            errors = errors + Util.unexpectedNull("processType", "process_type", reader).message
            processTypeWasNull = true
          } else {
            processType = _value
          }
        }
        1 -> {
          val _value = iSCheckoutProcessStatusAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("checkoutStatus", "checkout_status", reader).message
            checkoutStatusWasNull = true
          } else {
            checkoutStatus = _value
          }
        }
        2 -> {
          finalizedAt = nullableDateAdapter.fromJson(reader)
          // $mask is inverted.

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          trackingCard = nullableISTrackingCardAdapter.fromJson(reader)
          // $mask is inverted.

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            errors = errors + Util.unexpectedNull("trackingCardPending", "tracking_card_pending", reader).message
          } else {
            trackingCardPending = _value
          }
          // $mask is inverted.

          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          actionRequired = nullableISCheckoutActionRequiredAdapter.fromJson(reader)
          // $mask is inverted.

          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    if (!processTypeWasNull && processType == null) {
      errors = errors + Util.missingProperty("processType", "process_type", reader).message
    }
    if (!checkoutStatusWasNull && checkoutStatus == null) {
      errors = errors + Util.missingProperty("checkoutStatus", "checkout_status", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffffc3 has every bit set except bits 2 to 5, so this branch runs only when all four
    // optional keys appeared. Example: JSON lacking only tracking_card leaves mask0 at 0xffffffcb,
    // with bit 3 still set, so the reflective branch below is taken.
    if (mask0 == 0xffffffc3.toInt()) {
      // Result is non-nullable, all constructor parameters always present

      return ISCheckoutProcess(
          processType = processType!!,
          checkoutStatus = checkoutStatus!!,
          finalizedAt = finalizedAt,
          trackingCard = trackingCard,
          trackingCardPending = trackingCardPending,
          actionRequired = actionRequired
      )
    } else {
      // Reflection fallback with masked constructor invocation when a parameter with a default value is absent

      @Suppress("UNCHECKED_CAST")
      val localConstructor = Util.lookupDefaultsConstructor(ISCheckoutProcess::class.java)
      // Arguments follow the constructor's order, then mask0, whose set bits among 2 to 5 name the
      // parameters that take their defaults, then null for the trailing marker parameter. Both
      // required values are non-null here, because a gap in either would have thrown above.
      return localConstructor.newInstance(
          processType,
          checkoutStatus,
          finalizedAt,
          trackingCard,
          trackingCardPending,
          actionRequired,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ISCheckoutProcess?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All six keys are written every time in the order of the options list, nullable ones
    // included.
    writer.beginObject()
    writer.name("process_type")
    iSCheckoutProcessTypeAdapter.toJson(writer, value.processType)

    writer.name("checkout_status")
    iSCheckoutProcessStatusAdapter.toJson(writer, value.checkoutStatus)

    writer.name("finalized_at")
    nullableDateAdapter.toJson(writer, value.finalizedAt)

    writer.name("tracking_card")
    nullableISTrackingCardAdapter.toJson(writer, value.trackingCard)

    writer.name("tracking_card_pending")
    booleanAdapter.toJson(writer, value.trackingCardPending)

    writer.name("action_required")
    nullableISCheckoutActionRequiredAdapter.toJson(writer, value.actionRequired)

    writer.endObject()
  }

  /**
   * 41 is only a starting capacity, since the resulting text is 39 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ISCheckoutProcess").append(')') }
}
