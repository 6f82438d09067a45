/*
 * Carries the help content returned for a request: an optional IDSText title and an ordered list
 * of Section entries, converted to and from proto3 bytes by the companion ADAPTER. The title is
 * written only when it is non-null. The sections are written as one tagged entry per element, so
 * an empty list adds nothing. Decoding collects the sections in wire order and keeps unrecognized
 * tags in unknownFields. Redaction passes the title and each section through their own adapters
 * and drops the kept unknown bytes.
 */
package instacart.fulfillment.public_apis.lfw.help.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

class GetHelpContentResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: IDSText? = null,
  sections: List<Section> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetHelpContentResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.lfw.help.v1.Section#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * This is declared in the body rather than as a constructor property so the stored list is the
   * immutableCopyOf result instead of the caller's list, and the name "sections" is passed to that
   * helper.
   */
  val sections: List<Section> = immutableCopyOf("sections", sections)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHelpContentResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (sections != other.sections) return false
    return true
  }

  /**
   * A null title adds 0. Example: the hash is unknownFields hash × 37 + title hash, then × 37 +
   * sections hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + sections.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * A null title and an empty sections list are left out, so a default response prints as
   * "GetHelpContentResponse{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (sections.isNotEmpty()) result += """sections=$sections"""
    return result.joinToString(prefix = "GetHelpContentResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    title: IDSText? = this.title,
    sections: List<Section> = this.sections,
    unknownFields: ByteString = this.unknownFields,
  ): GetHelpContentResponse = GetHelpContentResponse(title, sections, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetHelpContentResponse> = object : ProtoAdapter<GetHelpContentResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHelpContentResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.help.v1.GetHelpContentResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/help/v1/help_content.proto"
    ) {
      override fun encodedSize(value: GetHelpContentResponse): Int {
        var size = value.unknownFields.size
        if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
        // The repeated adapter returns 0 for an empty list. Otherwise it counts tag 2 and a length
        // prefix for each element.
        size += Section.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sections)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetHelpContentResponse) {
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sections)
        writer.writeBytes(value.unknownFields)
      }

      // The order is reversed from the forward encode so the final bytes read title, then
      // sections, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: GetHelpContentResponse) {
        writer.writeBytes(value.unknownFields)
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sections)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): GetHelpContentResponse {
        var title: IDSText? = null
        val sections = mutableListOf<Section>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 replaces an earlier title outright, and the two are not merged.
            1 -> title = IDSText.ADAPTER.decode(reader)
            // Each tag 2 occurrence appends one decoded Section, which keeps the sender's order.
            2 -> sections.add(Section.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetHelpContentResponse(
          title = title,
          sections = sections,
          unknownFields = unknownFields
        )
      }

      // value.copy keeps every field not named here.
      override fun redact(value: GetHelpContentResponse): GetHelpContentResponse = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        sections = value.sections.redactElements(Section.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
