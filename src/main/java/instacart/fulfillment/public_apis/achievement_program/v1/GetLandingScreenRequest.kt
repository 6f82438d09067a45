/*
 * Defines a request message with no declared fields, which only carries the bytes of any fields it
 * does not recognise so they survive a decode and re-encode. The companion ADAPTER is the single
 * path in and out: decode collects every tag into unknownFields, and both encode methods write
 * those bytes back unchanged. Equality, hashing and copy all depend on unknownFields alone, so two
 * instances decoded from empty input are equal.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetLandingScreenRequest(unknownFields: ByteString = ByteString.EMPTY) : Message<GetLandingScreenRequest, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLandingScreenRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hashes only the unknown bytes, so it agrees with equals; it is recomputed on each call instead
   * of being cached in super.hashCode.
   */
  override fun hashCode(): Int {
    return unknownFields.hashCode()
  }

  /**
   * The unknown bytes never appear here, so every instance prints the same text.
   */
  override fun toString(): String {
    return "GetLandingScreenRequest{}"
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): GetLandingScreenRequest = GetLandingScreenRequest(unknownFields)

  /**
   * Always throws AssertionError, so callers must build instances through the constructor or copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetLandingScreenRequest> = object : ProtoAdapter<GetLandingScreenRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetLandingScreenRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      // With no declared fields the encoded size is just the length of the kept unknown bytes, so
      // a default instance encodes to zero bytes.
      override fun encodedSize(`value`: GetLandingScreenRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetLandingScreenRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetLandingScreenRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown to this message, so each field read is kept; empty input returns an
      // instance equal to GetLandingScreenRequest().
      override fun decode(reader: ProtoReader): GetLandingScreenRequest {
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return GetLandingScreenRequest(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves nothing, so the redacted value always equals a default
      // instance.
      override fun redact(`value`: GetLandingScreenRequest): GetLandingScreenRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
