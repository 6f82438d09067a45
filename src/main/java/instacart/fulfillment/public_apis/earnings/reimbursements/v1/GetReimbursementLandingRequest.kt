/*
 * Defines a protobuf request that declares no fields, so its ADAPTER only moves unrecognized bytes
 * in and out. Decoding treats every tag as unknown and stores it, encoding writes those bytes back
 * unchanged, and encodedSize is just their length. A default instance therefore encodes to zero
 * bytes.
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

public class GetReimbursementLandingRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetReimbursementLandingRequest, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetReimbursementLandingRequest) return false
    // Equality rests only on the retained bytes, so any two instances decoded from empty input are
    // equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached; with one component, hashing the byte string directly gives the result.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Constant text, so retained unknown bytes never appear in it.
   */
  public override fun toString(): String = "GetReimbursementLandingRequest{}"

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Throws AssertionError on any call; copy is the way to derive an instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): GetReimbursementLandingRequest =
      GetReimbursementLandingRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetReimbursementLandingRequest> = object :
        ProtoAdapter<GetReimbursementLandingRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetReimbursementLandingRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.GetReimbursementLandingRequest",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
    ) {
      public override fun encodedSize(`value`: GetReimbursementLandingRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetReimbursementLandingRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: GetReimbursementLandingRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetReimbursementLandingRequest {
        // Every tag goes to readUnknownField, so all of the input is kept for re-encoding.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetReimbursementLandingRequest(
          unknownFields = unknownFields
        )
      }

      // Yields an instance with no bytes, equal to one built with the default constructor.
      public override fun redact(`value`: GetReimbursementLandingRequest):
          GetReimbursementLandingRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
