/*
 * Models the response for a checkout compliance instructions screen as an immutable protobuf
 * message: a title string, a list of Instruction entries and an optional FooterButton, plus any
 * unrecognized field bytes. The companion ADAPTER does all wire-format work. Its encodedSize, both
 * encode overloads and decode agree on field tags 1, 2 and 3, and the Message base class is handed
 * that adapter in the constructor. Decoding gathers fields into locals and builds one instance at
 * the end. The copy and redact methods return new instances instead of changing the existing one.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * The constructor parameters map to proto3 fields. title uses OMIT_IDENTITY, so an empty string
 * counts as unset and is left off the wire.
 */
class GetScreenDetailsResponse(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: String = "",
    instructions: List<Instruction> = emptyList(),

    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1.FooterButton#ADAPTER",
        jsonName = "footerButton",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val footer_button: FooterButton? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * This field is declared in the body rather than the constructor so the incoming list can
     * first go through immutableCopyOf, whose first argument names the field. The stored list is
     * therefore not the mutable list that decode builds.
     */
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1.Instruction#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    val instructions: List<Instruction> = immutableCopyOf("instructions", instructions)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsResponse) return false
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        return title == other.title &&
        instructions == other.instructions &&
        footer_button == other.footer_button
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means it is not yet computed. A combination that
        // happens to come out as 0 is simply recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + instructions.hashCode()
            result = result * 37 + (footer_button?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // title is always listed, even when empty, and goes through sanitize. The instructions and
        // the footer appear only when set.
        result += """title=${sanitize(title)}"""
        if (instructions.isNotEmpty()) result += """instructions=$instructions"""
        if (footer_button != null) result += """footer_button=$footer_button"""
        return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
    }

    fun copy(
        title: String = this.title,
        instructions: List<Instruction> = this.instructions,
        footer_button: FooterButton? = this.footer_button,
        unknownFields: ByteString = this.unknownFields,
    ): GetScreenDetailsResponse = GetScreenDetailsResponse(title, instructions, footer_button, unknownFields)

    @Deprecated(message =
    "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    /**
     * Every call throws, so changed instances must be built with copy.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object : ProtoAdapter<GetScreenDetailsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetScreenDetailsResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1.GetScreenDetailsResponse", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/checkout_compliance_instructions/v1/checkout_compliance_instructions.proto"
        ) {
            override fun encodedSize(value: GetScreenDetailsResponse): Int {
                var size = value.unknownFields.size
                // An empty title adds nothing, matching encode. For example, the title "Hi" costs
                // 1 tag byte, 1 length byte and 2 data bytes, for 4 bytes in all.
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                // The repeated adapter sizes each element under tag 2, so an empty list adds 0.
                size += Instruction.ADAPTER.asRepeated().encodedSizeWithTag(2, value.instructions)
                if (value.footer_button != null) size += FooterButton.ADAPTER.encodedSizeWithTag(3, value.footer_button)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                Instruction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.instructions)
                if (value.footer_button != null) FooterButton.ADAPTER.encodeWithTag(writer, 3, value.footer_button)
                // Unknown fields go last so that bytes from fields this class does not know
                // survive a decode-then-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse) {
                // ReverseProtoWriter fills its buffer from the end, so the fields are written here
                // in reverse. The finished bytes then follow the same field order as the forward
                // encode: title, instructions, footer, unknown fields.
                writer.writeBytes(value.unknownFields)
                if (value.footer_button != null) FooterButton.ADAPTER.encodeWithTag(writer, 3, value.footer_button)
                Instruction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.instructions)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
                var title: String = ""
                val instructions = mutableListOf<Instruction>()
                var footer_button: FooterButton? = null
                // forEachTag reads each field until the message ends. It returns the bytes that
                // readUnknownField collected for unmatched tags.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag 1 or tag 3 overwrites the earlier value, while each tag 2
                        // appends one more instruction.
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> instructions.add(Instruction.ADAPTER.decode(reader))
                        3 -> footer_button = FooterButton.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetScreenDetailsResponse(
                    title = title,
                    instructions = instructions,
                    footer_button = footer_button,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into each instruction and into the footer, and it drops the
            // unknown fields. title is kept as it is because copy defaults to the current value.
            override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
                instructions = value.instructions.redactElements(Instruction.ADAPTER),
                footer_button = value.footer_button?.let(FooterButton.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
