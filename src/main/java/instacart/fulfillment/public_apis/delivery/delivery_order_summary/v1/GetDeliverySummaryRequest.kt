/*
 * Carries the single identifier for which a delivery summary is asked, as a proto3 message whose
 * companion ADAPTER sizes, writes, reads and redacts it. delivery_id uses implicit presence: 0 is
 * never written and is what decode yields when tag 1 is missing, so an explicit 0 and an absent id
 * look the same to every method here. Unknown tags are kept through decode and written back by
 * both encode overloads, and they take part in equals and hashCode.
 */
package instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A request for the summary of the delivery identified by [delivery_id].
 */
public class GetDeliverySummaryRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryId",
    schemaIndex = 0,
  )
  public val delivery_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDeliverySummaryRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Java callers reaching this get an AssertionError; create requests with the constructor or
   * copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDeliverySummaryRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (delivery_id != other.delivery_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Cached like the other message's hash, with 0 meaning not yet computed; Long.hashCode folds
      // the high and low 32 bits of the id together.
      result = result * 37 + delivery_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // delivery_id is printed even when it is 0, so the output always has one entry inside the
    // braces.
    result += """delivery_id=$delivery_id"""
    return result.joinToString(prefix = "GetDeliverySummaryRequest{", separator = ", ", postfix =
        "}")
  }

  public fun copy(delivery_id: Long = this.delivery_id, unknownFields: ByteString =
      this.unknownFields): GetDeliverySummaryRequest = GetDeliverySummaryRequest(delivery_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetDeliverySummaryRequest> = object :
        ProtoAdapter<GetDeliverySummaryRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDeliverySummaryRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.GetDeliverySummaryRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/delivery_order_summary/v1/get_delivery_summary.proto"
    ) {
      public override fun encodedSize(value: GetDeliverySummaryRequest): Int {
        var size = value.unknownFields.size
        // A non-zero id costs one tag byte plus its varint: for 300 that is 1 + 2 = 3 bytes, while
        // any negative id takes a full 10-byte varint.
        if (value.delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.delivery_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetDeliverySummaryRequest) {
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first because the reverse writer fills from the end, leaving them after
      // the id in the final output.
      public override fun encode(writer: ReverseProtoWriter, value: GetDeliverySummaryRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
      }

      public override fun decode(reader: ProtoReader): GetDeliverySummaryRequest {
        var delivery_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value; every other tag is kept as unknown
            // bytes.
            1 -> delivery_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDeliverySummaryRequest(
          delivery_id = delivery_id,
          unknownFields = unknownFields
        )
      }

      // The id itself is left as is; only the retained unknown bytes are dropped.
      public override fun redact(value: GetDeliverySummaryRequest): GetDeliverySummaryRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
