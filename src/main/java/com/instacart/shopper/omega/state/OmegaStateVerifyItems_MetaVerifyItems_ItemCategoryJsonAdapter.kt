/*
 * Reads and writes OmegaStateVerifyItems.MetaVerifyItems.ItemCategory as a JSON object with the
 * keys name, has_recalled_items and items. fromJson accepts the keys in any order and ignores
 * unknown ones. It turns any JSON null into a collected error that is thrown once the object is
 * consumed. All three keys are optional: when one is absent, construction goes through Kotlin's
 * synthetic defaults constructor, which receives mask0 and uses the class's own default for each
 * parameter whose bit is still set.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("FunctionName", "RedundantVisibilityModifier")
class OmegaStateVerifyItems_MetaVerifyItems_ItemCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateVerifyItems.MetaVerifyItems.ItemCategory>() {
  /**
   * Each index is the position of its key in options.
   */
  private object Constants_ {
    const val nameIndex: Int = 0
    const val hasRecalledItemsIndex: Int = 1
    const val itemsIndex: Int = 2
  }

  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("name", "has_recalled_items",
      "items")

  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @JvmField
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasRecalledItems")

  @JvmField
  val itemsAdapter: JsonAdapter<List<OmegaStateVerifyItems.MetaVerifyItems.VerifyItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OmegaStateVerifyItems.MetaVerifyItems.VerifyItem::class.java),
          emptySet(), "items")

  override fun fromJson(reader: JsonReader): OmegaStateVerifyItems.MetaVerifyItems.ItemCategory {
    // Null properties are collected and reported together
    var errors: Set<String?> = emptySet()
    var name: String? = null
    // Starts as false because the primitive Boolean parameter needs a non-null placeholder; when
    // the key is absent, the defaults constructor ignores this value.
    var hasRecalledItems = false
    var items: List<OmegaStateVerifyItems.MetaVerifyItems.VerifyItem>? = null

    // A cleared bit marks a property that was present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        Constants_.nameIndex -> {
          val res = stringAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message
          } else {
            name = res
          }
          // Bits 0x1, 0x2 and 0x4 follow the constructor's parameter order (name,
          // hasRecalledItems, items), which is how the defaults constructor reads them.
          mask0 = mask0 and 0x00000001.inv()
        }

        Constants_.hasRecalledItemsIndex -> {
          val res = booleanAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("hasRecalledItems", "has_recalled_items",
                reader).message
          } else {
            hasRecalledItems = res
          }
          mask0 = mask0 and 0x00000002.inv()
        }

        Constants_.itemsIndex -> {
          val res = itemsAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("items", "items", reader).message
          } else {
            items = res
          }
          mask0 = mask0 and 0x00000004.inv()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // There is no missing-key check here, because absent keys are covered by constructor defaults
    // and only null values fail.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // -1 with its three low bits cleared is -8, so every key was present and the plain constructor
    // is enough.
    if (mask0 == -8) {
      return OmegaStateVerifyItems.MetaVerifyItems.ItemCategory(
        name = name!!,
        hasRecalledItems = hasRecalledItems,
        items = items!!
      )
    }

    // Absent properties take the constructor's default values
    val defaultsConstructor =
        OmegaStateVerifyItems.MetaVerifyItems.ItemCategory::class.java.getDeclaredConstructor(
            String::class.java, Boolean::class.java, List::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
    // The mask tells the constructor which arguments to replace. With only items missing, mask0 is
    // -4 and bit 0x4 is set, so the null items argument gives way to the default; the trailing
    // null fills the DefaultConstructorMarker slot.
    return defaultsConstructor.newInstance(name, hasRecalledItems, items, mask0, null)
  }

  override fun toJson(writer: JsonWriter,
      value_: OmegaStateVerifyItems.MetaVerifyItems.ItemCategory?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Writes all three keys in options order.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("has_recalled_items")
    booleanAdapter.toJson(writer, value_.hasRecalledItems)
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(OmegaStateVerifyItems.MetaVerifyItems.ItemCategory)"
}
