/*
 * Represents a group with an identifier, a name and an optional trailing IDSText as an immutable
 * proto3 message, which the companion ADAPTER sizes, encodes, decodes and redacts. Empty strings
 * and a null trailing_text are not written, and encodedSize must total exactly what the forward
 * encode writes. Bytes for tags that decode does not know are kept in unknownFields and written
 * back after the known fields.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * identifier and name default to empty strings, which proto3 treats as unset; trailing_text is a
 * nested message that stays null when absent.
 */
public class Group(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val identifier: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    jsonName = "trailingText",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val trailing_text: IDSText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Group, Nothing>(ADAPTER, unknownFields) {
  // Builders are only generated for javaInterop builds.
  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Keeps this instance's unknownFields unless another value is passed, so a copy re-encodes to
   * the same unknown bytes.
   */
  public fun copy(
    identifier: String = this.identifier,
    name: String = this.name,
    trailing_text: IDSText? = this.trailing_text,
    unknownFields: ByteString = this.unknownFields,
  ): Group = Group(identifier, name, trailing_text, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Group) return false
    // Unknown fields take part in equality, so two groups differing only in preserved unknown
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (identifier != other.identifier) return false
    if (name != other.name) return false
    if (trailing_text != other.trailing_text) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A cached zero means not yet computed, so a hash that really is zero is recomputed on every
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + identifier.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + (trailing_text?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings are always printed through sanitize; trailing_text uses its own toString and
    // appears only when set.
    result += """identifier=${sanitize(identifier)}"""
    result += """name=${sanitize(name)}"""
    if (trailing_text != null) result += """trailing_text=$trailing_text"""
    return result.joinToString(prefix = "Group{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Group> = object : ProtoAdapter<Group>(
      FieldEncoding.LENGTH_DELIMITED, 
      Group::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.Group", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      override fun encodedSize(`value`: Group): Int {
        var size = value.unknownFields.size
        // For identifier "g1" this adds 4 bytes: key, length byte and two characters; an empty
        // identifier adds 0.
        if (value.identifier != "") size += STRING.encodedSizeWithTag(1, value.identifier)
        if (value.name != "") size += STRING.encodedSizeWithTag(2, value.name)
        // Adds 0 when trailing_text is null; otherwise it adds the key, the length prefix and the
        // nested message's own encoded size.
        size += IDSText.ADAPTER.encodedSizeWithTag(3, value.trailing_text)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Group) {
        if (value.identifier != "") STRING.encodeWithTag(writer, 1, value.identifier)
        if (value.name != "") STRING.encodeWithTag(writer, 2, value.name)
        // Writes nothing for a null trailing_text, matching the size computed above.
        IDSText.ADAPTER.encodeWithTag(writer, 3, value.trailing_text)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknown fields come first and tags run 3, 2, 1
      // to produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Group) {
        writer.writeBytes(value.unknownFields)
        IDSText.ADAPTER.encodeWithTag(writer, 3, value.trailing_text)
        if (value.name != "") STRING.encodeWithTag(writer, 2, value.name)
        if (value.identifier != "") STRING.encodeWithTag(writer, 1, value.identifier)
      }

      override fun decode(reader: ProtoReader): Group {
        var identifier: String = ""
        var name: String = ""
        var trailing_text: IDSText? = null
        // Fields may arrive in any order; a repeated tag replaces the earlier value rather than
        // merging the nested IDSText, and unrecognized tags go to unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identifier = STRING.decode(reader)
            2 -> name = STRING.decode(reader)
            3 -> trailing_text = IDSText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Group(
          identifier = identifier,
          name = name,
          trailing_text = trailing_text,
          unknownFields = unknownFields
        )
      }

      // Only trailing_text is redacted, through IDSText's adapter; identifier and name are kept
      // and unknown fields are dropped.
      override fun redact(`value`: Group): Group = value.copy(
        trailing_text = value.trailing_text?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
