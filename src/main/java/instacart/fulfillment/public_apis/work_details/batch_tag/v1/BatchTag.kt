/*
 * Defines the BatchTag protobuf message and its two nested messages, Clickable and OnClick, for
 * use with the Wire library. Each message is an immutable class that holds its fields plus the raw
 * bytes of any unrecognised tags. Each also has a companion ProtoAdapter that sizes, encodes,
 * decodes and redacts instances. BatchTag's adapter hands tags 1 to 4 to the IDSText, IDSColor,
 * IDSIcon and Clickable adapters, and Clickable's adapter in turn calls OnClick's adapter. Each
 * hashCode stores its result in the base class's hashCode field, so the hash is computed at most
 * once for any value other than zero.
 */
package instacart.fulfillment.public_apis.work_details.batch_tag.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Every field uses OMIT_IDENTITY, so a null message or IDS_COLOR_UNKNOWN is left out of the output
 * entirely. unknownFields holds the bytes of tags this class does not recognise, so re-encoding a
 * decoded tag writes them back unchanged.
 */
class BatchTag(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: IDSText? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "backgroundColor",
        schemaIndex = 1,
    )
    val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val icon: IDSIcon? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.work_details.batch_tag.v1.BatchTag${'$'}Clickable#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val clickable: Clickable? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BatchTag, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so callers cannot get a builder; use copy to get a changed
     * instance.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The check on unknownFields comes first, so two tags with identical known fields but
     * different unrecognised bytes compare unequal. The nested messages are compared with their
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchTag) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (background_color != other.background_color) return false
        if (icon != other.icon) return false
        if (clickable != other.clickable) return false
        return true
    }

    /**
     * A cached value of 0 means "not computed yet", so a hash that really is 0 is recomputed on
     * every call. Each step multiplies by 37 and adds the next field's hash, with a null field
     * adding 0. For example, with unknownFields hash h and no title, the value after the second
     * step is h*37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + background_color.hashCode()
            result = result * 37 + (icon?.hashCode() ?: 0)
            result = result * 37 + (clickable?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out of the text, but background_color is always printed because it is a
     * non-null enum that defaults to IDS_COLOR_UNKNOWN.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (title != null) result += """title=$title"""
        result += """background_color=$background_color"""
        if (icon != null) result += """icon=$icon"""
        if (clickable != null) result += """clickable=$clickable"""
        return result.joinToString(prefix = "BatchTag{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so naming one argument changes only that
     * field. The unknownFields bytes move to the new instance unless they are replaced.
     */
    fun copy(
        title: IDSText? = this.title,
        background_color: IDSColor = this.background_color,
        icon: IDSIcon? = this.icon,
        clickable: Clickable? = this.clickable,
        unknownFields: ByteString = this.unknownFields,
    ): BatchTag = BatchTag(title, background_color, icon, clickable, unknownFields)

    /**
     * Nested message with an optional icon and an optional click action, both left out of the
     * output when null.
     */
    class Clickable(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val icon: IDSIcon? = null,
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.work_details.batch_tag.v1.BatchTag${'$'}Clickable${'$'}OnClick#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "onClick",
            schemaIndex = 1,
        )
        val on_click: OnClick? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Clickable, Nothing>(ADAPTER, unknownFields) {
        // Always throws AssertionError, as in BatchTag; use copy instead.
        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Equality includes unknownFields, so decoded instances that differ only in unrecognised
        // tags are not equal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Clickable) return false
            if (unknownFields != other.unknownFields) return false
            if (icon != other.icon) return false
            if (on_click != other.on_click) return false
            return true
        }

        // Cached the same way as BatchTag.hashCode: 0 means not computed, and null fields add 0
        // after each multiplication by 37.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (icon?.hashCode() ?: 0)
                result = result * 37 + (on_click?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (icon != null) result += """icon=$icon"""
            if (on_click != null) result += """on_click=$on_click"""
            return result.joinToString(prefix = "Clickable{", separator = ", ", postfix = "}")
        }

        fun copy(
            icon: IDSIcon? = this.icon,
            on_click: OnClick? = this.on_click,
            unknownFields: ByteString = this.unknownFields,
        ): Clickable = Clickable(icon, on_click, unknownFields)

        // deeplink belongs to the oneof named "type" and has no OMIT_IDENTITY label. Only null is
        // skipped when encoding, so an empty string is still written as tag 1.
        class OnClick(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                oneofName = "type",
                schemaIndex = 0,
            )
            val deeplink: String? = null,
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<OnClick, Nothing>(ADAPTER, unknownFields) {
            @Deprecated("Builders are deprecated and only available in a javaInterop build")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            // Equal only when both the unknownFields bytes and deeplink match.
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is OnClick) return false
                if (unknownFields != other.unknownFields) return false
                if (deeplink != other.deeplink) return false
                return true
            }

            // Same caching scheme: the result is unknownFields hash times 37 plus the deeplink
            // hash, or plus 0 when deeplink is null.
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (deeplink?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            // The deeplink passes through sanitize before it goes into the text, and nothing is
            // printed when it is null.
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (deeplink != null) result += """deeplink=${sanitize(deeplink)}"""
                return result.joinToString(prefix = "OnClick{", separator = ", ", postfix = "}")
            }

            // Returns a new OnClick and leaves this one unchanged.
            fun copy(
                deeplink: String? = this.deeplink,
                unknownFields: ByteString = this.unknownFields,
            ): OnClick = OnClick(deeplink, unknownFields)

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<OnClick> = object : ProtoAdapter<OnClick>(
                    FieldEncoding.LENGTH_DELIMITED,
                    OnClick::class,
                    "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_tag.v1.BatchTag.Clickable.OnClick",
                    PROTO_3,
                    null,
                    "instacart/fulfillment/public_apis/work_details/batch_tag/v1/batch_tag.proto"
                ) {
                    // No null check appears here because ProtoAdapter.encodedSizeWithTag returns 0
                    // for a null value. The size is therefore just the unknown bytes when deeplink
                    // is null.
                    override fun encodedSize(value: OnClick): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deeplink)
                        return size
                    }

                    // Writes the known field first and the unknown bytes last, so unrecognised
                    // tags follow the known ones in the output.
                    override fun encode(writer: ProtoWriter, value: OnClick) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
                        writer.writeBytes(value.unknownFields)
                    }

                    // A reverse writer fills its buffer from the end, so the steps run in the
                    // opposite order. This produces the same bytes as the forward encode.
                    override fun encode(writer: ReverseProtoWriter, value: OnClick) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
                    }

                    // nextTag returns -1 once the message's bytes run out. If tag 1 appears more
                    // than once, the last value wins.
                    override fun decode(reader: ProtoReader): OnClick {
                        var deeplink: String? = null
                        val token = reader.beginMessage()
                        while (true) {
                            val tag = reader.nextTag()
                            if (tag == -1) break
                            when (tag) {
                                1 -> deeplink = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Gathers the bytes of every tag skipped with readUnknownField, so they
                        // can be kept in the new instance.
                        val unknownFields = reader.endMessageAndGetUnknownFields(token)
                        return OnClick(
                            deeplink = deeplink,
                            unknownFields = unknownFields
                        )
                    }

                    // Only the unknown bytes are cleared; deeplink stays in the redacted copy.
                    override fun redact(value: OnClick): OnClick = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Clickable> = object :
                ProtoAdapter<Clickable>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Clickable::class,
                    "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_tag.v1.BatchTag.Clickable",
                    PROTO_3,
                    null,
                    "instacart/fulfillment/public_apis/work_details/batch_tag/v1/batch_tag.proto"
                ) {
                // Each nested message adds its tagged size only when it is non-null, which matches
                // the checks in both encode methods.
                override fun encodedSize(value: Clickable): Int {
                    var size = value.unknownFields.size
                    if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
                    if (value.on_click != null) size += OnClick.ADAPTER.encodedSizeWithTag(2, value.on_click)
                    return size
                }

                // Writes fields in tag order, with the unknown bytes last.
                override fun encode(writer: ProtoWriter, value: Clickable) {
                    if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                    if (value.on_click != null) OnClick.ADAPTER.encodeWithTag(writer, 2, value.on_click)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse of the forward order (unknown bytes, then tag 2, then tag 1), which
                // yields the same final byte layout.
                override fun encode(writer: ReverseProtoWriter, value: Clickable) {
                    writer.writeBytes(value.unknownFields)
                    if (value.on_click != null) OnClick.ADAPTER.encodeWithTag(writer, 2, value.on_click)
                    if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                }

                // Fields start as null and are set only if their tag shows up. Any other tag goes
                // into the unknown bytes rather than failing.
                override fun decode(reader: ProtoReader): Clickable {
                    var icon: IDSIcon? = null
                    var on_click: OnClick? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> icon = IDSIcon.ADAPTER.decode(reader)
                            2 -> on_click = OnClick.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return Clickable(
                        icon = icon,
                        on_click = on_click,
                        unknownFields = unknownFields
                    )
                }

                // Clears the unknown bytes and redacts both nested messages through their own
                // adapters, so redaction reaches down to OnClick.
                override fun redact(value: Clickable): Clickable = value.copy(
                    icon = value.icon?.let(IDSIcon.ADAPTER::redact),
                    on_click = value.on_click?.let(OnClick.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BatchTag> = object : ProtoAdapter<BatchTag>(
            FieldEncoding.LENGTH_DELIMITED,
            BatchTag::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_tag.v1.BatchTag",
            PROTO_3,
            null,
            "instacart/fulfillment/public_apis/work_details/batch_tag/v1/batch_tag.proto"
        ) {
            // background_color adds to the size only when it is not IDS_COLOR_UNKNOWN, matching
            // the encode methods. A tag with every field at its default therefore encodes to just
            // its unknown bytes.
            override fun encodedSize(value: BatchTag): Int {
                var size = value.unknownFields.size
                if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, value.title)
                if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(2, value.background_color)
                if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(3, value.icon)
                if (value.clickable != null) size += Clickable.ADAPTER.encodedSizeWithTag(4, value.clickable)
                return size
            }

            // Writes tags 1 to 4 in order, skipping null messages and the default color, then
            // appends the unknown bytes.
            override fun encode(writer: ProtoWriter, value: BatchTag) {
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
                if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background_color)
                if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 3, value.icon)
                if (value.clickable != null) Clickable.ADAPTER.encodeWithTag(writer, 4, value.clickable)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in reverse (unknown bytes, then tags 4 down to 1) because the reverse writer
            // prepends. The result matches the forward encode byte for byte.
            override fun encode(writer: ReverseProtoWriter, value: BatchTag) {
                writer.writeBytes(value.unknownFields)
                if (value.clickable != null) Clickable.ADAPTER.encodeWithTag(writer, 4, value.clickable)
                if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 3, value.icon)
                if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 2, value.background_color)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
            }

            // Starts each field at its default, so a message with no bytes decodes to a tag with
            // no title, icon or clickable and an IDS_COLOR_UNKNOWN background. Each nested message
            // is decoded by its own adapter.
            override fun decode(reader: ProtoReader): BatchTag {
                var title: IDSText? = null
                var background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
                var icon: IDSIcon? = null
                var clickable: Clickable? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> title = IDSText.ADAPTER.decode(reader)
                        // When the enum number is not recognised, background_color keeps whatever
                        // it held before, usually IDS_COLOR_UNKNOWN. The number is not lost,
                        // because it goes back out with the unknown bytes when the tag is
                        // re-encoded.
                        2 -> try {
                            background_color = IDSColor.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognised enum values are kept as unknown varint fields
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> icon = IDSIcon.ADAPTER.decode(reader)
                        4 -> clickable = Clickable.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The bytes collected here include any enum values that were kept as unknown
                // fields in the loop above.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return BatchTag(
                    title = title,
                    background_color = background_color,
                    icon = icon,
                    clickable = clickable,
                    unknownFields = unknownFields
                )
            }

            // background_color is kept as it is, the three nested messages are redacted by their
            // own adapters, and the unknown bytes are dropped.
            override fun redact(value: BatchTag): BatchTag = value.copy(
                title = value.title?.let(IDSText.ADAPTER::redact),
                icon = value.icon?.let(IDSIcon.ADAPTER::redact),
                clickable = value.clickable?.let(Clickable.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
