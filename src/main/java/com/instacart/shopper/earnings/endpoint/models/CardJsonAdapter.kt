/*
 * Reads and writes a Card as a JSON object with six snake_case keys, collecting every missing or
 * null required property before failing. fromJson walks the object once, storing each recognised
 * key into a local variable and skipping the others. It then checks the required header, title and
 * cta, and throws a single JsonDataException that lists all problems. A bit mask records which
 * defaulted properties were present and picks how Card is built. toJson writes the same keys in a
 * fixed order, using the nested Cta adapter for cta.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.telvaren.inbox.service.models.MissingPropertyHelper
import com.instacart.telvaren.inbox.service.models.UnexpectedNullHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
  /**
   * The position of each name is the index selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("header_image_url",
      "header",
      "title",
      "title_trailing",
      "subtitle",
      "cta")

  /**
   * One instance serves headerImageUrl, titleTrailing and subtitle, all of which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "headerImageUrl")

  /**
   * Used for the required header and title, so each read below is checked for a null result.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "header")

  private val ctaAdapter: JsonAdapter<Cta> = moshi.adapter<Cta>(Cta::class.java, emptySet(), "cta")

  override fun fromJson(reader: JsonReader): Card {
    var missing: Set<String> = emptySet()
    var headerImageUrl: String? = null
    var header: String? = null
    var title: String? = null
    var titleTrailing: String? = null
    var subtitle: String? = null
    var cta: Cta? = null
    // A cleared bit marks a read property that has a default value.
    var mask0 = -1
    // These flags show that a null was already reported, so the absence check after the loop adds
    // no second message for the same property.
    var headerSet = false
    var titleSet = false
    var ctaSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          headerImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value != null) {
            header = _value
          } else {
            // The returned set replaces missing, and parsing continues so that later problems are
            // reported too.
            missing = UnexpectedNullHelper.buildJsonDataException("header", "header", reader, missing)
            headerSet = true
          }
        }
        2 -> {
          val _value = stringAdapter.fromJson(reader)
          if (_value != null) {
            title = _value
          } else {
            missing = UnexpectedNullHelper.buildJsonDataException("title", "title", reader, missing)
            titleSet = true
          }
        }
        3 -> {
          titleTrailing = nullableStringAdapter.fromJson(reader)
          // Bit value 8 is bit 3, matching the key's position in options.
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          // No mask bit here: subtitle is passed through exactly as read, or null if absent.
          subtitle = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          val _value = ctaAdapter.fromJson(reader)
          if (_value != null) {
            cta = _value
          } else {
            missing = UnexpectedNullHelper.buildJsonDataException("cta", "cta", reader, missing)
            ctaSet = true
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards nested arrays and objects, so the reader stays on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only when the key never appeared, since a JSON null already set headerSet.
    if (!headerSet && header == null) {
      missing = MissingPropertyHelper.buildMissingPropertySet("header", "header", reader, missing)
    }
    if (!titleSet && title == null) {
      missing = MissingPropertyHelper.buildMissingPropertySet("title", "title", reader, missing)
    }
    if (!ctaSet && cta == null) {
      missing = MissingPropertyHelper.buildMissingPropertySet("cta", "cta", reader, missing)
    }
    // Messages are joined one per line, for example a missing title and a null cta give two lines.
    if (missing.isNotEmpty()) {
      throw JsonDataException(missing.joinToString("\n"))
    }
    // Minus ten is -1 with bits 1 and 8 cleared, meaning both header_image_url and title_trailing
    // were present; the !! calls cannot fail because a null required value would have thrown
    // above.
    return if (mask0 == -10) {
        Card(
          headerImageUrl = headerImageUrl,
          header = header!!,
          title = title!!,
          titleTrailing = titleTrailing,
          subtitle = subtitle,
          cta = cta!!
        )
    } else {
        // If a defaulted key was absent, its bit is still set and takeIf yields null for that
        // argument.
        Card(
            headerImageUrl = headerImageUrl.takeIf { ((mask0 and 1) == 0) },
            header = header!!,
            title = title!!,
            titleTrailing = titleTrailing.takeIf { ((mask0 and 8) == 0) },
            subtitle = subtitle,
            cta = cta!!
        )
    }
  }

  /**
   * A null value throws instead of writing JSON null; nullable Card values need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Card?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header_image_url")
    nullableStringAdapter.toJson(writer, value.headerImageUrl)
    writer.name("header")
    stringAdapter.toJson(writer, value.header)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("title_trailing")
    nullableStringAdapter.toJson(writer, value.titleTrailing)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("cta")
    ctaAdapter.toJson(writer, value.cta)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Card").append(')') }
}
