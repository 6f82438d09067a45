/*
 * Converts a survey item to and from a JSON object with a required numeric id, a required id_type
 * string and an optional nested properties object. The nested object is delegated to the adapter
 * that the Moshi instance supplies for ItemProperties, so its own required-field errors surface
 * from inside this parse. Null or missing required fields are collected and thrown together after
 * the object ends. toJson writes id, id_type and properties in that order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OmegaStateReconciliationSurveyV2_MetaReconciliationSurveyV2_Issue_ItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Item>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "id_type", "properties")

  /**
   * id is read as a Long, so a JSON number must fit a 64-bit integer to be accepted.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idType")

  /**
   * This adapter is nullable, so "properties": null or an absent key simply gives an Item with
   * null properties.
   */
  private val nullableItemPropertiesAdapter:
      JsonAdapter<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemProperties?>
      = moshi.adapter(OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemProperties::class.java,
      emptySet(), "properties")

  public override fun fromJson(reader: JsonReader):
      OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Item {
    var errors: Set<String> = emptySet()
    var id: Long? = null
    var idType: String? = null
    var properties:
        OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.ItemProperties? = null
    // No flag exists for properties, because it is optional and never checked as missing.
    var idWasNull = false
    var idTypeWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val temp = longAdapter.fromJson(reader)
          if (temp == null) {
            errors = unexpectedNull("id", "id", reader, errors)
            idWasNull = true
          } else {
            id = temp
          }
        }
        1 -> {
          val temp = stringAdapter.fromJson(reader)
          if (temp == null) {
            errors = unexpectedNull("idType", "id_type", reader,
                errors)
            idTypeWasNull = true
          } else {
            idType = temp
          }
        }
        2 -> {
          // A non-null properties value is parsed in full by the nested adapter. Any
          // JsonDataException it throws ends this parse at once, before the errors gathered here
          // are reported.
          properties = nullableItemPropertiesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id_type": "upc"} adds a missingProperty entry for id. {"id": null, "id_type":
    // "upc"} adds only the unexpectedNull entry for id.
    if (!idWasNull && id == null) {
      errors = missingProperty("id", "id", reader, errors)
    }
    if (idType == null && !idTypeWasNull) {
      errors = missingProperty("idType", "id_type", reader, errors)
    }
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Item(id!!, idType!!,
        properties)
  }

  public override fun toJson(writer: JsonWriter,
      value: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Item?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("id_type")
    stringAdapter.toJson(writer, value.idType)
    writer.name("properties")
    // The properties key is always named. A null value is written through the nullable adapter,
    // subject to the writer's null handling.
    nullableItemPropertiesAdapter.toJson(writer, value.properties)
    writer.endObject()
  }

  public override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue.Item)"
}
