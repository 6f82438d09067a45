/*
 * Converts EnterCartPositionView to and from a JSON object with five snake_case keys, using Moshi
 * adapters for the nested IDSTextEntity, String and CartPositionInputField types. fromJson reads
 * each field into a local variable and collects image_url problems in an error set. It builds the
 * object only after the whole JSON object has been consumed and the set is still empty, and
 * otherwise throws one JsonDataException that lists the messages. toJson writes the five keys back
 * in the same order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class EnterCartPositionViewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnterCartPositionView>() {
  /**
   * The position of each name sets the index that selectName returns. Branches 0 to 4 in fromJson
   * follow this order, so the list and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "image_url",
      "description", "cart_position_input_field", "primary_button_title")

  /**
   * One adapter serves title, description and primary_button_title, because all three are nullable
   * IDSTextEntity values.
   */
  private val nullableIDSTextEntityAdapter: JsonAdapter<IDSTextEntity?> =
      moshi.adapter(IDSTextEntity::class.java, emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val nullableCartPositionInputFieldAdapter: JsonAdapter<CartPositionInputField?> =
      moshi.adapter(CartPositionInputField::class.java, emptySet(), "cartPositionInputField")

  override fun fromJson(reader: JsonReader): EnterCartPositionView {
    var errors: Set<String> = emptySet()
    var title: IDSTextEntity? = null
    var imageUrl: String? = null
    var description: IDSTextEntity? = null
    var cartPositionInputField: CartPositionInputField? = null
    var primaryButtonTitle: IDSTextEntity? = null
    // Set when "image_url" was present but null, so it is not also reported as missing.
    var imageUrlWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableIDSTextEntityAdapter.fromJson(reader)
        1 -> {
          val _tmp = stringAdapter.fromJson(reader)
          // A JSON null does not throw at once; the message is collected and the loop keeps
          // reading. A later duplicate "image_url" that holds a string still cannot save the
          // parse, because the error stays in the set.
          if (_tmp == null) {
            errors = errors + Util.unexpectedNull("imageUrl", "image_url", reader).message.orEmpty()
            imageUrlWasNull = true
          } else {
            imageUrl = _tmp
          }
        }
        2 -> description = nullableIDSTextEntityAdapter.fromJson(reader)
        3 -> cartPositionInputField = nullableCartPositionInputFieldAdapter.fromJson(reader)
        4 -> primaryButtonTitle = nullableIDSTextEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This condition is true only when the key was absent. For example, {"title": null} ends the
    // loop with imageUrl null and imageUrlWasNull false, so the missing-property error is added
    // and thrown below.
    if (!imageUrlWasNull && imageUrl == null) {
      errors = errors + Util.missingProperty("imageUrl", "image_url", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return EnterCartPositionView(
        title = title,
        imageUrl = imageUrl!!,
        description = description,
        cartPositionInputField = cartPositionInputField,
        primaryButtonTitle = primaryButtonTitle
    )
  }

  override fun toJson(writer: JsonWriter, value: EnterCartPositionView?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableIDSTextEntityAdapter.toJson(writer, value.title)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("description")
    nullableIDSTextEntityAdapter.toJson(writer, value.description)
    writer.name("cart_position_input_field")
    nullableCartPositionInputFieldAdapter.toJson(writer, value.cartPositionInputField)
    writer.name("primary_button_title")
    nullableIDSTextEntityAdapter.toJson(writer, value.primaryButtonTitle)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("EnterCartPositionView").append(')') }
}
