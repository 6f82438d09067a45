/*
 * Holds an optional header, vehicle capture content and footer, each a nested message, and moves
 * them to and from protobuf bytes through the companion ADAPTER. Every field defaults to null, and
 * null fields are skipped when sizing, encoding, printing and hashing. As a result, an all-null
 * response encodes as just its unknown bytes. Decoding hands each known tag to the nested type's
 * own adapter. Redaction walks into each present child before dropping unknown fields.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.onboarding.shared.v1.Footer
import instacart.fulfillment.public_apis.onboarding.shared.v1.Header
import okio.ByteString

class GetVehicleCaptureResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Header#ADAPTER",
    declaredName = "header",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val header_: Header? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleCaptureContent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val content: VehicleCaptureContent? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Footer#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val footer: Footer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetVehicleCaptureResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so instances are built with the constructor or copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetVehicleCaptureResponse) return false
    // Unknown fields are compared first, then each child by its own equals, and two nulls count as
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (header_ != other.header_) return false
    if (content != other.content) return false
    if (footer != other.footer) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null child contributes 0 at its step. For example, with only content set, the result is
      // ((u*37+0)*37+c)*37+0, where u and c are the unknown-field and content hashes.
      result = result * 37 + (header_?.hashCode() ?: 0)
      result = result * 37 + (content?.hashCode() ?: 0)
      result = result * 37 + (footer?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent children are left out entirely, so an empty response prints as
    // GetVehicleCaptureResponse{}.
    if (header_ != null) result += """header_=$header_"""
    if (content != null) result += """content=$content"""
    if (footer != null) result += """footer=$footer"""
    return result.joinToString(prefix = "GetVehicleCaptureResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    header_: Header? = this.header_,
    content: VehicleCaptureContent? = this.content,
    footer: Footer? = this.footer,
    unknownFields: ByteString = this.unknownFields,
  ): GetVehicleCaptureResponse = GetVehicleCaptureResponse(header_, content, footer, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetVehicleCaptureResponse> = object : ProtoAdapter<GetVehicleCaptureResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetVehicleCaptureResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.GetVehicleCaptureResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_capture/v1/vehicle_capture.proto"
    ) {
      override fun encodedSize(`value`: GetVehicleCaptureResponse): Int {
        var size = value.unknownFields.size
        // Each present child adds its tag key, a length prefix and the child's own encoded size.
        if (value.header_ != null) size += Header.ADAPTER.encodedSizeWithTag(1, value.header_)
        if (value.content != null) size +=
            VehicleCaptureContent.ADAPTER.encodedSizeWithTag(2, value.content)
        if (value.footer != null) size += Footer.ADAPTER.encodedSizeWithTag(3, value.footer)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetVehicleCaptureResponse) {
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
        if (value.content != null) VehicleCaptureContent.ADAPTER.encodeWithTag(writer, 2,
            value.content)
        if (value.footer != null) Footer.ADAPTER.encodeWithTag(writer, 3, value.footer)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetVehicleCaptureResponse) {
        // Fields are written after unknown fields and in falling tag order, 3 then 2 then 1,
        // because the reverse writer prepends. The final bytes therefore match the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.footer != null) Footer.ADAPTER.encodeWithTag(writer, 3, value.footer)
        if (value.content != null) VehicleCaptureContent.ADAPTER.encodeWithTag(writer, 2,
            value.content)
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
      }

      override fun decode(reader: ProtoReader): GetVehicleCaptureResponse {
        var header_: Header? = null
        var content: VehicleCaptureContent? = null
        var footer: Footer? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag makes the later child replace the earlier one rather than merge with
            // it.
            1 -> header_ = Header.ADAPTER.decode(reader)
            2 -> content = VehicleCaptureContent.ADAPTER.decode(reader)
            3 -> footer = Footer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetVehicleCaptureResponse(
          header_ = header_,
          content = content,
          footer = footer,
          unknownFields = unknownFields
        )
      }

      // Each non-null child is redacted by its own adapter, so the redaction rules of Header,
      // VehicleCaptureContent and Footer apply at every level. Null children stay null.
      override fun redact(`value`: GetVehicleCaptureResponse): GetVehicleCaptureResponse =
          value.copy(
        header_ = value.header_?.let(Header.ADAPTER::redact),
        content = value.content?.let(VehicleCaptureContent.ADAPTER::redact),
        footer = value.footer?.let(Footer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Used by Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
