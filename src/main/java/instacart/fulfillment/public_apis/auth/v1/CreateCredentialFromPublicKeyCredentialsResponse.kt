/*
 * An empty proto3 message type whose only state is the unknownFields bytes it was built or decoded
 * with. ADAPTER reads every tag as unknown and writes those bytes back unchanged, so fields it has
 * no declaration for still survive a decode and encode round trip. Equality and hashing both
 * depend only on those bytes.
 */
package instacart.fulfillment.public_apis.auth.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.io.IOException
import okio.ByteString

class CreateCredentialFromPublicKeyCredentialsResponse(
 unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateCredentialFromPublicKeyCredentialsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError, so callers must use the constructor or copy to get a
   * modified instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): CreateCredentialFromPublicKeyCredentialsResponse =
   CreateCredentialFromPublicKeyCredentialsResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateCredentialFromPublicKeyCredentialsResponse) return false
    // Because no fields are declared, two instances are equal exactly when their retained unknown
    // bytes match, so two messages decoded from different unrecognized input compare unequal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    return unknownFields.hashCode()
  }

  override fun toString(): String {
    return buildString {
      append("CreateCredentialFromPublicKeyCredentialsResponse{")
      // Unknown bytes are not printed, so every instance renders as the same text even when equals
      // reports them different.
      append('}')
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateCredentialFromPublicKeyCredentialsResponse> = object : ProtoAdapter<CreateCredentialFromPublicKeyCredentialsResponse>(
     FieldEncoding.LENGTH_DELIMITED,
     CreateCredentialFromPublicKeyCredentialsResponse::class,
     "type.googleapis.com/instacart.fulfillment.public_apis.auth.v1.CreateCredentialFromPublicKeyCredentialsResponse",
     Syntax.PROTO_3,
     null,
     "instacart/fulfillment/public_apis/auth/v1/authenticator_credentials.proto"
    ) {
      override fun encodedSize(value: CreateCredentialFromPublicKeyCredentialsResponse): Int {
        // The encoded size is just the length of the retained bytes, so an instance built with the
        // defaults encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: CreateCredentialFromPublicKeyCredentialsResponse) {
        // The retained bytes are written unchanged, whichever writer is used.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: CreateCredentialFromPublicKeyCredentialsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): CreateCredentialFromPublicKeyCredentialsResponse {
        // Every tag takes the else branch, so forEachTag collects the whole payload as unknown
        // bytes, and that result becomes the new instance's only state.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateCredentialFromPublicKeyCredentialsResponse(
          unknownFields = unknownFields,
        )
      }

      // Dropping the unknown bytes leaves nothing, so a redacted value always equals a
      // default-constructed instance.
      override fun redact(value: CreateCredentialFromPublicKeyCredentialsResponse): CreateCredentialFromPublicKeyCredentialsResponse = value.copy(
        unknownFields = ByteString.EMPTY,
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
