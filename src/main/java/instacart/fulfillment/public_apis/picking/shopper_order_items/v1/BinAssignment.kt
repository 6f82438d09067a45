/*
 * Carries a bin ID and a cart position as two proto3 string fields, and turns them to and from
 * protobuf bytes through the companion ADAPTER. Empty strings act as the unset value: the adapter
 * skips them when sizing and writing, and decode returns them when a tag is absent. Bytes under
 * tags the adapter does not know are kept in unknownFields. They take part in equals and hashCode,
 * and are written back after the known fields, so a decode followed by an encode keeps them.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * BinAssignment holds a bin ID and a cart position.
 */
class BinAssignment(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "binId",
    schemaIndex = 0,
  )
  val bin_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cartPosition",
    schemaIndex = 1,
  )
  val cart_position: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BinAssignment, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin code",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; build instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BinAssignment) return false
    if (unknownFields != other.unknownFields) return false
    if (bin_id != other.bin_id) return false
    if (cart_position != other.cart_position) return false
    return true
  }

  /**
   * The hash is cached in the base class, where 0 means not yet computed, so a value whose hash
   * really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + bin_id.hashCode()
      result = result * 37 + cart_position.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, empty or not, after passing through sanitize.
    result += """bin_id=${sanitize(bin_id)}"""
    result += """cart_position=${sanitize(cart_position)}"""
    return result.joinToString(prefix = "BinAssignment{", separator = ", ", postfix = "}")
  }

  fun copy(
    bin_id: String = this.bin_id,
    cart_position: String = this.cart_position,
    unknownFields: ByteString = this.unknownFields,
  ): BinAssignment = BinAssignment(bin_id, cart_position, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BinAssignment> = object : ProtoAdapter<BinAssignment>(
      FieldEncoding.LENGTH_DELIMITED, 
      BinAssignment::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BinAssignment", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(`value`: BinAssignment): Int {
        var size = value.unknownFields.size
        // Example: bin_id "B1" adds 4 bytes (one tag byte, one length byte, two data bytes), while
        // an empty bin_id adds none.
        if (value.bin_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.bin_id)
        if (value.cart_position != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cart_position)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BinAssignment) {
        if (value.bin_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bin_id)
        if (value.cart_position != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cart_position)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run in the opposite order
      // to the forward encode and yield the same bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: BinAssignment) {
        writer.writeBytes(value.unknownFields)
        if (value.cart_position != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cart_position)
        if (value.bin_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bin_id)
      }

      override fun decode(reader: ProtoReader): BinAssignment {
        var bin_id: String = ""
        var cart_position: String = ""
        // If a tag appears more than once, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> bin_id = ProtoAdapter.STRING.decode(reader)
            2 -> cart_position = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BinAssignment(bin_id, cart_position, unknownFields)
      }

      // Only unknownFields is dropped; bin_id and cart_position are kept as they are.
      override fun redact(`value`: BinAssignment): BinAssignment = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
