/*
 * Converts PickingItemRowView objects to and from JSON objects with Moshi, using delegate adapters
 * built once in the constructor for each field type. fromJson reads keys in any order and matches
 * them by index against options. It collects null-value and missing-field errors into one set, so
 * a single JsonDataException lists every problem. toJson writes the seven fields in a fixed order
 * and rejects a null root value. Six fields are required; only batchRank may be absent or null.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier

import kotlin.KotlinNullPointerException

class PickingItemRowViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PickingItemRowView>() {
  /**
   * The index of each name here is the branch number in the when of fromJson, so reordering this
   * list requires renumbering those branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "imageUrl", "label",
      "pickToLightEnabled", "emphasizedWords", "badges", "batchRank")

  /**
   * One String adapter serves title, imageUrl and label alike.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "pickToLightEnabled")

  val listOfNullableEAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "emphasizedWords")

  val badgesAdapter: JsonAdapter<List<PickingItemRowBadgePresentation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PickingItemRowBadgePresentation::class.java), emptySet(), "badges")

  val nullableIDSIdentifierAdapter: JsonAdapter<IDSIdentifier> = moshi.adapter(IDSIdentifier::class.java,
      emptySet(), "batchRank")

  override fun fromJson(reader: JsonReader): PickingItemRowView {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<JsonDataException> = emptySet()
    // Each field starts as null, meaning not seen. The matching WasNull flag marks a key that was
    // present but null, so the missing check after the loop does not report the same field twice.
    var title: String? = null
    var imageUrl: String? = null
    var label: String? = null
    var pickToLightEnabled: Boolean? = null
    var emphasizedWords: List<String>? = null
    var badges: List<PickingItemRowBadgePresentation>? = null
    var batchRank: IDSIdentifier? = null
    var titleWasNull = false
    var imageUrlWasNull = false
    var labelWasNull = false
    var pickToLightEnabledWasNull = false
    var emphasizedWordsWasNull = false
    var badgesWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for a name not in options without consuming it,
      // which is why the unknown branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            // A null for a required field is recorded, but reading continues. If the key repeats,
            // a later non-null value sets title, yet the recorded error still makes the call
            // throw.
            errors = errors + Util.unexpectedNull("title", "title", reader)
            titleWasNull = true
          } else {
            title = value_
          }
        }
        1 -> {
          val value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("imageUrl", "imageUrl", reader)
            imageUrlWasNull = true
          } else {
            imageUrl = value_
          }
        }
        2 -> {
          val value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("label", "label", reader)
            labelWasNull = true
          } else {
            label = value_
          }
        }
        3 -> {
          val value_ = booleanAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("pickToLightEnabled", "pickToLightEnabled", reader)
            pickToLightEnabledWasNull = true
          } else {
            pickToLightEnabled = value_
          }
        }
        4 -> {
          val value_ = listOfNullableEAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("emphasizedWords", "emphasizedWords", reader)
            emphasizedWordsWasNull = true
          } else {
            emphasizedWords = value_
          }
        }
        5 -> {
          val value_ = badgesAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("badges", "badges", reader)
            badgesWasNull = true
          } else {
            badges = value_
          }
        }
        6 -> {
          // batchRank is optional: JSON null or an absent key both leave it null and add no error.
          batchRank = nullableIDSIdentifierAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Example: {"title":null} alone yields six errors: one unexpectedNull for title and a
    // missingProperty for each of the other five required fields.
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader)
    }
    if (!imageUrlWasNull && imageUrl == null) {
      errors = errors + Util.missingProperty("imageUrl", "imageUrl", reader)
    }
    if (!labelWasNull && label == null) {
      errors = errors + Util.missingProperty("label", "label", reader)
    }
    if (!pickToLightEnabledWasNull && pickToLightEnabled == null) {
      errors = errors + Util.missingProperty("pickToLightEnabled", "pickToLightEnabled", reader)
    }
    if (!emphasizedWordsWasNull && emphasizedWords == null) {
      errors = errors + Util.missingProperty("emphasizedWords", "emphasizedWords", reader)
    }
    if (!badgesWasNull && badges == null) {
      errors = errors + Util.missingProperty("badges", "badges", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Every !! below holds because any required field still null here would have added an error
    // and thrown above.
    return PickingItemRowView(
        title = title!!,
        imageUrl = imageUrl!!,
        label = label!!,
        pickToLightEnabled = pickToLightEnabled!!,
        emphasizedWords = emphasizedWords!!,
        badges = badges!!,
        batchRank = batchRank
    )
  }

  override fun toJson(writer: JsonWriter, value: PickingItemRowView?) {
    // Writing a null root is refused rather than emitting JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("pickToLightEnabled")
    booleanAdapter.toJson(writer, value.pickToLightEnabled)
    writer.name("emphasizedWords")
    listOfNullableEAdapter.toJson(writer, value.emphasizedWords)
    writer.name("badges")
    badgesAdapter.toJson(writer, value.badges)
    writer.name("batchRank")
    // A null batchRank is still handed to its delegate adapter, so the writer's serializeNulls
    // setting decides whether the batchRank key appears with null or is dropped.
    nullableIDSIdentifierAdapter.toJson(writer, value.batchRank)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PickingItemRowView)"
}
