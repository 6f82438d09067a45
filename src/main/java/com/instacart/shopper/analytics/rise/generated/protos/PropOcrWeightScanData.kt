/*
 * Holds three optional string fields of a weight-scan event and turns them into protobuf bytes and
 * back. The companion ADAPTER does all the wire work: encodedSize and the two encode methods skip
 * null fields, decode rebuilds an instance from tags 1 to 3, and redact yields a scrubbed copy.
 * Bytes with unrecognized tags are kept in unknownFields, so a decode followed by an encode
 * carries them through unchanged. Instances are immutable, and changes go through copy.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field defaults to null, meaning absent on the wire; each uses the wrapped-string adapter,
 * so an empty string is still written and stays distinct from null.
 */
class PropOcrWeightScanData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "ocrWeightScanBarcode",
    schemaIndex = 0,
  )
  val ocr_weight_scan_barcode: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "ocrWeightScanWeight",
    schemaIndex = 1,
  )
  val ocr_weight_scan_weight: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "barcodeEncodingString",
    schemaIndex = 2,
  )
  val barcode_encoding_string: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropOcrWeightScanData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; create or change instances through the constructor or copy.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields as well as the three fields, so two messages with equal fields but
   * different retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropOcrWeightScanData) return false
    if (unknownFields != other.unknownFields) return false
    if (ocr_weight_scan_barcode != other.ocr_weight_scan_barcode) return false
    if (ocr_weight_scan_weight != other.ocr_weight_scan_weight) return false
    if (barcode_encoding_string != other.barcode_encoding_string) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a hash that happens to be
    // 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is result times 37 plus the field hash, with 0 for null; starting from h with
      // field hashes a, b, c this gives ((h*37+a)*37+b)*37+c.
      result = result * 37 + (ocr_weight_scan_barcode?.hashCode() ?: 0)
      result = result * 37 + (ocr_weight_scan_weight?.hashCode() ?: 0)
      result = result * 37 + (barcode_encoding_string?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields in declaration order, so an instance with every field null prints
   * PropOcrWeightScanData{}; unknownFields are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    ocr_weight_scan_barcode?.let { result += """ocr_weight_scan_barcode=$it""" }
    ocr_weight_scan_weight?.let { result += """ocr_weight_scan_weight=$it""" }
    barcode_encoding_string?.let { result += """barcode_encoding_string=$it""" }
    return result.joinToString(prefix = "PropOcrWeightScanData{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values; pass null to clear a field.
   */
  fun copy(
    ocr_weight_scan_barcode: String? = this.ocr_weight_scan_barcode,
    ocr_weight_scan_weight: String? = this.ocr_weight_scan_weight,
    barcode_encoding_string: String? = this.barcode_encoding_string,
    unknownFields: ByteString = this.unknownFields,
  ): PropOcrWeightScanData = PropOcrWeightScanData(ocr_weight_scan_barcode, ocr_weight_scan_weight,
      barcode_encoding_string, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropOcrWeightScanData> = object : ProtoAdapter<PropOcrWeightScanData>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropOcrWeightScanData::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropOcrWeightScanData",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/prop_ocr_weight_scan_data.proto"
    ) {
      // Sums the tagged size of each non-null field plus the raw unknown bytes; this must agree
      // with what encode writes.
      override fun encodedSize(value: PropOcrWeightScanData): Int {
        var size = value.unknownFields.size
        if (value.ocr_weight_scan_barcode != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.ocr_weight_scan_barcode)
        if (value.ocr_weight_scan_weight != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.ocr_weight_scan_weight)
        if (value.barcode_encoding_string != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.barcode_encoding_string)
        return size
      }

      // Writes present fields in ascending tag order, then appends unknownFields unchanged.
      override fun encode(writer: ProtoWriter, value: PropOcrWeightScanData) {
        if (value.ocr_weight_scan_barcode != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.ocr_weight_scan_barcode)
        if (value.ocr_weight_scan_weight != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.ocr_weight_scan_weight)
        if (value.barcode_encoding_string != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.barcode_encoding_string)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing unknownFields first and then tags 3, 2,
      // 1 yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PropOcrWeightScanData) {
        writer.writeBytes(value.unknownFields)
        if (value.barcode_encoding_string != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.barcode_encoding_string)
        if (value.ocr_weight_scan_weight != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.ocr_weight_scan_weight)
        if (value.ocr_weight_scan_barcode != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.ocr_weight_scan_barcode)
      }

      override fun decode(reader: ProtoReader): PropOcrWeightScanData {
        var ocr_weight_scan_barcode: String? = null
        var ocr_weight_scan_weight: String? = null
        var barcode_encoding_string: String? = null
        // forEachTag runs once per field read and returns the bytes collected for unrecognized
        // tags; if a tag repeats, the later value overwrites the earlier one, and a tag never seen
        // leaves its field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ocr_weight_scan_barcode = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> ocr_weight_scan_weight = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> barcode_encoding_string = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PropOcrWeightScanData(
          ocr_weight_scan_barcode = ocr_weight_scan_barcode,
          ocr_weight_scan_weight = ocr_weight_scan_weight,
          barcode_encoding_string = barcode_encoding_string,
          unknownFields = unknownFields
        )
      }

      // Runs each non-null field through the string adapter's redact, keeps nulls as null, and
      // discards unknownFields.
      override fun redact(value: PropOcrWeightScanData): PropOcrWeightScanData = value.copy(
        ocr_weight_scan_barcode = value.ocr_weight_scan_barcode?.let(ProtoAdapter.STRING_VALUE::redact),
        ocr_weight_scan_weight = value.ocr_weight_scan_weight?.let(ProtoAdapter.STRING_VALUE::redact),
        barcode_encoding_string = value.barcode_encoding_string?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
