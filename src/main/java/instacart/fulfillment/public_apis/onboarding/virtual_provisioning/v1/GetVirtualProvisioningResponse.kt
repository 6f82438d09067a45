/*
 * Models a proto3 response with three optional parts, a Header, a VirtualProvisioningContent and a
 * Footer, and converts it to and from protobuf bytes through the companion ADAPTER. Decoding
 * assigns tags 1, 2 and 3 to those parts and keeps any other tag's bytes in unknownFields so that
 * re-encoding preserves them. Each part is encoded, sized, hashed and redacted by its own type's
 * ADAPTER or methods, so this class only arranges them by tag. The encodedSize and both encode
 * methods skip null parts in the same way, which keeps the reported size equal to the bytes
 * written.
 */
package instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1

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
 * The Kotlin property is header_ while declaredName keeps the schema name header; any of the three
 * parts may be null, meaning absent.
 */
public class GetVirtualProvisioningResponse(
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Header#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "header",
    schemaIndex = 0,
  )
  public val header_: Header? = null,
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.VirtualProvisioningContent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val content: VirtualProvisioningContent? = null,
  @WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Footer#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val footer: Footer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetVirtualProvisioningResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The unknown bytes are compared first, then each part, so differing unrecognised tags alone
   * make two responses unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetVirtualProvisioningResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (header_ != other.header_) return false
    if (content != other.content) return false
    if (footer != other.footer) return false
    return true
  }

  /**
   * A cached 0 means the hash has not been computed; each null part contributes 0 before being
   * multiplied by 37 at the next step.
   */
  public override fun hashCode(): Int {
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

  /**
   * Only non-null parts are listed, in tag order; a response with all three parts null prints
   * GetVirtualProvisioningResponse{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (header_ != null) result += """header_=$header_"""
    if (content != null) result += """content=$content"""
    if (footer != null) result += """footer=$footer"""
    return result.joinToString(prefix = "GetVirtualProvisioningResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    header_: Header? = this.header_,
    content: VirtualProvisioningContent? = this.content,
    footer: Footer? = this.footer,
    unknownFields: ByteString = this.unknownFields,
  ): GetVirtualProvisioningResponse = GetVirtualProvisioningResponse(header_, content, footer,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetVirtualProvisioningResponse> = object :
        ProtoAdapter<GetVirtualProvisioningResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetVirtualProvisioningResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.GetVirtualProvisioningResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/virtual_provisioning/v1/virtual_provisioning.proto"
    ) {
      // Each present part adds its tag, length prefix and body size; with all parts null, the size
      // equals the count of unknown bytes.
      public override fun encodedSize(value: GetVirtualProvisioningResponse): Int {
        var size = value.unknownFields.size
        if (value.header_ != null) size += Header.ADAPTER.encodedSizeWithTag(1, value.header_)
        if (value.content != null) size += VirtualProvisioningContent.ADAPTER.encodedSizeWithTag(2, value.content)
        if (value.footer != null) size += Footer.ADAPTER.encodedSizeWithTag(3, value.footer)
        return size
      }

      // Writes tags 1, 2 and 3 in ascending order, then the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, value: GetVirtualProvisioningResponse) {
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
        if (value.content != null) VirtualProvisioningContent.ADAPTER.encodeWithTag(writer, 2, value.content)
        if (value.footer != null) Footer.ADAPTER.encodeWithTag(writer, 3, value.footer)
        writer.writeBytes(value.unknownFields)
      }

      // Runs the forward steps backwards, unknown bytes first and header last, because the reverse
      // writer prepends and must end up with the same byte order.
      public override fun encode(writer: ReverseProtoWriter, value: GetVirtualProvisioningResponse)
          {
        writer.writeBytes(value.unknownFields)
        if (value.footer != null) Footer.ADAPTER.encodeWithTag(writer, 3, value.footer)
        if (value.content != null) VirtualProvisioningContent.ADAPTER.encodeWithTag(writer, 2, value.content)
        if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 1, value.header_)
      }

      // Locals start as null, so any tag missing from the input leaves that part absent.
      public override fun decode(reader: ProtoReader): GetVirtualProvisioningResponse {
        var header_: Header? = null
        var content: VirtualProvisioningContent? = null
        var footer: Footer? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag replaces the earlier value, so the last Header, content or Footer
            // read is kept.
            1 -> header_ = Header.ADAPTER.decode(reader)
            2 -> content = VirtualProvisioningContent.ADAPTER.decode(reader)
            3 -> footer = Footer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetVirtualProvisioningResponse(
          header_ = header_,
          content = content,
          footer = footer,
          unknownFields = unknownFields
        )
      }

      // Redacts each present part with its own adapter, keeps null parts null, and drops the
      // unknown bytes.
      public override fun redact(value: GetVirtualProvisioningResponse): GetVirtualProvisioningResponse = value.copy(
        header_ = value.header_?.let(Header.ADAPTER::redact),
        content = value.content?.let(VirtualProvisioningContent.ADAPTER::redact),
        footer = value.footer?.let(Footer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version for this class.
    private const val serialVersionUID: Long = 0L
  }
}
