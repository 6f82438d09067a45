/*
 * Converts IDSRowEntity to and from a JSON object with the keys image, label1, label2 and label3.
 * Reading walks the object once, matching each key against the prepared options and handing its
 * value to a nested adapter. Problems are gathered into one error set and thrown together only
 * after the object is closed, so a bad payload reports every faulty label at once. Writing always
 * emits all four keys in a fixed order through the same nested adapters.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IDSRowEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IDSRowEntity>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "label1", "label2",
      "label3")

  private val nullableIDSImageEntityAdapter: JsonAdapter<IDSImageEntity?> =
      moshi.adapter(IDSImageEntity::class.java, emptySet(), "image")

  /**
   * One list adapter serves all three labels, since they share the element type CompositeTextPart.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<CompositeTextPart>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompositeTextPart::class.java),
      emptySet(), "label1")

  override fun fromJson(reader: JsonReader): IDSRowEntity? {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<String?> = emptySet()
    var image: IDSImageEntity? = null
    var label1: List<CompositeTextPart>? = null
    var label2: List<CompositeTextPart>? = null
    var label3: List<CompositeTextPart>? = null

    reader.beginObject()
    // These flags tell an explicit JSON null apart from an absent key, so a null label is reported
    // once as unexpected and not again as missing.
    var label1WasNull = false
    var label2WasNull = false
    var label3WasNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = nullableIDSImageEntityAdapter.fromJson(reader)
        1 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("label1", "label1", reader).message
            label1WasNull = true
          } else {
            label1 = result
          }
        }
        2 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("label2", "label2", reader).message
            label2WasNull = true
          } else {
            label2 = result
          }
        }
        3 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("label3", "label3", reader).message
            label3WasNull = true
          } else {
            label3 = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A label counts as missing only if it was neither read nor sent as null; for example, a
    // payload without label2 leaves label2 null with its flag false and adds a missing-property
    // message.
    if (!label1WasNull && label1 == null) {
      errors = errors + Util.missingProperty("label1", "label1", reader).message
    }
    if (!label2WasNull && label2 == null) {
      errors = errors + Util.missingProperty("label2", "label2", reader).message
    }
    if (!label3WasNull && label3 == null) {
      errors = errors + Util.missingProperty("label3", "label3", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // The non-null assertions hold because any absent or null label added an error and threw
    // above.
    return IDSRowEntity(
        image = image,
        label1 = label1!!,
        label2 = label2!!,
        label3 = label3!!
    )
  }

  override fun toJson(writer: JsonWriter, value: IDSRowEntity?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("image")
    nullableIDSImageEntityAdapter.toJson(writer, value.image)
    writer.name("label1")
    listOfNullableEAdapter.toJson(writer, value.label1)
    writer.name("label2")
    listOfNullableEAdapter.toJson(writer, value.label2)
    writer.name("label3")
    listOfNullableEAdapter.toJson(writer, value.label3)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("IDSRowEntity").append(')')
  }
}
