/*
 * Converts the Item object of a reconciliation survey issue to and from a JSON object with the
 * keys "id", "id_type" and "properties". Reading walks the keys once and hands each value to a
 * delegate adapter built from the shared Moshi instance. Every required field that is null or
 * absent goes into one set, so all such problems surface together in a single JsonDataException.
 * Writing always emits all three keys in a fixed order.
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
class OmegaStateReconciliationSurvey_MetaReconciliationSurvey_Issue_ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Item>() {
  /**
   * The position of each name in this list is the index that selectName returns, so the numbered
   * when branches in fromJson must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "id_type", "properties")

  /**
   * The last argument only names the property for Moshi's lookup errors; this Long delegate serves
   * the required id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val itemIdTypeAdapter:
      JsonAdapter<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ItemIdType> =
      moshi.adapter(
      OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ItemIdType::class.java,
      emptySet(), "idType")

  /**
   * Declared nullable because properties may be missing or null, and in both cases the field is
   * left null rather than failing.
   */
  private val nullableItemPropertiesAdapter:
      JsonAdapter<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ItemProperties?> =
      moshi.adapter(
      OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ItemProperties::class.java,
      emptySet(), "properties")

  override fun fromJson(reader: JsonReader):
      OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Item {
    var id: Long? = null
    var idType:
        OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ItemIdType? = null
    var properties:
        OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ItemProperties? =
        null
    var missingFields: Set<String> = emptySet()
    // These flags mark a key that was present but null and has already been reported, so the
    // absence check after the loop does not report the same field twice.
    var idFlag = false
    var idTypeFlag = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their value, so extra fields in the
      // payload do not break parsing.
      val value = reader.selectName(options)
      when (value) {
        0 -> {
          val value = this.longAdapter.fromJson(reader)
          if (value != null) {
            id = value
          } else {
            missingFields = unexpectedNull("id", "id", reader,
                missingFields)
            idFlag = true
          }
        }
        1 -> {
          val value = this.itemIdTypeAdapter.fromJson(reader)
          if (value != null) {
            idType = value
          } else {
            missingFields = unexpectedNull("idType", "id_type", reader,
                missingFields)
            idTypeFlag = true
          }
        }
        2 -> properties = this.nullableItemPropertiesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only fields never seen at all reach these checks; for example, an object holding just
    // "properties" adds both id and idType here.
    if (id == null && !idFlag){
      missingFields = missingProperty("id", "id", reader,
          missingFields)
    }
    if (idType == null && !idTypeFlag){
      missingFields = missingProperty("idType", "id_type", reader,
          missingFields)
    }
    if (missingFields.isNotEmpty()) {
      throw JsonDataException(missingFields.joinToString("\n"))
    }
    // These casts cannot fail, because a null id or idType would have put a message in
    // missingFields and thrown above.
    return OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Item(
        id = id as Long,
        idType = idType as OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.ItemIdType,
        properties = properties
    )
  }

  override fun toJson(writer: JsonWriter,
      value: OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Item?) {
    // A null Item must be handled by wrapping this adapter with nullSafe(), since direct calls
    // reject it.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value.id)
    writer.name("id_type")
    this.itemIdTypeAdapter.toJson(writer, value.idType)
    writer.name("properties")
    this.nullableItemPropertiesAdapter.toJson(writer, value.properties)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "OmegaStateReconciliationSurvey.MetaReconciliationSurvey.Issue.Item)"
}
