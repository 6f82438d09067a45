/*
 * Reads and writes CartPositionInputField as a JSON object by streaming with Moshi. fromJson
 * matches each key against a fixed options table and hands its value to one shared IDSTextEntity
 * adapter. It skips unknown keys and builds the object from whatever was found, leaving absent
 * keys null. toJson writes all three keys in a fixed order and refuses a null root value.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

class CartPositionInputFieldJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartPositionInputField>() {
  /**
   * Order matters: selectName returns the index of the matched name in this list, so branches 0, 1
   * and 2 in fromJson must line up with label, the bin error and the unsupported-input error.
   */
  val options: JsonReader.Options = JsonReader.Options.of("label", "bin_already_assigned_error_message",
      "unsupported_input_error_message")
  /**
   * One adapter serves all three properties because they share the IDSTextEntity type.
   */
  val nullableIDSTextEntityAdapter: JsonAdapter<IDSTextEntity> =
      moshi.adapter(IDSTextEntity::class.java, emptySet(), "label")

  override fun fromJson(reader: JsonReader): CartPositionInputField {
    // All properties are nullable, so no errors are ever collected here.
    val errors: Set<String?> = emptySet()
    var label: IDSTextEntity? = null
    var binAlreadyAssignedErrorMessage: IDSTextEntity? = null
    var unsupportedInputErrorMessage: IDSTextEntity? = null
    reader.beginObject()

    while (reader.hasNext()) {
      // A key seen twice overwrites its earlier value, so the last one wins; -1 means the key is
      // not in options.
      when (reader.selectName(options)) {
        0 -> label = nullableIDSTextEntityAdapter.fromJson(reader)
        1 -> binAlreadyAssignedErrorMessage = nullableIDSTextEntityAdapter.fromJson(reader)
        2 -> unsupportedInputErrorMessage = nullableIDSTextEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return CartPositionInputField(
        label = label,
        binAlreadyAssignedErrorMessage = binAlreadyAssignedErrorMessage,
        unsupportedInputErrorMessage = unsupportedInputErrorMessage
    )
  }

  public override fun toJson(writer: JsonWriter, value: CartPositionInputField?) {
    if (value == null) {
      // A null root is rejected rather than written as JSON null; the message points callers that
      // need null to nullSafe().
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableIDSTextEntityAdapter.toJson(writer, value.label)
    writer.name("bin_already_assigned_error_message")
    nullableIDSTextEntityAdapter.toJson(writer, value.binAlreadyAssignedErrorMessage)
    writer.name("unsupported_input_error_message")
    nullableIDSTextEntityAdapter.toJson(writer, value.unsupportedInputErrorMessage)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(${"CartPositionInputField"})"
}
