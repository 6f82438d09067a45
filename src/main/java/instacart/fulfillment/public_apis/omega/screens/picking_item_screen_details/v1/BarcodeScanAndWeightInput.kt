/*
 * Pairs an optional barcode scan input with an optional weight input in one proto3 message. Its
 * companion ADAPTER hands each present value to BarcodeScanInput.ADAPTER or WeightInput.ADAPTER
 * for sizing, encoding, decoding and redaction. Null stands for an absent field: it is skipped in
 * size, encode and toString, and it stays null when its tag does not appear in the input. Tags the
 * decoder does not know are kept in unknownFields, written back on encode and included in equals
 * and hashCode.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1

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
 * Tag 1 holds the barcode scan input and tag 2 the weight input, and both default to null. With
 * OMIT_IDENTITY, a null field is not written.
 */
class BarcodeScanAndWeightInput(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.BarcodeScanInput#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "barcodeScanInput",
    schemaIndex = 0,
  )
  public val barcode_scan_input: BarcodeScanInput? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.WeightInput#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "weightInput",
    schemaIndex = 1,
  )
  public val weight_input: WeightInput? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BarcodeScanAndWeightInput, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError, so use copy to derive a changed instance.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BarcodeScanAndWeightInput) return false
    if (unknownFields != other.unknownFields) return false
    // The nested values are compared with their own equals, and two nulls count as equal.
    if (barcode_scan_input != other.barcode_scan_input) return false
    if (weight_input != other.weight_input) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0 before the multiply-by-37 step. The result is cached in hashCode,
      // where 0 means the hash has not been computed yet.
      result = result * 37 + (barcode_scan_input?.hashCode() ?: 0)
      result = result * 37 + (weight_input?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out of the string, so a message with both fields null prints as
    // "BarcodeScanAndWeightInput{}".
    if (barcode_scan_input != null) result += """barcode_scan_input=$barcode_scan_input"""
    if (weight_input != null) result += """weight_input=$weight_input"""
    return result.joinToString(prefix = "BarcodeScanAndWeightInput{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments reuse the current nested instances, and passing null explicitly clears a
   * field.
   */
  public fun copy(
    barcode_scan_input: BarcodeScanInput? = this.barcode_scan_input,
    weight_input: WeightInput? = this.weight_input,
    unknownFields: ByteString = this.unknownFields,
  ): BarcodeScanAndWeightInput = BarcodeScanAndWeightInput(barcode_scan_input, weight_input,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BarcodeScanAndWeightInput> = object :
        ProtoAdapter<BarcodeScanAndWeightInput>(
      FieldEncoding.LENGTH_DELIMITED, 
      BarcodeScanAndWeightInput::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.BarcodeScanAndWeightInput",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto"
    ) {
      override fun encodedSize(`value`: BarcodeScanAndWeightInput): Int {
        // Each present nested value adds its tag plus the size its own adapter reports, on top of
        // the kept unknown bytes. With both fields null and no unknown bytes, the size is 0.
        var size = value.unknownFields.size
        if (value.barcode_scan_input != null) size +=
            BarcodeScanInput.ADAPTER.encodedSizeWithTag(1, value.barcode_scan_input)
        if (value.weight_input != null) size += WeightInput.ADAPTER.encodedSizeWithTag(2,
            value.weight_input)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BarcodeScanAndWeightInput) {
        // Present fields are written in ascending tag order, and the unknown bytes come last,
        // mirroring encodedSize.
        if (value.barcode_scan_input != null) BarcodeScanInput.ADAPTER.encodeWithTag(writer, 1,
            value.barcode_scan_input)
        if (value.weight_input != null) WeightInput.ADAPTER.encodeWithTag(writer, 2,
            value.weight_input)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: BarcodeScanAndWeightInput) {
        // The reverse writer builds from the end, so unknown bytes come first, then tag 2, then
        // tag 1, which gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.weight_input != null) WeightInput.ADAPTER.encodeWithTag(writer, 2,
            value.weight_input)
        if (value.barcode_scan_input != null) BarcodeScanInput.ADAPTER.encodeWithTag(writer, 1,
            value.barcode_scan_input)
      }

      override fun decode(reader: ProtoReader): BarcodeScanAndWeightInput {
        var barcode_scan_input: BarcodeScanInput? = null
        var weight_input: WeightInput? = null
        // Each nested value is decoded by its own adapter. If a tag appears more than once, the
        // later value replaces the earlier one, and unrecognized tags end up in the returned
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> barcode_scan_input = BarcodeScanInput.ADAPTER.decode(reader)
            2 -> weight_input = WeightInput.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BarcodeScanAndWeightInput(
          barcode_scan_input = barcode_scan_input,
          weight_input = weight_input,
          unknownFields = unknownFields
        )
      }

      // Each present nested value is redacted by its own adapter, null fields stay null, and
      // unknownFields are dropped.
      override fun redact(`value`: BarcodeScanAndWeightInput): BarcodeScanAndWeightInput =
          value.copy(
        barcode_scan_input = value.barcode_scan_input?.let(BarcodeScanInput.ADAPTER::redact),
        weight_input = value.weight_input?.let(WeightInput.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
