/*
 * Models a checkout screen's bypass-payment details as immutable proto3 messages and reads and
 * writes them with the Wire library. The outer message holds an order delivery id, an ordered list
 * of steps, a timeout message, two optional second counts and a fallback confirmation sheet. The
 * two nested messages hold IDS text, row and tracking-card pieces. Each class pairs value
 * behaviour (equals, a cached hashCode, toString, copy) with a companion ADAPTER that sizes,
 * encodes forward or in reverse, decodes and redacts. Decoding walks the tags, fills locals and
 * keeps unrecognised fields as raw bytes so that encoding writes them back out.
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
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard
import instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet
import instacart.fulfillment.public_apis.shared.design.v1.IDSRow
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * order_delivery_id uses OMIT_IDENTITY, so 0 is never written and reads back as 0. The two second
 * counts use the INT64_VALUE wrapper, so null (absent) and 0 stay distinct. bypass_payment_steps
 * is only a constructor parameter here; the stored property is declared in the body. unknownFields
 * carries the bytes of any tags this class does not recognise.
 */
class BypassPaymentDetails(

    @field:WireField(
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "orderDeliveryId",
        schemaIndex = 0,
    )
    public val order_delivery_id: Long = 0L,
    bypass_payment_steps: List<BypassPaymentStep> = emptyList(),

    @field:WireField(
        tag = 3,
        label = WireField.Label.OMIT_IDENTITY,
        adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.BypassPaymentDetails${'$'}PaymentTimeoutMessage#ADAPTER",
        jsonName = "paymentTimeoutMessage",
        schemaIndex = 2,
    )
    public val payment_timeout_message: PaymentTimeoutMessage? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "paymentTimeoutInSeconds",
        schemaIndex = 3,
    )
    public val payment_timeout_in_seconds: Long? = null,

    @field:WireField(
        tag = 5,
        label = WireField.Label.OMIT_IDENTITY,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSConfirmationSheet#ADAPTER",
        jsonName = "fallbackConfirmationSheet",
        schemaIndex = 4,
    )
    public val fallback_confirmation_sheet: IDSConfirmationSheet? = null,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "footerButtonDelayInSeconds",
        schemaIndex = 5,
    )
    public val footer_button_delay_in_seconds: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BypassPaymentDetails, Nothing>(ADAPTER, unknownFields) {
    // The repeated steps field keeps its annotation on the body property rather than on the
    // constructor, because the stored value must pass through immutableCopyOf first. Its tag 2 and
    // schemaIndex 1 sit between those of the constructor fields.
    @field:WireField(
        tag = 2,
        label = WireField.Label.REPEATED,
        adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.BypassPaymentDetails${'$'}BypassPaymentStep#ADAPTER",
        jsonName = "bypassPaymentSteps",
        schemaIndex = 1,
    )
    // Wire's immutableCopyOf stores a read-only copy. A list the caller keeps and later changes,
    // such as the mutable list built in decode, therefore cannot change this message after
    // construction.
    public val bypass_payment_steps: List<BypassPaymentStep> =
            immutableCopyOf("bypass_payment_steps", bypass_payment_steps)

    // Always throws AssertionError, and DeprecationLevel.HIDDEN keeps it out of Kotlin callers'
    // reach. To change a field, call copy instead.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Checks unknownFields before the declared fields, so two messages that differ only in
    // unrecognised bytes are not equal. The steps are compared as lists, which means order and
    // every element count.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BypassPaymentDetails) return false
        if (unknownFields != other.unknownFields) return false
        if (order_delivery_id != other.order_delivery_id) return false
        if (bypass_payment_steps != other.bypass_payment_steps) return false
        if (payment_timeout_message != other.payment_timeout_message) return false
        if (payment_timeout_in_seconds != other.payment_timeout_in_seconds) return false
        if (fallback_confirmation_sheet != other.fallback_confirmation_sheet) return false
        if (footer_button_delay_in_seconds != other.footer_button_delay_in_seconds) return false
        return true
    }

    // super.hashCode caches the result, and 0 means not yet computed. A hash that really comes out
    // as 0 is simply recomputed on each call, with the same answer. Each field is folded in as
    // result * 37 + fieldHash, with null counting as 0. Caching depends on every field being a
    // val.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + order_delivery_id.hashCode()
            result = result * 37 + bypass_payment_steps.hashCode()
            result = result * 37 + (payment_timeout_message?.hashCode() ?: 0)
            result = result * 37 + (payment_timeout_in_seconds?.hashCode() ?: 0)
            result = result * 37 + (fallback_confirmation_sheet?.hashCode() ?: 0)
            result = result * 37 + (footer_button_delay_in_seconds?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // order_delivery_id is always printed, even when it is 0. The other fields appear only when
    // non-null or non-empty, and unknownFields never does. For example, a message with id 7 and
    // nothing else prints BypassPaymentDetails{order_delivery_id=7}.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """order_delivery_id=$order_delivery_id"""
        if (bypass_payment_steps.isNotEmpty()) result += """bypass_payment_steps=$bypass_payment_steps"""
        if (payment_timeout_message != null) result += """payment_timeout_message=$payment_timeout_message"""
        if (payment_timeout_in_seconds != null) result += """payment_timeout_in_seconds=$payment_timeout_in_seconds"""
        if (fallback_confirmation_sheet != null) result += """fallback_confirmation_sheet=$fallback_confirmation_sheet"""
        if (footer_button_delay_in_seconds != null) result += """footer_button_delay_in_seconds=$footer_button_delay_in_seconds"""
        return result.joinToString(prefix = "BypassPaymentDetails{", separator = ", ", postfix = "}")
    }

    // Every argument defaults to the current value, so only the named fields change. The new list
    // passes through immutableCopyOf again in the constructor. unknownFields carries over unless
    // it is overridden, which is how redact clears it.
    public fun copy(
        order_delivery_id: Long = this.order_delivery_id,
        bypass_payment_steps: List<BypassPaymentStep> = this.bypass_payment_steps,
        payment_timeout_message: PaymentTimeoutMessage? = this.payment_timeout_message,
        payment_timeout_in_seconds: Long? = this.payment_timeout_in_seconds,
        fallback_confirmation_sheet: IDSConfirmationSheet? = this.fallback_confirmation_sheet,
        footer_button_delay_in_seconds: Long? = this.footer_button_delay_in_seconds,
        unknownFields: ByteString = this.unknownFields,
    ): BypassPaymentDetails = BypassPaymentDetails(order_delivery_id, bypass_payment_steps,
            payment_timeout_message, payment_timeout_in_seconds, fallback_confirmation_sheet,
            footer_button_delay_in_seconds, unknownFields)

    // All four fields are optional nested messages, and null means absent. With OMIT_IDENTITY on a
    // message field, a null value writes nothing rather than an empty message.
    public class BypassPaymentStep(

        @field:WireField(
            tag = 1,
            label = WireField.Label.OMIT_IDENTITY,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            schemaIndex = 0,
        )
        public val title: IDSText? = null,

        @field:WireField(
            tag = 2,
            label = WireField.Label.OMIT_IDENTITY,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            schemaIndex = 1,
        )
        public val subtitle: IDSText? = null,

        @field:WireField(
            tag = 3,
            label = WireField.Label.OMIT_IDENTITY,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            jsonName = "fallbackButtonTitle",
            schemaIndex = 2,
        )
        public val fallback_button_title: IDSText? = null,

        @field:WireField(
            tag = 4,
            label = WireField.Label.OMIT_IDENTITY,
            adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard#ADAPTER",
            jsonName = "trackingCard",
            schemaIndex = 3,
        )
        public val tracking_card: CheckoutTrackingCard? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<BypassPaymentStep, Nothing>(ADAPTER, unknownFields) {
        // Like the outer class's newBuilder, this always throws and is hidden from Kotlin. Use
        // copy to derive a changed step.
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Equality needs matching unrecognised bytes as well as all four fields. Nested messages
        // are compared with their own equals.
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is BypassPaymentStep) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (fallback_button_title != other.fallback_button_title) return false
            if (tracking_card != other.tracking_card) return false
            return true
        }

        // Uses the same multiply-by-37 fold as the outer class. With all four fields null, the
        // result is unknownFields.hashCode() multiplied by 37 four times, so a step with no fields
        // still hashes from its unrecognised bytes alone.
        public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (title?.hashCode() ?: 0)
                result = result * 37 + (subtitle?.hashCode() ?: 0)
                result = result * 37 + (fallback_button_title?.hashCode() ?: 0)
                result = result * 37 + (tracking_card?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Only non-null fields are listed, so a step with nothing set prints BypassPaymentStep{}.
        // Unrecognised bytes are never shown.
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (title != null) result += """title=$title"""
            if (subtitle != null) result += """subtitle=$subtitle"""
            if (fallback_button_title != null) result +=
                    """fallback_button_title=$fallback_button_title"""
            if (tracking_card != null) result += """tracking_card=$tracking_card"""
            return result.joinToString(prefix = "BypassPaymentStep{", separator = ", ", postfix =
                    "}")
        }

        // Replaces only the named fields. Passing unknownFields = ByteString.EMPTY drops the
        // unrecognised bytes, which is what redact does.
        public fun copy(
            title: IDSText? = this.title,
            subtitle: IDSText? = this.subtitle,
            fallback_button_title: IDSText? = this.fallback_button_title,
            tracking_card: CheckoutTrackingCard? = this.tracking_card,
            unknownFields: ByteString = this.unknownFields,
        ): BypassPaymentStep = BypassPaymentStep(title, subtitle, fallback_button_title,
                tracking_card, unknownFields)

        // LENGTH_DELIMITED means a step nested in another message is written as a tag, a byte
        // length and then its body. The type URL and .proto path identify the schema type, and
        // Syntax.PROTO_3 marks its rules.
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<BypassPaymentStep> = object : ProtoAdapter<BypassPaymentStep>(
                FieldEncoding.LENGTH_DELIMITED, 
                BypassPaymentStep::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.BypassPaymentDetails.BypassPaymentStep", 
                Syntax.PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
            ) {
                // Starts from the raw length of the unrecognised bytes. Wire's encodedSizeWithTag
                // adds 0 for a null field. The per-field sums must match what encode writes,
                // because a parent writes this size as the length prefix before the body.
                public override fun encodedSize(`value`: BypassPaymentStep): Int {
                    var size = value.unknownFields.size
                    size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
                    size += IDSText.ADAPTER.encodedSizeWithTag(2, value.subtitle)
                    size += IDSText.ADAPTER.encodedSizeWithTag(3, value.fallback_button_title)
                    size += CheckoutTrackingCard.ADAPTER.encodedSizeWithTag(4, value.tracking_card)
                    return size
                }

                // Writes fields in ascending tag order and appends the unrecognised bytes last. A
                // null field is skipped by encodeWithTag, so a fully empty step produces only its
                // unknown bytes.
                public override fun encode(writer: ProtoWriter, `value`: BypassPaymentStep): Unit {
                    IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                    IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
                    IDSText.ADAPTER.encodeWithTag(writer, 3, value.fallback_button_title)
                    CheckoutTrackingCard.ADAPTER.encodeWithTag(writer, 4, value.tracking_card)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end backwards, so calls run in the
                // opposite order to the forward encode. The unknown bytes written first here end
                // up last, and both paths give the same byte layout.
                public override fun encode(writer: ReverseProtoWriter, `value`: BypassPaymentStep):
                        Unit {
                    writer.writeBytes(value.unknownFields)
                    CheckoutTrackingCard.ADAPTER.encodeWithTag(writer, 4, value.tracking_card)
                    IDSText.ADAPTER.encodeWithTag(writer, 3, value.fallback_button_title)
                    IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
                    IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                }

                // forEachTag reads tags until the end of this message and returns the bytes
                // gathered by readUnknownField for unmatched tags. If a tag repeats, the later
                // decoded value replaces the earlier one in its local.
                public override fun decode(reader: ProtoReader): BypassPaymentStep {
                    var title: IDSText? = null
                    var subtitle: IDSText? = null
                    var fallback_button_title: IDSText? = null
                    var tracking_card: CheckoutTrackingCard? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = IDSText.ADAPTER.decode(reader)
                            2 -> subtitle = IDSText.ADAPTER.decode(reader)
                            3 -> fallback_button_title = IDSText.ADAPTER.decode(reader)
                            4 -> tracking_card = CheckoutTrackingCard.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // A field whose tag never appeared stays null here, matching the constructor
                    // default.
                    return BypassPaymentStep(
                        title = title,
                        subtitle = subtitle,
                        fallback_button_title = fallback_button_title,
                        tracking_card = tracking_card,
                        unknownFields = unknownFields
                    )
                }

                // Each non-null nested message goes through its own adapter's redact. None of this
                // step's fields is removed at this level. Unrecognised bytes are dropped, because
                // their content cannot be inspected.
                public override fun redact(`value`: BypassPaymentStep): BypassPaymentStep = value.copy(
                    title = value.title?.let(IDSText.ADAPTER::redact),
                    subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
                    fallback_button_title = value.fallback_button_title?.let(IDSText.ADAPTER::redact),
                    tracking_card = value.tracking_card?.let(CheckoutTrackingCard.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixed Java serialization version for this class.
            private const val serialVersionUID: Long = 0L
        }
    }

    // Both fields are optional: an IDS row for the error and an IDS text for the footer button.
    // null means the field is absent on the wire.
    public class PaymentTimeoutMessage(

        @field:WireField(
            tag = 1,
            label = WireField.Label.OMIT_IDENTITY,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
            jsonName = "errorDescription",
            schemaIndex = 0,
        )
        public val error_description: IDSRow? = null,

        @field:WireField(
            tag = 2,
            label = WireField.Label.OMIT_IDENTITY,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            jsonName = "footerButtonTitle",
            schemaIndex = 1,
        )
        public val footer_button_title: IDSText? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<PaymentTimeoutMessage, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws, like the other newBuilder methods; build changed values with copy.
         */
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Two timeout messages are equal only if their unrecognised bytes, row and button text all
         * match.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PaymentTimeoutMessage) return false
            if (unknownFields != other.unknownFields) return false
            if (error_description != other.error_description) return false
            if (footer_button_title != other.footer_button_title) return false
            return true
        }

        /**
         * Folds two fields after unknownFields. With both null, the result is
         * unknownFields.hashCode() * 37 * 37, cached in super.hashCode like the other classes.
         */
        public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (error_description?.hashCode() ?: 0)
                result = result * 37 + (footer_button_title?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * A message with only a footer title prints
         * PaymentTimeoutMessage{footer_button_title=...}, with no entry for the missing row.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (error_description != null) result += """error_description=$error_description"""
            if (footer_button_title != null) result +=
                    """footer_button_title=$footer_button_title"""
            return result.joinToString(prefix = "PaymentTimeoutMessage{", separator = ", ", postfix =
                    "}")
        }

        /**
         * Keeps unknownFields unless told otherwise. Changing only the footer text therefore
         * preserves any unrecognised bytes.
         */
        public fun copy(
            error_description: IDSRow? = this.error_description,
            footer_button_title: IDSText? = this.footer_button_title,
            unknownFields: ByteString = this.unknownFields,
        ): PaymentTimeoutMessage = PaymentTimeoutMessage(error_description, footer_button_title,
                unknownFields)

        /**
         * Shares the outer message's .proto path and proto3 syntax; the type URL names this nested
         * type.
         */
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<PaymentTimeoutMessage> = object : ProtoAdapter<PaymentTimeoutMessage>(
                FieldEncoding.LENGTH_DELIMITED, 
                PaymentTimeoutMessage::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.BypassPaymentDetails.PaymentTimeoutMessage", 
                Syntax.PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
            ) {
                // Tag 1 is sized with the row adapter and tag 2 with the text adapter. Null fields
                // add nothing to the unknown-bytes length.
                public override fun encodedSize(`value`: PaymentTimeoutMessage): Int {
                    var size = value.unknownFields.size
                    size += IDSRow.ADAPTER.encodedSizeWithTag(1, value.error_description)
                    size += IDSText.ADAPTER.encodedSizeWithTag(2, value.footer_button_title)
                    return size
                }

                // Writes tag 1 before tag 2, then the unrecognised bytes, in the same order the
                // size was computed.
                public override fun encode(writer: ProtoWriter, `value`: PaymentTimeoutMessage):
                        Unit {
                    IDSRow.ADAPTER.encodeWithTag(writer, 1, value.error_description)
                    IDSText.ADAPTER.encodeWithTag(writer, 2, value.footer_button_title)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse writer: unknown bytes, then tag 2, then tag 1, so the buffer reads tag 1
                // first once complete.
                public override fun encode(writer: ReverseProtoWriter,
                        `value`: PaymentTimeoutMessage): Unit {
                    writer.writeBytes(value.unknownFields)
                    IDSText.ADAPTER.encodeWithTag(writer, 2, value.footer_button_title)
                    IDSRow.ADAPTER.encodeWithTag(writer, 1, value.error_description)
                }

                // Unmatched tags are collected as unknown bytes. A repeated tag 1 or 2 keeps only
                // the last decoded value.
                public override fun decode(reader: ProtoReader): PaymentTimeoutMessage {
                    var error_description: IDSRow? = null
                    var footer_button_title: IDSText? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> error_description = IDSRow.ADAPTER.decode(reader)
                            2 -> footer_button_title = IDSText.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Missing tags leave their field null.
                    return PaymentTimeoutMessage(
                        error_description = error_description,
                        footer_button_title = footer_button_title,
                        unknownFields = unknownFields
                    )
                }

                // Redacts the row and the text through their adapters and clears unrecognised
                // bytes.
                public override fun redact(`value`: PaymentTimeoutMessage): PaymentTimeoutMessage =
                        value.copy(
                    error_description = value.error_description?.let(IDSRow.ADAPTER::redact),
                    footer_button_title = value.footer_button_title?.let(IDSText.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixed Java serialization version for this nested class.
            private const val serialVersionUID: Long = 0L
        }
    }

    // ADAPTER for the top-level message, used by the Message base class passed into the
    // constructor above. It delegates to the nested adapters for the steps, the timeout message
    // and the sheet.
    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<BypassPaymentDetails> = object : ProtoAdapter<BypassPaymentDetails>(
            FieldEncoding.LENGTH_DELIMITED, 
            BypassPaymentDetails::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.BypassPaymentDetails", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
        ) {
            // order_delivery_id counts only when nonzero, matching encode's check. For id 1, that
            // is a one-byte key for tag 1 plus a one-byte varint, so 2 bytes. A negative id takes
            // a 10-byte varint, so 11 bytes.
            public override fun encodedSize(`value`: BypassPaymentDetails): Int {
                var size = value.unknownFields.size
                if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.order_delivery_id)
                // asRepeated sizes each step as its own tag-2 record with its own length prefix,
                // and an empty list adds 0. Two steps therefore cost two keys, two lengths and two
                // bodies.
                size += BypassPaymentStep.ADAPTER.asRepeated().encodedSizeWithTag(2,
                        value.bypass_payment_steps)
                size += PaymentTimeoutMessage.ADAPTER.encodedSizeWithTag(3,
                        value.payment_timeout_message)
                // INT64_VALUE sizes a wrapper message. null adds 0, but a value of 0 still costs a
                // key and a length, because it is not omitted the way the plain id is.
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4,
                        value.payment_timeout_in_seconds)
                size += IDSConfirmationSheet.ADAPTER.encodedSizeWithTag(5,
                        value.fallback_confirmation_sheet)
                size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(6,
                        value.footer_button_delay_in_seconds)
                return size
            }

            // Writes tags 1 to 6 in order, then unrecognised bytes, using the same skip rules as
            // encodedSize. A 0 id writes nothing, and null wrappers or messages write nothing.
            public override fun encode(writer: ProtoWriter, `value`: BypassPaymentDetails): Unit {
                if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.order_delivery_id)
                BypassPaymentStep.ADAPTER.asRepeated().encodeWithTag(writer, 2,
                        value.bypass_payment_steps)
                PaymentTimeoutMessage.ADAPTER.encodeWithTag(writer, 3,
                        value.payment_timeout_message)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
                        value.payment_timeout_in_seconds)
                IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 5,
                        value.fallback_confirmation_sheet)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6,
                        value.footer_button_delay_in_seconds)
                writer.writeBytes(value.unknownFields)
            }

            // Mirror of encode for the back-to-front writer. Unknown bytes come first and the id
            // last, so the finished bytes match the forward layout.
            public override fun encode(writer: ReverseProtoWriter,
                    `value`: BypassPaymentDetails): Unit {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6,
                        value.footer_button_delay_in_seconds)
                IDSConfirmationSheet.ADAPTER.encodeWithTag(writer, 5,
                        value.fallback_confirmation_sheet)
                ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
                        value.payment_timeout_in_seconds)
                PaymentTimeoutMessage.ADAPTER.encodeWithTag(writer, 3,
                        value.payment_timeout_message)
                BypassPaymentStep.ADAPTER.asRepeated().encodeWithTag(writer, 2,
                        value.bypass_payment_steps)
                if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                        value.order_delivery_id)
            }

            // Locals start at the values an absent tag should yield: 0 for the id, an empty list
            // for the steps and null for the rest. Whatever forEachTag does not match becomes
            // unknownFields.
            public override fun decode(reader: ProtoReader): BypassPaymentDetails {
                var order_delivery_id: Long = 0L
                val bypass_payment_steps = mutableListOf<BypassPaymentStep>()
                var payment_timeout_message: PaymentTimeoutMessage? = null
                var payment_timeout_in_seconds: Long? = null
                var fallback_confirmation_sheet: IDSConfirmationSheet? = null
                var footer_button_delay_in_seconds: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 overwrites the id, so the last one read wins.
                        1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
                        // Each tag-2 record appends one step in arrival order, even when other
                        // tags sit between the steps. Two records give a two-element list.
                        2 -> bypass_payment_steps.add(BypassPaymentStep.ADAPTER.decode(reader))
                        3 -> payment_timeout_message = PaymentTimeoutMessage.ADAPTER.decode(reader)
                        // The wrapper decodes to a Long, so an explicitly sent 0 stays
                        // distinguishable from an absent field, which remains null.
                        4 -> payment_timeout_in_seconds = ProtoAdapter.INT64_VALUE.decode(reader)
                        5 -> fallback_confirmation_sheet =
                                IDSConfirmationSheet.ADAPTER.decode(reader)
                        6 -> footer_button_delay_in_seconds =
                                ProtoAdapter.INT64_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The local mutable list is passed in and then stored through immutableCopyOf, so
                // later changes to the local would not reach the message.
                return BypassPaymentDetails(
                    order_delivery_id = order_delivery_id,
                    bypass_payment_steps = bypass_payment_steps,
                    payment_timeout_message = payment_timeout_message,
                    payment_timeout_in_seconds = payment_timeout_in_seconds,
                    fallback_confirmation_sheet = fallback_confirmation_sheet,
                    footer_button_delay_in_seconds = footer_button_delay_in_seconds,
                    unknownFields = unknownFields
                )
            }

            // order_delivery_id is not named, so copy keeps it as is. The list is redacted element
            // by element through the step adapter. Nullable fields are redacted only when present,
            // and unrecognised bytes are cleared.
            public override fun redact(`value`: BypassPaymentDetails): BypassPaymentDetails =
                    value.copy(
                bypass_payment_steps = value.bypass_payment_steps.redactElements(BypassPaymentStep.ADAPTER),
                payment_timeout_message =
                        value.payment_timeout_message?.let(PaymentTimeoutMessage.ADAPTER::redact),
                payment_timeout_in_seconds =
                        value.payment_timeout_in_seconds?.let(ProtoAdapter.INT64_VALUE::redact),
                fallback_confirmation_sheet =
                        value.fallback_confirmation_sheet?.let(IDSConfirmationSheet.ADAPTER::redact),
                footer_button_delay_in_seconds =
                        value.footer_button_delay_in_seconds?.let(ProtoAdapter.INT64_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization version for the top-level class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
