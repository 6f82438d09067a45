/*
 * Models a proto3 oneof named item that holds a custom item, a catalog item, or neither, and
 * serializes it with the Wire library. The constructor rejects the case where both are set. Parsed
 * input goes through the same check, because the companion ADAPTER's decode collects both tags
 * into locals and then calls the constructor. equals and hashCode cover the two fields plus the
 * preserved unknown bytes, while toString shows only the set field and redact strips the unknown
 * bytes.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Holds either a custom item or a catalog item.
 */
class ItemInfo(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CustomItem#ADAPTER",
        oneofName = "item",
        jsonName = "customItem",
        schemaIndex = 0,
    )
    val custom_item: CustomItem? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CatalogItem#ADAPTER",
        oneofName = "item",
        jsonName = "catalogItem",
        schemaIndex = 1,
    )
    val catalog_item: CatalogItem? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemInfo, Nothing>(ADAPTER, unknownFields) {
    init {
        // Both null is allowed and gives an empty ItemInfo, but two non-null values fail with
        // IllegalArgumentException from require. This also fires when decoded bytes contain both
        // tag 1 and tag 2.
        require(countNonNull(custom_item, catalog_item) <= 1) {
            "At most one of custom_item, catalog_item may be non-null"
        }
    }

    /**
     * Hidden from Kotlin callers, and calling it from Java throws AssertionError, so new values
     * come from the constructor or copy.
     */
    @Deprecated(message = "Builders are not available in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Runs the constructor check again, so to switch branches the old one must be cleared at the
     * same time, e.g. copy(custom_item = null, catalog_item = x) when custom_item was set.
     */
    public fun copy(
        custom_item: CustomItem? = this.custom_item,
        catalog_item: CatalogItem? = this.catalog_item,
        unknownFields: ByteString = this.unknownFields,
    ): ItemInfo = ItemInfo(custom_item, catalog_item, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ItemInfo) return false
        // Unknown bytes take part in equality, so two values with the same fields but different
        // unrecognized tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (custom_item != other.custom_item) return false
        if (catalog_item != other.catalog_item) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base class field, with 0 meaning not yet computed, so a value
        // whose combined hash is exactly 0 is recomputed on each call. Caching is sound only
        // because every field is a val.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (custom_item?.hashCode() ?: 0)
            result = result * 37 + (catalog_item?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (custom_item != null) result += "custom_item=$custom_item"
        if (catalog_item != null) result += "catalog_item=$catalog_item"
        // Only set fields are listed, so an empty value prints as ItemInfo{} and unknown bytes
        // never appear.
        return result.joinToString(prefix = "ItemInfo{", separator = ", ", postfix = "}")
    }

    public companion object {
        /**
         * FieldEncoding.LENGTH_DELIMITED is the framing used when this message is nested in
         * another. The null argument is the identity value, so an absent ItemInfo is represented
         * as null.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<ItemInfo> = object : ProtoAdapter<ItemInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ItemInfo::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemInfo",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            public override fun encodedSize(`value`: ItemInfo): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag returns 0 for a null value, so only the set branch adds to
                // the size. The total must equal what encode writes.
                size += CustomItem.ADAPTER.encodedSizeWithTag(1, value.custom_item)
                size += CatalogItem.ADAPTER.encodedSizeWithTag(2, value.catalog_item)
                return size
            }

            // Writes tag 1, then tag 2, with null branches writing nothing, and then appends the
            // unknown bytes unchanged.
            public override fun encode(writer: ProtoWriter, `value`: ItemInfo) {
                CustomItem.ADAPTER.encodeWithTag(writer, 1, value.custom_item)
                CatalogItem.ADAPTER.encodeWithTag(writer, 2, value.catalog_item)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: ItemInfo) {
                // ReverseProtoWriter fills its buffer from the end backwards, so these steps run
                // in the opposite order to the forward encode in order to produce the same bytes.
                writer.writeBytes(value.unknownFields)
                CatalogItem.ADAPTER.encodeWithTag(writer, 2, value.catalog_item)
                CustomItem.ADAPTER.encodeWithTag(writer, 1, value.custom_item)
            }

            public override fun decode(reader: ProtoReader): ItemInfo {
                var custom_item: CustomItem? = null
                var catalog_item: CatalogItem? = null
                // forEachTag reads every tag until the message ends and returns the bytes
                // collected by readUnknownField, so tags other than 1 and 2 survive a decode and
                // re-encode round trip.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> custom_item = CustomItem.ADAPTER.decode(reader)
                        2 -> catalog_item = CatalogItem.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ItemInfo(
                    custom_item = custom_item,
                    catalog_item = catalog_item,
                    unknownFields = unknownFields
                )
            }

            // Keeps whichever branch is set but runs it through that type's own redact, and drops
            // all unknown bytes.
            public override fun redact(`value`: ItemInfo): ItemInfo = value.copy(
                custom_item = value.custom_item?.let(CustomItem.ADAPTER::redact),
                catalog_item = value.catalog_item?.let(CatalogItem.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
