/*
 * Reads and writes ISOrderItemChange as a JSON object with Moshi, using delegate adapters built
 * once in the constructor to map snake_case keys onto the model's properties. fromJson walks the
 * object once and matches each key against options by index. It stores decoded values in local
 * slots and gathers every null or missing-property message into one set, which becomes a single
 * JsonDataException. A bit mask records which of the two defaulted properties, response and
 * validation_rules, were seen, and it decides between calling the primary constructor directly and
 * calling the synthetic defaults constructor by reflection.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlin.KotlinNullPointerException

@Suppress("unused")
internal class ISOrderItemChangeJsonAdapter(moshi: Moshi) : JsonAdapter<ISOrderItemChange>() {
  /**
   * selectName returns the position of a key in this list, so this order fixes the branch numbers
   * 0 to 6 in fromJson; reordering one without the other would send values to the wrong adapter.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("item",
      "quantity", "created_at", "request", "created_by_type", "response",
      "validation_rules")

  @JvmField
  val iSItemAdapter: JsonAdapter<ISItem> = moshi.adapter(ISItem::class.java, emptySet(),
      "item")

  @JvmField
  val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "quantity")

  @JvmField
  val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  @JvmField
  val requestAdapter: JsonAdapter<ISOrderItemChange.Request> =
      moshi.adapter(ISOrderItemChange.Request::class.java, emptySet(), "request")

  @JvmField
  val createdByAdapter: JsonAdapter<ISOrderItemChange.CreatedBy> =
      moshi.adapter(ISOrderItemChange.CreatedBy::class.java, emptySet(), "createdByType")

  @JvmField
  val nullableResponseAdapter: JsonAdapter<ISOrderItemChange.Response?> =
      moshi.adapter(ISOrderItemChange.Response::class.java, emptySet(), "response")

  @JvmField
  val listOfNullableEAdapter: JsonAdapter<List<HydraValidationRule>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HydraValidationRule::class.java), emptySet(), "validationRules")

  public override fun fromJson(reader: JsonReader): ISOrderItemChange {
    // Every null or missing property is collected and reported together.
    var errors: Set<String?> = emptySet()
    var iSItemInstance: ISItem? = null
    var quantityInstance: Double? = null
    var createdAtInstance: Date? = null
    var requestInstance: ISOrderItemChange.Request? = null
    var createdByTypeInstance: ISOrderItemChange.CreatedBy? = null
    var responseInstance: ISOrderItemChange.Response? = null
    var validationRulesInstance: List<HydraValidationRule>? = null
    // Starts with every bit set; branches 5 and 6 clear 0x20 and 0x40, which are the positions of
    // response and validationRules in the constructor, so a bit still set after the loop marks an
    // absent property whose default is wanted.
    var mask0 = -1
    // These flags stop a property that arrived as JSON null from being reported a second time as
    // missing after the loop.
    var itemWasNull = false
    var quantityWasNull = false
    var createdAtWasNull = false
    var requestWasNull = false
    var createdByTypeWasNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // item
          val result = iSItemAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("item", "item", reader).message
            itemWasNull = true
          } else {
            iSItemInstance = result
          }
        }
        1 -> {
          // quantity
          val result = doubleAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("quantity", "quantity", reader).message
            quantityWasNull = true
          } else {
            quantityInstance = result
          }
        }
        2 -> {
          // createdAt
          val result = dateAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("createdAt", "created_at", reader).message
            createdAtWasNull = true
          } else {
            createdAtInstance = result
          }
        }
        3 -> {
          // request
          val result = requestAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("request", "request", reader).message
            requestWasNull = true
          } else {
            requestInstance = result
          }
        }
        4 -> {
          // createdByType
          val result = createdByAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("createdByType", "created_by_type", reader).message
            createdByTypeWasNull = true
          } else {
            createdByTypeInstance = result
          }
        }
        5 -> {
          // response
          responseInstance = nullableResponseAdapter.fromJson(reader)

          // The bit is cleared even when response decodes to null, because null is an accepted
          // value here; only an absent key leaves the bit set.
          mask0 = mask0 and (0x20).inv()
        }
        6 -> {
          // validation_rules
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("validationRules", "validation_rules", reader).message
          } else {
            validationRulesInstance = result
          }
          // The bit is cleared whether or not the list was null; a null list has already added an
          // error, so it fails before the mask is checked.
          mask0 = mask0 and (0x40).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including any nested object or array,
          // which keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // These checks run after endObject, once every key has been seen; a key repeated in the input
    // keeps the last non-null value read for it.
    if (!itemWasNull && iSItemInstance == null) {
      errors = errors + Util.missingProperty("item", "item", reader).message
    }
    if (!quantityWasNull && quantityInstance == null) {
      errors = errors + Util.missingProperty("quantity", "quantity", reader).message
    }
    if (!createdAtWasNull && createdAtInstance == null) {
      errors = errors + Util.missingProperty("createdAt", "created_at", reader).message
    }
    if (!requestWasNull && requestInstance == null) {
      errors = errors + Util.missingProperty("request", "request", reader).message
    }
    if (!createdByTypeWasNull && createdByTypeInstance == null) {
      errors = errors + Util.missingProperty("createdByType", "created_by_type", reader).message
    }
    if (errors.isNotEmpty()) {
      // Messages are joined one per line, and because errors is a set, identical messages appear
      // only once.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // -97: both optional properties (response, validation_rules) were present.
    if (mask0 == -97) {
      return ISOrderItemChange(
              item = iSItemInstance!!,
              quantity = quantityInstance!!,
              createdAt = createdAtInstance!!,
              request = requestInstance!!,
              createdByType = createdByTypeInstance!!,
              response = responseInstance,
              validationRules = validationRulesInstance as List<HydraValidationRule>)
    }
    // Reached when a defaulted property is absent: the defaults constructor is the one whose last
    // parameter is the marker type, and it receives mask0 and a null marker. Example: with no
    // validation_rules key, mask0 is -1 with only 0x20 cleared, which is -33; bit 0x40 is still
    // set, so the constructor supplies validationRules' default.
    return ISOrderItemChange::class.java.declaredConstructors
          .first { it.parameterTypes.lastOrNull() == Util.DEFAULT_CONSTRUCTOR_MARKER }
          .newInstance(iSItemInstance!!, quantityInstance!!, createdAtInstance!!, requestInstance!!, createdByTypeInstance!!, responseInstance, validationRulesInstance, mask0, null) as ISOrderItemChange
  }

  @Suppress("DEPRECATION")
  public override fun toJson(writer: JsonWriter, value: ISOrderItemChange?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as options, and the response key is written whatever its
    // value.
    writer.beginObject()
    writer.name("item")
    iSItemAdapter.toJson(writer, value.item)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value.quantity)
    writer.name("created_at")
    dateAdapter.toJson(writer, value.createdAt)
    writer.name("request")
    requestAdapter.toJson(writer, value.request)
    writer.name("created_by_type")
    createdByAdapter.toJson(writer, value.createdByType)
    writer.name("response")
    nullableResponseAdapter.toJson(writer, value.response)
    writer.name("validation_rules")
    listOfNullableEAdapter.toJson(writer, value.validationRules)
    writer.endObject()
  }

  /**
   * 47 is only the builder's initial capacity; the result is
   * GeneratedJsonAdapter(ISOrderItemChange).
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ISOrderItemChange").append(')')
    }
}
