/*
 * Converts OmegaStateStowType.MetaStowType.Option to and from a JSON object with title,
 * description and key. title and key are required strings. fromJson reports an explicit null and
 * an absent key with different messages, and throws one JsonDataException for all problems once
 * the object is fully read. description may be absent or null and needs no check.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OmegaStateStowType_MetaStowType_OptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OmegaStateStowType.MetaStowType.Option>() {
  /**
   * The index order matches the when branches in fromJson: 0 is title, 1 is description and 2 is
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Unlike stringAdapter, this adapter accepts null, so a JSON null for description is stored as
   * is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("OmegaStateStowType.MetaStowType.Option")
      append(')') }

  public override fun fromJson(reader: JsonReader): OmegaStateStowType.MetaStowType.Option {
    var title: String? = null
    var description: String? = null
    var key: String? = null
    // These flags tell an explicit null apart from an absent key, so a null title gives only the
    // unexpected-null message and not a second missing-property one.
    var titleWasNull = false
    var keyWasNull = false
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // title
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
            titleWasNull = true
          }
        }
        1 -> {
          // description
          description = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // key
          key = stringAdapter.fromJson(reader)
          if (key == null) {
            errors = errors + Util.unexpectedNull("key", "key", reader).message.orEmpty()
            keyWasNull = true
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
    // title can still be null here with the flag unset only when no title key was read. For
    // example, {"key":"k"} ends here with a missing-title error.
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader).message.orEmpty()
    }
    if (key == null && !keyWasNull) {
      errors = errors + Util.missingProperty("key", "key", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Both casts hold, because a null or absent title or key added an error and fromJson threw
    // above.
    return OmegaStateStowType.MetaStowType.Option(
        title = title as String,
        description = description,
        key = key as String
    )
  }

  public override fun toJson(writer: JsonWriter,
      `value`: OmegaStateStowType.MetaStowType.Option?): Unit {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    // A null description goes to the writer, and the writer's serializeNulls setting decides
    // whether the key appears.
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.endObject()
  }
}
