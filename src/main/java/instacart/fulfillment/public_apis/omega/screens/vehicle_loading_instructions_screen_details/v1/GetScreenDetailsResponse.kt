/*
 * Holds the vehicle loading instructions screen payload as an immutable protobuf message: a title,
 * optional description text, an ordered list of InstructionStep entries and an optional primary
 * button. The companion ADAPTER converts it to and from proto3 wire bytes. decode gathers fields
 * into locals and then calls the constructor. Both encode paths write tags 1 to 4, followed by any
 * unknown fields kept from decoding. copy, equals, hashCode, toString and redact all walk the same
 * properties, so a new field has to be added to each of them and to the adapter.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

class GetScreenDetailsResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: String = "",
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val description: CompositeText? = null,
    steps: List<InstructionStep> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        jsonName = "primaryButton",
    )
    val primary_button: IDSButton? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.omega.screens.vehicle_loading_instructions_screen_details.v1.InstructionStep#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    /**
     * Stores an immutable copy of the constructor's list, so the mutable list built in decode, or
     * any caller's list, can change later without altering this message.
     */
    val steps: List<InstructionStep> = immutableCopyOf("steps", steps)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin callers, who derive changed instances
     * through copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Builds a new message with only the named properties replaced, and steps passed here are
     * copied again by the constructor. redact relies on this to swap nested fields and clear
     * unknownFields while keeping title.
     */
    fun copy(
        title: String = this.title,
        description: CompositeText? = this.description,
        steps: List<InstructionStep> = this.steps,
        primary_button: IDSButton? = this.primary_button,
        unknownFields: ByteString = this.unknownFields,
    ): GetScreenDetailsResponse = GetScreenDetailsResponse(title, description, steps, primary_button,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsResponse) return false
        // unknownFields are part of equality, so two messages with equal known fields still differ
        // if only one carried tags that this message does not read.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (steps != other.steps) return false
        if (primary_button != other.primary_button) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base field, where 0 means not yet computed, so a
        // result that happens to be 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding, so the order of fields
            // affects the result, and each null field adds 0.
            result = result * 37 + title.hashCode()
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + steps.hashCode()
            result = result * 37 + (primary_button?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // title is always printed, even when empty, while a null description, an empty steps list
        // or a null button is left out entirely.
        result += """title=${sanitize(title)}"""
        if (description != null) result += """description=$description"""
        if (steps.isNotEmpty()) result += """steps=$steps"""
        if (primary_button != null) result += """primary_button=$primary_button"""
        return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object : ProtoAdapter<GetScreenDetailsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetScreenDetailsResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.vehicle_loading_instructions_screen_details.v1.GetScreenDetailsResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/vehicle_loading_instructions_screen_details/v1/vehicle_loading_instructions_screen_details.proto"
        ) {
            override fun encodedSize(value: GetScreenDetailsResponse): Int {
                var size = value.unknownFields.size
                // An empty title is the proto3 default and is not written, and both encode methods
                // skip it under the same test so the size matches the bytes. For example, title
                // "Load" adds 6 bytes: one tag byte, one length byte and four UTF-8 bytes.
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.description)
                size += InstructionStep.ADAPTER.asRepeated().encodedSizeWithTag(3, value.steps)
                size += IDSButton.ADAPTER.encodedSizeWithTag(4, value.primary_button)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                CompositeText.ADAPTER.encodeWithTag(writer, 2, value.description)
                // Each step is written as its own tag-3 record in list order, and decode appends
                // them back in that same order.
                InstructionStep.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.steps)
                IDSButton.ADAPTER.encodeWithTag(writer, 4, value.primary_button)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds output from the end backward, so fields are written here
            // in reverse (unknown fields first, title last) to give the same byte layout as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse) {
                writer.writeBytes(value.unknownFields)
                IDSButton.ADAPTER.encodeWithTag(writer, 4, value.primary_button)
                InstructionStep.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.steps)
                CompositeText.ADAPTER.encodeWithTag(writer, 2, value.description)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
                var title: String = ""
                var description: CompositeText? = null
                val steps = mutableListOf<InstructionStep>()
                var primary_button: IDSButton? = null
                // forEachTag reads until the message ends and returns the bytes of every tag
                // handed to readUnknownField. Those bytes become unknownFields, so encode writes
                // them back out.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // For single-value tags, a later occurrence overwrites the earlier one.
                        // Tag 3 instead appends, so three tag-3 records yield three steps.
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> description = CompositeText.ADAPTER.decode(reader)
                        3 -> steps.add(InstructionStep.ADAPTER.decode(reader))
                        4 -> primary_button = IDSButton.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetScreenDetailsResponse(
                    title = title,
                    description = description,
                    steps = steps,
                    primary_button = primary_button,
                    unknownFields = unknownFields
                )
            }

            // Redacts description, each step and the button through their own adapters, and drops
            // unknownFields. title is kept unchanged because nothing here redacts it.
            override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
                description = value.description?.let(CompositeText.ADAPTER::redact),
                steps = value.steps.redactElements(InstructionStep.ADAPTER),
                primary_button = value.primary_button?.let(IDSButton.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
