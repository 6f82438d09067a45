/*
 * Models a proto3 display tile with three text fields, image_url, title and subtitle, plus an
 * optional nested Action, and provides the ProtoAdapter that serializes them under tags 1 to 4.
 * Empty strings and a null action count as absent: encodedSize and both encode methods skip them,
 * and decode starts from those same defaults, so after a round trip an absent field and an empty
 * one look the same. Unrecognized tags are kept in unknownFields and written after the known
 * fields. The nested action is sized, encoded, decoded and redacted through Action.ADAPTER.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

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

class Tile(
  @field:WireField(
    tag=1,
    schemaIndex=0,
    adapter="com.squareup.wire.ProtoAdapter#STRING",
    jsonName="imageUrl",
    label=WireField.Label.OMIT_IDENTITY,
  )
  val image_url: String = "",
  @field:WireField(
    tag=2,
    schemaIndex=1,
    adapter="com.squareup.wire.ProtoAdapter#STRING",
    label=WireField.Label.OMIT_IDENTITY,
  )
  val title: String = "",
  @field:WireField(
    tag=3,
    schemaIndex=2,
    adapter="com.squareup.wire.ProtoAdapter#STRING",
    label=WireField.Label.OMIT_IDENTITY,
  )
  val subtitle: String = "",
  @field:WireField(
    tag=4,
    schemaIndex=3,
    adapter="instacart.fulfillment.public_apis.onboarding.shared.v1.Action#ADAPTER",
    label=WireField.Label.OMIT_IDENTITY,
  )
  val action: Action? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Tile, Nothing>(ADAPTER, unknownFields) {
  fun copy(
    image_url: String = this.image_url,
    title: String = this.title,
    subtitle: String = this.subtitle,
    action: Action? = this.action,
    unknownFields: ByteString = this.unknownFields,
  ) = Tile(image_url, title, subtitle, action, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Tile) return false
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (title != other.title) return false
    if (subtitle != other.subtitle) return false
    if (action != other.action) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the same zero-means-uncomputed cache as SubmitIdentifierAction.hashCode.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + subtitle.hashCode()
      // A null action contributes 0 to the hash.
      result = result * 37 + (action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each string passes through sanitize; all three are printed even when empty, while action
    // appears only when non-null.
    result += """image_url=${sanitize(image_url)}"""
    result += """title=${sanitize(title)}"""
    result += """subtitle=${sanitize(subtitle)}"""
    if (action != null) result += """action=$action"""
    return result.joinToString(prefix = "Tile{", separator = ", ", postfix = "}")
  }

  @Deprecated(level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("this.copy(unknownFields = ByteString.EMPTY)"), message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Tile> = object : ProtoAdapter<Tile>(
      FieldEncoding.LENGTH_DELIMITED, 
      Tile::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.Tile", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/shared/v1/widgets.proto"
    ) {
      override fun encodedSize(value: Tile): Int {
        var size = value.unknownFields.size
        // Example: a tile with only title "Hi" takes one key byte, one length byte and two data
        // bytes, so size is 4 plus unknownFields.size.
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subtitle)
        // The test is for null, not emptiness, so a present action whose own fields are all
        // defaults is still counted and written.
        if (value.action != null) size += Action.ADAPTER.encodedSizeWithTag(4, value.action)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Tile) {
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 4, value.action)
        // Unknown fields always follow the known ones, so re-encoding a decoded tile can move
        // unknown tags that were interleaved in the input.
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in descending tag order because this writer prepends, so the final bytes read
      // tags 1 to 4, then unknown fields, the same as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: Tile) {
        writer.writeBytes(value.unknownFields)
        if (value.action != null) Action.ADAPTER.encodeWithTag(writer, 4, value.action)
        if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
      }

      override fun decode(reader: ProtoReader): Tile {
        var image_url: String = ""
        var title: String = ""
        var subtitle: String = ""
        var action: Action? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value; for tag 4 only the last decoded Action
            // is kept.
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> subtitle = ProtoAdapter.STRING.decode(reader)
            4 -> action = Action.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Tile(
          image_url = image_url,
          title = title,
          subtitle = subtitle,
          action = action,
          unknownFields = unknownFields
        )
      }

      // The three strings are kept unchanged, a present action is passed through
      // Action.ADAPTER.redact, and unknownFields are dropped.
      override fun redact(value: Tile): Tile = value.copy(
        action = value.action?.let(Action.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
