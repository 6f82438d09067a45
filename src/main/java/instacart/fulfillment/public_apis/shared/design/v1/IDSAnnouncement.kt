/*
 * Defines an immutable proto3 announcement message and five nested messages, each paired with a
 * Wire ProtoAdapter in its companion that sizes, encodes, decodes and redacts it. Bytes come in
 * through ADAPTER.decode, which loops over tags, fills local variables and then calls the
 * constructor, whose init block rejects more than one member of a oneof. Encoding walks the same
 * fields in ascending tag order for ProtoWriter and in reverse order for ReverseProtoWriter.
 * IDSAnnouncement holds either a Default or a Stacked variant; Default may point to a Trailing,
 * which holds either a TrailingButton or a TrailingImage, and Stacked holds a TrailingButton
 * directly. Each instance keeps bytes from unrecognised tags in unknownFields so they are written
 * back out, and caches its hash code after the first computation.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * An announcement with an optional title and text. `default_variant` and `stacked_variant`
 * form the `variant` oneof, so at most one of them may be set.
 */
class IDSAnnouncement(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: CompositeText? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val text: CompositeText? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncementBackground#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val background: IDSAnnouncementBackground = IDSAnnouncementBackground.IDS_ANNOUNCEMENT_BACKGROUND_UNKNOWN,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement\$Default#ADAPTER",
        jsonName = "defaultVariant",
        oneofName = "variant",
        schemaIndex = 3,
    )
    val default_variant: Default? = null,
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement\$Stacked#ADAPTER",
        jsonName = "stackedVariant",
        oneofName = "variant",
        schemaIndex = 4,
    )
    val stacked_variant: Stacked? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<IDSAnnouncement, Nothing>(ADAPTER, unknownFields) {
    // Runs on every construction, including copy() and decode, so no path yields an instance with
    // both variants set; a violation throws IllegalArgumentException from require.
    init {
        // With only default_variant set the count is 1 and the check passes; with both set it is 2
        // and construction fails.
        require(countNonNull(default_variant, stacked_variant) <= 1) {
            "At most one of default_variant, stacked_variant may be non-null"
        }
    }

    // Builders are not supported here: newBuilder always throws AssertionError, and its Nothing
    // return type tells the compiler no value comes back, so derive changed instances with copy()
    // instead.
    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Structural equality over every field plus unknownFields, so two announcements with identical
    // known fields but different unrecognised bytes are unequal.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut that skips all field comparisons when an instance is compared with
        // itself.
        if (other === this) return true
        if (other !is IDSAnnouncement) return false
        // unknownFields is a ByteString and is compared by content, so separately decoded copies
        // of the same bytes match.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (text != other.text) return false
        // background is a non-null enum, so it is compared directly with no null handling.
        if (background != other.background) return false
        // Both oneof members are compared on their own; since at most one is set, an announcement
        // with a Default variant never equals one with a Stacked variant.
        if (default_variant != other.default_variant) return false
        if (stacked_variant != other.stacked_variant) return false
        return true
    }

    // The inherited hashCode property serves as a cache, with 0 meaning not yet computed; the
    // value is built once, stored, and returned directly on later calls.
    override fun hashCode(): Int {
        var result = hashCode
        // A computed hash that happens to equal 0 looks like the unset marker, so such an instance
        // recomputes on every call; the result stays the same because every field is immutable.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, using 0
            // for a null field; with unknownFields hash u, title hash t and text hash x the first
            // three steps give (u*37 + t)*37 + x.
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (text?.hashCode() ?: 0)
            // background can never be null, so its enum hash is always mixed in.
            result = result * 37 + background.hashCode()
            result = result * 37 + (default_variant?.hashCode() ?: 0)
            result = result * 37 + (stacked_variant?.hashCode() ?: 0)
            // Concurrent callers may each compute the value, but they all store the same number.
            hashCode = result
        }
        return result
    }

    // Builds a debug string that lists only the message fields that are non-null; unknownFields
    // never appear in it.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (title != null) result += """title=$title"""
        if (text != null) result += """text=$text"""
        // background is always listed, even when it holds IDS_ANNOUNCEMENT_BACKGROUND_UNKNOWN,
        // because the property cannot be null.
        result += """background=$background"""
        if (default_variant != null) result += """default_variant=$default_variant"""
        if (stacked_variant != null) result += """stacked_variant=$stacked_variant"""
        // With no title, text or variant set, the output holds only the background entry inside
        // IDSAnnouncement{...}.
        return result.joinToString(prefix = "IDSAnnouncement{", separator = ", ", postfix = "}")
    }

    // Returns a new instance with the given fields replaced and the rest taken from this one;
    // because it goes through the constructor, passing stacked_variant while default_variant is
    // still set (or the reverse) throws, so clear the other member with null in the same call.
    fun copy(
        title: CompositeText? = this.title,
        text: CompositeText? = this.text,
        background: IDSAnnouncementBackground = this.background,
        default_variant: Default? = this.default_variant,
        stacked_variant: Stacked? = this.stacked_variant,
        unknownFields: ByteString = this.unknownFields,
    ): IDSAnnouncement = IDSAnnouncement(title, text, background, default_variant, stacked_variant, unknownFields)

    // Payload of the default variant: an optional leading icon and an optional trailing slot, both
    // plain optional fields with no oneof between them, so any combination of them is valid.
    class Default(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
            jsonName = "leadingIcon",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val leading_icon: IDSIcon? = null,
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement\$Trailing#ADAPTER",
            jsonName = "trailingSlot",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val trailing_slot: Trailing? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Default, Nothing>(ADAPTER, unknownFields) {
        // As with the outer message, newBuilder always throws AssertionError; use copy() to change
        // fields.
        @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Compares unknownFields, then leading_icon, then trailing_slot, returning false at the
        // first difference.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Default) return false
            if (unknownFields != other.unknownFields) return false
            if (leading_icon != other.leading_icon) return false
            if (trailing_slot != other.trailing_slot) return false
            return true
        }

        // Cached like the outer hash: with unknownFields hash u, icon hash i and slot hash s the
        // stored value is (u*37 + i)*37 + s, a null field counting as 0.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (leading_icon?.hashCode() ?: 0)
                result = result * 37 + (trailing_slot?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        // Only non-null fields are printed, so a Default with neither field set prints as
        // Default{}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (leading_icon != null) result += """leading_icon=$leading_icon"""
            if (trailing_slot != null) result += """trailing_slot=$trailing_slot"""
            return result.joinToString(prefix = "Default{", separator = ", ", postfix = "}")
        }

        // Default has no oneof, so no combination of arguments passed here can make construction
        // throw.
        fun copy(
            leading_icon: IDSIcon? = this.leading_icon,
            trailing_slot: Trailing? = this.trailing_slot,
            unknownFields: ByteString = this.unknownFields,
        ): Default = Default(leading_icon, trailing_slot, unknownFields)

        companion object {
            // Published as a static Java field through @JvmField; the @WireField annotations name
            // it through the Class#ADAPTER path so Wire can locate it by reflection.
            @JvmField
            val ADAPTER: ProtoAdapter<Default> = object : ProtoAdapter<Default>(
                FieldEncoding.LENGTH_DELIMITED,
                Default::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement.Default",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/shared/design/v1/ids_announcement.proto",
            ) {
                // Byte count of the encoded Default: the unknown bytes plus, for each non-null
                // field, its key, length prefix and body; for example a trailing slot whose body
                // is 5 bytes adds 1 key byte for tag 2, 1 length byte and 5 body bytes, 7 in all.
                override fun encodedSize(`value`: Default): Int {
                    var size = `value`.unknownFields.size
                    if (`value`.leading_icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, `value`.leading_icon)
                    if (`value`.trailing_slot != null) size += Trailing.ADAPTER.encodedSizeWithTag(2, `value`.trailing_slot)
                    return size
                }

                // Writes known fields in ascending tag order and appends the unknown bytes last;
                // when this message is nested, the forward writer uses encodedSize for the length
                // prefix, so the bytes written here must match that count.
                override fun encode(writer: ProtoWriter, `value`: Default) {
                    if (`value`.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, `value`.leading_icon)
                    if (`value`.trailing_slot != null) Trailing.ADAPTER.encodeWithTag(writer, 2, `value`.trailing_slot)
                    writer.writeBytes(`value`.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in
                // opposite order (unknown bytes, tag 2, tag 1) to produce the same byte sequence
                // as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: Default) {
                    writer.writeBytes(`value`.unknownFields)
                    if (`value`.trailing_slot != null) Trailing.ADAPTER.encodeWithTag(writer, 2, `value`.trailing_slot)
                    if (`value`.leading_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, `value`.leading_icon)
                }

                // Reads tags until this message ends; each known tag overwrites its local, so when
                // a tag repeats the last occurrence wins, and forEachTag returns the bytes
                // gathered by readUnknownField for all other tags.
                override fun decode(reader: ProtoReader): Default {
                    var leading_icon: IDSIcon? = null
                    var trailing_slot: Trailing? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> leading_icon = IDSIcon.ADAPTER.decode(reader)
                            2 -> trailing_slot = Trailing.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Fields whose tags never appeared stay null, so an empty payload decodes to a
                    // Default with both fields null.
                    return Default(
                        leading_icon = leading_icon,
                        trailing_slot = trailing_slot,
                        unknownFields = unknownFields,
                    )
                }

                // Redacts each non-null nested message through its own adapter and empties
                // unknownFields, so no unrecognised bytes survive into the redacted copy.
                override fun redact(`value`: Default): Default = `value`.copy(
                    leading_icon = `value`.leading_icon?.let(IDSIcon.ADAPTER::redact),
                    trailing_slot = `value`.trailing_slot?.let(Trailing.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
            }

            // Fixed serialization version for Java serialization of Default.
            private const val serialVersionUID: Long = 0L
        }
    }

    // Payload of the stacked variant: an optional disclaimer text and an optional trailing button,
    // with no oneof constraint between the two.
    class Stacked(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val disclaimer: IDSText? = null,
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement\$TrailingButton#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val button: TrailingButton? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Stacked, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws AssertionError; copy() is the way to derive a changed Stacked.
         */
        @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares unknownFields, then disclaimer, then button; any mismatch returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Stacked) return false
            if (unknownFields != other.unknownFields) return false
            if (disclaimer != other.disclaimer) return false
            if (button != other.button) return false
            return true
        }

        /**
         * With unknownFields hash u, disclaimer hash d and button hash b the cached value is (u*37
         * + d)*37 + b, a null field counting as 0.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (disclaimer?.hashCode() ?: 0)
                result = result * 37 + (button?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * An empty Stacked prints as Stacked{}; unknownFields are never included.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (disclaimer != null) result += """disclaimer=$disclaimer"""
            if (button != null) result += """button=$button"""
            return result.joinToString(prefix = "Stacked{", separator = ", ", postfix = "}")
        }

        /**
         * No oneof applies here, so every combination of arguments constructs without error.
         */
        fun copy(
            disclaimer: IDSText? = this.disclaimer,
            button: TrailingButton? = this.button,
            unknownFields: ByteString = this.unknownFields,
        ): Stacked = Stacked(disclaimer, button, unknownFields)

        companion object {
            // Static Java field referenced by the @WireField adapter paths of the outer variant
            // field and by encoding and decoding below.
            @JvmField
            val ADAPTER: ProtoAdapter<Stacked> = object : ProtoAdapter<Stacked>(
                FieldEncoding.LENGTH_DELIMITED,
                Stacked::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement.Stacked",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/shared/design/v1/ids_announcement.proto",
            ) {
                // For example a disclaimer whose body is 3 bytes adds 1 key byte for tag 1, 1
                // length byte and 3 body bytes, 5 in all, on top of the unknown bytes.
                override fun encodedSize(`value`: Stacked): Int {
                    var size = `value`.unknownFields.size
                    if (`value`.disclaimer != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, `value`.disclaimer)
                    if (`value`.button != null) size += TrailingButton.ADAPTER.encodedSizeWithTag(2, `value`.button)
                    return size
                }

                // Tag 1, then tag 2, then the unknown bytes; null fields are skipped entirely.
                override fun encode(writer: ProtoWriter, `value`: Stacked) {
                    if (`value`.disclaimer != null) IDSText.ADAPTER.encodeWithTag(writer, 1, `value`.disclaimer)
                    if (`value`.button != null) TrailingButton.ADAPTER.encodeWithTag(writer, 2, `value`.button)
                    writer.writeBytes(`value`.unknownFields)
                }

                // Mirror of the forward encode for a writer that fills from the end: unknown
                // bytes, tag 2, tag 1.
                override fun encode(writer: ReverseProtoWriter, `value`: Stacked) {
                    writer.writeBytes(`value`.unknownFields)
                    if (`value`.button != null) TrailingButton.ADAPTER.encodeWithTag(writer, 2, `value`.button)
                    if (`value`.disclaimer != null) IDSText.ADAPTER.encodeWithTag(writer, 1, `value`.disclaimer)
                }

                // A repeated tag replaces the earlier value, and unrecognised tags are collected
                // into the returned unknownFields.
                override fun decode(reader: ProtoReader): Stacked {
                    var disclaimer: IDSText? = null
                    var button: TrailingButton? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> disclaimer = IDSText.ADAPTER.decode(reader)
                            2 -> button = TrailingButton.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // An empty payload decodes to a Stacked with both fields null.
                    return Stacked(
                        disclaimer = disclaimer,
                        button = button,
                        unknownFields = unknownFields,
                    )
                }

                // Redacts disclaimer and button through their adapters and drops the unknown
                // bytes.
                override fun redact(`value`: Stacked): Stacked = `value`.copy(
                    disclaimer = `value`.disclaimer?.let(IDSText.ADAPTER::redact),
                    button = `value`.button?.let(TrailingButton.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
            }

            // Fixed serialization version for Java serialization of Stacked.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * `button` and `image` form the `type` oneof, so at most one of them may be set.
     */
    class Trailing(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement\$TrailingButton#ADAPTER",
            oneofName = "type",
            schemaIndex = 0,
        )
        val button: TrailingButton? = null,
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement\$TrailingImage#ADAPTER",
            oneofName = "type",
            schemaIndex = 1,
        )
        val image: TrailingImage? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Trailing, Nothing>(ADAPTER, unknownFields) {
        /**
         * Enforces the type oneof on every construction; a payload carrying both tag 1 and tag 2
         * sets both locals in decode and therefore fails here with IllegalArgumentException.
         */
        init {
            require(countNonNull(button, image) <= 1) {
                "At most one of button, image may be non-null"
            }
        }

        /**
         * Always throws AssertionError; copy() is the supported way to change fields.
         */
        @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares unknownFields, then button, then image; two Trailings holding different kinds
         * of member are never equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Trailing) return false
            if (unknownFields != other.unknownFields) return false
            if (button != other.button) return false
            if (image != other.image) return false
            return true
        }

        /**
         * With unknownFields hash u, button hash b and image hash m the cached value is (u*37 +
         * b)*37 + m; at most one of b and m is nonzero from a set member.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (button?.hashCode() ?: 0)
                result = result * 37 + (image?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Because of the oneof the output is Trailing{button=...}, Trailing{image=...} or
         * Trailing{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (button != null) result += """button=$button"""
            if (image != null) result += """image=$image"""
            return result.joinToString(prefix = "Trailing{", separator = ", ", postfix = "}")
        }

        /**
         * Switching from a button to an image requires passing button = null in the same call;
         * otherwise the init check throws.
         */
        fun copy(
            button: TrailingButton? = this.button,
            image: TrailingImage? = this.image,
            unknownFields: ByteString = this.unknownFields,
        ): Trailing = Trailing(button, image, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Trailing> = object : ProtoAdapter<Trailing>(
                FieldEncoding.LENGTH_DELIMITED,
                Trailing::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement.Trailing",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/shared/design/v1/ids_announcement.proto",
            ) {
                // Oneof members are sized without a null check: encodedSizeWithTag contributes 0
                // for a null value, while a set member is counted even when all its own fields are
                // empty, so the choice survives a round trip; an empty button gives 1 key byte
                // plus a 0 length byte, 2 in all.
                override fun encodedSize(`value`: Trailing): Int {
                    var size = `value`.unknownFields.size
                    size += TrailingButton.ADAPTER.encodedSizeWithTag(1, `value`.button)
                    size += TrailingImage.ADAPTER.encodedSizeWithTag(2, `value`.image)
                    return size
                }

                // encodeWithTag writes nothing for a null member, so at most one of the two tags
                // appears, followed by the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: Trailing) {
                    TrailingButton.ADAPTER.encodeWithTag(writer, 1, `value`.button)
                    TrailingImage.ADAPTER.encodeWithTag(writer, 2, `value`.image)
                    writer.writeBytes(`value`.unknownFields)
                }

                // Reverse order of the forward encode (unknown bytes, tag 2, tag 1), giving
                // identical output.
                override fun encode(writer: ReverseProtoWriter, `value`: Trailing) {
                    writer.writeBytes(`value`.unknownFields)
                    TrailingImage.ADAPTER.encodeWithTag(writer, 2, `value`.image)
                    TrailingButton.ADAPTER.encodeWithTag(writer, 1, `value`.button)
                }

                // A repeated tag replaces the earlier member of the same kind; unrecognised tags
                // go to unknownFields.
                override fun decode(reader: ProtoReader): Trailing {
                    var button: TrailingButton? = null
                    var image: TrailingImage? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> button = TrailingButton.ADAPTER.decode(reader)
                            2 -> image = TrailingImage.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // If both tag 1 and tag 2 appeared, this constructor call throws through the
                    // init check.
                    return Trailing(
                        button = button,
                        image = image,
                        unknownFields = unknownFields,
                    )
                }

                // Redacts whichever member is set and drops the unknown bytes; the oneof still
                // holds because nulls stay null.
                override fun redact(`value`: Trailing): Trailing = `value`.copy(
                    button = `value`.button?.let(TrailingButton.ADAPTER::redact),
                    image = `value`.image?.let(TrailingImage.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
            }

            // Fixed serialization version for Java serialization of Trailing.
            private const val serialVersionUID: Long = 0L
        }
    }

    // Button data used by both the Trailing slot and the Stacked variant: optional label and click
    // action plus a non-null variant enum whose unknown constant is the proto3 default and is
    // never written.
    class TrailingButton(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val label: IDSText? = null,
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.Action#ADAPTER",
            jsonName = "onClick",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val on_click: Action? = null,
        @field:WireField(
            tag = 3,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncementButtonVariant#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
        )
        val variant: IDSAnnouncementButtonVariant = IDSAnnouncementButtonVariant.IDS_ANNOUNCEMENT_BUTTON_VARIANT_UNKNOWN,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TrailingButton, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws AssertionError; use copy() to change fields.
         */
        @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Compares unknownFields, label, on_click and variant in that order; variant is non-null,
         * so no null handling is needed for it.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TrailingButton) return false
            if (unknownFields != other.unknownFields) return false
            if (label != other.label) return false
            if (on_click != other.on_click) return false
            if (variant != other.variant) return false
            return true
        }

        /**
         * With unknownFields hash u, label l, on_click c and variant v the cached value is ((u*37
         * + l)*37 + c)*37 + v, null message fields counting as 0.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (label?.hashCode() ?: 0)
                result = result * 37 + (on_click?.hashCode() ?: 0)
                result = result * 37 + variant.hashCode()
                hashCode = result
            }
            return result
        }

        /**
         * variant is always printed, even at its unknown default; label and on_click appear only
         * when non-null.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (label != null) result += """label=$label"""
            if (on_click != null) result += """on_click=$on_click"""
            result += """variant=$variant"""
            return result.joinToString(prefix = "TrailingButton{", separator = ", ", postfix = "}")
        }

        /**
         * TrailingButton has no oneof, so any combination of arguments constructs without error.
         */
        fun copy(
            label: IDSText? = this.label,
            on_click: Action? = this.on_click,
            variant: IDSAnnouncementButtonVariant = this.variant,
            unknownFields: ByteString = this.unknownFields,
        ): TrailingButton = TrailingButton(label, on_click, variant, unknownFields)

        companion object {
            // Static Java field named by the @WireField adapter paths of the Trailing and Stacked
            // button fields.
            @JvmField
            val ADAPTER: ProtoAdapter<TrailingButton> = object : ProtoAdapter<TrailingButton>(
                FieldEncoding.LENGTH_DELIMITED,
                TrailingButton::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement.TrailingButton",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/shared/design/v1/ids_announcement.proto",
            ) {
                // Message fields count only when non-null and variant only when it differs from
                // the unknown constant, since proto3 omits a field holding its default; a known
                // constant numbered up to 127 adds 1 key byte plus 1 varint byte.
                override fun encodedSize(`value`: TrailingButton): Int {
                    var size = `value`.unknownFields.size
                    if (`value`.label != null) size += IDSText.ADAPTER.encodedSizeWithTag(1, `value`.label)
                    if (`value`.on_click != null) size += Action.ADAPTER.encodedSizeWithTag(2, `value`.on_click)
                    if (`value`.variant != IDSAnnouncementButtonVariant.IDS_ANNOUNCEMENT_BUTTON_VARIANT_UNKNOWN) size += IDSAnnouncementButtonVariant.ADAPTER.encodedSizeWithTag(3, `value`.variant)
                    return size
                }

                // Tags 1 to 3 in ascending order, then the unknown bytes, which include any enum
                // number kept by decode.
                override fun encode(writer: ProtoWriter, `value`: TrailingButton) {
                    if (`value`.label != null) IDSText.ADAPTER.encodeWithTag(writer, 1, `value`.label)
                    if (`value`.on_click != null) Action.ADAPTER.encodeWithTag(writer, 2, `value`.on_click)
                    if (`value`.variant != IDSAnnouncementButtonVariant.IDS_ANNOUNCEMENT_BUTTON_VARIANT_UNKNOWN) IDSAnnouncementButtonVariant.ADAPTER.encodeWithTag(writer, 3, `value`.variant)
                    writer.writeBytes(`value`.unknownFields)
                }

                // Reverse of the forward encode for a writer that fills from the end: unknown
                // bytes, tag 3, tag 2, tag 1.
                override fun encode(writer: ReverseProtoWriter, `value`: TrailingButton) {
                    writer.writeBytes(`value`.unknownFields)
                    if (`value`.variant != IDSAnnouncementButtonVariant.IDS_ANNOUNCEMENT_BUTTON_VARIANT_UNKNOWN) IDSAnnouncementButtonVariant.ADAPTER.encodeWithTag(writer, 3, `value`.variant)
                    if (`value`.on_click != null) Action.ADAPTER.encodeWithTag(writer, 2, `value`.on_click)
                    if (`value`.label != null) IDSText.ADAPTER.encodeWithTag(writer, 1, `value`.label)
                }

                // variant starts at the unknown constant, so a payload without tag 3 leaves it at
                // the default.
                override fun decode(reader: ProtoReader): TrailingButton {
                    var label: IDSText? = null
                    var on_click: Action? = null
                    var variant: IDSAnnouncementButtonVariant = IDSAnnouncementButtonVariant.IDS_ANNOUNCEMENT_BUTTON_VARIANT_UNKNOWN
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> label = IDSText.ADAPTER.decode(reader)
                            2 -> on_click = Action.ADAPTER.decode(reader)
                            // When tag 3 carries a number the enum does not define, the assignment
                            // never happens, so variant keeps its previous value (the unknown
                            // constant unless an earlier tag 3 set it), and the raw number is
                            // written back after the known fields on re-encode.
                            3 -> try {
                                variant = IDSAnnouncementButtonVariant.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Unrecognized enum values are kept as unknown fields.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Locals for absent tags keep their defaults: null for label and on_click, the
                    // unknown constant for variant.
                    return TrailingButton(
                        label = label,
                        on_click = on_click,
                        variant = variant,
                        unknownFields = unknownFields,
                    )
                }

                // Redacts label and on_click through their adapters and drops unknownFields; copy
                // carries variant over unchanged.
                override fun redact(`value`: TrailingButton): TrailingButton = `value`.copy(
                    label = `value`.label?.let(IDSText.ADAPTER::redact),
                    on_click = `value`.on_click?.let(Action.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
            }

            // Fixed serialization version for Java serialization of TrailingButton.
            private const val serialVersionUID: Long = 0L
        }
    }

    // Wraps a single optional image, written under tag 1 only when non-null; Trailing refers to it
    // for its image member.
    class TrailingImage(
        @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val image: IDSImage? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<TrailingImage, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws AssertionError; use copy() to change the image.
         */
        @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Equal only when both unknownFields and image match.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TrailingImage) return false
            if (unknownFields != other.unknownFields) return false
            if (image != other.image) return false
            return true
        }

        /**
         * With unknownFields hash u and image hash m the cached value is u*37 + m, or u*37 when
         * image is null.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (image?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * An instance without an image prints as TrailingImage{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (image != null) result += """image=$image"""
            return result.joinToString(prefix = "TrailingImage{", separator = ", ", postfix = "}")
        }

        /**
         * Returns a new instance; with one optional field there is no constraint that can fail.
         */
        fun copy(
            image: IDSImage? = this.image,
            unknownFields: ByteString = this.unknownFields,
        ): TrailingImage = TrailingImage(image, unknownFields)

        companion object {
            // Static Java field named by the @WireField adapter path of the Trailing image member.
            @JvmField
            val ADAPTER: ProtoAdapter<TrailingImage> = object : ProtoAdapter<TrailingImage>(
                FieldEncoding.LENGTH_DELIMITED,
                TrailingImage::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement.TrailingImage",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/shared/design/v1/ids_announcement.proto",
            ) {
                // An image whose body is 10 bytes adds 1 key byte for tag 1, 1 length byte and 10
                // body bytes, 12 in all, plus the unknown bytes.
                override fun encodedSize(`value`: TrailingImage): Int {
                    var size = `value`.unknownFields.size
                    if (`value`.image != null) size += IDSImage.ADAPTER.encodedSizeWithTag(1, `value`.image)
                    return size
                }

                // Writes tag 1 when the image is set, then the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: TrailingImage) {
                    if (`value`.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 1, `value`.image)
                    writer.writeBytes(`value`.unknownFields)
                }

                // With a writer that fills from the end, writing the unknown bytes first places
                // them after tag 1 in the output.
                override fun encode(writer: ReverseProtoWriter, `value`: TrailingImage) {
                    writer.writeBytes(`value`.unknownFields)
                    if (`value`.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 1, `value`.image)
                }

                // A repeated tag 1 replaces the earlier image; all other tags go to unknownFields.
                override fun decode(reader: ProtoReader): TrailingImage {
                    var image: IDSImage? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> image = IDSImage.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // An empty payload decodes to a TrailingImage with a null image.
                    return TrailingImage(
                        image = image,
                        unknownFields = unknownFields,
                    )
                }

                // Redacts the image through its adapter when present and drops the unknown bytes.
                override fun redact(`value`: TrailingImage): TrailingImage = `value`.copy(
                    image = `value`.image?.let(IDSImage.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
            }

            // Fixed serialization version for Java serialization of TrailingImage.
            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Entry point for encoding and decoding IDSAnnouncement: length-delimited because the
         * message is embedded as a length-prefixed field, a type URL for packing into
         * google.protobuf.Any, proto3 syntax, no identity value, and the source .proto path.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<IDSAnnouncement> = object : ProtoAdapter<IDSAnnouncement>(
            FieldEncoding.LENGTH_DELIMITED,
            IDSAnnouncement::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSAnnouncement",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/shared/design/v1/ids_announcement.proto",
        ) {
            // title and text count only when non-null, background only when not the unknown
            // constant, and the variants through null-tolerant calls so only the set one adds
            // bytes; with just background set to a constant numbered 2, that is 1 key byte plus 1
            // value byte, 2 in all.
            override fun encodedSize(`value`: IDSAnnouncement): Int {
                var size = `value`.unknownFields.size
                if (`value`.title != null) size += CompositeText.ADAPTER.encodedSizeWithTag(1, `value`.title)
                if (`value`.text != null) size += CompositeText.ADAPTER.encodedSizeWithTag(2, `value`.text)
                if (`value`.background != IDSAnnouncementBackground.IDS_ANNOUNCEMENT_BACKGROUND_UNKNOWN) size += IDSAnnouncementBackground.ADAPTER.encodedSizeWithTag(3, `value`.background)
                size += Default.ADAPTER.encodedSizeWithTag(4, `value`.default_variant)
                size += Stacked.ADAPTER.encodedSizeWithTag(5, `value`.stacked_variant)
                return size
            }

            // Writes tags 1 to 5 in ascending order and then the unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: IDSAnnouncement) {
                if (`value`.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, `value`.title)
                if (`value`.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, `value`.text)
                if (`value`.background != IDSAnnouncementBackground.IDS_ANNOUNCEMENT_BACKGROUND_UNKNOWN) IDSAnnouncementBackground.ADAPTER.encodeWithTag(writer, 3, `value`.background)
                // A null variant writes nothing, while a set variant is written even when all its
                // fields are empty, so a receiver can still tell which variant was chosen.
                Default.ADAPTER.encodeWithTag(writer, 4, `value`.default_variant)
                Stacked.ADAPTER.encodeWithTag(writer, 5, `value`.stacked_variant)
                writer.writeBytes(`value`.unknownFields)
            }

            // Mirror of the forward encode for a writer that fills from the end: unknown bytes,
            // then tags 5 down to 1.
            override fun encode(writer: ReverseProtoWriter, `value`: IDSAnnouncement) {
                writer.writeBytes(`value`.unknownFields)
                Stacked.ADAPTER.encodeWithTag(writer, 5, `value`.stacked_variant)
                Default.ADAPTER.encodeWithTag(writer, 4, `value`.default_variant)
                if (`value`.background != IDSAnnouncementBackground.IDS_ANNOUNCEMENT_BACKGROUND_UNKNOWN) IDSAnnouncementBackground.ADAPTER.encodeWithTag(writer, 3, `value`.background)
                if (`value`.text != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, `value`.text)
                if (`value`.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 1, `value`.title)
            }

            // Locals start at proto3 defaults (null, or the unknown background constant), so
            // fields absent from the payload keep those values.
            override fun decode(reader: ProtoReader): IDSAnnouncement {
                var title: CompositeText? = null
                var text: CompositeText? = null
                var background: IDSAnnouncementBackground = IDSAnnouncementBackground.IDS_ANNOUNCEMENT_BACKGROUND_UNKNOWN
                var default_variant: Default? = null
                var stacked_variant: Stacked? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = CompositeText.ADAPTER.decode(reader)
                        2 -> text = CompositeText.ADAPTER.decode(reader)
                        // When tag 3 carries a number the enum does not define, background keeps
                        // its previous value and the raw number is preserved for re-encoding.
                        3 -> try {
                            background = IDSAnnouncementBackground.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognized enum values are kept as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If both tag 4 and tag 5 appear, both locals end up set and the
                        // constructor call below throws IllegalArgumentException.
                        4 -> default_variant = Default.ADAPTER.decode(reader)
                        5 -> stacked_variant = Stacked.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor's init check runs here, after all tags are read.
                return IDSAnnouncement(
                    title = title,
                    text = text,
                    background = background,
                    default_variant = default_variant,
                    stacked_variant = stacked_variant,
                    unknownFields = unknownFields,
                )
            }

            // Redacts the text fields and whichever variant is set and drops the unknown bytes;
            // background is carried over unchanged by copy, and the oneof still holds because a
            // null variant stays null.
            override fun redact(`value`: IDSAnnouncement): IDSAnnouncement = `value`.copy(
                title = `value`.title?.let(CompositeText.ADAPTER::redact),
                text = `value`.text?.let(CompositeText.ADAPTER::redact),
                default_variant = `value`.default_variant?.let(Default.ADAPTER::redact),
                stacked_variant = `value`.stacked_variant?.let(Stacked.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        /**
         * Fixed serialization version for Java serialization of IDSAnnouncement.
         */
        private const val serialVersionUID: Long = 0L
    }
}
