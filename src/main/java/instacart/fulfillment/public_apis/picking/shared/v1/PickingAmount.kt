/*
 * Holds an optional weight and an optional quantity, each a nullable double, and converts them to
 * and from protobuf bytes through the companion ADAPTER. Tag 1 carries weight and tag 2 carries
 * quantity, both as wrapped doubles, so an absent amount stays distinct from zero. Decoding keeps
 * any other tags in unknownFields, and encoding writes them back out, so unrecognised data
 * survives a round trip.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

public class PickingAmount(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE", schemaIndex = 0)
  public val weight: Double? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE", schemaIndex = 1)
  public val quantity: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickingAmount, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    weight: Double? = this.weight,
    quantity: Double? = this.quantity,
    unknownFields: ByteString = this.unknownFields,
  ): PickingAmount = PickingAmount(weight, quantity, unknownFields)

  /**
   * Retained unknown bytes count toward equality, so two amounts with equal weight and quantity
   * but different unknownFields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickingAmount) return false
    return unknownFields == other.unknownFields &&
        weight == other.weight &&
        quantity == other.quantity
  }

  public override fun hashCode(): Int {
    // Caches the hash in the base Message field, with 0 meaning not yet computed. Example: if
    // unknownFields hashes to h and both fields are null (each hashing to 0), the result is
    // (h*37+0)*37+0 = h*1369.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + weight.hashCode()
      result = result * 37 + quantity.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an amount with neither field set prints as PickingAmount{}.
    if (weight != null) result += """weight=$weight"""
    if (quantity != null) result += """quantity=$quantity"""
    return result.joinToString(prefix = "PickingAmount{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws, so use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PickingAmount> = object :
        ProtoAdapter<PickingAmount>(
        FieldEncoding.LENGTH_DELIMITED,
        PickingAmount::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount",
        PROTO_3,
        null,
        "instacart/fulfillment/public_apis/picking/shared/v1/picking_amount.proto"
      ) {
      // Must agree byte for byte with encode: the retained unknown bytes plus each tagged field,
      // where a null field adds nothing.
      public override fun encodedSize(`value`: PickingAmount): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(1, value.weight)
        size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.quantity)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PickingAmount) {
        ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.weight)
        ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.quantity)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in opposite order (unknown
      // bytes, tag 2, tag 1) to produce the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PickingAmount) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.quantity)
        ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.weight)
      }

      public override fun decode(reader: ProtoReader): PickingAmount {
        var weight: Double? = null
        var quantity: Double? = null
        // forEachTag returns the bytes of skipped tags. A repeated tag 1 or 2 overwrites the
        // earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            2 -> quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PickingAmount(
          weight = weight,
          quantity = quantity,
          unknownFields = unknownFields
        )
      }

      // Nulls stay null, set values pass through the double adapter's redact, and all retained
      // unknown bytes are dropped.
      public override fun redact(`value`: PickingAmount): PickingAmount = value.copy(
        weight = value.weight?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        quantity = value.quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
