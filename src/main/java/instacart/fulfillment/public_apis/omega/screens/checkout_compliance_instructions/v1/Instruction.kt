/*
 * Models one checkout compliance instruction as an immutable protobuf message: an optional IDSRow
 * title and an optional image URL carried as a google.protobuf.StringValue wrapper, plus
 * unrecognized field bytes. The companion ADAPTER is what GetScreenDetailsResponse uses to size,
 * encode, decode and redact each element of its repeated instructions field. Null means absent for
 * both fields, so encodedSize, both encode overloads and toString all skip a null field, and
 * decode leaves a field null when its tag never appears.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField

import instacart.fulfillment.public_apis.shared.design.v1.IDSRow

import okio.ByteString

/**
 * Neither field uses OMIT_IDENTITY. title is a message and image_url a wrapper type, so presence
 * is tracked by null rather than by a default value, and an empty image URL stays distinct from a
 * missing one.
 */
class Instruction(

    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: IDSRow? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "imageUrl",
        schemaIndex = 1,
    )
    val image_url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Instruction, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Instruction) return false
        if (unknownFields != other.unknownFields) return false
        return title == other.title &&
        image_url == other.image_url
    }

    override fun hashCode(): Int {
        // This uses the same lazy cache as the response class: a 0 in super.hashCode means not yet
        // computed. Each null field adds 0 to the combination.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (image_url?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so an instance with nothing set prints as
        // Instruction{}.
        if (title != null) result += """title=$title"""
        if (image_url != null) result += """image_url=$image_url"""
        return result.joinToString(prefix = "Instruction{", separator = ", ", postfix = "}")
    }

    fun copy(
        title: IDSRow? = this.title,
        image_url: String? = this.image_url,
        unknownFields: ByteString = this.unknownFields,
    ): Instruction = Instruction(title, image_url, unknownFields)

    @Deprecated(message =
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    /**
     * Every call throws an AssertionError, so modified instances must be derived with copy.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Instruction> = object : ProtoAdapter<Instruction>(
            FieldEncoding.LENGTH_DELIMITED, 
            Instruction::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1.Instruction", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/checkout_compliance_instructions/v1/checkout_compliance_instructions.proto"
        ) {
            override fun encodedSize(value: Instruction): Int {
                var size = value.unknownFields.size
                if (value.title != null) size += IDSRow.ADAPTER.encodedSizeWithTag(1, value.title)
                // A present value is sized as an embedded StringValue message. For example, an
                // empty string still costs 2 bytes, 1 for tag 2 and 1 for a zero length, because
                // the wrapper leaves out its own empty field.
                if (value.image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
                value.image_url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Instruction) {
                if (value.title != null) IDSRow.ADAPTER.encodeWithTag(writer, 1, value.title)
                if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.image_url)
                // The unknown fields are appended after the known fields so that unrecognized
                // bytes round-trip unchanged.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Instruction) {
                // The fields are written in reverse because ReverseProtoWriter builds from the
                // end. The output has the same field order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
                value.image_url)
                if (value.title != null) IDSRow.ADAPTER.encodeWithTag(writer, 1, value.title)
            }

            override fun decode(reader: ProtoReader): Instruction {
                var title: IDSRow? = null
                var image_url: String? = null
                // Unmatched tags are captured by readUnknownField and returned by forEachTag. If
                // tag 1 or tag 2 appears more than once, only the last value is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = IDSRow.ADAPTER.decode(reader)
                        2 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Instruction(
                    title = title,
                    image_url = image_url,
                    unknownFields = unknownFields
                )
            }

            // Both known fields go through their own adapters' redact, and the unknown fields are
            // cleared. Null fields stay null because of the safe-call let.
            override fun redact(value: Instruction): Instruction = value.copy(
                title = value.title?.let(IDSRow.ADAPTER::redact),
                image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
