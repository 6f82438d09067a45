/*
 * Converts PlaceholderEntity to and from a JSON object that holds a required string "key" and
 * three nullable placeholder-type fields, each handled by an adapter taken from the Moshi instance
 * at construction. fromJson gathers every null-key or missing-key problem and throws them together
 * as one JsonDataException, and a bit mask records which optional fields appeared. When all three
 * optional fields are present it calls the primary constructor. Otherwise it looks up the Kotlin
 * default-argument constructor once, caches it in constructorRef, and passes the mask so absent
 * fields take their defaults.
 */
package com.instacart.shopper.data.placeholder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "redundant"
)
public class PlaceholderEntityJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceholderEntity>() {
  /**
   * selectName returns a name's position in this table, and that position is the branch number in
   * fromJson; names not in the table give -1, so reordering these strings means renumbering the
   * branches and mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key",
      "partial_replacement_placeholder_type",
      "preference_chat_template_placeholder_type",
      "multi_scan_placeholder_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val
      nullablePartialReplacementPlaceholderTypeAdapter:
      JsonAdapter<PartialReplacementPlaceholderType?> =
      moshi.adapter(PartialReplacementPlaceholderType::class.java, emptySet(),
      "partialReplacementPlaceholderType")

  private val
      nullablePreferenceChatTemplatePlaceholderTypeAdapter:
      JsonAdapter<PreferenceChatTemplatePlaceholderType?> =
      moshi.adapter(PreferenceChatTemplatePlaceholderType::class.java, emptySet(),
      "preferenceChatTemplatePlaceholderType")

  private val
      nullableMultiScanPlaceholderTypeAdapter: JsonAdapter<MultiScanPlaceholderType?> =
      moshi.adapter(MultiScanPlaceholderType::class.java, emptySet(), "multiScanPlaceholderType")

  public override fun toString(): String = "GeneratedJsonAdapter(PlaceholderEntity)"

  public override fun fromJson(reader: JsonReader): PlaceholderEntity {
    var errors: Set<Throwable> = emptySet()
    var key: String? = null
    // Marks key as present but null, so the later missing-property check does not add a second
    // error for the same field.
    var keyReportedNull = false
    var partialReplacementPlaceholderType: PartialReplacementPlaceholderType? = null
    var preferenceChatTemplatePlaceholderType: PreferenceChatTemplatePlaceholderType? = null
    var multiScanPlaceholderType: MultiScanPlaceholderType? = null
    // A bit is cleared for each optional property found in the JSON
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val keyValue = stringAdapter.fromJson(reader)
          if (keyValue == null) {
            errors = errors + Util.unexpectedNull("key", "key", reader)
            keyReportedNull = true
          } else {
            key = keyValue
          }
        }
        1 -> {
          partialReplacementPlaceholderType = nullablePartialReplacementPlaceholderTypeAdapter.fromJson(reader)
          // Clears bit 1 (value 2) even when the value is null, because a null here is still a
          // value given in the JSON; bits 2 and 3 below do the same for the other two types.
          _mask = _mask and 0xfffffffd.toInt()
        }
        2 -> {
          preferenceChatTemplatePlaceholderType = nullablePreferenceChatTemplatePlaceholderTypeAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffb.toInt()
        }
        3 -> {
          multiScanPlaceholderType = nullableMultiScanPlaceholderTypeAdapter.fromJson(reader)
          _mask = _mask and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Key is the only required field; its absence is reported here, and any collected error makes
    // the method throw before an object is built.
    if (!keyReportedNull && key == null) {
      errors = errors + Util.missingProperty("key", "key", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Only the three optional bits are ever cleared, so with all three present the mask is -1 with
    // 2, 4 and 8 removed, which is 0xfffffff1. The key!! cannot fail, because a null key has
    // already thrown above.
    return if (_mask == 0xfffffff1.toInt()) {
      PlaceholderEntity(
          key = key!!,
          partialReplacementPlaceholderType = partialReplacementPlaceholderType,
          preferenceChatTemplatePlaceholderType = preferenceChatTemplatePlaceholderType,
          multiScanPlaceholderType = multiScanPlaceholderType
      )
    } else {
      // If only key and multi_scan_placeholder_type are present, for example, the mask is
      // 0xfffffff7; its set bits 1 and 2 tell this constructor to use defaults for the other two
      // fields. The reflective lookup runs once per adapter and is reused afterwards.
      val localConstructor: Constructor<PlaceholderEntity> = this.constructorRef ?:
          PlaceholderEntity::class.java.getDeclaredConstructor(String::class.java,
          PartialReplacementPlaceholderType::class.java,
          PreferenceChatTemplatePlaceholderType::class.java, MultiScanPlaceholderType::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          key,
          partialReplacementPlaceholderType,
          preferenceChatTemplatePlaceholderType,
          multiScanPlaceholderType,
          _mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PlaceholderEntity?): Unit {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("partial_replacement_placeholder_type")
    nullablePartialReplacementPlaceholderTypeAdapter.toJson(writer,
        value_.partialReplacementPlaceholderType)
    writer.name("preference_chat_template_placeholder_type")
    nullablePreferenceChatTemplatePlaceholderTypeAdapter.toJson(writer,
        value_.preferenceChatTemplatePlaceholderType)
    writer.name("multi_scan_placeholder_type")
    nullableMultiScanPlaceholderTypeAdapter.toJson(writer, value_.multiScanPlaceholderType)
    writer.endObject()
  }

  /**
   * Null until the first fromJson call that lacks an optional field fills it.
   */
  private var constructorRef: Constructor<PlaceholderEntity>? = null
}
