/*
 * Describes one input field of a form as an immutable protobuf message: text id and title, an
 * optional icon, an optional flag, a keyboard type and error text. The companion ADAPTER moves
 * data between this object and wire bytes. Its size and encode methods skip every field that still
 * holds its default value. Decode rebuilds an instance tag by tag, and redact strips data. Bytes
 * under tags the reader does not know are kept in unknownFields, so a decode followed by an encode
 * writes them out again. The nested KeyboardType enum has its own adapter, which the main adapter
 * calls for tag 5.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon

import okio.ByteString

/**
 * Each constructor parameter is bound to a protobuf tag. With OMIT_IDENTITY, the default value
 * ("", null, false or KEYBOARD_TYPE_UNKNOWN) counts as absent and is never written. The
 * unknownFields bytes are handed to the Message base class.
 */
class ParkingInfoField(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val title: String = "",
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val icon: IDSIcon? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isOptional",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val is_optional: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.ParkingInfoField${'$'}KeyboardType#ADAPTER",
        jsonName = "keyboardType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val keyboard_type: KeyboardType = KeyboardType.KEYBOARD_TYPE_UNKNOWN,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "errorText",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val error_text: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ParkingInfoField, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // This is hidden from Kotlin callers and always throws AssertionError, so changed instances
    // must be made with copy instead.
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Unknown fields are compared too, so two messages with the same declared fields but different
    // unrecognised bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ParkingInfoField) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (is_optional != other.is_optional) return false
        if (keyboard_type != other.keyboard_type) return false
        if (error_text != other.error_text) return false
        return true
    }

    // The hash is cached in the base class field, where 0 means "not computed yet". A hash that
    // really comes out as 0 is therefore recomputed on every call. Each step multiplies by 37 and
    // adds the next field's hash, and a null icon adds 0.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + (icon?.hashCode() ?: 0)
            result = result * 37 + is_optional.hashCode()
            result = result * 37 + keyboard_type.hashCode()
            result = result * 37 + error_text.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Strings pass through sanitize. The icon appears only when it is non-null, and unknownFields
    // are never printed, so the output reads like ParkingInfoField{id=..., title=...,
    // is_optional=false, ...}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """title=${sanitize(title)}"""
        if (icon != null) result += """icon=$icon"""
        result += """is_optional=$is_optional"""
        result += """keyboard_type=$keyboard_type"""
        result += """error_text=${sanitize(error_text)}"""
        return result.joinToString(prefix = "ParkingInfoField{", separator = ", ", postfix = "}")
    }

    // By default unknownFields are carried into the new instance, so a copy still re-encodes any
    // unrecognised data.
    fun copy(
        id: String = this.id,
        title: String = this.title,
        icon: IDSIcon? = this.icon,
        is_optional: Boolean = this.is_optional,
        keyboard_type: KeyboardType = this.keyboard_type,
        error_text: String = this.error_text,
        unknownFields: ByteString = this.unknownFields,
    ): ParkingInfoField = ParkingInfoField(id, title, icon, is_optional, keyboard_type, error_text,
            unknownFields)

    // Each constant's value is the number written on the wire for it.
    enum class KeyboardType(
        override val `value`: Int,
    ) : WireEnum {
        // The encoder treats 0 as the default and never writes it.
        KEYBOARD_TYPE_UNKNOWN(0),
        KEYBOARD_TYPE_TEXT(1),
        KEYBOARD_TYPE_NUMBER(2),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<KeyboardType> = object : EnumAdapter<KeyboardType>(
                KeyboardType::class, Syntax.PROTO_3, KEYBOARD_TYPE_UNKNOWN) {
                override fun fromValue(`value`: Int): KeyboardType? = KeyboardType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(`value`: Int): KeyboardType? = when (value) {
                0 -> KEYBOARD_TYPE_UNKNOWN
                1 -> KEYBOARD_TYPE_TEXT
                2 -> KEYBOARD_TYPE_NUMBER
                else -> null
            }
        }
    }

    companion object {
        /**
         * The adapter is length-delimited because a message is embedded with a length prefix. The
         * type URL and proto path name the schema this type belongs to.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ParkingInfoField> = object : ProtoAdapter<ParkingInfoField>(
            FieldEncoding.LENGTH_DELIMITED, 
            ParkingInfoField::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.ParkingInfoField", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/runner_driver/notify_store/v1/notify_store.proto"
        ) {
            // The total starts with the size of the unknown bytes and adds only the non-default
            // fields, matching what encode writes. For example, id = "a" adds 3 bytes: one key
            // byte for tag 1, one length byte and one data byte.
            override fun encodedSize(value: ParkingInfoField): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(3, value.icon)
                if (value.is_optional != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
                        value.is_optional)
                if (value.keyboard_type != ParkingInfoField.KeyboardType.KEYBOARD_TYPE_UNKNOWN) size +=
                        ParkingInfoField.KeyboardType.ADAPTER.encodedSizeWithTag(5,
                        value.keyboard_type)
                if (value.error_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
                        value.error_text)
                return size
            }

            // Fields are written in ascending tag order, and the unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, `value`: ParkingInfoField) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 3, value.icon)
                if (value.is_optional != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.is_optional)
                if (value.keyboard_type != ParkingInfoField.KeyboardType.KEYBOARD_TYPE_UNKNOWN)
                        ParkingInfoField.KeyboardType.ADAPTER.encodeWithTag(writer, 5,
                        value.keyboard_type)
                if (value.error_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                        value.error_text)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the steps run backwards: unknown
            // bytes first, then tags 6 down to 1. The result is the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ParkingInfoField) {
                writer.writeBytes(value.unknownFields)
                if (value.error_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                        value.error_text)
                if (value.keyboard_type != ParkingInfoField.KeyboardType.KEYBOARD_TYPE_UNKNOWN)
                        ParkingInfoField.KeyboardType.ADAPTER.encodeWithTag(writer, 5,
                        value.keyboard_type)
                if (value.is_optional != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.is_optional)
                if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 3, value.icon)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            // Every local starts at its default, so a tag missing from the input leaves the
            // default in place. If a tag repeats, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): ParkingInfoField {
                var id: String = ""
                var title: String = ""
                var icon: IDSIcon? = null
                var is_optional: Boolean = false
                var keyboard_type: KeyboardType = KeyboardType.KEYBOARD_TYPE_UNKNOWN
                var error_text: String = ""
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are used up, which ends the
                    // loop.
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> title = ProtoAdapter.STRING.decode(reader)
                        3 -> icon = IDSIcon.ADAPTER.decode(reader)
                        4 -> is_optional = ProtoAdapter.BOOL.decode(reader)
                        // An unlisted number such as 7 is not lost. It is stored as an unknown
                        // varint under tag 5, keyboard_type keeps its earlier value, and
                        // re-encoding writes 7 back out.
                        5 -> try {
                            keyboard_type = ParkingInfoField.KeyboardType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> error_text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // This must pair with the token from beginMessage. It returns the bytes gathered
                // by readUnknownField and addUnknownField.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ParkingInfoField(
                    id = id,
                    title = title,
                    icon = icon,
                    is_optional = is_optional,
                    keyboard_type = keyboard_type,
                    error_text = error_text,
                    unknownFields = unknownFields
                )
            }

            // The icon is redacted by its own adapter, and unknown bytes are dropped. The other
            // fields are copied as they are.
            override fun redact(`value`: ParkingInfoField): ParkingInfoField = value.copy(
                icon = value.icon?.let(IDSIcon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialization version is kept for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
