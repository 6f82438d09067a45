/*
 * Represents the full screen takeover request as a protobuf message with no declared fields, using
 * the Wire runtime. An instance carries only unknownFields, the raw bytes of any tags found when
 * decoding. The companion ADAPTER reads all tags into that byte string and writes them back
 * verbatim through encodedSize and both writer overloads. As a result, data from a newer schema
 * passes through intact.
 */
package instacart.fulfillment.public_apis.full_screen_takeover.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetFullScreenTakeoverRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetFullScreenTakeoverRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws. Kotlin code constructs instances directly or via copy, and the HIDDEN
   * deprecation keeps this method invisible to Kotlin callers.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFullScreenTakeoverRequest) return false
    // Equality rests entirely on the retained unknown bytes, because the message declares no
    // fields of its own.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash comes straight from the byte string, so equal requests hash alike, consistent with
   * equals.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "GetFullScreenTakeoverRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields):
      GetFullScreenTakeoverRequest = GetFullScreenTakeoverRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFullScreenTakeoverRequest> =
        object : ProtoAdapter<GetFullScreenTakeoverRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFullScreenTakeoverRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.full_screen_takeover.v1.GetFullScreenTakeoverRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/full_screen_takeover/v1/full_screen_takeover.proto"
    ) {
      public override fun encodedSize(value: GetFullScreenTakeoverRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetFullScreenTakeoverRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetFullScreenTakeoverRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetFullScreenTakeoverRequest {
        // Each tag goes to readUnknownField. An empty payload therefore yields ByteString.EMPTY
        // and a default instance.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetFullScreenTakeoverRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction leaves nothing: the unknown bytes become empty, so the redacted request has an
      // encoded size of 0.
      public override fun redact(value: GetFullScreenTakeoverRequest):
          GetFullScreenTakeoverRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
