/*
 * Represents a request message with no known fields: it carries only unknownFields, and its
 * ADAPTER moves those bytes in and out unchanged. decode sends every tag to readUnknownField, so
 * any field a sender includes is kept as raw bytes and written back by encode. Two requests are
 * equal only when their unknown bytes match, while toString never shows them.
 */
package instacart.fulfillment.public_apis.onboarding.welcome_intro.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetWelcomeIntroRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetWelcomeIntroRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing {
    throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * The only field that can be changed is unknownFields.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): GetWelcomeIntroRequest =
      GetWelcomeIntroRequest(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWelcomeIntroRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached: the hash is that of the unknown bytes, recomputed on every call, so an empty
   * request hashes the same as ByteString.EMPTY.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The output is fixed, so two unequal requests print alike.
   */
  public override fun toString(): String = "GetWelcomeIntroRequest{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetWelcomeIntroRequest> = object :
        ProtoAdapter<GetWelcomeIntroRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWelcomeIntroRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.GetWelcomeIntroRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/welcome_intro/v1/welcome_intro.proto"
    ) {
      public override fun encodedSize(`value`: GetWelcomeIntroRequest): Int {
        // The size is just the unknown byte count, so a default request encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetWelcomeIntroRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetWelcomeIntroRequest) {
        // Only one block of bytes is written, so writing in reverse needs no change of order.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetWelcomeIntroRequest {
        // The when has only an else branch, so every incoming tag is stored as unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetWelcomeIntroRequest(
          unknownFields = unknownFields
        )
      }

      // Drops all unknown bytes, so the result always equals a default GetWelcomeIntroRequest().
      public override fun redact(`value`: GetWelcomeIntroRequest): GetWelcomeIntroRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
