/*
 * Holds a protobuf message, read and written with the Wire runtime, that pairs a PickingItemRow
 * with a nested View, an analytics_event_name string and a ShopperPickingPhotoType value.
 * Instances are immutable, and copy builds changed ones. Each class's companion ADAPTER is the
 * only path to and from bytes: decode reads tags into locals and then constructs the object,
 * encodedSize and both encode methods skip fields that still hold their defaults, and redact drops
 * unknown fields while recursing into nested messages. PhotoFlow's adapter calls View's adapter
 * for tag 2, and both hand footers, item rows and the enum to the adapters of those types.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.picking.shared.v1.ShopperPickingPhotoType
import instacart.fulfillment.public_apis.picking.shared.v1.ShopperPickingPhotoType.SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN
import okio.ByteString

/**
 * Each constructor property maps to a proto3 tag through its WireField annotation. The adapter
 * string names the codec for that tag, and jsonName gives the camelCase key used in JSON.
 * OMIT_IDENTITY means a field equal to its default (null, empty string or
 * SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN) is not encoded, so after a round trip an unset field and a
 * default field look the same. Bytes for tags this class does not declare are kept in
 * unknownFields and handed to the Message base together with ADAPTER.
 */
class PhotoFlow(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemRow#ADAPTER",
        jsonName = "itemRow",
        label = OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val item_row: PickingItemRow? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PhotoFlow${'$'}View#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val view: View? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "analyticsEventName",
        label = OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val analytics_event_name: String = "",
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ShopperPickingPhotoType#ADAPTER",
        jsonName = "shopperPickingPhotoType",
        label = OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val shopper_picking_photo_type: ShopperPickingPhotoType = SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PhotoFlow, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every argument defaults to the current value, so callers name only what changes. For
     * example, copy(view = null) keeps item_row, both other fields and even unknownFields. This is
     * the Kotlin way to derive a modified message, because newBuilder only throws.
     */
    fun copy(
        item_row: PickingItemRow? = this.item_row,
        view: View? = this.view,
        analytics_event_name: String = this.analytics_event_name,
        shopper_picking_photo_type: ShopperPickingPhotoType = this.shopper_picking_photo_type,
        unknownFields: ByteString = this.unknownFields,
    ): PhotoFlow = PhotoFlow(item_row, view, analytics_event_name, shopper_picking_photo_type,
    unknownFields)

    override fun equals(other: Any?): Boolean {
        // Same reference means equal, and no field comparison is needed.
        if (other === this) return true
        // Any other type, including a nested View, is never equal to a PhotoFlow.
        if (other !is PhotoFlow) return false
        // Unknown fields take part in equality, so two messages with the same declared fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        // Nested messages compare with their own equals, and null matches only null.
        if (item_row != other.item_row) return false
        if (view != other.view) return false
        if (analytics_event_name != other.analytics_event_name) return false
        if (shopper_picking_photo_type != other.shopper_picking_photo_type) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache kept in the Message base, and 0 means not yet computed. If the
        // computed hash is itself 0, the cache never takes hold and the value is rebuilt on each
        // call, giving the same result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with a
            // null field adding 0. For example, a running 2 followed by a field hashing to 5 gives
            // 2*37+5 = 79. Because the order of steps is part of the result, reordering them
            // changes every hash.
            result = result * 37 + (item_row?.hashCode() ?: 0)
            result = result * 37 + (view?.hashCode() ?: 0)
            result = result * 37 + analytics_event_name.hashCode()
            result = result * 37 + shopper_picking_photo_type.hashCode()
            // Storing the result makes later calls return without recomputing, which is valid only
            // because no field can change after construction.
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Null nested messages are left out of the text, while the string and the enum always
        // appear, even when empty or UNKNOWN.
        val result = mutableListOf<String>()
        if (item_row != null) result += """item_row=$item_row"""
        if (view != null) result += """view=$view"""
        // The string passes through Wire's sanitize helper before it is embedded, unlike the
        // nested messages and the enum, which print through their own toString.
        result += """analytics_event_name=${sanitize(analytics_event_name)}"""
        result += """shopper_picking_photo_type=$shopper_picking_photo_type"""
        // With both nested messages null, this yields PhotoFlow{analytics_event_name=...,
        // shopper_picking_photo_type=...}.
        return result.joinToString(prefix = "PhotoFlow{", separator = ", ", postfix = "}")
    }

    /**
     * Hidden from Kotlin callers. The Message base declares newBuilder, but this class has no
     * builder, so the override only throws AssertionError, and copy is the replacement.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Nested message of five string fields (title, description, capture_instructions,
     * capture_instructions_title) and four optional ViewFooter messages at tags 4 to 7.
     * capture_instructions_title sits at tag 8 even though it is a string, so the adapter's write
     * order follows tag numbers, not property kinds. title and description carry no jsonName
     * because their JSON key is the field name itself.
     */
    class View(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val title: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val description: String = "",
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "captureInstructions",
            label = OMIT_IDENTITY,
            schemaIndex = 2,
        )
        val capture_instructions: String = "",
        @field:WireField(
            tag = 4,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
            jsonName = "takePhotoFooter",
            label = OMIT_IDENTITY,
            schemaIndex = 3,
        )
        val take_photo_footer: ViewFooter? = null,
        @field:WireField(
            tag = 5,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
            jsonName = "usePhotoFooter",
            label = OMIT_IDENTITY,
            schemaIndex = 4,
        )
        val use_photo_footer: ViewFooter? = null,
        @field:WireField(
            tag = 6,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
            jsonName = "retakePhotoFooter",
            label = OMIT_IDENTITY,
            schemaIndex = 5,
        )
        val retake_photo_footer: ViewFooter? = null,
        @field:WireField(
            tag = 7,
            adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ViewFooter#ADAPTER",
            jsonName = "doneFooter",
            label = OMIT_IDENTITY,
            schemaIndex = 6,
        )
        val done_footer: ViewFooter? = null,
        @field:WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "captureInstructionsTitle",
            label = OMIT_IDENTITY,
            schemaIndex = 7,
        )
        val capture_instructions_title: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<View, Nothing>(ADAPTER, unknownFields) {
        // Works like PhotoFlow.copy. For example, copy(done_footer = null) leaves the other seven
        // fields and unknownFields as they were.
        fun copy(
            title: String = this.title,
            description: String = this.description,
            capture_instructions: String = this.capture_instructions,
            take_photo_footer: ViewFooter? = this.take_photo_footer,
            use_photo_footer: ViewFooter? = this.use_photo_footer,
            retake_photo_footer: ViewFooter? = this.retake_photo_footer,
            done_footer: ViewFooter? = this.done_footer,
            capture_instructions_title: String = this.capture_instructions_title,
            unknownFields: ByteString = this.unknownFields,
        ): View = View(title, description, capture_instructions, take_photo_footer, use_photo_footer,
        retake_photo_footer, done_footer, capture_instructions_title, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is View) return false
            // Unknown fields are compared first, then each declared field in tag order, and the
            // first mismatch returns false.
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (capture_instructions != other.capture_instructions) return false
            if (take_photo_footer != other.take_photo_footer) return false
            if (use_photo_footer != other.use_photo_footer) return false
            if (retake_photo_footer != other.retake_photo_footer) return false
            if (done_footer != other.done_footer) return false
            if (capture_instructions_title != other.capture_instructions_title) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same base-class cache and multiplier of 37 as PhotoFlow.hashCode, over nine
            // inputs: unknownFields first, then tags 1 through 8 in order.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + title.hashCode()
                result = result * 37 + description.hashCode()
                result = result * 37 + capture_instructions.hashCode()
                result = result * 37 + (take_photo_footer?.hashCode() ?: 0)
                result = result * 37 + (use_photo_footer?.hashCode() ?: 0)
                result = result * 37 + (retake_photo_footer?.hashCode() ?: 0)
                result = result * 37 + (done_footer?.hashCode() ?: 0)
                result = result * 37 + capture_instructions_title.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            // All four strings are printed even when empty, while each footer appears only when
            // non-null.
            val result = mutableListOf<String>()
            result += """title=${sanitize(title)}"""
            result += """description=${sanitize(description)}"""
            result += """capture_instructions=${sanitize(capture_instructions)}"""
            if (take_photo_footer != null) result += """take_photo_footer=$take_photo_footer"""
            if (use_photo_footer != null) result += """use_photo_footer=$use_photo_footer"""
            if (retake_photo_footer != null) result += """retake_photo_footer=$retake_photo_footer"""
            if (done_footer != null) result += """done_footer=$done_footer"""
            result += """capture_instructions_title=${sanitize(capture_instructions_title)}"""
            return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        // Throws on every call, so a View is changed only through copy.
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // The adapter declares LENGTH_DELIMITED encoding as embedded messages use, a type URL for
        // packing into Any, proto3 syntax, a null identity and the .proto source path.
        companion object {
            // JvmField exposes ADAPTER to Java callers as a static field rather than through a
            // companion getter.
            @JvmField
            public val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
                FieldEncoding.LENGTH_DELIMITED,
                View::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PhotoFlow.View",
                PROTO_3,
                null,
                "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
            ) {
                // Must count exactly the fields that encode writes, under the same non-default
                // conditions, because this size becomes the length prefix when View is nested in
                // PhotoFlow at tag 2.
                override fun encodedSize(`value`: View): Int {
                    // Unknown bytes are stored already encoded, so their raw length is added as
                    // is.
                    var size = value.unknownFields.size
                    // For example, a title of "ab" at tag 1 costs 1 tag byte, 1 length byte and 2
                    // data bytes, 4 in total.
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.title)
                    if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.description)
                    if (value.capture_instructions != "") size +=
                            ProtoAdapter.STRING.encodedSizeWithTag(3, value.capture_instructions)
                    // A non-null footer is counted even if its own content is empty, since its tag
                    // and zero length are still written.
                    if (value.take_photo_footer != null) size +=
                            ViewFooter.ADAPTER.encodedSizeWithTag(4, value.take_photo_footer)
                    if (value.use_photo_footer != null) size +=
                            ViewFooter.ADAPTER.encodedSizeWithTag(5, value.use_photo_footer)
                    if (value.retake_photo_footer != null) size +=
                            ViewFooter.ADAPTER.encodedSizeWithTag(6, value.retake_photo_footer)
                    if (value.done_footer != null) size +=
                            ViewFooter.ADAPTER.encodedSizeWithTag(7, value.done_footer)
                    if (value.capture_instructions_title != "") size +=
                            ProtoAdapter.STRING.encodedSizeWithTag(8, value.capture_instructions_title)
                    return size
                }

                // The forward writer emits fields in ascending tag order, skipping defaults, and
                // appends preserved unknown bytes last.
                override fun encode(writer: ProtoWriter, `value`: View) {
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                    if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                            value.description)
                    if (value.capture_instructions != "")
                            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.capture_instructions)
                    if (value.take_photo_footer != null)
                            ViewFooter.ADAPTER.encodeWithTag(writer, 4, value.take_photo_footer)
                    if (value.use_photo_footer != null)
                            ViewFooter.ADAPTER.encodeWithTag(writer, 5, value.use_photo_footer)
                    if (value.retake_photo_footer != null)
                            ViewFooter.ADAPTER.encodeWithTag(writer, 6, value.retake_photo_footer)
                    if (value.done_footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 7,
                            value.done_footer)
                    if (value.capture_instructions_title != "")
                            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.capture_instructions_title)
                    // Re-emitting unknown bytes means tags this class could not read survive a
                    // decode followed by an encode.
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer fills its buffer from the end, so the calls run in the
                // opposite order: unknown bytes first, then tag 8 down to tag 1. The resulting
                // bytes match the forward encode, so a new field must be added in mirrored
                // positions in both methods.
                override fun encode(writer: ReverseProtoWriter, `value`: View) {
                    writer.writeBytes(value.unknownFields)
                    if (value.capture_instructions_title != "")
                            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.capture_instructions_title)
                    if (value.done_footer != null) ViewFooter.ADAPTER.encodeWithTag(writer, 7,
                            value.done_footer)
                    if (value.retake_photo_footer != null)
                            ViewFooter.ADAPTER.encodeWithTag(writer, 6, value.retake_photo_footer)
                    if (value.use_photo_footer != null)
                            ViewFooter.ADAPTER.encodeWithTag(writer, 5, value.use_photo_footer)
                    if (value.take_photo_footer != null)
                            ViewFooter.ADAPTER.encodeWithTag(writer, 4, value.take_photo_footer)
                    if (value.capture_instructions != "")
                            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.capture_instructions)
                    if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                            value.description)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                // Every local starts at its proto3 default, so a tag absent from the input leaves
                // that field at its default.
                override fun decode(reader: ProtoReader): View {
                    var title: String = ""
                    var description: String = ""
                    var capture_instructions: String = ""
                    var take_photo_footer: ViewFooter? = null
                    var use_photo_footer: ViewFooter? = null
                    var retake_photo_footer: ViewFooter? = null
                    var done_footer: ViewFooter? = null
                    var capture_instructions_title: String = ""
                    // forEachTag visits each tag in the input and returns, as a ByteString, the
                    // bytes gathered by readUnknownField. A tag that appears twice overwrites the
                    // local, so the later value wins, and footers are replaced rather than merged.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // STRING.decode reads the length-prefixed UTF-8 value of the current
                            // tag.
                            1 -> title = ProtoAdapter.STRING.decode(reader)
                            2 -> description = ProtoAdapter.STRING.decode(reader)
                            3 -> capture_instructions = ProtoAdapter.STRING.decode(reader)
                            // Each footer tag decodes through ViewFooter.ADAPTER into its own
                            // local, so the four footers never share an instance from decoding.
                            4 -> take_photo_footer = ViewFooter.ADAPTER.decode(reader)
                            5 -> use_photo_footer = ViewFooter.ADAPTER.decode(reader)
                            6 -> retake_photo_footer = ViewFooter.ADAPTER.decode(reader)
                            7 -> done_footer = ViewFooter.ADAPTER.decode(reader)
                            8 -> capture_instructions_title = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The object is built only after the whole input is consumed, so no caller
                    // sees a partly filled View.
                    return View(
                        title = title,
                        description = description,
                        capture_instructions = capture_instructions,
                        take_photo_footer = take_photo_footer,
                        use_photo_footer = use_photo_footer,
                        retake_photo_footer = retake_photo_footer,
                        done_footer = done_footer,
                        capture_instructions_title = capture_instructions_title,
                        unknownFields = unknownFields
                    )
                }

                // Keeps all four strings, runs each non-null footer through ViewFooter's redact,
                // and empties unknownFields, whose raw bytes cannot be inspected for redaction.
                override fun redact(`value`: View): View = value.copy(
                    take_photo_footer = value.take_photo_footer?.let(ViewFooter.ADAPTER::redact),
                    use_photo_footer = value.use_photo_footer?.let(ViewFooter.ADAPTER::redact),
                    retake_photo_footer = value.retake_photo_footer?.let(ViewFooter.ADAPTER::redact),
                    done_footer = value.done_footer?.let(ViewFooter.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            // Message is Serializable, and this fixed serial version keeps serialized forms
            // compatible as long as the constant is unchanged.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Built with the same adapter arguments as View's, except for this class and its own type URL.
     */
    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PhotoFlow> = object : ProtoAdapter<PhotoFlow>(
            FieldEncoding.LENGTH_DELIMITED,
            PhotoFlow::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PhotoFlow",
            PROTO_3,
            null,
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            // Gives the length prefix when PhotoFlow is embedded, under conditions that mirror
            // both encode methods. Nested sizes come from PickingItemRow.ADAPTER and View.ADAPTER
            // through encodedSizeWithTag, which includes each nested message's tag and length
            // prefix.
            override fun encodedSize(`value`: PhotoFlow): Int {
                var size = value.unknownFields.size
                if (value.item_row != null) size += PickingItemRow.ADAPTER.encodedSizeWithTag(1,
                    value.item_row)
                if (value.view != null) size += PhotoFlow.View.ADAPTER.encodedSizeWithTag(2,
                    value.view)
                if (value.analytics_event_name != "")
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.analytics_event_name)
                // The enum is counted only when it differs from
                // SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN, its declared default, matching the skip in
                // both encode methods.
                if (value.shopper_picking_photo_type !=
                        SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN) size +=
                        ShopperPickingPhotoType.ADAPTER.encodedSizeWithTag(4, value.shopper_picking_photo_type)
                return size
            }

            // Writes in ascending tag order 1 to 4, then the unknown bytes, which include any
            // photo type number that decode could not map.
            override fun encode(writer: ProtoWriter, `value`: PhotoFlow) {
                if (value.item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 1,
                        value.item_row)
                if (value.view != null) PhotoFlow.View.ADAPTER.encodeWithTag(writer, 2, value.view)
                if (value.analytics_event_name != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.analytics_event_name)
                if (value.shopper_picking_photo_type !=
                        SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN) ShopperPickingPhotoType.ADAPTER.encodeWithTag(writer,
                        4, value.shopper_picking_photo_type)
                writer.writeBytes(value.unknownFields)
            }

            // Mirror image of the forward encode for the reverse writer, with unknown bytes first
            // and tags 4 down to 1. Keep the two methods in step when fields change.
            override fun encode(writer: ReverseProtoWriter, `value`: PhotoFlow) {
                writer.writeBytes(value.unknownFields)
                if (value.shopper_picking_photo_type !=
                        SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN) ShopperPickingPhotoType.ADAPTER.encodeWithTag(writer,
                        4, value.shopper_picking_photo_type)
                if (value.analytics_event_name != "")
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.analytics_event_name)
                if (value.view != null) PhotoFlow.View.ADAPTER.encodeWithTag(writer, 2, value.view)
                if (value.item_row != null) PickingItemRow.ADAPTER.encodeWithTag(writer, 1,
                        value.item_row)
            }

            // Decodes tags 1 to 4 into locals seeded with defaults, and copies any other tag into
            // unknownFields.
            override fun decode(reader: ProtoReader): PhotoFlow {
                var item_row: PickingItemRow? = null
                var view: PhotoFlow.View? = null
                var analytics_event_name: String = ""
                var shopper_picking_photo_type: ShopperPickingPhotoType =
                        SHOPPER_PICKING_PHOTO_TYPE_UNKNOWN
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 or 2 replaces the earlier nested message instead of
                        // merging with it.
                        1 -> item_row = PickingItemRow.ADAPTER.decode(reader)
                        2 -> view = PhotoFlow.View.ADAPTER.decode(reader)
                        3 -> analytics_event_name = ProtoAdapter.STRING.decode(reader)
                        // A number missing from ShopperPickingPhotoType throws
                        // EnumConstantNotFoundException. The catch leaves the field at UNKNOWN and
                        // stores the raw number as a varint unknown field under tag 4, so a later
                        // encode writes it back unchanged.
                        4 -> try {
                            shopper_picking_photo_type = ShopperPickingPhotoType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // unknownFields here holds both unrecognized tags and any unmapped photo type, and
                // equals and hashCode then include them.
                return PhotoFlow(
                    item_row = item_row,
                    view = view,
                    analytics_event_name = analytics_event_name,
                    shopper_picking_photo_type = shopper_picking_photo_type,
                    unknownFields = unknownFields
                )
            }

            // Redacts item_row and view through their own adapters, keeps analytics_event_name and
            // the enum, and drops unknownFields, including any preserved photo type number.
            override fun redact(`value`: PhotoFlow): PhotoFlow = value.copy(
                item_row = value.item_row?.let(PickingItemRow.ADAPTER::redact),
                view = value.view?.let(PhotoFlow.View.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version, the same as View's, for the Serializable Message base.
         */
        private const val serialVersionUID: Long = 0L
    }
}
