/*
 * Converts Tasks to and from JSON, passing the count to an Int adapter and the array to a
 * List<Task> adapter, both obtained from the given Moshi instance. Reading matches each name
 * against a fixed options table and stores either the value or a null flag. Only after endObject
 * does it decide which fields are null or missing, then throws one JsonDataException with the
 * messages joined by newlines. Writing emits both fields in a fixed order.
 */
package com.instacart.telvaren.inbox.service.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TasksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Tasks>() {
  /**
   * selectName returns 0 for total_count and 1 for tasks, so this order must match the when
   * branches below; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_count",
      "tasks")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalCount")

  private val listOfNullableEAdapter: JsonAdapter<List<Task>> = moshi.adapter(Types.newParameterizedType(List::class.java, Task::class.java), emptySet(), "tasks")

  override fun fromJson(reader: JsonReader): Tasks? {
    // All problems are collected and reported together once the object has been read.
    var errors: Set<String> = emptySet()
    var totalCount: Int? = null
    var tasks: List<Task>? = null
    // These flags tell a key present as JSON null apart from an absent key, so each field yields
    // either the null message or the missing message, never both.
    var totalCountNull = false
    var tasksNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            val value = intAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("totalCount", "total_count", reader).message.orEmpty()
              totalCountNull = true
            } else {
              totalCount = value
            }
        }
        1 -> {
            val value = listOfNullableEAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("tasks", "tasks", reader).message.orEmpty()
              tasksNull = true
            } else {
              tasks = value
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
    if (!totalCountNull && totalCount == null) {
      errors = errors + Util.missingProperty("totalCount", "total_count", reader).message.orEmpty()
    }
    if (tasks == null && !tasksNull) {
      errors = errors + Util.missingProperty("tasks", "tasks", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both !! run only when the error set is empty, which holds just when each field was read
    // non-null; a repeated key overwrites the value but keeps any error from an earlier null.
    return Tasks(
        totalCount = totalCount!!,
        tasks = tasks!!,
    )
  }

  override fun toJson(writer: JsonWriter, value: Tasks?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_count")
    intAdapter.toJson(writer, value.totalCount)
    writer.name("tasks")
    listOfNullableEAdapter.toJson(writer, value.tasks)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Tasks").append(')')
  }
}
