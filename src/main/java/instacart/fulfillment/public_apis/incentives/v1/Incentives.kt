/*
 * Models a proto3 incentives message and its nested sections, and converts both to and from
 * protobuf bytes. An Incentives message holds a title, an optional wrapped deeplink string and a
 * list of Section messages. Each Section holds a title, an expandable flag and a list of Content
 * messages. Each class's companion ADAPTER does the byte work, and the outer adapter hands each
 * section to Section.ADAPTER, which hands each content item to Content.ADAPTER. Tags the adapters
 * do not recognise are kept as unknownFields and written back out, so they survive a decode/encode
 * round trip.
 */
package instacart.fulfillment.public_apis.incentives.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The title uses OMIT_IDENTITY, so an empty title is never written. The deeplink uses the
 * STRING_VALUE wrapper, so null (absent) and "" stay distinct on the wire.
 */
public class Incentives(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
    jsonName = "helpCenterDeeplink",
  )
  public val help_center_deeplink: String? = null,
  sections: List<Section> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Incentives, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.fulfillment.public_apis.incentives.v1.Incentives${'$'}Section#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * The list is copied into an immutable list at construction, so later changes to the caller's
   * list cannot change this message.
   */
  public val sections: List<Section> = immutableCopyOf("sections", sections)

  public class Section(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      jsonName = "isExpandable",
    )
    public val is_expandable: Boolean = false,
    content: List<Content> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Section, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.incentives.v1.Content#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    // The list is copied immutably, just like Incentives.sections.
    public val content: List<Content> = immutableCopyOf("content", content)

    // This always throws. Build instances with the constructor or copy() instead.
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Unknown fields take part in equality, so two sections that differ only in bytes this class
    // does not recognise are not equal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Section) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (is_expandable != other.is_expandable) return false
      if (content != other.content) return false
      return true
    }

    // The result is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
    // message whose hash really is 0 is therefore recomputed on every call.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + is_expandable.hashCode()
        result = result * 37 + content.hashCode()
        hashCode = result
      }
      return result
    }

    // The title and the flag are always printed, while content appears only when the list is
    // non-empty.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """is_expandable=$is_expandable"""
      if (content.isNotEmpty()) result += """content=$content"""
      return result.joinToString(prefix = "Section{", separator = ", ", postfix = "}")
    }

    public fun copy(
      title: String = this.title,
      is_expandable: Boolean = this.is_expandable,
      content: List<Content> = this.content,
      unknownFields: ByteString = this.unknownFields,
    ): Section = Section(title, is_expandable, content, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Section> = object : ProtoAdapter<Section>(
        FieldEncoding.LENGTH_DELIMITED, 
        Section::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.Incentives.Section", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
      ) {
        // This must match encode exactly, so it skips the same default values. For example, title
        // "ab" costs 1 tag byte + 1 length byte + 2 bytes = 4, and is_expandable=true adds 1 tag
        // byte + 1 value byte, giving 6 plus any content and unknown bytes.
        override fun encodedSize(`value`: Section): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.is_expandable != false) size +=
              ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_expandable)
          // An empty list adds 0 bytes, because each element is written as its own tag-3 record.
          size += Content.ADAPTER.asRepeated().encodedSizeWithTag(3, value.content)
          return size
        }

        // Fields are written in tag order, with the unknown bytes appended last.
        override fun encode(writer: ProtoWriter, `value`: Section) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.is_expandable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
              value.is_expandable)
          Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.content)
          writer.writeBytes(value.unknownFields)
        }

        // A reverse writer builds output back to front, so the steps run in the opposite order.
        // The finished bytes still come out in tag order with the unknown fields last, the same as
        // the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Section) {
          writer.writeBytes(value.unknownFields)
          Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.content)
          if (value.is_expandable != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
              value.is_expandable)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // The locals start at proto3 defaults, so any tag that is missing leaves its default. If
        // tag 1 or 2 repeats, the last value wins, while each tag-3 record appends one Content.
        override fun decode(reader: ProtoReader): Section {
          var title: String = ""
          var is_expandable: Boolean = false
          val content = mutableListOf<Content>()
          val unknownFields = reader.forEachTag { tag -> when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> is_expandable = ProtoAdapter.BOOL.decode(reader)
            3 -> content.add(Content.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          } }
          return Section(
            title = title,
            is_expandable = is_expandable,
            content = content,
            unknownFields = unknownFields
          )
        }

        // The title and flag are kept, each content element is redacted by Content.ADAPTER, and
        // unknown fields are dropped because their meaning is not known here.
        override fun redact(`value`: Section): Section = value.copy(
          content = value.content.redactElements(Content.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * This always throws. Use the constructor or copy() instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields are compared first, then each declared field.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Incentives) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (help_center_deeplink != other.help_center_deeplink) return false
    if (sections != other.sections) return false
    return true
  }

  /**
   * This is cached the same way as in Section. A null deeplink adds 0 to the hash, because
   * Kotlin's nullable hashCode() returns 0 for null.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + help_center_deeplink.hashCode()
      result = result * 37 + sections.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    // The deeplink appears only when it is non-null, and sections only when the list is non-empty.
    if (help_center_deeplink != null) result += """help_center_deeplink=$help_center_deeplink"""
    if (sections.isNotEmpty()) result += """sections=$sections"""
    return result.joinToString(prefix = "Incentives{", separator = ", ", postfix = "}")
  }

  /**
   * This returns a new instance, and the sections list is copied again by the constructor.
   */
  public fun copy(
    title: String = this.title,
    help_center_deeplink: String? = this.help_center_deeplink,
    sections: List<Section> = this.sections,
    unknownFields: ByteString = this.unknownFields,
  ): Incentives = Incentives(title, help_center_deeplink, sections, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Incentives> = object : ProtoAdapter<Incentives>(
      FieldEncoding.LENGTH_DELIMITED, 
      Incentives::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.Incentives", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
    ) {
      // The checks here must mirror encode so that the computed size matches the bytes actually
      // written.
      override fun encodedSize(`value`: Incentives): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        // A non-null deeplink is always counted, even when it is "", because the wrapper encodes
        // presence rather than comparing against a default.
        if (value.help_center_deeplink != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.help_center_deeplink)
        size += Section.ADAPTER.asRepeated().encodedSizeWithTag(3, value.sections)
        return size
      }

      // Tags are written in order 1, 2, 3, followed by the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: Incentives) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.help_center_deeplink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.help_center_deeplink)
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.sections)
        writer.writeBytes(value.unknownFields)
      }

      // This reverses the steps of the forward encode, so the final byte layout is identical.
      override fun encode(writer: ReverseProtoWriter, `value`: Incentives) {
        writer.writeBytes(value.unknownFields)
        Section.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.sections)
        if (value.help_center_deeplink != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.help_center_deeplink)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // The deeplink stays null unless tag 2 appears, which keeps "absent" distinct from an empty
      // string.
      override fun decode(reader: ProtoReader): Incentives {
        var title: String = ""
        var help_center_deeplink: String? = null
        val sections = mutableListOf<Section>()
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          1 -> title = ProtoAdapter.STRING.decode(reader)
          // Tag 2 is read as a wrapper message, not as a bare string.
          2 -> help_center_deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
          3 -> sections.add(Section.ADAPTER.decode(reader))
          else -> reader.readUnknownField(tag)
        } }
        return Incentives(
          title = title,
          help_center_deeplink = help_center_deeplink,
          sections = sections,
          unknownFields = unknownFields
        )
      }

      // A present deeplink is passed through STRING_VALUE's redact. The sections are redacted
      // element by element through Section.ADAPTER, and unknown fields are cleared.
      override fun redact(`value`: Incentives): Incentives = value.copy(
        help_center_deeplink = value.help_center_deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
        sections = value.sections.redactElements(Section.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
