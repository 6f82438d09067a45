/*
 * Reads and writes the JSON object for PickingItemPackagesListFlow.ValidationMessages, whose three
 * required properties each hold a list of CompositeTextPart. One shared list adapter serves all
 * three keys. fromJson makes a single pass over the keys and skips unknown ones. Afterwards it
 * gathers null-value and missing-key messages into one JsonDataException, and builds the value
 * only when there are none. toJson writes the three keys in name-table order.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class PickingItemPackagesListFlow_ValidationMessagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickingItemPackagesListFlow.ValidationMessages>() {

  /**
   * Positions 0 to 2 are the when branches in fromJson; reordering one side alone would send a
   * message list to the wrong property.
   */
  val options: JsonReader.Options = JsonReader.Options.of("nonBlockingDefaultMessage",
      "nonBlockingMinWeightMessage", "blockingMessage")

  /**
   * Resolved once for List<CompositeTextPart> and used for all three properties, both when reading
   * and when writing.
   */
  val listOfNullableEAdapter: JsonAdapter<List<CompositeTextPart>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompositeTextPart::class.java),
          emptySet(), "nonBlockingDefaultMessage")

  override fun fromJson(reader: JsonReader): PickingItemPackagesListFlow.ValidationMessages {
    // Null and missing required properties are collected and reported together.
    var errors: Set<Any?> = emptySet()
    var nonBlockingDefaultMessage: List<CompositeTextPart>? = null
    var nonBlockingMinWeightMessage: List<CompositeTextPart>? = null
    var blockingMessage: List<CompositeTextPart>? = null
    reader.beginObject()
    // These flags mark keys given as JSON null, so such a key reports an unexpected null and is
    // not also reported as missing.
    var nonBlockingDefaultMessageSetToNull = false
    var nonBlockingMinWeightMessageSetToNull = false
    var blockingMessageSetToNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val nonBlockingDefaultMessageValue = listOfNullableEAdapter.fromJson(reader)
          // If a key repeats and any occurrence is null, its error stays recorded even though a
          // later list is stored, so the read still fails.
          if (nonBlockingDefaultMessageValue == null) {
            errors = errors + Util.unexpectedNull("nonBlockingDefaultMessage", "nonBlockingDefaultMessage", reader).message
            nonBlockingDefaultMessageSetToNull = true
          } else {
            nonBlockingDefaultMessage = nonBlockingDefaultMessageValue
          }
        }
        1 -> {
          val nonBlockingMinWeightMessageValue = listOfNullableEAdapter.fromJson(reader)
          if (nonBlockingMinWeightMessageValue == null) {
            errors = errors + Util.unexpectedNull("nonBlockingMinWeightMessage", "nonBlockingMinWeightMessage", reader).message
            nonBlockingMinWeightMessageSetToNull = true
          } else {
            nonBlockingMinWeightMessage = nonBlockingMinWeightMessageValue
          }
        }
        2 -> {
          val blockingMessageValue = listOfNullableEAdapter.fromJson(reader)
          if (blockingMessageValue == null) {
            errors = errors + Util.unexpectedNull("blockingMessage", "blockingMessage", reader).message
            blockingMessageSetToNull = true
          } else {
            blockingMessage = blockingMessageValue
          }
        }
        -1 -> {
          // The unknown name was left unconsumed by selectName, so it is skipped first and then
          // its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"blockingMessage": []} leaves the first two properties unset with their flags
    // false, so this check and the next each add a missing-property message and the read throws
    // with two lines.
    if (!nonBlockingDefaultMessageSetToNull && nonBlockingDefaultMessage == null) {
      errors = errors + Util.missingProperty("nonBlockingDefaultMessage", "nonBlockingDefaultMessage", reader).message
    }
    if (!nonBlockingMinWeightMessageSetToNull && nonBlockingMinWeightMessage == null) {
      errors = errors + Util.missingProperty("nonBlockingMinWeightMessage", "nonBlockingMinWeightMessage", reader).message
    }
    if (!blockingMessageSetToNull && blockingMessage == null) {
      errors = errors + Util.missingProperty("blockingMessage", "blockingMessage", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The arguments are positional, so their order must follow the constructor's parameters; the
    // !! cannot fail after the error check above.
    return PickingItemPackagesListFlow.ValidationMessages(nonBlockingDefaultMessage!!,
        nonBlockingMinWeightMessage!!, blockingMessage!!)
  }

  override fun toJson(writer: JsonWriter,
      value: PickingItemPackagesListFlow.ValidationMessages?) {
    // Only a non-null value is written; null has to be handled by a nullSafe() wrapper.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nonBlockingDefaultMessage")
    listOfNullableEAdapter.toJson(writer, value.nonBlockingDefaultMessage)
    writer.name("nonBlockingMinWeightMessage")
    listOfNullableEAdapter.toJson(writer, value.nonBlockingMinWeightMessage)
    writer.name("blockingMessage")
    listOfNullableEAdapter.toJson(writer, value.blockingMessage)
    writer.endObject()
  }

  /**
   * 76 is only the initial capacity; the result,
   * GeneratedJsonAdapter(PickingItemPackagesListFlow.ValidationMessages), has 68 characters.
   */
  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("PickingItemPackagesListFlow.ValidationMessages")
      .append(')') }
}
