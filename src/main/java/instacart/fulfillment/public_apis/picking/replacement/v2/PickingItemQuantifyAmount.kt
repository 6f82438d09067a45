/*
 * Holds an optional weight and an optional quantity, both deprecated wrapped doubles, as an
 * immutable proto3 message, and converts it to and from protobuf bytes through the ADAPTER in its
 * companion object. A null field counts as absent, so sizing, encoding and printing skip it, and
 * decoding leaves it null when its tag is missing. Bytes for tags other than 1 and 2 are kept in
 * unknownFields, so they survive a decode-then-encode round trip and count in equality and
 * hashing. Copy keeps these bytes and redact drops them.
 */
package instacart.fulfillment.public_apis.picking.replacement.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

public class PickingItemQuantifyAmount(
  /**
   * Weight quantified.
   */
  @Deprecated(message = "weight is deprecated")
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 0,
  )
  public val weight: Double? = null,
  /**
   * Item quantified.
   */
  @Deprecated(message = "quantity is deprecated")
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 1,
  )
  public val quantity: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickingItemQuantifyAmount, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so Kotlin callers must build values with the constructor or copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    weight: Double? = this.weight,
    quantity: Double? = this.quantity,
    unknownFields: ByteString = this.unknownFields,
  ): PickingItemQuantifyAmount = PickingItemQuantifyAmount(weight, quantity, unknownFields)

  /**
   * Two messages with equal weight and quantity are still unequal if they hold different unknown
   * bytes.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickingItemQuantifyAmount) return false
    if (unknownFields != other.unknownFields) return false
    if (weight != other.weight) return false
    if (quantity != other.quantity) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of zero means the hash was not computed yet, so a message whose real hash is
    // zero is recomputed on every call; the cache can be kept because every field is a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (weight?.hashCode() ?: 0)
      result = result * 37 + (quantity?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a weight of 1.5 with no quantity prints
   * PickingItemQuantifyAmount{weight=1.5}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (weight != null) result += """weight=$weight"""
    if (quantity != null) result += """quantity=$quantity"""
    return result.joinToString(prefix = "PickingItemQuantifyAmount{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PickingItemQuantifyAmount> = object :
        ProtoAdapter<PickingItemQuantifyAmount>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickingItemQuantifyAmount::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.replacement.v2.PickingItemQuantifyAmount", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/replacement/v2/replacements.proto"
    ) {
      public override fun encodedSize(`value`: PickingItemQuantifyAmount): Int {
        // Starts from the unknown-field byte count and adds the tagged size of each present field,
        // the same bytes the forward encode writes.
        var size = value.unknownFields.size
        if (value.weight != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(1, value.weight)
        if (value.quantity != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.quantity)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PickingItemQuantifyAmount) {
        if (value.weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.weight)
        if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.quantity)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing the unknown fields, then tag
      // 2, then tag 1 gives the same byte order as the forward encode: tag 1, tag 2, then the
      // unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: PickingItemQuantifyAmount) {
        writer.writeBytes(value.unknownFields)
        if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.quantity)
        if (value.weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.weight)
      }

      public override fun decode(reader: ProtoReader): PickingItemQuantifyAmount {
        var weight: Double? = null
        var quantity: Double? = null
        // An absent tag leaves its variable null, a repeated tag keeps the last value read, and
        // unrecognized tags are gathered into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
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

      // Removes the unknown fields completely and passes each present double through the wrapper
      // adapter's own redaction.
      public override fun redact(`value`: PickingItemQuantifyAmount): PickingItemQuantifyAmount = value.copy(
        weight = value.weight?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        quantity = value.quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
