/*
 * Holds a singular and a plural title string and converts it to and from Protocol Buffers bytes
 * with the Wire library. Both fields follow proto3 rules: an empty string is the default, is never
 * written, and comes back as empty when the tag is missing. The companion ADAPTER is the only path
 * between bytes and instances. decode collects tags 1 and 2, and any other tag is kept in
 * unknownFields so that encode can write it back.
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

/**
 * Both text fields are non-null, and "" stands for unset, so a caller cannot tell a sent empty
 * string from a missing one.
 */
class TitleData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "singularText",
    schemaIndex = 0
  )
  public val singular_text: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pluralText",
    schemaIndex = 1
  )
  public val plural_text: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TitleData, Nothing>(ADAPTER, unknownFields) {
  public fun copy(singular_text: String = this.singular_text, plural_text: String = this.plural_text,
      unknownFields: ByteString = this.unknownFields): TitleData = TitleData(singular_text,
      plural_text, unknownFields)

  /**
   * unknownFields is part of equality, so two titles with the same texts but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TitleData) return false
    if (unknownFields != other.unknownFields) return false
    if (singular_text != other.singular_text) return false
    if (plural_text != other.plural_text) return false
    return true
  }

  /**
   * The hash is computed once and stored in the inherited field. Because 0 marks it as not yet
   * computed, a true hash of 0 is recomputed each time.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + singular_text.hashCode()
      result = result * 37 + plural_text.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both texts always appear, even when empty, and each goes through sanitize before being joined.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """singular_text=${sanitize(singular_text)}"""
    result += """plural_text=${sanitize(plural_text)}"""
    return result.joinToString(prefix = "TitleData{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  /**
   * The error-level deprecation stops Kotlin callers at compile time. Any call that still runs
   * throws AssertionError.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TitleData> = object : ProtoAdapter<TitleData>(
      FieldEncoding.LENGTH_DELIMITED, 
      TitleData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.TitleData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      // Each non-empty text adds its key byte, a varint length and its UTF-8 bytes. For example,
      // singular_text "1 item" costs 1 + 1 + 6 = 8, and an empty plural_text adds 0.
      override fun encodedSize(value: TitleData): Int {
        var size = value.unknownFields.size
        if (value.singular_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.singular_text)
        if (value.plural_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.plural_text)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TitleData) {
        if (value.singular_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.singular_text)
        if (value.plural_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.plural_text)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so plural_text is written before singular_text, and the
      // output still reads tag 1 before tag 2.
      override fun encode(writer: ReverseProtoWriter, value: TitleData) {
        writer.writeBytes(value.unknownFields)
        if (value.plural_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.plural_text)
        if (value.singular_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.singular_text)
      }

      override fun decode(reader: ProtoReader): TitleData {
        var singular_text: String = ""
        var plural_text: String = ""
        // If a tag repeats, the last value wins. Unrecognised tags are read raw and collected into
        // the unknownFields value that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> singular_text = ProtoAdapter.STRING.decode(reader)
            2 -> plural_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TitleData(
          singular_text = singular_text,
          plural_text = plural_text,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared. Both texts survive redaction unchanged.
      override fun redact(value: TitleData): TitleData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
