/*
 * Models a request message with no declared fields, so its only content is the unknownFields bytes
 * that decode keeps and encode writes back unchanged. Equality, hashing and copy all rest on those
 * bytes. The companion ADAPTER reads and writes nothing else, and its redact drops them.
 */
package instacart.fulfillment.public_apis.locations.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The NeedsTrackingRequest is an empty message.
 */
public class NeedsTrackingRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NeedsTrackingRequest, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NeedsTrackingRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Two requests carrying the same unknown bytes hash alike, which keeps hashCode consistent with
   * equals.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown bytes are left out, so every instance prints the same text.
   */
  override fun toString(): String = "NeedsTrackingRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): NeedsTrackingRequest =
      NeedsTrackingRequest(unknownFields)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so instances are built through the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NeedsTrackingRequest> = object : ProtoAdapter<NeedsTrackingRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      NeedsTrackingRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.locations.v1.NeedsTrackingRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/locations/v1/locations.proto"
    ) {
      // With no declared fields the size is exactly the unknown bytes' length, for example 0 for a
      // default instance.
      override fun encodedSize(`value`: NeedsTrackingRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NeedsTrackingRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, but with a single item the result
      // matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: NeedsTrackingRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag, whatever its number, goes to readUnknownField, so fields this class does not
      // declare survive a decode and encode round trip.
      override fun decode(reader: ProtoReader): NeedsTrackingRequest {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return NeedsTrackingRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves an instance equal to a default-constructed one.
      override fun redact(`value`: NeedsTrackingRequest): NeedsTrackingRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
