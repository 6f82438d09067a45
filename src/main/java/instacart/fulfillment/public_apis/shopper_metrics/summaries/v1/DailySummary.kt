/*
 * Defines the shopper daily-summary protobuf message and its two nested messages, Earnings and
 * TotalOrders, as immutable Wire values in proto3 syntax. Each type has a companion ADAPTER that
 * measures, writes, reads and redacts it. DailySummary's adapter hands each nested field to that
 * field type's own adapter, so encoding and decoding recurse down the tree. Every field is
 * optional and null means absent. Tag numbers not listed here are kept as raw bytes in
 * unknownFields, so a round trip through an older reader does not lose them.
 */
package instacart.fulfillment.public_apis.shopper_metrics.summaries.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField

import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * Six optional message fields with tags 1 to 6. Because of OMIT_IDENTITY, a null field is not
 * written at all. The jsonName values give camelCase names for total_orders and order_details
 * only. The other four fields already read the same in both forms.
 */
public class DailySummary(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val title: IDSText? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val footer: IDSText? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.DailySummary${'$'}Earnings#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    public val earnings: Earnings? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.DailySummary${'$'}TotalOrders#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "totalOrders",
        schemaIndex = 3
    )
    public val total_orders: TotalOrders? = null,
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.Feedback#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    public val feedback: Feedback? = null,
    @field:WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.OrderDetails#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "orderDetails",
        schemaIndex = 5
    )
    public val order_details: OrderDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DailySummary, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message =
            "Builders are deprecated and only available in a javaInterop build"
        )
    // Always throws AssertionError, so this method never returns a builder. To change a field,
    // call copy instead.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Two summaries are equal only when their unknownFields bytes and all six fields are equal.
    // The unknownFields check comes first, so two messages with the same known fields but
    // different unread tags are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DailySummary) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (footer != other.footer) return false
        if (earnings != other.earnings) return false
        if (total_orders != other.total_orders) return false
        if (feedback != other.feedback) return false
        if (order_details != other.order_details) return false
        return true
    }

    // The hash is cached in the base class's hashCode slot, where 0 means "not yet computed". Each
    // field is folded in with multiplier 37, starting from the unknownFields hash, and null fields
    // add 0. If the computed hash happens to be 0, it is worked out again on each call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (footer?.hashCode() ?: 0)
            result = result * 37 + (earnings?.hashCode() ?: 0)
            result = result * 37 + (total_orders?.hashCode() ?: 0)
            result = result * 37 + (feedback?.hashCode() ?: 0)
            result = result * 37 + (order_details?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Lists only non-null fields and leaves unknownFields out. A summary with just title and
    // feedback set prints as "DailySummary{title=..., feedback=...}", and an all-null one prints
    // as "DailySummary{}".
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (title != null) result += """title=$title"""
        if (footer != null) result += """footer=$footer"""
        if (earnings != null) result += """earnings=$earnings"""
        if (total_orders != null) result += """total_orders=$total_orders"""
        if (feedback != null) result += """feedback=$feedback"""
        if (order_details != null) result += """order_details=$order_details"""
        return result.joinToString(prefix = "DailySummary{", separator = ", ", postfix = "}")
    }

    // Each argument defaults to the current value, so copy(footer = null) returns a summary that
    // lacks only the footer. Unknown fields carry over unless you pass new bytes.
    public fun copy(
        title: IDSText? = this.title,
        footer: IDSText? = this.footer,
        earnings: Earnings? = this.earnings,
        total_orders: TotalOrders? = this.total_orders,
        feedback: Feedback? = this.feedback,
        order_details: OrderDetails? = this.order_details,
        unknownFields: ByteString = this.unknownFields
    ): DailySummary = DailySummary(title, footer, earnings, total_orders, feedback, order_details,
            unknownFields)

    // Nested message with an icon and two text lines, each optional: icon is tag 1, text is tag 2
    // and subtext is tag 3.
    public class Earnings(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        public val icon: IDSIcon? = null,
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        public val text: IDSText? = null,
        @field:WireField(
            tag = 3,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        public val subtext: IDSText? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Earnings, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message =
                "Builders are deprecated and only available in a javaInterop build"
        )
        // Throws on every call, the same as DailySummary.newBuilder. Use copy to make a changed
        // Earnings.
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // The identity check returns early for the same instance. After that, unknownFields, icon,
        // text and subtext must all match.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Earnings) return false
            if (unknownFields != other.unknownFields) return false
            if (icon != other.icon) return false
            if (text != other.text) return false
            if (subtext != other.subtext) return false
            return true
        }

        // Uses the same cached scheme as the outer message, over unknownFields, icon, text and
        // subtext. Once it is stored as non-zero, the instance returns that value without
        // recomputing.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (icon?.hashCode() ?: 0)
                result = result * 37 + (text?.hashCode() ?: 0)
                result = result * 37 + (subtext?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Prints as, for example, "Earnings{text=...}" when only text is set. unknownFields never
        // appear in the output.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (icon != null) result += """icon=$icon"""
            if (text != null) result += """text=$text"""
            if (subtext != null) result += """subtext=$subtext"""
            return result.joinToString(prefix = "Earnings{", separator = ", ", postfix = "}")
        }

        // Any argument left out keeps its current value.
        public fun copy(
            icon: IDSIcon? = this.icon,
            text: IDSText? = this.text,
            subtext: IDSText? = this.subtext,
            unknownFields: ByteString = this.unknownFields
        ): Earnings = Earnings(icon, text, subtext, unknownFields)

        public companion object {
            // The one adapter instance for Earnings, used by DailySummary's adapter and by the
            // DailySummary.Earnings annotation string. FieldEncoding.LENGTH_DELIMITED means that,
            // when nested, the message is written with a byte-length prefix.
            @JvmField
            public val ADAPTER: ProtoAdapter<Earnings> = object : ProtoAdapter<Earnings>(
                FieldEncoding.LENGTH_DELIMITED, 
                Earnings::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.DailySummary.Earnings", 
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/shopper_metrics/summaries/v1/summaries.proto"
            ) {
                // Adds the raw unknownFields length to the tagged size of each non-null field.
                // This total must match what encode writes, because a parent uses it for the
                // length prefix. Removing a field's line here but not in encode would corrupt the
                // output.
                override fun encodedSize(value: Earnings): Int {
                    var size = value.unknownFields.size
                    if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
                    if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.text)
                    if (value.subtext != null) size += IDSText.ADAPTER.encodedSizeWithTag(3,
                            value.subtext)
                    return size
                }

                // Writes the fields in ascending tag order (1, 2, 3), skipping nulls, and appends
                // unknown bytes last.
                override fun encode(writer: ProtoWriter, `value`: Earnings) {
                    if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                    if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
                    if (value.subtext != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtext)
                    writer.writeBytes(value.unknownFields)
                }

                // A reverse writer fills its buffer from the end. Writing unknownFields first and
                // then tags 3, 2, 1 therefore gives the same byte order as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: Earnings) {
                    writer.writeBytes(value.unknownFields)
                    if (value.subtext != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtext)
                    if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
                    if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                }

                // forEachTag calls the block once per field read and returns the bytes of any tag
                // routed to readUnknownField. If a tag appears twice, the later value replaces the
                // earlier one. A field that never appears stays null.
                override fun decode(reader: ProtoReader): Earnings {
                    var icon: IDSIcon? = null
                    var text: IDSText? = null
                    var subtext: IDSText? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> icon = IDSIcon.ADAPTER.decode(reader)
                            2 -> text = IDSText.ADAPTER.decode(reader)
                            3 -> subtext = IDSText.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Earnings(
                        icon = icon,
                        text = text,
                        subtext = subtext,
                        unknownFields = unknownFields
                    )
                }

                // Builds a copy in which each present field is passed through its own adapter's
                // redact and unknownFields are dropped, so unread data does not survive redaction.
                // Null fields stay null.
                override fun redact(`value`: Earnings): Earnings = value.copy(
                    icon = value.icon?.let(IDSIcon.ADAPTER::redact),
                    text = value.text?.let(IDSText.ADAPTER::redact),
                    subtext = value.subtext?.let(IDSText.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixed at zero for Java serialization of the companion.
            private const val serialVersionUID: Long = 0L
        }
    }

    // Nested message holding an optional icon (tag 1) and text (tag 2). It is shaped like Earnings
    // but has no subtext.
    public class TotalOrders(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        public val icon: IDSIcon? = null,
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        public val text: IDSText? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TotalOrders, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message =
                "Builders are deprecated and only available in a javaInterop build"
        )
        /**
         * Never returns, so there is no builder path for TotalOrders.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Equal only when unknownFields, icon and text all match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TotalOrders) return false
            if (unknownFields != other.unknownFields) return false
            if (icon != other.icon) return false
            if (text != other.text) return false
            return true
        }

        /**
         * Folds unknownFields, icon and text with multiplier 37. The result is cached in the
         * base-class slot unless it comes out as 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (icon?.hashCode() ?: 0)
                result = result * 37 + (text?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints only the parts that are set, and an empty instance prints as "TotalOrders{}".
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (icon != null) result += """icon=$icon"""
            if (text != null) result += """text=$text"""
            return result.joinToString(prefix = "TotalOrders{", separator = ", ", postfix = "}")
        }

        /**
         * Arguments left out keep their current values, including unknownFields.
         */
        public fun copy(
            icon: IDSIcon? = this.icon,
            text: IDSText? = this.text,
            unknownFields: ByteString = this.unknownFields
        ): TotalOrders = TotalOrders(icon, text, unknownFields)

        public companion object {
            // The adapter that the outer adapter uses for tag 4, total_orders.
            @JvmField
            public val ADAPTER: ProtoAdapter<TotalOrders> = object : ProtoAdapter<TotalOrders>(
                FieldEncoding.LENGTH_DELIMITED, 
                TotalOrders::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.DailySummary.TotalOrders", 
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/shopper_metrics/summaries/v1/summaries.proto"
            ) {
                // Must stay in step with both encode methods below. A parent's length prefix for
                // tag 4 comes from this sum.
                override fun encodedSize(value: TotalOrders): Int {
                    var size = value.unknownFields.size
                    if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
                    if (value.text != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.text)
                    return size
                }

                // Writes icon then text, then the preserved unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: TotalOrders) {
                    if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                    if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
                    writer.writeBytes(value.unknownFields)
                }

                // Writes in reverse, starting with unknown bytes and then tag 2 before tag 1,
                // because this writer builds output back to front.
                override fun encode(writer: ReverseProtoWriter, `value`: TotalOrders) {
                    writer.writeBytes(value.unknownFields)
                    if (value.text != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.text)
                    if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                }

                // Reads tags 1 and 2 into locals. Any other tag is kept as unknown bytes rather
                // than rejected.
                override fun decode(reader: ProtoReader): TotalOrders {
                    var icon: IDSIcon? = null
                    var text: IDSText? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> icon = IDSIcon.ADAPTER.decode(reader)
                            2 -> text = IDSText.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TotalOrders(
                        icon = icon,
                        text = text,
                        unknownFields = unknownFields
                    )
                }

                // Both known fields are redacted through their own adapters, and the raw
                // unknownFields are replaced with empty bytes.
                override fun redact(`value`: TotalOrders): TotalOrders = value.copy(
                    icon = value.icon?.let(IDSIcon.ADAPTER::redact),
                    text = value.text?.let(IDSText.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Java serialization version for this companion, kept at zero.
            private const val serialVersionUID: Long = 0L
        }
    }

    public companion object {
        /**
         * The entry point for the whole message. Encoding, size, decoding and redaction of a
         * DailySummary all start here and go down into the adapters for IDSText, Earnings,
         * TotalOrders, Feedback and OrderDetails.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<DailySummary> = object : ProtoAdapter<DailySummary>(
            FieldEncoding.LENGTH_DELIMITED, 
            DailySummary::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.summaries.v1.DailySummary", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shopper_metrics/summaries/v1/summaries.proto"
        ) {
            // Starts from the unknown bytes' length and adds each present field's tagged size. For
            // nested messages this includes their own length prefix. encode and the reverse encode
            // must produce exactly this many bytes.
            override fun encodedSize(value: DailySummary): Int {
                var size = value.unknownFields.size
                if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
                if (value.footer != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.footer)
                if (value.earnings != null) size += Earnings.ADAPTER.encodedSizeWithTag(3,
                        value.earnings)
                if (value.total_orders != null) size += TotalOrders.ADAPTER.encodedSizeWithTag(4,
                        value.total_orders)
                if (value.feedback != null) size += Feedback.ADAPTER.encodedSizeWithTag(5,
                        value.feedback)
                // order_details is tag 6. Like the other fields, it is counted only when it is
                // non-null.
                if (value.order_details != null) size +=
                        OrderDetails.ADAPTER.encodedSizeWithTag(6, value.order_details)
                return size
            }

            // Fields go out in tag order 1 to 6 and then the unknown bytes. This matches the
            // reverse encode below, so both writers give identical bytes.
            override fun encode(writer: ProtoWriter, `value`: DailySummary) {
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                if (value.footer != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.footer)
                if (value.earnings != null) Earnings.ADAPTER.encodeWithTag(writer, 3, value.earnings)
                if (value.total_orders != null) TotalOrders.ADAPTER.encodeWithTag(writer, 4,
                        value.total_orders)
                if (value.feedback != null) Feedback.ADAPTER.encodeWithTag(writer, 5, value.feedback)
                if (value.order_details != null) OrderDetails.ADAPTER.encodeWithTag(writer, 6,
                        value.order_details)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so this method goes from last to first: unknownFields,
            // then tags 6 down to 1. Adding a new field means inserting it at the mirrored
            // position here and in forward order in encode.
            override fun encode(writer: ReverseProtoWriter, `value`: DailySummary) {
                writer.writeBytes(value.unknownFields)
                if (value.order_details != null) OrderDetails.ADAPTER.encodeWithTag(writer, 6,
                        value.order_details)
                if (value.feedback != null) Feedback.ADAPTER.encodeWithTag(writer, 5,
                        value.feedback)
                if (value.total_orders != null) TotalOrders.ADAPTER.encodeWithTag(writer, 4,
                        value.total_orders)
                if (value.earnings != null) Earnings.ADAPTER.encodeWithTag(writer, 3,
                        value.earnings)
                if (value.footer != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.footer)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
            }

            // Locals use camelCase, while the constructor parameters they feed use snake_case
            // (totalOrders becomes total_orders). Each known tag hands the reader to that field's
            // adapter, and anything else goes into unknownFields.
            override fun decode(reader: ProtoReader): DailySummary {
                var title: IDSText? = null
                var footer: IDSText? = null
                var earnings: Earnings? = null
                var totalOrders: TotalOrders? = null
                var feedback: Feedback? = null
                var orderDetails: OrderDetails? = null
                // Each nested decode call reads only its own length-delimited field, so the loop
                // moves on to the next outer tag afterwards.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = IDSText.ADAPTER.decode(reader)
                        2 -> footer = IDSText.ADAPTER.decode(reader)
                        3 -> earnings = Earnings.ADAPTER.decode(reader)
                        4 -> totalOrders = TotalOrders.ADAPTER.decode(reader)
                        5 -> feedback = Feedback.ADAPTER.decode(reader)
                        6 -> orderDetails = OrderDetails.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DailySummary(
                    title = title,
                    footer = footer,
                    earnings = earnings,
                    total_orders = totalOrders,
                    feedback = feedback,
                    order_details = orderDetails,
                    unknownFields = unknownFields
                )
            }

            // The redacted copy keeps the structure but passes each of the six fields through its
            // type's redact. unknownFields are set to empty, so tags this code does not know are
            // removed, not passed on.
            override fun redact(`value`: DailySummary): DailySummary = value.copy(
                title = value.title?.let(IDSText.ADAPTER::redact),
                footer = value.footer?.let(IDSText.ADAPTER::redact),
                earnings = value.earnings?.let(Earnings.ADAPTER::redact),
                total_orders = value.total_orders?.let(TotalOrders.ADAPTER::redact),
                feedback = value.feedback?.let(Feedback.ADAPTER::redact),
                order_details = value.order_details?.let(OrderDetails.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Serialization version for the outer companion, zero like the nested ones.
         */
        private const val serialVersionUID: Long = 0L
    }
}
