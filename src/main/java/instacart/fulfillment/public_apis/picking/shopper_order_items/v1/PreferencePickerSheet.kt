/*
 * Models a proto3 preference picker sheet and its nested View and FooterText messages as immutable
 * Kotlin values. Each message has a Wire ProtoAdapter in its companion that sizes, encodes,
 * decodes and redacts it. Data flows down a chain: the outer adapter hands its view field to
 * View.ADAPTER, which hands its parts to FooterText.ADAPTER and to the IDSText and ViewFooter
 * adapters, and decoding walks the same chain. Fields left at their proto3 default (null, false or
 * empty string) are neither written nor counted in sizes. Tags the decoder does not recognise are
 * kept as unknownFields and written back after the known fields.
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
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * The top-level message has an optional view at tag 1, a multiple-choice flag at tag 2 and an
 * analytics event name at tag 3. unknownFields holds the raw bytes of tags this schema does not
 * declare, so they survive a decode followed by an encode.
 */
public class PreferencePickerSheet(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerSheet${'$'}View#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val view: View? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isMultipleChoiceEnabled",
        schemaIndex = 1,
    )
    public val is_multiple_choice_enabled: Boolean = false,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "analyticsEventName",
        schemaIndex = 2,
    )
    public val analytics_event_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PreferencePickerSheet, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers. Calling newBuilder always throws AssertionError, so a changed
     * instance has to be made with copy instead.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Identity is checked first as a shortcut. Then unknownFields and each declared field are
     * compared, so two sheets with equal known fields but different retained unknown bytes are not
     * equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PreferencePickerSheet) return false
        if (unknownFields != other.unknownFields) return false
        if (view != other.view) return false
        if (is_multiple_choice_enabled != other.is_multiple_choice_enabled) return false
        if (analytics_event_name != other.analytics_event_name) return false
        return true
    }

    /**
     * Zero in the inherited hashCode field means no hash is stored yet. The first call folds
     * unknownFields and each field together with multiplier 37 and stores the result. For example,
     * unknown hash u, a null view, a true flag (Boolean hash 1231) and name hash n give
     * ((u*37+0)*37+1231)*37+n, with Int overflow wrapping.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (view?.hashCode() ?: 0)
            result = result * 37 + is_multiple_choice_enabled.hashCode()
            result = result * 37 + analytics_event_name.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * view appears only when it is set, while the flag and the name are always printed. The name
     * goes through sanitize before it is embedded, so an empty sheet still prints both scalar
     * fields.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (view != null) result += """view=$view"""
        result += """is_multiple_choice_enabled=$is_multiple_choice_enabled"""
        result += """analytics_event_name=${sanitize(analytics_event_name)}"""
        return result.joinToString(prefix = "PreferencePickerSheet{", separator = ", ", postfix =
            "}")
    }

    /**
     * Every argument defaults to the current value, so copy(view = null) changes only view and
     * keeps the retained unknownFields bytes.
     */
    public fun copy(
        view: View? = this.view,
        is_multiple_choice_enabled: Boolean = this.is_multiple_choice_enabled,
        analytics_event_name: String = this.analytics_event_name,
        unknownFields: ByteString = this.unknownFields,
    ): PreferencePickerSheet = PreferencePickerSheet(view, is_multiple_choice_enabled,
        analytics_event_name, unknownFields)

    /**
     * Display content for the sheet: title and subtitle texts at tags 1 and 2, a FooterText group
     * at tag 3 and a ViewFooter at tag 4. Each part is optional and stays null when its tag is
     * absent from the input.
     */
    public class View(
        @field:WireField(
            tag = 1,
            adapter =
                "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        public val title: IDSText? = null,
        @field:WireField(
            tag = 2,
            adapter =
                "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        public val subtitle: IDSText? = null,
        @field:WireField(
            tag = 3,
            adapter =
                "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerSheet${'$'}View${'$'}FooterText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "footerText",
            schemaIndex = 2,
        )
        public val footer_text: FooterText? = null,
        @field:WireField(
            tag = 4,
            adapter =
                "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "footerButton",
            schemaIndex = 3,
        )
        public val footer_button: ViewFooter? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<View, Nothing>(ADAPTER, unknownFields) {
        // Hidden like the outer newBuilder; it always throws, so build modified Views through
        // copy.
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Compares unknownFields and then the four optional parts, using equals on each nested
        // message. Two nulls count as equal.
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is View) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (subtitle != other.subtitle) return false
            if (footer_text != other.footer_text) return false
            if (footer_button != other.footer_button) return false
            return true
        }

        // Uses the same cached scheme as the outer message, where a null part adds 0. A View
        // holding only a title with hash t works out to ((u*37+t)*37)*37*37 before wrapping.
        public override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (title?.hashCode() ?: 0)
                result = result * 37 + (subtitle?.hashCode() ?: 0)
                result = result * 37 + (footer_text?.hashCode() ?: 0)
                result = result * 37 + (footer_button?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Every part is optional, so a View with nothing set prints as View{}. Each nested message
        // uses its own toString.
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (title != null) result += """title=$title"""
            if (subtitle != null) result += """subtitle=$subtitle"""
            if (footer_text != null) result += """footer_text=$footer_text"""
            if (footer_button != null) result += """footer_button=$footer_button"""
            return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
        }

        // Each parameter defaults to the current value, so only the named parts change.
        // unknownFields is carried over unless it is passed explicitly.
        public fun copy(
            title: IDSText? = this.title,
            subtitle: IDSText? = this.subtitle,
            footer_text: FooterText? = this.footer_text,
            footer_button: ViewFooter? = this.footer_button,
            unknownFields: ByteString = this.unknownFields,
        ): View = View(title, subtitle, footer_text, footer_button, unknownFields)

        // Three optional IDSText messages at tags 1 to 3. Nothing in this class ties them
        // together: each is compared, hashed, encoded and decoded on its own.
        public class FooterText(
            @field:WireField(
                tag = 1,
                adapter =
                    "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "foundPreferredOptionMessage",
                schemaIndex = 0,
            )
            public val found_preferred_option_message: IDSText? = null,
            @field:WireField(
                tag = 2,
                adapter =
                    "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "didNotFindPreferredOptionMessage",
                schemaIndex = 1,
            )
            public val did_not_find_preferred_option_message: IDSText? = null,
            @field:WireField(
                tag = 3,
                adapter =
                    "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "foundMixedPreferredOptionsMessage",
                schemaIndex = 2,
            )
            public val found_mixed_preferred_options_message: IDSText? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<FooterText, Nothing>(ADAPTER, unknownFields) {
            // Hidden from Kotlin and always throws AssertionError; copy is the way to derive a
            // changed FooterText.
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN,
            )
            public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            // Checks unknownFields and then the three texts in tag order, and returns false at the
            // first difference.
            public override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is FooterText) return false
                if (unknownFields != other.unknownFields) return false
                if (found_preferred_option_message != other.found_preferred_option_message)
                    return false
                if (did_not_find_preferred_option_message !=
                    other.did_not_find_preferred_option_message) return false
                if (found_mixed_preferred_options_message !=
                    other.found_mixed_preferred_options_message) return false
                return true
            }

            // The hash is computed once, when the cached field is zero, by folding unknownFields
            // and the three texts with multiplier 37. A missing text contributes 0.
            public override fun hashCode(): Int {
                var result = hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (found_preferred_option_message?.hashCode() ?: 0)
                    result = result * 37 + (did_not_find_preferred_option_message?.hashCode() ?: 0)
                    result = result * 37 + (found_mixed_preferred_options_message?.hashCode() ?: 0)
                    hashCode = result
                }
                return result
            }

            // Lists only the texts that are present, so a FooterText with none set prints as
            // FooterText{}.
            public override fun toString(): String {
                val result = mutableListOf<String>()
                if (found_preferred_option_message != null) result +=
                    """found_preferred_option_message=$found_preferred_option_message"""
                if (did_not_find_preferred_option_message != null) result +=
                    """did_not_find_preferred_option_message=$did_not_find_preferred_option_message"""
                if (found_mixed_preferred_options_message != null) result +=
                    """found_mixed_preferred_options_message=$found_mixed_preferred_options_message"""
                return result.joinToString(prefix = "FooterText{", separator = ", ", postfix = "}")
            }

            // Each text defaults to its current value, so replacing one message leaves the other
            // two and the unknown bytes untouched.
            public fun copy(
                found_preferred_option_message: IDSText? = this.found_preferred_option_message,
                did_not_find_preferred_option_message: IDSText? =
                    this.did_not_find_preferred_option_message,
                found_mixed_preferred_options_message: IDSText? =
                    this.found_mixed_preferred_options_message,
                unknownFields: ByteString = this.unknownFields,
            ): FooterText = FooterText(found_preferred_option_message,
                did_not_find_preferred_option_message, found_mixed_preferred_options_message,
                unknownFields)

            // Holds the adapter that the constructor hands to Message. JvmField exposes it to Java
            // as a plain static field, not through a getter.
            public companion object {
                // The constructor arguments give the length-delimited wire type, the Kotlin class,
                // the type URL, proto3 syntax, no identity value and the source .proto path.
                @JvmField
                public val ADAPTER: ProtoAdapter<FooterText> = object :
                    ProtoAdapter<FooterText>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    FooterText::class, 
                    "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerSheet.View.FooterText", 
                    PROTO_3, 
                    null, 
                    "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
                ) {
                    // Starts from the length of the retained unknown bytes and adds the tagged
                    // size of each non-null text. This total must match what encode writes,
                    // because a parent writes it as the length prefix.
                    public override fun encodedSize(`value`: FooterText): Int {
                        var size = value.unknownFields.size
                        if (value.found_preferred_option_message != null) size +=
                            IDSText.ADAPTER.encodedSizeWithTag(1, value.found_preferred_option_message)
                        if (value.did_not_find_preferred_option_message != null) size +=
                            IDSText.ADAPTER.encodedSizeWithTag(2, value.did_not_find_preferred_option_message)
                        if (value.found_mixed_preferred_options_message != null) size +=
                            IDSText.ADAPTER.encodedSizeWithTag(3,
                                value.found_mixed_preferred_options_message)
                        return size
                    }

                    // Writes the present texts in ascending tag order, then appends the unknown
                    // bytes unchanged, so re-encoding a decoded message puts unknown tags after
                    // the known ones.
                    public override fun encode(writer: ProtoWriter, `value`: FooterText) {
                        if (value.found_preferred_option_message != null)
                            IDSText.ADAPTER.encodeWithTag(writer, 1, value.found_preferred_option_message)
                        if (value.did_not_find_preferred_option_message != null)
                            IDSText.ADAPTER.encodeWithTag(writer, 2, value.did_not_find_preferred_option_message)
                        if (value.found_mixed_preferred_options_message != null)
                            IDSText.ADAPTER.encodeWithTag(writer, 3,
                                value.found_mixed_preferred_options_message)
                        writer.writeBytes(value.unknownFields)
                    }

                    // ReverseProtoWriter builds its output from the end backwards. Writing the
                    // unknown bytes first and the tags in descending order therefore produces the
                    // same layout as the forward encoder: 1, 2, 3, then unknown.
                    public override fun encode(writer: ReverseProtoWriter, `value`: FooterText) {
                        writer.writeBytes(value.unknownFields)
                        if (value.found_mixed_preferred_options_message != null)
                            IDSText.ADAPTER.encodeWithTag(writer, 3,
                                value.found_mixed_preferred_options_message)
                        if (value.did_not_find_preferred_option_message != null)
                            IDSText.ADAPTER.encodeWithTag(writer, 2,
                                value.did_not_find_preferred_option_message)
                        if (value.found_preferred_option_message != null)
                            IDSText.ADAPTER.encodeWithTag(writer, 1, value.found_preferred_option_message)
                    }

                    // All three fields start as null, so any text whose tag never appears stays
                    // absent. If a tag occurs twice, the later decoded value replaces the earlier
                    // one.
                    public override fun decode(reader: ProtoReader): FooterText {
                        var foundPreferredOptionMessage: IDSText? = null
                        var didNotFindPreferredOptionMessage: IDSText? = null
                        var foundMixedPreferredOptionsMessage: IDSText? = null
                        // forEachTag reads every tag within this message's bounds. Tags that
                        // readUnknownField consumes are gathered into the returned ByteString,
                        // which becomes unknownFields.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> foundPreferredOptionMessage = IDSText.ADAPTER.decode(reader)
                                2 -> didNotFindPreferredOptionMessage = IDSText.ADAPTER.decode(reader)
                                3 -> foundMixedPreferredOptionsMessage = IDSText.ADAPTER.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Uses named arguments, which keeps the locals mapped to the right
                        // constructor fields even though their names differ in case style.
                        return FooterText(
                            found_preferred_option_message =
                                foundPreferredOptionMessage,
                            did_not_find_preferred_option_message =
                                didNotFindPreferredOptionMessage,
                            found_mixed_preferred_options_message =
                                foundMixedPreferredOptionsMessage,
                            unknownFields = unknownFields
                        )
                    }

                    // Each present text is passed through IDSText.ADAPTER.redact and null texts
                    // stay null. unknownFields is replaced with the empty ByteString, so redacted
                    // output never carries unrecognised bytes.
                    public override fun redact(`value`: FooterText): FooterText =
                        value.copy(
                        found_preferred_option_message =
                            value.found_preferred_option_message?.let{IDSText.ADAPTER.redact(it)},
                        did_not_find_preferred_option_message =
                            value.did_not_find_preferred_option_message?.let{IDSText.ADAPTER.redact(it)},
                        found_mixed_preferred_options_message =
                            value.found_mixed_preferred_options_message?.let{IDSText.ADAPTER.redact(it)},
                        unknownFields = ByteString.EMPTY
                    )
                }

                // Fixed serialization version for the companion; 0 is the value used throughout
                // this file.
                private const val serialVersionUID: Long = 0L
            }
        }

        // Companion for View. Its ADAPTER is what the View constructor registers with Message and
        // what the outer sheet's adapter delegates to for tag 1.
        public companion object {
            /**
             * The arguments describe View to Wire the same way as the FooterText adapter,
             * differing only in class and type URL.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
                FieldEncoding.LENGTH_DELIMITED, 
                View::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerSheet.View", 
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
            ) {
                // Each present part adds its key, its length and its body. For example, a title
                // whose encoded body is 5 bytes adds 1 key byte for tag 1, 1 length byte and 5
                // body bytes, 7 in total.
                public override fun encodedSize(`value`: View): Int {
                    var size = value.unknownFields.size
                    if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
                    if (value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.subtitle)
                    if (value.footer_text != null) size += FooterText.ADAPTER.encodedSizeWithTag(3, value.footer_text)
                    if (value.footer_button != null) size += ViewFooter.ADAPTER.encodedSizeWithTag(4, value.footer_button)
                    return size
                }

                // Parts go out in ascending tag order and delegate to their own adapters, which
                // write the nested length prefix from their encodedSize. Unknown bytes come last.
                public override fun encode(writer: ProtoWriter, `value`: View) {
                    if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                    if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
                    if (value.footer_text != null) FooterText.ADAPTER.encodeWithTag(writer, 3, value.footer_text)
                    if (value.footer_button != null) ViewFooter.ADAPTER.encodeWithTag(writer, 4, value.footer_button)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirrors the forward encode for the backward-building writer: unknown bytes
                // first, then tags 4 down to 1, which leaves the final bytes in ascending order.
                public override fun encode(writer: ReverseProtoWriter, `value`: View) {
                    writer.writeBytes(value.unknownFields)
                    if (value.footer_button != null) ViewFooter.ADAPTER.encodeWithTag(writer, 4, value.footer_button)
                    if (value.footer_text != null) FooterText.ADAPTER.encodeWithTag(writer, 3, value.footer_text)
                    if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.subtitle)
                    if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                }

                // Each part starts null and is set only when its tag is read. Nested messages are
                // decoded by their own adapters, which read within the length the tag declares.
                public override fun decode(reader: ProtoReader): View {
                    var title: IDSText? = null
                    var subtitle: IDSText? = null
                    var footerText: FooterText? = null
                    var footerButton: ViewFooter? = null
                    // Any tag other than 1 to 4 is kept through readUnknownField, so newer fields
                    // from a different schema are carried along and written out again.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = IDSText.ADAPTER.decode(reader)
                            2 -> subtitle = IDSText.ADAPTER.decode(reader)
                            3 -> footerText = FooterText.ADAPTER.decode(reader)
                            4 -> footerButton = ViewFooter.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Builds the immutable View once, after all tags are consumed. Until then the
                    // values live only in the local variables.
                    return View(
                        title = title,
                        subtitle = subtitle,
                        footer_text = footerText,
                        footer_button = footerButton,
                        unknownFields = unknownFields
                    )
                }

                // Redacts every present part through its own adapter, so sensitive content nested
                // in titles, footer texts or the footer button is handled recursively. Unknown
                // bytes are cleared.
                public override fun redact(`value`: View): View = value.copy(
                    title = value.title?.let{IDSText.ADAPTER.redact(it)},
                    subtitle = value.subtitle?.let{IDSText.ADAPTER.redact(it)},
                    footer_text = value.footer_text?.let{FooterText.ADAPTER.redact(it)},
                    footer_button = value.footer_button?.let{ViewFooter.ADAPTER.redact(it)},
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Same fixed serialization version as the other companions.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Companion for the top-level sheet, whose ADAPTER is the entry point for encoding or decoding
     * a whole PreferencePickerSheet.
     */
    public companion object {
        /**
         * Same argument layout as the nested adapters, with this message's own class and type URL.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<PreferencePickerSheet> = object : ProtoAdapter<PreferencePickerSheet>(
            FieldEncoding.LENGTH_DELIMITED, 
            PreferencePickerSheet::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PreferencePickerSheet", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            // With no view and no unknown bytes, a true flag and the name "abc" give 2 bytes for
            // tag 2 (key and one-byte value) plus 5 for tag 3 (key, length 3 and three bytes), 7
            // in total.
            public override fun encodedSize(`value`: PreferencePickerSheet): Int {
                var size = value.unknownFields.size
                if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(1, value.view)
                // false is the proto3 default and is not counted. This matches encode skipping it
                // and decode restoring false when tag 2 is absent.
                if (value.is_multiple_choice_enabled != false) size +=
                    ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_multiple_choice_enabled)
                // The empty name is likewise skipped, so an empty string and a missing tag 3
                // decode to the same value.
                if (value.analytics_event_name != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(3, value.analytics_event_name)
                return size
            }

            // Applies the same default checks as encodedSize, so the bytes written always agree
            // with the computed size. The unknown bytes are appended last.
            public override fun encode(writer: ProtoWriter, `value`: PreferencePickerSheet) {
                if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
                if (value.is_multiple_choice_enabled != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_multiple_choice_enabled)
                if (value.analytics_event_name != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.analytics_event_name)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in reverse so that the backward-built output reads view, flag, name and then
            // unknown bytes. Each default check matches the forward path.
            public override fun encode(writer: ReverseProtoWriter, `value`: PreferencePickerSheet) {
                writer.writeBytes(value.unknownFields)
                if (value.analytics_event_name != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.analytics_event_name)
                if (value.is_multiple_choice_enabled != false)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_multiple_choice_enabled)
                if (value.view != null) View.ADAPTER.encodeWithTag(writer, 1, value.view)
            }

            // The locals start at the proto3 defaults null, false and "". Missing tags therefore
            // give the same values as the constructor defaults.
            public override fun decode(reader: ProtoReader): PreferencePickerSheet {
                var `view`: View? = null
                var isMultipleChoiceEnabled: Boolean = false
                var analyticsEventName: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // view is backquoted to match the local declared above. A second tag 1
                        // replaces the earlier View rather than merging with it.
                        1 -> `view` = View.ADAPTER.decode(reader)
                        2 -> isMultipleChoiceEnabled = ProtoAdapter.BOOL.decode(reader)
                        3 -> analyticsEventName = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Assembles the sheet from the decoded locals and the collected unknown bytes. A
                // message with no tags at all equals a default-constructed instance.
                return PreferencePickerSheet(
                    view = `view`, is_multiple_choice_enabled = isMultipleChoiceEnabled,
                    analytics_event_name = analyticsEventName, unknownFields = unknownFields
                )
            }

            // Only view goes through View.ADAPTER.redact. copy carries is_multiple_choice_enabled
            // and analytics_event_name over unchanged, while unknownFields is replaced with the
            // empty ByteString.
            public override fun redact(`value`: PreferencePickerSheet): PreferencePickerSheet =
                value.copy(
                view = value.view?.let{View.ADAPTER.redact(it)},
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for the top-level companion, the same 0 as the nested ones.
         */
        private const val serialVersionUID: Long = 0L
    }
}
