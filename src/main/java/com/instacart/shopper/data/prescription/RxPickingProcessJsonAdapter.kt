/*
 * Reads and writes RxPickingProcess as a JSON object under "type", "barcode" and "info", using the
 * adapters Moshi supplies for the card-type enum, the tracking barcode and a list of
 * RxPickingProcessInfo. fromJson requires "type", rejects a null "barcode", and throws all such
 * errors together once the object is closed. A bit mask records whether "barcode" and "info"
 * appeared. When one is absent, this adapter fills in a new ISTrackingBarcode() or a null list
 * itself instead of calling a reflected constructor.
 */
package com.instacart.shopper.data.prescription

import com.instacart.shopper.data.scan.ISTrackingBarcode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "redundant"
)
public class RxPickingProcessJsonAdapter(moshi: Moshi) : JsonAdapter<RxPickingProcess>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "barcode", "info")

  private val rxProcessCardTypeAdapter: JsonAdapter<RxProcessCardType> =
      moshi.adapter(RxProcessCardType::class.java, emptySet(), "type")

  private val iSTrackingBarcodeAdapter: JsonAdapter<ISTrackingBarcode> =
      moshi.adapter(ISTrackingBarcode::class.java, emptySet(), "trackingBarcode")

  /**
   * Parameterized as List<RxPickingProcessInfo>, so each element is read and written by the
   * adapter Moshi provides for that class.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<RxPickingProcessInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RxPickingProcessInfo::class.java),
      emptySet(), "infoList")

  public override fun toString(): String = "GeneratedJsonAdapter(RxPickingProcess)"

  public override fun fromJson(reader: JsonReader): RxPickingProcess {
    var errors: Set<Throwable> = emptySet()
    var type: RxProcessCardType? = null
    var typeReportedNull = false
    var trackingBarcode: ISTrackingBarcode? = null
    var infoList: List<RxPickingProcessInfo>? = null
    // A bit is cleared for each optional property found in the JSON
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val typeValue = rxProcessCardTypeAdapter.fromJson(reader)
          if (typeValue == null) {
            errors = errors + Util.unexpectedNull("type", "type", reader)
            typeReportedNull = true
          } else {
            type = typeValue
          }
        }
        1 -> {
          val trackingBarcodeValue = iSTrackingBarcodeAdapter.fromJson(reader)
          // A null barcode becomes an error, but the mask bit is cleared just below in either
          // case, so only a barcode missing from the JSON entirely gets a new ISTrackingBarcode().
          if (trackingBarcodeValue == null) {
            errors = errors + Util.unexpectedNull("trackingBarcode", "barcode", reader)
          } else {
            trackingBarcode = trackingBarcodeValue
          }
          _mask = _mask and 0xfffffffd.toInt()
        }
        2 -> {
          infoList = nullableListOfNullableEAdapter.fromJson(reader)
          _mask = _mask and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only type is checked for absence; barcode and info are optional here.
    if (!typeReportedNull && type == null) {
      errors = errors + Util.missingProperty("type", "type", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // With both optional fields present, the mask is -1 with 2 and 4 removed, which is 0xfffffff9.
    // For {"type":"barcode","info":[]} the mask is 0xfffffffb: bit 0x2 is still set, so the else
    // branch builds a new ISTrackingBarcode(), while the cleared 0x4 bit keeps the parsed list.
    return if (_mask == 0xfffffff9.toInt()) {
      RxPickingProcess(
          type = type!!,
          trackingBarcode = trackingBarcode!!,
          infoList = infoList
      )
    } else {
      // Properties absent from the JSON fall back to their defaults
      RxPickingProcess(
          type = type!!,
          trackingBarcode = if ((_mask and 0x2) != 0) ISTrackingBarcode() else trackingBarcode!!,
          infoList = if ((_mask and 0x4) == 0) infoList else null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RxPickingProcess?): Unit {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    rxProcessCardTypeAdapter.toJson(writer, value_.type)
    writer.name("barcode")
    iSTrackingBarcodeAdapter.toJson(writer, value_.trackingBarcode)
    writer.name("info")
    nullableListOfNullableEAdapter.toJson(writer, value_.infoList)
    writer.endObject()
  }
}
