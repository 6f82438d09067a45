/*
 * Defines a request message with no declared fields, so its only content is any unrecognised bytes
 * it was decoded with. Its ADAPTER writes exactly those bytes back. A freshly built request
 * therefore encodes to zero bytes.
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

public class GetComplianceMaxDeliveryDistancePreferenceRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetComplianceMaxDeliveryDistancePreferenceRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * With no declared fields, equality depends only on the preserved unknown bytes.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetComplianceMaxDeliveryDistancePreferenceRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages that have fields, this hash is not cached; it is recomputed from unknownFields
   * on every call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text never includes unknownFields, so every instance prints the same even when they are
   * not equal.
   */
  public override fun toString(): String = "GetComplianceMaxDeliveryDistancePreferenceRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetComplianceMaxDeliveryDistancePreferenceRequest =
      GetComplianceMaxDeliveryDistancePreferenceRequest(unknownFields)

  public companion object {
    // JvmField exposes ADAPTER as a static field, the form that the requestAdapter string ending
    // in #ADAPTER refers to.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetComplianceMaxDeliveryDistancePreferenceRequest> = object :
        ProtoAdapter<GetComplianceMaxDeliveryDistancePreferenceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetComplianceMaxDeliveryDistancePreferenceRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.GetComplianceMaxDeliveryDistancePreferenceRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/compliance/v1/max_delivery_distance_preference.proto"
    ) {
      // The size is just the number of unknown bytes; for the empty default that is 0.
      public override fun encodedSize(`value`: GetComplianceMaxDeliveryDistancePreferenceRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetComplianceMaxDeliveryDistancePreferenceRequest): Unit = writer.writeBytes(value.unknownFields)

      public override fun encode(writer: ReverseProtoWriter, `value`: GetComplianceMaxDeliveryDistancePreferenceRequest): Unit = writer.writeBytes(value.unknownFields)

      public override fun decode(reader: ProtoReader): GetComplianceMaxDeliveryDistancePreferenceRequest {
        // Every tag is read as unknown, so fields sent by a newer schema are kept and re-encoded
        // rather than lost.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetComplianceMaxDeliveryDistancePreferenceRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes, so the result always equals a default-constructed
      // request.
      public override fun redact(`value`: GetComplianceMaxDeliveryDistancePreferenceRequest): GetComplianceMaxDeliveryDistancePreferenceRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
