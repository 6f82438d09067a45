/*
 * Converts HelpCenterCategoryResponse to and from JSON with Moshi. fromJson matches keys by their
 * index in options and records in mask0 which of the five fields appeared. It gathers an error for
 * each non-nullable field read as null and throws them together. It then builds the object either
 * directly or with defaults for absent fields. toJson writes all five fields in a fixed order,
 * using delegate adapters taken from the Moshi instance passed to the constructor.
 */
package com.instacart.shopper.help_center

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

public class HelpCenterCategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HelpCenterCategoryResponse>() {
  /**
   * Index order here must match the when branches in fromJson: title 0, links 1, features 2,
   * message 3, support 4.
   */
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("title", "links", "features",
      "message", "support")

  @JvmField
  public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  @JvmField
  public val listOfNullableEAdapter: JsonAdapter<List<HelpCenterLink>> =
      moshi.adapter<List<HelpCenterLink>>(Types.newParameterizedType(List::class.java,
      HelpCenterLink::class.java), emptySet(), "links")

  @JvmField
  public val listOfNullableEAdapter1: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "features")

  @JvmField
  public val nullableHelpCenterMessageAdapter: JsonAdapter<HelpCenterMessage?> =
      moshi.adapter<HelpCenterMessage?>(HelpCenterMessage::class.java, emptySet(), "message")

  @JvmField
  public val nullableHelpCenterSupportAdapter: JsonAdapter<HelpCenterSupport?> =
      moshi.adapter<HelpCenterSupport?>(HelpCenterSupport::class.java, emptySet(), "support")

  override fun fromJson(reader: JsonReader): HelpCenterCategoryResponse {
    // Collects the errors of all non-null fields read as null, reported together at the end.
    var set: Set<String?> = emptySet()
    reader.beginObject()
    var title: String? = null
    var links: List<HelpCenterLink>? = null
    var features: List<String>? = null
    var message: HelpCenterMessage? = null
    var support: HelpCenterSupport? = null
    // Starts with all bits set; each field seen clears its own bit: title 0x1, links 0x2, features
    // 0x4, message 0x8, support 0x10.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            set = set + Util.unexpectedNull("title", "title", reader).message
          } else {
            title = result
          }
          // The bit is cleared even when the value was null, so a null still counts as present;
          // the null is reported through set instead.
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            set = set + Util.unexpectedNull("links", "links", reader).message
          } else {
            links = result
          }
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          val result = listOfNullableEAdapter1.fromJson(reader)
          if (result == null) {
            set = set + Util.unexpectedNull("features", "features", reader).message
          } else {
            features = result
          }
          mask0 = mask0 and 0x0000004.inv()
        }
        3 -> {
          message = nullableHelpCenterMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000008.inv()
        }
        4 -> {
          support = nullableHelpCenterSupportAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after endObject, so the whole object is consumed before the collected messages are
    // thrown, one per line.
    if (set.size != 0) throw JsonDataException(set.joinToString("\n"))
    // -32 is all ones with the low five bits cleared, meaning every key appeared. If only
    // "support" is missing, bit 0x10 stays set, mask0 is -16, and the default branch runs.
    return when (mask0) {
      -32 -> HelpCenterCategoryResponse(
        title = title as String,
        links = links as List<HelpCenterLink>,
        features = features as List<String>,
        message = message,
        support = support
      )

      // Fields absent from the JSON take their default values.
      else -> HelpCenterCategoryResponse(
        title = title ?: "",
        links = links ?: emptyList(),
        features = features ?: emptyList(),
        message = message,
        support = support
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: HelpCenterCategoryResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("links")
    listOfNullableEAdapter.toJson(writer, value.links)
    writer.name("features")
    listOfNullableEAdapter1.toJson(writer, value.features)
    writer.name("message")
    nullableHelpCenterMessageAdapter.toJson(writer, value.message)
    writer.name("support")
    nullableHelpCenterSupportAdapter.toJson(writer, value.support)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("HelpCenterCategoryResponse").append(')')
    }
}
