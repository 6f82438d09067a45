/*
 * Converts OnClick to and from a JSON object with the keys alert, deeplink and info_sheet, handing
 * each value to a nested adapter taken from the Moshi instance. Reading walks the object once,
 * matches names against a fixed option list and skips unknown keys. Writing emits all three keys
 * and passes null values on to the nested adapters.
 */
package com.instacart.shopper.data.click

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class OnClickJsonAdapter(moshi: Moshi) : JsonAdapter<OnClick>() {

  /**
   * Order matters: selectName returns the index in this list, so 0, 1 and 2 pick the matching
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alert",
      "deeplink",
      "info_sheet")

  private val nullableAlertAdapter: JsonAdapter<Alert?> = moshi.adapter(Alert::class.java,
      emptySet(), "alert")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deeplink")

  private val nullableInformationSheetAdapter: JsonAdapter<InformationSheet?> =
      moshi.adapter(InformationSheet::class.java, emptySet(), "informationSheet")

  override fun toString(): String = "GeneratedJsonAdapter(OnClick)"

  override fun fromJson(reader: JsonReader): OnClick {
    var alert: Alert? = null
    var deeplink: String? = null
    var informationSheet: InformationSheet? = null

    reader.beginObject()
    // A key that is missing leaves its variable null, so {} yields an OnClick with all three
    // fields null; if a key appears twice, the later value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> alert = nullableAlertAdapter.fromJson(reader)
        1 -> deeplink = nullableStringAdapter.fromJson(reader)
        2 -> informationSheet = nullableInformationSheetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnClick(
        alert = alert,
        deeplink = deeplink,
        informationSheet = informationSheet
    )
  }

  override fun toJson(writer: JsonWriter, value: OnClick?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alert")
    nullableAlertAdapter.toJson(writer, value.alert)
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value.deeplink)
    // The JSON key is info_sheet while the property is informationSheet; reading and writing use
    // the same key, so a written object reads back the same.
    writer.name("info_sheet")
    nullableInformationSheetAdapter.toJson(writer, value.informationSheet)
    writer.endObject()
  }
}
