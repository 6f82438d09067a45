/*
 * Defines the InstructionIntro protobuf message for the return initiation screen: an instruction
 * type, an optional title, a list of icon-and-text rows and a call-to-action string, plus raw
 * bytes for tags this schema does not recognise. Each message type pairs an immutable value class
 * with a companion ProtoAdapter. decode builds a new instance from a ProtoReader, and encode and
 * encodedSize walk the same fields by tag number. The outer adapter calls the nested
 * InstructionType adapter for tag 1 and the InstructionRow adapter for tag 3. Instances are never
 * changed in place; copy and redact return new ones.
 */
package instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * Proto3 value class. Fields left at their identity value (UNKNOWN type, null title, empty rows,
 * empty cta_text) are not written on encode, so after decoding an explicit default looks the same
 * as an absent field. unknownFields keeps the bytes of unrecognised tags and writes them back on
 * encode, so unknown data survives a decode-encode round trip.
 */
public class InstructionIntro(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.InstructionIntro${'$'}InstructionType#ADAPTER",
    jsonName = "instructionType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val instruction_type: InstructionType = InstructionType.INSTRUCTION_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val title: CompositeText? = null,
  instruction_rows: List<InstructionRow> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "ctaText",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val cta_text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InstructionIntro, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.InstructionIntro${'$'}InstructionRow#ADAPTER",
    jsonName = "instructionRows",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * The constructor argument goes through immutableCopyOf, so the list this object holds cannot be
   * changed afterwards through the caller's list, such as the mutable list that decode fills.
   */
  public val instruction_rows: List<InstructionRow> = immutableCopyOf("instruction_rows",
      instruction_rows)

  /**
   * Any argument left out keeps the current value, including unknownFields, so a copy still
   * re-emits unrecognised tags unless a new ByteString is passed.
   */
  public fun copy(
    instruction_type: InstructionType = this.instruction_type,
    title: CompositeText? = this.title,
    instruction_rows: List<InstructionRow> = this.instruction_rows,
    cta_text: String = this.cta_text,
    unknownFields: ByteString = this.unknownFields,
  ): InstructionIntro = InstructionIntro(instruction_type, title,
      instruction_rows, cta_text, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstructionIntro) return false
    // Two messages with identical known fields are still unequal if their retained unknown bytes
    // differ.
    if (unknownFields != other.unknownFields) return false
    if (instruction_type != other.instruction_type) return false
    if (title != other.title) return false
    if (instruction_rows != other.instruction_rows) return false
    if (cta_text != other.cta_text) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and zero means not yet computed. A
    // message whose combined hash really is zero is recomputed on every call but still gives the
    // same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so the
      // field order matters. A null title adds 0.
      result = result * 37 + instruction_type.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + instruction_rows.hashCode()
      result = result * 37 + cta_text.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """instruction_type=$instruction_type"""
    // A null title and an empty row list are left out of the text, but instruction_type and
    // cta_text are always printed, even at their defaults.
    if (title != null) result += """title=$title"""
    if (instruction_rows.isNotEmpty()) result += """instruction_rows=$instruction_rows"""
    result += """cta_text=${sanitize(cta_text)}"""
    return result.joinToString(prefix = "InstructionIntro{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Deprecated",
    level = DeprecationLevel.ERROR,
  )
  /**
   * This always throws, and because the deprecation level is ERROR, Kotlin callers cannot compile
   * a call to it. Use the constructor or copy to build changed values.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * A single instruction line with an optional icon and optional composite text. Both are
   * nullable, so a null field is simply not encoded.
   */
  public class InstructionRow(
    @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val icon: IDSIcon? = null,
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val text: CompositeText? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<InstructionRow, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
      icon: IDSIcon? = this.icon,
      text: CompositeText? = this.text,
      unknownFields: ByteString = this.unknownFields,
    ): InstructionRow = InstructionRow(icon, text, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is InstructionRow) return false
      if (unknownFields != other.unknownFields) return false
      if (icon != other.icon) return false
      if (text != other.text) return false
      return true
    }

    public override fun hashCode(): Int {
      // Uses the same zero-means-unset caching and multiply-by-37 combination as the outer class.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (icon?.hashCode() ?: 0)
        result = result * 37 + (text?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // With both fields null, this prints InstructionRow{}.
      if (icon != null) result += """icon=$icon"""
      if (text != null) result += """text=$text"""
      return result.joinToString(prefix = "InstructionRow{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Deprecated",
      level = DeprecationLevel.ERROR,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<InstructionRow> = object : ProtoAdapter<InstructionRow>(
        FieldEncoding.LENGTH_DELIMITED, 
        InstructionRow::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.InstructionIntro.InstructionRow", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/return_initiation_screen_details/v1/return_initiation_screen_details.proto"
      ) {
        // This must agree byte-for-byte with encode, because the enclosing message uses it to
        // write this row's length prefix. A null icon or text adds 0.
        public override fun encodedSize(`value`: InstructionRow): Int {
          var size = value.unknownFields.size
          size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
          size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.text)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: InstructionRow): Unit {
          IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
          CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
          // Unknown bytes are appended after the known tags, so re-encoding can order fields
          // differently from the original input.
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields are written last-tag-first
        // and still come out in ascending tag order.
        public override fun encode(writer: ReverseProtoWriter, `value`: InstructionRow): Unit {
          writer.writeBytes(value.unknownFields)
          CompositeText.ADAPTER.encodeWithTag(writer, 2, value.text)
          IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        }

        public override fun decode(reader: ProtoReader): InstructionRow {
          var icon: IDSIcon? = null
          var text: CompositeText? = null
          // forEachTag reads tags until the end of this length-delimited message and returns the
          // collected unknown-field bytes. If a tag appears more than once, the last value read
          // replaces earlier ones.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> icon = IDSIcon.ADAPTER.decode(reader)
              2 -> text = CompositeText.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return InstructionRow(
            icon = icon,
            text = text,
            unknownFields = unknownFields
          )
        }

        // Nested messages are redacted through their own adapters and unknown bytes are dropped,
        // since they cannot be inspected for sensitive content.
        public override fun redact(`value`: InstructionRow): InstructionRow = value.copy(
          icon = value.icon?.let(IDSIcon.ADAPTER::redact),
          text = value.text?.let(CompositeText.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Each constant's value is its wire number. Reordering the constants is harmless, but changing a
   * number changes how existing encoded data is read.
   */
  public enum class InstructionType(
    override val `value`: Int,
  ) : WireEnum {
    INSTRUCTION_TYPE_UNKNOWN(0),
    INSTRUCTION_TYPE_RETURN(1),
    INSTRUCTION_TYPE_DISPOSE(2),
    INSTRUCTION_TYPE_RETURN_AND_OR_DISPOSE(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<InstructionType> = object : EnumAdapter<InstructionType>(
        InstructionType::class, 
        PROTO_3, 
        INSTRUCTION_TYPE_UNKNOWN
      ) {
        // It passes the call to the companion fromValue. A null result makes the EnumAdapter throw
        // EnumConstantNotFoundException during decode.
        public override fun fromValue(`value`: Int): InstructionType? = InstructionType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): InstructionType? = when (value) {
        0 -> INSTRUCTION_TYPE_UNKNOWN
        1 -> INSTRUCTION_TYPE_RETURN
        2 -> INSTRUCTION_TYPE_DISPOSE
        3 -> INSTRUCTION_TYPE_RETURN_AND_OR_DISPOSE
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InstructionIntro> = object :
        ProtoAdapter<InstructionIntro>(
      FieldEncoding.LENGTH_DELIMITED, 
      InstructionIntro::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.InstructionIntro", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_initiation_screen_details/v1/return_initiation_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: InstructionIntro): Int {
        var size = value.unknownFields.size
        // For example, INSTRUCTION_TYPE_RETURN adds 2 bytes: a one-byte key of 8 (tag 1, varint)
        // and a one-byte value of 1. UNKNOWN adds nothing.
        if (value.instruction_type != InstructionType.INSTRUCTION_TYPE_UNKNOWN) size +=
            InstructionType.ADAPTER.encodedSizeWithTag(1, value.instruction_type)
        size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.title)
        // Each row is written as its own tag-3 entry with a length prefix. An empty list adds 0
        // bytes.
        size += InstructionRow.ADAPTER.asRepeated().encodedSizeWithTag(3, value.instruction_rows)
        // For example, cta_text "Hi" adds 4 bytes: a key of 34 (tag 4, length-delimited), a length
        // of 2, and two UTF-8 bytes.
        if (value.cta_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.cta_text)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: InstructionIntro): Unit {
        if (value.instruction_type != InstructionType.INSTRUCTION_TYPE_UNKNOWN)
            InstructionType.ADAPTER.encodeWithTag(writer, 1, value.instruction_type)
        CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
        InstructionRow.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.instruction_rows)
        if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cta_text)
        writer.writeBytes(value.unknownFields)
      }

      // This mirrors the forward encode in reverse order. The identity checks must stay identical
      // in both versions and in encodedSize, or the two writers will produce different bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: InstructionIntro): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.cta_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.cta_text)
        InstructionRow.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.instruction_rows)
        CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.instruction_type != InstructionType.INSTRUCTION_TYPE_UNKNOWN)
            InstructionType.ADAPTER.encodeWithTag(writer, 1, value.instruction_type)
      }

      public override fun decode(reader: ProtoReader): InstructionIntro {
        var instruction_type: InstructionType = InstructionType.INSTRUCTION_TYPE_UNKNOWN
        var title: CompositeText? = null
        // Every tag-3 occurrence appends one row, so rows keep the order in which they appear on
        // the wire, even if they are spread across the input.
        val instruction_rows = mutableListOf<InstructionRow>()
        var cta_text: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number this code does not know is not turned into UNKNOWN. Instead it is
            // stored as a varint unknown field under tag 1, so re-encoding writes the original
            // number back. For example, a value of 7 leaves instruction_type as UNKNOWN and keeps
            // 7 in unknownFields.
            1 -> try {
              instruction_type = InstructionType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> title = CompositeText.ADAPTER.decode(reader)
            3 -> instruction_rows.add(InstructionRow.ADAPTER.decode(reader))
            4 -> cta_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InstructionIntro(
          instruction_type = instruction_type,
          title = title,
          instruction_rows = instruction_rows,
          cta_text = cta_text,
          unknownFields = unknownFields
        )
      }

      // instruction_type and cta_text are kept unchanged. The title and each row are redacted
      // through their own adapters, and unknown bytes are dropped.
      public override fun redact(`value`: InstructionIntro): InstructionIntro = value.copy(
        title = value.title?.let(CompositeText.ADAPTER::redact),
        instruction_rows = value.instruction_rows.redactElements(InstructionRow.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
