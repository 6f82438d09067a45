/*
 * Defines a proto3 message holding two optional rows, an optional trailing image and an optional
 * action, along with the ProtoAdapter that sizes, writes, reads and redacts it. Each field is a
 * nested message. It is encoded through that type's own ADAPTER under tags 1 to 4, and null means
 * the field is absent from the wire. Decoding collects tag values into locals and builds the
 * immutable instance only at the end. It keeps unrecognised tags as unknownFields so they survive
 * a re-encode. equals, hashCode, toString and copy all cover the same four fields plus
 * unknownFields.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import okio.ByteString

/**
 * Instances are immutable. Every OMIT_IDENTITY field defaults to null, and the two rows share
 * FlexibleRow's adapter while being told apart on the wire only by tag 1 versus tag 3.
 */
class Lesson(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.FlexibleRow#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "infoRow",
        schemaIndex = 0
    )
    val info_row: FlexibleRow? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "infoTrailingImage",
        schemaIndex = 1
    )
    val info_trailing_image: IDSImage? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.FlexibleRow#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "actionRow",
        schemaIndex = 2
    )
    val action_row: FlexibleRow? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Action#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val action: Action? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Lesson, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, which is why the return type is Nothing; new or changed instances come from
     * the constructor or copy.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Lesson) return false
        // Unknown fields take part in equality, so two messages with identical known fields but
        // different preserved unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (info_row != other.info_row) return false
        if (info_trailing_image != other.info_trailing_image) return false
        if (action_row != other.action_row) return false
        if (action != other.action) return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode caches the result and 0 means not yet computed, so a message whose
        // combined hash is exactly 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // with unknownFields hashing to h and all four fields null, the result is
            // h*37*37*37*37.
            result = result * 37 + (info_row?.hashCode() ?: 0)
            result = result * 37 + (info_trailing_image?.hashCode() ?: 0)
            result = result * 37 + (action_row?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an all-null message prints as Lesson{}.
        if (info_row != null) result += """info_row=$info_row"""
        if (info_trailing_image != null) result += """info_trailing_image=$info_trailing_image"""
        if (action_row != null) result += """action_row=$action_row"""
        if (action != null) result += """action=$action"""
        return result.joinToString(prefix = "Lesson{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value; redact relies on this to replace fields
     * while keeping the rest.
     */
    public fun copy(
        info_row: FlexibleRow? = this.info_row,
        info_trailing_image: IDSImage? = this.info_trailing_image,
        action_row: FlexibleRow? = this.action_row,
        action: Action? = this.action,
        unknownFields: ByteString = this.unknownFields
    ): Lesson = Lesson(info_row, info_trailing_image, action_row, action, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Lesson> = object : ProtoAdapter<Lesson>(
            FieldEncoding.LENGTH_DELIMITED,
            Lesson::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Lesson",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
        ) {
            // Must agree with the bytes encode writes: a null field adds 0, and unknownFields
            // count at their stored size.
            public override fun encodedSize(value: Lesson): Int {
                var size = value.unknownFields.size
                size += FlexibleRow.ADAPTER.encodedSizeWithTag(1, value.info_row)
                size += IDSImage.ADAPTER.encodedSizeWithTag(2, value.info_trailing_image)
                size += FlexibleRow.ADAPTER.encodedSizeWithTag(3, value.action_row)
                size += Action.ADAPTER.encodedSizeWithTag(4, value.action)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: Lesson) {
                // Fields are written in ascending tag order with unknownFields appended last;
                // encodeWithTag writes nothing for a null value.
                FlexibleRow.ADAPTER.encodeWithTag(writer, 1, value.info_row)
                IDSImage.ADAPTER.encodeWithTag(writer, 2, value.info_trailing_image)
                FlexibleRow.ADAPTER.encodeWithTag(writer, 3, value.action_row)
                Action.ADAPTER.encodeWithTag(writer, 4, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the calls run opposite to the forward encode to give
            // the same final layout: tags 1 to 4, then unknownFields.
            public override fun encode(writer: ReverseProtoWriter, value: Lesson) {
                writer.writeBytes(value.unknownFields)
                Action.ADAPTER.encodeWithTag(writer, 4, value.action)
                FlexibleRow.ADAPTER.encodeWithTag(writer, 3, value.action_row)
                IDSImage.ADAPTER.encodeWithTag(writer, 2, value.info_trailing_image)
                FlexibleRow.ADAPTER.encodeWithTag(writer, 1, value.info_row)
            }

            public override fun decode(reader: ProtoReader): Lesson {
                var info_row: FlexibleRow? = null
                var info_trailing_image: IDSImage? = null
                var action_row: FlexibleRow? = null
                var action: Action? = null
                // forEachTag runs the block once per field read and returns the bytes collected by
                // readUnknownField for any tag other than 1 to 4.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag seen more than once is simply assigned again, so the last
                        // occurrence replaces earlier ones rather than being merged with them.
                        1 -> info_row = FlexibleRow.ADAPTER.decode(reader)
                        2 -> info_trailing_image = IDSImage.ADAPTER.decode(reader)
                        3 -> action_row = FlexibleRow.ADAPTER.decode(reader)
                        4 -> action = Action.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields never seen stay null, so an empty input decodes to a message equal to
                // Lesson().
                return Lesson(
                    info_row = info_row,
                    info_trailing_image = info_trailing_image,
                    action_row = action_row,
                    action = action,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present nested message through its own adapter and clears
            // unknownFields, so redacted output carries no unrecognised bytes.
            public override fun redact(value: Lesson): Lesson =
                value.copy(
                    info_row = value.info_row?.let(FlexibleRow.ADAPTER::redact),
                    info_trailing_image =
                        value.info_trailing_image?.let(IDSImage.ADAPTER::redact),
                    action_row = value.action_row?.let(FlexibleRow.ADAPTER::redact),
                    action = value.action?.let(Action.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}
