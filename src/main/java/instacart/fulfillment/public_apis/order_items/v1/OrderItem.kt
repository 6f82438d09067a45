/*
 * Models one order item as an immutable proto3 message and carries the adapter that turns it into
 * protobuf bytes and back. The constructor holds every field. ADAPTER's encodedSize, both encode
 * overloads and decode each walk the same thirteen tags, so a change to one field has to be made
 * in all of them and in equals, hashCode, toString, copy and redact as well. Fields missing from
 * the input come back as null or as the proto3 default. Tags the adapter does not know are kept in
 * unknownFields, so encoding the item again passes them through.
 */
package instacart.fulfillment.public_apis.order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.picking.shared.v1.Item
import instacart.fulfillment.public_apis.picking.shared.v1.OrderItemStatus
import okio.ByteString

/**
 * The nullable Long, Double and String fields use the wrapper adapters, so null means absent and a
 * present 0 or "" stays distinct from it. uuid, order_delivery_id and status use OMIT_IDENTITY
 * instead: "", 0L and ORDER_ITEM_STATUS_UNKNOWN are never written, so after a round trip they
 * cannot be told apart from a missing field. item and substitute_item are nested messages and are
 * left out when null.
 */
class OrderItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val uuid: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "shopperOrderItemId",
        schemaIndex = 1
    )
    val shopper_order_item_id: Long? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "orderItemId",
        schemaIndex = 2
    )
    val order_item_id: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderDeliveryId",
        schemaIndex = 3
    )
    val order_delivery_id: Long = 0L,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        jsonName = "orderedWeight",
        schemaIndex = 4
    )
    val ordered_weight: Double? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        jsonName = "orderedQuantity",
        schemaIndex = 5
    )
    val ordered_quantity: Double? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        jsonName = "deliveredWeight",
        schemaIndex = 6
    )
    val delivered_weight: Double? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        jsonName = "deliveredQuantity",
        schemaIndex = 7
    )
    val delivered_quantity: Double? = null,
    @field:WireField(
        tag = 9,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.OrderItemStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    val status: OrderItemStatus = OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "addedByDriverId",
        schemaIndex = 9
    )
    val added_by_driver_id: Long? = null,
    @field:WireField(
        tag = 11,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Item#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10
    )
    val item: Item? = null,
    @field:WireField(
        tag = 12,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Item#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "substituteItem",
        schemaIndex = 11
    )
    val substitute_item: Item? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "specialInstructions",
        schemaIndex = 12
    )
    val special_instructions: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OrderItem, Nothing>(ADAPTER, unknownFields) {
    // Always throws an AssertionError; instances come from the constructor or copy. The HIDDEN
    // level keeps this override out of sight for Kotlin callers entirely.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Identity is checked first. After that, two items are equal only when their unknownFields and
    // all thirteen fields match, so items that differ only in fields this class cannot read are
    // still unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderItem) return false
        // Raw unknown bytes are compared before any known field.
        if (unknownFields != other.unknownFields) return false
        if (uuid != other.uuid) return false
        if (shopper_order_item_id != other.shopper_order_item_id) return false
        if (order_item_id != other.order_item_id) return false
        if (order_delivery_id != other.order_delivery_id) return false
        if (ordered_weight != other.ordered_weight) return false
        if (ordered_quantity != other.ordered_quantity) return false
        if (delivered_weight != other.delivered_weight) return false
        if (delivered_quantity != other.delivered_quantity) return false
        if (status != other.status) return false
        if (added_by_driver_id != other.added_by_driver_id) return false
        if (item != other.item) return false
        if (substitute_item != other.substitute_item) return false
        if (special_instructions != other.special_instructions) return false
        return true
    }

    // Computes the hash once and caches it in the base Message's hashCode field. A stored 0 is
    // read as "not yet computed", so an item whose hash is exactly 0 is recomputed on every call.
    // All properties are val, so the cached value cannot go stale from changes made through this
    // class.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds one more field in with multiplier 37, and a null field counts as 0.
            // With an unknownFields hash h and a uuid hash u, the running value after this line is
            // h*37 + u; Int overflow simply wraps.
            result = result * 37 + uuid.hashCode()
            result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
            result = result * 37 + (order_item_id?.hashCode() ?: 0)
            result = result * 37 + order_delivery_id.hashCode()
            result = result * 37 + (ordered_weight?.hashCode() ?: 0)
            result = result * 37 + (ordered_quantity?.hashCode() ?: 0)
            result = result * 37 + (delivered_weight?.hashCode() ?: 0)
            result = result * 37 + (delivered_quantity?.hashCode() ?: 0)
            result = result * 37 + status.hashCode()
            result = result * 37 + (added_by_driver_id?.hashCode() ?: 0)
            result = result * 37 + (item?.hashCode() ?: 0)
            result = result * 37 + (substitute_item?.hashCode() ?: 0)
            result = result * 37 + (special_instructions?.hashCode() ?: 0)
            // Storing the result lets later calls return without walking the fields again.
            super.hashCode = result
        }
        return result
    }

    // Builds a one-line description. uuid, order_delivery_id and status are always listed, even at
    // their defaults, while nullable fields appear only when set. An item built with no arguments
    // therefore prints just three entries, including order_delivery_id=0.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String values pass through sanitize before being embedded; nested items print through
        // their own toString.
        result += """uuid=${sanitize(uuid)}"""
        if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
        if (order_item_id != null) result += """order_item_id=$order_item_id"""
        result += """order_delivery_id=$order_delivery_id"""
        if (ordered_weight != null) result += """ordered_weight=$ordered_weight"""
        if (ordered_quantity != null) result += """ordered_quantity=$ordered_quantity"""
        if (delivered_weight != null) result += """delivered_weight=$delivered_weight"""
        if (delivered_quantity != null) result += """delivered_quantity=$delivered_quantity"""
        result += """status=$status"""
        if (added_by_driver_id != null) result += """added_by_driver_id=$added_by_driver_id"""
        if (item != null) result += """item=$item"""
        if (substitute_item != null) result += """substitute_item=$substitute_item"""
        // special_instructions gets the same sanitize treatment as uuid, and only when non-null.
        if (special_instructions != null) result += """special_instructions=${sanitize(special_instructions)}"""
        return result.joinToString(prefix = "OrderItem{", separator = ", ", postfix = "}")
    }

    // Stands in for a data-class copy. Any argument left out keeps this item's value,
    // unknownFields included, and the result is a new OrderItem while this one is left untouched.
    fun copy(
        uuid: String = this.uuid,
        shopper_order_item_id: Long? = this.shopper_order_item_id,
        order_item_id: Long? = this.order_item_id,
        order_delivery_id: Long = this.order_delivery_id,
        ordered_weight: Double? = this.ordered_weight,
        ordered_quantity: Double? = this.ordered_quantity,
        delivered_weight: Double? = this.delivered_weight,
        delivered_quantity: Double? = this.delivered_quantity,
        status: OrderItemStatus = this.status,
        added_by_driver_id: Long? = this.added_by_driver_id,
        item: Item? = this.item,
        substitute_item: Item? = this.substitute_item,
        special_instructions: String? = this.special_instructions,
        unknownFields: ByteString = this.unknownFields
    ): OrderItem = OrderItem(uuid, shopper_order_item_id, order_item_id, order_delivery_id, ordered_weight,
        ordered_quantity, delivered_weight, delivered_quantity, status, added_by_driver_id, item,
        substitute_item, special_instructions, unknownFields)

    // Holds the adapter and the serialization constant; nothing here keeps mutable state.
    companion object {
        // JvmField exposes ADAPTER as a plain static field, so Java code reads OrderItem.ADAPTER
        // without going through Companion. The constructor arguments register it as a
        // length-delimited proto3 message, together with its type URL and the .proto path it comes
        // from.
        @JvmField
        val ADAPTER: ProtoAdapter<OrderItem> = object : ProtoAdapter<OrderItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            OrderItem::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.order_items.v1.OrderItem", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/order_items/v1/order_items.proto"
        ) {
            // Must return exactly the number of bytes encode writes, since a parent message writes
            // this count as the length prefix. It applies the same skip rule per field and adds
            // the raw unknownFields length. Example: an item with only order_delivery_id = 5 costs
            // one key byte for tag 4 plus one varint byte, 2 in total.
            override fun encodedSize(`value`: OrderItem): Int {
                var size = value.unknownFields.size
                // uuid is skipped only when it equals ""; the wrapper fields below are counted
                // whenever they are non-null, even if they hold 0.
                if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uuid)
                if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.shopper_order_item_id)
                if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.order_item_id)
                // A zero order_delivery_id adds nothing, so decoding yields 0L both when it was
                // sent as 0 and when it was never set.
                if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
                        value.order_delivery_id)
                if (value.ordered_weight != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(5, value.ordered_weight)
                if (value.ordered_quantity != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(6, value.ordered_quantity)
                if (value.delivered_weight != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(7, value.delivered_weight)
                if (value.delivered_quantity != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(8, value.delivered_quantity)
                // A status of ORDER_ITEM_STATUS_UNKNOWN adds nothing and is read back the same as
                // a missing status.
                if (value.status != OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN) size += OrderItemStatus.ADAPTER.encodedSizeWithTag(9, value.status)
                if (value.added_by_driver_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(10, value.added_by_driver_id)
                if (value.item != null) size += Item.ADAPTER.encodedSizeWithTag(11, value.item)
                if (value.substitute_item != null) size += Item.ADAPTER.encodedSizeWithTag(12, value.substitute_item)
                if (value.special_instructions != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(13, value.special_instructions)
                return size
            }

            // Writes fields in ascending tag order, each under the same condition encodedSize
            // uses, so the size and the bytes stay in step.
            override fun encode(writer: ProtoWriter, `value`: OrderItem) {
                // The empty-string check mirrors OMIT_IDENTITY: an item with uuid "" writes no tag
                // 1 at all.
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
                if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.shopper_order_item_id)
                if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
                if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.order_delivery_id)
                if (value.ordered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 5, value.ordered_weight)
                if (value.ordered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 6, value.ordered_quantity)
                if (value.delivered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 7, value.delivered_weight)
                if (value.delivered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 8, value.delivered_quantity)
                if (value.status != OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN) OrderItemStatus.ADAPTER.encodeWithTag(writer, 9, value.status)
                if (value.added_by_driver_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 10, value.added_by_driver_id)
                if (value.item != null) Item.ADAPTER.encodeWithTag(writer, 11, value.item)
                if (value.substitute_item != null) Item.ADAPTER.encodeWithTag(writer, 12, value.substitute_item)
                if (value.special_instructions != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.special_instructions)
                // Unknown fields go after all known tags, so bytes that were read but not
                // understood are forwarded unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // This overload is for a writer that fills its buffer from the end. The steps
            // therefore run in reverse, unknownFields first and uuid last, and the finished bytes
            // come out in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: OrderItem) {
                // Written first so that these bytes land at the end of the output.
                writer.writeBytes(value.unknownFields)
                if (value.special_instructions != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.special_instructions)
                if (value.substitute_item != null) Item.ADAPTER.encodeWithTag(writer, 12, value.substitute_item)
                if (value.item != null) Item.ADAPTER.encodeWithTag(writer, 11, value.item)
                if (value.added_by_driver_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 10, value.added_by_driver_id)
                if (value.status != OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN) OrderItemStatus.ADAPTER.encodeWithTag(writer, 9, value.status)
                if (value.delivered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 8, value.delivered_quantity)
                if (value.delivered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 7, value.delivered_weight)
                if (value.ordered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 6, value.ordered_quantity)
                if (value.ordered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 5, value.ordered_weight)
                if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.order_delivery_id)
                if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
                if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.shopper_order_item_id)
                if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uuid)
            }

            // Starts each local at the value an absent field means, then overwrites it as tags
            // arrive. Tags may come in any order, and when a tag repeats, the later value replaces
            // the earlier one, nested items included.
            override fun decode(reader: ProtoReader): OrderItem {
                var uuid: String = ""
                var shopper_order_item_id: Long? = null
                var order_item_id: Long? = null
                var order_delivery_id: Long = 0L
                var ordered_weight: Double? = null
                var ordered_quantity: Double? = null
                var delivered_weight: Double? = null
                var delivered_quantity: Double? = null
                var status: OrderItemStatus = OrderItemStatus.ORDER_ITEM_STATUS_UNKNOWN
                var added_by_driver_id: Long? = null
                var item: Item? = null
                var substitute_item: Item? = null
                var special_instructions: String? = null
                // forEachTag reads tags until the message ends. It returns everything recorded
                // through readUnknownField or addUnknownField as the bytes for unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uuid = ProtoAdapter.STRING.decode(reader)
                        2 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        3 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        4 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
                        5 -> ordered_weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
                        6 -> ordered_quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
                        7 -> delivered_weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
                        8 -> delivered_quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
                        // A status number with no matching constant does not fail the decode.
                        // status keeps its previous value, which is UNKNOWN unless an earlier tag
                        // 9 set it, and the raw number is saved as an unknown field. Encoding the
                        // item again therefore writes that number back.
                        9 -> try {
                            status = OrderItemStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // VARINT matches how enum numbers travel on the wire, and e.value
                            // carries the number that had no constant.
                            reader.addUnknownField(tag, FieldEncoding.VARINT,
                                e.value.toLong())
                        }
                        10 -> added_by_driver_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        11 -> item = Item.ADAPTER.decode(reader)
                        12 -> substitute_item = Item.ADAPTER.decode(reader)
                        13 -> special_instructions = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any field that never appeared keeps the initial value set above, which matches
                // the constructor's own defaults.
                return OrderItem(
                    uuid = uuid,
                    shopper_order_item_id = shopper_order_item_id,
                    order_item_id = order_item_id,
                    order_delivery_id = order_delivery_id,
                    ordered_weight = ordered_weight,
                    ordered_quantity = ordered_quantity,
                    delivered_weight = delivered_weight,
                    delivered_quantity = delivered_quantity,
                    status = status,
                    added_by_driver_id = added_by_driver_id,
                    item = item,
                    substitute_item = substitute_item,
                    special_instructions = special_instructions,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which the wrapper fields and both nested items pass through their
            // adapters' redact. Null fields stay null because of ?.let, and unknownFields are
            // dropped. uuid, order_delivery_id and status are not passed to copy, so they keep
            // their values.
            override fun redact(`value`: OrderItem): OrderItem = value.copy(
                shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
                order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
                ordered_weight = value.ordered_weight?.let(ProtoAdapter.DOUBLE_VALUE::redact),
                ordered_quantity = value.ordered_quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
                delivered_weight = value.delivered_weight?.let(ProtoAdapter.DOUBLE_VALUE::redact),
                delivered_quantity = value.delivered_quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
                added_by_driver_id = value.added_by_driver_id?.let(ProtoAdapter.INT64_VALUE::redact),
                item = value.item?.let(Item.ADAPTER::redact),
                substitute_item = value.substitute_item?.let(Item.ADAPTER::redact),
                special_instructions = value.special_instructions?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Pins the Java serialization version number of this class at 0.
        private const val serialVersionUID: Long = 0L
    }
}
