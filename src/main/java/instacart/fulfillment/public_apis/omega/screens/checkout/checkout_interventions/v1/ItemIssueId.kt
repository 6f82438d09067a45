/*
 * Defines a proto3 message holding one item id as a 64-bit integer, together with any unknown
 * field bytes read alongside it. The companion ADAPTER computes the encoded size, encodes in
 * forward and reverse order, decodes and redacts. A zero id is never written, and a missing tag
 * decodes back to 0, so a zero id and an absent one read back the same. equals, hashCode and copy
 * all take unknownFields into account.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Represents the item ID of an item with an issue at checkout
 */
public class ItemIssueId(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemId",
    schemaIndex = 0,
  )
  public val item_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemIssueId, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; derive changed values with copy instead.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemIssueId) return false
    // Messages with equal ids but different preserved unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (item_id != other.item_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in super.hashCode, with 0 meaning not yet computed. For item_id 5,
    // Long.hashCode gives 5, so the result is the unknownFields hash times 37 plus 5.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + item_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * item_id is always printed, including 0, since there is no other field to show.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """item_id=$item_id"""
    return result.joinToString(prefix = "ItemIssueId{", separator = ", ", postfix = "}")
  }

  public fun copy(item_id: Long = this.item_id, unknownFields: ByteString = this.unknownFields):
      ItemIssueId = ItemIssueId(item_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ItemIssueId> = object : ProtoAdapter<ItemIssueId>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemIssueId::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.ItemIssueId", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
    ) {
      public override fun encodedSize(`value`: ItemIssueId): Int {
        var size = value.unknownFields.size
        // INT64 uses a plain varint, so item_id 1 costs 1 key byte plus 1 value byte, 2 in all,
        // while any negative id takes a 10-byte varint, 11 bytes with the key.
        if (value.item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.item_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ItemIssueId) {
        // Zero is skipped here just as in encodedSize, so the size and the bytes written agree.
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknown fields are written first here to land
      // after tag 1 in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: ItemIssueId) {
        writer.writeBytes(value.unknownFields)
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
      }

      public override fun decode(reader: ProtoReader): ItemIssueId {
        var item_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins; tags other than 1 are kept as
            // unknown bytes.
            1 -> item_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ItemIssueId(
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; item_id is kept unchanged.
      public override fun redact(`value`: ItemIssueId): ItemIssueId = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
