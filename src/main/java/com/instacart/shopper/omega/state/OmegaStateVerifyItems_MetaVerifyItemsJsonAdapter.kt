/*
 * Reads and writes OmegaStateVerifyItems.MetaVerifyItems as a JSON object with seven snake_case
 * keys, using one Moshi adapter per value type. A single String adapter serves screen_title,
 * screen_subtitle and primary_button_text. fromJson collects null-value and missing-key messages
 * and throws them together, so a bad payload yields one JsonDataException that lists every
 * problem. The first five keys are optional: mask0 keeps one bit per key, and an absent key falls
 * back to an empty list or a Constants default string. refresh_meta_interval_seconds and
 * can_transition are required, and toJson writes all seven keys in options order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier")
class OmegaStateVerifyItems_MetaVerifyItemsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateVerifyItems.MetaVerifyItems>() {

  /**
   * Each key's position here must equal its matching Constants index, because fromJson compares
   * selectName's result against those constants.
   */
  @JvmField
  val options: JsonReader.Options =
    JsonReader.Options.of("batch_ids", "screen_title",
      "screen_subtitle", "item_categories", "primary_button_text",
      "refresh_meta_interval_seconds", "can_transition")

  /**
   * Elements are requested as boxed Long, so the list's element type is java.lang.Long.
   */
  @JvmField
  val batchIdsAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
          emptySet(), "batchIds")

  /**
   * The name passed to moshi.adapter is only a label, and this one adapter is reused for all three
   * String properties.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "screenTitle")

  @JvmField
  val itemCategoriesAdapter: JsonAdapter<List<OmegaStateVerifyItems.MetaVerifyItems.ItemCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          OmegaStateVerifyItems.MetaVerifyItems.ItemCategory::class.java), emptySet(),
          "itemCategories")

  @JvmField
  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "refreshMetaIntervalSeconds")

  @JvmField
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "canTransition")

  /**
   * The index constants mirror each key's position in options, and the default strings stand in
   * for absent string keys.
   */
  private object Constants {
    const val screenTitleDefault = ""
    const val screenSubtitleDefault = ""
    const val primaryButtonTextDefault = ""
    const val batchIdsIndex = 0
    const val screenTitleIndex = 1
    const val screenSubtitleIndex = 2
    const val itemCategoriesIndex = 3
    const val primaryButtonTextIndex = 4
    const val refreshMetaIntervalSecondsIndex = 5
    const val canTransitionIndex = 6

  }

  /**
   * Reads the whole object before validating, so every problem is known before anything is
   * constructed.
   */
  override fun fromJson(reader: JsonReader): OmegaStateVerifyItems.MetaVerifyItems? {
    // Null and missing properties are collected and reported together
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var screenTitle: String? = null
    var screenSubtitle: String? = null
    var itemCategories: List<OmegaStateVerifyItems.MetaVerifyItems.ItemCategory>? = null
    var primaryButtonText: String? = null
    var refreshMetaIntervalSeconds: Long? = null
    var refreshMetaIntervalSecondsWasNull = false
    var canTransition: Boolean? = null
    var canTransitionWasNull = false
    // A cleared bit marks an optional property that was present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        Constants.batchIdsIndex -> {
          val res = batchIdsAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = res
          }
          // Each optional branch clears its own bit even when the value was null; the collected
          // error then stops construction before the !! on that value.
          mask0 = mask0 and 0x00000001.inv()
        }

        Constants.screenTitleIndex -> {
          val res = stringAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("screenTitle", "screen_title", reader).message
          } else {
            screenTitle = res
          }
          mask0 = mask0 and 0x00000002.inv()
        }

        Constants.screenSubtitleIndex -> {
          val res = stringAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("screenSubtitle", "screen_subtitle", reader).message
          } else {
            screenSubtitle = res
          }
          mask0 = mask0 and 0x00000004.inv()
        }

        Constants.itemCategoriesIndex -> {
          val res = itemCategoriesAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("itemCategories", "item_categories", reader).message
          } else {
            itemCategories = res
          }
          mask0 = mask0 and 0x00000008.inv()
        }

        Constants.primaryButtonTextIndex -> {
          val res = stringAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("primaryButtonText", "primary_button_text",
                reader).message
          } else {
            primaryButtonText = res
          }
          mask0 = mask0 and 0x00000010.inv()
        }

        Constants.refreshMetaIntervalSecondsIndex -> {
          val res = longAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("refreshMetaIntervalSeconds",
                "refresh_meta_interval_seconds", reader).message
            // Required values track a WasNull flag instead of a mask bit, so a null value is
            // reported once as an unexpected null and not again as missing.
            refreshMetaIntervalSecondsWasNull = true
          } else {
            refreshMetaIntervalSeconds = res
          }
        }

        Constants.canTransitionIndex -> {
          val res = booleanAdapter.fromJson(reader)
          if (res == null) {
            errors = errors + Util.unexpectedNull("canTransition", "can_transition", reader).message
            canTransitionWasNull = true
          } else {
            canTransition = res
          }
        }

        -1 -> {
          // Unknown keys and their values are skipped so the loop can go on to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Only a key that never appeared reaches this message.
    if (!refreshMetaIntervalSecondsWasNull && refreshMetaIntervalSeconds == null) {
      errors = errors + Util.missingProperty("refreshMetaIntervalSeconds",
          "refresh_meta_interval_seconds", reader).message
    }

    if (!canTransitionWasNull && canTransition == null) {
      errors = errors + Util.missingProperty("canTransition", "can_transition", reader).message
    }

    // Throwing here guarantees that every required value is non-null by the time the !! operators
    // below run.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }

    // Clearing all five optional bits gives -1 minus 31, which is -32, so every optional key was
    // present and no fallback is needed.
    if (mask0 == -32) {
      return OmegaStateVerifyItems.MetaVerifyItems(
        batchIds = batchIds!!,
        screenTitle = screenTitle!!,
        screenSubtitle = screenSubtitle!!,
        itemCategories = itemCategories!!,
        primaryButtonText = primaryButtonText!!,
        refreshMetaIntervalSeconds = refreshMetaIntervalSeconds!!,
        canTransition = canTransition!!,
      )
    }

    // A set bit selects the fallback. For example, with only screen_subtitle absent, mask0 is -1
    // minus 27, which is -28; bit 0x4 stays set, so screenSubtitle takes
    // Constants.screenSubtitleDefault.
    return OmegaStateVerifyItems.MetaVerifyItems(
      batchIds = if ((mask0 and (0x00000001)) != 0) emptyList() else batchIds!!,
      screenTitle = if ((mask0 and (0x00000002)) != 0) Constants.screenTitleDefault else screenTitle!!,
      screenSubtitle = if ((mask0 and (0x00000004)) != 0) Constants.screenSubtitleDefault else screenSubtitle!!,
      itemCategories = if ((mask0 and (0x00000008)) != 0) emptyList() else itemCategories!!,
      primaryButtonText = if ((mask0 and (0x00000010)) != 0) Constants.primaryButtonTextDefault else primaryButtonText!!,
      refreshMetaIntervalSeconds = refreshMetaIntervalSeconds!!,
      canTransition = canTransition!!,
    )
  }

  /**
   * Every property is written, including defaulted ones, so reading the output back finds all
   * seven keys present.
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateVerifyItems.MetaVerifyItems?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Key order matches options.
    writer.beginObject()
    writer.name("batch_ids")
    batchIdsAdapter.toJson(writer, value.batchIds)

    writer.name("screen_title")
    stringAdapter.toJson(writer, value.screenTitle)

    writer.name("screen_subtitle")
    stringAdapter.toJson(writer, value.screenSubtitle)

    writer.name("item_categories")
    itemCategoriesAdapter.toJson(writer, value.itemCategories)

    writer.name("primary_button_text")
    stringAdapter.toJson(writer, value.primaryButtonText)

    writer.name("refresh_meta_interval_seconds")
    longAdapter.toJson(writer, value.refreshMetaIntervalSeconds)

    writer.name("can_transition")
    booleanAdapter.toJson(writer, value.canTransition)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateVerifyItems.MetaVerifyItems)"
}
