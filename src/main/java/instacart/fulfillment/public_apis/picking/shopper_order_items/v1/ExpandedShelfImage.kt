/*
 * Holds an expanded shelf image message (an optional ShelfImageData image, an analytics event name
 * and an optional nested View with a title) and converts it to and from the protobuf wire format
 * under proto3 rules. Each instance keeps unknownFields, so tags this code does not recognize
 * survive a decode and re-encode. The companion ADAPTER handles sizing, forward and reverse
 * encoding, decoding and redaction, and hands nested fields to ShelfImageData.ADAPTER,
 * View.ADAPTER and IDSText.ADAPTER. View repeats the same pattern for its single field. Fields are
 * vals, so changes go through copy.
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
import okio.ByteString

class ExpandedShelfImage(

    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShelfImageData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    @JvmField val image: ShelfImageData? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "analyticsEventName",
        schemaIndex = 1
    )
    @JvmField val analytics_event_name: String = "",

    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ExpandedShelfImage${'$'}View#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    @JvmField val view: View? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<ExpandedShelfImage, Nothing>(ADAPTER, unknownFields) {

    /**
     * Compares unknownFields before the known fields, so two messages with identical image, event
     * name and view but different preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExpandedShelfImage) return false
        if (unknownFields != other.unknownFields) return false
        return image == other.image
            && analytics_event_name == other.analytics_event_name
            && view == other.view
    }

    /**
     * The hash is cached in the base class field, with 0 meaning "not yet computed"; a message
     * whose hash really comes out as 0 is recomputed on every call. The caching relies on every
     * field being immutable.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, and a
            // null nested message contributes 0.
            result = result * 37 + (image?.hashCode() ?: 0)
            result = result * 37 + analytics_event_name.hashCode()
            result = result * 37 + (view?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (image != null) result += """image=$image"""
        // The event name is always listed, even when empty, and goes through sanitize, while null
        // nested messages are left out entirely; a default instance prints as
        // ExpandedShelfImage{analytics_event_name=}.
        result += """analytics_event_name=${sanitize(analytics_event_name)}"""
        if (view != null) result += """view=$view"""
        return result.joinToString(prefix = "ExpandedShelfImage{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(view = null) keeps image,
     * analytics_event_name and unknownFields and drops only the view.
     */
    fun copy(
        image: ShelfImageData? = this.image,
        analytics_event_name: String = this.analytics_event_name,
        view: View? = this.view,
        unknownFields: ByteString = this.unknownFields
    ): ExpandedShelfImage = ExpandedShelfImage(image, analytics_event_name, view, unknownFields)

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws AssertionError, and the HIDDEN deprecation keeps it out of reach of Kotlin
     * callers; build new values with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ExpandedShelfImage> = object : ProtoAdapter<ExpandedShelfImage>(
            FieldEncoding.LENGTH_DELIMITED, 
            ExpandedShelfImage::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ExpandedShelfImage", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            // Must agree byte for byte with both encode overloads. Each present field adds tag,
            // length and payload, and an empty event name is skipped just as encode skips it. For
            // example, an event name of "abc" with nothing else set gives 1 tag byte + 1 length
            // byte + 3 = 5.
            override fun encodedSize(value: ExpandedShelfImage): Int {
                var size = value.unknownFields.size
                if (value.image != null) size += ShelfImageData.ADAPTER.encodedSizeWithTag(1, value.image)
                if (value.analytics_event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.analytics_event_name)
                if (value.view != null) size += View.ADAPTER.encodedSizeWithTag(3, value.view)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ExpandedShelfImage) {
                // Fields go out in tag order 1, 2, 3, and the preserved unknown bytes are appended
                // last.
                if (value.image != null) ShelfImageData.ADAPTER.encodeWithTag(writer, 1, value.image)
                if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.analytics_event_name)
                if (value.view != null) View.ADAPTER.encodeWithTag(writer, 3, value.view)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ExpandedShelfImage) {
                // ReverseProtoWriter fills its buffer from the back, so the order here is the
                // mirror of the forward encode: unknown bytes first, then tags 3, 2, 1. The
                // finished output then has the same layout as the forward path.
                writer.writeBytes(value.unknownFields)
                if (value.view != null) View.ADAPTER.encodeWithTag(writer, 3, value.view)
                if (value.analytics_event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.analytics_event_name)
                if (value.image != null) ShelfImageData.ADAPTER.encodeWithTag(writer, 1, value.image)
            }

            // Starts from the proto3 defaults, so absent tags decode as null or "". A tag that
            // appears more than once is simply reassigned, and the last occurrence wins.
            override fun decode(reader: ProtoReader): ExpandedShelfImage {
                var image: ShelfImageData? = null
                var analytics_event_name: String = ""
                var view: View? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> image = ShelfImageData.ADAPTER.decode(reader)
                        2 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
                        3 -> view = View.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExpandedShelfImage(
                    image = image,
                    analytics_event_name = analytics_event_name,
                    view = view,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested messages through their own adapters and clears unknownFields.
            // analytics_event_name is not overridden here, so copy carries it over unchanged.
            override fun redact(value: ExpandedShelfImage): ExpandedShelfImage = value.copy(
                image = value.image?.let(ShelfImageData.ADAPTER::redact),
                view = value.view?.let(View.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Nested message with a single optional IDSText title, using the same equality, hashing, copy
     * and adapter pattern as the outer message.
     */
    class View(

        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        @JvmField val title: IDSText? = null,

        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<View, Nothing>(ADAPTER, unknownFields) {

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is View) return false
            // Unknown bytes take part in equality here too, as in the outer message.
            if (unknownFields != other.unknownFields) return false
            return title == other.title
        }

        /**
         * Same cached-hash scheme as the outer message: 0 triggers a recompute, and a null title
         * adds 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (title?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (title != null) result += """title=$title"""
            // A View with no title prints as View{}.
            return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
        }

        fun copy(title: IDSText? = this.title, unknownFields: ByteString = this.unknownFields): View = View(title, unknownFields)

        @Deprecated(
            message = "Builders are deprecated and only available in a javaInterop build",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
                FieldEncoding.LENGTH_DELIMITED, 
                View::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ExpandedShelfImage.View", 
                Syntax.PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
            ) {
                // With no title and no unknown bytes this returns 0, so an empty View encodes to
                // nothing.
                override fun encodedSize(value: View): Int {
                    var size = value.unknownFields.size
                    if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: View) {
                    if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: View) {
                    writer.writeBytes(value.unknownFields)
                    // The reverse writer gets the unknown bytes first so that the title comes out
                    // ahead of them in the final buffer.
                    if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                }

                override fun decode(reader: ProtoReader): View {
                    var title: IDSText? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Repeated title tags are not merged; each one replaces the previous
                            // decoded value.
                            1 -> title = IDSText.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return View(
                        title = title,
                        unknownFields = unknownFields
                    )
                }

                // Redacts the title through IDSText.ADAPTER and drops any preserved unknown bytes.
                override fun redact(value: View): View = value.copy(
                    title = value.title?.let(IDSText.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }
}
