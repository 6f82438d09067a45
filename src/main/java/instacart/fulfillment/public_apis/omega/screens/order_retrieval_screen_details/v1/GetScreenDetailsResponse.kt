/*
 * Models a proto3 response message that carries an optional View, which in turn holds a title, a
 * repeated list of orders and a footer button. Each type has a ProtoAdapter that sizes, encodes,
 * decodes and redacts it. The outer adapter hands the content field to View.ADAPTER, and
 * View.ADAPTER hands each of its fields to the adapters of CompositeText, Order and IDSButton.
 * During decoding, known tags fill fields and every other tag is kept as raw unknownFields bytes,
 * which encoding writes back so unrecognised data survives a round trip. Instances are immutable:
 * newBuilder always throws, so changes are made through copy.
 */
package instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import kotlin.jvm.JvmField

import okio.ByteString

/**
 * Top-level message: content is null when tag 1 is absent from the input, and unknownFields holds
 * the bytes of any tags the decoder did not recognise.
 */
class GetScreenDetailsResponse(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.GetScreenDetailsResponse${'$'}View#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val content: View? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so callers must build instances through the constructor or
     * copy.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality includes unknownFields, so two responses with equal content but different retained
     * unknown bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (content != other.content) return false
        return true
    }

    public override fun hashCode(): Int {
        // The hash is memoised in super.hashCode, with 0 meaning not yet computed; a hash that
        // really is 0 is simply recomputed on each call, which is harmless because the fields
        // never change.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with a multiplier of 37, and a null field adds 0; for
            // example, null content gives unknownFields.hashCode() * 37.
            result = result * 37 + (content?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Null content is left out, so an empty response prints as "GetScreenDetailsResponse{}".
        if (content != null) result += """content=$content"""
        return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
                "}")
    }

    /**
     * Every argument defaults to the current value, so copy(content = x) keeps the existing
     * unknownFields.
     */
    public fun copy(content: View? = this.content, unknownFields: ByteString =
            this.unknownFields): GetScreenDetailsResponse = GetScreenDetailsResponse(content,
            unknownFields)

    /**
     * Nested message with title at tag 1, orders at tag 2 and footer_button at tag 3; the two
     * singular fields default to null and orders defaults to an empty list.
     */
    public class View(
        @field:WireField(
            tag = 1,
            adapter =
                "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
            label = OMIT_IDENTITY,
            schemaIndex = 0,
        )
        public val title: CompositeText? = null,
        orders: List<Order> = emptyList(),
        @field:WireField(
            tag = 3,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
            label = OMIT_IDENTITY,
            jsonName = "footerButton",
            schemaIndex = 2,
        )
        public val footer_button: IDSButton? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<View, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 2,
            adapter =
                "instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.Order#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 1,
        )
        // Stores an immutable copy, so mutating the list passed in later (such as the mutable list
        // built in decode) cannot change this message.
        public val orders: List<Order> = immutableCopyOf("orders", orders)

        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is View) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            // List equality compares element by element and in order, so the same orders in a
            // different sequence are not equal.
            if (orders != other.orders) return false
            if (footer_button != other.footer_button) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (title?.hashCode() ?: 0)
                result = result * 37 + orders.hashCode()
                result = result * 37 + (footer_button?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (title != null) result += """title=$title"""
            // An empty orders list is omitted, just as null fields are, so a View with nothing set
            // prints as "View{}".
            if (orders.isNotEmpty()) result += """orders=$orders"""
            if (footer_button != null) result += """footer_button=$footer_button"""
            return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
        }

        public fun copy(
            title: CompositeText? = this.title,
            orders: List<Order> = this.orders,
            footer_button: IDSButton? = this.footer_button,
            unknownFields: ByteString = this.unknownFields,
        ): View = View(title, orders, footer_button, unknownFields)

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
                FieldEncoding.LENGTH_DELIMITED,
                View::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.GetScreenDetailsResponse.View",
                PROTO_3,
                null,
                "instacart/fulfillment/public_apis/omega/screens/order_retrieval_screen_details/v1/order_retrieval_screen_details.proto"
            ) {
                // The size is the length of the retained unknown bytes plus the tagged size of
                // each field; a null singular field or an empty orders list contributes nothing.
                public override fun encodedSize(`value`: View): Int {
                    var size = value.unknownFields.size
                    size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.title)
                    // asRepeated sizes each order as its own tag-2 record, so three orders add
                    // three tag-and-length prefixes.
                    size += Order.ADAPTER.asRepeated().encodedSizeWithTag(2, value.orders)
                    size += IDSButton.ADAPTER.encodedSizeWithTag(3, value.footer_button)
                    return size
                }

                // The forward writer emits fields in tag order 1, 2, 3 and appends the unknown
                // bytes last.
                public override fun encode(writer: ProtoWriter, `value`: View): Unit {
                    CompositeText.ADAPTER.encodeWithTag(writer, 1, value.title)
                    Order.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.orders)
                    IDSButton.ADAPTER.encodeWithTag(writer, 3, value.footer_button)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end backwards, so the steps run in
                // the opposite order to the forward encode; the bytes come out the same, with
                // unknown fields at the end.
                public override fun encode(writer: ReverseProtoWriter, `value`: View): Unit {
                    writer.writeBytes(value.unknownFields)
                    IDSButton.ADAPTER.encodeWithTag(writer, 3, value.footer_button)
                    Order.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.orders)
                    CompositeText.ADAPTER.encodeWithTag(writer, 1, value.title)
                }

                // Title and footer_button start as null and are set only when their tags appear;
                // if a singular tag repeats, the last value wins, while each tag-2 record appends
                // one order.
                public override fun decode(reader: ProtoReader): View {
                    var title: CompositeText? = null
                    val orders = mutableListOf<Order>()
                    var footer_button: IDSButton? = null
                    // forEachTag returns the bytes that readUnknownField collected for
                    // unrecognised tags, and those bytes become unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = CompositeText.ADAPTER.decode(reader)
                            2 -> orders.add(Order.ADAPTER.decode(reader))
                            3 -> footer_button = IDSButton.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return View(
                        title = title,
                        orders = orders,
                        footer_button = footer_button,
                        unknownFields = unknownFields
                    )
                }

                // Redaction drops the unknown bytes and redacts every nested message; null fields
                // stay null and an empty orders list stays empty.
                public override fun redact(`value`: View): View = value.copy(
                    title = value.title?.let(CompositeText.ADAPTER::redact),
                    orders = value.orders.redactElements(Order.ADAPTER),
                    footer_button = value.footer_button?.let(IDSButton.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixed at 0 for Java serialization of View.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Adapter for the top-level response; it uses the same encoding pattern as View.ADAPTER.
     */
    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
                ProtoAdapter<GetScreenDetailsResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetScreenDetailsResponse::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.GetScreenDetailsResponse",
            PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/order_retrieval_screen_details/v1/order_retrieval_screen_details.proto"
        ) {
            // With null content and no unknown bytes the size is 0, which is the encoding of an
            // empty proto3 message.
            public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
                var size = value.unknownFields.size
                size += View.ADAPTER.encodedSizeWithTag(1, value.content)
                return size
            }

            // Content is written before the retained unknown bytes, which keeps them at the end of
            // the output.
            public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse): Unit {
                View.ADAPTER.encodeWithTag(writer, 1, value.content)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in reverse order to match the back-to-front writer, so the bytes are the same
            // as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse): Unit {
                writer.writeBytes(value.unknownFields)
                View.ADAPTER.encodeWithTag(writer, 1, value.content)
            }

            // If tag 1 is absent, content stays null; if it appears more than once, the last View
            // decoded is kept.
            public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
                var content: View? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> content = View.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetScreenDetailsResponse(
                    content = content,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears unknownFields and redacts content through View.ADAPTER, which in
            // turn clears the unknown bytes of the nested fields.
            public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
                content = value.content?.let(View.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed at 0 for Java serialization of the response.
         */
        private const val serialVersionUID: Long = 0L
    }
}
