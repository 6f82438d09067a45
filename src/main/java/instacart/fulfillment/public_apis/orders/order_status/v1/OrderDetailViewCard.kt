/*
 * Holds an order detail card as an immutable proto3 message: a repeated list of Bag messages, a
 * DetailViewSection enum and three boolean flags. The companion ADAPTER turns it into protobuf
 * wire bytes and back. decode gathers fields into local variables and then builds one instance.
 * Both encode paths and encodedSize skip any field still at its proto3 default, so the three must
 * keep the same skip rules. Tags that decode does not recognise are kept in unknownFields, which
 * is written back out, counted in equality and hashing, and dropped only by redact.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import instacart.fulfillment.public_apis.orders.order_status.v1.DetailViewSection.DETAIL_VIEW_SECTION_UNKNOWN

import okio.ByteString

/**
 * Every default here is the proto3 identity value, so a card built with no arguments encodes to no
 * bytes beyond its unknownFields.
 */
public class OrderDetailViewCard(
    bags: List<Bag> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.DetailViewSection#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "detailViewSection",
        schemaIndex = 1,
    )
    public val detail_view_section: DetailViewSection = DETAIL_VIEW_SECTION_UNKNOWN,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showEdit",
        schemaIndex = 2,
    )
    public val show_edit: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showBagCount",
        schemaIndex = 3,
    )
    public val show_bag_count: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "canCancel",
        schemaIndex = 4,
    )
    public val can_cancel: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderDetailViewCard, Nothing>(ADAPTER, unknownFields) {
    /**
     * The field annotation sits on this body property because the constructor's bags is only a
     * parameter; the stored list is whatever immutableCopyOf returns for it.
     */
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.Bag#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    public val bags: List<Bag> = immutableCopyOf("bags", bags)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers and always throws, so a changed instance must be made through
     * copy instead.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, and the result goes through the constructor, so
     * bags passes through immutableCopyOf again.
     */
    public fun copy(
        bags: List<Bag> = this.bags,
        detail_view_section: DetailViewSection = this.detail_view_section,
        show_edit: Boolean = this.show_edit,
        show_bag_count: Boolean = this.show_bag_count,
        can_cancel: Boolean = this.can_cancel,
        unknownFields: ByteString = this.unknownFields,
    ): OrderDetailViewCard = OrderDetailViewCard(bags, detail_view_section, show_edit,
            show_bag_count, can_cancel, unknownFields)

    /**
     * unknownFields is compared before the known fields, so two cards with identical known values
     * but different retained unknown bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderDetailViewCard) return false
        if (unknownFields != other.unknownFields) return false
        if (bags != other.bags) return false
        if (detail_view_section != other.detail_view_section) return false
        if (show_edit != other.show_edit) return false
        if (show_bag_count != other.show_bag_count) return false
        if (can_cancel != other.can_cancel) return false
        return true
    }

    /**
     * The value is cached in super.hashCode, with 0 meaning not yet computed; a result that is
     * itself 0 is recomputed on every call.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + bags.hashCode()
            result = result * 37 + detail_view_section.hashCode()
            result = result * 37 + show_edit.hashCode()
            result = result * 37 + show_bag_count.hashCode()
            result = result * 37 + can_cancel.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * bags is left out when empty, while the enum and the three booleans are always printed,
     * including their default values.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (bags.isNotEmpty()) result += """bags=$bags"""
        result += """detail_view_section=$detail_view_section"""
        result += """show_edit=$show_edit"""
        result += """show_bag_count=$show_bag_count"""
        result += """can_cancel=$can_cancel"""
        return result.joinToString(prefix = "OrderDetailViewCard{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<OrderDetailViewCard> = object :
                ProtoAdapter<OrderDetailViewCard>(
            FieldEncoding.LENGTH_DELIMITED, 
            OrderDetailViewCard::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.OrderDetailViewCard", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
        ) {
            // The checks must mirror encode exactly. For example, a card with only show_edit =
            // true has a size of 2 plus the unknown bytes: one key byte for tag 3 as a varint,
            // then one byte for the value.
            public override fun encodedSize(`value`: OrderDetailViewCard): Int {
                var size = value.unknownFields.size
                // Each Bag is sized with its own tag, so an empty list adds nothing.
                size += Bag.ADAPTER.asRepeated().encodedSizeWithTag(1, value.bags)
                if (value.detail_view_section != DETAIL_VIEW_SECTION_UNKNOWN) size +=
                        DetailViewSection.ADAPTER.encodedSizeWithTag(2, value.detail_view_section)
                if (value.show_edit != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
                        value.show_edit)
                if (value.show_bag_count != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
                        value.show_bag_count)
                if (value.can_cancel != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5,
                        value.can_cancel)
                return size
            }

            // The forward writer emits fields in ascending tag order and appends the retained
            // unknown bytes last.
            public override fun encode(writer: ProtoWriter, `value`: OrderDetailViewCard): Unit {
                Bag.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bags)
                if (value.detail_view_section != DETAIL_VIEW_SECTION_UNKNOWN) DetailViewSection.ADAPTER.encodeWithTag(writer,
                        2, value.detail_view_section)
                if (value.show_edit != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.show_edit)
                if (value.show_bag_count != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.show_bag_count)
                if (value.can_cancel != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
                        value.can_cancel)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so these steps run in the
            // reverse order of the forward encode; the bytes come out the same, with unknownFields
            // still last.
            public override fun encode(writer: ReverseProtoWriter, `value`: OrderDetailViewCard):
                    Unit {
                writer.writeBytes(value.unknownFields)
                if (value.can_cancel != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
                        value.can_cancel)
                if (value.show_bag_count != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.show_bag_count)
                if (value.show_edit != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.show_edit)
                if (value.detail_view_section != DETAIL_VIEW_SECTION_UNKNOWN) DetailViewSection.ADAPTER.encodeWithTag(writer,
                        2, value.detail_view_section)
                Bag.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bags)
            }

            // Absent fields keep the defaults set below. Each tag 1 appends one more Bag, while a
            // repeated scalar tag overwrites the earlier value, so the last occurrence wins.
            public override fun decode(reader: ProtoReader): OrderDetailViewCard {
                var bags = mutableListOf<Bag>()
                var detail_view_section: DetailViewSection = DETAIL_VIEW_SECTION_UNKNOWN
                var show_edit: Boolean = false
                var show_bag_count: Boolean = false
                var can_cancel: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> bags.add(Bag.ADAPTER.decode(reader))
                        // An enum number with no matching constant does not fail the decode. The
                        // raw number is stored as an unknown varint field, so it survives
                        // re-encoding, and detail_view_section keeps whatever value it held
                        // before.
                        2 -> try {
                            detail_view_section = DetailViewSection.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> show_edit = ProtoAdapter.BOOL.decode(reader)
                        4 -> show_bag_count = ProtoAdapter.BOOL.decode(reader)
                        5 -> can_cancel = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OrderDetailViewCard(
                    bags = bags,
                    detail_view_section = detail_view_section,
                    show_edit = show_edit,
                    show_bag_count = show_bag_count,
                    can_cancel = can_cancel,
                    unknownFields = unknownFields
                )
            }

            // Each Bag is redacted by its own adapter and unknown bytes are discarded; the enum
            // and the booleans are kept unchanged.
            public override fun redact(`value`: OrderDetailViewCard): OrderDetailViewCard = value.copy(
                bags = value.bags.redactElements(Bag.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
