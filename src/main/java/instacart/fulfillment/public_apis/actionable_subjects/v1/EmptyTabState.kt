/*
 * Holds an optional image URL and a description as an immutable proto3 message, which the
 * companion ADAPTER sizes, encodes, decodes and redacts. encodedSize and both encode methods must
 * agree on tags 1 and 2 and on skipping an empty description. Tags that decode does not know are
 * kept in unknownFields and written back after the known fields.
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
import okio.ByteString

/**
 * image_url is a wrapped string value, so null (absent) and an empty string stay distinct;
 * description is a plain proto3 string whose empty default is never put on the wire.
 */
public class EmptyTabState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageUrl",
    schemaIndex = 0,
  )
  public val image_url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val description: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyTabState, Nothing>(ADAPTER, unknownFields) {
  // Builders are only generated for javaInterop builds.
  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; create instances with the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    image_url: String? = this.image_url,
    description: String = this.description,
    unknownFields: ByteString = this.unknownFields,
  ): EmptyTabState = EmptyTabState(image_url, description, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyTabState) return false
    // Unknown fields count toward equality, so messages with equal known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A cached zero means not yet computed, so a hash that really is zero is recomputed on every
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (image_url?.hashCode() ?: 0)
      result = result * 37 + description.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // image_url is left out when null and printed without sanitize, while description is always
    // printed.
    if (image_url != null) result += """image_url=$image_url"""
    result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "EmptyTabState{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyTabState> = object :
        ProtoAdapter<EmptyTabState>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyTabState::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.EmptyTabState", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      override fun encodedSize(`value`: EmptyTabState): Int {
        var size = value.unknownFields.size
        // Adds nothing for null; for "ab" it adds 6 bytes: a 4-byte inner wrapper (key, length,
        // two characters) plus the outer key and length.
        size += STRING_VALUE.encodedSizeWithTag(1, value.image_url)
        // For "abc" this adds 5 bytes: one key byte for tag 2, one length byte and three data
        // bytes.
        if (value.description != "") size += STRING.encodedSizeWithTag(2, value.description)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EmptyTabState) {
        STRING_VALUE.encodeWithTag(writer, 1, value.image_url)
        if (value.description != "") STRING.encodeWithTag(writer, 2, value.description)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so fields go in the opposite order to the forward
      // encode to yield the same bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: EmptyTabState) {
        writer.writeBytes(value.unknownFields)
        if (value.description != "") STRING.encodeWithTag(writer, 2, value.description)
        STRING_VALUE.encodeWithTag(writer, 1, value.image_url)
      }

      override fun decode(reader: ProtoReader): EmptyTabState {
        var image_url: String? = null
        var description: String = ""
        // A repeated tag overwrites the earlier value; any other tag is collected into the
        // returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_url = STRING_VALUE.decode(reader)
            2 -> description = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyTabState(
          image_url = image_url,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Only image_url goes through the wrapper adapter's redact; description is kept and unknown
      // fields are dropped.
      override fun redact(`value`: EmptyTabState): EmptyTabState = value.copy(
        image_url = value.image_url?.let(STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
