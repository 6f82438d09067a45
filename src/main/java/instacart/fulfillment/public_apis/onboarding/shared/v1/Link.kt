/*
 * Represents a message with a single string field, link, and converts it to and from protobuf wire
 * bytes through the companion ADAPTER. Size calculation and encoding both leave out an empty link.
 * Decoding rebuilds the value and keeps any unrecognized tags as raw bytes. Equality, hashing and
 * copy all take those raw bytes into account.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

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
import okio.ByteString.Companion.EMPTY

class Link(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val link: String = "",
  unknownFields: ByteString = EMPTY
) : Message<Link, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed value has to be made with copy rather than a builder.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Link) return false
    if (unknownFields != other.unknownFields) return false
    if (link != other.link) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A message
    // whose hash really comes out as 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + link.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The link goes through sanitize before it is put into the text form, so link "abc" prints as
    // Link{link=abc}.
    result += """link=${sanitize(link)}"""
    return result.joinToString(prefix = "Link{", separator = ", ", postfix = "}")
  }

  public fun copy(link: String = this.link, unknownFields: ByteString = this.unknownFields): Link =
      Link(link, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Link> = object : ProtoAdapter<Link>(
      FieldEncoding.LENGTH_DELIMITED, 
      Link::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.Link",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/shared/v1/actions.proto"
    ) {
      public override fun encodedSize(`value`: Link): Int {
        var size = value.unknownFields.size
        // An empty link adds nothing, which matches encode. For link "abc" the field costs one tag
        // byte, one length byte and three content bytes, 5 in all.
        if (value.link != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.link)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Link) {
        if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Link) {
        // The reverse writer fills its buffer from the end, so the unknown fields are written
        // first and land after field 1. The result has the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link)
      }

      public override fun decode(reader: ProtoReader): Link {
        var link: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Any other tag is kept as raw bytes by readUnknownField, and forEachTag returns those
            // bytes once the input ends.
            1 -> link = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Link(
          link = link,
          unknownFields = unknownFields
        )
      }

      // Keeps link unchanged and drops only the unknown bytes.
      public override fun redact(`value`: Link): Link = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
