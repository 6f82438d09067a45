/*
 * Converts TipCard to and from JSON with Moshi. fromJson reads keys by their index in the options
 * table and clears a bit in a mask for each of the first four keys it sees. It tracks delivery_ids
 * separately because that key has no fallback. Null values and a missing delivery_ids are gathered
 * into one error set and thrown together; otherwise absent keys are filled with fallback values
 * chosen from the mask. toJson writes all five keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.instacart.shopper.data.util.missingProperty
import com.instacart.shopper.data.util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TipCardJsonAdapter(moshi: Moshi) : JsonAdapter<TipCard>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "disable_thanks",
      "action_text", "completed_action_text", "delivery_ids")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasSentThanks")

  /**
   * Built from a parameterized List<String> type so Moshi resolves an adapter for the String
   * elements rather than for a raw List.
   */
  private val deliveryIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "deliveryIds")

  override fun toString(): String = "GeneratedJsonAdapter(TipCard)"

  override fun fromJson(reader: JsonReader): TipCard {
    var text: String? = null
    // The parsed value is used only when disable_thanks is present; otherwise the fallback below
    // replaces it with true.
    var hasSentThanks: Boolean = false
    var actionText: String? = null
    var completedActionText: String? = null
    var deliveryIds: List<String>? = null
    var deliveryIdsSet = false
    // Minus one sets every bit. Bits 0 to 3 stand for text, disable_thanks, action_text and
    // completed_action_text, and each is cleared when its key is read, even when the value is
    // null.
    var _mask = -1
    var _errorAccumulator = emptySet<String>()
    reader.beginObject()
    while (reader.hasNext()) {
      val _selectedName = reader.selectName(options)
      when (_selectedName) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            _errorAccumulator = unexpectedNull("text", "text", reader, _errorAccumulator)
          } else {
            text = _result
          }
          _mask = _mask and 0x00000001.inv()
        }
        1 -> {
          val _result = booleanAdapter.fromJson(reader)
          if (_result == null) {
            _errorAccumulator = unexpectedNull("hasSentThanks", "disable_thanks", reader,
                _errorAccumulator)
          } else {
            hasSentThanks = _result
          }
          _mask = _mask and 0x00000002.inv()
        }
        2 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            _errorAccumulator = unexpectedNull("actionText", "action_text", reader,
                _errorAccumulator)
          } else {
            actionText = _result
          }
          _mask = _mask and 0x00000004.inv()
        }
        3 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            _errorAccumulator = unexpectedNull("completedActionText", "completed_action_text",
                reader, _errorAccumulator)
          } else {
            completedActionText = _result
          }
          // Unset the mask bit for optional property to indicate its presence.
          _mask = _mask and 0x00000008.inv()
        }
        4 -> {
          val _result = deliveryIdsAdapter.fromJson(reader)
          if (_result == null) {
            _errorAccumulator = unexpectedNull("deliveryIds", "delivery_ids", reader,
                _errorAccumulator)
            // Flagging the null delivery_ids as seen keeps the check after endObject from also
            // reporting it as missing.
            deliveryIdsSet = true
          } else {
            deliveryIds = _result
          }
        }
      }
    }
    reader.endObject()
    // Unlike the other four keys, delivery_ids has no fallback, so its absence is an error.
    if (!deliveryIdsSet && deliveryIds == null) {
      _errorAccumulator = missingProperty("deliveryIds", "delivery_ids", reader, _errorAccumulator)
    }
    // Checked before the mask branch, so a null value that cleared its bit never reaches the
    // non-null assertions.
    if (_errorAccumulator.isNotEmpty()) {
      throw JsonDataException(_errorAccumulator.joinToString("\n"))
    }
    // 0xFFFFFFF0 means bits 0 to 3 were all cleared, so all four keys appeared. For example, a
    // payload with only text and delivery_ids leaves the mask at 0xFFFFFFFE. The else branch then
    // keeps the parsed text but sets hasSentThanks to true and both action texts to empty strings.
    if (_mask == 0xFFFFFFF0.toInt()) {
      // All parameters with defaults are present.
      return TipCard(
          text = text!!,
          hasSentThanks = hasSentThanks,
          actionText = actionText!!,
          completedActionText = completedActionText!!,
          deliveryIds = deliveryIds!!
      )
    } else {
      // Absent properties take their default values.
      return TipCard(
          text = if ((_mask and 0x00000001) != 0) "" else text!!,
          hasSentThanks = if ((_mask and 0x00000002) != 0) true else hasSentThanks,
          actionText = if ((_mask and 0x00000004) != 0) "" else actionText!!,
          completedActionText = if ((_mask and 0x00000008) != 0) "" else completedActionText!!,
          deliveryIds = deliveryIds!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TipCard?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("disable_thanks")
    booleanAdapter.toJson(writer, value_.hasSentThanks)
    writer.name("action_text")
    stringAdapter.toJson(writer, value_.actionText)
    writer.name("completed_action_text")
    stringAdapter.toJson(writer, value_.completedActionText)
    writer.name("delivery_ids")
    deliveryIdsAdapter.toJson(writer, value_.deliveryIds)
    writer.endObject()
  }
}
