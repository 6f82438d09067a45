/*
 * Carries a barcode value and an encoding string as proto3 fields, together with any unknown-field
 * bytes kept from decoding. Its layout and behavior match BarcodeScan field for field, yet it is a
 * separate type, so equals returns false for a BarcodeScan holding identical strings. The
 * companion ADAPTER handles all conversion: size and encode omit a field equal to "", decode
 * defaults both fields to "", and redact clears only the unknown bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class BarcodeScanStepData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "barcodeValue",
    schemaIndex = 0,
  )
  public val barcode_value: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "barcodeEncoding",
    schemaIndex = 1,
  )
  public val barcode_encoding: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BarcodeScanStepData, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances come from the constructor, copy or ADAPTER.decode.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BarcodeScanStepData) return false
    // Unknown bytes are compared first, so messages with equal strings but different preserved
    // bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (barcode_value != other.barcode_value) return false
    if (barcode_encoding != other.barcode_encoding) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored value of 0 means no hash has been cached yet; the first call computes it and saves
    // it in the base class field.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + barcode_value.hashCode()
      result = result * 37 + barcode_encoding.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """barcode_value=${sanitize(barcode_value)}"""
    result += """barcode_encoding=${sanitize(barcode_encoding)}"""
    // Empty fields still appear in this text form, though they are left out of the encoded bytes.
    return result.joinToString(prefix = "BarcodeScanStepData{", separator = ", ", postfix = "}")
  }

  public fun copy(
    barcode_value: String = this.barcode_value,
    barcode_encoding: String = this.barcode_encoding,
    unknownFields: ByteString = this.unknownFields,
  ): BarcodeScanStepData = BarcodeScanStepData(barcode_value, barcode_encoding, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BarcodeScanStepData> = object :
        ProtoAdapter<BarcodeScanStepData>(
      FieldEncoding.LENGTH_DELIMITED, 
      BarcodeScanStepData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.BarcodeScanStepData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      override fun encodedSize(`value`: BarcodeScanStepData): Int {
        var size = value.unknownFields.size
        if (value.barcode_value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.barcode_value)
        // Worked example: an encoding of "ab" on tag 2 adds 4 bytes, made up of one key byte, one
        // length byte and two content bytes.
        if (value.barcode_encoding != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.barcode_encoding)
        return size
      }

      // Writes fields in tag order, then the preserved unknown bytes, matching the total from
      // encodedSize.
      override fun encode(writer: ProtoWriter, `value`: BarcodeScanStepData) {
        if (value.barcode_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.barcode_value)
        if (value.barcode_encoding != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.barcode_encoding)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: BarcodeScanStepData) {
        // Reverse writing prepends, so unknown bytes go first here and tag 1 goes last, giving the
        // same final order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.barcode_encoding != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.barcode_encoding)
        if (value.barcode_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.barcode_value)
      }

      override fun decode(reader: ProtoReader): BarcodeScanStepData {
        var barcode_value: String = ""
        var barcode_encoding: String = ""
        // Tags 1 and 2 fill the locals, and a repeated tag's last value wins; any other tag is
        // read as unknown and collected into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> barcode_value = ProtoAdapter.STRING.decode(reader)
            2 -> barcode_encoding = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A field absent from the input keeps its "" default, which equals the value the encoder
        // skipped.
        return BarcodeScanStepData(
          barcode_value = barcode_value,
          barcode_encoding = barcode_encoding,
          unknownFields = unknownFields
        )
      }

      // Redaction leaves both barcode strings untouched, since neither field is marked for
      // redaction; only the unknown bytes are dropped.
      override fun redact(`value`: BarcodeScanStepData): BarcodeScanStepData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
