/*
 * Carries the content of a confirmation sheet as a proto3 message: a nested TitleData, an optional
 * subtitle and the titles of a primary and a secondary action. The two kinds of string behave
 * differently. subtitle uses the StringValue wrapper and can be null. The action titles are plain
 * strings that default to empty and are left out of the encoding when empty, so an empty title and
 * a missing one decode the same. The companion ADAPTER sizes, encodes, decodes and redacts,
 * passing the nested title to TitleData.ADAPTER, and encodedSize must match both encode paths
 * exactly.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class ConfirmationSheetData(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.TitleData#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val title: TitleData? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
  )
  public val subtitle: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "primaryActionTitle",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val primary_action_title: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "secondaryActionTitle",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val secondary_action_title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfirmationSheetData, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws an AssertionError; build instances with the constructor
   * or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfirmationSheetData) return false
    // unknownFields take part in equality, so two messages with the same known fields but
    // different preserved unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (primary_action_title != other.primary_action_title) return false
    if (secondary_action_title != other.secondary_action_title) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means not yet computed; since all fields are vals, a stored nonzero result stays
    // valid.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (subtitle?.hashCode() ?: 0)
      // The action titles are non-null and hash directly, while title and subtitle count as 0 when
      // null.
      result = result * 37 + primary_action_title.hashCode()
      result = result * 37 + secondary_action_title.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    if (subtitle != null) result += """subtitle=$subtitle"""
    // The action titles always appear, even when empty, and pass through Wire's sanitize. Title
    // and subtitle appear only when non-null.
    result += """primary_action_title=${sanitize(primary_action_title)}"""
    result += """secondary_action_title=${sanitize(secondary_action_title)}"""
    return result.joinToString(prefix = "ConfirmationSheetData{", separator = ", ", postfix = "}")
  }

  public fun copy(
    title: TitleData? = this.title,
    subtitle: String? = this.subtitle,
    primary_action_title: String = this.primary_action_title,
    secondary_action_title: String = this.secondary_action_title,
    unknownFields: ByteString = this.unknownFields,
  ): ConfirmationSheetData = ConfirmationSheetData(title, subtitle, primary_action_title,
      secondary_action_title, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConfirmationSheetData> = object :
        ProtoAdapter<ConfirmationSheetData>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConfirmationSheetData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.ConfirmationSheetData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      override fun encodedSize(`value`: ConfirmationSheetData): Int {
        var size = value.unknownFields.size
        // A null title or subtitle adds nothing; the nested title's size, including its key and
        // length prefix, comes from TitleData.ADAPTER.
        size += TitleData.ADAPTER.encodedSizeWithTag(1, value.title)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.subtitle)
        // An empty title costs 0 bytes under OMIT_IDENTITY, while "OK" costs 4: a one-byte key for
        // tag 3, a one-byte length and two bytes of text.
        if (value.primary_action_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.primary_action_title)
        if (value.secondary_action_title != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.secondary_action_title)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ConfirmationSheetData) {
        // Tags are written in ascending order, and each is skipped under the same conditions
        // encodedSize checks, so the declared size matches the bytes written.
        TitleData.ADAPTER.encodeWithTag(writer, 1, value.title)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
        if (value.primary_action_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.primary_action_title)
        if (value.secondary_action_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.secondary_action_title)
        // Unknown fields are added last, so decoding and then encoding again keeps tags this
        // schema does not know.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ConfirmationSheetData) {
        // The reverse writer builds from the end, so unknown fields come first here and tag 1
        // comes last, which gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.secondary_action_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.secondary_action_title)
        if (value.primary_action_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.primary_action_title)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
        TitleData.ADAPTER.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): ConfirmationSheetData {
        var title: TitleData? = null
        var subtitle: String? = null
        // The action titles start empty, which is exactly what a sender's omitted empty title
        // decodes to.
        var primary_action_title: String = ""
        var secondary_action_title: String = ""
        // Each tag found overwrites its variable, so a repeated tag keeps the last value, the
        // nested title included; unrecognised tags are gathered into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = TitleData.ADAPTER.decode(reader)
            2 -> subtitle = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> primary_action_title = ProtoAdapter.STRING.decode(reader)
            4 -> secondary_action_title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConfirmationSheetData(
          title = title,
          subtitle = subtitle,
          primary_action_title = primary_action_title,
          secondary_action_title = secondary_action_title,
          unknownFields = unknownFields
        )
      }

      // When present, title is redacted through TitleData.ADAPTER and subtitle through its wrapper
      // adapter. copy keeps the action titles unchanged and clears unknown fields to empty.
      override fun redact(`value`: ConfirmationSheetData): ConfirmationSheetData =
          value.copy(title = value.title?.let(TitleData.ADAPTER::redact), subtitle =
          value.subtitle?.let(ProtoAdapter.STRING_VALUE::redact), unknownFields =
          ByteString.EMPTY)
    }

    // Fixed version id for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
