/*
 * Models a barcode reading as two proto3 strings, a value and an encoding, plus any unknown-field
 * bytes carried through from decoding. The companion ADAPTER is the single path to and from the
 * wire form. encodedSize and both encode methods skip a field left at its "" default, and decode
 * starts both fields at "" so an omitted field reads back as empty. Equality and hashing include
 * the unknown bytes, so two readings with the same strings but different unknown fields are not
 * equal.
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

public class BarcodeScan(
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
) : Message<BarcodeScan, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BarcodeScan) return false
    if (unknownFields != other.unknownFields) return false
    if (barcode_value != other.barcode_value) return false
    if (barcode_encoding != other.barcode_encoding) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base Message field, where 0 marks it as not yet computed, so a
    // message whose hash really is 0 recomputes it on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Multiplying by 37 before adding each field makes field order matter, so swapping the value
      // and encoding strings usually changes the hash.
      result = result * 37 + barcode_value.hashCode()
      result = result * 37 + barcode_encoding.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields appear even when empty, unlike in the encoded form, and each is passed through
    // sanitize first.
    result += """barcode_value=${sanitize(barcode_value)}"""
    result += """barcode_encoding=${sanitize(barcode_encoding)}"""
    return result.joinToString(prefix = "BarcodeScan{", separator = ", ", postfix = "}")
  }

  public fun copy(
    barcode_value: String = this.barcode_value,
    barcode_encoding: String = this.barcode_encoding,
    unknownFields: ByteString = this.unknownFields,
  ): BarcodeScan = BarcodeScan(barcode_value, barcode_encoding, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BarcodeScan> = object : ProtoAdapter<BarcodeScan>(
      FieldEncoding.LENGTH_DELIMITED, 
      BarcodeScan::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.BarcodeScan", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      override fun encodedSize(`value`: BarcodeScan): Int {
        var size = value.unknownFields.size
        // Worked example: a barcode_value of "abc" adds 5 bytes, made up of one key byte for tag
        // 1, one length byte and three content bytes.
        if (value.barcode_value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.barcode_value)
        if (value.barcode_encoding != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.barcode_encoding)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BarcodeScan) {
        if (value.barcode_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.barcode_value)
        if (value.barcode_encoding != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.barcode_encoding)
        // Unknown bytes are written after the known fields, so they follow them in the output.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: BarcodeScan) {
        // The reverse writer fills its buffer from the end, so fields are written in the opposite
        // order here to give the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.barcode_encoding != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.barcode_encoding)
        if (value.barcode_value != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.barcode_value)
      }

      override fun decode(reader: ProtoReader): BarcodeScan {
        var barcode_value: String = ""
        var barcode_encoding: String = ""
        // forEachTag loops over every tag until the message ends and returns the bytes of all tags
        // passed to readUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the later value overwrites the earlier one.
            1 -> barcode_value = ProtoAdapter.STRING.decode(reader)
            2 -> barcode_encoding = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BarcodeScan(
          barcode_value = barcode_value,
          barcode_encoding = barcode_encoding,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; both barcode strings are kept in the redacted copy.
      override fun redact(`value`: BarcodeScan): BarcodeScan = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
