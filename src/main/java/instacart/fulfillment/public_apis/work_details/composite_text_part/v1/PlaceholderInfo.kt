/*
 * Pairs a placeholder key with an optional packed message of any type as an immutable Wire proto3
 * message, and the companion ADAPTER converts it to and from protobuf bytes. key is skipped on the
 * wire when empty, while type is a message field whose absence is null rather than a default
 * value. decode keeps unknown tags in unknownFields, and encode appends them again.
 */
package instacart.fulfillment.public_apis.work_details.composite_text_part.v1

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
import com.squareup.wire.AnyMessage

public class PlaceholderInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val key: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    schemaIndex = 1,
  )
  public val type: AnyMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PlaceholderInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PlaceholderInfo) return false
    // Unknown bytes count toward equality, so a decoded info with an extra field never equals one
    // built in code.
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (type != other.type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + key.hashCode()
      // A null type adds 0 to the mix, the same as a type whose own hash is 0.
      result = result * 37 + (type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """key=${sanitize(key)}"""
    // An absent type is left out of the text, while key is always printed, even when empty.
    if (type != null) result += """type=$type"""
    return result.joinToString(prefix = "PlaceholderInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    key: String = this.key,
    type: AnyMessage? = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): PlaceholderInfo = PlaceholderInfo(key, type, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PlaceholderInfo> = object : ProtoAdapter<PlaceholderInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      PlaceholderInfo::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.composite_text_part.v1.PlaceholderInfo",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/work_details/composite_text_part/v1/composite_text_part.proto"
    ) {
      override fun encodedSize(`value`: PlaceholderInfo): Int {
        var size = value.unknownFields.size
        if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        // Unlike key, type has no default to omit, so any non-null message is written, even an
        // empty one, and null and an empty Any stay distinct on the wire.
        if (value.type != null) size += AnyMessage.ADAPTER.encodedSizeWithTag(2, value.type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PlaceholderInfo) {
        if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        if (value.type != null) AnyMessage.ADAPTER.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // This runs in the reverse order of the forward encode, unknown bytes first, then tag 2,
      // then tag 1, because the reverse writer prepends each write.
      override fun encode(writer: ReverseProtoWriter, `value`: PlaceholderInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.type != null) AnyMessage.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
      }

      override fun decode(reader: ProtoReader): PlaceholderInfo {
        var key: String = ""
        var type: AnyMessage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            // Each occurrence of tag 2 replaces the value read before it, so the last one is kept.
            2 -> type = AnyMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PlaceholderInfo(
          key = key,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Besides clearing unknown bytes, this passes the nested message through AnyMessage's own
      // redact, and a null type stays null.
      override fun redact(`value`: PlaceholderInfo): PlaceholderInfo = value.copy(
        type = value.type?.let(AnyMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
