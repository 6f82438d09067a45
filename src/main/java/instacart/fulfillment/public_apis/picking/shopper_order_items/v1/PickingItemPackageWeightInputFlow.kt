/*
 * Holds a protobuf message with an optional nested View (title, header title, header subtitle,
 * footer) and an analytics event name, and converts both messages to and from proto3 bytes through
 * their companion ADAPTER objects. The outer adapter hands field 1 to View.ADAPTER, which in turn
 * hands each of its four fields to the CompositeText, IDSText or ViewFooter adapter. Decoding
 * gathers tags it does not recognise into unknownFields, and encoding writes them back out, so
 * those bytes survive a round trip. Instances are immutable, so changes go through copy, and each
 * hashCode is cached in the base Message after its first computation.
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
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * With OMIT_IDENTITY, a field that holds its default (null view, empty analytics_event_name) is
 * never written, so an empty name and a missing name decode to the same value.
 */
class PickingItemPackageWeightInputFlow(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackageWeightInputFlow${'$'}View#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val view: View? = null,
    /**
     * event name for analytics events
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "analyticsEventName",
        schemaIndex = 1
    )
    val analytics_event_name: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickingItemPackageWeightInputFlow, Nothing>(ADAPTER, unknownFields) {
    /**
     * Represents the view for [PickingItemPackageWeightInputFlow]
     */
    class View(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val title: CompositeText? = null,
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "headerTitle",
            schemaIndex = 1
        )
        val header_title: IDSText? = null,
        @field:WireField(
            tag = 3,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "headerSubtitle",
            schemaIndex = 2
        )
        val header_subtitle: IDSText? = null,
        @field:WireField(
            tag = 4,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
        )
        val footer: ViewFooter? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<View, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws AssertionError; to get a changed instance, call copy instead.
         */
        @Deprecated(message = "Builders are not available in Kotlin")
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build;" +
                " see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares unknownFields before the declared fields, so two Views that differ only in
         * unrecognised bytes are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is View) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (header_title != other.header_title) return false
            if (header_subtitle != other.header_subtitle) return false
            if (footer != other.footer) return false
            return true
        }

        /**
         * A cached value of 0 means "not computed yet", so the hash is rebuilt on every call if it
         * really works out to 0; the result is the same either way. With every field null, the
         * result is unknownFields.hashCode() times 37 four times (37^4 = 1874161), with Int
         * overflow wrapping.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (title?.hashCode() ?: 0)
                result = result * 37 + (header_title?.hashCode() ?: 0)
                result = result * 37 + (header_subtitle?.hashCode() ?: 0)
                result = result * 37 + (footer?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Only non-null fields are listed and unknownFields is never shown, so a View with all
         * fields null prints as "View{}".
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (title != null) result += """title=$title"""
            if (header_title != null) result += """header_title=$header_title"""
            if (header_subtitle != null) result += """header_subtitle=$header_subtitle"""
            if (footer != null) result += """footer=$footer"""
            return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
        }

        /**
         * unknownFields defaults to the current bytes, so a copy still re-emits any tags it did
         * not recognise.
         */
        fun copy(
            title: CompositeText? = this.title,
            header_title: IDSText? = this.header_title,
            header_subtitle: IDSText? = this.header_subtitle,
            footer: ViewFooter? = this.footer,
            unknownFields: ByteString = this.unknownFields,
        ): View = View(title, header_title, header_subtitle, footer, unknownFields)

        companion object {
            // @JvmField makes ADAPTER a static field, and the adapter strings in the WireField
            // annotations ("...View#ADAPTER") name that field.
            @JvmField
            val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
                FieldEncoding.LENGTH_DELIMITED,
                View::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackageWeightInputFlow.View",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
            ) {
                // Must agree byte for byte with encode, because a parent message writes this
                // number as the length prefix of the View. A null field adds nothing to the sum.
                override fun encodedSize(value: View): Int {
                    var size = value.unknownFields.size
                    size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.title)
                    size += IDSText.ADAPTER.encodedSizeWithTag(2, value.header_title)
                    size += IDSText.ADAPTER.encodedSizeWithTag(3, value.header_subtitle)
                    size += ViewFooter.ADAPTER.encodedSizeWithTag(4, value.footer)
                    return size
                }

                // Writes the known fields in ascending tag order and appends the unrecognised
                // bytes last.
                override fun encode(writer: ProtoWriter, value: View) {
                    CompositeText.ADAPTER.encodeWithTag(writer, 1, value.title)
                    IDSText.ADAPTER.encodeWithTag(writer, 2, value.header_title)
                    IDSText.ADAPTER.encodeWithTag(writer, 3, value.header_subtitle)
                    ViewFooter.ADAPTER.encodeWithTag(writer, 4, value.footer)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the steps run backwards:
                // unknown bytes first, then tag 4 down to tag 1. This gives the same byte order as
                // the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: View) {
                    writer.writeBytes(value.unknownFields)
                    ViewFooter.ADAPTER.encodeWithTag(writer, 4, value.footer)
                    IDSText.ADAPTER.encodeWithTag(writer, 3, value.header_subtitle)
                    IDSText.ADAPTER.encodeWithTag(writer, 2, value.header_title)
                    CompositeText.ADAPTER.encodeWithTag(writer, 1, value.title)
                }

                // Each local starts at null, so a tag that is absent decodes as null. A tag that
                // appears twice keeps the later value, because each read overwrites the local.
                override fun decode(reader: ProtoReader): View {
                    var title: CompositeText? = null
                    var header_title: IDSText? = null
                    var header_subtitle: IDSText? = null
                    var footer: ViewFooter? = null
                    // forEachTag returns the raw bytes that readUnknownField collected for any tag
                    // other than 1 to 4.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = CompositeText.ADAPTER.decode(reader)
                            2 -> header_title = IDSText.ADAPTER.decode(reader)
                            3 -> header_subtitle = IDSText.ADAPTER.decode(reader)
                            4 -> footer = ViewFooter.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return View(
                        title = title,
                        header_title = header_title,
                        header_subtitle = header_subtitle,
                        footer = footer,
                        unknownFields = unknownFields
                    )
                }

                // Redacts each nested message through its own adapter, leaves null fields null,
                // and drops unknownFields so that no unrecognised data passes through.
                override fun redact(value: View): View = value.copy(
                    title = value.title?.let(CompositeText.ADAPTER::redact),
                    header_title = value.header_title?.let(IDSText.ADAPTER::redact),
                    header_subtitle = value.header_subtitle?.let(IDSText.ADAPTER::redact),
                    footer = value.footer?.let(ViewFooter.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
            private const val serialVersionUID: Long = 0L
        }
    }


    @Deprecated(message = "Builders are not available in Kotlin")
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build;" +
            " see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Besides unknownFields, equality depends on the whole nested View (through View.equals) and
     * on the exact name string.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PickingItemPackageWeightInputFlow) return false
        if (unknownFields != other.unknownFields) return false
        if (view != other.view) return false
        if (analytics_event_name != other.analytics_event_name) return false
        return true
    }

    /**
     * analytics_event_name is non-null, so it is hashed directly without a null fallback; view
     * contributes 0 when absent.
     */
    override fun hashCode(): Int {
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
     * The name is always printed, even when empty, and it is passed through sanitize. The view is
     * printed only when it is set.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (view != null) result += """view=$view"""
        result += """analytics_event_name=${sanitize(analytics_event_name)}"""
        return result.joinToString(
            prefix = "PickingItemPackageWeightInputFlow{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Leaving out unknownFields keeps the unrecognised bytes, while passing ByteString.EMPTY drops
     * them, as redact does.
     */
    fun copy(
        view: View? = this.view,
        analytics_event_name: String = this.analytics_event_name,
        unknownFields: ByteString = this.unknownFields,
    ): PickingItemPackageWeightInputFlow =
        PickingItemPackageWeightInputFlow(view, analytics_event_name, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PickingItemPackageWeightInputFlow> = object :
            ProtoAdapter<PickingItemPackageWeightInputFlow>(
            FieldEncoding.LENGTH_DELIMITED,
            PickingItemPackageWeightInputFlow::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackageWeightInputFlow",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            // Skips the name when it is empty, mirroring the check in encode. For example, a name
            // of "ab" adds 4 bytes: one key byte ((2 << 3) | 2 = 18), one length byte and two
            // content bytes.
            override fun encodedSize(value: PickingItemPackageWeightInputFlow): Int {
                var size = value.unknownFields.size
                size += View.ADAPTER.encodedSizeWithTag(1, value.view)
                if (value.analytics_event_name != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.analytics_event_name)
                }
                return size
            }

            // View.ADAPTER is called even when view is null, and it writes nothing in that case.
            override fun encode(writer: ProtoWriter, value: PickingItemPackageWeightInputFlow) {
                View.ADAPTER.encodeWithTag(writer, 1, value.view)
                if (value.analytics_event_name != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.analytics_event_name)
                }
                writer.writeBytes(value.unknownFields)
            }

            // Runs in the reverse order of the forward encode (unknown bytes, then tag 2, then tag
            // 1) so that both writers produce identical output.
            override fun encode(writer: ReverseProtoWriter, value: PickingItemPackageWeightInputFlow) {
                writer.writeBytes(value.unknownFields)
                if (value.analytics_event_name != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.analytics_event_name)
                }
                View.ADAPTER.encodeWithTag(writer, 1, value.view)
            }

            // analytics_event_name starts as "" so that a message without tag 2 yields the same
            // value that encode leaves out.
            override fun decode(reader: ProtoReader): PickingItemPackageWeightInputFlow {
                var view: View? = null
                var analytics_event_name: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> view = View.ADAPTER.decode(reader)
                        2 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PickingItemPackageWeightInputFlow(
                    view = view,
                    analytics_event_name = analytics_event_name,
                    unknownFields = unknownFields
                )
            }

            // Only view is redacted and unknownFields is cleared; analytics_event_name is copied
            // unchanged.
            override fun redact(value: PickingItemPackageWeightInputFlow):
                    PickingItemPackageWeightInputFlow = value.copy(
                view = value.view?.let(View.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
