/*
 * Represents a proto3 message that declares no fields. Its companion ADAPTER reads every tag as
 * unknown, keeps the raw bytes in unknownFields and writes them back unchanged through either
 * writer. Equality, hashing and copy see only those bytes, so any two instances decoded from empty
 * input are equal and encode to nothing.
 */
package instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class BatchSeenBeyondThresholdResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchSeenBeyondThresholdResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchSeenBeyondThresholdResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Recomputed from unknownFields on each call rather than cached.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The output is always BatchSeenBeyondThresholdResponse{}, whatever unknown bytes the instance
    // holds.
    return result.joinToString(prefix = "BatchSeenBeyondThresholdResponse{", separator = ", ", postfix
        = "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): BatchSeenBeyondThresholdResponse =
      BatchSeenBeyondThresholdResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchSeenBeyondThresholdResponse> = object :
        ProtoAdapter<BatchSeenBeyondThresholdResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchSeenBeyondThresholdResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.BatchSeenBeyondThresholdResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/positioning_guarantee_offer/v1/positioning_guarantee_offer.proto"
    ) {
      public override fun encodedSize(`value`: BatchSeenBeyondThresholdResponse): Int {
        // Only the saved unknown bytes count toward the size, since there are no declared fields
        // to add.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: BatchSeenBeyondThresholdResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: BatchSeenBeyondThresholdResponse) {
        // With a single step, the reverse writer needs no reordering and yields the same bytes as
        // the forward encode.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BatchSeenBeyondThresholdResponse {
        // Any tag, whatever its number, is handed to readUnknownField and kept.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return BatchSeenBeyondThresholdResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction strips the unknown bytes, leaving an empty response.
      public override fun redact(`value`: BatchSeenBeyondThresholdResponse): BatchSeenBeyondThresholdResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
