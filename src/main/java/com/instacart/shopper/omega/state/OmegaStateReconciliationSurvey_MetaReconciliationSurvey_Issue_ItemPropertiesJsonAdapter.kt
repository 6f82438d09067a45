/*
 * Converts the ItemProperties of a survey issue item to and from a JSON object with seven
 * snake_case keys. Four of them (display_name, cost_price_per_unit, cost_unit and currency) are
 * required and non-null, while image_url, display_size and quantity may be absent or null.
 * fromJson reads the keys in any order into local variables and records each required field that
 * was null or missing in one set. It throws a single JsonDataException listing them all before it
 * builds the object. toJson writes all seven keys in a fixed order and passes the optional values
 * to the nullable delegates as they are.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED JSONADAPTER
 */
class OmegaStateReconciliationSurvey_MetaReconciliationSurvey_Issue_ItemPropertiesJsonAdapter(
  moshi: Moshi
) :
    JsonAdapter<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ItemProperties>() {
  /**
   * selectName returns the index of a name in this list, so the numbered when branches in fromJson
   * depend on this exact order.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("display_name", "image_url", "cost_price_per_unit", "cost_unit",
      "currency", "display_size", "quantity")

  /**
   * One non-null String delegate is shared by display_name, cost_unit and currency.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * Shared by image_url and display_size, whose values are allowed to be null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "costPricePerUnit")

  /**
   * The boxed Integer class is used so that quantity can stay null when it is absent or sent as
   * null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  override fun fromJson(reader: JsonReader):
      OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ItemProperties {
    var displayName: String? = null
    var imageUrl: String? = null
    var costPricePerUnit: Double? = null
    var costUnit: String? = null
    var currency: String? = null
    var displaySize: String? = null
    var quantity: Int? = null
    var missingFields: Set<String> = emptySet()
    // A flag is set only for a required key that arrived with a null value, which keeps that field
    // from being reported a second time as missing after the loop.
    var displayNameFlag = false
    var costPricePerUnitFlag = false
    var costUnitFlag = false
    var currencyFlag = false
    reader.beginObject()
    while (reader.hasNext()) {
      val value = reader.selectName(options)
      when (value) {
        0 -> {
          val value =
              this.stringAdapter.fromJson(reader)
          if (value != null) {
            displayName = value
          } else {
            missingFields = unexpectedNull("displayName",
                "display_name", reader, missingFields)
            displayNameFlag = true
          }
        }
        // Optional string: an explicit null and an absent key both leave imageUrl null.
        1 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
        2 -> {
          // A null result here means the JSON value itself was null, which is recorded instead of
          // being stored.
          val value = this.doubleAdapter.fromJson(reader)
          if (value != null) {
            costPricePerUnit = value
          } else {
            missingFields = unexpectedNull("costPricePerUnit",
                "cost_price_per_unit", reader, missingFields)
            costPricePerUnitFlag = true
          }
        }
        3 -> {
          val value =
              this.stringAdapter.fromJson(reader)
          if (value != null) {
            costUnit = value
          } else {
            missingFields = unexpectedNull("costUnit", "cost_unit",
                reader, missingFields)
            costUnitFlag = true
          }
        }
        4 -> {
          val value =
              this.stringAdapter.fromJson(reader)
          if (value != null) {
            currency = value
          } else {
            missingFields = unexpectedNull("currency", "currency",
                reader, missingFields)
            currencyFlag = true
          }
        }
        5 -> displaySize = this.nullableStringAdapter.fromJson(reader)
        6 -> quantity = this.nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unrecognised keys are consumed name and value together, so the reader stays positioned
          // on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only "currency" and "quantity" adds displayName, costPricePerUnit
    // and costUnit here, and the exception text then holds those three messages joined by
    // newlines.
    if (displayName == null && !displayNameFlag){
      missingFields = missingProperty("displayName",
          "display_name", reader, missingFields)
    }
    if (costPricePerUnit == null && !costPricePerUnitFlag){
      missingFields = missingProperty("costPricePerUnit",
          "cost_price_per_unit", reader, missingFields)
    }
    if (costUnit == null && !costUnitFlag){
      missingFields = missingProperty("costUnit", "cost_unit",
          reader, missingFields)
    }
    if (currency == null && !currencyFlag){
      missingFields = missingProperty("currency", "currency",
          reader, missingFields)
    }
    if (missingFields.isNotEmpty()) {
      throw JsonDataException(missingFields.joinToString("\n"))
    }
    // Each cast is reached only when missingFields is empty, which means every required local was
    // assigned a non-null value.
    return OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ItemProperties(
        displayName = displayName as String, imageUrl = imageUrl,
        costPricePerUnit = costPricePerUnit as Double, costUnit = costUnit as String, currency =
        currency as String, displaySize = displaySize, quantity = quantity)
  }

  override fun toJson(writer: JsonWriter,
      value: OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ItemProperties?) {
    if (value == null) {
      // Callers holding a possibly null ItemProperties must use a nullSafe() wrapper around this
      // adapter.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_name")
    this.stringAdapter.toJson(writer, value.displayName)
    writer.name("image_url")
    this.nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("cost_price_per_unit")
    this.doubleAdapter.toJson(writer, value.costPricePerUnit)
    writer.name("cost_unit")
    this.stringAdapter.toJson(writer, value.costUnit)
    writer.name("currency")
    this.stringAdapter.toJson(writer, value.currency)
    writer.name("display_size")
    this.nullableStringAdapter.toJson(writer, value.displaySize)
    writer.name("quantity")
    this.nullableIntAdapter.toJson(writer, value.quantity)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ItemProperties)"
}
