/*
 * Models a request message with no known fields. Only bytes read from the wire are kept, in
 * unknownFields, and the companion ADAPTER encodes, decodes and redacts just those bytes. A
 * default instance therefore encodes to zero bytes. Round-tripping still preserves any fields that
 * a sender included.
 */
package instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

/**
 * Request to get removed ratings. This object carries no fields.
 */
public class GetRemovedRatingsRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetRemovedRatingsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError. Use copy or the constructor instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The only value to replace is the retained unknown bytes.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): GetRemovedRatingsRequest =
      GetRemovedRatingsRequest(unknownFields)

  /**
   * Instances are equal exactly when their unknown bytes match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRemovedRatingsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages with fields, this hash is not cached and is computed on every call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always gives the same text, and never shows any retained unknown bytes.
   */
  public override fun toString(): String =
      "GetRemovedRatingsRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetRemovedRatingsRequest> = object :
        ProtoAdapter<GetRemovedRatingsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRemovedRatingsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.removed_ratings.v1.GetRemovedRatingsRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/removed_ratings/v1/removed_ratings.proto"
      ) {
      public override fun encodedSize(value: GetRemovedRatingsRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetRemovedRatingsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetRemovedRatingsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetRemovedRatingsRequest {
        // Every tag is read as unknown and collected as raw bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetRemovedRatingsRequest(
          unknownFields = unknownFields
        )
      }

      // Yields a message equal to a default instance, since the unknown bytes are the only
      // content.
      public override fun redact(value: GetRemovedRatingsRequest): GetRemovedRatingsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
