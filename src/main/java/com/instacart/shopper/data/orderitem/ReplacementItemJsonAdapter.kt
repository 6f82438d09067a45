/*
 * Converts ReplacementItem to and from a JSON object with Moshi. fromJson reads keys into local
 * variables, records in the bit mask _mask0 which defaulted properties appeared, and collects null
 * and missing-value errors, throwing them together before building anything. Only item is
 * required. quantity, replacement_attributes, amount_to_pick and validation_rules fall back to the
 * constructor defaults when absent, but an explicit null is an error for all of them except
 * amount_to_pick. toJson writes the keys in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ReplacementItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReplacementItem>() {
  /**
   * A name's position in this list is the number selectName returns, and the when branches in
   * fromJson match on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item", "quantity",
      "replacement_attributes", "amount_to_pick", "validation_rules")

  private val itemAdapter: JsonAdapter<ISItem> = moshi.adapter(ISItem::class.java, emptySet(), "item")

  private val quantityAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "quantity")

  private val replacementAttributesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "replacementAttributes")

  private val amountToPickAdapter: JsonAdapter<PickingAmount?> = moshi.adapter(PickingAmount::class.java,
      emptySet(), "amountToPick")

  private val validationRulesAdapter: JsonAdapter<List<HydraValidationRule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HydraValidationRule::class.java),
      emptySet(), "validationRules")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ReplacementItem").append(')')
    }

  public override fun fromJson(reader: JsonReader): ReplacementItem {
    // Problems are collected so that all of them are reported together
    var errors: Set<String?> = emptySet()
    var item: ISItem? = null
    // Marks that item arrived as explicit null, so the later missing-property check does not add a
    // second message.
    var itemSetToNull = false
    // This is only a placeholder; it is used once bit 0x2 is cleared, meaning the key was seen.
    var quantity: Double = 0.0
    var replacementAttributes: List<String>? = null
    var amountToPick: PickingAmount? = null
    var validationRules: List<HydraValidationRule>? = null
    // Starts with every bit set. Bits 0x2, 0x4, 0x8 and 0x10 stand for quantity,
    // replacement_attributes, amount_to_pick and validation_rules, and a bit is cleared once its
    // key has been read.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = itemAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("item", "item", reader).message
            itemSetToNull = true
          } else {
            item = result
          }
        }
        1 -> {
          val result = quantityAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("quantity", "quantity", reader).message
          } else {
            quantity = result
          }
          // The bit is cleared even when the value was null. That case has already added an error,
          // so fromJson throws before building the object.
          _mask0 = _mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          val result = replacementAttributesAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("replacementAttributes", "replacement_attributes",
                reader).message
          } else {
            replacementAttributes = result
          }
          _mask0 = _mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          amountToPick = amountToPickAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          val result = validationRulesAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("validationRules", "validation_rules",
                reader).message
          } else {
            validationRules = result
          }
          _mask0 = _mask0 and 0xFFFFFFEF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!itemSetToNull && item == null) {
      errors = errors + Util.missingProperty("item", "item", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -1 with bits 0x2, 0x4, 0x8 and 0x10 cleared is -31, so this branch runs only when all four
    // defaulted keys appeared. Example: {"item":…,"quantity":2} leaves _mask0 at -3, so the else
    // branch keeps 2.0 and gives empty lists and a null amountToPick.
    if (_mask0 == -31) {
      return ReplacementItem(
          item = item!!,
          quantity = quantity,
          replacementAttributes = replacementAttributes!!,
          amountToPick = amountToPick,
          validationRules = validationRules!!
      )
    } else {
      // Properties absent from the JSON take the constructor defaults
      return ReplacementItem(
          item = item!!,
          quantity = if (_mask0 and 0x2 != 0) ReplacementItem.DEFAULT_QUANTITY else quantity,
          replacementAttributes = if (_mask0 and 0x4 != 0) emptyList() else replacementAttributes!!,
          amountToPick = if (_mask0 and 0x8 != 0) null else amountToPick,
          validationRules = if (_mask0 and 0x10 != 0) emptyList() else validationRules!!
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ReplacementItem?) {
    // Null is refused rather than written as JSON null; wrapping with nullSafe() is needed for
    // that.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    itemAdapter.toJson(writer, value_.item)
    writer.name("quantity")
    // quantity is written even though the property is deprecated.
    quantityAdapter.toJson(writer, value_.quantity)
    writer.name("replacement_attributes")
    replacementAttributesAdapter.toJson(writer, value_.replacementAttributes)
    writer.name("amount_to_pick")
    // A null amountToPick is emitted or dropped according to the writer's serializeNulls setting.
    amountToPickAdapter.toJson(writer, value_.amountToPick)
    writer.name("validation_rules")
    validationRulesAdapter.toJson(writer, value_.validationRules)
    writer.endObject()
  }
}
