/*
 * Converts VaccineStipendStatus to and from JSON with Moshi, mapping the snake_case keys to the
 * properties. fromJson accepts the keys in any order, holds each in a nullable local, and builds
 * the status only after the whole object is read. toJson writes all five keys in a fixed order.
 */
package com.instacart.shopper.health.vaccine_stipend.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VaccineStipendStatusJsonAdapter(moshi: Moshi) : JsonAdapter<VaccineStipendStatus>() {
  /**
   * Each key's position in this list is the index that selectName returns, so it must match the
   * branches in fromJson (0 title through 4 secondary_action).
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "body", "image_url", "primary_action", "secondary_action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val hubActionAdapter: JsonAdapter<HubAction> = moshi.adapter(HubAction::class.java, emptySet(), "primaryAction")

  /**
   * This is the same HubAction type as primary_action, but nullable, so secondary_action may be
   * JSON null or absent.
   */
  private val nullableHubActionAdapter: JsonAdapter<HubAction?> = moshi.adapter(HubAction::class.java, emptySet(), "secondaryAction")

  override fun fromJson(reader: JsonReader): VaccineStipendStatus {
    var title: String? = null
    var body: String? = null
    var image: String? = null
    var primaryAction: HubAction? = null
    var secondaryAction: HubAction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null in a required field throws here at once. A key that is absent is caught
        // after endObject. If a key repeats, the last value wins.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
        2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image_url", reader)
        3 -> primaryAction = hubActionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryAction", "primary_action", reader)
        4 -> secondaryAction = nullableHubActionAdapter.fromJson(reader)
        -1 -> {
          // -1 means the name is not in options. Skipping both the name and its value keeps the
          // reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VaccineStipendStatus(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader),
        image = image ?: throw Util.missingProperty("image", "image_url", reader),
        primaryAction = primaryAction ?: throw Util.missingProperty("primaryAction", "primary_action", reader),
        secondaryAction = secondaryAction
    )
  }

  override fun toJson(writer: JsonWriter, value: VaccineStipendStatus?) {
    if (value == null) {
      // A null value is rejected.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.image)
    writer.name("primary_action")
    hubActionAdapter.toJson(writer, value.primaryAction)
    writer.name("secondary_action")
    nullableHubActionAdapter.toJson(writer, value.secondaryAction)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VaccineStipendStatus)"
}
