/*
 * Holds an optional weight and an optional quantity as a Wire protobuf message, each carried as a
 * DoubleValue wrapper so that null means the field was absent rather than zero. The companion
 * ADAPTER turns instances into bytes and back. decode fills both values from their tags and keeps
 * every other tag as unknownFields. The encode paths write the set values together with those
 * preserved bytes, so data this type does not recognize survives a round trip. equals, hashCode
 * and copy all take unknownFields into account.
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

class PickingItemQuantifyAmount(
  @Deprecated(message = "weight is deprecated")
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 0,
  )
  val weight: Double? = null,
  @Deprecated(message = "quantity is deprecated")
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 1,
  )
  val quantity: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickingItemQuantifyAmount, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message =
      "Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin",
  )
  /**
   * Always throws, so instances can only be made through the constructor or copy.
   */
  override fun newBuilder(): Nothing =
    throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickingItemQuantifyAmount) return false
    // Unknown fields count toward equality, so two instances with the same weight and quantity but
    // different preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (weight != other.weight) return false
    if (quantity != other.quantity) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base Message field, where zero means not yet computed; a hash that
    // comes out as zero is therefore recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (weight?.hashCode() ?: 0)
      result = result * 37 + (quantity?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null values are left out, so an instance with neither value set prints as
    // PickingItemQuantifyAmount{}.
    if (weight != null) result += """weight=$weight"""
    if (quantity != null) result += """quantity=$quantity"""
    return result.joinToString(prefix = "PickingItemQuantifyAmount{", separator = ", ", postfix = "}")
  }

  fun copy(
    weight: Double? = this.weight,
    quantity: Double? = this.quantity,
    unknownFields: ByteString = this.unknownFields,
  ): PickingItemQuantifyAmount =
    PickingItemQuantifyAmount(weight, quantity, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PickingItemQuantifyAmount> = object :
      ProtoAdapter<PickingItemQuantifyAmount>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickingItemQuantifyAmount::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemQuantifyAmount", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: PickingItemQuantifyAmount): Int {
        var size = value.unknownFields.size
        // Must test the same conditions as encode so the size matches the bytes written; for
        // example, weight 1.5 adds one tag byte, one length byte and the nine-byte wrapped double,
        // eleven bytes in all.
        if (value.weight != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(1, value.weight)
        if (value.quantity != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.quantity)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PickingItemQuantifyAmount) {
        if (value.weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.weight)
        if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.quantity)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PickingItemQuantifyAmount) {
        // The reverse writer fills its buffer from the end, so these steps run opposite to the
        // forward encode and yield the same layout: tag 1, tag 2, then the unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.quantity)
        if (value.weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.weight)
      }

      override fun decode(reader: ProtoReader): PickingItemQuantifyAmount {
        var weight: Double? = null
        var quantity: Double? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last occurrence wins; tags other
            // than 1 and 2 go into the unknown-field bytes that forEachTag returns.
            1 -> weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            2 -> quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PickingItemQuantifyAmount(
          weight = weight,
          quantity = quantity,
          unknownFields = unknownFields
        )
      }

      // Passes each set value through the wrapper adapter's redact and drops all unknown fields.
      override fun redact(value: PickingItemQuantifyAmount): PickingItemQuantifyAmount = value.copy(
        weight = value.weight?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        quantity = value.quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
