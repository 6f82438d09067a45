/*
 * Defines an empty protobuf request message and its Wire adapter, which encodes, parses and
 * redacts it. The message declares no fields, so its only content is whatever unknown fields
 * arrive in the bytes. Decoding routes every tag into the unknown-field buffer, and encoding
 * writes that buffer back unchanged, so unrecognized fields survive a round trip. Equality and
 * hashing depend only on those bytes.
 */
package instacart.fulfillment.public_apis.safety_alerts.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetIncidentsRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetIncidentsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * With no declared fields, copy can replace only the unknown-field bytes.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): GetIncidentsRequest =
      GetIncidentsRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIncidentsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown fields are left out of the text, so instances carrying different bytes print
   * identically.
   */
  override fun toString(): String = "GetIncidentsRequest{}"

  @Deprecated(
      message =
          "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.ERROR,
  )
  /**
   * The ERROR deprecation level makes Kotlin calls fail to compile, and any call that still gets
   * through throws at runtime.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetIncidentsRequest> =
        object : ProtoAdapter<GetIncidentsRequest>(
          FieldEncoding.LENGTH_DELIMITED,
          GetIncidentsRequest::class,
          "type.googleapis.com/instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentsRequest",
          Syntax.PROTO_3,
          null,
          "instacart/fulfillment/public_apis/safety_alerts/v1/safety_alerts.proto"
        ) {
          // The size is just the raw unknown-field byte count, so a default instance encodes to 0
          // bytes.
          override fun encodedSize(`value`: GetIncidentsRequest): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: GetIncidentsRequest) {
            writer.writeBytes(value.unknownFields)
          }

          // There is only one chunk to write, so forward and reverse encoding produce the same
          // bytes.
          override fun encode(writer: ReverseProtoWriter, `value`: GetIncidentsRequest) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): GetIncidentsRequest {
            var unknownFields: ByteString
            // The token from beginMessage must be handed to endMessageAndGetUnknownFields so the
            // reader can close this message and return the skipped bytes.
            val token = reader.beginMessage()
            while (true) {
              when (val tag = reader.nextTag()) {
                -1 -> break
                else -> reader.readUnknownField(tag)
              }
            }
            unknownFields = reader.endMessageAndGetUnknownFields(token)
            return GetIncidentsRequest(unknownFields = unknownFields)
          }

          // Dropping the unknown bytes leaves an instance equal to a default one.
          override fun redact(`value`: GetIncidentsRequest): GetIncidentsRequest =
              value.copy(unknownFields = ByteString.EMPTY)
        }

    private const val serialVersionUID: Long = 0L
  }
}
