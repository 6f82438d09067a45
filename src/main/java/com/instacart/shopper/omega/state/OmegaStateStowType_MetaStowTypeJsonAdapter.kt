/*
 * Converts OmegaStateStowType.MetaStowType to and from a JSON object with the keys batch_ids,
 * stowage_session_id, title, submit_button_text and options, using Moshi adapters obtained once in
 * the constructor. fromJson reads keys in any order and skips unknown ones. It records in a bit
 * mask which keys were seen, and it throws one JsonDataException listing every explicit null. If
 * all five keys appear it calls the primary constructor. Otherwise it calls the Kotlin defaults
 * constructor, looked up by reflection and cached in constructorRef, so absent properties take
 * their declared defaults.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OmegaStateStowType_MetaStowTypeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OmegaStateStowType.MetaStowType>() {
  /**
   * The order of these names fixes the indexes that selectName returns in fromJson, from 0 for
   * batch_ids to 4 for options, so any reordering must renumber the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "stowage_session_id",
      "title", "submit_button_text", "options")

  private val batchIdsAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  private val stowageSessionIdAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "stowageSessionId")

  /**
   * One adapter serves both title and submit_button_text, because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val optionsAdapter: JsonAdapter<List<OmegaStateStowType.MetaStowType.Option>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OmegaStateStowType.MetaStowType.Option::class.java), emptySet(), "options")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OmegaStateStowType.MetaStowType").append(')') }

  public override fun fromJson(reader: JsonReader): OmegaStateStowType.MetaStowType {
    var batchIds: List<Long>? = null
    // The primitive needs a placeholder. If the key never appears, its mask bit stays set and the
    // defaults constructor replaces this 0 with the declared default.
    var stowageSessionId = 0L
    var title: String? = null
    var submitButtonText: String? = null
    var options: List<OmegaStateStowType.MetaStowType.Option>? = null
    // Each property seen clears its bit; a set bit means the constructor default is used.
    var _mask0 = -1
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // The field is reached through this because the local options variable shadows it. An index
      // of -1 means a key not in the list.
      when (reader.selectName(this.options)) {
        0 -> {
          // batch_ids
          batchIds = batchIdsAdapter.fromJson(reader)
          if (batchIds == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message.orEmpty()
          }
          // The bit is cleared even when the value was null, because that null is already recorded
          // as an error and fromJson throws before the mask is read.
          _mask0 = _mask0 and 0x1.inv()
        }
        1 -> {
          // stowage_session_id
          val stowageSessionIdValue = stowageSessionIdAdapter.fromJson(reader)
          if (stowageSessionIdValue == null) {
            errors = errors + Util.unexpectedNull("stowageSessionId", "stowage_session_id",
                reader).message.orEmpty()
          } else {
            stowageSessionId = stowageSessionIdValue
          }
          _mask0 = _mask0 and 0x2.inv()
        }
        2 -> {
          // title
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader).message.orEmpty()
          }
          _mask0 = _mask0 and 0x4.inv()
        }
        3 -> {
          // submit_button_text
          submitButtonText = stringAdapter.fromJson(reader)
          if (submitButtonText == null) {
            errors = errors + Util.unexpectedNull("submitButtonText", "submit_button_text",
                reader).message.orEmpty()
          }
          _mask0 = _mask0 and 0x8.inv()
        }
        4 -> {
          // options
          options = optionsAdapter.fromJson(reader)
          if (options == null) {
            errors = errors + Util.unexpectedNull("options", "options", reader).message.orEmpty()
          }
          _mask0 = _mask0 and 0x10.inv()
        }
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
    // -1 with its low five bits cleared is -32, so this holds only when every key was present.
    // With no errors, each value is then non-null and the casts below hold. Example: if title is
    // absent, bit 0x4 stays set, the mask is -28 and the defaults path runs.
    if (_mask0 == -32) {
      @Suppress("UNCHECKED_CAST")
      val result = OmegaStateStowType.MetaStowType(
//batch_ids
        batchIds as List<Long>,
//stowage_session_id
        stowageSessionId,
//title
        title as String,
//submit_button_text
        submitButtonText as String,
//options
        options as List<OmegaStateStowType.MetaStowType.Option>
      )
      return result
    }
    // Some properties were absent: use the Kotlin defaults constructor with the mask.
    val localConstructor: Constructor<OmegaStateStowType.MetaStowType> = this.constructorRef
        ?: OmegaStateStowType.MetaStowType::class.java.getDeclaredConstructor(List::class.java,
            Long::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor is stored so that the reflective lookup happens only on the first read
          // that needs defaults.
          this.constructorRef = it }
    // The arguments are the five values, then the mask naming which parameters take their
    // defaults, then null for the marker parameter. Values at set bits are replaced by defaults.
    return localConstructor.newInstance(
        //batch_ids
        batchIds,
        //stowage_session_id
        stowageSessionId,
        //title
        title,
        //submit_button_text
        submitButtonText,
        //options
        options,
        _mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: OmegaStateStowType.MetaStowType?):
      Unit {
    // A null value fails at once instead of being written as JSON null.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    batchIdsAdapter.toJson(writer, value.batchIds)
    writer.name("stowage_session_id")
    stowageSessionIdAdapter.toJson(writer, value.stowageSessionId)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("submit_button_text")
    stringAdapter.toJson(writer, value.submitButtonText)
    writer.name("options")
    optionsAdapter.toJson(writer, value.options)
    writer.endObject()
  }

  /**
   * This stays null until fromJson first reads an object with an absent key, and then keeps the
   * defaults constructor for reuse.
   */
  private var constructorRef: Constructor<OmegaStateStowType.MetaStowType>? = null
}
