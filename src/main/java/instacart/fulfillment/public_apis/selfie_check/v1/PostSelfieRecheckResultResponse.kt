/*
 * Holds a proto3 response with no declared fields, whose only content is unknownFields, the raw
 * bytes of any fields met while decoding. The companion adapter decodes by passing every tag to
 * readUnknownField and encodes by writing those bytes back unchanged, so any content a sender
 * includes survives a round trip. equals and hashCode depend only on those bytes.
 */
package instacart.fulfillment.public_apis.selfie_check.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class PostSelfieRecheckResultResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PostSelfieRecheckResultResponse, Nothing>(ADAPTER, unknownFields) {
  public fun copy(unknownFields: ByteString = this.unknownFields): PostSelfieRecheckResultResponse
      = PostSelfieRecheckResultResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostSelfieRecheckResultResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and 0 means not yet computed, so an empty message
   * recomputes it on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The list is always empty, so this always returns "PostSelfieRecheckResultResponse{}" whatever
   * bytes are held.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "PostSelfieRecheckResultResponse{", separator = ", ",
        postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  /**
   * This always throws, and the ERROR level blocks Kotlin calls at compile time.
   */
  override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PostSelfieRecheckResultResponse> = object :
        ProtoAdapter<PostSelfieRecheckResultResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      PostSelfieRecheckResultResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.PostSelfieRecheckResultResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
    ) {
      // The size is just the stored byte count, so a default instance encodes to zero bytes.
      override fun encodedSize(`value`: PostSelfieRecheckResultResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PostSelfieRecheckResultResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // With a single chunk to write, reverse order makes no difference, and both encoders emit
      // identical bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: PostSelfieRecheckResultResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PostSelfieRecheckResultResponse {
        // Every tag, whatever its number, is stored as unknown.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return PostSelfieRecheckResultResponse(
          unknownFields = unknownFields
        )
      }

      // Dropping the bytes leaves a message equal to PostSelfieRecheckResultResponse().
      override fun redact(`value`: PostSelfieRecheckResultResponse):
          PostSelfieRecheckResultResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
