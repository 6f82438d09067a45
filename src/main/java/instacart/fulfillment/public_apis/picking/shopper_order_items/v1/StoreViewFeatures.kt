/*
 * Holds an optional ShelfPhotos message under field tag 1 and converts it to and from protobuf
 * wire bytes through the companion ADAPTER. Decoding walks every tag in the input, builds the
 * nested ShelfPhotos with that type's own adapter, and keeps each other tag as raw unknownFields
 * bytes so that re-encoding writes them back unchanged. equals and hashCode take both shelf_photos
 * and unknownFields into account, while toString prints only shelf_photos.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A null shelf_photos means field 1 was absent, and in that case no bytes are emitted for it.
 */
public class StoreViewFeatures(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShelfPhotos#ADAPTER",
    jsonName = "shelfPhotos",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val shelf_photos: ShelfPhotos? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StoreViewFeatures, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws an AssertionError and is hidden from Kotlin callers, so copy is the way to get a
   * changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(shelf_photos: ShelfPhotos? = this.shelf_photos, unknownFields: ByteString =
      this.unknownFields): StoreViewFeatures = StoreViewFeatures(shelf_photos, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StoreViewFeatures) return false
    if (unknownFields != other.unknownFields) return false
    if (shelf_photos != other.shelf_photos) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the computed value, and 0 means not yet computed, so a message whose
    // hash really is 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, an unknownFields hash of 5 with a null shelf_photos gives 5 * 37 + 0 = 185.
      result = result * 37 + (shelf_photos?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (shelf_photos != null) result += """shelf_photos=$shelf_photos"""
    return result.joinToString(prefix = "StoreViewFeatures{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StoreViewFeatures> = object : ProtoAdapter<StoreViewFeatures>(
      FieldEncoding.LENGTH_DELIMITED, 
      StoreViewFeatures::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.StoreViewFeatures",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(`value`: StoreViewFeatures): Int {
        // The count starts from the preserved unknown bytes so that the total matches everything
        // encode writes.
        var size = value.unknownFields.size
        if (value.shelf_photos != null) size +=
            ShelfPhotos.ADAPTER.encodedSizeWithTag(1, value.shelf_photos)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: StoreViewFeatures) {
        if (value.shelf_photos != null) ShelfPhotos.ADAPTER.encodeWithTag(writer, 1,
            value.shelf_photos)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknownFields first places
      // them after field 1, which is the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: StoreViewFeatures) {
        writer.writeBytes(value.unknownFields)
        if (value.shelf_photos != null) ShelfPhotos.ADAPTER.encodeWithTag(writer, 1,
            value.shelf_photos)
      }

      override fun decode(reader: ProtoReader): StoreViewFeatures {
        var shelf_photos: ShelfPhotos? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later value replaces the earlier one instead of
            // being merged into it.
            1 -> shelf_photos = ShelfPhotos.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StoreViewFeatures(
          shelf_photos = shelf_photos,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested message through its adapter and drops all unknown
      // bytes, because their contents can't be inspected here.
      override fun redact(`value`: StoreViewFeatures): StoreViewFeatures = value.copy(
        shelf_photos = value.shelf_photos?.let(ShelfPhotos.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
