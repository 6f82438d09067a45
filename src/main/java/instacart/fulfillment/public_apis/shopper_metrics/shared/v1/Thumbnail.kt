/*
 * Holds a proto3 message made of an image URL string and an optional Action, and its companion
 * ADAPTER converts instances to and from wire bytes. An empty URL and a null action count as
 * defaults, so encoding omits them and decode restores them when their tags are absent.
 * Unrecognised tags are collected into unknownFields and written back after the known fields.
 * Instances are immutable, and copy is the way to derive changed ones because newBuilder always
 * throws.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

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

public class Thumbnail(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "imageUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val image_url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Action#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Thumbnail, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Thumbnail) return false
    // Preserved unknown bytes take part in equality, so identical URL and action are not enough
    // for two instances to be equal.
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (action != other.action) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value 0 means not yet computed, and the hash is stored back into the inherited
    // field after the first calculation.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + (action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The URL is passed through sanitize before printing and is always included, even when empty,
    // whereas a null action is omitted.
    result += """image_url=${sanitize(image_url)}"""
    action?.let { result += """action=$it""" }
    return result.joinToString(prefix = "Thumbnail{", separator = ", ", postfix = "}")
  }

  public fun copy(
    image_url: String = this.image_url,
    action: Action? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ): Thumbnail = Thumbnail(image_url, action, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<Thumbnail> = object : ProtoAdapter<Thumbnail>(
      FieldEncoding.LENGTH_DELIMITED, 
      Thumbnail::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Thumbnail",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
    ) {
      public override fun encodedSize(`value`: Thumbnail): Int {
        var size = value.unknownFields.size
        // An empty URL is the proto3 default and is never written; decoding a message without tag
        // 1 gives back "".
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(2, value.action)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Thumbnail) {
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 2, value.action)
        // Unknown fields go last, after the known fields, so bytes from tags this class does not
        // know survive a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Thumbnail) {
        // The reverse writer builds output backwards, so unknown fields are written first and
        // field 1 last, which gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 2, value.action)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
      }

      public override fun decode(reader: ProtoReader): Thumbnail {
        var image_url: String = ""
        var action: Action? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier URL, so the last one wins.
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            // Errors raised while decoding action are not caught here and propagate out of decode.
            2 -> action = Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Thumbnail(
          image_url = image_url,
          action = action,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps image_url as is, redacts action through its own adapter when present, and
      // drops unknown fields.
      public override fun redact(`value`: Thumbnail): Thumbnail = value.copy(
        action = value.action?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
