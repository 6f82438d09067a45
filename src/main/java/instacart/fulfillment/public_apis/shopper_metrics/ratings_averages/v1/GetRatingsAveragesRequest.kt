/*
 * Represents a request with no declared fields, whose only content is whatever unrecognised
 * protobuf fields arrived with it. The companion ADAPTER sizes, encodes and decodes just those raw
 * bytes, so fields read from the wire are carried into unknownFields and written out again on
 * encode. equals, hashCode and copy depend on those bytes alone.
 */
package instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

public class GetRatingsAveragesRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetRatingsAveragesRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetRatingsAveragesRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is computed fresh on each call from the unknown bytes, and no cached value is used.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always returns the same text, even when unknown fields are present.
   */
  public override fun toString(): String = "GetRatingsAveragesRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetRatingsAveragesRequest =
      GetRatingsAveragesRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetRatingsAveragesRequest> = object :
        ProtoAdapter<GetRatingsAveragesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetRatingsAveragesRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.ratings_averages.v1.GetRatingsAveragesRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/ratings_averages/v1/ratings_averages.proto"
    ) {
      public override fun encodedSize(`value`: GetRatingsAveragesRequest): Int {
        // With no declared fields, the encoded size is exactly the length of the retained unknown
        // bytes, so an empty instance encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetRatingsAveragesRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetRatingsAveragesRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetRatingsAveragesRequest {
        // Every tag is handed to readUnknownField, so all fields present on the wire end up in
        // unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetRatingsAveragesRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves an instance equal to a default-constructed one.
      public override fun redact(`value`: GetRatingsAveragesRequest): GetRatingsAveragesRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
