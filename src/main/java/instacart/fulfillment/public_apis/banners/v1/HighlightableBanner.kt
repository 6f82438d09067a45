/*
 * Defines an immutable protobuf message with three fields: an optional map overlay id, which
 * belongs to the highlighted_by oneof, and an initial and a highlighted DefaultBanner. It also
 * defines the ProtoAdapter that sizes, encodes, decodes and redacts the message. The constructor
 * fields feed equals, hashCode, toString and copy. ADAPTER serializes the message by passing each
 * banner to DefaultBanner.ADAPTER and the id to the INT64 adapter. Bytes for tags the decoder does
 * not recognise are kept in unknownFields and written back on encode, so they survive a round
 * trip.
 */
package instacart.fulfillment.public_apis.banners.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Every field defaults to null and unknownFields to an empty ByteString, so a caller can set any
 * subset of fields by name.
 */
class HighlightableBanner(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        oneofName = "highlighted_by",
        jsonName = "mapOverlayId",
        schemaIndex = 0,
    )
    public val map_overlay_id: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.banners.v1.DefaultBanner#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val initial: DefaultBanner? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.banners.v1.DefaultBanner#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val highlighted: DefaultBanner? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<HighlightableBanner, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers cannot see this method, and it always throws; use copy to get a changed
   * instance instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only when all three fields and the retained unknown bytes match, so the
   * same data decoded alongside different extra tags compares unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HighlightableBanner) return false
    if (unknownFields != other.unknownFields) return false
    if (map_overlay_id != other.map_overlay_id) return false
    if (initial != other.initial) return false
    if (highlighted != other.highlighted) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that happens to work out to 0 is recomputed on each call. The fields are combined left
    // to right, multiplying by 37 before each is added.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (map_overlay_id?.hashCode() ?: 0)
      result = result * 37 + (initial?.hashCode() ?: 0)
      result = result * 37 + (highlighted?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknownFields are never shown, so a message with no fields
   * set prints as HighlightableBanner{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (map_overlay_id != null) result += """map_overlay_id=$map_overlay_id"""
    if (initial != null) result += """initial=$initial"""
    if (highlighted != null) result += """highlighted=$highlighted"""
    return result.joinToString(prefix = "HighlightableBanner{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance in which any argument left out keeps this message's value, including
   * its unknown bytes.
   */
  public fun copy(
    map_overlay_id: Long? = this.map_overlay_id,
    initial: DefaultBanner? = this.initial,
    highlighted: DefaultBanner? = this.highlighted,
    unknownFields: ByteString = this.unknownFields,
  ): HighlightableBanner = HighlightableBanner(map_overlay_id, initial, highlighted, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HighlightableBanner> = object :
        ProtoAdapter<HighlightableBanner>(
      FieldEncoding.LENGTH_DELIMITED, 
      HighlightableBanner::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.banners.v1.HighlightableBanner", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/banners/v1/carousel.proto"
    ) {
      // Must count exactly the bytes that both encode overrides write. The id goes to the INT64
      // adapter even when it is null, whereas the two banner fields are checked for null here.
      public override fun encodedSize(`value`: HighlightableBanner): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.map_overlay_id)
        if (value.initial != null) size += DefaultBanner.ADAPTER.encodedSizeWithTag(2, value.initial)
        if (value.highlighted != null) size +=
            DefaultBanner.ADAPTER.encodedSizeWithTag(3, value.highlighted)
        return size
      }

      // Writes tag 2, then 3, then 1, then the unknown bytes, so fields appear on the wire in a
      // different order from their tag numbers.
      public override fun encode(writer: ProtoWriter, `value`: HighlightableBanner): Unit {
        if (value.initial != null) DefaultBanner.ADAPTER.encodeWithTag(writer, 2, value.initial)
        if (value.highlighted != null) DefaultBanner.ADAPTER.encodeWithTag(writer, 3,
            value.highlighted)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.map_overlay_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // from the forward encode. This gives the same byte layout: banners 2 and 3, then the id,
      // then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: HighlightableBanner): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.map_overlay_id)
        if (value.highlighted != null) DefaultBanner.ADAPTER.encodeWithTag(writer, 3,
            value.highlighted)
        if (value.initial != null) DefaultBanner.ADAPTER.encodeWithTag(writer, 2, value.initial)
      }

      // Reads tags until the message ends, and a repeated tag overwrites the earlier value, so the
      // last one wins. A tag that never appears leaves its field null, and unrecognised tags are
      // collected into the returned unknownFields.
      public override fun decode(reader: ProtoReader): HighlightableBanner {
        var map_overlay_id: Long? = null
        var initial: DefaultBanner? = null
        var highlighted: DefaultBanner? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> map_overlay_id = ProtoAdapter.INT64.decode(reader)
            2 -> initial = DefaultBanner.ADAPTER.decode(reader)
            3 -> highlighted = DefaultBanner.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HighlightableBanner(
          map_overlay_id = map_overlay_id,
          initial = initial,
          highlighted = highlighted,
          unknownFields = unknownFields
        )
      }

      // Redacts both banners through DefaultBanner.ADAPTER and drops the unknown bytes, but keeps
      // map_overlay_id unchanged.
      public override fun redact(`value`: HighlightableBanner): HighlightableBanner = value.copy(
        initial = value.initial?.let(DefaultBanner.ADAPTER::redact),
        highlighted = value.highlighted?.let(DefaultBanner.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
