/*
 * Reads and writes a step button as a JSON object. style, cta_text and the single cta_event are
 * required, cta_events defaults to an empty list and auxiliary_action defaults to null. fromJson
 * combines two tracking schemes: boolean flags stop a required key that arrived as null from also
 * being reported as missing, and bits 3 and 4 of mask0 record whether each defaulted key was seen.
 * All problems gather in one error set and are thrown together after the object closes. The nested
 * StepElement and AuxiliaryAction values, and the element list, are handed to adapters obtained
 * from the Moshi instance.
 */
package com.instacart.shopper.omega.state.taskPlatform

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateTaskPlatformTaskStepInfo_MetaTaskStepInfo_StepButtonJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("style", "cta_text", "cta_event",
      "cta_events", "auxiliary_action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "style")

  private val stepElementAdapter: JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement>
      = moshi.adapter(OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement::class.java,
      emptySet(), "ctaEvent")

  /**
   * Built from a List parameterized by StepElement, so each list entry goes through the
   * StepElement adapter that Moshi supplies.
   */
  private val listOfNullableEAdapter:
      JsonAdapter<List<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement::class.java), emptySet(),
      "ctaEvents")

  private val nullableAuxiliaryActionAdapter:
      JsonAdapter<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.AuxiliaryAction?> =
      moshi.adapter(OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.AuxiliaryAction::class.java,
      emptySet(), "auxiliaryAction")

  override fun fromJson(reader: JsonReader): OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepButton {
    var errors: Set<String?> = emptySet()
    var style: String? = null
    var ctaText: String? = null
    var ctaEvent: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement? = null
    var ctaEvents: List<OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepElement>? = null
    var auxiliaryAction: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.AuxiliaryAction? = null
    // Bit 3 (0x8) tracks cta_events and bit 4 (0x10) tracks auxiliary_action. A bit left set means
    // that key never appeared.
    var mask0 = -1
    var styleSet = false
    var ctaTextSet = false
    var ctaEventSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          style = stringAdapter.fromJson(reader)
          if (style == null) {
            errors = errors + Util.unexpectedNull("style", "style", reader).message
            styleSet = true
          }
        }
        1 -> {
          ctaText = stringAdapter.fromJson(reader)
          if (ctaText == null) {
            errors = errors + Util.unexpectedNull("ctaText", "cta_text", reader).message
            ctaTextSet = true
          }
        }
        2 -> {
          ctaEvent = stepElementAdapter.fromJson(reader)
          if (ctaEvent == null) {
            errors = errors + Util.unexpectedNull("ctaEvent", "cta_event", reader).message
            ctaEventSet = true
          }
        }
        3 -> {
          // An explicit null list is an error, but the bit is still cleared because the key was
          // present. The error set makes fromJson throw before the bit is used.
          ctaEvents = listOfNullableEAdapter.fromJson(reader)
          if (ctaEvents == null) {
            errors = errors + Util.unexpectedNull("ctaEvents", "cta_events", reader).message
          }
          mask0 = mask0 and 0XFFFFFFF7.toInt()
        }
        4 -> {
          auxiliaryAction = nullableAuxiliaryActionAdapter.fromJson(reader)
          mask0 = mask0 and 0XFFFFFFEF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a required key that never appeared reaches these checks; a key sent as null was already
    // reported and flagged.
    if (!styleSet && style == null) {
      errors = errors + Util.missingProperty("style", "style", reader).message
    }
    if (!ctaTextSet && ctaText == null) {
      errors = errors + Util.missingProperty("ctaText", "cta_text", reader).message
    }
    if (!ctaEventSet && ctaEvent == null) {
      errors = errors + Util.missingProperty("ctaEvent", "cta_event", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xFFFFFFE7 is -1 with only bits 3 and 4 cleared, so the direct branch needs both defaulted
    // keys present. Otherwise each bit that is still set picks the default: JSON without
    // cta_events leaves 0x8 set and gets an empty list. When a bit is clear the key was read, and
    // an explicit null list would already have thrown above, so ctaEvents!! cannot fail in either
    // branch.
    if (mask0 == 0XFFFFFFE7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepButton(
          style = style!!,
          ctaText = ctaText!!,
          ctaEvent = ctaEvent!!,
          ctaEvents = ctaEvents!!,
          auxiliaryAction = auxiliaryAction)
    } else {
      // Absent fields fall back to an empty list and no auxiliary action
      return OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepButton(
          style = style!!,
          ctaText = ctaText!!,
          ctaEvent = ctaEvent!!,
          ctaEvents = if ((mask0 and 0x8) != 0) emptyList() else ctaEvents!!,
          auxiliaryAction = if ((mask0 and 0x10) != 0) null else auxiliaryAction)
    }
  }

  /**
   * Every key is written in a fixed order, including auxiliary_action, which goes through the
   * nullable adapter even when it is null.
   */
  override fun toJson(writer: JsonWriter,
      value: OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepButton?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("style")
    stringAdapter.toJson(writer, value.style)
    writer.name("cta_text")
    stringAdapter.toJson(writer, value.ctaText)
    writer.name("cta_event")
    stepElementAdapter.toJson(writer, value.ctaEvent)
    writer.name("cta_events")
    listOfNullableEAdapter.toJson(writer, value.ctaEvents)
    writer.name("auxiliary_action")
    nullableAuxiliaryActionAdapter.toJson(writer, value.auxiliaryAction)
    writer.endObject()
  }

  override fun toString(): String = buildString(92) {
      append("GeneratedJsonAdapter(").append("OmegaStateTaskPlatformTaskStepInfo.MetaTaskStepInfo.StepButton").append(')')
    }
}
