/*
 * Holds a message made of two strings, a title and a description, and converts it to and from
 * protobuf wire bytes through the ADAPTER in its companion. The constructor stores both strings
 * plus any bytes it did not recognize, and equals, hashCode and toString all read those same
 * values. Encoding writes only strings that are not empty, followed by the retained unknown bytes.
 * Decoding keeps any tag other than 1 or 2 in unknownFields so that it survives a round trip.
 * Instances never change; copy builds altered versions.
 */
package instacart.fulfillment.public_apis.earnings.reimbursements.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class EmptyStateV2(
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
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyStateV2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Unknown bytes count toward equality, so two instances with equal strings but different
   * retained unknown fields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyStateV2) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hashCode field lives in the Message base and 0 means not yet computed, so a message
    // whose combined hash is exactly 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "EmptyStateV2{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers, and any call throws AssertionError, so changed instances come from
   * copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    title: String = this.title,
    description: String = this.description,
    unknownFields: ByteString = this.unknownFields,
  ): EmptyStateV2 = EmptyStateV2(title, description, unknownFields)

  public companion object {
    // One shared adapter, passed to the Message constructor; LENGTH_DELIMITED is the encoding used
    // when this message is nested inside another.
    @JvmField
    public val ADAPTER: ProtoAdapter<EmptyStateV2> = object : ProtoAdapter<EmptyStateV2>(
      FieldEncoding.LENGTH_DELIMITED,
      EmptyStateV2::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.reimbursements.v1.EmptyStateV2",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/earnings/reimbursements/v1/reimbursements.proto"
    ) {
      public override fun encodedSize(`value`: EmptyStateV2): Int {
        var size = value.unknownFields.size
        // Empty strings are skipped here as they are in encode, so the computed size matches the
        // bytes written; for example, title "Hi" adds 1 tag byte, 1 length byte and 2 text bytes,
        // which is 4.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.description)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EmptyStateV2) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer prepends, so writing the unknown bytes first and the title last yields
      // the same order as the forward encode: title, then description, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: EmptyStateV2) {
        writer.writeBytes(value.unknownFields)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): EmptyStateV2 {
        var title: String = ""
        var description: String = ""
        // A tag that appears twice overwrites the earlier value, and an absent tag leaves its
        // string empty.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EmptyStateV2(
          title = title,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; title and description are kept unchanged.
      public override fun redact(`value`: EmptyStateV2): EmptyStateV2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
