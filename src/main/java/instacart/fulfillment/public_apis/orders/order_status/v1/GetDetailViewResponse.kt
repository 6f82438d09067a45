/*
 * Defines an immutable proto3 message that holds a title, a repeated list of cards, six boolean
 * flags, a 64-bit location id and two optional nested messages, plus the bytes of any fields it
 * does not recognize. The companion ADAPTER converts between the object and wire bytes.
 * encodedSize and both encode methods skip any field that holds its proto3 default. decode starts
 * from those same defaults and overwrites them tag by tag, and redact builds a copy through
 * copy(). equals, hashCode, toString, copy and every adapter method each list the full field set,
 * so a field added to one must be added to all of them to stay consistent.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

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
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import okio.ByteString

/**
 * Fields labelled OMIT_IDENTITY are never written when they equal their default ("", false, 0L or
 * null), and an absent field reads back as that default. Callers therefore cannot tell "unset"
 * from "set to the default". unknownFields carries tags this class does not know, so they survive
 * a decode and re-encode round trip.
 */
class GetDetailViewResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: String = "",
    cards: List<Card> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "showSlider",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val show_slider: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "showStagedItemsList",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val show_staged_items_list: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "showCallButton",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val show_call_button: Boolean = false,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "showPrepareBagsButton",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val show_prepare_bags_button: Boolean = false,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "shouldSeparateHeatedItems",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val should_separate_heated_items: Boolean = false,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "hideReportPrinterIssue",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val hide_report_printer_issue: Boolean = false,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "warehouseLocationId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val warehouse_location_id: Long = 0L,
    @field:WireField(
        tag = 10,
        adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.DeviceAssignment#ADAPTER",
        jsonName = "deviceAssignment",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val device_assignment: DeviceAssignment? = null,
    @field:WireField(
        tag = 11,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
        jsonName = "editStagingButton",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val edit_staging_button: IDSButton? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDetailViewResponse, Nothing>(ADAPTER, unknownFields) {
    // REPEATED means each card is written as its own tag-2 record, and decode rebuilds the list in
    // the order the records arrive.
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.Card#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    // Declared in the body, not the constructor, so the argument passes through immutableCopyOf
    // under the name "cards" before it is stored. decode hands in a local MutableList that it
    // keeps no other reference to.
    val cards: List<Card> = immutableCopyOf("cards", cards)

    // Always throws AssertionError, so instances are built only through the constructor or copy().
    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields first, then every field in declaration order. Two messages that
    // differ only in unrecognized tags are therefore unequal. cards is compared element by
    // element, so order matters.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetDetailViewResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (cards != other.cards) return false
        if (show_slider != other.show_slider) return false
        if (show_staged_items_list != other.show_staged_items_list) return false
        if (show_call_button != other.show_call_button) return false
        if (show_prepare_bags_button != other.show_prepare_bags_button) return false
        if (should_separate_heated_items != other.should_separate_heated_items) return false
        if (hide_report_printer_issue != other.hide_report_printer_issue) return false
        if (warehouse_location_id != other.warehouse_location_id) return false
        if (device_assignment != other.device_assignment) return false
        if (edit_staging_button != other.edit_staging_button) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not yet computed
        var result = super.hashCode
        // If the folded result happens to be exactly 0, it is recomputed on every call, because 0
        // is also the "not cached" marker.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is result * 37 + fieldHash, in the same field order equals uses; Int
            // overflow wraps silently. For example, a running result of 2 followed by a field hash
            // of 5 gives 79.
            result = result * 37 + title.hashCode()
            result = result * 37 + cards.hashCode()
            result = result * 37 + show_slider.hashCode()
            result = result * 37 + show_staged_items_list.hashCode()
            result = result * 37 + show_call_button.hashCode()
            result = result * 37 + show_prepare_bags_button.hashCode()
            result = result * 37 + should_separate_heated_items.hashCode()
            result = result * 37 + hide_report_printer_issue.hashCode()
            result = result * 37 + warehouse_location_id.hashCode()
            // A null nested message adds 0, consistent with equals treating two nulls as equal.
            result = result * 37 + (device_assignment?.hashCode() ?: 0)
            result = result * 37 + (edit_staging_button?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // title and the scalar fields are always printed, even at their defaults. cards and the nested
    // messages appear only when non-empty or non-null, and unknownFields is never printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // title is passed through sanitize rather than concatenated raw.
        result += "title=" + sanitize(title)
        if (cards.isNotEmpty()) result += "cards=$cards"
        result += "show_slider=$show_slider"
        result += "show_staged_items_list=$show_staged_items_list"
        result += "show_call_button=$show_call_button"
        result += "show_prepare_bags_button=$show_prepare_bags_button"
        result += "should_separate_heated_items=$should_separate_heated_items"
        result += "hide_report_printer_issue=$hide_report_printer_issue"
        result += "warehouse_location_id=$warehouse_location_id"
        if (device_assignment != null) result += "device_assignment=$device_assignment"
        if (edit_staging_button != null) result += "edit_staging_button=$edit_staging_button"
        return result.joinToString(prefix = "GetDetailViewResponse{", separator = ", ", postfix = "}")
    }

    // Every parameter defaults to the current value, so only the named arguments change. The cards
    // argument goes through the constructor's immutableCopyOf again, and unknownFields carries
    // over unless replaced, which redact relies on.
    fun copy(
        title: String = this.title,
        cards: List<Card> = this.cards,
        show_slider: Boolean = this.show_slider,
        show_staged_items_list: Boolean = this.show_staged_items_list,
        show_call_button: Boolean = this.show_call_button,
        show_prepare_bags_button: Boolean = this.show_prepare_bags_button,
        should_separate_heated_items: Boolean = this.should_separate_heated_items,
        hide_report_printer_issue: Boolean = this.hide_report_printer_issue,
        warehouse_location_id: Long = this.warehouse_location_id,
        device_assignment: DeviceAssignment? = this.device_assignment,
        edit_staging_button: IDSButton? = this.edit_staging_button,
        unknownFields: ByteString = this.unknownFields,
    ): GetDetailViewResponse = GetDetailViewResponse(
        title,
        cards,
        show_slider,
        show_staged_items_list,
        show_call_button,
        show_prepare_bags_button,
        should_separate_heated_items,
        hide_report_printer_issue,
        warehouse_location_id,
        device_assignment,
        edit_staging_button,
        unknownFields
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        // LENGTH_DELIMITED means that when this message is nested inside another, it is written as
        // a length-prefixed byte run. The Message superclass receives this adapter through the
        // constructor, and @JvmField exposes it as a static field to Java callers.
        @JvmField
        val ADAPTER: ProtoAdapter<GetDetailViewResponse> = object :
            ProtoAdapter<GetDetailViewResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                GetDetailViewResponse::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewResponse",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
            ) {
            // Must add up exactly what encode writes, field by field under the same default
            // checks, because the length prefix of an enclosing message comes from this size. For
            // example, title "ab" adds 4 bytes: one key byte for tag 1, one length byte and two
            // data bytes. A true flag on tag 3 adds 2 bytes.
            override fun encodedSize(value: GetDetailViewResponse): Int {
                var size = value.unknownFields.size
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                // No emptiness guard is needed, because the repeated adapter sums once per element
                // and an empty list adds nothing.
                size += Card.ADAPTER.asRepeated().encodedSizeWithTag(2, value.cards)
                if (value.show_slider != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.show_slider)
                if (value.show_staged_items_list != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.show_staged_items_list)
                if (value.show_call_button != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.show_call_button)
                if (value.show_prepare_bags_button != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.show_prepare_bags_button)
                if (value.should_separate_heated_items != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.should_separate_heated_items)
                if (value.hide_report_printer_issue != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.hide_report_printer_issue)
                // INT64 is a varint. An id of 300 adds 3 bytes (one key byte and two value bytes),
                // and a negative id always takes ten value bytes.
                if (value.warehouse_location_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.warehouse_location_id)
                if (value.device_assignment != null) size += DeviceAssignment.ADAPTER.encodedSizeWithTag(10, value.device_assignment)
                if (value.edit_staging_button != null) size += IDSButton.ADAPTER.encodedSizeWithTag(11, value.edit_staging_button)
                return size
            }

            // Writes known fields in ascending tag order, then appends unknownFields last, so
            // unrecognized data follows the known fields in the output.
            override fun encode(writer: ProtoWriter, value: GetDetailViewResponse) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                Card.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.cards)
                if (value.show_slider != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_slider)
                if (value.show_staged_items_list != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.show_staged_items_list)
                if (value.show_call_button != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.show_call_button)
                if (value.show_prepare_bags_button != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.show_prepare_bags_button)
                if (value.should_separate_heated_items != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.should_separate_heated_items)
                if (value.hide_report_printer_issue != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.hide_report_printer_issue)
                if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.warehouse_location_id)
                if (value.device_assignment != null) DeviceAssignment.ADAPTER.encodeWithTag(writer, 10, value.device_assignment)
                if (value.edit_staging_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 11, value.edit_staging_button)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards, so the steps run in the
            // opposite order to the forward encode: unknownFields first, title last. The resulting
            // bytes come out in the same order as the forward writer's.
            override fun encode(writer: ReverseProtoWriter, value: GetDetailViewResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.edit_staging_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 11, value.edit_staging_button)
                if (value.device_assignment != null) DeviceAssignment.ADAPTER.encodeWithTag(writer, 10, value.device_assignment)
                if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.warehouse_location_id)
                if (value.hide_report_printer_issue != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.hide_report_printer_issue)
                if (value.should_separate_heated_items != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.should_separate_heated_items)
                if (value.show_prepare_bags_button != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.show_prepare_bags_button)
                if (value.show_call_button != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.show_call_button)
                if (value.show_staged_items_list != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.show_staged_items_list)
                if (value.show_slider != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_slider)
                Card.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.cards)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            // Each local starts at the default that encode omits, so any field missing from the
            // input ends up at exactly the value that would have been skipped.
            override fun decode(reader: ProtoReader): GetDetailViewResponse {
                var title: String = ""
                val cards = mutableListOf<Card>()
                var show_slider: Boolean = false
                var show_staged_items_list: Boolean = false
                var show_call_button: Boolean = false
                var show_prepare_bags_button: Boolean = false
                var should_separate_heated_items: Boolean = false
                var hide_report_printer_issue: Boolean = false
                var warehouse_location_id: Long = 0L
                var device_assignment: DeviceAssignment? = null
                var edit_staging_button: IDSButton? = null
                // forEachTag runs the block once per field in the input and returns the bytes
                // gathered by readUnknownField for tags outside 1 to 11.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A scalar tag seen more than once simply overwrites the local, so the
                        // last occurrence wins.
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        // Each tag-2 record appends one decoded card, so the list keeps the order
                        // of the input.
                        2 -> cards.add(Card.ADAPTER.decode(reader))
                        3 -> show_slider = ProtoAdapter.BOOL.decode(reader)
                        4 -> show_staged_items_list = ProtoAdapter.BOOL.decode(reader)
                        5 -> show_call_button = ProtoAdapter.BOOL.decode(reader)
                        6 -> show_prepare_bags_button = ProtoAdapter.BOOL.decode(reader)
                        7 -> should_separate_heated_items = ProtoAdapter.BOOL.decode(reader)
                        8 -> hide_report_printer_issue = ProtoAdapter.BOOL.decode(reader)
                        9 -> warehouse_location_id = ProtoAdapter.INT64.decode(reader)
                        // A nested message that appears twice replaces the earlier value here
                        // instead of being merged with it.
                        10 -> device_assignment = DeviceAssignment.ADAPTER.decode(reader)
                        11 -> edit_staging_button = IDSButton.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The MutableList of cards built above is handed to the constructor, which stores
                // it only after immutableCopyOf.
                return GetDetailViewResponse(
                    title = title,
                    cards = cards,
                    show_slider = show_slider,
                    show_staged_items_list = show_staged_items_list,
                    show_call_button = show_call_button,
                    show_prepare_bags_button = show_prepare_bags_button,
                    should_separate_heated_items = should_separate_heated_items,
                    hide_report_printer_issue = hide_report_printer_issue,
                    warehouse_location_id = warehouse_location_id,
                    device_assignment = device_assignment,
                    edit_staging_button = edit_staging_button,
                    unknownFields = unknownFields
                )
            }

            // Nested messages in cards, device_assignment and edit_staging_button go through their
            // own adapters' redact. Null optionals stay null, and title, the flags and the id are
            // copied unchanged. unknownFields is emptied because its contents cannot be inspected
            // field by field.
            override fun redact(value: GetDetailViewResponse): GetDetailViewResponse = value.copy(
                cards = value.cards.redactElements(Card.ADAPTER),
                device_assignment = value.device_assignment?.let(DeviceAssignment.ADAPTER::redact),
                edit_staging_button = value.edit_staging_button?.let(IDSButton.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
