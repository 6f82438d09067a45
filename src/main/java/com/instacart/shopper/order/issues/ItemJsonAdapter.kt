/*
 * Reads and writes Item as a JSON object with three required string keys through Moshi. fromJson
 * fills one local per key, records keys that came with a null value, reports missing keys after
 * the object ends, and throws one JsonDataException listing every problem before it builds the
 * Item. toJson writes the three keys in the same order as options.
 */
package com.instacart.shopper.order.issues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Item>() {
  /**
   * The position of each name is the index selectName returns, and it must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_name", "item_description", "item_image_url")

  /**
   * One string adapter serves all three fields in both directions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemName")

  override fun fromJson(reader: JsonReader): Item {
    var errors: Set<Throwable> = emptySet()
    var itemName: String? = null
    var itemName_isPresent = false
    var itemDescription: String? = null
    var itemDescription_isPresent = false
    var itemImageURL: String? = null
    var itemImageURL_isPresent = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, because each branch simply reassigns it.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + unexpectedNull("itemName", "item_name", reader)
            // Marking the key as present stops the missing-property check from adding a second
            // error for the same field.
            itemName_isPresent = true
          } else {
            itemName = parsed
          }
        }
        1 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + unexpectedNull("itemDescription", "item_description", reader)
            itemDescription_isPresent = true
          } else {
            itemDescription = parsed
          }
        }
        2 -> {
          val parsed = stringAdapter.fromJson(reader)
          if (parsed == null) {
            errors = errors + unexpectedNull("itemImageURL", "item_image_url", reader)
            itemImageURL_isPresent = true
          } else {
            itemImageURL = parsed
          }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // A missing item_name and a null item_description together give two messages, joined by
    // newlines in the thrown exception.
    if (!itemName_isPresent && itemName == null) {
      errors = errors + missingProperty("itemName", "item_name", reader)
    }
    if (!itemDescription_isPresent && itemDescription == null) {
      errors = errors + missingProperty("itemDescription", "item_description", reader)
    }
    if (!itemImageURL_isPresent && itemImageURL == null) {
      errors = errors + missingProperty("itemImageURL", "item_image_url", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The casts cannot fail here: each field is either set or has already queued an error that was
    // thrown above.
    return Item(
        itemName = itemName as String,
        itemDescription = itemDescription as String,
        itemImageURL = itemImageURL as String
    )
  }

  /**
   * Only a non-null Item can be written; writing null needs a nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: Item?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("item_name")
    stringAdapter.toJson(writer, value.itemName)

    writer.name("item_description")
    stringAdapter.toJson(writer, value.itemDescription)

    writer.name("item_image_url")
    stringAdapter.toJson(writer, value.itemImageURL)

    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("Item").append(')')
  }
}
