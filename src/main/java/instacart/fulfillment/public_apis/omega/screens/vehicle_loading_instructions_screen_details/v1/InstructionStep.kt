/*
 * Represents one loading instruction: optional rich instruction text plus an image_url string,
 * both proto3 fields that default to null and the empty string. The companion ADAPTER encodes and
 * decodes it. GetScreenDetailsResponse uses that adapter for each element of its steps list, so
 * this type's size and encode logic decide how every step record is written there. Unknown tags
 * read during decode are kept and written back after the known fields.
 */
package instacart.fulfillment.public_apis.omega.screens.vehicle_loading_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

class InstructionStep(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val instruction: CompositeText? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        jsonName = "imageUrl",
    )
    val image_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<InstructionStep, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin, so copy is the way to derive a
     * changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Used by the adapter's redact to replace instruction and clear unknownFields while keeping
     * image_url.
     */
    fun copy(
        instruction: CompositeText? = this.instruction,
        image_url: String = this.image_url,
        unknownFields: ByteString = this.unknownFields,
    ): InstructionStep = InstructionStep(instruction, image_url, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InstructionStep) return false
        // Equality includes unknownFields, so two steps with the same instruction and image_url
        // differ if only one was decoded with extra tags.
        if (unknownFields != other.unknownFields) return false
        if (instruction != other.instruction) return false
        if (image_url != other.image_url) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the Message base field once computed. 0 marks an empty cache, so a true hash
        // of 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (instruction?.hashCode() ?: 0)
            result = result * 37 + image_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (instruction != null) result += """instruction=$instruction"""
        // image_url is always listed, even when empty, while instruction appears only when it is
        // set.
        result += """image_url=${sanitize(image_url)}"""
        return result.joinToString(prefix = "InstructionStep{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<InstructionStep> = object : ProtoAdapter<InstructionStep>(
            FieldEncoding.LENGTH_DELIMITED, 
            InstructionStep::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.vehicle_loading_instructions_screen_details.v1.InstructionStep", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/vehicle_loading_instructions_screen_details/v1/vehicle_loading_instructions_screen_details.proto"
        ) {
            override fun encodedSize(value: InstructionStep): Int {
                var size = value.unknownFields.size
                size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.instruction)
                // Uses the same empty-string test as both encode methods: an empty image_url is
                // left out of the bytes and decodes back to "". A 20-character ASCII value adds 22
                // bytes: a tag byte, a length byte, then the text.
                if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: InstructionStep) {
                CompositeText.ADAPTER.encodeWithTag(writer, 1, value.instruction)
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
                writer.writeBytes(value.unknownFields)
            }

            // Written in reverse because the reverse writer prepends. The bytes therefore come out
            // as tag 1, tag 2, then unknown fields, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: InstructionStep) {
                writer.writeBytes(value.unknownFields)
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
                CompositeText.ADAPTER.encodeWithTag(writer, 1, value.instruction)
            }

            override fun decode(reader: ProtoReader): InstructionStep {
                var instruction: CompositeText? = null
                var image_url: String = ""
                // Fields absent from the input keep their defaults of null and "". When a tag
                // repeats, only its last value is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> instruction = CompositeText.ADAPTER.decode(reader)
                        2 -> image_url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InstructionStep(
                    instruction = instruction,
                    image_url = image_url,
                    unknownFields = unknownFields
                )
            }

            // Only instruction is redacted, through the CompositeText adapter. image_url is kept
            // as it is, and unknownFields are cleared.
            override fun redact(value: InstructionStep): InstructionStep = value.copy(
                instruction = value.instruction?.let(CompositeText.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
