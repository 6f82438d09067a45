/*
 * Holds one order delivery on a checkout screen as an immutable proto3 message: two 64-bit
 * numbers, four optional nested messages and two repeated lists of order items and tracking cards.
 * The companion ADAPTER carries the wire format: encodedSize and the two encode overloads write
 * fields by tag, decode rebuilds an instance and redact strips nested content. ADAPTER and
 * unknownFields are handed to the Message constructor, so tags this type does not know survive a
 * decode and are written back out. copy, equals, hashCode, toString and the adapter each list the
 * same eight fields, so a new field must be added to every one of them.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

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
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Constructor defaults are the proto3 identity values: 0L for the two numbers, null for nested
 * messages, empty lists. With OMIT_IDENTITY, a field holding its identity value is skipped on
 * encode and comes back as that same default on decode, so 0 and "absent" cannot be told apart.
 */
class CheckoutOrderDelivery(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderDeliveryId",
        schemaIndex = 0,
    )
    val order_delivery_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "batchRank",
        schemaIndex = 1,
    )
    val batch_rank: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.Customer#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val customer: Customer? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOptions#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "checkoutOptions",
        schemaIndex = 3,
    )
    val checkout_options: CheckoutOptions? = null,
    checkout_order_item: List<CheckoutOrderItem> = emptyList(),
    checkout_tracking_cards: List<CheckoutTrackingCard> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "checkoutProcess",
        schemaIndex = 6,
    )
    val checkout_process: CheckoutProcess? = null,
    @field:WireField(
        tag = 8,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemDetailsStepTitle",
        schemaIndex = 7,
    )
    val item_details_step_title: IDSText? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CheckoutOrderDelivery, Nothing>(ADAPTER, unknownFields) {
    // Declared in the body instead of the constructor so that the stored value passes through
    // immutableCopyOf with the field's name. REPEATED means each element goes on the wire as its
    // own tag-5 record rather than as one nested list.
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderItem#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "checkoutOrderItem",
        schemaIndex = 4,
    )
    val checkout_order_item: List<CheckoutOrderItem> = immutableCopyOf("checkout_order_item", checkout_order_item)

    @field:WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "checkoutTrackingCards",
        schemaIndex = 5,
    )
    // Same handling as checkout_order_item, for tag 6: each tracking card is a separate record,
    // and their order in the list is the order they are written and read.
    val checkout_tracking_cards: List<CheckoutTrackingCard> =
        immutableCopyOf("checkout_tracking_cards", checkout_tracking_cards)

    // Always throws, so instances can't be changed through a builder; use copy to derive a changed
    // message.
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // @JvmField makes ADAPTER a plain static field for Java callers. The same object is passed
        // to the Message superclass constructor above, so every instance serializes through it.
        @JvmField
        val ADAPTER: ProtoAdapter<CheckoutOrderDelivery> = object : ProtoAdapter<CheckoutOrderDelivery>(
            FieldEncoding.LENGTH_DELIMITED, 
            CheckoutOrderDelivery::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderDelivery", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
        ) {
            // Must apply the same skip conditions as encode, or the length prefix written for this
            // message would not match its bytes. Example: batch_rank = 5, all else default and no
            // unknown fields gives one key byte for tag 2 plus one varint byte for 5, so size is
            // 2.
            override fun encodedSize(`value`: CheckoutOrderDelivery): Int {
                var size = value.unknownFields.size
                if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
                if (value.batch_rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.batch_rank)
                if (value.customer != null) size += Customer.ADAPTER.encodedSizeWithTag(3, value.customer)
                if (value.checkout_options != null) size += CheckoutOptions.ADAPTER.encodedSizeWithTag(4, value.checkout_options)
                // No guard is needed: the repeated adapter adds one tagged size per element, so an
                // empty list adds 0.
                size += CheckoutOrderItem.ADAPTER.asRepeated().encodedSizeWithTag(5, value.checkout_order_item)
                size += CheckoutTrackingCard.ADAPTER.asRepeated().encodedSizeWithTag(6, value.checkout_tracking_cards)
                if (value.checkout_process != null) size += CheckoutProcess.ADAPTER.encodedSizeWithTag(7, value.checkout_process)
                if (value.item_details_step_title != null) size += IDSText.ADAPTER.encodedSizeWithTag(8, value.item_details_step_title)
                return size
            }

            // Forward writer: fields go out in ascending tag order and the preserved unknown bytes
            // go last.
            override fun encode(writer: ProtoWriter, `value`: CheckoutOrderDelivery) {
                if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
                if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_rank)
                if (value.customer != null) Customer.ADAPTER.encodeWithTag(writer, 3, value.customer)
                if (value.checkout_options != null) CheckoutOptions.ADAPTER.encodeWithTag(writer, 4, value.checkout_options)
                CheckoutOrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.checkout_order_item)
                CheckoutTrackingCard.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.checkout_tracking_cards)
                if (value.checkout_process != null) CheckoutProcess.ADAPTER.encodeWithTag(writer, 7, value.checkout_process)
                if (value.item_details_step_title != null) IDSText.ADAPTER.encodeWithTag(writer, 8, value.item_details_step_title)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order: unknown bytes first, tag 1 last. The output then matches the forward encode
            // byte for byte; reordering these lines would change the encoded layout.
            override fun encode(writer: ReverseProtoWriter, `value`: CheckoutOrderDelivery) {
                writer.writeBytes(value.unknownFields)
                if (value.item_details_step_title != null) IDSText.ADAPTER.encodeWithTag(writer, 8, value.item_details_step_title)
                if (value.checkout_process != null) CheckoutProcess.ADAPTER.encodeWithTag(writer, 7, value.checkout_process)
                CheckoutTrackingCard.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.checkout_tracking_cards)
                CheckoutOrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.checkout_order_item)
                if (value.checkout_options != null) CheckoutOptions.ADAPTER.encodeWithTag(writer, 4, value.checkout_options)
                if (value.customer != null) Customer.ADAPTER.encodeWithTag(writer, 3, value.customer)
                if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_rank)
                if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
            }

            // Each local starts at its identity value, so a tag that never appears leaves the
            // default the constructor would have used. Repeated tags append in arrival order. When
            // a singular tag appears twice, the later value replaces the earlier one, because each
            // branch is a plain assignment.
            override fun decode(reader: ProtoReader): CheckoutOrderDelivery {
                var order_delivery_id: Long = 0L
                var batch_rank: Long = 0L
                var customer: Customer? = null
                var checkout_options: CheckoutOptions? = null
                val checkout_order_item = mutableListOf<CheckoutOrderItem>()
                val checkout_tracking_cards = mutableListOf<CheckoutTrackingCard>()
                var checkout_process: CheckoutProcess? = null
                var item_details_step_title: IDSText? = null
                // forEachTag runs the block once per tag and returns the bytes collected by
                // readUnknownField in the else branch. Those bytes become unknownFields, which is
                // how fields with other tag numbers are kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
                        2 -> batch_rank = ProtoAdapter.INT64.decode(reader)
                        3 -> customer = Customer.ADAPTER.decode(reader)
                        4 -> checkout_options = CheckoutOptions.ADAPTER.decode(reader)
                        5 -> checkout_order_item.add(CheckoutOrderItem.ADAPTER.decode(reader))
                        6 -> checkout_tracking_cards.add(CheckoutTrackingCard.ADAPTER.decode(reader))
                        7 -> checkout_process = CheckoutProcess.ADAPTER.decode(reader)
                        8 -> item_details_step_title = IDSText.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above go through the constructor's immutableCopyOf, so
                // the result holds no reference that this method keeps changing.
                return CheckoutOrderDelivery(
                    order_delivery_id = order_delivery_id,
                    batch_rank = batch_rank,
                    customer = customer,
                    checkout_options = checkout_options,
                    checkout_order_item = checkout_order_item,
                    checkout_tracking_cards = checkout_tracking_cards,
                    checkout_process = checkout_process,
                    item_details_step_title = item_details_step_title,
                    unknownFields = unknownFields
                )
            }

            // Nested messages and every list element are redacted through their own adapters;
            // ?.let leaves a null field null. The two Long fields are kept as they are, and
            // unknownFields is emptied, because their contents can't be inspected for redaction.
            override fun redact(`value`: CheckoutOrderDelivery): CheckoutOrderDelivery = value.copy(
                customer = value.customer?.let(Customer.ADAPTER::redact),
                checkout_options = value.checkout_options?.let(CheckoutOptions.ADAPTER::redact),
                checkout_order_item = value.checkout_order_item.redactElements(CheckoutOrderItem.ADAPTER),
                checkout_tracking_cards = value.checkout_tracking_cards.redactElements(CheckoutTrackingCard.ADAPTER),
                checkout_process = value.checkout_process?.let(CheckoutProcess.ADAPTER::redact),
                item_details_step_title = value.item_details_step_title?.let(IDSText.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version for the Java-serializable Message base.
        private const val serialVersionUID: Long = 0L
    }

    // Every parameter defaults to the current value, so copy(batch_rank = 3) changes only that
    // field and leaves this instance untouched. Lists go back through the constructor and its
    // immutableCopyOf.
    fun copy(
        order_delivery_id: Long = this.order_delivery_id,
        batch_rank: Long = this.batch_rank,
        customer: Customer? = this.customer,
        checkout_options: CheckoutOptions? = this.checkout_options,
        checkout_order_item: List<CheckoutOrderItem> = this.checkout_order_item,
        checkout_tracking_cards: List<CheckoutTrackingCard> = this.checkout_tracking_cards,
        checkout_process: CheckoutProcess? = this.checkout_process,
        item_details_step_title: IDSText? = this.item_details_step_title,
        unknownFields: ByteString = this.unknownFields
    ): CheckoutOrderDelivery = CheckoutOrderDelivery(order_delivery_id, batch_rank, customer,
        checkout_options, checkout_order_item, checkout_tracking_cards, checkout_process,
        item_details_step_title, unknownFields)

    // unknownFields are compared too, so two messages with equal known fields but different
    // preserved unknown bytes are not equal. The nested and list comparisons rely on those types'
    // own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckoutOrderDelivery) return false
        if (unknownFields != other.unknownFields) return false
        if (order_delivery_id != other.order_delivery_id) return false
        if (batch_rank != other.batch_rank) return false
        if (customer != other.customer) return false
        if (checkout_options != other.checkout_options) return false
        if (checkout_order_item != other.checkout_order_item) return false
        if (checkout_tracking_cards != other.checkout_tracking_cards) return false
        if (checkout_process != other.checkout_process) return false
        if (item_details_step_title != other.item_details_step_title) return false
        return true
    }

    // The result is cached in the base class's hashCode field, with 0 meaning "not yet computed".
    // That cache depends on the fields never changing after construction. A hash that really comes
    // out as 0 is recomputed on every call, giving the same value each time.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is result * 37 + field hash, in the same field order as equals. Null
            // nested fields count as 0, so null and an absent value hash alike.
            result = result * 37 + order_delivery_id.hashCode()
            result = result * 37 + batch_rank.hashCode()
            result = result * 37 + (customer?.hashCode() ?: 0)
            result = result * 37 + (checkout_options?.hashCode() ?: 0)
            result = result * 37 + checkout_order_item.hashCode()
            result = result * 37 + checkout_tracking_cards.hashCode()
            result = result * 37 + (checkout_process?.hashCode() ?: 0)
            result = result * 37 + (item_details_step_title?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // The two Long fields are always printed, even at 0; nested fields and lists appear only when
    // non-null or non-empty, and unknownFields are never shown. Example:
    // CheckoutOrderDelivery(batch_rank = 5) prints CheckoutOrderDelivery{order_delivery_id=0,
    // batch_rank=5}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """order_delivery_id=$order_delivery_id"""
        result += """batch_rank=$batch_rank"""
        if (customer != null) result += """customer=$customer"""
        if (checkout_options != null) result += """checkout_options=$checkout_options"""
        if (checkout_order_item.isNotEmpty()) result += """checkout_order_item=$checkout_order_item"""
        if (checkout_tracking_cards.isNotEmpty()) result += """checkout_tracking_cards=$checkout_tracking_cards"""
        if (checkout_process != null) result += """checkout_process=$checkout_process"""
        if (item_details_step_title != null) result += """item_details_step_title=$item_details_step_title"""
        return result.joinToString(prefix = "CheckoutOrderDelivery{", separator = ", ", postfix = "}")
    }
}
