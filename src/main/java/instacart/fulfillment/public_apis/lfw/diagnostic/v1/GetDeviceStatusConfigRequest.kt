/*
 * Defines a request message that declares no fields of its own. Its only content is unknownFields,
 * so fields it does not recognize survive a decode and a later encode. equals and hashCode look
 * only at those bytes.
 */
package instacart.fulfillment.public_apis.lfw.diagnostic.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetDeviceStatusConfigRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDeviceStatusConfigRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDeviceStatusConfigRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike DiagnosticToolTab, this hash is not cached; it is recomputed from unknownFields on
   * every call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is the same for every instance, so two unequal requests print the same.
   */
  public override fun toString(): String = "GetDeviceStatusConfigRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields):
      GetDeviceStatusConfigRequest = GetDeviceStatusConfigRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetDeviceStatusConfigRequest> = object :
        ProtoAdapter<GetDeviceStatusConfigRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDeviceStatusConfigRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDeviceStatusConfigRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/diagnostic/v1/diagnostic_tool.proto"
    ) {
      // The size is just the length of the unknown bytes, so an instance with no unknown fields
      // encodes to 0 bytes.
      public override fun encodedSize(`value`: GetDeviceStatusConfigRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetDeviceStatusConfigRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // With no declared fields, both writers output only the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetDeviceStatusConfigRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetDeviceStatusConfigRequest {
        // Every tag is routed to readUnknownField, so the returned bytes hold all of the input's
        // fields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetDeviceStatusConfigRequest(
          unknownFields = unknownFields
        )
      }

      // Since unknownFields is the only content, redaction returns an empty request.
      public override fun redact(`value`: GetDeviceStatusConfigRequest): GetDeviceStatusConfigRequest
          = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
