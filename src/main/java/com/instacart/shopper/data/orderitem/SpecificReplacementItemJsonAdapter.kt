/*
 * Converts SpecificReplacementItem to and from a JSON object with the keys itemRow, amountToPick
 * and validationRules. Each value goes to a nested adapter taken from the Moshi instance at
 * construction. fromJson gathers the three fields into locals, skips unknown keys and builds the
 * item. toJson writes all three keys in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SpecificReplacementItemJsonAdapter(moshi: Moshi) : JsonAdapter<SpecificReplacementItem>() {
  /**
   * Key positions matter: selectName returns 0, 1 or 2 by this order, and the when branches below
   * map those numbers to fields, so reordering the keys means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemRow", "amountToPick",
      "validationRules")

  private val nullablePickingItemRowAdapter: JsonAdapter<PickingItemRow?> =
      moshi.adapter(PickingItemRow::class.java, emptySet(), "itemRow")

  private val nullablePickingAmountAdapter: JsonAdapter<PickingAmount?> =
      moshi.adapter(PickingAmount::class.java, emptySet(), "amountToPick")

  /**
   * Builds the List<HydraValidationRule> type so Moshi supplies a list adapter that reads each
   * element as a HydraValidationRule.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<HydraValidationRule>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HydraValidationRule::class.java),
      emptySet(), "validationRules")

  override fun fromJson(reader: JsonReader): SpecificReplacementItem {
    var itemRow: PickingItemRow? = null
    var amountToPick: PickingAmount? = null
    var validationRules: List<HydraValidationRule>? = null

    // A key that never appears leaves its field null, and a repeated key overwrites the earlier
    // value, e.g. two itemRow entries keep the second.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> itemRow = nullablePickingItemRowAdapter.fromJson(reader)
        1 -> amountToPick = nullablePickingAmountAdapter.fromJson(reader)
        2 -> validationRules = nullableListOfNullableEAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpecificReplacementItem(
        itemRow = itemRow,
        amountToPick = amountToPick,
        validationRules = validationRules
    )
  }

  override fun toJson(writer: JsonWriter, value: SpecificReplacementItem?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemRow")
    nullablePickingItemRowAdapter.toJson(writer, value.itemRow)
    writer.name("amountToPick")
    nullablePickingAmountAdapter.toJson(writer, value.amountToPick)
    writer.name("validationRules")
    nullableListOfNullableEAdapter.toJson(writer, value.validationRules)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SpecificReplacementItem)"
}
