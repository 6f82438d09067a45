/*
 * CycleCountItem is an immutable proto3 message for one counted item: its id, product, location,
 * inventory item, expiration dates, audit reason and quantity, plus raw bytes for tags it does not
 * recognise. All wire work goes through the companion ADAPTER, which sizes, encodes (forward or
 * reverse), decodes and redacts instances. On encode, a field holding its proto3 default (0, null,
 * AUDIT_REASON_UNKNOWN, 0.0) is skipped, and decode starts from those same defaults, so an omitted
 * field comes back as its default. Because instances never change, hashCode can be cached after
 * the first computation.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

import com.google.type.Date
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.wms.shared.v1.InventoryItem
import instacart.fulfillment.public_apis.wms.shared.v1.Location
import instacart.fulfillment.public_apis.wms.shared.v1.ProductDetails
import okio.ByteString

/**
 * unknownFields holds the encoded bytes of tags that decode did not map to a property, so
 * re-encoding writes them back out unchanged.
 */
class CycleCountItem(
    id: Long = 0L,
    product: ProductDetails? = null,
    location: Location? = null,
    inventory_item: InventoryItem? = null,
    item_expiration_dates: List<Date> = emptyList(),
    audit_reason: AuditReason = AuditReason.AUDIT_REASON_UNKNOWN,
    item_quantity: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CycleCountItem, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    /**
     * OMIT_IDENTITY means a value of 0 is never written, so after decoding, an id of 0 and an id
     * that was never sent cannot be told apart.
     */
    val id: Long = id

    @WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.wms.shared.v1.ProductDetails#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    /**
     * Null means the nested message is absent; an empty ProductDetails is not null and is still
     * written under tag 2.
     */
    val product: ProductDetails? = product

    @WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.wms.shared.v1.Location#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val location: Location? = location

    @WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.wms.shared.v1.InventoryItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "inventoryItem",
        schemaIndex = 3,
    )
    val inventory_item: InventoryItem? = inventory_item

    @WireField(
        tag = 5,
        adapter = "com.google.type.Date#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "itemExpirationDates",
        schemaIndex = 4,
    )
    /**
     * The list is stored as an immutable copy, so a caller that changes its own list afterwards
     * does not change this message.
     */
    val item_expiration_dates: List<Date> = immutableCopyOf("item_expiration_dates", item_expiration_dates)

    @WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountItem${'$'}AuditReason#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "auditReason",
        schemaIndex = 5,
    )
    /**
     * The enum's zero value is the proto3 default, so AUDIT_REASON_UNKNOWN is never written on the
     * wire.
     */
    val audit_reason: AuditReason = audit_reason

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemQuantity",
        schemaIndex = 6,
    )
    /**
     * Only positive zero is omitted on encode, because the checks call Double.equals: -0.0 fails
     * equals(0.0) and is still written under tag 7.
     */
    val item_quantity: Double = item_quantity

    /**
     * Always throws; in Kotlin, use copy to derive a changed instance.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Produces a new message that reuses the same nested objects and carries over unknownFields
     * unless a replacement is passed.
     */
    fun copy(
        id: Long = this.id,
        product: ProductDetails? = this.product,
        location: Location? = this.location,
        inventory_item: InventoryItem? = this.inventory_item,
        item_expiration_dates: List<Date> = this.item_expiration_dates,
        audit_reason: AuditReason = this.audit_reason,
        item_quantity: Double = this.item_quantity,
        unknownFields: ByteString = this.unknownFields,
    ): CycleCountItem = CycleCountItem(id, product, location, inventory_item, item_expiration_dates, audit_reason,
            item_quantity, unknownFields)

    /**
     * Unknown fields take part in equality, so two items with identical known fields but different
     * unrecognised bytes are unequal; expiration dates must match element by element in the same
     * order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CycleCountItem) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (product != other.product) return false
        if (location != other.location) return false
        if (inventory_item != other.inventory_item) return false
        if (item_expiration_dates != other.item_expiration_dates) return false
        if (audit_reason != other.audit_reason) return false
        if (item_quantity != other.item_quantity) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a value
     * whose real hash is 0 is recomputed on each call, which gives the same answer.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + (product?.hashCode() ?: 0)
            result = result * 37 + (location?.hashCode() ?: 0)
            result = result * 37 + (inventory_item?.hashCode() ?: 0)
            result = result * 37 + item_expiration_dates.hashCode()
            result = result * 37 + audit_reason.hashCode()
            result = result * 37 + item_quantity.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null nested messages and an empty date list are left out, while id, audit_reason and
     * item_quantity always appear, e.g. CycleCountItem{id=5, audit_reason=AUDIT_REASON_MANUAL,
     * item_quantity=2.0}. unknownFields is never shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        if (product != null) result += """product=$product"""
        if (location != null) result += """location=$location"""
        if (inventory_item != null) result += """inventory_item=$inventory_item"""
        if (item_expiration_dates.isNotEmpty()) result += """item_expiration_dates=$item_expiration_dates"""
        result += """audit_reason=$audit_reason"""
        result += """item_quantity=$item_quantity"""
        return result.joinToString(prefix = "CycleCountItem{", separator = ", ", postfix = "}")
    }

    /**
     * Each constant's value is the integer written on the wire under tag 6.
     */
    enum class AuditReason(
        override val value: Int,
    ) : WireEnum {
        AUDIT_REASON_UNKNOWN(0),

        AUDIT_REASON_NOT_FOUND(1),

        AUDIT_REASON_PRODUCE(2),

        AUDIT_REASON_EXPIRATION(3),

        AUDIT_REASON_MANUAL(4),
    ;

        companion object {
            @JvmStatic
            fun fromValue(value: Int): AuditReason? = when (value) {
                0 -> AUDIT_REASON_UNKNOWN
                1 -> AUDIT_REASON_NOT_FOUND
                2 -> AUDIT_REASON_PRODUCE
                3 -> AUDIT_REASON_EXPIRATION
                4 -> AUDIT_REASON_MANUAL
                else -> null
            }

            /**
             * Decodes through fromValue, with AUDIT_REASON_UNKNOWN as the proto3 identity; a wire
             * number that fromValue does not map makes decode throw EnumConstantNotFoundException,
             * which the message decoder catches.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<AuditReason> = object : EnumAdapter<AuditReason>(
                AuditReason::class,
                Syntax.PROTO_3,
                AUDIT_REASON_UNKNOWN,
            ) {
                override fun fromValue(`value`: Int): AuditReason? = AuditReason.fromValue(value)
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * The message is length-delimited when nested inside another message, and is identified by
         * the type URL and proto file path passed here.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CycleCountItem> = object : ProtoAdapter<CycleCountItem>(
            FieldEncoding.LENGTH_DELIMITED,
            CycleCountItem::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.CycleCountItem",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto",
        ) {
            // The total must equal the number of bytes encode writes, so each check here mirrors
            // the omit condition used in encode. The repeated date adapter adds nothing for an
            // empty list, so it is called without a guard.
            override fun encodedSize(`value`: CycleCountItem): Int {
                var size = value.unknownFields.size
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.product != null) size += ProductDetails.ADAPTER.encodedSizeWithTag(2, value.product)
                if (value.location != null) size += Location.ADAPTER.encodedSizeWithTag(3, value.location)
                if (value.inventory_item != null) size += InventoryItem.ADAPTER.encodedSizeWithTag(4, value.inventory_item)
                size += Date.ADAPTER.asRepeated().encodedSizeWithTag(5, value.item_expiration_dates)
                if (value.audit_reason != AuditReason.AUDIT_REASON_UNKNOWN) size += AuditReason.ADAPTER.encodedSizeWithTag(6, value.audit_reason)
                if (!value.item_quantity.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.item_quantity)
                return size
            }

            // Writes the known tags in ascending order, 1 to 7, then appends the preserved unknown
            // bytes.
            override fun encode(writer: ProtoWriter, `value`: CycleCountItem) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.product != null) ProductDetails.ADAPTER.encodeWithTag(writer, 2, value.product)
                if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 3, value.location)
                if (value.inventory_item != null) InventoryItem.ADAPTER.encodeWithTag(writer, 4, value.inventory_item)
                Date.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.item_expiration_dates)
                if (value.audit_reason != AuditReason.AUDIT_REASON_UNKNOWN) AuditReason.ADAPTER.encodeWithTag(writer, 6, value.audit_reason)
                if (!value.item_quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.item_quantity)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode: unknown fields first, then tags 7 down to 1. This
            // yields the same byte sequence as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: CycleCountItem) {
                writer.writeBytes(value.unknownFields)
                if (!value.item_quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.item_quantity)
                if (value.audit_reason != AuditReason.AUDIT_REASON_UNKNOWN) AuditReason.ADAPTER.encodeWithTag(writer, 6, value.audit_reason)
                Date.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.item_expiration_dates)
                if (value.inventory_item != null) InventoryItem.ADAPTER.encodeWithTag(writer, 4, value.inventory_item)
                if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 3, value.location)
                if (value.product != null) ProductDetails.ADAPTER.encodeWithTag(writer, 2, value.product)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            // Each local starts at the default that encode omits, so a missing tag leaves it at
            // that default. If a single-valued tag appears more than once, the last occurrence
            // wins, while each tag 5 entry is appended in arrival order.
            override fun decode(reader: ProtoReader): CycleCountItem {
                var id: Long = 0L
                var product: ProductDetails? = null
                var location: Location? = null
                var inventory_item: InventoryItem? = null
                val item_expiration_dates = mutableListOf<Date>()
                var audit_reason: AuditReason = AuditReason.AUDIT_REASON_UNKNOWN
                var item_quantity: Double = 0.0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> product = ProductDetails.ADAPTER.decode(reader)
                        3 -> location = Location.ADAPTER.decode(reader)
                        4 -> inventory_item = InventoryItem.ADAPTER.decode(reader)
                        5 -> item_expiration_dates.add(Date.ADAPTER.decode(reader))
                        // An audit reason number with no constant, e.g. 9, is kept as an unknown
                        // varint under tag 6, so it survives a re-encode while audit_reason stays
                        // AUDIT_REASON_UNKNOWN.
                        6 -> try {
                            audit_reason = AuditReason.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> item_quantity = ProtoAdapter.DOUBLE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CycleCountItem(
                    id = id,
                    product = product,
                    location = location,
                    inventory_item = inventory_item,
                    item_expiration_dates = item_expiration_dates,
                    audit_reason = audit_reason,
                    item_quantity = item_quantity,
                    unknownFields = unknownFields
                )
            }

            // Redaction runs the nested adapters' redact on the product, location, inventory item
            // and each date, and drops all unknown bytes. id, audit_reason and item_quantity are
            // copied over unchanged.
            override fun redact(`value`: CycleCountItem): CycleCountItem = value.copy(
                product = value.product?.let(ProductDetails.ADAPTER::redact),
                location = value.location?.let(Location.ADAPTER::redact),
                inventory_item = value.inventory_item?.let(InventoryItem.ADAPTER::redact),
                item_expiration_dates =
                    value.item_expiration_dates.redactElements(Date.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
