/*
 * Converts an item's display properties to and from JSON with seven keys. Three of them,
 * display_name, cost_price_per_unit and cost_unit, are required and non-null. The other four,
 * image_url, currency, display_size and quantity, may be null or absent. fromJson accepts keys in
 * any order, skips unknown ones, and collects every null or missing required field before throwing
 * one JsonDataException. toJson writes all seven keys in the order listed in options.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OmegaStateReconciliationSurveyV2_MetaReconciliationSurveyV2_Issue_ItemPropertiesJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemProperties>() {
  /**
   * The when branches in fromJson depend on these indexes: 0 image_url, 1 display_name, 2
   * cost_price_per_unit, 3 cost_unit, 4 currency, 5 display_size, 6 quantity. Inserting or moving
   * a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "display_name",
      "cost_price_per_unit", "cost_unit", "currency", "display_size", "quantity")

  /**
   * This nullable String adapter is shared by image_url, currency and display_size. The non-null
   * one below is shared by display_name and cost_unit.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "costPricePerUnit")

  /**
   * The boxed Integer class is requested so that the adapter can yield null for quantity instead
   * of forcing a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  public override fun fromJson(reader: JsonReader):
      OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemProperties {
    var errors: Set<String> = emptySet()
    var imageUrl: String? = null
    var displayName: String? = null
    var costPricePerUnit: Double? = null
    var costUnit: String? = null
    var currency: String? = null
    var displaySize: String? = null
    var quantity: Int? = null
    // Only the three required fields have null flags. The optional ones just stay null when absent
    // or explicitly null.
    var displayNameWasNull = false
    var costPricePerUnitWasNull = false
    var costUnitWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          val temp = stringAdapter.fromJson(reader)
          if (temp == null) {
            errors = unexpectedNull("displayName", "display_name",
                reader, errors)
            displayNameWasNull = true
          } else {
            displayName = temp
          }
        }
        2 -> {
          // cost_price_per_unit is parsed as a Double, so both 3 and 3.49 are accepted. Only a
          // JSON null takes the error path.
          val temp = doubleAdapter.fromJson(reader)
          if (temp == null) {
            errors = unexpectedNull("costPricePerUnit",
                "cost_price_per_unit", reader, errors)
            costPricePerUnitWasNull = true
          } else {
            costPricePerUnit = temp
          }
        }
        3 -> {
          val temp = stringAdapter.fromJson(reader)
          if (temp == null) {
            errors = unexpectedNull("costUnit", "cost_unit", reader,
                errors)
            costUnitWasNull = true
          } else {
            costUnit = temp
          }
        }
        4 -> {
          // Optional fields take whatever the nullable adapter returns, including null, with no
          // error. A repeated key overwrites an earlier value.
          currency = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          displaySize = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          quantity = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"display_name": "Milk", "cost_price_per_unit": null} adds an unexpectedNull entry
    // for cost_price_per_unit and a missingProperty entry for cost_unit. display_name passes, and
    // the two messages are thrown together.
    if (!displayNameWasNull && displayName == null) {
      errors = missingProperty("displayName", "display_name", reader, errors)
    }
    if (!costPricePerUnitWasNull && costPricePerUnit == null) {
      errors = missingProperty("costPricePerUnit", "cost_price_per_unit",
          reader, errors)
    }
    if (!costUnitWasNull && costUnit == null) {
      errors = missingProperty("costUnit", "cost_unit", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Reaching this line means that all three required values are set, so the assertions hold.
    // Optional values pass through as read.
    return OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemProperties(imageUrl,
        displayName!!, costPricePerUnit!!, costUnit!!, currency, displaySize, quantity)
  }

  public override fun toJson(writer: JsonWriter,
      value: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemProperties?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The output key order is fixed here and independent of input order. Null optional values go
    // through the nullable adapters, so whether their keys appear depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("cost_price_per_unit")
    doubleAdapter.toJson(writer, value.costPricePerUnit)
    writer.name("cost_unit")
    stringAdapter.toJson(writer, value.costUnit)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("display_size")
    nullableStringAdapter.toJson(writer, value.displaySize)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemProperties)"
}
