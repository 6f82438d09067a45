/*
 * Converts BatchDescription to and from a JSON object through Moshi. The four string fields share
 * one nullable String adapter. The composite text list and the trailing OverviewItem each get
 * their own adapter, built from the same Moshi instance. Every field is nullable with a null
 * default, so reading never reports missing or null values.
 */
package com.instacart.shopper.data.batch.assignment

import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class BatchDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<BatchDescription>() {
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("BatchDescription").append(')')
  }

  /**
   * Positions in this list match the when branches in fromJson; for example, selectName returns 4
   * for work_and_count_description.
   */
  val options: JsonReader.Options = JsonReader.Options.of("full_description",
      "batch_description", "batch_description_color", "unit_count",
      "work_and_count_description", "trailing_description")


  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fullDescription")


  /**
   * Built from a parameterized List type, so each element is decoded by Moshi's adapter for
   * CompositeTextPart.
   */
  val nullableListOfNullableEAdapter: JsonAdapter<List<CompositeTextPart>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompositeTextPart::class.java),
      emptySet(), "workAndCountDescription")


  val nullableOverviewItemAdapter: JsonAdapter<OverviewItem?> = moshi.adapter(OverviewItem::class.java,
      emptySet(), "trailingOverview")


  /**
   * An absent key and an explicit JSON null both leave the field null, and if a key repeats, the
   * last value read wins.
   */
  override fun fromJson(reader: JsonReader): BatchDescription {
    var fullDescription: String? = null
    var batchDescription: String? = null
    var batchDescriptionColor: String? = null
    var unitCount: String? = null
    var workAndCountDescription: List<CompositeTextPart>? = null
    var trailingOverview: OverviewItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fullDescription = nullableStringAdapter.fromJson(reader)
        1 -> batchDescription = nullableStringAdapter.fromJson(reader)
        2 -> batchDescriptionColor = nullableStringAdapter.fromJson(reader)
        3 -> unitCount = nullableStringAdapter.fromJson(reader)
        4 -> workAndCountDescription = nullableListOfNullableEAdapter.fromJson(reader)
        5 -> trailingOverview = nullableOverviewItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized keys are skipped together with their values, so extra fields in the
          // payload do not make parsing fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is passed explicitly, so no default mask or reflection is needed here.
    return BatchDescription(
      fullDescription = fullDescription,
      batchDescription = batchDescription,
      batchDescriptionColor = batchDescriptionColor,
      unitCount = unitCount,
      workAndCountDescription = workAndCountDescription,
      trailingOverview = trailingOverview
    )
  }

  /**
   * Writes all six keys in a fixed order; whether null fields appear as JSON null depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: BatchDescription?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("full_description")
    nullableStringAdapter.toJson(writer, value.fullDescription)
    writer.name("batch_description")
    nullableStringAdapter.toJson(writer, value.batchDescription)
    writer.name("batch_description_color")
    nullableStringAdapter.toJson(writer, value.batchDescriptionColor)
    writer.name("unit_count")
    nullableStringAdapter.toJson(writer, value.unitCount)
    writer.name("work_and_count_description")
    nullableListOfNullableEAdapter.toJson(writer, value.workAndCountDescription)
    writer.name("trailing_description")
    nullableOverviewItemAdapter.toJson(writer, value.trailingOverview)
    writer.endObject()
  }
}
