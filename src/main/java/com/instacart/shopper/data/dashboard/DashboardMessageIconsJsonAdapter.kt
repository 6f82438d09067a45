package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * GENERATED CODE. DO NOT EDIT.
 */
internal class DashboardMessageIconsJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardMessageIcons>() {
  private val options: JsonReader.Options = JsonReader.Options.of("icons")

  private val listOfNullableEAdapter: JsonAdapter<List<DashboardMessageIcon>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DashboardMessageIcon::class.java), emptySet(), "icons")

  override fun fromJson(reader: JsonReader): DashboardMessageIcons {
    var icons: List<DashboardMessageIcon>? = null
    var error_icons: Boolean = false
    var missing: Set<String?> = emptySet()

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _icons = listOfNullableEAdapter.fromJson(reader)
          if (_icons == null) {
            missing = missing + unexpectedNull("icons", "icons", reader).message
            error_icons = true
          } else
            icons = _icons
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A property already reported as null is not reported as missing too.
    if (icons == null && !error_icons) {
      missing = missing + missingProperty("icons", "icons", reader).message
    }
    if (missing.isEmpty()) {
      return DashboardMessageIcons(
          icons = icons!!
      )
    } else {
      throw JsonDataException(missing.joinToString("\n"))
    }
  }

  override fun toJson(writer: JsonWriter, value: DashboardMessageIcons?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("icons")
    listOfNullableEAdapter.toJson(writer, value.icons)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DashboardMessageIcons)"
}
