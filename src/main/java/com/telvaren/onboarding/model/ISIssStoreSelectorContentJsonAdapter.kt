/*
 * Converts the store selector content to and from a JSON object with the required keys
 * selection_limit, stores and cta_text. It uses an int adapter, a list adapter for the store items
 * and a string adapter, all fetched from Moshi once at construction. fromJson makes one pass over
 * the object and records each null or absent key as a message. It then throws a single
 * JsonDataException listing them, or builds the object if there are none. toJson always writes all
 * three keys in that same order.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISIssStoreSelectorContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ISIssStoreSelectorContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selection_limit", "stores",
      "cta_text")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "selectionLimit")

  private val listOfNullableEAdapter: JsonAdapter<List<ISStore>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISStore::class.java), emptySet(),
      "stores")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ctaText")

  override fun fromJson(reader: JsonReader): ISIssStoreSelectorContent {
    var errors: Set<String?> = emptySet()
    var selectionLimit: Int? = null
    var stores: List<ISStore>? = null
    var ctaText: String? = null
    // Set when a property was explicitly null, so it is not also reported as missing.
    var selectionLimitNull = false
    var storesNull = false
    var ctaTextNull = false

    reader.beginObject()
    while (reader.hasNext()) {
      // When a key repeats, a later non-null value overwrites an earlier one, but a null met
      // before leaves its message in errors, so the read still fails.
      when (reader.selectName(options)) {
        0 -> {
          // selection_limit
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("selectionLimit", "selection_limit",
                reader).message
            selectionLimitNull = true
          } else {
            selectionLimit = value
          }
        }
        1 -> {
          // stores
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("stores", "stores", reader).message
            storesNull = true
          } else {
            stores = value
          }
        }
        2 -> {
          // cta_text
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("ctaText", "cta_text", reader).message
            ctaTextNull = true
          } else {
            ctaText = value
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

    // This runs after the loop because keys may come in any order. For example, an object holding
    // only cta_text adds missing messages for selectionLimit and stores.
    if (!selectionLimitNull && selectionLimit == null) {
      errors = errors + Util.missingProperty("selectionLimit", "selection_limit", reader).message
    }
    if (!storesNull && stores == null) {
      errors = errors + Util.missingProperty("stores", "stores", reader).message
    }
    if (!ctaTextNull && ctaText == null) {
      errors = errors + Util.missingProperty("ctaText", "cta_text", reader).message
    }
    if (errors.isNotEmpty()) {
      // Joining with a newline puts each collected problem on its own line of the exception
      // message.
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ISIssStoreSelectorContent(
        selectionLimit = selectionLimit!!,
        stores = stores!!,
        ctaText = ctaText!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ISIssStoreSelectorContent?) {
    // To handle null, wrap this adapter with nullSafe(), which writes JSON null itself; called
    // directly with null, this adapter throws.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("selection_limit")
    intAdapter.toJson(writer, value.selectionLimit)

    writer.name("stores")
    listOfNullableEAdapter.toJson(writer, value.stores)

    writer.name("cta_text")
    stringAdapter.toJson(writer, value.ctaText)

    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ISIssStoreSelectorContent")
          .append(')')
  }
}
