/*
 * Holds a quantity entry as a proto3 message: a text hint and a double quantity, converted to and
 * from protobuf bytes by the companion ADAPTER. Both encode paths and encodedSize skip the hint
 * when it is empty and the quantity when it equals 0.0, so those values cost no bytes and decode
 * back as defaults. decode reads each tag into its local, keeps any other tags in unknownFields,
 * and builds the message last. equals and hashCode include unknownFields, and redact clears only
 * those bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class QuantityInput(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val hint: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val quantity: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<QuantityInput, Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new message; any field left out, unknown bytes included, is carried over from this
   * one.
   */
  public fun copy(
    hint: String = this.hint,
    quantity: Double = this.quantity,
    unknownFields: ByteString = this.unknownFields,
  ): QuantityInput = QuantityInput(hint, quantity, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is QuantityInput) return false
    if (unknownFields != other.unknownFields) return false
    if (hint != other.hint) return false
    // Uses numeric comparison on the doubles, so 0.0 and -0.0 count as equal here.
    if (quantity != other.quantity) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 meaning not yet computed, so a true hash of 0
   * is recomputed each time.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hint.hashCode()
      result = result * 37 + quantity.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """hint=${sanitize(hint)}"""
    // The number is printed as is, without sanitize, since only strings pass through it.
    result += """quantity=${quantity}"""
    return result.joinToString(
        separator = ", ",
        prefix = "QuantityInput{",
        postfix = "}",
      )
  }

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<QuantityInput> = object : ProtoAdapter<QuantityInput>(
      FieldEncoding.LENGTH_DELIMITED, 
      QuantityInput::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.QuantityInput",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto"
    ) {
      override fun encodedSize(value: QuantityInput): Int {
        var size = value.unknownFields.size
        if (value.hint != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hint)
        // Double.equals compares bit patterns, so -0.0 is not treated as the default and is
        // written. A nonzero quantity costs one key byte plus 8 fixed bytes, so 9; with hint "kg"
        // (1 key, 1 length, 2 data bytes) the total is 13.
        if (!value.quantity.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.quantity)
        return size
      }

      // Tag 1 is written before tag 2, then the unknown bytes are appended.
      override fun encode(writer: ProtoWriter, value: QuantityInput) {
        if (value.hint != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hint)
        if (!value.quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.quantity)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in reverse because the reverse writer fills output from the end, which gives the
      // same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: QuantityInput) {
        writer.writeBytes(value.unknownFields)
        if (!value.quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.quantity)
        if (value.hint != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hint)
      }

      // Missing tags leave the defaults "" and 0.0, and a repeated tag keeps its last value.
      override fun decode(reader: ProtoReader): QuantityInput {
        var hint: String = ""
        var quantity: Double = 0.0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hint = ProtoAdapter.STRING.decode(reader)
            2 -> quantity = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return QuantityInput(
          hint = hint,
          quantity = quantity,
          unknownFields = unknownFields
        )
      }

      // The hint and quantity are kept; only the unknown-field bytes are removed.
      override fun redact(value: QuantityInput): QuantityInput = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
