/*
 * Converts a stowage metadata object to and from a six-key JSON object with snake_case names,
 * using one delegate adapter per property fetched from the given Moshi. Reading walks the object
 * once and routes each recognised key to its delegate. It collects every unexpected null into a
 * set of messages, which it throws together after the object closes. A bitmask records which keys
 * were seen: if all six appeared, the normal constructor runs; otherwise Kotlin's default-argument
 * constructor is invoked reflectively so absent properties get their defaults. Writing always
 * emits all six keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class OmegaStateStowage_MetaStowageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaStateStowage.MetaStowage>() {
  /**
   * The position of each name here is the index selectName returns, so each case in fromJson must
   * match its place in this list.
   */
  val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
      "stowage_session_id", "manual_barcode_entry_type", "item_reporting_options",
      "stow_type_header", "stowage_session")

  val listOfNullableEAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
      "batchIds")

  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "stowageSessionId")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "barcodeType")

  val itemReportingOptionsAdapter: JsonAdapter<List<OmegaStateStowage.MetaStowage.ItemReportingOption>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      OmegaStateStowage.MetaStowage.ItemReportingOption::class.java), emptySet(), "itemReportingOptions")

  /**
   * This adapter has the same String type as stringAdapter, but a null read through it is stored
   * rather than reported as an error.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "stowTypeHeader")

  val stowageSessionAdapter: JsonAdapter<OmegaStateStowage.MetaStowage.StowageSession>
      = moshi.adapter(OmegaStateStowage.MetaStowage.StowageSession::class.java, emptySet(), "stowageSession")

  override fun fromJson(reader: JsonReader): OmegaStateStowage.MetaStowage {
    // Because this is a set, identical messages collapse, and all of them are thrown at once after
    // the object ends instead of failing on the first bad key.
    var errors: Set<String?> = emptySet()
    var batchIds: List<Long>? = null
    var stowageSessionId = 0L
    var barcodeType: String? = null
    var itemReportingOptions: List<OmegaStateStowage.MetaStowage.ItemReportingOption>? = null
    var stowTypeHeader: String? = null
    var stowageSession: OmegaStateStowage.MetaStowage.StowageSession? = null
    // Each bit is cleared once its property has been read; unset bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null here is recorded as an error, yet the bit is still cleared below
          // because the key was present.
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
          } else {
            batchIds = value
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("stowageSessionId", "stowage_session_id", reader).message
          } else {
            stowageSessionId = value
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("barcodeType", "manual_barcode_entry_type", reader).message
          } else {
            barcodeType = value
          }
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          val value = itemReportingOptionsAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("itemReportingOptions", "item_reporting_options",
                reader).message
          } else {
            itemReportingOptions = value
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // This is the only property that accepts null: the value is stored as read, with no
          // error.
          stowTypeHeader = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          val value = stowageSessionAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("stowageSession", "stowage_session", reader).message
          } else {
            stowageSession = value
          }
          mask0 = mask0 and 0x00000020.inv()
        }
      }
    }
    reader.endObject()
    // The throw happens before construction, so on the fast path the !! assertions only see values
    // that were read non-null.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xFFFFFFC0 is -1 with the low six bits cleared, meaning every key was read. For example, if
    // stow_type_header is missing, bit 0x10 stays set, mask0 is 0xFFFFFFD0, and the reflective
    // branch runs.
    return if (mask0 == 0xFFFFFFC0.toInt()) {
      OmegaStateStowage.MetaStowage(
          batchIds = batchIds!!,
          stowageSessionId = stowageSessionId,
          barcodeType = barcodeType!!,
          itemReportingOptions = itemReportingOptions!!,
          stowTypeHeader = stowTypeHeader,
          stowageSession = stowageSession!!
      )
    } else {
      // The parameter types mirror the six properties, followed by the Int mask and the marker.
      // Set bits in mask0 make that constructor replace those arguments with defaults, while
      // unread properties are passed as null or 0L.
      @Suppress("UNCHECKED_CAST")
      OmegaStateStowage.MetaStowage::class.java.getDeclaredConstructor(
          List::class.java, Long::class.javaPrimitiveType, String::class.java, List::class.java,
          String::class.java, OmegaStateStowage.MetaStowage.StowageSession::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).apply { isAccessible = true }.newInstance(
          batchIds,
          stowageSessionId,
          barcodeType,
          itemReportingOptions,
          stowTypeHeader,
          stowageSession,
          mask0,
          null
      )
    }
  }

  /**
   * Null input is rejected; callers that need nullable output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: OmegaStateStowage.MetaStowage?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("batch_ids")
    listOfNullableEAdapter.toJson(writer, value.batchIds)
    writer.name("stowage_session_id")
    longAdapter.toJson(writer, value.stowageSessionId)
    writer.name("manual_barcode_entry_type")
    stringAdapter.toJson(writer, value.barcodeType)
    writer.name("item_reporting_options")
    itemReportingOptionsAdapter.toJson(writer, value.itemReportingOptions)
    writer.name("stow_type_header")
    nullableStringAdapter.toJson(writer, value.stowTypeHeader)
    writer.name("stowage_session")
    stowageSessionAdapter.toJson(writer, value.stowageSession)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OmegaStateStowage.MetaStowage)"
}
