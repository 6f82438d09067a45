/*
 * Holds an int32 rank and a text description as an immutable proto3 message and converts it to and
 * from the protobuf binary format. The companion ADAPTER sizes, writes and reads tags 1 and 2,
 * skips fields still at their defaults (0 and the empty string), and keeps unrecognised tags as
 * unknownFields for re-encoding. equals, hashCode and copy include unknownFields. hashCode caches
 * its result in the base class.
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

/**
 * A negative batch_rank is still written, and as an int32 varint it takes ten bytes.
 */
public class OrderDeliveryDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchRank",
    schemaIndex = 0,
  )
  public val batch_rank: Int = 0,
  description: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderDeliveryDetails, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * This property is set from the constructor parameter of the same name, so copy and decode both
   * fill it positionally or by name through that parameter.
   */
  public val description: String = description

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderDeliveryDetails) return false
    // Messages that differ only in retained unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_rank != other.batch_rank) return false
    if (description != other.description) return false
    return true
  }

  public override fun hashCode(): Int {
    // The computed hash is stored in the base class field. A computed value of 0 simply causes a
    // recompute on the next call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + description.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_rank=$batch_rank"""
    // Only the text field goes through sanitize, so separator characters inside the description
    // are not printed raw.
    result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "OrderDeliveryDetails{", separator = ", ", postfix = "}")
  }

  public fun copy(
    batch_rank: Int = this.batch_rank,
    description: String = this.description,
    unknownFields: ByteString = this.unknownFields,
  ): OrderDeliveryDetails = OrderDeliveryDetails(batch_rank, description, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<OrderDeliveryDetails> = object :
        ProtoAdapter<OrderDeliveryDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderDeliveryDetails::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.OrderDeliveryDetails", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: OrderDeliveryDetails): Int {
        // For batch_rank 3 and description "abc", the size is 1 key byte plus 1 value byte for tag
        // 1, and 1 key byte, 1 length byte and 3 text bytes for tag 2. That totals 7, with no
        // unknown bytes.
        var size = value.unknownFields.size
        if (value.batch_rank != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
            value.batch_rank)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.description)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: OrderDeliveryDetails): Unit {
        // encode must write exactly the fields that encodedSize counted, in tag order, with
        // unknown bytes last.
        if (value.batch_rank != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.batch_rank)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: OrderDeliveryDetails): Unit {
        // Written back to front, so the unknown bytes come first and tag 1 comes last. The output
        // matches the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.batch_rank != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.batch_rank)
      }

      public override fun decode(reader: ProtoReader): OrderDeliveryDetails {
        // Absent tags leave these defaults in place.
        var batch_rank: Int = 0
        var description: String = ""
        // Unrecognised tags are collected into the returned unknown bytes. If a tag appears twice,
        // the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_rank = ProtoAdapter.INT32.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderDeliveryDetails(
          batch_rank = batch_rank,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked as sensitive, so only the unknown bytes are removed.
      public override fun redact(`value`: OrderDeliveryDetails): OrderDeliveryDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
