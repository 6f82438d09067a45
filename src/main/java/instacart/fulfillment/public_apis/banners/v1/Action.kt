/*
 * Represents a message whose only field, deeplink, sits in a oneof named type, and converts it to
 * and from protobuf bytes. The companion ADAPTER is handed to the Message base class and does the
 * size calculation, encoding, decoding and redaction. equals, hashCode and toString read the same
 * two values: deeplink and the unknownFields bytes kept from decoding.
 */
package instacart.fulfillment.public_apis.banners.v1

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
 * An Action holds a oneof field that represents a deeplink.
 * For now only deeplink is supported.
 */
class Action(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "type",
    schemaIndex = 0
  )
  val deeplink: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Action, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; instances come from the constructor or copy instead of a builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Action) return false
    // Unknown bytes count toward equality, so two instances with the same deeplink but different
    // preserved unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (deeplink != other.deeplink) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means not yet computed, so a hash that really comes out as zero is recomputed on every
    // call. For a null deeplink the result is the unknownFields hash times 37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (deeplink?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (deeplink != null) result += """deeplink=${sanitize(deeplink)}"""
    return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
  }

  fun copy(deeplink: String? = this.deeplink, unknownFields: ByteString = this.unknownFields): Action =
      Action(deeplink, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Action> = object : ProtoAdapter<Action>(
      FieldEncoding.LENGTH_DELIMITED, 
      Action::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.banners.v1.Action", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/banners/v1/carousel.proto"
    ) {
      override fun encodedSize(value: Action): Int {
        var size = value.unknownFields.size
        // A null deeplink adds no bytes, so an Action with no deeplink is sized as its unknown
        // bytes alone.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deeplink)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Action) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Action) {
        // The reverse writer fills from the end backwards, so unknown bytes go first here to give
        // the same layout as the forward encode: field 1, then unknown fields.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
      }

      override fun decode(reader: ProtoReader): Action {
        var deeplink: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each repeated tag 1 overwrites the previous value, so the last one wins. Other tags
            // are kept as unknown fields and returned by forEachTag.
            1 -> deeplink = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Action(
          deeplink = deeplink,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; deeplink is kept as it is.
      override fun redact(value: Action): Action = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
