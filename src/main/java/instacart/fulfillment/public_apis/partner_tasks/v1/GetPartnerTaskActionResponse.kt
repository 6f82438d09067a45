/*
 * Wraps an optional PartnerTaskAction as a proto3 response and converts it to and from the
 * protobuf wire format. The companion ADAPTER writes the action under tag 1 followed by any
 * preserved unknown bytes and computes the matching size. Its decode rebuilds an instance while
 * collecting tags it does not know. equals, hashCode and toString cover both the action and those
 * unknown bytes, and redact passes the nested action to PartnerTaskAction's adapter before
 * clearing them.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

public class GetPartnerTaskActionResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerTaskAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val action: PartnerTaskAction? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetPartnerTaskActionResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so build instances with the constructor or copy.
   */
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPartnerTaskActionResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (action != other.action) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the inherited hashCode field; a null action contributes 0, and a computed hash of
    // zero is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null action is left out, giving GetPartnerTaskActionResponse{} for an empty response.
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "GetPartnerTaskActionResponse{", separator = ", ", postfix
        = "}")
  }

  public fun copy(action: PartnerTaskAction? = this.action, unknownFields: ByteString =
      this.unknownFields): GetPartnerTaskActionResponse = GetPartnerTaskActionResponse(action,
      unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetPartnerTaskActionResponse> = object :
        ProtoAdapter<GetPartnerTaskActionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPartnerTaskActionResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.GetPartnerTaskActionResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(value: GetPartnerTaskActionResponse): Int {
        var size = value.unknownFields.size
        // The nested action is length-delimited, so its size includes the tag, a length prefix and
        // the action's own encoded bytes.
        if (value.action != null) size += PartnerTaskAction.ADAPTER.encodedSizeWithTag(1,
            value.action)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetPartnerTaskActionResponse) {
        if (value.action != null) PartnerTaskAction.ADAPTER.encodeWithTag(writer, 1, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written before the action because this writer works back to front, so
      // the final output matches the forward encode's order.
      public override fun encode(writer: ReverseProtoWriter, value: GetPartnerTaskActionResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.action != null) PartnerTaskAction.ADAPTER.encodeWithTag(writer, 1, value.action)
      }

      public override fun decode(reader: ProtoReader): GetPartnerTaskActionResponse {
        var action: PartnerTaskAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> action = PartnerTaskAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPartnerTaskActionResponse(
          action = action,
          unknownFields = unknownFields
        )
      }

      // Redacts a present action through its own adapter and drops the unknown bytes, which could
      // hold fields the schema does not describe.
      public override fun redact(value: GetPartnerTaskActionResponse): GetPartnerTaskActionResponse =
          value.copy(
        action = value.action?.let(PartnerTaskAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
