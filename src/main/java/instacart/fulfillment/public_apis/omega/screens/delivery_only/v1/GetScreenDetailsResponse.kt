/*
 * Defines the response message for a delivery-only screen: a title, an optional subtitle, a footer
 * button, call-button text, order details and a call-store information sheet, read and written in
 * protobuf proto3 form through Wire. The nested ADAPTER does all the byte work: encodedSize, both
 * encode overloads and decode visit the same six tags and must stay in step whenever a field is
 * added or renumbered. Tags this class does not know are kept in unknownFields and written back
 * out, so a message passed through unchanged keeps them. Instances are immutable; copy is the only
 * way to derive a changed one.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_only.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSInformationSheet
import okio.ByteString

/**
 * Fields marked OMIT_IDENTITY are skipped on the wire when they hold their default ("" or null),
 * so a decoder cannot tell an empty title from an absent one. subtitle uses the STRING_VALUE
 * adapter instead, so null means absent while an empty string is still encoded and survives a
 * round trip.
 */
class GetScreenDetailsResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: String = "",

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 1,
    )
    val subtitle: String? = null,

    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.FooterButton#ADAPTER",
        jsonName = "footerButton",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val footer_button: FooterButton? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "callButtonText",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val call_button_text: String = "",

    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.OrderDetails#ADAPTER",
        jsonName = "orderDetails",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val order_details: OrderDetails? = null,

    @field:WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSInformationSheet#ADAPTER",
        jsonName = "callStoreInfoSheet",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val call_store_info_sheet: IDSInformationSheet? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError; build changed instances with copy instead.
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to this instance's value, so callers name only the fields they
    // change; unknownFields is carried over unless replaced.
    fun copy(
        title: String = this.title,
        subtitle: String? = this.subtitle,
        footer_button: FooterButton? = this.footer_button,
        call_button_text: String = this.call_button_text,
        order_details: OrderDetails? = this.order_details,
        call_store_info_sheet: IDSInformationSheet? = this.call_store_info_sheet,
        unknownFields: ByteString = this.unknownFields,
    ): GetScreenDetailsResponse = GetScreenDetailsResponse(title, subtitle, footer_button, call_button_text, order_details,
            call_store_info_sheet, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsResponse) return false
        // unknownFields takes part in equality, so two messages with the same six fields but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (footer_button != other.footer_button) return false
        if (call_button_text != other.call_button_text) return false
        if (order_details != other.order_details) return false
        if (call_store_info_sheet != other.call_store_info_sheet) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // super.hashCode caches the result, and 0 means "not yet computed"; a message whose hash
        // really works out to 0 is recomputed on every call, which gives the same answer. Each
        // step is result*37 plus the next field's hash, with null fields adding 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + (subtitle?.hashCode() ?: 0)
            result = result * 37 + (footer_button?.hashCode() ?: 0)
            result = result * 37 + call_button_text.hashCode()
            result = result * 37 + (order_details?.hashCode() ?: 0)
            result = result * 37 + (call_store_info_sheet?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Optional fields appear only when non-null, but title and call_button_text are always printed
    // and passed through sanitize first, so a message with only a title still shows a
    // call_button_text entry.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        if (subtitle != null) result += """subtitle=$subtitle"""
        if (footer_button != null) result += """footer_button=$footer_button"""
        result += """call_button_text=${sanitize(call_button_text)}"""
        if (order_details != null) result += """order_details=$order_details"""
        if (call_store_info_sheet != null) result += """call_store_info_sheet=$call_store_info_sheet"""
        return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object : ProtoAdapter<GetScreenDetailsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetScreenDetailsResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.GetScreenDetailsResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/delivery_only/v1/call_store.proto"
        ) {
            // Must return exactly the byte count encode writes, and must skip the same default
            // fields. Example: title "Hi" adds one key byte for tag 1, one length byte and two
            // payload bytes, 4 in total.
            override fun encodedSize(value: GetScreenDetailsResponse): Int {
                var size = value.unknownFields.size
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                if (value.subtitle != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.subtitle)
                if (value.footer_button != null) size += FooterButton.ADAPTER.encodedSizeWithTag(3, value.footer_button)
                if (value.call_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.call_button_text)
                if (value.order_details != null) size += OrderDetails.ADAPTER.encodedSizeWithTag(5, value.order_details)
                if (value.call_store_info_sheet != null) size += IDSInformationSheet.ADAPTER.encodedSizeWithTag(6, value.call_store_info_sheet)
                return size
            }

            // Writes tags in ascending order and appends the preserved unknown bytes last, so
            // re-encoding a decoded message reproduces its unknown fields after the known ones.
            override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
                if (value.footer_button != null) FooterButton.ADAPTER.encodeWithTag(writer, 3, value.footer_button)
                if (value.call_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.call_button_text)
                if (value.order_details != null) OrderDetails.ADAPTER.encodeWithTag(writer, 5, value.order_details)
                if (value.call_store_info_sheet != null) IDSInformationSheet.ADAPTER.encodeWithTag(writer, 6, value.call_store_info_sheet)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so this overload writes unknown
            // bytes first and tags from 6 down to 1; the finished bytes then read in the same
            // order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.call_store_info_sheet != null) IDSInformationSheet.ADAPTER.encodeWithTag(writer, 6, value.call_store_info_sheet)
                if (value.order_details != null) OrderDetails.ADAPTER.encodeWithTag(writer, 5, value.order_details)
                if (value.call_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.call_button_text)
                if (value.footer_button != null) FooterButton.ADAPTER.encodeWithTag(writer, 3, value.footer_button)
                if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
                var title: String = ""
                var subtitle: String? = null
                var footer_button: FooterButton? = null
                var call_button_text: String = ""
                var order_details: OrderDetails? = null
                var call_store_info_sheet: IDSInformationSheet? = null
                // forEachTag calls the lambda once per field present and returns every field
                // handed to readUnknownField as a ByteString. A tag that appears twice replaces
                // the earlier value, and missing tags leave the defaults set above.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> subtitle = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> footer_button = FooterButton.ADAPTER.decode(reader)
                        4 -> call_button_text = ProtoAdapter.STRING.decode(reader)
                        5 -> order_details = OrderDetails.ADAPTER.decode(reader)
                        6 -> call_store_info_sheet = IDSInformationSheet.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetScreenDetailsResponse(
                    title = title,
                    subtitle = subtitle,
                    footer_button = footer_button,
                    call_button_text = call_button_text,
                    order_details = order_details,
                    call_store_info_sheet = call_store_info_sheet,
                    unknownFields = unknownFields
                )
            }

            // title and call_button_text are kept as they are, each nested value is passed to its
            // own adapter's redact, and unknownFields is cleared because its contents cannot be
            // inspected.
            override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
                subtitle = value.subtitle?.let(ProtoAdapter.STRING_VALUE::redact),
                footer_button = value.footer_button?.let(FooterButton.ADAPTER::redact),
                order_details = value.order_details?.let(OrderDetails.ADAPTER::redact),
                call_store_info_sheet = value.call_store_info_sheet?.let(IDSInformationSheet.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
