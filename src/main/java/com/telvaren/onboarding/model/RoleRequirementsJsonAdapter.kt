/*
 * Converts RoleRequirements to and from JSON for Moshi. fromJson reads the category and items keys
 * in any order and skips unknown keys. It gathers problems into a set and throws them together as
 * one JsonDataException. category is required, while an items key that never appears yields an
 * empty list; toJson always writes both keys.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RoleRequirementsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoleRequirements>() {
  val options: JsonReader.Options = JsonReader.Options.of("category",
      "items")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  val listOfNullableEAdapter: JsonAdapter<List<RoleContentDataItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoleContentDataItem::class.java),
      emptySet(), "items")

  override fun toString(): String = "GeneratedJsonAdapter(RoleRequirements)"

  override fun fromJson(reader: JsonReader): RoleRequirements {
    var localResult: Set<String?> = emptySet()
    var category: String? = null
    var items: List<RoleContentDataItem>? = null
    // mask0 stays -1 unless an items key is seen, in which case it is set to exactly 0xFFFFFFFD,
    // with bit 0x2 cleared.
    var mask0 = -1
    var categoryWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            localResult = localResult + Util.unexpectedNull("category", "category", reader).message
            categoryWasNull = true
          } else {
            category = result
          }
        }
        1 -> {
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            // An explicit JSON null for items is treated as an error, not as an empty list, and
            // the exception is thrown after the loop.
            localResult = localResult + Util.unexpectedNull("items", "items", reader).message
          } else {
            items = result
          }
          mask0 = 0xFFFFFFFD.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only an absent category is reported here, because an explicit null was already reported
    // inside the loop.
    if (!categoryWasNull && category == null) {
      localResult = localResult + Util.missingProperty("category", "category", reader).message
    }
    if (localResult.isNotEmpty()) {
      throw JsonDataException(localResult.joinToString(separator = "\n"))
    }
    // The items key was read, so items is non-null here; a null would already have caused the
    // throw above. Otherwise mask0 is still -1 and bit 0x2 is set.
    if (mask0 == 0xFFFFFFFD.toInt()) {
      return RoleRequirements(
          category = category!!,
          items = items!!
      )
    }
    // Absent items fall back to an empty list
    return RoleRequirements(
        category = category!!,
        items = if ((mask0 and 0x2) != 0) emptyList() else items!!
    )
  }

  override fun toJson(writer: JsonWriter, value: RoleRequirements?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("items")
    listOfNullableEAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
