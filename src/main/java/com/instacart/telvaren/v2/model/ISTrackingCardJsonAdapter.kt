/*
 * Converts ISTrackingCard to and from a JSON object with Moshi, passing each field to a child
 * adapter fetched once from the Moshi instance. fromJson matches keys against the options table
 * and marks each key it sees by clearing a bit in a mask. It collects null errors for position,
 * card_type and barcode, then builds the card through ISTrackingCard's defaults constructor, which
 * is found by reflection and cached in constructorRef. toJson writes the ten keys in a fixed
 * order, and keys with no slot on the card are skipped on read.
 */
package com.instacart.telvaren.v2.model

import com.instacart.shopper.data.scan.ISTrackingBarcode
import com.instacart.shopper.omega.state.CodeScanTiming
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

class ISTrackingCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ISTrackingCard>() {

  /**
   * Key order here fixes the index selectName returns, so every when branch in fromJson depends on
   * it; tax_suppression_code_scan_mode fills codeScanTiming.
   */
  val options: JsonReader.Options = JsonReader.Options.of("position", "card_type",
      "barcode", "fullscreen", "confirmation_required", "scan_status",
      "tax_suppression_code_scan_mode", "is_block_screenshot_required", "cashier_checkout_sheet",
      "self_checkout_sheet")

  val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "position")
  val trackingCardTypeAdapter: JsonAdapter<TrackingCardType> =
      moshi.adapter(TrackingCardType::class.java, emptySet(), "cardType")
  val iSTrackingBarcodeAdapter: JsonAdapter<ISTrackingBarcode> =
      moshi.adapter(ISTrackingBarcode::class.java, emptySet(), "trackingBarcode")
  /**
   * Shared by fullscreen, confirmation_required and is_block_screenshot_required; the boxed
   * Boolean type lets a JSON null read as null instead of failing.
   */
  val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFullScreen")
  val nullableScanStatusAdapter: JsonAdapter<ScanStatus?> =
      moshi.adapter(ScanStatus::class.java, emptySet(), "scanStatus")
  val nullableCodeScanTimingAdapter: JsonAdapter<CodeScanTiming?> =
      moshi.adapter(CodeScanTiming::class.java, emptySet(), "codeScanTiming")
  val nullableISConfirmationSheetAdapter: JsonAdapter<ISConfirmationSheet?> =
      moshi.adapter(ISConfirmationSheet::class.java, emptySet(), "cashierCheckoutSheet")

  /**
   * Cached defaults constructor; concurrent first calls may each look it up, and each stores an
   * equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<*>? = null

  override fun fromJson(reader: JsonReader): ISTrackingCard {
    // Placeholder only: when position is absent its mask bit stays set and the constructor uses
    // the property default instead of this 0.
    var position = 0
    var cardType: TrackingCardType? = null
    var trackingBarcode: ISTrackingBarcode? = null
    var isFullScreen: Boolean? = null
    var confirmationRequired: Boolean? = null
    var scanStatus: ScanStatus? = null
    var codeScanTiming: CodeScanTiming? = null
    var isBlockScreenshotRequired: Boolean? = null
    var cashierCheckoutSheet: ISConfirmationSheet? = null
    var selfCheckoutSheet: ISConfirmationSheet? = null
    // All bits set means every parameter starts as "use the default", and each key read clears its
    // bit. Example: JSON with only position and barcode gives -1 and ~0x1 and ~0x4 = -6, so the
    // other eight read parameters take defaults. Bits 10 and 11 are never cleared, so the two
    // parameters passed as null always take defaults.
    var mask0 = -1
    // Nulls for required properties are collected and reported together after reading.
    var errors = emptySet<String?>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            // A JSON null for a required field is recorded, not thrown, so one exception can list
            // every such field; the mask bit is still cleared below.
            errors = errors + Util.unexpectedNull("position", "position", reader).message
          } else {
            position = value
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          val value = trackingCardTypeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("cardType", "card_type", reader).message
          } else {
            cardType = value
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          val value = iSTrackingBarcodeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("trackingBarcode", "barcode", reader).message
          } else {
            trackingBarcode = value
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          isFullScreen = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          confirmationRequired = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          scanStatus = nullableScanStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          codeScanTiming = nullableCodeScanTimingAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          isBlockScreenshotRequired = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          cashierCheckoutSheet = nullableISConfirmationSheetAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          selfCheckoutSheet = nullableISConfirmationSheetAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so the whole object is consumed before failing.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Properties missing from the JSON take their defaults through the synthetic defaults constructor.
    val constructor =
        this.constructorRef
          ?: ISTrackingCard::class.java.declaredConstructors
            .first { it.parameterTypes.lastOrNull() == Util.DEFAULT_CONSTRUCTOR_MARKER }
            .also { this.constructorRef = it }
    // Arguments follow the defaults constructor's layout: ten read values, two parameters with no
    // JSON key, the mask, then null in the marker slot.
    return try {
      constructor.newInstance(position, cardType, trackingBarcode, isFullScreen,
          confirmationRequired, scanStatus, codeScanTiming, isBlockScreenshotRequired,
          cashierCheckoutSheet, selfCheckoutSheet, null, null, mask0, null) as ISTrackingCard
    } catch (e: InvocationTargetException) {
      // Unwraps the reflection wrapper so an exception thrown by ISTrackingCard's own
      // initialization reaches the caller as itself.
      throw e.cause ?: e
    }
  }

  override fun toJson(writer: JsonWriter, value: ISTrackingCard?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; with Moshi's serializeNulls off by
    // default, the writer drops null-valued entries.
    writer.beginObject()
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("card_type")
    trackingCardTypeAdapter.toJson(writer, value.cardType)
    writer.name("barcode")
    iSTrackingBarcodeAdapter.toJson(writer, value.trackingBarcode)
    writer.name("fullscreen")
    nullableBooleanAdapter.toJson(writer, value.isFullScreen)
    writer.name("confirmation_required")
    nullableBooleanAdapter.toJson(writer, value.confirmationRequired)
    writer.name("scan_status")
    nullableScanStatusAdapter.toJson(writer, value.scanStatus)
    writer.name("tax_suppression_code_scan_mode")
    nullableCodeScanTimingAdapter.toJson(writer, value.codeScanTiming)
    writer.name("is_block_screenshot_required")
    nullableBooleanAdapter.toJson(writer, value.isBlockScreenshotRequired)
    writer.name("cashier_checkout_sheet")
    nullableISConfirmationSheetAdapter.toJson(writer, value.cashierCheckoutSheet)
    writer.name("self_checkout_sheet")
    nullableISConfirmationSheetAdapter.toJson(writer, value.selfCheckoutSheet)
    writer.endObject()
  }

  /**
   * The 46 only presizes the builder.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ISTrackingCard").append(')') }
}
