/*
 * Represents a response with three optional sub-messages and any unknown bytes: a shared Header at
 * tag 1, VehicleModalitySelectionContent at tag 2 and a shared Footer at tag 3. The companion
 * ADAPTER sizes, writes and reads each present field through that field's own adapter and skips
 * null ones. An absent field therefore costs no bytes and decodes back to null. Equality, the
 * cached hash and copy use all four parts, and redact redacts each present sub-message and
 * discards the unknown bytes.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1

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

/**
 * Every field is OMIT_IDENTITY with a null default and is written only when non-null; the property
 * header_ maps to the proto field named header, as declaredName records.
 */
public class GetVehicleModalitySelectionResponse(
  @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Header#ADAPTER",
      declaredName = "header",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  public val header_: Header? = null,
  @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.VehicleModalitySelectionContent#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  public val content: VehicleModalitySelectionContent? = null,
  @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Footer#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
  )
  public val footer: Footer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetVehicleModalitySelectionResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetVehicleModalitySelectionResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Sub-messages are compared with their own equals, so distinct but equal Header, content or
    // Footer instances still make the responses equal.
    if (header_ != other.header_) return false
    if (content != other.content) return false
    if (footer != other.footer) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and cached: it starts from the unknown bytes' hash U, and each
    // field in tag order multiplies the running value by 37 and adds its hash, or 0 when null.
    // With header hash h and no content or footer this gives (U*37+h)*37*37 = U*50653 + h*1369,
    // wrapping on Int overflow. A result of 0 looks uncached and is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (header_?.hashCode() ?: 0)
      result = result * 37 + (content?.hashCode() ?: 0)
      result = result * 37 + (footer?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, under the name header_ rather than header; a response with
    // no fields set prints as GetVehicleModalitySelectionResponse{}, and unknown bytes never
    // appear.
    if (header_ != null) result += """header_=$header_"""
    if (content != null) result += """content=$content"""
    if (footer != null) result += """footer=$footer"""
    return result.joinToString(prefix = "GetVehicleModalitySelectionResponse{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    header_: Header? = this.header_,
    content: VehicleModalitySelectionContent? = this.content,
    footer: Footer? = this.footer,
    unknownFields: ByteString = this.unknownFields,
  ): GetVehicleModalitySelectionResponse =
      GetVehicleModalitySelectionResponse(header_, content, footer, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetVehicleModalitySelectionResponse> = object :
        ProtoAdapter<GetVehicleModalitySelectionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetVehicleModalitySelectionResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.GetVehicleModalitySelectionResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_modality_selection/v1/vehicle_modality_selection.proto"
    ) {
      public override fun encodedSize(value: GetVehicleModalitySelectionResponse): Int {
        var size = value.unknownFields.size
        // Each present field adds its tag key, a length prefix and its encoded body; null fields
        // add nothing.
        if (value.header_ != null) size += Header.ADAPTER.encodedSizeWithTag(1, value.header_)
        if (value.content != null) size +=
            VehicleModalitySelectionContent.ADAPTER.encodedSizeWithTag(2, value.content)
        if (value.footer != null) size += Footer.ADAPTER.encodedSizeWithTag(3, value.footer)
        return size
      }

      public override
          fun encode(writer: ProtoWriter, value: GetVehicleModalitySelectionResponse) {
        // Fields are written in ascending tag order, followed by the unknown bytes.
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
        if (value.content != null) VehicleModalitySelectionContent.ADAPTER.encodeWithTag(writer, 2,
            value.content)
        if (value.footer != null) Footer.ADAPTER.encodeWithTag(writer, 3, value.footer)
        writer.writeBytes(value.unknownFields)
      }

      public override
          fun encode(writer: ReverseProtoWriter, value: GetVehicleModalitySelectionResponse) {
        // The reverse writer prepends, so calls run from the unknown bytes back to tag 1,
        // producing the same header, content, footer, unknown-bytes layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.footer != null) Footer.ADAPTER.encodeWithTag(writer, 3, value.footer)
        if (value.content != null) VehicleModalitySelectionContent.ADAPTER.encodeWithTag(writer, 2,
            value.content)
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
      }

      public override fun decode(reader: ProtoReader): GetVehicleModalitySelectionResponse {
        // Each field stays null unless its tag appears; if a tag appears twice, the later value
        // replaces the earlier one here instead of being merged with it.
        var header_: Header? = null
        var content: VehicleModalitySelectionContent? = null
        var footer: Footer? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> header_ = Header.ADAPTER.decode(reader)
            2 -> content = VehicleModalitySelectionContent.ADAPTER.decode(reader)
            3 -> footer = Footer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetVehicleModalitySelectionResponse(
          header_ = header_,
          content = content,
          footer = footer,
          unknownFields = unknownFields
        )
      }

      public override
          // Each present sub-message is redacted by its own adapter, null fields stay null, and
          // the unknown bytes are cleared.
          fun redact(value: GetVehicleModalitySelectionResponse): GetVehicleModalitySelectionResponse =
          value.copy(
        header_ = value.header_?.let(Header.ADAPTER::redact),
        content = value.content?.let(VehicleModalitySelectionContent.ADAPTER::redact),
        footer = value.footer?.let(Footer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
