/*
 * Models one proto3 shopper-feedback message for order reconciliation on the Wire runtime, with
 * three nested enums used by its older fields. The companion ADAPTER does all the wire-format
 * work. encodedSize totals the bytes of each field that differs from its default, the two encode
 * overloads write those same fields forwards or in reverse, decode rebuilds a message tag by tag,
 * and redact blanks the sensitive values. Fields equal to their proto3 default are left out of the
 * output, so the size pass and both encoders must test exactly the same conditions. Tags the
 * decoder does not recognise are kept as raw bytes in unknownFields and written back out when
 * encoding.
 */
package instacart.fulfillment.public_apis.order_reconciliation.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Fields marked OMIT_IDENTITY are not written when they hold their identity value: "" for strings,
 * 0L for item_id, or the zero enum constant. subreason_type_id and optional_message use the
 * STRING_VALUE wrapper adapter, so null means absent, and an empty string is a distinct value that
 * is still encoded. items is taken as a plain constructor parameter rather than a property so the
 * body below can store it through immutableCopyOf.
 */
public class ShopperFeedback(
    items: List<ShopperFeedbackItem> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "issueTypeId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val issue_type_id: String = "",
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "reasonTypeId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    public val reason_type_id: String = "",
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "subreasonTypeId",
        schemaIndex = 3
    )
    public val subreason_type_id: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "optionalMessage",
        schemaIndex = 4
    )
    public val optional_message: String? = null,
    @Deprecated(message = "item_id is deprecated")
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "itemId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    public val item_id: Long = 0L,
    @Deprecated(message = "issue_type is deprecated")
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback${'$'}IssueType#ADAPTER",
        jsonName = "issueType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    public val issue_type: IssueType = IssueType.ISSUE_TYPE_UNKNOWN,
    @Deprecated(message = "reason_id is deprecated")
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback${'$'}ReasonType#ADAPTER",
        jsonName = "reasonId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
    )
    public val reason_id: ReasonType = ReasonType.REASON_TYPE_UNKNOWN,
    @Deprecated(message = "item_id_type is deprecated")
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback${'$'}ItemIdType#ADAPTER",
        jsonName = "itemIdType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    public val item_id_type: ItemIdType = ItemIdType.ITEM_ID_TYPE_UNKNOWN,
    @Deprecated(message = "item_id_category is deprecated")
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "itemIdCategory",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9
    )
    public val item_id_category: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ShopperFeedback, Nothing>(ADAPTER, unknownFields) {
    // items has the highest tag (10) but schemaIndex 0, so it comes first in schema order, which
    // is the order the forward encoder writes fields.
    @field:WireField(
        tag = 10,
        adapter = "instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedbackItem#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    // The stored list is what equals, hashCode and toString read. Because the hash is cached after
    // the first call, the list must not change after construction.
    public val items: List<ShopperFeedbackItem> = immutableCopyOf("items", items)

    @Deprecated(
        message =
            "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN)
    // This always throws, and the HIDDEN level keeps Kotlin callers from seeing it at all; copy is
    // the way to derive a changed message.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields is compared as well, so two messages whose known fields match but that carry
    // different preserved unknown bytes are not equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShopperFeedback) return false
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        if (issue_type_id != other.issue_type_id) return false
        if (reason_type_id != other.reason_type_id) return false
        if (subreason_type_id != other.subreason_type_id) return false
        if (optional_message != other.optional_message) return false
        if (item_id != other.item_id) return false
        if (issue_type != other.issue_type) return false
        if (reason_id != other.reason_id) return false
        if (item_id_type != other.item_id_type) return false
        if (item_id_category != other.item_id_category) return false
        return true
    }

    // The hash is cached in the base class's hashCode slot, where 0 means "not computed yet". A
    // message whose combined hash really is 0 is therefore recomputed on every call. Each field is
    // folded in as result * 37 + fieldHash, and a null wrapper string contributes 0.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            result = result * 37 + issue_type_id.hashCode()
            result = result * 37 + reason_type_id.hashCode()
            result = result * 37 + (subreason_type_id?.hashCode() ?: 0)
            result = result * 37 + (optional_message?.hashCode() ?: 0)
            result = result * 37 + item_id.hashCode()
            result = result * 37 + issue_type.hashCode()
            result = result * 37 + reason_id.hashCode()
            result = result * 37 + item_id_type.hashCode()
            result = result * 37 + item_id_category.hashCode()
            super.hashCode = result
        }
        return result
    }

    // items is listed only when non-empty, and the wrapper strings only when non-null. The three
    // plain string fields always appear and go through sanitize, while the wrapper strings are
    // printed as they are. unknownFields is never shown.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (items.isNotEmpty()) result += """items=$items"""
        result += """issue_type_id=${sanitize(issue_type_id)}"""
        result += """reason_type_id=${sanitize(reason_type_id)}"""
        if (subreason_type_id != null) result += """subreason_type_id=$subreason_type_id"""
        if (optional_message != null) result += """optional_message=$optional_message"""
        result += """item_id=$item_id"""
        result += """issue_type=$issue_type"""
        result += """reason_id=$reason_id"""
        result += """item_id_type=$item_id_type"""
        result += """item_id_category=${sanitize(item_id_category)}"""
        return result.joinToString(prefix = "ShopperFeedback{", separator = ", ", postfix = "}")
    }

    // Any argument left out keeps this message's value. The result goes back through the
    // constructor, so items is passed through immutableCopyOf again. redact below relies on this.
    public fun copy(
        items: List<ShopperFeedbackItem> = this.items,
        issue_type_id: String = this.issue_type_id,
        reason_type_id: String = this.reason_type_id,
        subreason_type_id: String? = this.subreason_type_id,
        optional_message: String? = this.optional_message,
        item_id: Long = this.item_id,
        issue_type: IssueType = this.issue_type,
        reason_id: ReasonType = this.reason_id,
        item_id_type: ItemIdType = this.item_id_type,
        item_id_category: String = this.item_id_category,
        unknownFields: ByteString = this.unknownFields
    ): ShopperFeedback = ShopperFeedback(items, issue_type_id, reason_type_id, subreason_type_id,
        optional_message, item_id, issue_type, reason_id, item_id_type, item_id_category, unknownFields)

    // Each constant carries the number written on the wire as its value; that number is what
    // fromValue maps back.
    @Deprecated(message = "IssueType is deprecated")
    public enum class IssueType(
        public override val `value`: Int
    ) : WireEnum {
        // 0 is the proto3 default, so a field holding ISSUE_TYPE_UNKNOWN is treated as unset and
        // skipped by encodedSize and both encoders.
        ISSUE_TYPE_UNKNOWN(0),
        ISSUE_TYPE_ITEM_QUANTITY(1),
        ISSUE_TYPE_NEW_ITEM(2),
        ;

        // The adapter's fromValue delegates to the static mapping below. When that mapping returns
        // null, decoding raises EnumConstantNotFoundException, which the message's decode catches.
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<IssueType> = object : EnumAdapter<IssueType>(
                    IssueType::class,
                    Syntax.PROTO_3,
                    ISSUE_TYPE_UNKNOWN) {
                public override fun fromValue(`value`: Int): IssueType? = IssueType.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): IssueType? = when (value) {
                0 -> ISSUE_TYPE_UNKNOWN
                1 -> ISSUE_TYPE_ITEM_QUANTITY
                2 -> ISSUE_TYPE_NEW_ITEM
                else -> null
            }
        }
    }

    // This enum follows the same pattern as IssueType: the wire number is value, and
    // ITEM_ID_TYPE_UNKNOWN (0) is both the default and the constant that is omitted on encode.
    @Deprecated(message = "ItemIdType is deprecated")
    public enum class ItemIdType(
        public override val `value`: Int
    ) : WireEnum {
        ITEM_ID_TYPE_UNKNOWN(0),
        ITEM_ID_TYPE_SHOPPER_ORDER_ITEM_ID(1),
        ITEM_ID_TYPE_RETAILER_TRANSACTION_NEW_ITEM_ID(2),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<ItemIdType> = object : EnumAdapter<ItemIdType>(
                    ItemIdType::class,
                    Syntax.PROTO_3,
                    ITEM_ID_TYPE_UNKNOWN) {
                public override fun fromValue(`value`: Int): ItemIdType? =
                    ItemIdType.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): ItemIdType? = when (value) {
                0 -> ITEM_ID_TYPE_UNKNOWN
                1 -> ITEM_ID_TYPE_SHOPPER_ORDER_ITEM_ID
                2 -> ITEM_ID_TYPE_RETAILER_TRANSACTION_NEW_ITEM_ID
                else -> null
            }
        }
    }

    // This enum follows the same pattern with five constants. REASON_TYPE_UNKNOWN (0) is the
    // default and is omitted when encoding.
    @Deprecated(message = "ReasonType is deprecated")
    public enum class ReasonType(
        public override val `value`: Int
    ) : WireEnum {
        REASON_TYPE_UNKNOWN(0),
        REASON_TYPE_CUSTOMER_REQUEST(1),
        REASON_TYPE_CHECKOUT_ERROR(2),
        REASON_TYPE_OTHER(3),
        REASON_TYPE_BOGO(4),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<ReasonType> = object : EnumAdapter<ReasonType>(
                    ReasonType::class,
                    Syntax.PROTO_3,
                    REASON_TYPE_UNKNOWN) {
                public override fun fromValue(`value`: Int): ReasonType? =
                    ReasonType.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): ReasonType? = when (value) {
                0 -> REASON_TYPE_UNKNOWN
                1 -> REASON_TYPE_CUSTOMER_REQUEST
                2 -> REASON_TYPE_CHECKOUT_ERROR
                3 -> REASON_TYPE_OTHER
                4 -> REASON_TYPE_BOGO
                else -> null
            }
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ShopperFeedback> = object : ProtoAdapter<ShopperFeedback>(
                FieldEncoding.LENGTH_DELIMITED, 
                ShopperFeedback::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.order_reconciliation.v1.ShopperFeedback", 
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/order_reconciliation/v1/order_reconciliation.proto"
            ) {
            // The size starts from the preserved unknown bytes and adds each field that would be
            // written. For example, issue_type_id "ab" at tag 7 costs one key byte ((7 << 3) | 2 =
            // 58), one length byte and two content bytes, for 4 bytes in total. An empty items
            // list adds 0.
            public override fun encodedSize(`value`: ShopperFeedback): Int {
                var size = value.unknownFields.size
                size += ShopperFeedbackItem.ADAPTER.asRepeated().encodedSizeWithTag(10, value.items)
                if (value.issue_type_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
                    value.issue_type_id)
                if (value.reason_type_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
                    value.reason_type_id)
                // The wrapper strings are tested against null, not "", so a set-but-empty
                // subreason_type_id is still counted. This test must stay identical to the one in
                // both encode overloads.
                if (value.subreason_type_id != null) size +=
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.subreason_type_id)
                if (value.optional_message != null) size +=
                    ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.optional_message)
                if (value.item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                    value.item_id)
                if (value.issue_type != ShopperFeedback.IssueType.ISSUE_TYPE_UNKNOWN)
                    size += ShopperFeedback.IssueType.ADAPTER.encodedSizeWithTag(2, value.issue_type)
                if (value.reason_id != ShopperFeedback.ReasonType.REASON_TYPE_UNKNOWN) size +=
                    ShopperFeedback.ReasonType.ADAPTER.encodedSizeWithTag(3, value.reason_id)
                if (value.item_id_type !=
                        ShopperFeedback.ItemIdType.ITEM_ID_TYPE_UNKNOWN) size +=
                    ShopperFeedback.ItemIdType.ADAPTER.encodedSizeWithTag(5, value.item_id_type)
                if (value.item_id_category != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
                    value.item_id_category)
                return size
            }

            // Fields are written in schemaIndex order, with tag 10 first and tag 6 last, and the
            // preserved unknown bytes are appended at the end. A field skipped here must also be
            // skipped in encodedSize, or the length prefix written by an enclosing message will
            // not match.
            public override fun encode(writer: ProtoWriter, `value`: ShopperFeedback) {
                ShopperFeedbackItem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.items)
                if (value.issue_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                    value.issue_type_id)
                if (value.reason_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                    value.reason_type_id)
                if (value.subreason_type_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                    9, value.subreason_type_id)
                if (value.optional_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                    4, value.optional_message)
                if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
                if (value.issue_type != ShopperFeedback.IssueType.ISSUE_TYPE_UNKNOWN)
                    ShopperFeedback.IssueType.ADAPTER.encodeWithTag(writer, 2, value.issue_type)
                if (value.reason_id != ShopperFeedback.ReasonType.REASON_TYPE_UNKNOWN)
                    ShopperFeedback.ReasonType.ADAPTER.encodeWithTag(writer, 3, value.reason_id)
                if (value.item_id_type !=
                        ShopperFeedback.ItemIdType.ITEM_ID_TYPE_UNKNOWN)
                    ShopperFeedback.ItemIdType.ADAPTER.encodeWithTag(writer, 5, value.item_id_type)
                if (value.item_id_category != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                    value.item_id_category)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards. Making exactly the
            // forward encoder's calls in reverse order, with unknownFields first and items last,
            // therefore produces the same byte sequence as the forward writer.
            public override fun encode(writer: ReverseProtoWriter, `value`: ShopperFeedback) {
                writer.writeBytes(value.unknownFields)
                if (value.item_id_category != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                    value.item_id_category)
                if (value.item_id_type !=
                        ShopperFeedback.ItemIdType.ITEM_ID_TYPE_UNKNOWN)
                    ShopperFeedback.ItemIdType.ADAPTER.encodeWithTag(writer, 5, value.item_id_type)
                if (value.reason_id != ShopperFeedback.ReasonType.REASON_TYPE_UNKNOWN)
                    ShopperFeedback.ReasonType.ADAPTER.encodeWithTag(writer, 3, value.reason_id)
                if (value.issue_type != ShopperFeedback.IssueType.ISSUE_TYPE_UNKNOWN)
                    ShopperFeedback.IssueType.ADAPTER.encodeWithTag(writer, 2, value.issue_type)
                if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.item_id)
                if (value.optional_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                    4, value.optional_message)
                if (value.subreason_type_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                    9, value.subreason_type_id)
                if (value.reason_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
                    value.reason_type_id)
                if (value.issue_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
                    value.issue_type_id)
                ShopperFeedbackItem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.items)
            }

            // Every local starts at the field's default, so any tag missing from the input leaves
            // that field at its default value. forEachTag loops over the tags until the message
            // ends and returns the bytes of every field passed to addUnknownField or
            // readUnknownField.
            public override fun decode(reader: ProtoReader): ShopperFeedback {
                var itemId: Long = 0L
                var issueType: IssueType = IssueType.ISSUE_TYPE_UNKNOWN
                var reasonId: ReasonType = ReasonType.REASON_TYPE_UNKNOWN
                var optionalMessage: String? = null
                var itemIdType: ItemIdType = ItemIdType.ITEM_ID_TYPE_UNKNOWN
                var itemIdCategory: String = ""
                var issueTypeId: String = ""
                var reasonTypeId: String = ""
                var subreasonTypeId: String? = null
                val items = mutableListOf<ShopperFeedbackItem>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a scalar tag appears more than once, each read overwrites the
                        // previous one, so the last value wins.
                        1 -> itemId = ProtoAdapter.INT64.decode(reader)
                        // An enum number with no constant does not fail the decode. The field
                        // keeps ISSUE_TYPE_UNKNOWN and the raw number is saved as a VARINT unknown
                        // field. For example, a 7 on tag 2 is kept in unknownFields and written
                        // back when the message is encoded again.
                        2 -> try {
                            issueType = IssueType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> try {
                            reasonId = ReasonType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> optionalMessage = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> try {
                            itemIdType = ItemIdType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Fields 6 to 8 are plain strings, so "" here is indistinguishable from an
                        // absent tag.
                        6 -> itemIdCategory = ProtoAdapter.STRING.decode(reader)
                        7 -> issueTypeId = ProtoAdapter.STRING.decode(reader)
                        8 -> reasonTypeId = ProtoAdapter.STRING.decode(reader)
                        // STRING_VALUE reads a wrapper message. A present tag 9 therefore gives a
                        // non-null string even when its content is empty.
                        9 -> subreasonTypeId = ProtoAdapter.STRING_VALUE.decode(reader)
                        // Each occurrence of tag 10 appends one decoded item, keeping the order in
                        // which they appeared on the wire.
                        10 -> items.add(ShopperFeedbackItem.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments let decode build the message in any order. items goes through
                // the constructor's immutableCopyOf like any other list.
                return ShopperFeedback(
                    item_id = itemId,
                    issue_type = issueType,
                    reason_id = reasonId,
                    optional_message = optionalMessage,
                    item_id_type = itemIdType,
                    item_id_category = itemIdCategory,
                    issue_type_id = issueTypeId,
                    reason_type_id = reasonTypeId,
                    subreason_type_id = subreasonTypeId,
                    items = items,
                    unknownFields = unknownFields
                )
            }

            // Each item is redacted with its own adapter, and each non-null wrapper string goes
            // through STRING_VALUE.redact while null stays null. Unknown bytes are dropped. The
            // plain string ids, item_id and the enum fields are carried over unchanged by copy.
            public override fun redact(`value`: ShopperFeedback): ShopperFeedback = value.copy(
                items = value.items.redactElements(ShopperFeedbackItem.ADAPTER),
                subreason_type_id = value.subreason_type_id?.let(ProtoAdapter.STRING_VALUE::redact),
                optional_message = value.optional_message?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Message is Serializable, and this constant fixes the serialized form's version for
         * ShopperFeedback.
         */
        private const val serialVersionUID: Long = 0L
    }
}
