/*
 * Converts a JSON object with keys prompt, view_more and options to and from an Order, using
 * String and List<OrderOption> adapters fetched once from Moshi. fromJson keeps each decoded value
 * beside a flag for an explicit JSON null. Once the object closes, keys never seen are reported as
 * missing, and all messages are thrown together in one JsonDataException. toJson writes the three
 * keys in a fixed order.
 */
package com.instacart.shopper.report.incident.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OrderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Order>() {

  private val options: JsonReader.Options = JsonReader.Options.of("prompt", "view_more",
      "options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "prompt")

  private val listOfNullableEAdapter: JsonAdapter<List<OrderOption>> =
      moshi.adapter<List<OrderOption>>(Types.newParameterizedType(List::class.java,
      OrderOption::class.java), emptySet(), "options")

  override fun toString(): String = "GeneratedJsonAdapter(Order)"

  override fun fromJson(reader: JsonReader): Order? {
    var promptValue: String? = null
    var promptWasNull: Boolean = false
    var viewMoreValue: String? = null
    var viewMoreWasNull: Boolean = false
    var optionsValue: List<OrderOption>? = null
    var optionsWasNull: Boolean = false
    var _errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order of keys in the options table: 0 is prompt, 1 is view_more
      // and 2 is options.
      when (reader.selectName(options)) {
        0 ->
            {
              val value = stringAdapter.fromJson(reader)
              if (value == null) {
                _errors += Util.unexpectedNull("prompt", "prompt", reader).message.orEmpty()
                promptWasNull = true
              } else {
                promptValue = value
              }
            }
        1 ->
            {
              // view_more shares the String adapter with prompt, so both fields get the same
              // string decoding and null handling.
              val value = stringAdapter.fromJson(reader)
              if (value == null) {
                _errors += Util.unexpectedNull("viewMore", "view_more", reader).message.orEmpty()
                viewMoreWasNull = true
              } else {
                viewMoreValue = value
              }
            }
        2 ->
            {
              val value = listOfNullableEAdapter.fromJson(reader)
              if (value == null) {
                // A repeated key overwrites the earlier value, but a null recorded here still
                // fails the read despite a later non-null duplicate.
                _errors += Util.unexpectedNull("options", "options", reader).message.orEmpty()
                optionsWasNull = true
              } else {
                optionsValue = value
              }
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays or objects included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property that was explicitly null is already reported above
    if (!promptWasNull && promptValue == null) {
      _errors += Util.missingProperty("prompt", "prompt", reader).message.orEmpty()
    }
    if (!viewMoreWasNull && viewMoreValue == null) {
      // Example: {"prompt": "p", "options": []} fails here alone, throwing one message built from
      // viewMore and view_more.
      _errors += Util.missingProperty("viewMore", "view_more", reader).message.orEmpty()
    }
    if (!optionsWasNull && optionsValue == null) {
      _errors += Util.missingProperty("options", "options", reader).message.orEmpty()
    }
    if (_errors.isNotEmpty()) throw JsonDataException(_errors.joinToString("\n"))
    // Reached only with no errors, meaning all three values were assigned, so the !! assertions
    // hold.
    return Order(promptValue!!, viewMoreValue!!, optionsValue!!)
  }

  override fun toJson(writer: JsonWriter, value: Order?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prompt")
    stringAdapter.toJson(writer, value.prompt)
    writer.name("view_more")
    stringAdapter.toJson(writer, value.viewMore)
    writer.name("options")
    listOfNullableEAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
