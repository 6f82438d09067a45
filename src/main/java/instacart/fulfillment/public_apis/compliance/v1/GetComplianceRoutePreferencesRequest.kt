/*
 * An empty protobuf request with no declared fields, so every tag it receives is kept only as raw
 * unknown-field bytes, and decoding then re-encoding reproduces those bytes. The companion ADAPTER
 * does all of the wire work: decode moves each tag into that buffer, both encode paths write the
 * buffer back, and redact clears it.
 */
package instacart.fulfillment.public_apis.compliance.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

class GetComplianceRoutePreferencesRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetComplianceRoutePreferencesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed instance has to come from copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): GetComplianceRoutePreferencesRequest =
      GetComplianceRoutePreferencesRequest(unknownFields)

  /**
   * Unknown-field bytes are the only state, so two requests are equal exactly when they carried
   * identical unrecognized payloads.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetComplianceRoutePreferencesRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = (
      "GetComplianceRoutePreferencesRequest{}")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetComplianceRoutePreferencesRequest> = object :
        ProtoAdapter<GetComplianceRoutePreferencesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetComplianceRoutePreferencesRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.GetComplianceRoutePreferencesRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/compliance/v1/route_preferences.proto"
    ) {
      // The size is just the unknown-byte count, so a default instance encodes to zero bytes.
      override fun encodedSize(`value`: GetComplianceRoutePreferencesRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetComplianceRoutePreferencesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`:
          GetComplianceRoutePreferencesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // No tag is declared here, so every tag before the -1 end marker is read into the
      // unknown-field buffer.
      override fun decode(reader: ProtoReader): GetComplianceRoutePreferencesRequest {
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        // The token from beginMessage has to be handed back here to close this message and collect
        // the bytes gathered for it.
        return GetComplianceRoutePreferencesRequest(
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // With no declared fields, redacting leaves only an empty message.
      override fun redact(`value`: GetComplianceRoutePreferencesRequest):
          GetComplianceRoutePreferencesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
