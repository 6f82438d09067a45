/*
 * Holds an immutable proto3 message with one optional string, code, which is sent as field 1
 * through the wrapped string-value adapter. Any fields the decoder does not recognise are kept as
 * raw bytes. The companion ADAPTER sizes, writes, reads and redacts the message. Equality, hashing
 * and copy all include those unknown bytes, and builders are not supported.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class CartBin(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0
  )
  val code: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CartBin, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CartBin) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and zero means it has not been computed yet, so
    // a hash that really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (code?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (code != null) result += """code=$code"""
    return result.joinToString(prefix = "CartBin{", separator = ", ", postfix = "}")
  }

  fun copy(code: String? = this.code, unknownFields: ByteString = this.unknownFields): CartBin =
      CartBin(code, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CartBin> = object : ProtoAdapter<CartBin>(
      FieldEncoding.LENGTH_DELIMITED, 
      CartBin::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CartBin", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(`value`: CartBin): Int {
        var size = `value`.unknownFields.size
        // A null code adds 0 bytes here, which matches encode writing nothing for it.
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, `value`.code)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CartBin) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, `value`.code)
        writer.writeBytes(`value`.unknownFields)
      }

      // The reverse writer fills from the end, so these steps run opposite to the forward encode
      // and give the same layout: field 1, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: CartBin) {
        writer.writeBytes(`value`.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, `value`.code)
      }

      override fun decode(reader: ProtoReader): CartBin {
        var code: String? = null
        // forEachTag reads to the end of the message and returns unrecognised tags as bytes; if
        // tag 1 repeats, the last value overwrites code.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CartBin(
          code = code,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps whether code is present, passes its value through the string adapter's
      // redact, and drops all unknown bytes.
      override fun redact(`value`: CartBin): CartBin = `value`.copy(
        code = `value`.code?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
