/*
 * Holds a proto3 message with two optional nested messages: a substitute ItemInfo at tag 1 and a
 * PickingSummary at tag 2, plus any unrecognized bytes kept unchanged. The companion ADAPTER does
 * all the wire work. decode fills the fields tag by tag, the two encode paths write them back out,
 * and redact clears the unknown bytes while redacting the nested messages through their own
 * adapters. Instances are immutable, so copy builds changed versions, and hashCode caches its
 * result in the inherited field.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import okio.ByteString

class Replace(
  @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemInfo#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
  )
  public val substitute: ItemInfo? = null,
  @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingSummary#ADAPTER",
      jsonName = "pickingSummary",
      label = OMIT_IDENTITY,
      schemaIndex = 1,
  )
  public val picking_summary: PickingSummary? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Replace, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError, so callers must build instances with the constructor or
   * copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    substitute: ItemInfo? = this.substitute,
    picking_summary: PickingSummary? = this.picking_summary,
    unknownFields: ByteString = this.unknownFields,
  ): Replace = Replace(substitute, picking_summary, unknownFields)

  /**
   * Two messages with the same fields but different unknown bytes are unequal, because
   * unknownFields is compared before either field.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Replace) return false
    if (unknownFields != other.unknownFields) return false
    if (substitute != other.substitute) return false
    if (picking_summary != other.picking_summary) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode acts as a cache where 0 means not yet computed, so a hash that truly
    // works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Kotlin's nullable hashCode gives 0 for null, so an absent field adds nothing beyond the
      // multiply by 37.
      result = result * 37 + substitute.hashCode()
      result = result * 37 + picking_summary.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty message prints Replace{}; unknown bytes are never
   * printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (substitute != null) result += """substitute=$substitute"""
    if (picking_summary != null) result += """picking_summary=$picking_summary"""
    return result.joinToString(prefix = "Replace{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Replace> = object : ProtoAdapter<Replace>(
      FieldEncoding.LENGTH_DELIMITED, 
      Replace::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.Replace", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // The size must match exactly what encode writes: the unknown bytes plus each field with its
      // tag.
      public override fun encodedSize(value: Replace): Int {
        var size = value.unknownFields.size
        size += ItemInfo.ADAPTER.encodedSizeWithTag(1, value.substitute)
        size += PickingSummary.ADAPTER.encodedSizeWithTag(2, value.picking_summary)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Replace) {
        ItemInfo.ADAPTER.encodeWithTag(writer, 1, value.substitute)
        PickingSummary.ADAPTER.encodeWithTag(writer, 2, value.picking_summary)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing the unknown bytes first, then
      // tag 2, then tag 1 gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: Replace) {
        writer.writeBytes(value.unknownFields)
        PickingSummary.ADAPTER.encodeWithTag(writer, 2, value.picking_summary)
        ItemInfo.ADAPTER.encodeWithTag(writer, 1, value.substitute)
      }

      // Fields start as null. A tag that appears twice keeps the last value decoded, and any
      // unrecognized tags end up in the unknownFields that forEachTag returns.
      public override fun decode(reader: ProtoReader): Replace {
        var substitute: ItemInfo? = null
        var picking_summary: PickingSummary? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> substitute = ItemInfo.ADAPTER.decode(reader)
            2 -> picking_summary = PickingSummary.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Replace(
          substitute = substitute,
          picking_summary = picking_summary,
          unknownFields = unknownFields
        )
      }

      // Present nested messages are redacted by their own adapters, absent ones stay null, and the
      // unknown bytes are dropped completely.
      public override fun redact(value: Replace): Replace = value.copy(
        substitute = value.substitute?.let(ItemInfo.ADAPTER::redact),
        picking_summary = value.picking_summary?.let(PickingSummary.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
