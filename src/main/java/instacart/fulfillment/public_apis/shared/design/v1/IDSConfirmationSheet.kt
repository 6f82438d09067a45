/*
 * Models a confirmation sheet as an immutable proto3 message, with a Wire ProtoAdapter in the
 * companion that measures, writes, reads and redacts it. Every path that builds an instance
 * (direct construction, copy, decode and redact) goes through the constructor, so the rule that at
 * most one of plain_title and composite_title is set is checked each time. The plain string and
 * boolean fields use proto3 identity rules: an empty string or false is left out when encoding and
 * comes back as that default when decoding. The two title alternatives are instead written
 * whenever they are non-null. Tags the decoder does not recognise are kept as unknownFields bytes,
 * which count toward equality and hashing, are written back on encode, and are removed only by
 * redact.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * Definition for a structured confirmation sheet message
 * - You can define either the [plain_title] OR [composite_title], but not both.
 */
public class IDSConfirmationSheet(
  @Deprecated(message = "title is deprecated")
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val description: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "primaryButtonTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val primary_button_title: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "secondaryButtonTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val secondary_button_title: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isPrimaryButtonDetrimental",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val is_primary_button_detrimental: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "plainTitle",
    oneofName = "sheet_title",
    schemaIndex = 5,
  )
  public val plain_title: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    jsonName = "compositeTitle",
    oneofName = "sheet_title",
    schemaIndex = 6,
  )
  public val composite_title: CompositeText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<IDSConfirmationSheet, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the non-null arguments, so setting both titles gives 2 and throws
    // IllegalArgumentException. This also applies to decode when a payload carries both tag 6 and
    // tag 7.
    require(countNonNull(plain_title, composite_title) <= 1) {
      "At most one of plain_title, composite_title may be non-null"
    }
  }

  // Always throws, so Kotlin callers change a value through copy instead.
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Builds the result through the constructor, so setting one title alternative without nulling
  // the other fails the init check.
  public fun copy(
    title: String = this.title,
    description: String = this.description,
    primary_button_title: String = this.primary_button_title,
    secondary_button_title: String = this.secondary_button_title,
    is_primary_button_detrimental: Boolean = this.is_primary_button_detrimental,
    plain_title: String? = this.plain_title,
    composite_title: CompositeText? = this.composite_title,
    unknownFields: ByteString = this.unknownFields,
  ): IDSConfirmationSheet = IDSConfirmationSheet(title, description, primary_button_title,
      secondary_button_title, is_primary_button_detrimental, plain_title, composite_title,
      unknownFields)

  // unknownFields are compared first, so two sheets with identical fields but different retained
  // unknown bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IDSConfirmationSheet) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (primary_button_title != other.primary_button_title) return false
    if (secondary_button_title != other.secondary_button_title) return false
    if (is_primary_button_detrimental != other.is_primary_button_detrimental) return false
    if (plain_title != other.plain_title) return false
    if (composite_title != other.composite_title) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means "not yet computed". A hash
  // that really equals 0 is therefore recomputed on every call. Null titles contribute 0 to the
  // base-37 fold.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + primary_button_title.hashCode()
      result = result * 37 + secondary_button_title.hashCode()
      result = result * 37 + is_primary_button_detrimental.hashCode()
      result = result * 37 + (plain_title?.hashCode() ?: 0)
      result = result * 37 + (composite_title?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Strings pass through sanitize. The oneof titles appear only when non-null, and unknownFields
  // are never printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    result += """primary_button_title=${sanitize(primary_button_title)}"""
    result += """secondary_button_title=${sanitize(secondary_button_title)}"""
    result += """is_primary_button_detrimental=$is_primary_button_detrimental"""
    if (plain_title != null) result += """plain_title=${sanitize(plain_title)}"""
    if (composite_title != null) result += """composite_title=$composite_title"""
    return result.joinToString(", ", "IDSConfirmationSheet{", "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IDSConfirmationSheet> = object :
        ProtoAdapter<IDSConfirmationSheet>(
      FieldEncoding.LENGTH_DELIMITED, 
      IDSConfirmationSheet::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/ids_confirmation_sheet.proto"
    ) {
      // This must match the bytes encode emits exactly. Identity fields are skipped when they hold
      // "" or false, while the nullable titles are always passed on, and the adapter adds nothing
      // for null.
      public override fun encodedSize(`value`: IDSConfirmationSheet): Int {
        var size = value.unknownFields.size
        // For example, title "Hi" adds one tag byte, one length byte and two data bytes, for 4 in
        // total, and title "" adds 0.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.description)
        if (value.primary_button_title != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.primary_button_title)
        if (value.secondary_button_title != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.secondary_button_title)
        if (value.is_primary_button_detrimental) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_primary_button_detrimental)
        // plain_title "" is still present because it is non-null, so it costs 2 bytes (tag plus
        // zero length), unlike an empty description.
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.plain_title)
        size += CompositeText.ADAPTER.encodedSizeWithTag(7, value.composite_title)
        return size
      }

      // Writes the fields in ascending tag order and appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: IDSConfirmationSheet) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.primary_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.primary_button_title)
        if (value.secondary_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.secondary_button_title)
        if (value.is_primary_button_detrimental) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_primary_button_detrimental)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.plain_title)
        CompositeText.ADAPTER.encodeWithTag(writer, 7, value.composite_title)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite order
      // to the forward encode. That reversal gives the same byte layout, with tag 1 first and
      // unknownFields last.
      public override fun encode(writer: ReverseProtoWriter, `value`: IDSConfirmationSheet) {
        writer.writeBytes(value.unknownFields)
        CompositeText.ADAPTER.encodeWithTag(writer, 7, value.composite_title)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.plain_title)
        if (value.is_primary_button_detrimental) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.is_primary_button_detrimental)
        if (value.secondary_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.secondary_button_title)
        if (value.primary_button_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.primary_button_title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Locals start at the proto3 defaults, so absent tags leave "", false or null. If a tag
      // repeats, its last value wins.
      public override fun decode(reader: ProtoReader): IDSConfirmationSheet {
        var title: String = ""
        var description: String = ""
        var primary_button_title: String = ""
        var secondary_button_title: String = ""
        var is_primary_button_detrimental: Boolean = false
        var plain_title: String? = null
        var composite_title: CompositeText? = null
        // forEachTag returns the bytes gathered by readUnknownField for tags the when does not
        // handle.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            3 -> primary_button_title = ProtoAdapter.STRING.decode(reader)
            4 -> secondary_button_title = ProtoAdapter.STRING.decode(reader)
            5 -> is_primary_button_detrimental = ProtoAdapter.BOOL.decode(reader)
            // If tag 7 also arrives, both locals end up set and the constructor call below throws.
            6 -> plain_title = ProtoAdapter.STRING.decode(reader)
            7 -> composite_title = CompositeText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IDSConfirmationSheet(
          title = title,
          description = description,
          primary_button_title = primary_button_title,
          secondary_button_title = secondary_button_title,
          is_primary_button_detrimental = is_primary_button_detrimental,
          plain_title = plain_title,
          composite_title = composite_title,
          unknownFields = unknownFields
        )
      }

      // Only composite_title is redacted, through its own adapter, while all string fields are
      // kept unchanged. Dropping unknownFields also removes any unrecognised data that was carried
      // along.
      public override fun redact(`value`: IDSConfirmationSheet): IDSConfirmationSheet = value.copy(
        composite_title = value.composite_title?.let(CompositeText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
