/*
 * Carries a single 64-bit order delivery id as a protobuf message and converts it to and from wire
 * bytes through the companion ADAPTER. Zero is the default value: it is left out when encoding,
 * and decode returns it when tag 1 is absent, so a request with id 0 and a request with no id read
 * back the same. Bytes under other tags are kept in unknownFields, compared by equals, hashed, and
 * written back after the id.
 */
package instacart.fulfillment.public_apis.earnings.reimbursements.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetReimbursementFormRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 0,
  )
  public val order_delivery_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetReimbursementFormRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetReimbursementFormRequest) return false
    if (unknownFields != other.unknownFields) return false
    // Retained unknown bytes are checked before the id, so equal ids alone do not make two
    // requests equal.
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the base class, with 0 standing for not yet computed, in the same way as the other
    // messages here.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The number is printed as is, without the sanitize step that string fields get.
    result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "GetReimbursementFormRequest{", separator = ", ", postfix =
        "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(order_delivery_id = 7) keeps the
   * existing unknown bytes.
   */
  public fun copy(order_delivery_id: Long = this.order_delivery_id, unknownFields: ByteString =
      this.unknownFields): GetReimbursementFormRequest = GetReimbursementFormRequest(order_delivery_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetReimbursementFormRequest> = object :
        ProtoAdapter<GetReimbursementFormRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetReimbursementFormRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementFormRequest",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
    ) {
      public override fun encodedSize(`value`: GetReimbursementFormRequest): Int {
        var size = value.unknownFields.size
        // INT64 is written as a varint. An id of 5 takes 1 tag byte plus 1 value byte, which is 2.
        // Any negative id takes 1 plus 10, which is 11.
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.order_delivery_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetReimbursementFormRequest) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetReimbursementFormRequest) {
        // Unknown bytes are written first so that they land after the id in the output, matching
        // the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      public override fun decode(reader: ProtoReader): GetReimbursementFormRequest {
        var order_delivery_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later occurrence of tag 1 overwrites an earlier one.
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetReimbursementFormRequest(
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes; the id is kept.
      public override fun redact(`value`: GetReimbursementFormRequest): GetReimbursementFormRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
