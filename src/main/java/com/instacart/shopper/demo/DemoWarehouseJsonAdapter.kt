/*
 * Converts DemoWarehouse to and from a JSON object with Moshi. Each field is handled by a Long,
 * String or List<DemoDelivery> adapter taken from the shared Moshi instance at construction.
 * Reading matches each key against a fixed options table, and the index selectName returns picks
 * the field. Explicit nulls are gathered and thrown together once the object is closed, while
 * absent fields take the data class defaults. Writing emits all three fields in a fixed order and
 * rejects a null value.
 */
package com.instacart.shopper.demo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DemoWarehouseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DemoWarehouse>() {
  /**
   * The order here must match the 0, 1 and 2 branches in fromJson, because selectName returns an
   * index into this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "demo_deliveries")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfNullableEAdapter: JsonAdapter<List<DemoDelivery>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DemoDelivery::class.java),
      emptySet(), "demoDeliveries")

  public override fun fromJson(reader: JsonReader): DemoWarehouse {
    var id: Long? = null
    var name: String? = null
    var demoDeliveries: List<DemoDelivery>? = null
    // Every null property is collected and reported together after the object is read
    var errors: Set<String?> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options, so an unknown key such as "extra" is
      // skipped along with its value.
      when (reader.selectName(options)) {
        0 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
          } else {
            id = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
          } else {
            name = value
          }
        }
        2 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("demoDeliveries", "demo_deliveries", reader).message
          } else {
            demoDeliveries = value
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
    // This check runs only after endObject, so the reader has consumed the whole object. For
    // example, a null id and a null name give two messages joined by a newline.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Fields that never appeared stay null locally and fall back to the same defaults the data
    // class declares.
    return DemoWarehouse(
        id = id ?: -1L,
        name = name ?: "",
        demoDeliveries = demoDeliveries ?: mutableListOf()
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DemoWarehouse?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("demo_deliveries")
    listOfNullableEAdapter.toJson(writer, value_.demoDeliveries)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DemoWarehouse").append(')') }}
