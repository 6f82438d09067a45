/*
 * Represents a proto3 message holding scanned product codes and a quantity, and converts it to and
 * from the wire format. The companion ADAPTER does all the encoding, size calculation, decoding
 * and redaction. The class holds the decoded values plus the bytes of any tags it does not
 * recognize, so those bytes survive a decode and re-encode. Instances are immutable: copy builds
 * changed versions, and equality and hashing cover both the known fields and the retained bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Input from barcode scanning
 */
class BarcodeScanInput(
  product_codes: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val quantity: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BarcodeScanInput, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "productCodes",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Tag 1 is repeated, so each code in the list is written as its own entry on the wire, in list
   * order.
   */
  val product_codes: List<String> = immutableCopyOf("product_codes", product_codes)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws AssertionError; use copy to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    product_codes: List<String> = this.product_codes,
    quantity: Double = this.quantity,
    unknownFields: ByteString = this.unknownFields
  ): BarcodeScanInput = BarcodeScanInput(product_codes, quantity, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BarcodeScanInput) return false
    if (unknownFields != other.unknownFields) return false
    if (product_codes != other.product_codes) return false
    if (quantity != other.quantity) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really is 0 recomputes it on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + product_codes.hashCode()
      result = result * 37 + quantity.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty code list is left out, while quantity is printed even at 0.0, e.g.
    // BarcodeScanInput{quantity=0.0}.
    if (product_codes.isNotEmpty()) result += """product_codes=${sanitize(product_codes)}"""
    result += """quantity=$quantity"""
    return result.joinToString(prefix = "BarcodeScanInput{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BarcodeScanInput> = object : ProtoAdapter<BarcodeScanInput>(
      FieldEncoding.LENGTH_DELIMITED, 
      BarcodeScanInput::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.BarcodeScanInput", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto"
    ) {
      // Must agree byte for byte with both encode methods. A quantity of 0.0 adds nothing because
      // proto3 omits default scalars, and an empty code list adds 0.
      override fun encodedSize(value: BarcodeScanInput): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.product_codes)
        if (value.quantity != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.quantity)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BarcodeScanInput) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.product_codes)
        if (value.quantity != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.quantity)
        writer.writeBytes(value.unknownFields)
      }

      // Writes from back to front, so the fields go in reverse: the retained unknown bytes first,
      // then tag 2, then tag 1, which gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: BarcodeScanInput) {
        writer.writeBytes(value.unknownFields)
        if (value.quantity != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.quantity)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.product_codes)
      }

      // Any tag other than 1 or 2 is read as an unknown field, and forEachTag returns those bytes
      // for the new message. A quantity absent from the input decodes as 0.0, the same as one sent
      // as 0.0.
      override fun decode(reader: ProtoReader): BarcodeScanInput {
        val product_codes = mutableListOf<String>()
        var quantity: Double = 0.0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends, so codes accumulate in the order they arrive.
            1 -> product_codes.add(ProtoAdapter.STRING.decode(reader))
            // If tag 2 appears more than once, the last value wins.
            2 -> quantity = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BarcodeScanInput(
          product_codes = product_codes,
          quantity = quantity,
          unknownFields = unknownFields
        )
      }

      // Keeps the codes and quantity unchanged and drops only the retained unknown-field bytes.
      override fun redact(value: BarcodeScanInput): BarcodeScanInput = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
