/*
 * Reads and writes ISFirstWarehousesWrapper as a JSON object with one key, first_warehouse_logos,
 * and hands the list itself to a Moshi List<String> adapter. fromJson walks the keys, skips
 * unknown ones, and gathers every problem into one set. It then throws a single JsonDataException
 * with the messages joined by newlines.
 */
package com.instacart.shopper.api.orientation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISFirstWarehousesWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISFirstWarehousesWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("first_warehouse_logos")

  private val listOfNullableEAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "firstWarehouseLogos")

  override fun fromJson(reader: JsonReader): ISFirstWarehousesWrapper {
    var firstWarehouseLogos: List<String>? = null
    var nullableErrors: Set<String?> = emptySet()
    // Marks an explicit JSON null, so the missing-key check below does not report the same field
    // twice.
    var firstWarehouseLogosIsNull: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is first_warehouse_logos and -1 is any other key; with a repeated key the last
      // non-null list is kept.
      when (reader.selectName(options)) {
        0 -> {
          val firstWarehouseLogosTemp = listOfNullableEAdapter.fromJson(reader)
          if (firstWarehouseLogosTemp == null) {
            firstWarehouseLogosIsNull = true
            nullableErrors = nullableErrors + Util.unexpectedNull("firstWarehouseLogos", "first_warehouse_logos", reader).message
          } else {
             firstWarehouseLogos = firstWarehouseLogosTemp
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {} yields only the missing-property message, while {"first_warehouse_logos":null}
    // yields only the unexpected-null message.
    if (firstWarehouseLogos == null && !firstWarehouseLogosIsNull) nullableErrors = nullableErrors + Util.missingProperty("firstWarehouseLogos", "first_warehouse_logos", reader).message
    if (nullableErrors.isNotEmpty()) throw JsonDataException(nullableErrors.joinToString("\n"))
    // Every failure path added an error and threw above, so the list is set by this point.
    return ISFirstWarehousesWrapper(
        firstWarehouseLogos = firstWarehouseLogos!!)
  }

  override fun toJson(writer: JsonWriter, value: ISFirstWarehousesWrapper?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_warehouse_logos")
    listOfNullableEAdapter.toJson(writer, value.firstWarehouseLogos)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ISFirstWarehousesWrapper").append(')')
  }
}
