/*
 * Models a program details screen as immutable Wire messages in the proto3 format: a title, a help
 * screen name, an optional instructional component and two optional TableComponent fields. Tables
 * nest rows, and rows nest columns that pair text with an Icons value. Each message's companion
 * ADAPTER sizes, encodes, decodes and redacts it by calling the adapters of the messages it
 * contains, so encoding the top message walks the whole tree. Fields holding their default value
 * are left off the wire, and unrecognised tags are kept in unknownFields and written back out.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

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
 * Top-level message. The tag in each WireField, not the property order, identifies a field on the
 * wire, so tags must stay as they are for existing data to decode.
 */
public class GetProgramDetailsScreenResponse(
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
  public val help_screen_name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse${'$'}InstructionalComponent#ADAPTER",
    schemaIndex = 2,
  )
  public val instructional_component: InstructionalComponent? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse${'$'}TableComponent#ADAPTER",
    schemaIndex = 3,
  )
  public val requirements_component: TableComponent? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse${'$'}TableComponent#ADAPTER",
    schemaIndex = 4,
  )
  public val rewards_component: TableComponent? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetProgramDetailsScreenResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin, and any Java call throws AssertionError; new values come from the
   * constructor or copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only if their unknown bytes also match, so values decoded from
   * different byte streams can differ here even when every known field agrees.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetProgramDetailsScreenResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (help_screen_name != other.help_screen_name) return false
    if (instructional_component != other.instructional_component) return false
    if (requirements_component != other.requirements_component) return false
    if (rewards_component != other.rewards_component) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base field, where 0 means not yet computed; a hash that
    // works out to 0 is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so swapping two field values
      // changes the hash; a null nested message adds 0.
      result = result * 37 + title.hashCode()
      result = result * 37 + help_screen_name.hashCode()
      result = result * 37 + (instructional_component?.hashCode() ?: 0)
      result = result * 37 + (requirements_component?.hashCode() ?: 0)
      result = result * 37 + (rewards_component?.hashCode() ?: 0)
      // Storing the result lets later calls skip walking the nested messages; the message is
      // immutable, so the cached value stays valid.
      super.hashCode = result
    }
    return result
  }

  /**
   * Both strings are listed through sanitize even when empty, while each nested message is listed
   * only when non-null, so a default instance shows just title and help_screen_name.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """help_screen_name=${sanitize(help_screen_name)}"""
    if (instructional_component != null) result += """instructional_component=$instructional_component"""
    if (requirements_component != null) result += """requirements_component=$requirements_component"""
    if (rewards_component != null) result += """rewards_component=$rewards_component"""
    return result.joinToString(prefix = "GetProgramDetailsScreenResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new message with the named fields replaced; fields not named, unknownFields
   * included, carry over.
   */
  public fun copy(
    title: String = this.title,
    help_screen_name: String = this.help_screen_name,
    instructional_component: InstructionalComponent? = this.instructional_component,
    requirements_component: TableComponent? = this.requirements_component,
    rewards_component: TableComponent? = this.rewards_component,
    unknownFields: ByteString = this.unknownFields,
  ): GetProgramDetailsScreenResponse = GetProgramDetailsScreenResponse(title, help_screen_name, instructional_component, requirements_component, rewards_component, unknownFields)

  /**
   * Instruction block: a title, a footer image URL and an ordered list of lines. The list
   * parameter is not itself the property; it is stored through immutableCopyOf below.
   */
  public class InstructionalComponent(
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
    public val footer_image_url: String = "",
    instruction_lines: List<InstructionLine> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<InstructionalComponent, Nothing>(ADAPTER, unknownFields) {
    // The annotation sits on the body property rather than the constructor parameter, because the
    // stored value is the unmodifiable copy.
    @field:WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse${'$'}InstructionalComponent${'$'}InstructionLine#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 2,
    )
    // immutableCopyOf gives the message its own unmodifiable list, so neither the mutable list
    // built during decode nor a list a caller passes can change the message afterwards.
    public val instruction_lines: List<InstructionLine> = immutableCopyOf("instruction_lines", instruction_lines)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is InstructionalComponent) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (footer_image_url != other.footer_image_url) return false
      // List equality goes element by element in order, so the same lines in a different order
      // make two components unequal.
      if (instruction_lines != other.instruction_lines) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        result = result * 37 + footer_image_url.hashCode()
        result = result * 37 + instruction_lines.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      result += """footer_image_url=${sanitize(footer_image_url)}"""
      // An empty list is left out of the text entirely rather than printed as empty.
      if (instruction_lines.isNotEmpty()) result += """instruction_lines=$instruction_lines"""
      return result.joinToString(prefix = "InstructionalComponent{", separator = ", ", postfix = "}")
    }

    // A new list passed to copy goes through the constructor again, so it is also turned into an
    // unmodifiable copy.
    public fun copy(
      title: String = this.title,
      footer_image_url: String = this.footer_image_url,
      instruction_lines: List<InstructionLine> = this.instruction_lines,
      unknownFields: ByteString = this.unknownFields,
    ): InstructionalComponent = InstructionalComponent(title, footer_image_url, instruction_lines, unknownFields)

    // One instruction line made of three strings; each defaults to empty and is omitted from the
    // encoding when empty.
    public class InstructionLine(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val icon_text: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
      )
      public val title: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
      )
      public val content: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<InstructionLine, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InstructionLine) return false
        if (unknownFields != other.unknownFields) return false
        if (icon_text != other.icon_text) return false
        if (title != other.title) return false
        if (content != other.content) return false
        return true
      }

      // Same caching as the outer message: the three strings are folded in with the 37 multiplier
      // after unknownFields.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + icon_text.hashCode()
          result = result * 37 + title.hashCode()
          result = result * 37 + content.hashCode()
          super.hashCode = result
        }
        return result
      }

      // All three strings are printed in tag order, empty ones included.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """icon_text=${sanitize(icon_text)}"""
        result += """title=${sanitize(title)}"""
        result += """content=${sanitize(content)}"""
        return result.joinToString(prefix = "InstructionLine{", separator = ", ", postfix = "}")
      }

      public fun copy(
        icon_text: String = this.icon_text,
        title: String = this.title,
        content: String = this.content,
        unknownFields: ByteString = this.unknownFields,
      ): InstructionLine = InstructionLine(icon_text, title, content, unknownFields)

      public companion object {
        // @JvmField makes ADAPTER a plain static field, the form named after # in the WireField
        // adapter strings above.
        @JvmField
        public val ADAPTER: ProtoAdapter<InstructionLine> = object : ProtoAdapter<InstructionLine>(
          FieldEncoding.LENGTH_DELIMITED,
          InstructionLine::class,
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse.InstructionalComponent.InstructionLine",
          Syntax.PROTO_3,
          null,
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // Must agree byte for byte with encode, because a parent writes this number as the
          // length prefix before the line's bytes. Example: with only title "Hi" set and no
          // unknown fields, the size is 1 tag byte + 1 length byte + 2 = 4.
          override fun encodedSize(`value`: InstructionLine): Int {
            var size = value.unknownFields.size
            // A string equal to the default adds nothing, matching encode's skip of the same
            // field.
            if (value.icon_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon_text)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.content)
            return size
          }

          // Known fields go out in tag order, and the kept unknown bytes are appended after them.
          override fun encode(writer: ProtoWriter, `value`: InstructionLine) {
            if (value.icon_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_text)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter fills its buffer from the end, so this method visits the fields in
          // the opposite order to produce the same bytes as the forward encode: tags 1, 2, 3, then
          // unknown fields.
          override fun encode(writer: ReverseProtoWriter, `value`: InstructionLine) {
            writer.writeBytes(value.unknownFields)
            if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.icon_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon_text)
          }

          // Starts from the proto3 defaults, so a field missing from the bytes reads back as
          // empty; an empty string and an absent one cannot be told apart.
          override fun decode(reader: ProtoReader): InstructionLine {
            var icon_text: String = ""
            var title: String = ""
            var content: String = ""
            // forEachTag walks every field of this message and returns the bytes gathered by
            // readUnknownField; a tag that appears twice keeps the later value.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> icon_text = ProtoAdapter.STRING.decode(reader)
                2 -> title = ProtoAdapter.STRING.decode(reader)
                3 -> content = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return InstructionLine(
              icon_text = icon_text,
              title = title,
              content = content,
              unknownFields = unknownFields
            )
          }

          // Redaction here only drops unknownFields; no field of this line is cleared.
          override fun redact(`value`: InstructionLine): InstructionLine = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        // Pins the Java serialization version of the enclosing message class at 0.
        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<InstructionalComponent> = object : ProtoAdapter<InstructionalComponent>(
        FieldEncoding.LENGTH_DELIMITED,
        InstructionalComponent::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse.InstructionalComponent",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        // The size counts the unknown bytes plus only the fields encode will write, so a parent's
        // length prefix for this component is exact.
        override fun encodedSize(`value`: InstructionalComponent): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          if (value.footer_image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.footer_image_url)
          // Repeated messages have no presence check: the repeated adapter adds one tagged,
          // length-prefixed entry per line, and 0 for an empty list.
          size += InstructionLine.ADAPTER.asRepeated().encodedSizeWithTag(3, value.instruction_lines)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: InstructionalComponent) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          if (value.footer_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.footer_image_url)
          // Lines are written in list order, each under tag 3, which is how decode rebuilds the
          // same order.
          InstructionLine.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.instruction_lines)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: InstructionalComponent) {
          writer.writeBytes(value.unknownFields)
          // The list still comes out in its original order; the repeated adapter handles the
          // reversal for this writer.
          InstructionLine.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.instruction_lines)
          if (value.footer_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.footer_image_url)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // title and footer_image_url start empty and keep the last value read, while
        // instruction_lines starts as an empty list that decode appends to.
        override fun decode(reader: ProtoReader): InstructionalComponent {
          var title: String = ""
          var footer_image_url: String = ""
          // Each tag 3 occurrence appends one decoded line, so lines keep their wire order; for
          // example, lines A then B decode to [A, B].
          val instruction_lines = mutableListOf<InstructionLine>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              2 -> footer_image_url = ProtoAdapter.STRING.decode(reader)
              3 -> instruction_lines.add(InstructionLine.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return InstructionalComponent(
            title = title,
            footer_image_url = footer_image_url,
            instruction_lines = instruction_lines,
            unknownFields = unknownFields
          )
        }

        // Redacts each line through InstructionLine.ADAPTER and clears unknownFields at this
        // level; title and footer_image_url pass through unchanged.
        override fun redact(`value`: InstructionalComponent): InstructionalComponent = value.copy(
          instruction_lines = value.instruction_lines.redactElements(InstructionLine.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Titled wrapper around an optional Table; a null table is left off the wire and does not appear
   * in toString.
   */
  public class TableComponent(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val title: String = "",
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse${'$'}Table#ADAPTER",
      schemaIndex = 1,
    )
    public val table: Table? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<TableComponent, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TableComponent) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (table != other.table) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + title.hashCode()
        // A null table contributes 0, as any absent nested message does in these hashes.
        result = result * 37 + (table?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """title=${sanitize(title)}"""
      if (table != null) result += """table=$table"""
      return result.joinToString(prefix = "TableComponent{", separator = ", ", postfix = "}")
    }

    /**
     * Replaces title or table while keeping the rest, unknownFields included.
     */
    public fun copy(
      title: String = this.title,
      table: Table? = this.table,
      unknownFields: ByteString = this.unknownFields,
    ): TableComponent = TableComponent(title, table, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TableComponent> = object : ProtoAdapter<TableComponent>(
        FieldEncoding.LENGTH_DELIMITED,
        TableComponent::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse.TableComponent",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        override fun encodedSize(`value`: TableComponent): Int {
          var size = value.unknownFields.size
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
          // The table's own encodedSize feeds its length prefix here, so any change to Table's
          // encoding must keep its size and encode in step.
          if (value.table != null) size += Table.ADAPTER.encodedSizeWithTag(2, value.table)
          return size
        }

        // title is skipped when empty and table when null; the unknown bytes always come last.
        override fun encode(writer: ProtoWriter, `value`: TableComponent) {
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
          // A non-null table is written even when it has no rows, so an empty table decodes back
          // as non-null with no rows.
          if (value.table != null) Table.ADAPTER.encodeWithTag(writer, 2, value.table)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: TableComponent) {
          writer.writeBytes(value.unknownFields)
          if (value.table != null) Table.ADAPTER.encodeWithTag(writer, 2, value.table)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // With no tag 2 in the input, table stays null, which is how an absent table is told apart
        // from an empty one.
        override fun decode(reader: ProtoReader): TableComponent {
          var title: String = ""
          var table: Table? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING.decode(reader)
              // A tag 2 that appears twice replaces the first table with the second rather than
              // merging them.
              2 -> table = Table.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TableComponent(
            title = title,
            table = table,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into the table when present and clears this level's unknownFields.
        override fun redact(`value`: TableComponent): TableComponent = value.copy(
          table = value.table?.let(Table.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Table of rows. rows is its only known field, so a default Table encodes to nothing but its
   * unknown bytes.
   */
  public class Table(
    rows: List<Row> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Table, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse${'$'}Table${'$'}Row#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
    )
    /**
     * Held as an unmodifiable copy, like instruction_lines.
     */
    public val rows: List<Row> = immutableCopyOf("rows", rows)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Table) return false
      if (unknownFields != other.unknownFields) return false
      if (rows != other.rows) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + rows.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * With no rows the text is just Table{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (rows.isNotEmpty()) result += """rows=$rows"""
      return result.joinToString(prefix = "Table{", separator = ", ", postfix = "}")
    }

    /**
     * copy with a new rows list rebuilds the unmodifiable copy in the constructor.
     */
    public fun copy(
      rows: List<Row> = this.rows,
      unknownFields: ByteString = this.unknownFields,
    ): Table = Table(rows, unknownFields)

    /**
     * A labelled row that holds its columns in order; label defaults to empty and columns to an
     * empty list.
     */
    public class Row(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val label: String = "",
      columns: List<Column> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Row, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse${'$'}Table${'$'}Row${'$'}Column#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
      )
      public val columns: List<Column> = immutableCopyOf("columns", columns)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Row) return false
        if (unknownFields != other.unknownFields) return false
        if (label != other.label) return false
        if (columns != other.columns) return false
        return true
      }

      // Column hashing uses List.hashCode, so it depends on every column and on their order.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + label.hashCode()
          result = result * 37 + columns.hashCode()
          super.hashCode = result
        }
        return result
      }

      // The label is always printed, and columns only when the list is non-empty.
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """label=${sanitize(label)}"""
        if (columns.isNotEmpty()) result += """columns=$columns"""
        return result.joinToString(prefix = "Row{", separator = ", ", postfix = "}")
      }

      public fun copy(
        label: String = this.label,
        columns: List<Column> = this.columns,
        unknownFields: ByteString = this.unknownFields,
      ): Row = Row(label, columns, unknownFields)

      // A single cell made of text and an Icons value. ICONS_UNKNOWN is the default, and the icon
      // field is left off the wire when it holds that value.
      public class Column(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 0,
        )
        public val text: String = "",
        @field:WireField(
          tag = 2,
          adapter = "instacart.fulfillment.public_apis.achievement_program.v1.Icons#ADAPTER",
          label = WireField.Label.OMIT_IDENTITY,
          schemaIndex = 1,
        )
        public val icon: Icons = Icons.ICONS_UNKNOWN,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<Column, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Compares the enum by its constant, so two columns whose icons both fell back to
        // ICONS_UNKNOWN still differ when different numbers were kept in unknownFields.
        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is Column) return false
          if (unknownFields != other.unknownFields) return false
          if (text != other.text) return false
          if (icon != other.icon) return false
          return true
        }

        // An enum's hashCode is identity-based in Java, so this hash, and every hash above it in
        // the tree, is stable only within one process.
        override fun hashCode(): Int {
          var result = super.hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + icon.hashCode()
            super.hashCode = result
          }
          return result
        }

        override fun toString(): String {
          val result = mutableListOf<String>()
          result += """text=${sanitize(text)}"""
          // Unlike the strings, the icon is printed through its own toString without sanitize.
          result += """icon=$icon"""
          return result.joinToString(prefix = "Column{", separator = ", ", postfix = "}")
        }

        public fun copy(
          text: String = this.text,
          icon: Icons = this.icon,
          unknownFields: ByteString = this.unknownFields,
        ): Column = Column(text, icon, unknownFields)

        // Column's adapter, used by Row for each element of columns.
        public companion object {
          @JvmField
          public val ADAPTER: ProtoAdapter<Column> = object : ProtoAdapter<Column>(
            FieldEncoding.LENGTH_DELIMITED,
            Column::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse.Table.Row.Column",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
          ) {
            override fun encodedSize(`value`: Column): Int {
              var size = value.unknownFields.size
              if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
              // An enum is sized by its number, so any icon other than the default counts its tag
              // and varint.
              if (value.icon != Icons.ICONS_UNKNOWN) size += Icons.ADAPTER.encodedSizeWithTag(2, value.icon)
              return size
            }

            // Example: Column(text = "A") with the default icon writes only tag 1; with both
            // fields at their defaults it writes only its unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: Column) {
              if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
              if (value.icon != Icons.ICONS_UNKNOWN) Icons.ADAPTER.encodeWithTag(writer, 2, value.icon)
              writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: Column) {
              writer.writeBytes(value.unknownFields)
              if (value.icon != Icons.ICONS_UNKNOWN) Icons.ADAPTER.encodeWithTag(writer, 2, value.icon)
              if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            }

            override fun decode(reader: ProtoReader): Column {
              var text: String = ""
              // icon starts at ICONS_UNKNOWN, so a column with no tag 2 decodes to the default
              // icon.
              var icon: Icons = Icons.ICONS_UNKNOWN
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> text = ProtoAdapter.STRING.decode(reader)
                  // A number with no Icons constant, say 99, throws EnumConstantNotFoundException.
                  // The catch keeps icon at ICONS_UNKNOWN and stores 99 as an unknown varint under
                  // tag 2, so encoding the column again writes 99 back out.
                  2 -> try {
                    icon = Icons.ADAPTER.decode(reader)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  else -> reader.readUnknownField(tag)
                }
              }
              return Column(
                text = text,
                icon = icon,
                unknownFields = unknownFields
              )
            }

            // Redaction clears only unknownFields, which also drops any icon number that decode
            // kept there.
            override fun redact(`value`: Column): Column = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          private const val serialVersionUID: Long = 0L
        }
      }

      // Row's adapter, called by Table for each row; it hands each column to Column.ADAPTER.
      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Row> = object : ProtoAdapter<Row>(
          FieldEncoding.LENGTH_DELIMITED,
          Row::class,
          "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse.Table.Row",
          Syntax.PROTO_3,
          null,
          "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
          // label is sized only when non-empty, while columns always go through the repeated
          // adapter, which returns 0 for none.
          override fun encodedSize(`value`: Row): Int {
            var size = value.unknownFields.size
            if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
            size += Column.ADAPTER.asRepeated().encodedSizeWithTag(2, value.columns)
            return size
          }

          // Columns follow the label and come before the unknown bytes; decode accepts these tags
          // in any order.
          override fun encode(writer: ProtoWriter, `value`: Row) {
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
            Column.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.columns)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, `value`: Row) {
            writer.writeBytes(value.unknownFields)
            Column.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.columns)
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
          }

          override fun decode(reader: ProtoReader): Row {
            var label: String = ""
            val columns = mutableListOf<Column>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> label = ProtoAdapter.STRING.decode(reader)
                // Each tag 2 entry appends a Column, so the columns of one row stay in wire order.
                2 -> columns.add(Column.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return Row(
              label = label,
              columns = columns,
              unknownFields = unknownFields
            )
          }

          // Redacts every column and drops this row's unknown bytes; label is kept.
          override fun redact(`value`: Row): Row = value.copy(
            columns = value.columns.redactElements(Column.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Table's adapter, used by TableComponent for tag 2.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Table> = object : ProtoAdapter<Table>(
        FieldEncoding.LENGTH_DELIMITED,
        Table::class,
        "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse.Table",
        Syntax.PROTO_3,
        null,
        "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
      ) {
        override fun encodedSize(`value`: Table): Int {
          var size = value.unknownFields.size
          // A Table's size is its unknown bytes plus one tagged entry per row; for example, no
          // rows and no unknown fields gives 0.
          size += Row.ADAPTER.asRepeated().encodedSizeWithTag(1, value.rows)
          return size
        }

        // Rows are written one per tag 1 entry, so an empty Table writes only its unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: Table) {
          Row.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rows)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Table) {
          writer.writeBytes(value.unknownFields)
          Row.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rows)
        }

        override fun decode(reader: ProtoReader): Table {
          val rows = mutableListOf<Row>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Rows are appended in the order their tag 1 entries appear.
              1 -> rows.add(Row.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Table(
            rows = rows,
            unknownFields = unknownFields
          )
        }

        // Each row goes through Row.ADAPTER.redact, which in turn redacts its columns.
        override fun redact(`value`: Table): Table = value.copy(
          rows = value.rows.redactElements(Row.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Entry point for the whole tree: encoding or decoding through this adapter reaches the nested
     * messages through their own ADAPTER fields.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GetProgramDetailsScreenResponse> = object : ProtoAdapter<GetProgramDetailsScreenResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetProgramDetailsScreenResponse::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenResponse",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      // Strings are sized only when non-empty and nested messages only when non-null, matching the
      // conditions in both encode methods; a default instance with no unknown fields has size 0.
      override fun encodedSize(`value`: GetProgramDetailsScreenResponse): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.help_screen_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.help_screen_name)
        if (value.instructional_component != null) size += InstructionalComponent.ADAPTER.encodedSizeWithTag(3, value.instructional_component)
        if (value.requirements_component != null) size += TableComponent.ADAPTER.encodedSizeWithTag(4, value.requirements_component)
        if (value.rewards_component != null) size += TableComponent.ADAPTER.encodedSizeWithTag(5, value.rewards_component)
        return size
      }

      // Fields are written in tag order 1 to 5, then the kept unknown bytes; a default instance
      // writes no bytes.
      override fun encode(writer: ProtoWriter, `value`: GetProgramDetailsScreenResponse) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.help_screen_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.help_screen_name)
        if (value.instructional_component != null) InstructionalComponent.ADAPTER.encodeWithTag(writer, 3, value.instructional_component)
        if (value.requirements_component != null) TableComponent.ADAPTER.encodeWithTag(writer, 4, value.requirements_component)
        if (value.rewards_component != null) TableComponent.ADAPTER.encodeWithTag(writer, 5, value.rewards_component)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode for a writer that fills from the end: unknown bytes first,
      // then tags 5 down to 1, which gives the same final byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: GetProgramDetailsScreenResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.rewards_component != null) TableComponent.ADAPTER.encodeWithTag(writer, 5, value.rewards_component)
        if (value.requirements_component != null) TableComponent.ADAPTER.encodeWithTag(writer, 4, value.requirements_component)
        if (value.instructional_component != null) InstructionalComponent.ADAPTER.encodeWithTag(writer, 3, value.instructional_component)
        if (value.help_screen_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.help_screen_name)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Every field starts at its default, so bytes that hold only unrecognised tags decode to a
      // default message with those tags kept in unknownFields.
      override fun decode(reader: ProtoReader): GetProgramDetailsScreenResponse {
        var title: String = ""
        var help_screen_name: String = ""
        var instructional_component: InstructionalComponent? = null
        var requirements_component: TableComponent? = null
        var rewards_component: TableComponent? = null
        // Tags outside 1 to 5 are read into unknownFields instead of failing, so a message from a
        // newer schema still decodes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> help_screen_name = ProtoAdapter.STRING.decode(reader)
            // A nested message is decoded from its length-delimited bytes by that message's own
            // adapter, and a later tag 3 replaces an earlier one.
            3 -> instructional_component = InstructionalComponent.ADAPTER.decode(reader)
            4 -> requirements_component = TableComponent.ADAPTER.decode(reader)
            5 -> rewards_component = TableComponent.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetProgramDetailsScreenResponse(
          title = title,
          help_screen_name = help_screen_name,
          instructional_component = instructional_component,
          requirements_component = requirements_component,
          rewards_component = rewards_component,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches every nested level and drops unknownFields at each, while all string
      // fields pass through unchanged.
      override fun redact(`value`: GetProgramDetailsScreenResponse): GetProgramDetailsScreenResponse = value.copy(
        instructional_component = value.instructional_component?.let(InstructionalComponent.ADAPTER::redact),
        requirements_component = value.requirements_component?.let(TableComponent.ADAPTER::redact),
        rewards_component = value.rewards_component?.let(TableComponent.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 for Java serialization of the top-level class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
