/*
 * Models one returned item as an immutable protobuf message: a formatted quantity string plus a
 * list of thumbnail views, each holding an image URL and a count. Each class has a companion
 * ADAPTER that reads and writes the wire format. The outer adapter hands every thumbnail to
 * ItemThumbnailView.ADAPTER, so nested elements go through it both ways. Proto3 defaults (empty
 * string, 0L) are left out when encoding and come back as defaults when decoding, while
 * unrecognised tags are kept in unknownFields so they survive a round trip.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Return information for a specific item.
 *
 * @param formatted_item_quantity - the formatted quantity of the item
 * @param item_thumbnail_views - optional thumbnail views of the item to be returned
 **/
public class ReturnItemInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "formattedItemQuantity",
    schemaIndex = 0,
  )
  public val formatted_item_quantity: String = "",
  item_thumbnail_views: List<ItemThumbnailView> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReturnItemInfo, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnItemInfo${'$'}ItemThumbnailView#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "itemThumbnailViews",
    schemaIndex = 1,
  )
  /**
   * This property shadows the constructor parameter of the same name and is initialised from it
   * through immutableCopyOf, with the field name passed along, rather than by storing the argument
   * directly; decode passes its own MutableList in here.
   */
  public val item_thumbnail_views: List<ItemThumbnailView> =
      immutableCopyOf("item_thumbnail_views", item_thumbnail_views)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and throws on every call; build changed values with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two items with the same quantity text and thumbnails
   * but different preserved unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReturnItemInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (formatted_item_quantity != other.formatted_item_quantity) return false
    if (item_thumbnail_views != other.item_thumbnail_views) return false
    return true
  }

  /**
   * The result is cached in the base Message's hashCode slot, where 0 means not yet computed, so a
   * hash that really comes out as 0 is worked out again on each call. It combines as
   * ((unknown*37)+quantityText)*37+list.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + formatted_item_quantity.hashCode()
      result = result * 37 + item_thumbnail_views.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The quantity text is always shown, passed through sanitize. The thumbnail list is shown only
   * when it is non-empty, so an item with quantity "2" and no thumbnails prints as
   * ReturnItemInfo{formatted_item_quantity=2}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """formatted_item_quantity=${sanitize(formatted_item_quantity)}"""
    if (item_thumbnail_views.isNotEmpty()) result += """item_thumbnail_views=$item_thumbnail_views"""
    return result.joinToString(prefix = "ReturnItemInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value. The result goes through the constructor, so the
   * list passes through immutableCopyOf again.
   */
  public fun copy(
    formatted_item_quantity: String = this.formatted_item_quantity,
    item_thumbnail_views: List<ItemThumbnailView> = this.item_thumbnail_views,
    unknownFields: ByteString = this.unknownFields,
  ): ReturnItemInfo = ReturnItemInfo(formatted_item_quantity, item_thumbnail_views, unknownFields)

  /**
   * @param image_url - the image url of the thumbnail view for the item
   * @param quantity - the quantity of the item view
   **/
  public class ItemThumbnailView(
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
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val quantity: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ItemThumbnailView, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields are compared as well, so the same URL and quantity with different preserved
    // bytes count as unequal.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ItemThumbnailView) return false
      if (unknownFields != other.unknownFields) return false
      if (image_url != other.image_url) return false
      if (quantity != other.quantity) return false
      return true
    }

    // Uses the same 0-means-unset caching and 37 multiplier as the outer class, built from the
    // unknown bytes, the URL and the quantity.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + image_url.hashCode()
        result = result * 37 + quantity.hashCode()
        super.hashCode = result
      }
      return result
    }

    // Unlike the outer toString, both fields are always printed, even at their defaults, e.g.
    // ItemThumbnailView{image_url=, quantity=0}.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """image_url=${sanitize(image_url)}"""
      result += """quantity=$quantity"""
      return result.joinToString(prefix = "ItemThumbnailView{", separator = ", ", postfix = "}")
    }

    public fun copy(
      image_url: String = this.image_url,
      quantity: Long = this.quantity,
      unknownFields: ByteString = this.unknownFields,
    ): ItemThumbnailView = ItemThumbnailView(image_url, quantity, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ItemThumbnailView> = object : ProtoAdapter<ItemThumbnailView>(
        FieldEncoding.LENGTH_DELIMITED, 
        ItemThumbnailView::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnItemInfo.ItemThumbnailView", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
      ) {
        // Starts from the byte length of the preserved unknown fields and adds a field's tagged
        // size only when it differs from its default. This has to agree with encode, because this
        // size becomes the length prefix when a thumbnail is nested inside ReturnItemInfo.
        public override fun encodedSize(`value`: ItemThumbnailView): Int {
          var size = value.unknownFields.size
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
          if (value.quantity != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.quantity)
          return size
        }

        // Writes tag 1, then tag 2, then the raw unknown bytes last, skipping any field at its
        // default.
        public override fun encode(writer: ProtoWriter, `value`: ItemThumbnailView): Unit {
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
          if (value.quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.quantity)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills from the back, so the steps run in the opposite order (unknown
        // bytes first, tag 1 last) to give the same byte layout as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: ItemThumbnailView): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.quantity)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        }

        // Begins from proto3 defaults. A tag seen twice overwrites the earlier value, so the last
        // quantity read wins. forEachTag collects bytes for any other tag and returns them as
        // unknownFields.
        public override fun decode(reader: ProtoReader): ItemThumbnailView {
          var image_url: String = ""
          var quantity: Long = 0L
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> image_url = ProtoAdapter.STRING.decode(reader)
              2 -> quantity = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ItemThumbnailView(
            image_url = image_url,
            quantity = quantity,
            unknownFields = unknownFields
          )
        }

        // No field is marked for redaction, so redacting only drops the unknown bytes and keeps
        // the URL and the quantity.
        public override fun redact(`value`: ItemThumbnailView): ItemThumbnailView = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReturnItemInfo> = object : ProtoAdapter<ReturnItemInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReturnItemInfo::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnItemInfo", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      // The repeated field's size is added without a check, because an empty list contributes 0.
      // Each thumbnail counts its own tag 2, its length prefix and its encodedSize.
      public override fun encodedSize(`value`: ReturnItemInfo): Int {
        var size = value.unknownFields.size
        if (value.formatted_item_quantity != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.formatted_item_quantity)
        size += ItemThumbnailView.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.item_thumbnail_views)
        return size
      }

      // Order matches encodedSize: quantity text if non-empty, then every thumbnail under tag 2 in
      // list order, then the unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: ReturnItemInfo): Unit {
        if (value.formatted_item_quantity != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.formatted_item_quantity)
        ItemThumbnailView.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item_thumbnail_views)
        writer.writeBytes(value.unknownFields)
      }

      // The same fields in reverse order. The thumbnail list is still written so that its elements
      // come out in list order once the reversed buffer is read forward.
      public override fun encode(writer: ReverseProtoWriter, `value`: ReturnItemInfo): Unit {
        writer.writeBytes(value.unknownFields)
        ItemThumbnailView.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item_thumbnail_views)
        if (value.formatted_item_quantity != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.formatted_item_quantity)
      }

      // Each tag 2 record is decoded through the nested adapter and appended in arrival order,
      // even if other tags sit between them. If tag 1 is absent, the quantity text stays "".
      public override fun decode(reader: ProtoReader): ReturnItemInfo {
        var formatted_item_quantity: String = ""
        val item_thumbnail_views = mutableListOf<ItemThumbnailView>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> formatted_item_quantity = ProtoAdapter.STRING.decode(reader)
            2 -> item_thumbnail_views.add(ItemThumbnailView.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ReturnItemInfo(
          formatted_item_quantity = formatted_item_quantity,
          item_thumbnail_views = item_thumbnail_views,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into every thumbnail through its adapter, which clears their unknown
      // bytes too, then clears this message's own unknown bytes; the quantity text is kept.
      public override fun redact(`value`: ReturnItemInfo): ReturnItemInfo = value.copy(
        item_thumbnail_views = value.item_thumbnail_views.redactElements(ItemThumbnailView.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
