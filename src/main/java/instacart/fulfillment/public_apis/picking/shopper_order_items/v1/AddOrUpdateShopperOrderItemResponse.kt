/*
 * A protobuf (proto3) response message carries a shopper order item id, an optional
 * replacement-timer end instant and an optional nested ShopperOrderItem, along with any
 * unrecognised wire bytes. The companion ADAPTER converts between instances and bytes: decode
 * builds an instance, and encode, encodedSize and redact read its fields back. The encode paths
 * skip a field holding its identity value (0L or null), so a round trip turns an absent field into
 * that default. Instances are never changed in place; copy produces changed variants.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.time.Instant
import okio.ByteString

/**
 * The unknownFields bytes are passed to Message, so tags this class does not recognise survive a
 * decode and encode round trip unchanged.
 */
class AddOrUpdateShopperOrderItemResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "shopperOrderItemId",
        schemaIndex = 0
    )
    val shopper_order_item_id: Long = 0L,
    @Deprecated(message = "replacement_timer_end_at is deprecated")
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "replacementTimerEndAt",
        schemaIndex = 1
    )
    val replacement_timer_end_at: Instant? = null,
    @Deprecated(message = "shopper_order_item is deprecated")
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "shopperOrderItem",
        schemaIndex = 2
    )
    val shopper_order_item: ShopperOrderItem? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AddOrUpdateShopperOrderItemResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so Kotlin callers must build instances through the constructor or copy
     * instead of a builder.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields takes part in equality, so two messages with the same three fields but
     * different unrecognised tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddOrUpdateShopperOrderItemResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (shopper_order_item_id != other.shopper_order_item_id) return false
        if (replacement_timer_end_at != other.replacement_timer_end_at) return false
        if (shopper_order_item != other.shopper_order_item) return false
        return true
    }

    /**
     * The hash is cached in the inherited super.hashCode, with 0 meaning not yet computed; a
     * message whose hash really works out to 0 is recomputed on every call. Each field is folded
     * in with a multiplier of 37, and null fields add 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + shopper_order_item_id.hashCode()
            result = result * 37 + (replacement_timer_end_at?.hashCode() ?: 0)
            result = result * 37 + (shopper_order_item?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The id is always printed, even when 0, while null fields are left out, so a default instance
     * prints as AddOrUpdateShopperOrderItemResponse{shopper_order_item_id=0}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "shopper_order_item_id=$shopper_order_item_id"
        if (replacement_timer_end_at != null) result += "replacement_timer_end_at=$replacement_timer_end_at"
        if (shopper_order_item != null) result += "shopper_order_item=$shopper_order_item"
        return result.joinToString(prefix = "AddOrUpdateShopperOrderItemResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Every argument defaults to the current value, so the copy keeps unknownFields unless a new
     * value is passed in.
     */
    fun copy(
        shopper_order_item_id: Long = this.shopper_order_item_id,
        replacement_timer_end_at: Instant? = this.replacement_timer_end_at,
        shopper_order_item: ShopperOrderItem? = this.shopper_order_item,
        unknownFields: ByteString = this.unknownFields
    ): AddOrUpdateShopperOrderItemResponse = AddOrUpdateShopperOrderItemResponse(
        shopper_order_item_id,
        replacement_timer_end_at,
        shopper_order_item,
        unknownFields
    )

    companion object {
        // @JvmField exposes ADAPTER as a plain static field, so Java callers can use it like
        // Kotlin ones; the type URL and the .proto path identify the message's schema.
        @JvmField
        val ADAPTER: ProtoAdapter<AddOrUpdateShopperOrderItemResponse> = object :
                ProtoAdapter<AddOrUpdateShopperOrderItemResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            AddOrUpdateShopperOrderItemResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            // These skip conditions must match encode, or the computed length prefix will not fit
            // the bytes written. For example, an id of 5 costs 2 bytes (one tag byte and one
            // varint byte), plus the size of unknownFields.
            override fun encodedSize(value: AddOrUpdateShopperOrderItemResponse): Int {
                var size = value.unknownFields.size
                if (value.shopper_order_item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.shopper_order_item_id)
                if (value.replacement_timer_end_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.replacement_timer_end_at)
                if (value.shopper_order_item != null) size += ShopperOrderItem.ADAPTER.encodedSizeWithTag(3, value.shopper_order_item)
                return size
            }

            // Fields are written in ascending tag order, and the retained unknown bytes come last.
            override fun encode(writer: ProtoWriter, value: AddOrUpdateShopperOrderItemResponse) {
                if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.shopper_order_item_id)
                if (value.replacement_timer_end_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.replacement_timer_end_at)
                if (value.shopper_order_item != null) ShopperOrderItem.ADAPTER.encodeWithTag(writer, 3, value.shopper_order_item)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from back to front, so the calls run in the
            // opposite order to produce the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AddOrUpdateShopperOrderItemResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.shopper_order_item != null) ShopperOrderItem.ADAPTER.encodeWithTag(writer, 3, value.shopper_order_item)
                if (value.replacement_timer_end_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.replacement_timer_end_at)
                if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.shopper_order_item_id)
            }

            // Locals start at proto3 defaults, so a missing tag yields 0L or null. A repeated tag
            // overwrites the earlier value, and the last occurrence wins, including for the nested
            // message. forEachTag returns the unrecognised fields that readUnknownField collected.
            override fun decode(reader: ProtoReader): AddOrUpdateShopperOrderItemResponse {
                var shopper_order_item_id: Long = 0
                var replacement_timer_end_at: Instant? = null
                var shopper_order_item: ShopperOrderItem? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> shopper_order_item_id = ProtoAdapter.INT64.decode(reader)
                        2 -> replacement_timer_end_at = ProtoAdapter.INSTANT.decode(reader)
                        3 -> shopper_order_item = ShopperOrderItem.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AddOrUpdateShopperOrderItemResponse(
                    shopper_order_item_id = shopper_order_item_id,
                    replacement_timer_end_at = replacement_timer_end_at,
                    shopper_order_item = shopper_order_item,
                    unknownFields = unknownFields
                )
            }

            // The id is kept as is, the instant and the nested item are passed through their own
            // adapters' redact, and unknownFields is dropped entirely.
            override fun redact(value: AddOrUpdateShopperOrderItemResponse): AddOrUpdateShopperOrderItemResponse = value.copy(
                replacement_timer_end_at = value.replacement_timer_end_at?.let { ProtoAdapter.INSTANT.redact(it) },
                shopper_order_item = value.shopper_order_item?.let { ShopperOrderItem.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Pins the Java serialization version of this class at 0.
        private const val serialVersionUID: Long = 0L
    }
}
