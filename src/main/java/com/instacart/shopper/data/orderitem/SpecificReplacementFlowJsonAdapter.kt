/*
 * Converts SpecificReplacementFlow to and from a JSON object whose keys match the property names,
 * using one Moshi adapter per distinct property type. fromJson walks the object once and stores
 * each recognised value in a local. It clears a bit in mask0 for each key that may be absent, and
 * collects null values for non-null properties as error messages. After the object closes, any
 * error aborts with one JsonDataException, and the mask decides whether fallbacks must fill gaps.
 * toJson writes all eight keys in declaration order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [SpecificReplacementFlow].
 */
class SpecificReplacementFlowJsonAdapter(moshi: Moshi) : JsonAdapter<SpecificReplacementFlow>() {
  /**
   * Key order fixes the indexes 0 to 7 that selectName returns in fromJson, so reordering it
   * requires renumbering the when branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "description", "specificReplacementItem",
          "displayItemAsItemCard", "ratingProtectionEnabled", "footer", "lookForDifferentOptionsFooter",
          "analyticsEventName")

  /**
   * One adapter serves both title and description, just as nullableButtonAdapter serves both
   * footers.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  val nullableSpecificReplacementItemAdapter: JsonAdapter<SpecificReplacementItem?> =
      moshi.adapter(SpecificReplacementItem::class.java, emptySet(), "specificReplacementItem")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "displayItemAsItemCard")

  val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java, emptySet(), "footer")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "analyticsEventName")

  override fun toString() = "GeneratedJsonAdapter(SpecificReplacementFlow)"

  override fun fromJson(reader: JsonReader): SpecificReplacementFlow {
    // Null values for non-null properties are collected and reported together after reading.
    var errors: Set<String> = emptySet()
    // mask0 starts with every bit set. Bits 3, 4, 6 and 7 are cleared when displayItemAsItemCard,
    // ratingProtectionEnabled, lookForDifferentOptionsFooter and analyticsEventName are read,
    // matching their constructor positions.
    var mask0 = -1
    var title: String? = null
    var description: String? = null
    var specificReplacementItem: SpecificReplacementItem? = null
    var displayItemAsItemCard = false
    var ratingProtectionEnabled = false
    var footer: Button? = null
    var lookForDifferentOptionsFooter: Button? = null
    var analyticsEventName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> specificReplacementItem = nullableSpecificReplacementItemAdapter.fromJson(reader)
        3 -> {
          val value = booleanAdapter.fromJson(reader)
          // A JSON null for a non-null Boolean adds an error but still clears the bit, so the key
          // counts as present and the failure surfaces after endObject.
          if (value == null) {
            errors = errors + Util.unexpectedNull("displayItemAsItemCard", "displayItemAsItemCard", reader).message.orEmpty()
          } else {
            displayItemAsItemCard = value
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("ratingProtectionEnabled", "ratingProtectionEnabled", reader).message.orEmpty()
          } else {
            ratingProtectionEnabled = value
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // footer clears no bit, so a missing footer key simply leaves null in either return
        // branch.
        5 -> footer = nullableButtonAdapter.fromJson(reader)
        6 -> {
          lookForDifferentOptionsFooter = nullableButtonAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("analyticsEventName", "analyticsEventName", reader).message.orEmpty()
          } else {
            analyticsEventName = value
          }
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors are joined with newlines, so a payload with null displayItemAsItemCard and null
    // analyticsEventName reports both at once.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffff27 is -1 with bits 0x08, 0x10, 0x40 and 0x80 cleared, meaning all four tracked keys
    // were seen; analyticsEventName is then set, since a null would already have thrown. If only
    // analyticsEventName is missing, mask0 is 0xffffffa7, so the second branch passes an empty
    // string for it.
    return if (mask0 == 0xffffff27.toInt()) {
      SpecificReplacementFlow(
          title = title,
          description = description,
          specificReplacementItem = specificReplacementItem,
          displayItemAsItemCard = displayItemAsItemCard,
          ratingProtectionEnabled = ratingProtectionEnabled,
          footer = footer,
          lookForDifferentOptionsFooter = lookForDifferentOptionsFooter,
          analyticsEventName = analyticsEventName as String
      )
    } else {
      // Properties missing from the JSON fall back to their defaults.
      SpecificReplacementFlow(
          title = title,
          description = description,
          specificReplacementItem = specificReplacementItem,
          displayItemAsItemCard = if ((mask0 and 0x8) != 0) false else displayItemAsItemCard,
          ratingProtectionEnabled = if ((mask0 and 0x10) != 0) false else ratingProtectionEnabled,
          footer = footer,
          lookForDifferentOptionsFooter = if ((mask0 and 0x40) != 0) null else lookForDifferentOptionsFooter,
          analyticsEventName = if ((mask0 and 0x80) != 0) "" else analyticsEventName as String
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SpecificReplacementFlow?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property's name is written followed by its adapter's output, so toJson never skips a
    // key the way fromJson tolerates missing ones.
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("specificReplacementItem")
    nullableSpecificReplacementItemAdapter.toJson(writer, value.specificReplacementItem)
    writer.name("displayItemAsItemCard")
    booleanAdapter.toJson(writer, value.displayItemAsItemCard)
    writer.name("ratingProtectionEnabled")
    booleanAdapter.toJson(writer, value.ratingProtectionEnabled)
    writer.name("footer")
    nullableButtonAdapter.toJson(writer, value.footer)
    writer.name("lookForDifferentOptionsFooter")
    nullableButtonAdapter.toJson(writer, value.lookForDifferentOptionsFooter)
    writer.name("analyticsEventName")
    stringAdapter.toJson(writer, value.analyticsEventName)
    writer.endObject()
  }
}
