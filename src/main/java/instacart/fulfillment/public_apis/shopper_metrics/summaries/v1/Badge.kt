/*
 * Badge is an immutable proto3 message holding two image URL strings and two optional IDSText
 * values (text and count), plus the raw bytes of any tags it does not recognise. The companion
 * ADAPTER sizes, encodes (forward and reverse), decodes and redacts it, while equals, hashCode,
 * toString and copy work over the same four fields and unknownFields. A field equal to its default
 * (empty string or null) is left off the wire. Unknown tags met while decoding are kept in
 * unknownFields and written back on encode, so a round trip keeps data this class has no field
 * for.
 */
package instacart.fulfillment.public_apis.shopper_metrics.summaries.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * @param image_url The Badge image url
 * @param grayscale_image_url The Badge image url, in grayscale
 * @param text Text displayed with the badge
 */
public class Badge(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 0,
  )
  public val image_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "grayscaleImageUrl",
    schemaIndex = 1,
  )
  public val grayscale_image_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val text: IDSText? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val count: IDSText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Badge, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers must use copy to derive a changed Badge.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in equality, so two badges with the same four fields but different
   * unrecognised bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Badge) return false
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (grayscale_image_url != other.grayscale_image_url) return false
    if (text != other.text) return false
    if (count != other.count) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, where 0 means not yet computed; a hash that really
   * works out to 0 is recomputed on every call. A null text or count adds 0 before the next
   * multiply by 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + grayscale_image_url.hashCode()
      result = result * 37 + (text?.hashCode() ?: 0)
      result = result * 37 + (count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Both URL strings are always listed, even when empty, and pass through sanitize. The nested
   * texts appear only when non-null, and unknownFields is never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """image_url=${sanitize(image_url)}"""
    result += """grayscale_image_url=${sanitize(grayscale_image_url)}"""
    if (text != null) result += """text=$text"""
    if (count != null) result += """count=$count"""
    return result.joinToString(prefix = "Badge{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(count = null) keeps both URLs, text and
   * the unknown bytes.
   */
  public fun copy(
    image_url: String = this.image_url,
    grayscale_image_url: String = this.grayscale_image_url,
    text: IDSText? = this.text,
    count: IDSText? = this.count,
    unknownFields: ByteString = this.unknownFields,
  ): Badge = Badge(image_url, grayscale_image_url, text, count, unknownFields)

  public companion object {
    // The adapter uses a length-delimited encoding and proto3 rules, which is why every field
    // check below compares against its default value.
    @JvmField
    public val ADAPTER: ProtoAdapter<Badge> = object : ProtoAdapter<Badge>(
      FieldEncoding.LENGTH_DELIMITED, 
      Badge::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.Badge", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/summaries/v1/summaries.proto"
    ) {
      // This must skip exactly the fields that encode skips, or a writer that sizes before writing
      // would reserve the wrong length. The count starts at the unknown bytes' length, since those
      // are always appended.
      public override fun encodedSize(`value`: Badge): Int {
        var size = value.unknownFields.size
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
        if (value.grayscale_image_url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2,value.grayscale_image_url)
        if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.text)
        if (value.count != null) size += IDSText.ADAPTER.encodedSizeWithTag(4, value.count)
        return size
      }

      // Known tags are written in ascending order 1 to 4, and the preserved unknown bytes come
      // last.
      public override fun encode(writer: ProtoWriter, `value`: Badge) {
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        if (value.grayscale_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.grayscale_image_url)
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.text)
        if (value.count != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.count)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so steps run in the opposite order
      // (unknown bytes, then tag 4 down to tag 1) to give the same byte layout as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Badge) {
        writer.writeBytes(value.unknownFields)
        if (value.count != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.count)
        if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.text)
        if (value.grayscale_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.grayscale_image_url)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
      }

      // Locals start at the proto3 defaults, so a tag missing from the input leaves "" or null in
      // the result. If a tag appears twice, the later assignment replaces the earlier one.
      public override fun decode(reader: ProtoReader): Badge {
        var image_url: String = ""
        var grayscale_image_url: String = ""
        var text: IDSText? = null
        var count: IDSText? = null
        // forEachTag returns the bytes that readUnknownField collected for unhandled tags, and
        // these become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_url = ProtoAdapter.STRING.decode(reader)
            2 -> grayscale_image_url = ProtoAdapter.STRING.decode(reader)
            3 -> text = IDSText.ADAPTER.decode(reader)
            4 -> count = IDSText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Badge(
          image_url = image_url,
          grayscale_image_url = grayscale_image_url,
          text = text,
          count = count,
          unknownFields = unknownFields
        )
      }

      // The URL strings are kept as they are, each nested IDSText is redacted by its own adapter,
      // and unknown bytes are dropped because their content cannot be inspected.
      public override fun redact(`value`: Badge): Badge = value.copy(
        text = value.text?.let(IDSText.ADAPTER::redact),
        count = value.count?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
