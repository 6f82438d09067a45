/*
 * Reads and writes the remove-items meta object as JSON with Moshi, mapping five snake_case keys
 * to the constructor properties. fromJson walks the object once and matches each key by its index
 * in options. It stores the value, records a null value as an error message, and clears one bit of
 * mask0 for each key it sees. After the object closes, all collected errors are thrown together.
 * Otherwise mask0 decides between the plain constructor and the defaults constructor reached by
 * reflection. toJson writes the same five keys back through the same nested adapters.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OmegaStateRemoveItems_MetaRemoveItemsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OmegaStateRemoveItems.MetaRemoveItems>() {
  /**
   * The index of each name here is the value selectName returns in fromJson, so reordering these
   * strings without reordering the when branches would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "screen_title",
      "screen_subtitle", "items", "primary_button_text")

  /**
   * Adapts the batch_ids list; its element type is the boxed java.lang.Long because list elements
   * cannot be primitive.
   */
  private val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "batchIds")

  /**
   * This one adapter serves screen_title, screen_subtitle and primary_button_text, for both
   * reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "screenTitle")

  private val listOfItemAdapter: JsonAdapter<List<OmegaStateRemoveItems.MetaRemoveItems.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OmegaStateRemoveItems.MetaRemoveItems.Item::class.java), emptySet(), "items")

  public override fun toString(): String = "GeneratedJsonAdapter(OmegaStateRemoveItems.MetaRemoveItems)"

  public override fun fromJson(reader: JsonReader): OmegaStateRemoveItems.MetaRemoveItems {
    // Null values are collected and reported together after the whole object was read
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var screenTitle: String? = null
    var screenSubtitle: String? = null
    var items: List<OmegaStateRemoveItems.MetaRemoveItems.Item>? = null
    var primaryButtonText: String? = null
    // Starts with every bit set. Each recognised key clears its own bit, from 0x1 for batch_ids to
    // 0x10 for primary_button_text, even when its value is null, so a bit that is still set means
    // the key never appeared. A repeated key overwrites the earlier value and clears the same bit
    // again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          // A JSON null does not stop the read: its message is kept and the rest of the object is
          // still consumed, so all null keys are reported in one exception.
          if (value == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = value
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("screenTitle", "screen_title", reader).message
          } else {
            screenTitle = value
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("screenSubtitle", "screen_subtitle", reader).message
          } else {
            screenSubtitle = value
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          val value = listOfItemAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("items", "items", reader).message
          } else {
            items = value
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("primaryButtonText", "primary_button_text",
                reader).message
          } else {
            primaryButtonText = value
          }
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors are checked before the mask, so an object with both a null value and a missing key
    // fails on the null.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffffe0 is -1 with its five low bits cleared, so this branch runs only when all five keys
    // appeared; the casts hold because any null has already thrown above. Example: an object with
    // only batch_ids and items leaves mask0 at 0xfffffff6 and takes the reflective branch.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return OmegaStateRemoveItems.MetaRemoveItems(
          batchIds = batchIds as List<Long>,
          screenTitle = screenTitle as String,
          screenSubtitle = screenSubtitle as String,
          items = items as List<OmegaStateRemoveItems.MetaRemoveItems.Item>,
          primaryButtonText = primaryButtonText as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val constructorRecursionTrackerFactoryResult =
          OmegaStateRemoveItems.MetaRemoveItems::class.java.getDeclaredConstructor(
          List::class.java,
          String::class.java,
          String::class.java,
          List::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      )

      // The mask tells the defaults constructor which parameters still need their Kotlin defaults,
      // and the trailing null fills its marker parameter; the constructor is looked up again on
      // every call that reaches this branch.
      return constructorRecursionTrackerFactoryResult.newInstance(
          batchIds,
          screenTitle,
          screenSubtitle,
          items,
          primaryButtonText,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: OmegaStateRemoveItems.MetaRemoveItems?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the same order as options, so reading this output back with fromJson
    // clears all five mask bits.
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("screen_title")
    stringAdapter.toJson(writer, value.screenTitle)
    writer.name("screen_subtitle")
    stringAdapter.toJson(writer, value.screenSubtitle)
    writer.name("items")
    listOfItemAdapter.toJson(writer, value.items)
    writer.name("primary_button_text")
    stringAdapter.toJson(writer, value.primaryButtonText)
    writer.endObject()
  }
}
