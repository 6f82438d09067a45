/*
 * Defines immutable proto3 messages with Wire: an outer replacement-options payload and the nested
 * View, SearchFlow and SearchFlow.View types. Each type pairs read-only properties with a
 * companion ProtoAdapter that sizes, encodes, decodes and redacts it. Encoding enters at the outer
 * ADAPTER, which hands each nested message to that message's own adapter; decoding follows the
 * same path inward and builds each message from local variables once its bytes are read. Every
 * value equal to its proto3 default is left off the wire, and tags no decoder recognises are kept
 * in unknownFields and written out again. Instances change only through copy, because newBuilder
 * always throws.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Top-level message with twelve fields: a nested View, a repeated carousel of PickingItemRow, a
 * scan limit, five flags, three optional nested messages and an analytics event name. Field 6
 * belongs to the oneof named complete_action and, unlike the others, has no OMIT_IDENTITY label,
 * but it is still absent from the output while null. The tag numbers in the annotations are the
 * wire contract: renumbering a field makes bytes written earlier decode into the wrong property.
 */
class SelectReplacementOptionsFlow(
    @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectReplacementOptionsFlow${'$'}View#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
    )
    val view: View? = null,
    replacement_carousel_items: List<PickingItemRow> = emptyList(),
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "scannedItemLimit",
            schemaIndex = 2,
    )
    val scanned_item_limit: Long = 0L,
    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "scannedItemDisplayEnabled",
            schemaIndex = 3,
    )
    val scanned_item_display_enabled: Boolean = false,
    @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "autoProceedOnMaxScan",
            schemaIndex = 4,
    )
    val auto_proceed_on_max_scan: Boolean = false,
    @field:WireField(
            tag = 6,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ComplianceStepLoading#ADAPTER",
            jsonName = "complianceStepLoading",
            oneofName = "complete_action",
            schemaIndex = 5,
    )
    val compliance_step_loading: ComplianceStepLoading? = null,
    @field:WireField(
            tag = 7,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.RefundFlow#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "refundFlow",
            schemaIndex = 6,
    )
    val refund_flow: RefundFlow? = null,
    @field:WireField(
            tag = 8,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectReplacementOptionsFlow${'$'}SearchFlow#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "searchFlow",
            schemaIndex = 7,
    )
    val search_flow: SearchFlow? = null,
    @field:WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "analyticsEventName",
            schemaIndex = 8,
    )
    val analytics_event_name: String = "",
    @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "skipScanningItemsFromSearch",
            schemaIndex = 9,
    )
    val skip_scanning_items_from_search: Boolean = false,
    @field:WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "blockScanningOriginalItem",
            schemaIndex = 10,
    )
    val block_scanning_original_item: Boolean = false,
    @field:WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "disableAddingManualItems",
            schemaIndex = 11,
    )
    val disable_adding_manual_items: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SelectReplacementOptionsFlow, Nothing>(ADAPTER, unknownFields) {
    // The annotation sits on this body property because the constructor parameter of the same name
    // is a plain parameter, not a property. REPEATED means each element goes out as its own tag-2
    // record, and decode appends one element per record.
    @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow#ADAPTER",
            label = WireField.Label.REPEATED,
            jsonName = "replacementCarouselItems",
            schemaIndex = 1,
    )
    // Holds whatever immutableCopyOf returns for the constructor argument, with the field name
    // passed to that helper. equals, hashCode, toString and both encoders read this property,
    // never the raw parameter.
    val replacement_carousel_items: List<PickingItemRow> =
            immutableCopyOf("replacement_carousel_items", replacement_carousel_items)

    // Nested message of seven fields: four strings, one flag and two optional ViewFooter messages.
    // It shares the simple name View with SearchFlow.View. The outer view property's annotation
    // selects this type through the $View segment of its adapter path.
    class View(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
        )
        val title: String = "",
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "ratingProtectionEnabled",
                schemaIndex = 1,
        )
        val rating_protection_enabled: Boolean = false,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "carouselText",
                schemaIndex = 2,
        )
        val carousel_text: String = "",
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "scanBarcodeButtonText",
                schemaIndex = 3,
        )
        val scan_barcode_button_text: String = "",
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "searchForItemButtonText",
                schemaIndex = 4,
        )
        val search_for_item_button_text: String = "",
        @field:WireField(
                tag = 6,
                adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "noOptionsFooter",
                schemaIndex = 5,
        )
        val no_options_footer: ViewFooter? = null,
        @field:WireField(
                tag = 7,
                adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "doneScanningFooter",
                schemaIndex = 6,
        )
        val done_scanning_footer: ViewFooter? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<View, Nothing>(ADAPTER, unknownFields) {
        // Builders are not available here: every call throws AssertionError. Use copy to get a
        // changed instance.
        @Deprecated(message = "Builders are deprecated")
        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Two Views are equal only if every field and the preserved unknown bytes match. Identical
        // known values with different unknownFields therefore compare unequal. The order of the
        // checks only decides how soon a mismatch returns.
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is View) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (rating_protection_enabled != other.rating_protection_enabled) return false
            if (carousel_text != other.carousel_text) return false
            if (scan_barcode_button_text != other.scan_barcode_button_text) return false
            if (search_for_item_button_text != other.search_for_item_button_text) return false
            if (no_options_footer != other.no_options_footer) return false
            if (done_scanning_footer != other.done_scanning_footer) return false
            return true
        }

        // The result is cached in the base Message's hashCode slot, where zero means "not computed
        // yet". A message whose hash really is zero is recomputed on each call, which gives the
        // same answer because all fields are immutable. Each step multiplies by 37 and adds the
        // next field's hash; null footers add 0 and Int overflow wraps. For example, a running
        // value of 5 followed by a null footer becomes 5*37+0 = 185.
        public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode() 
                result = result * 37 + title.hashCode()
                result = result * 37 + rating_protection_enabled.hashCode()
                result = result * 37 + carousel_text.hashCode()
                result = result * 37 + scan_barcode_button_text.hashCode()
                result = result * 37 + search_for_item_button_text.hashCode()
                result = result * 37 + (no_options_footer?.hashCode() ?: 0)
                result = result * 37 + (done_scanning_footer?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        // Strings always appear, even when empty, and each passes through sanitize. Footers appear
        // only when non-null and print through their own toString. A default View prints its four
        // strings and rating_protection_enabled=false, with no footer entries.
        public override fun toString(): String {
            val result = mutableListOf<String>()
            result += """title=${sanitize(title)}"""
            result += """rating_protection_enabled=$rating_protection_enabled"""
            result += """carousel_text=${sanitize(carousel_text)}"""
            result += """scan_barcode_button_text=${sanitize(scan_barcode_button_text)}"""
            result += """search_for_item_button_text=${sanitize(search_for_item_button_text)}"""
            if (no_options_footer != null) result += """no_options_footer=$no_options_footer"""
            if (done_scanning_footer != null) result += """done_scanning_footer=$done_scanning_footer"""
            return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
        }

        // Each parameter defaults to the current value, so copy(title = "x") changes only title
        // and keeps unknownFields. Since all properties are val and newBuilder throws, this is the
        // only way to derive a modified View.
        public fun copy(
            title: String = this.title,
            rating_protection_enabled: Boolean = this.rating_protection_enabled,
            carousel_text: String = this.carousel_text,
            scan_barcode_button_text: String = this.scan_barcode_button_text,
            search_for_item_button_text: String = this.search_for_item_button_text,
            no_options_footer: ViewFooter? = this.no_options_footer,
            done_scanning_footer: ViewFooter? = this.done_scanning_footer,
            unknownFields: ByteString = this.unknownFields
        ): View = View(title, rating_protection_enabled, carousel_text, scan_barcode_button_text, search_for_item_button_text, no_options_footer, done_scanning_footer, unknownFields)

        public companion object {
            // One shared adapter serves the Message base class, the outer adapter for tag 1 and
            // the adapter paths named in WireField annotations. The constructor arguments give
            // length-delimited encoding, the Kotlin class, the type URL, proto3 syntax, a null
            // identity value and the source .proto path.
            @JvmField
            public val ADAPTER: ProtoAdapter<View> = object :
                    ProtoAdapter<View>(
                FieldEncoding.LENGTH_DELIMITED, 
                View::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectReplacementOptionsFlow.View", 
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
            ) {
                // Must count exactly the bytes encode writes, using the same default checks. The
                // parent uses this number as the length prefix for tag 1, so a mismatch corrupts
                // the enclosing message. Example: with only title = "ab" set and no unknown bytes,
                // the size is 1 key byte + 1 length byte + 2 UTF-8 bytes = 4.
                public override fun encodedSize(`value`: View): Int {
                    var size = value.unknownFields.size
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                    if (value.rating_protection_enabled != false) size +=
                            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.rating_protection_enabled)
                    if (value.carousel_text != "") size +=
                            ProtoAdapter.STRING.encodedSizeWithTag(3, value.carousel_text)
                    if (value.scan_barcode_button_text != "") size +=
                            ProtoAdapter.STRING.encodedSizeWithTag(4, value.scan_barcode_button_text)
                    if (value.search_for_item_button_text != "") size +=
                            ProtoAdapter.STRING.encodedSizeWithTag(5, value.search_for_item_button_text)
                    if (value.no_options_footer != null) size += ViewFooter.ADAPTER.encodedSizeWithTag(6,
                            value.no_options_footer)
                    if (value.done_scanning_footer != null) size += ViewFooter.ADAPTER.encodedSizeWithTag(7,
                            value.done_scanning_footer)
                    return size
                }

                // Writes the set fields in ascending tag order and then appends the preserved
                // unknown bytes, so fields this version doesn't know survive a decode-then-encode
                // round trip.
                public override fun encode(writer: ProtoWriter, `value`: View): Unit {
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                    if (value.rating_protection_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.rating_protection_enabled)
                    if (value.carousel_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                            value.carousel_text)
                    if (value.scan_barcode_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                            value.scan_barcode_button_text)
                    if (value.search_for_item_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                            value.search_for_item_button_text)
                    if (value.no_options_footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 6,
                            value.no_options_footer)
                    if (value.done_scanning_footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 7,
                            value.done_scanning_footer)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the calls run in the
                // opposite order. Writing unknownFields first and tag 1 last produces the same
                // byte sequence as the forward encode.
                public override fun encode(writer: ReverseProtoWriter, `value`: View): Unit {
                    writer.writeBytes(value.unknownFields)
                    if (value.done_scanning_footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 7,
                            value.done_scanning_footer)
                    if (value.no_options_footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 6,
                            value.no_options_footer)
                    if (value.search_for_item_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                            value.search_for_item_button_text)
                    if (value.scan_barcode_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                            value.scan_barcode_button_text)
                    if (value.carousel_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                            value.carousel_text)
                    if (value.rating_protection_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.rating_protection_enabled)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                // The locals start at the constructor defaults, so an absent tag decodes to the
                // same value a default-constructed View holds. forEachTag reads tags until the
                // message ends and returns the bytes gathered by readUnknownField for tags not
                // matched below.
                public override fun decode(reader: ProtoReader): View {
                    var title: String = ""
                    var rating_protection_enabled: Boolean = false
                    var carousel_text: String = ""
                    var scan_barcode_button_text: String = ""
                    var search_for_item_button_text: String = ""
                    var no_options_footer: ViewFooter? = null
                    var done_scanning_footer: ViewFooter? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = ProtoAdapter.STRING.decode(reader)
                            2 -> rating_protection_enabled = ProtoAdapter.BOOL.decode(reader)
                            3 -> carousel_text = ProtoAdapter.STRING.decode(reader)
                            4 -> scan_barcode_button_text = ProtoAdapter.STRING.decode(reader)
                            5 -> search_for_item_button_text = ProtoAdapter.STRING.decode(reader)
                            // Each footer is decoded whole by ViewFooter's adapter. A repeated tag
                            // 6 or 7 replaces the earlier footer; the two are not merged.
                            6 -> no_options_footer = ViewFooter.ADAPTER.decode(reader)
                            7 -> done_scanning_footer = ViewFooter.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The unknownFields returned by forEachTag are passed on here, so encode
                    // writes them back later.
                    return View(
                        title = title,
                        rating_protection_enabled = rating_protection_enabled,
                        carousel_text = carousel_text,
                        scan_barcode_button_text = scan_barcode_button_text,
                        search_for_item_button_text = search_for_item_button_text,
                        no_options_footer = no_options_footer,
                        done_scanning_footer = done_scanning_footer,
                        unknownFields = unknownFields
                    )
                }

                // Returns a copy in which each present footer has gone through ViewFooter's own
                // redact and the unknown bytes are dropped, since they can't be inspected field by
                // field. The strings and the flag are kept unchanged, because none of their
                // annotations marks them redacted.
                public override fun redact(`value`: View): View = value.copy(
                    no_options_footer = value.no_options_footer?.let(ViewFooter.ADAPTER::redact),
                    done_scanning_footer = value.done_scanning_footer?.let(ViewFooter.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fixed at 0 for Java serialization of the message.
            private const val serialVersionUID: Long = 0L
        }
    }

    // Nested message with an optional SearchFlow.View and an analytics event name. Inside this
    // class the bare name View means SearchFlow.View, not the outer View. That is why the
    // annotation's adapter path includes the SearchFlow segment.
    class SearchFlow(
        @field:WireField(
                tag = 1,
                adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectReplacementOptionsFlow${'$'}SearchFlow${'$'}View#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
        )
        val view: View? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "analyticsEventName",
                schemaIndex = 1,
        )
        val analytics_event_name: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SearchFlow, Nothing>(ADAPTER, unknownFields) {
        /**
         * Five string fields, each left off the wire when empty. There are no nested messages, so
         * redaction has only unknown bytes to clear.
         */
        class View(
            @field:WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    label = WireField.Label.OMIT_IDENTITY,
                    jsonName = "searchTitle",
                    schemaIndex = 0,
            )
            val search_title: String = "",
            @field:WireField(
                    tag = 2,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    label = WireField.Label.OMIT_IDENTITY,
                    jsonName = "searchSubtitle",
                    schemaIndex = 1,
            )
            val search_subtitle: String = "",
            @field:WireField(
                    tag = 3,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    label = WireField.Label.OMIT_IDENTITY,
                    jsonName = "searchDescription",
                    schemaIndex = 2,
            )
            val search_description: String = "",
            @field:WireField(
                    tag = 4,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    label = WireField.Label.OMIT_IDENTITY,
                    jsonName = "searchInputPlaceholderText",
                    schemaIndex = 3,
            )
            val search_input_placeholder_text: String = "",
            @field:WireField(
                    tag = 5,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING",
                    label = WireField.Label.OMIT_IDENTITY,
                    jsonName = "scanItemInsteadButtonText",
                    schemaIndex = 4,
            )
            val scan_item_instead_button_text: String = "",
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<View, Nothing>(ADAPTER, unknownFields) {
            // Throws on every call, like the other newBuilder overrides; derive changes with copy.
            @Deprecated(message = "Builders are deprecated")
            public override fun newBuilder(): Nothing = throw
                    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            // Compares unknownFields and then the five strings by content, returning at the first
            // mismatch.
            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is View) return false
                if (unknownFields != other.unknownFields) return false
                if (search_title != other.search_title) return false
                if (search_subtitle != other.search_subtitle) return false
                if (search_description != other.search_description) return false
                if (search_input_placeholder_text != other.search_input_placeholder_text) return false
                if (scan_item_instead_button_text != other.scan_item_instead_button_text) return false
                return true
            }

            // Uses the same cached, multiply-by-37 scheme as the outer View. Because each position
            // gets a different power of 37, swapping two different field values usually changes
            // the result.
            public override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode() 
                    result = result * 37 + search_title.hashCode()
                    result = result * 37 + search_subtitle.hashCode()
                    result = result * 37 + search_description.hashCode()
                    result = result * 37 + search_input_placeholder_text.hashCode()
                    result = result * 37 + scan_item_instead_button_text.hashCode()
                    super.hashCode = result
                }
                return result
            }

            // Always lists all five strings, empty ones included. None of these fields is
            // nullable, so no entry is conditional.
            public override fun toString(): String {
                val result = mutableListOf<String>()
                result += """search_title=${sanitize(search_title)}"""
                result += """search_subtitle=${sanitize(search_subtitle)}"""
                result += """search_description=${sanitize(search_description)}"""
                result += """search_input_placeholder_text=${sanitize(search_input_placeholder_text)}"""
                result += """scan_item_instead_button_text=${sanitize(scan_item_instead_button_text)}"""
                return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
            }

            // Defaults every argument to the current value, including unknownFields, so a copy
            // keeps any preserved unknown bytes unless they are replaced explicitly.
            public fun copy(
                search_title: String = this.search_title,
                search_subtitle: String = this.search_subtitle,
                search_description: String = this.search_description,
                search_input_placeholder_text: String = this.search_input_placeholder_text,
                scan_item_instead_button_text: String = this.scan_item_instead_button_text,
                unknownFields: ByteString = this.unknownFields
            ): View = View(search_title, search_subtitle, search_description, search_input_placeholder_text, scan_item_instead_button_text, unknownFields)

            public companion object {
                // Used by SearchFlow's adapter for tag 1 and by SearchFlow's redact. Its type URL
                // ends in SearchFlow.View, which keeps it distinct from the outer View's adapter.
                @JvmField
                public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    View::class, 
                    "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectReplacementOptionsFlow.SearchFlow.View", 
                    PROTO_3, 
                    null, 
                    "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
                ) {
                    // Example: search_title = "abc", all other strings empty and no unknown bytes
                    // gives 1 key byte + 1 length byte + 3 bytes = 5. The encoders below emit
                    // exactly these fields.
                    public override fun encodedSize(`value`: View): Int {
                        var size = value.unknownFields.size
                        if (value.search_title != "") size +=
                                ProtoAdapter.STRING.encodedSizeWithTag(1, value.search_title)
                        if (value.search_subtitle != "") size +=
                                ProtoAdapter.STRING.encodedSizeWithTag(2, value.search_subtitle)
                        if (value.search_description != "") size +=
                                ProtoAdapter.STRING.encodedSizeWithTag(3, value.search_description)
                        if (value.search_input_placeholder_text != "") size +=
                                ProtoAdapter.STRING.encodedSizeWithTag(4, value.search_input_placeholder_text)
                        if (value.scan_item_instead_button_text != "") size +=
                                ProtoAdapter.STRING.encodedSizeWithTag(5, value.scan_item_instead_button_text)
                        return size
                    }

                    // Emits the five strings in tag order, skipping empty ones, and then the
                    // preserved unknown bytes.
                    public override fun encode(writer: ProtoWriter, `value`: View): Unit {
                        if (value.search_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                                value.search_title)
                        if (value.search_subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                                value.search_subtitle)
                        if (value.search_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                                value.search_description)
                        if (value.search_input_placeholder_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                                value.search_input_placeholder_text)
                        if (value.scan_item_instead_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                                value.scan_item_instead_button_text)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Mirrors the forward encode in reverse call order so that the final bytes
                    // come out identical.
                    public override fun encode(writer: ReverseProtoWriter, `value`: View): Unit {
                        writer.writeBytes(value.unknownFields)
                        if (value.scan_item_instead_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                                value.scan_item_instead_button_text)
                        if (value.search_input_placeholder_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                                value.search_input_placeholder_text)
                        if (value.search_description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                                value.search_description)
                        if (value.search_subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                                value.search_subtitle)
                        if (value.search_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                                value.search_title)
                    }

                    // Each string tag overwrites its local, so a duplicated tag keeps the last
                    // value. Tags 6 and above fall to readUnknownField and end up in
                    // unknownFields.
                    public override fun decode(reader: ProtoReader): View {
                        var search_title: String = ""
                        var search_subtitle: String = ""
                        var search_description: String = ""
                        var search_input_placeholder_text: String = ""
                        var scan_item_instead_button_text: String = ""
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> search_title = ProtoAdapter.STRING.decode(reader)
                                2 -> search_subtitle = ProtoAdapter.STRING.decode(reader)
                                3 -> search_description = ProtoAdapter.STRING.decode(reader)
                                4 -> search_input_placeholder_text = ProtoAdapter.STRING.decode(reader)
                                5 -> scan_item_instead_button_text = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return View(
                            search_title = search_title,
                            search_subtitle = search_subtitle,
                            search_description = search_description,
                            search_input_placeholder_text = search_input_placeholder_text,
                            scan_item_instead_button_text = scan_item_instead_button_text,
                            unknownFields = unknownFields
                        )
                    }

                    // Only the unknown bytes are cleared. Every string survives redaction because
                    // no annotation here marks a field redacted.
                    public override fun redact(`value`: View): View = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }

                // Serialization version constant for the nested view message.
                private const val serialVersionUID: Long = 0L
            }
        }

        /**
         * Always throws; SearchFlow instances are derived with copy.
         */
        @Deprecated(message = "Builders are deprecated")
        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * view is compared with SearchFlow.View.equals, so differences in the nested message's
         * unknown bytes also make two SearchFlows unequal.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SearchFlow) return false
            if (unknownFields != other.unknownFields) return false
            if (view != other.view) return false
            if (analytics_event_name != other.analytics_event_name) return false
            return true
        }

        /**
         * A null view counts as 0. For example, if unknownFields hashed to 2 and view were null,
         * the running value after the view step would be 2*37+0 = 74, before the event name's hash
         * is folded in.
         */
        public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode() 
                result = result * 37 + (view?.hashCode() ?: 0)
                result = result * 37 + analytics_event_name.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * view appears only when set and then prints through SearchFlow.View.toString. The event
         * name always appears, even when empty.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (view != null) result += """view=$view"""
            result += """analytics_event_name=${sanitize(analytics_event_name)}"""
            return result.joinToString(prefix = "SearchFlow{", separator = ", ", postfix = "}")
        }

        /**
         * Keeps the current view, event name and unknown bytes unless an argument overrides them.
         */
        public fun copy(
            view: View? = this.view,
            analytics_event_name: String = this.analytics_event_name,
            unknownFields: ByteString = this.unknownFields
        ): SearchFlow = SearchFlow(view, analytics_event_name, unknownFields)

        public companion object {
            // Used by the outer adapter for tag 8 and by the outer redact for search_flow.
            @JvmField
            public val ADAPTER: ProtoAdapter<SearchFlow> = object : ProtoAdapter<SearchFlow>(
                FieldEncoding.LENGTH_DELIMITED, 
                SearchFlow::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectReplacementOptionsFlow.SearchFlow", 
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
            ) {
                // View.ADAPTER here is SearchFlow.View's adapter. encodedSizeWithTag adds the key
                // and length prefix to that nested size, so SearchFlow.View's encodedSize must
                // agree with its encode.
                public override fun encodedSize(`value`: SearchFlow): Int {
                    var size = value.unknownFields.size
                    if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
                    if (value.analytics_event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                            value.analytics_event_name)
                    return size
                }

                // Writes view (tag 1), then the event name (tag 2), then the unknown bytes, with
                // the same skips encodedSize applies.
                public override fun encode(writer: ProtoWriter, `value`: SearchFlow): Unit {
                    if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
                    if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                            value.analytics_event_name)
                    writer.writeBytes(value.unknownFields)
                }

                // Writes in reverse so the buffer, read front to back, matches the forward encode.
                public override fun encode(writer: ReverseProtoWriter, `value`: SearchFlow): Unit {
                    writer.writeBytes(value.unknownFields)
                    if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                            value.analytics_event_name)
                    if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
                }

                // A second tag-1 record replaces the decoded view rather than merging with it.
                // Unmatched tags are kept as unknownFields.
                public override fun decode(reader: ProtoReader): SearchFlow {
                    var view: View? = null
                    var analytics_event_name: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> view = View.ADAPTER.decode(reader)
                            2 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SearchFlow(
                        view = view,
                        analytics_event_name = analytics_event_name,
                        unknownFields = unknownFields
                    )
                }

                // Redacts the nested view only when present and drops the unknown bytes.
                // analytics_event_name is kept.
                public override fun redact(`value`: SearchFlow): SearchFlow = value.copy(
                    view = value.view?.let(View.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Serialization version constant for SearchFlow.
            private const val serialVersionUID: Long = 0L
        }
    }

    // Always throws; use copy to change any of the twelve fields.
    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // The carousel lists are compared element by element in order, so the same rows in a different
    // order make two messages unequal. Nested messages are compared with their own equals.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SelectReplacementOptionsFlow) return false
        if (unknownFields != other.unknownFields) return false
        if (view != other.view) return false
        if (replacement_carousel_items != other.replacement_carousel_items) return false
        if (scanned_item_limit != other.scanned_item_limit) return false
        if (scanned_item_display_enabled != other.scanned_item_display_enabled) return false
        if (auto_proceed_on_max_scan != other.auto_proceed_on_max_scan) return false
        if (compliance_step_loading != other.compliance_step_loading) return false
        if (refund_flow != other.refund_flow) return false
        if (search_flow != other.search_flow) return false
        if (analytics_event_name != other.analytics_event_name) return false
        if (skip_scanning_items_from_search != other.skip_scanning_items_from_search) return false
        if (block_scanning_original_item != other.block_scanning_original_item) return false
        if (disable_adding_manual_items != other.disable_adding_manual_items) return false
        return true
    }

    // Long and Boolean values hash as their boxed JVM types: a Long as the xor of its two 32-bit
    // halves, and a Boolean as 1231 for true or 1237 for false. So scanned_item_limit = 3 adds 3,
    // and each false flag adds 1237 after the multiply. The list contributes its ordered element
    // hash.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode() 
            result = result * 37 + (view?.hashCode() ?: 0)
            result = result * 37 + replacement_carousel_items.hashCode()
            result = result * 37 + scanned_item_limit.hashCode()
            result = result * 37 + scanned_item_display_enabled.hashCode()
            result = result * 37 + auto_proceed_on_max_scan.hashCode()
            result = result * 37 + (compliance_step_loading?.hashCode() ?: 0)
            result = result * 37 + (refund_flow?.hashCode() ?: 0)
            result = result * 37 + (search_flow?.hashCode() ?: 0)
            result = result * 37 + analytics_event_name.hashCode()
            result = result * 37 + skip_scanning_items_from_search.hashCode()
            result = result * 37 + block_scanning_original_item.hashCode()
            result = result * 37 + disable_adding_manual_items.hashCode()
            super.hashCode = result
        }
        return result
    }

    // view, the carousel and the three optional sub-flows appear only when non-null or non-empty.
    // The scan limit, the five flags and the event name always appear, so a default message still
    // prints scanned_item_limit=0 and five false flags.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (view != null) result += """view=$view"""
        if (replacement_carousel_items.isNotEmpty()) result +=
                """replacement_carousel_items=$replacement_carousel_items"""
        result += """scanned_item_limit=$scanned_item_limit"""
        result += """scanned_item_display_enabled=$scanned_item_display_enabled"""
        result += """auto_proceed_on_max_scan=$auto_proceed_on_max_scan"""
        if (compliance_step_loading != null) result +=
                """compliance_step_loading=$compliance_step_loading"""
        if (refund_flow != null) result += """refund_flow=$refund_flow"""
        if (search_flow != null) result += """search_flow=$search_flow"""
        result += """analytics_event_name=${sanitize(analytics_event_name)}"""
        result += """skip_scanning_items_from_search=$skip_scanning_items_from_search"""
        result += """block_scanning_original_item=$block_scanning_original_item"""
        result += """disable_adding_manual_items=$disable_adding_manual_items"""
        return result.joinToString(prefix = "SelectReplacementOptionsFlow{", separator = ", ", postfix = "}")
    }

    // The list argument goes back through the primary constructor, so the stored carousel is again
    // whatever immutableCopyOf returns. Unknown bytes carry over unless replaced.
    public fun copy(
        view: View? = this.view,
        replacement_carousel_items: List<PickingItemRow> = this.replacement_carousel_items,
        scanned_item_limit: Long = this.scanned_item_limit,
        scanned_item_display_enabled: Boolean = this.scanned_item_display_enabled,
        auto_proceed_on_max_scan: Boolean = this.auto_proceed_on_max_scan,
        compliance_step_loading: ComplianceStepLoading? = this.compliance_step_loading,
        refund_flow: RefundFlow? = this.refund_flow,
        search_flow: SearchFlow? = this.search_flow,
        analytics_event_name: String = this.analytics_event_name,
        skip_scanning_items_from_search: Boolean = this.skip_scanning_items_from_search,
        block_scanning_original_item: Boolean = this.block_scanning_original_item,
        disable_adding_manual_items: Boolean = this.disable_adding_manual_items,
        unknownFields: ByteString = this.unknownFields
    ): SelectReplacementOptionsFlow = SelectReplacementOptionsFlow(view, replacement_carousel_items,
            scanned_item_limit, scanned_item_display_enabled, auto_proceed_on_max_scan,
            compliance_step_loading, refund_flow, search_flow, analytics_event_name,
            skip_scanning_items_from_search, block_scanning_original_item,
            disable_adding_manual_items, unknownFields)

    public companion object {
        // Entry point for encoding and decoding the whole payload; every nested field is delegated
        // to the adapter named in its annotation.
        @JvmField
        public val ADAPTER: ProtoAdapter<SelectReplacementOptionsFlow> = object :
                ProtoAdapter<SelectReplacementOptionsFlow>(
            FieldEncoding.LENGTH_DELIMITED, 
            SelectReplacementOptionsFlow::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectReplacementOptionsFlow", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            // asRepeated() sizes each carousel row with its own key and length prefix and gives 0
            // for an empty list. Example for the limit: scanned_item_limit = 300 costs 1 key byte
            // + 2 varint bytes = 3, while any negative limit costs 1 + 10 = 11.
            public override fun encodedSize(`value`: SelectReplacementOptionsFlow): Int {
                var size = value.unknownFields.size
                if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
                size += PickingItemRow.ADAPTER.asRepeated().encodedSizeWithTag(2,
                        value.replacement_carousel_items)
                if (value.scanned_item_limit != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
                        value.scanned_item_limit)
                if (value.scanned_item_display_enabled != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(4, value.scanned_item_display_enabled)
                if (value.auto_proceed_on_max_scan != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(5, value.auto_proceed_on_max_scan)
                // There is no null check because encodedSizeWithTag returns 0 for a null value,
                // matching the encoders, which write nothing for null.
                size += ComplianceStepLoading.ADAPTER.encodedSizeWithTag(6,
                        value.compliance_step_loading)
                if (value.refund_flow != null) size += RefundFlow.ADAPTER.encodedSizeWithTag(7,
                        value.refund_flow)
                if (value.search_flow != null) size += SearchFlow.ADAPTER.encodedSizeWithTag(8,
                        value.search_flow)
                if (value.analytics_event_name != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(9, value.analytics_event_name)
                if (value.skip_scanning_items_from_search != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(10, value.skip_scanning_items_from_search)
                if (value.block_scanning_original_item != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(11, value.block_scanning_original_item)
                if (value.disable_adding_manual_items != false) size +=
                        ProtoAdapter.BOOL.encodedSizeWithTag(12, value.disable_adding_manual_items)
                return size
            }

            // Field 6 is written after field 12, just before the unknown bytes, so the byte order
            // does not follow tag numbers. Decoders accept tags in any order, so values still
            // round-trip. encodedSize counts the same set of fields, so the totals agree.
            public override fun encode(writer: ProtoWriter, `value`: SelectReplacementOptionsFlow): Unit {
                if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
                // Message elements are never packed, so each row becomes its own tag-2 record, in
                // list order, and nothing is written for an empty list.
                PickingItemRow.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.replacement_carousel_items)
                if (value.scanned_item_limit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                        value.scanned_item_limit)
                if (value.scanned_item_display_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.scanned_item_display_enabled)
                if (value.auto_proceed_on_max_scan != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
                        value.auto_proceed_on_max_scan)
                if (value.refund_flow != null) RefundFlow.ADAPTER.encodeWithTag(writer, 7, value.refund_flow)
                if (value.search_flow != null) SearchFlow.ADAPTER.encodeWithTag(writer, 8, value.search_flow)
                if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.analytics_event_name)
                if (value.skip_scanning_items_from_search != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
                        value.skip_scanning_items_from_search)
                if (value.block_scanning_original_item != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11,
                        value.block_scanning_original_item)
                if (value.disable_adding_manual_items != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12,
                        value.disable_adding_manual_items)
                // No guard is needed: encodeWithTag writes nothing when compliance_step_loading is
                // null.
                ComplianceStepLoading.ADAPTER.encodeWithTag(writer, 6, value.compliance_step_loading)
                writer.writeBytes(value.unknownFields)
            }

            // Reversed call order: because field 6 is the second call here, it ends up just before
            // the unknown bytes, the same layout the forward encode produces.
            public override fun encode(writer: ReverseProtoWriter, `value`: SelectReplacementOptionsFlow): Unit {
                writer.writeBytes(value.unknownFields)
                ComplianceStepLoading.ADAPTER.encodeWithTag(writer, 6, value.compliance_step_loading)
                if (value.disable_adding_manual_items != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12,
                        value.disable_adding_manual_items)
                if (value.block_scanning_original_item != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11,
                        value.block_scanning_original_item)
                if (value.skip_scanning_items_from_search != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10,
                        value.skip_scanning_items_from_search)
                if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
                        value.analytics_event_name)
                if (value.search_flow != null) SearchFlow.ADAPTER.encodeWithTag(writer, 8, value.search_flow)
                if (value.refund_flow != null) RefundFlow.ADAPTER.encodeWithTag(writer, 7, value.refund_flow)
                if (value.auto_proceed_on_max_scan != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
                        value.auto_proceed_on_max_scan)
                if (value.scanned_item_display_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.scanned_item_display_enabled)
                if (value.scanned_item_limit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
                        value.scanned_item_limit)
                PickingItemRow.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.replacement_carousel_items)
                if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
            }

            // The carousel starts empty and grows by one row per tag-2 record, in wire order.
            // Every other field keeps the last value seen for its tag, and a repeated
            // nested-message tag replaces rather than merges.
            public override fun decode(reader: ProtoReader): SelectReplacementOptionsFlow {
                var view: View? = null
                val replacement_carousel_items = mutableListOf<PickingItemRow>()
                var scanned_item_limit: Long = 0L
                var scanned_item_display_enabled: Boolean = false
                var auto_proceed_on_max_scan: Boolean = false
                var compliance_step_loading: ComplianceStepLoading? = null
                var refund_flow: RefundFlow? = null
                var search_flow: SearchFlow? = null
                var analytics_event_name: String = ""
                var skip_scanning_items_from_search: Boolean = false
                var block_scanning_original_item: Boolean = false
                var disable_adding_manual_items: Boolean = false
                // forEachTag returns the raw bytes of every tag handed to readUnknownField, which
                // become unknownFields on the new message.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> view = View.ADAPTER.decode(reader)
                        // Rows are appended, not replaced, so two tag-2 records yield a
                        // two-element list.
                        2 -> replacement_carousel_items.add(PickingItemRow.ADAPTER.decode(reader))
                        3 -> scanned_item_limit = ProtoAdapter.INT64.decode(reader)
                        4 -> scanned_item_display_enabled = ProtoAdapter.BOOL.decode(reader)
                        5 -> auto_proceed_on_max_scan = ProtoAdapter.BOOL.decode(reader)
                        6 -> compliance_step_loading = ComplianceStepLoading.ADAPTER.decode(reader)
                        7 -> refund_flow = RefundFlow.ADAPTER.decode(reader)
                        8 -> search_flow = SearchFlow.ADAPTER.decode(reader)
                        9 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
                        10 -> skip_scanning_items_from_search = ProtoAdapter.BOOL.decode(reader)
                        11 -> block_scanning_original_item = ProtoAdapter.BOOL.decode(reader)
                        12 -> disable_adding_manual_items = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passing the mutable list here is fine, since the constructor stores it through
                // immutableCopyOf and only that result is exposed.
                return SelectReplacementOptionsFlow(
                    view = view,
                    replacement_carousel_items = replacement_carousel_items,
                    scanned_item_limit = scanned_item_limit,
                    scanned_item_display_enabled = scanned_item_display_enabled,
                    auto_proceed_on_max_scan = auto_proceed_on_max_scan,
                    compliance_step_loading = compliance_step_loading,
                    refund_flow = refund_flow,
                    search_flow = search_flow,
                    analytics_event_name = analytics_event_name,
                    skip_scanning_items_from_search = skip_scanning_items_from_search,
                    block_scanning_original_item = block_scanning_original_item,
                    disable_adding_manual_items = disable_adding_manual_items,
                    unknownFields = unknownFields
                )
            }

            // Each carousel row is redacted through PickingItemRow's adapter by redactElements.
            // The nested view and the three sub-flows are redacted only when present, and unknown
            // bytes are dropped. The scan limit, the flags and the analytics name are copied
            // unchanged.
            public override fun redact(`value`: SelectReplacementOptionsFlow): SelectReplacementOptionsFlow = value.copy(
                view = value.view?.let(View.ADAPTER::redact),
                replacement_carousel_items = value.replacement_carousel_items.redactElements(PickingItemRow.ADAPTER),
                compliance_step_loading = value.compliance_step_loading?.let(ComplianceStepLoading.ADAPTER::redact),
                refund_flow = value.refund_flow?.let(RefundFlow.ADAPTER::redact),
                search_flow = value.search_flow?.let(SearchFlow.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Serialization version constant for the outer message.
        private const val serialVersionUID: Long = 0L
    }
}
