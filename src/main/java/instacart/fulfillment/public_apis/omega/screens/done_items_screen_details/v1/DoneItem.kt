/*
 * Holds one done item as an immutable proto3 message with six scalar fields, plus the raw bytes of
 * any tags it does not recognize. The companion ADAPTER is the path to and from the wire. Encoding
 * writes only fields that differ from their defaults. Decoding starts each field at its default,
 * overwrites it for each tag read, and collects other tags into unknownFields so a decode followed
 * by an encode keeps them. equals, hashCode and toString each work over the six fields, and equals
 * and hashCode also include unknownFields; hashCode caches its value in the Message base.
 */
package instacart.fulfillment.public_apis.omega.screens.done_items_screen_details.v1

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

/**
 * Every field is OMIT_IDENTITY, so 0, "" and false are never written, and a missing tag decodes to
 * that default; after decoding, a field set to its default cannot be told apart from one that was
 * never set.
 */
class DoneItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchRank",
    schemaIndex = 0,
  )
  val batch_rank: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "quantityDescription",
    schemaIndex = 1,
  )
  val quantity_description: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "displayName",
    schemaIndex = 2,
  )
  val display_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "displaySize",
    schemaIndex = 3,
  )
  val display_size: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 4,
  )
  val image_url: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "wasRefunded",
    schemaIndex = 5,
  )
  val was_refunded: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DoneItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * Any argument left out takes this instance's value, unknownFields included, so
   * copy(was_refunded = true) changes that one field and keeps everything else.
   */
  fun copy(
    batch_rank: Int = this.batch_rank,
    quantity_description: String = this.quantity_description,
    display_name: String = this.display_name,
    display_size: String = this.display_size,
    image_url: String = this.image_url,
    was_refunded: Boolean = this.was_refunded,
    unknownFields: ByteString = this.unknownFields,
  ): DoneItem = DoneItem(batch_rank, quantity_description, display_name, display_size,
      image_url, was_refunded, unknownFields)

  /**
   * unknownFields is compared first, so two items with the same six values but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DoneItem) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_rank != other.batch_rank) return false
    if (quantity_description != other.quantity_description) return false
    if (display_name != other.display_name) return false
    if (display_size != other.display_size) return false
    if (image_url != other.image_url) return false
    if (was_refunded != other.was_refunded) return false
    return true
  }

  /**
   * super.hashCode holds 0 until the hash is first stored, so a message whose hash really works
   * out to 0 is recomputed on every call. Each step folds in the next field as result * 37 + field
   * hash, in tag order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + quantity_description.hashCode()
      result = result * 37 + display_name.hashCode()
      result = result * 37 + display_size.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + was_refunded.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only the string fields pass through sanitize; batch_rank and was_refunded print as is and
   * unknownFields is not printed, giving output such as DoneItem{batch_rank=2, ...,
   * was_refunded=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_rank=$batch_rank"""
    result += """quantity_description=${sanitize(quantity_description)}"""
    result += """display_name=${sanitize(display_name)}"""
    result += """display_size=${sanitize(display_size)}"""
    result += """image_url=${sanitize(image_url)}"""
    result += """was_refunded=$was_refunded"""
    return result.joinToString(prefix = "DoneItem{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws and is hidden from Kotlin callers; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    // This same adapter is handed to the Message constructor above; the type URL and proto path
    // passed here identify the message in the schema.
    @JvmField
    val ADAPTER: ProtoAdapter<DoneItem> = object : ProtoAdapter<DoneItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      DoneItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.done_items_screen_details.v1.DoneItem", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/done_items_screen_details/v1/done_items_screen_details.proto"
    ) {
      // This must return exactly the byte count that encode writes, so it tests the same default
      // conditions. For example, batch_rank 3 with all else default costs one key byte plus one
      // varint byte, 2 bytes plus unknownFields.size; a negative batch_rank costs 11, since int32
      // negatives take a ten-byte varint.
      override fun encodedSize(`value`: DoneItem): Int {
        var size = value.unknownFields.size
        if (value.batch_rank != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.batch_rank)
        if (value.quantity_description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.quantity_description)
        if (value.display_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.display_name)
        if (value.display_size != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.display_size)
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.image_url)
        if (value.was_refunded != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.was_refunded)
        return size
      }

      // Known fields go out in ascending tag order and the kept unknown bytes are appended last.
      override fun encode(writer: ProtoWriter, `value`: DoneItem) {
        if (value.batch_rank != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.batch_rank)
        if (value.quantity_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.quantity_description)
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.display_name)
        if (value.display_size != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.display_size)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.image_url)
        if (value.was_refunded != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.was_refunded)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so the calls run backwards, unknown
      // bytes first and then tags 6 down to 1, to yield the same byte layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: DoneItem) {
        writer.writeBytes(value.unknownFields)
        if (value.was_refunded != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.was_refunded)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.image_url)
        if (value.display_size != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.display_size)
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.display_name)
        if (value.quantity_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.quantity_description)
        if (value.batch_rank != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.batch_rank)
      }

      // The locals start at the proto3 defaults, so any tag absent from the input leaves its field
      // at 0, "" or false.
      override fun decode(reader: ProtoReader): DoneItem {
        var batch_rank: Int = 0
        var quantity_description: String = ""
        var display_name: String = ""
        var display_size: String = ""
        var image_url: String = ""
        var was_refunded: Boolean = false
        // forEachTag returns the bytes saved by readUnknownField for tags other than 1 to 6; if a
        // known tag appears twice, the later assignment overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_rank = ProtoAdapter.INT32.decode(reader)
            2 -> quantity_description = ProtoAdapter.STRING.decode(reader)
            3 -> display_name = ProtoAdapter.STRING.decode(reader)
            4 -> display_size = ProtoAdapter.STRING.decode(reader)
            5 -> image_url = ProtoAdapter.STRING.decode(reader)
            6 -> was_refunded = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DoneItem(
          batch_rank = batch_rank,
          quantity_description = quantity_description,
          display_name = display_name,
          display_size = display_size,
          image_url = image_url,
          was_refunded = was_refunded,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped; all six fields, image_url included, come through unchanged
      // because none of them is marked as redacted.
      override fun redact(`value`: DoneItem): DoneItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
