/*
 * Represents a proto3 request message that declares no fields of its own, so its only state is the
 * raw bytes of any tags it does not recognise. The ADAPTER treats every tag read as unknown and
 * writes those bytes back unchanged, so content from a schema with more fields survives a decode
 * and re-encode. The equals and hashCode methods depend only on those bytes, and toString ignores
 * them.
 */
package instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetVirtualProvisioningRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetVirtualProvisioningRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two requests are equal only if their preserved unknown bytes match exactly.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetVirtualProvisioningRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached like the other messages; it is recomputed from the bytes on every call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list is always empty, so this always returns GetVirtualProvisioningRequest{}, even when
   * unknown bytes are held.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "GetVirtualProvisioningRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): GetVirtualProvisioningRequest =
      GetVirtualProvisioningRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetVirtualProvisioningRequest> = object :
        ProtoAdapter<GetVirtualProvisioningRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetVirtualProvisioningRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.GetVirtualProvisioningRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/virtual_provisioning/v1/virtual_provisioning.proto"
    ) {
      // A request with no unknown bytes encodes to zero bytes.
      public override fun encodedSize(value: GetVirtualProvisioningRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetVirtualProvisioningRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // There is only one write step, so the reverse writer needs no reordering.
      public override fun encode(writer: ReverseProtoWriter, value: GetVirtualProvisioningRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetVirtualProvisioningRequest {
        // Every tag goes to readUnknownField, so the returned bytes hold the whole input apart
        // from nothing.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetVirtualProvisioningRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves an instance equal to a default
      // GetVirtualProvisioningRequest().
      public override fun redact(value: GetVirtualProvisioningRequest): GetVirtualProvisioningRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
