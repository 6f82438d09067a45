/*
 * Holds one item row for the bag amount entry screen: an order item id, a name, an image URL and
 * an image badge. It is a proto3 message built on Wire. The companion `ADAPTER` measures, writes
 * and reads it. Default values (0 and "") are never written, so a missing field and a field set to
 * its default decode the same. Unknown tags read during decoding are kept in `unknownFields`,
 * written back out on encode, and counted in equality and hashing.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1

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

/**
 * Every field is OMIT_IDENTITY, so only non-default values reach the wire. The `jsonName` values
 * give the camelCase keys used in JSON form.
 */
class BagAmountItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderItemId",
        schemaIndex = 0,
    )
    val order_item_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemName",
        schemaIndex = 1,
    )
    val item_name: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "imageUrl",
        schemaIndex = 2,
    )
    val image_url: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "imageBadge",
        schemaIndex = 3,
    )
    val image_badge: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BagAmountItem, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Kotlin callers build new values with `copy`, since this builder always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance with only the named fields changed. `unknownFields` is carried over
     * unless a new value is passed, which is how `redact` drops it.
     */
    fun copy(
        order_item_id: Long = this.order_item_id,
        item_name: String = this.item_name,
        image_url: String = this.image_url,
        image_badge: String = this.image_badge,
        unknownFields: ByteString = this.unknownFields,
    ): BagAmountItem = BagAmountItem(order_item_id, item_name, image_url, image_badge, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BagAmountItem) return false
        // `unknownFields` is compared too. Two items with equal fields but different preserved
        // unknown bytes are therefore not equal.
        return unknownFields == other.unknownFields &&
            order_item_id == other.order_item_id &&
            item_name == other.item_name &&
            image_url == other.image_url &&
            image_badge == other.image_badge
    }

    override fun hashCode(): Int {
        // `hashCode` is a cache held on the message. A stored 0 means not yet computed, so a hash
        // that really equals 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Mixes each field into the running value in declaration order, multiplying by 37 at
            // each step.
            result = result * 37 + order_item_id.hashCode()
            result = result * 37 + item_name.hashCode()
            result = result * 37 + image_url.hashCode()
            result = result * 37 + image_badge.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "order_item_id=$order_item_id"
        // The string fields go through `sanitize` before printing, while `order_item_id` is
        // printed as a plain number.
        result += """item_name=${sanitize(item_name)}"""
        result += """image_url=${sanitize(image_url)}"""
        result += """image_badge=${sanitize(image_badge)}"""
        return result.joinToString(prefix = "BagAmountItem{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BagAmountItem> = object : ProtoAdapter<BagAmountItem>(
            FieldEncoding.LENGTH_DELIMITED,
            BagAmountItem::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.BagAmountItem",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/bag_amount_entry_screen_details/v1/bag_amount_entry_screen_details.proto"
        ) {
            // Adds the preserved unknown bytes to the tagged size of each non-default field. For
            // example, `order_item_id` = 5 costs 2 bytes (1 key byte and 1 varint byte), and
            // `item_name` = "ab" costs 4 bytes (key, length and 2 characters). The result is 6
            // plus `unknownFields.size`.
            override fun encodedSize(value: BagAmountItem): Int {
                var size = value.unknownFields.size
                if (value.order_item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_item_id)
                if (value.item_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_name)
                if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.image_url)
                if (value.image_badge != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.image_badge)
                return size
            }

            // Writes fields in ascending tag order, skipping defaults, and appends the unknown
            // bytes last.
            override fun encode(writer: ProtoWriter, value: BagAmountItem) {
                if (value.order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_item_id)
                if (value.item_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_name)
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
                if (value.image_badge != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image_badge)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end. Writing unknown bytes first and
            // then tags 4 down to 1 produces the same byte order as the forward `encode`.
            override fun encode(writer: ReverseProtoWriter, value: BagAmountItem) {
                writer.writeBytes(value.unknownFields)
                if (value.image_badge != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image_badge)
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
                if (value.item_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_name)
                if (value.order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_item_id)
            }

            // Each local starts at its proto3 default, so any tag missing from the input leaves
            // that default in place.
            override fun decode(reader: ProtoReader): BagAmountItem {
                var order_item_id = 0L
                var item_name = ""
                var image_url = ""
                var image_badge = ""

                val token = reader.beginMessage()
                while (true) {
                    // If a tag repeats, the last value read wins. A result of -1 means the message
                    // has ended, and any other tag is kept as an unknown field.
                    when (val tag = reader.nextTag()) {
                        1 -> order_item_id = ProtoAdapter.INT64.decode(reader)
                        2 -> item_name = ProtoAdapter.STRING.decode(reader)
                        3 -> image_url = ProtoAdapter.STRING.decode(reader)
                        4 -> image_badge = ProtoAdapter.STRING.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BagAmountItem(
                    order_item_id = order_item_id,
                    item_name = item_name,
                    image_url = image_url,
                    image_badge = image_badge,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field is marked for redaction, so all four values are kept and only the preserved
            // unknown bytes are removed.
            override fun redact(value: BagAmountItem): BagAmountItem {
                return value.copy(unknownFields = ByteString.EMPTY)
            }
        }

        private const val serialVersionUID: Long = 0L
    }
}
