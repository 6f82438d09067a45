/*
 * Defines a protobuf message with no declared fields. Its whole content is the unknown-field bytes
 * kept from the wire. The companion ADAPTER sizes, writes and reads the message by passing those
 * bytes through unchanged, and redacts it by dropping them. Equality and hashing depend only on
 * those bytes.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import okio.ByteString

public class GetScreenDetailsRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): GetScreenDetailsRequest =
      GetScreenDetailsRequest(unknownFields)

  /**
   * With no declared fields, two requests are equal exactly when their preserved unknown bytes
   * match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always yields "GetScreenDetailsRequest{}". Unknown bytes are never printed, even though equals
   * compares them.
   */
  override fun toString(): String = buildString {
    append("GetScreenDetailsRequest{")

    append('}')
  }

  public companion object {

    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.GetScreenDetailsRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      // The size is just the unknown-byte length, so a request built with defaults encodes to zero
      // bytes.
      public override fun encodedSize(`value`: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        // Every tag falls to readUnknownField, so fields sent by a peer survive a decode followed
        // by a re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsRequest(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves a request equal to a freshly constructed one.
      public override fun redact(`value`: GetScreenDetailsRequest): GetScreenDetailsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
