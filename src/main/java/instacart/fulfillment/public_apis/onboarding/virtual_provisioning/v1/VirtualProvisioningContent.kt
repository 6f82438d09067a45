/*
 * Holds an optional Label description and an optional image link string as an immutable proto3
 * message, with a companion ADAPTER that sizes, writes, reads and redacts it. Decoding walks the
 * tags, filling tag 1 and tag 2 and keeping the bytes of any other tag as unknownFields. Encoding
 * writes those bytes back, so data this class does not know survives a decode and encode round
 * trip. equals, hashCode and toString all work on the same two fields, and equals and hashCode
 * also include unknownFields.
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
import instacart.fulfillment.public_apis.onboarding.shared.v1.Label
import okio.ByteString

/**
 * Both fields default to null; in encode, only a null value leaves a field off the wire, so an
 * empty image_link string is still passed to the adapter.
 */
class VirtualProvisioningContent(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Label#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val description: Label? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageLink",
    schemaIndex = 1
  )
  public val image_link: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VirtualProvisioningContent, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; to change a field, call copy instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing {
    throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Each parameter defaults to the current value, so copy(image_link = "x") keeps description and
   * unknownFields as they are.
   */
  public fun copy(
    description: Label? = this.description,
    image_link: String? = this.image_link,
    unknownFields: ByteString = this.unknownFields
  ): VirtualProvisioningContent = VirtualProvisioningContent(description, image_link,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VirtualProvisioningContent) return false
    // Unknown bytes take part in equality, so two messages with equal fields but different unknown
    // tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (description != other.description) return false
    if (image_link != other.image_link) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means not yet computed; a real hash of 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With empty unknownFields and both fields null, the result is ByteString.EMPTY's hash times
      // 37, times 37 again, with 0 added at each step.
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (image_link?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an instance with both fields null prints as
    // VirtualProvisioningContent{}.
    if (description != null) result += """description=$description"""
    if (image_link != null) result += """image_link=$image_link"""
    return result.joinToString(prefix = "VirtualProvisioningContent{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VirtualProvisioningContent> = object :
        ProtoAdapter<VirtualProvisioningContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      VirtualProvisioningContent::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.VirtualProvisioningContent",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/virtual_provisioning/v1/virtual_provisioning.proto"
    ) {
      public override fun encodedSize(`value`: VirtualProvisioningContent): Int {
        // Starts from the raw unknown byte count and adds the tagged size of each non-null field;
        // this must match exactly what encode writes.
        var size = value.unknownFields.size
        if (value.description != null) size += Label.ADAPTER.encodedSizeWithTag(1, value.description)
        if (value.image_link != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.image_link)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: VirtualProvisioningContent) {
        if (value.description != null) Label.ADAPTER.encodeWithTag(writer, 1, value.description)
        if (value.image_link != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.image_link)
        // Unknown bytes go after the known fields, in the order they were collected.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse:
      // unknownFields first, then tag 2, then tag 1. The final bytes then come out in the same
      // order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: VirtualProvisioningContent) {
        writer.writeBytes(value.unknownFields)
        if (value.image_link != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.image_link)
        if (value.description != null) Label.ADAPTER.encodeWithTag(writer, 1, value.description)
      }

      public override fun decode(reader: ProtoReader): VirtualProvisioningContent {
        var description: Label? = null
        var image_link: String? = null
        // forEachTag returns the bytes gathered by readUnknownField; if a tag appears twice, the
        // later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> description = Label.ADAPTER.decode(reader)
            2 -> image_link = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VirtualProvisioningContent(
          description = description,
          image_link = image_link,
          unknownFields = unknownFields
        )
      }

      // Runs each nested value through its own adapter's redact and drops all unknown bytes, so
      // nothing unrecognised is carried over.
      public override fun redact(`value`: VirtualProvisioningContent): VirtualProvisioningContent =
          value.copy(
        description = value.description?.let(Label.ADAPTER::redact),
        image_link = value.image_link?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
