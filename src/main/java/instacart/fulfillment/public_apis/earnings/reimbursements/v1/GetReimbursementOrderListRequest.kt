/*
 * Models a field-less protobuf request whose only content is whatever unrecognized bytes it was
 * decoded from. The ADAPTER copies those bytes verbatim in both encode directions, reports their
 * length as the size, and on decode sends every tag to readUnknownField. Equality, hashing and
 * copy all work on that one byte string.
 */
package instacart.fulfillment.public_apis.earnings.reimbursements.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetReimbursementOrderListRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetReimbursementOrderListRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetReimbursementOrderListRequest) return false
    // Two instances differ only if their retained unknown bytes differ.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed each time from the byte string rather than cached in the base field.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always this fixed text, whatever bytes are retained.
   */
  public override fun toString(): String = "GetReimbursementOrderListRequest{}"

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Any call throws AssertionError, and the method is hidden from Kotlin.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): GetReimbursementOrderListRequest =
      GetReimbursementOrderListRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetReimbursementOrderListRequest> = object :
        ProtoAdapter<GetReimbursementOrderListRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetReimbursementOrderListRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementOrderListRequest",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
    ) {
      public override fun encodedSize(`value`: GetReimbursementOrderListRequest): Int {
        // With no declared fields, the size is the unknown-byte length, which is 0 for a default
        // instance.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetReimbursementOrderListRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: GetReimbursementOrderListRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetReimbursementOrderListRequest {
        // No tag is recognized, so all incoming fields land in unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetReimbursementOrderListRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction removes every retained byte, leaving an empty request.
      public override fun redact(`value`: GetReimbursementOrderListRequest):
          GetReimbursementOrderListRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
