/*
 * Models a return-instructions staging step as an immutable proto3 message. It holds quantity
 * text, thumbnails, receipt URL strings and a return receipt, with a nested thumbnail message that
 * pairs an image URL with a quantity. Each class's companion ADAPTER does all wire-format work:
 * encodedSize predicts the byte count, the two encode overloads write fields in forward or reverse
 * tag order, decode rebuilds an instance tag by tag, and redact strips unknown bytes. Instances
 * act as values, so equals, hashCode and toString cover every field, and the hash is cached after
 * its first computation.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * Singular message fields use OMIT_IDENTITY, so null is the absent state and is never written. The
 * lists default to empty. unknownFields holds the raw bytes of tags this class does not recognise,
 * so they survive a decode followed by an encode.
 */
public class StagingStepData(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "formattedItemQuantity",
        schemaIndex = 0,
    )
    public val formatted_item_quantity: CompositeText? = null,
    item_thumbnail_views: List<ItemThumbnailView> = emptyList(),
    original_receipt_urls: List<String> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnReceipt#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "returnReceipt",
        schemaIndex = 3,
    )
    public val return_receipt: ReturnReceipt? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StagingStepData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Repeated message field for tag 2. Each element travels as its own length-delimited record,
     * not as a packed block.
     */
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.StagingStepData${'$'}ItemThumbnailView#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "itemThumbnailViews",
        schemaIndex = 1,
    )
    /**
     * immutableCopyOf detaches this list from the caller's list, so the mutable list built in
     * decode, or any list passed to copy, can change later without altering this message. The name
     * argument labels the error raised if the list holds a null.
     */
    public val item_thumbnail_views: List<ItemThumbnailView> =
        immutableCopyOf("item_thumbnail_views", item_thumbnail_views)

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "originalReceiptUrls",
        schemaIndex = 2,
    )
    /**
     * Repeated strings for tag 3, copied the same way. Each URL is written as its own tag-3
     * record.
     */
    public val original_receipt_urls: List<String> = immutableCopyOf(
        "original_receipt_urls", original_receipt_urls
    )

    /**
     * The builder path is disabled, and calling it always throws AssertionError. New instances
     * come from the constructor or from copy.
     */
    @Suppress("DEPRECATION")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared first. Two messages with identical known fields but different
     * preserved unknown bytes are therefore unequal. Lists compare element by element in order.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StagingStepData) return false
        if (unknownFields != other.unknownFields) return false
        if (formatted_item_quantity != other.formatted_item_quantity) return false
        if (item_thumbnail_views != other.item_thumbnail_views) return false
        if (original_receipt_urls != other.original_receipt_urls) return false
        if (return_receipt != other.return_receipt) return false
        return true
    }

    public override fun hashCode(): Int {
        // The inherited hashCode field holds 0 until the first computation. A message whose real
        // hash is 0 simply recomputes the same value on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, and a null field adds 0.
            // For example, fields hashing to u, a, b, c, d give (((u*37+a)*37+b)*37+c)*37+d.
            result = result * 37 + (formatted_item_quantity?.hashCode() ?: 0)
            result = result * 37 + item_thumbnail_views.hashCode()
            result = result * 37 + original_receipt_urls.hashCode()
            result = result * 37 + (return_receipt?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Null and empty fields are left out of the text. A default message prints as
        // StagingStepData{}.
        if (formatted_item_quantity != null) result += """formatted_item_quantity=$formatted_item_quantity"""
        if (item_thumbnail_views.isNotEmpty()) result += """item_thumbnail_views=$item_thumbnail_views"""
        // The URL list goes through sanitize before joining, unlike the message fields beside it.
        if (original_receipt_urls.isNotEmpty()) result += """original_receipt_urls=${sanitize(original_receipt_urls)}"""
        if (return_receipt != null) result += """return_receipt=$return_receipt"""
        return result.joinToString(prefix = "StagingStepData{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(return_receipt = null) changes only
     * that field. The constructor reruns immutableCopyOf on both lists.
     */
    public fun copy(
        formatted_item_quantity: CompositeText? = this.formatted_item_quantity,
        item_thumbnail_views: List<ItemThumbnailView> = this.item_thumbnail_views,
        original_receipt_urls: List<String> = this.original_receipt_urls,
        return_receipt: ReturnReceipt? = this.return_receipt,
        unknownFields: ByteString = this.unknownFields,
    ): StagingStepData = StagingStepData(formatted_item_quantity, item_thumbnail_views,
            original_receipt_urls, return_receipt, unknownFields)

    /**
     * Proto3 scalars default to an empty string and 0, and fields at those defaults are not
     * written to the wire.
     */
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
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        public val quantity: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ItemThumbnailView, Nothing>(ADAPTER, unknownFields) {
        // Always throws, like the outer newBuilder. Use the constructor or copy instead.
        @Suppress("DEPRECATION")
        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ItemThumbnailView) return false
            if (unknownFields != other.unknownFields) return false
            if (image_url != other.image_url) return false
            if (quantity != other.quantity) return false
            return true
        }

        // Same cached 37-multiplier scheme as the outer hashCode, over unknownFields, image_url
        // and quantity in that order.
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + image_url.hashCode()
                result = result * 37 + quantity.hashCode()
                hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            // Unlike the outer toString, both fields are always printed, even at their defaults.
            // The URL passes through sanitize first.
            result += """image_url=${sanitize(image_url)}"""
            result += """quantity=$quantity"""
            return result.joinToString(prefix = "ItemThumbnailView{", separator = ", ", postfix = "}")
        }

        public fun copy(
            image_url: String = this.image_url,
            quantity: Int = this.quantity,
            unknownFields: ByteString = this.unknownFields,
        ): ItemThumbnailView = ItemThumbnailView(image_url, quantity, unknownFields)

        public companion object {
            // The adapter marks the thumbnail as a length-delimited proto3 message, so a parent
            // writes it with a length prefix.
            @JvmField
            public val ADAPTER: ProtoAdapter<ItemThumbnailView> = object : ProtoAdapter<ItemThumbnailView>(
              FieldEncoding.LENGTH_DELIMITED,
              ItemThumbnailView::class,
              "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.StagingStepData.ItemThumbnailView",
              Syntax.PROTO_3,
              null,
              "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
            ) {
              // The result must equal the bytes the encode overloads write. It counts the unknown
              // bytes plus each non-default field with its key. For example, quantity 5 adds 2
              // bytes: a one-byte key (2 shl 3 = 16) and a one-byte varint. A negative int32 takes
              // ten value bytes.
              public override fun encodedSize(value: ItemThumbnailView): Int {
                var size = value.unknownFields.size
                if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.image_url)
                if (value.quantity != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.quantity)
                return size
              }

              // Writes known fields in ascending tag order and appends the preserved unknown bytes
              // last.
              public override fun encode(writer: ProtoWriter, value: ItemThumbnailView): Unit {
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
                if (value.quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.quantity)
                writer.writeBytes(value.unknownFields)
              }

              // ReverseProtoWriter fills its output from the end. Writing the unknown bytes first
              // and tags from high to low yields the same final byte order as the forward encode.
              public override fun encode(writer: ReverseProtoWriter, value: ItemThumbnailView): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.quantity != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.quantity)
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
              }

              // Locals start at the proto3 defaults, so a missing tag leaves its default. If tag 1
              // appears twice, the later value wins.
              public override fun decode(reader: ProtoReader): ItemThumbnailView {
                var image_url: String = ""
                var quantity: Int = 0
                // forEachTag loops until the message ends and returns the bytes gathered by
                // readUnknownField for any tag other than 1 or 2.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> image_url = ProtoAdapter.STRING.decode(reader)
                    2 -> quantity = ProtoAdapter.INT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return ItemThumbnailView(
                  image_url = image_url,
                  quantity = quantity,
                  unknownFields = unknownFields
                )
              }

              // Only the unknown bytes are dropped; image_url and quantity are kept as they are.
              public override fun redact(value: ItemThumbnailView): ItemThumbnailView = value.copy(
                unknownFields = ByteString.EMPTY
              )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StagingStepData> = object : ProtoAdapter<StagingStepData>(
          FieldEncoding.LENGTH_DELIMITED,
          StagingStepData::class,
          "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.StagingStepData",
          Syntax.PROTO_3,
          null,
          "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
        ) {
          // asRepeated sizes every element as its own tagged record, and an empty list adds 0. For
          // example, two URLs add two keys, two length prefixes and the string bytes. The nested
          // adapters' sizes include their own length prefixes.
          public override fun encodedSize(value: StagingStepData): Int {
            var size = value.unknownFields.size
            if (value.formatted_item_quantity != null) size +=
                CompositeText.ADAPTER.encodedSizeWithTag(1, value.formatted_item_quantity)
            size += ItemThumbnailView.ADAPTER.asRepeated().encodedSizeWithTag(2,
                value.item_thumbnail_views)
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3,
                value.original_receipt_urls)
            if (value.return_receipt != null) size +=
                ReturnReceipt.ADAPTER.encodedSizeWithTag(4, value.return_receipt)
            return size
          }

          public override fun encode(writer: ProtoWriter, value: StagingStepData): Unit {
            // Nested messages are written only when non-null. An empty but present CompositeText
            // is still written, as tag 1 with length 0.
            if (value.formatted_item_quantity != null)
                CompositeText.ADAPTER.encodeWithTag(writer, 1, value.formatted_item_quantity)
            // An empty list writes nothing, so a decoded message cannot tell an absent list from
            // an empty one.
            ItemThumbnailView.ADAPTER.asRepeated().encodeWithTag(writer, 2,
                value.item_thumbnail_views)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.original_receipt_urls)
            if (value.return_receipt != null)
                ReturnReceipt.ADAPTER.encodeWithTag(writer, 4, value.return_receipt)
            writer.writeBytes(value.unknownFields)
          }

          // Mirror of the forward encode, with tags written from 4 down to 1 after the unknown
          // bytes. The reversed fill restores ascending order in the output.
          public override fun encode(writer: ReverseProtoWriter, value: StagingStepData): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.return_receipt != null)
                ReturnReceipt.ADAPTER.encodeWithTag(writer, 4, value.return_receipt)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.original_receipt_urls)
            ItemThumbnailView.ADAPTER.asRepeated().encodeWithTag(writer, 2,
                value.item_thumbnail_views)
            if (value.formatted_item_quantity != null)
                CompositeText.ADAPTER.encodeWithTag(writer, 1, value.formatted_item_quantity)
          }

          public override fun decode(reader: ProtoReader): StagingStepData {
            var formatted_item_quantity: CompositeText? = null
            // Repeated tags append in arrival order. The constructor then copies these mutable
            // lists into immutable ones.
            val item_thumbnail_views = mutableListOf<ItemThumbnailView>()
            val original_receipt_urls = mutableListOf<String>()
            var return_receipt: ReturnReceipt? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A repeated tag 1 or tag 4 replaces the earlier value rather than merging with
                // it.
                1 -> formatted_item_quantity = CompositeText.ADAPTER.decode(reader)
                2 -> item_thumbnail_views.add(ItemThumbnailView.ADAPTER.decode(reader))
                3 -> original_receipt_urls.add(ProtoAdapter.STRING.decode(reader))
                4 -> return_receipt = ReturnReceipt.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return StagingStepData(
              formatted_item_quantity = formatted_item_quantity,
              item_thumbnail_views = item_thumbnail_views,
              original_receipt_urls = original_receipt_urls,
              return_receipt = return_receipt,
              unknownFields = unknownFields
            )
          }

          // Nested messages are redacted through their own adapters, and each thumbnail is
          // redacted element by element. original_receipt_urls is not passed, so copy keeps the
          // URL list unchanged. Unknown bytes are cleared.
          public override fun redact(value: StagingStepData): StagingStepData = value.copy(
            formatted_item_quantity = value.formatted_item_quantity?.let(CompositeText.ADAPTER::redact),
            item_thumbnail_views = value.item_thumbnail_views.redactElements(ItemThumbnailView.ADAPTER),
            return_receipt = value.return_receipt?.let(ReturnReceipt.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed serialization version for the message class, paired with the nested class's
         * identical constant.
         */
        private const val serialVersionUID: Long = 0L
    }
}
