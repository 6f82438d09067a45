/*
 * Wraps one optional StepData message under field tag 1 and converts it to and from the protobuf
 * wire format through the companion ADAPTER. A null step_data means the field is absent. Size,
 * both encode paths and toString skip it, and decode leaves it null when no tag-1 record appears.
 * Tags other than 1 are kept as unknownFields and written back on encode, so data this class does
 * not name survives a decode and encode round trip.
 */
package instacart.fulfillment.public_apis.orientations.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.util.ArrayList

class PresentationData(
    @field:WireField(
        adapter = "instacart.fulfillment.public_apis.orientations.v1.StepData#ADAPTER",
        jsonName = "stepData",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    val step_data: StepData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PresentationData, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PresentationData) return false
        if (unknownFields != other.unknownFields) return false
        if (step_data != other.step_data) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached as zero-means-uncomputed in the base field. A null step_data counts as 0, so with
        // hash h of unknownFields the result is h * 37.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (step_data?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Nothing is printed when step_data is null, giving PresentationData{}.
        step_data?.let {
            result.add("step_data=$it")
        }
        return result.joinToString(prefix = "PresentationData{", separator = ", ", postfix = "}")
    }

    fun copy(
        step_data: StepData? = this.step_data,
        unknownFields: ByteString = this.unknownFields
    ): PresentationData = PresentationData(step_data, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PresentationData> = object : ProtoAdapter<PresentationData>(
            FieldEncoding.LENGTH_DELIMITED, 
            PresentationData::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.orientations.v1.PresentationData", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/orientations/v1/orientation_presentation.proto"
        ) {
            override fun encodedSize(value: PresentationData): Int {
                var size = value.unknownFields.size
                // The null checks here and in both encode methods must agree, or the computed size
                // and the bytes written would differ.
                if (value.step_data != null) {
                    size += StepData.ADAPTER.encodedSizeWithTag(1, value.step_data)
                }
                return size
            }

            override fun encode(writer: ProtoWriter, value: PresentationData) {
                if (value.step_data != null) {
                    StepData.ADAPTER.encodeWithTag(writer, 1, value.step_data)
                }
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PresentationData) {
                // Written first because the reverse writer builds bytes back to front. This places
                // them after the tag-1 record, as in the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.step_data != null) {
                    StepData.ADAPTER.encodeWithTag(writer, 1, value.step_data)
                }
            }

            override fun decode(reader: ProtoReader): PresentationData {
                var stepData: StepData? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // If tag 1 appears more than once, each record replaces the one before, so
                        // the last one is what the message holds.
                        1 -> stepData = StepData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return PresentationData(stepData, unknownFields)
            }

            // A present StepData is redacted through its own adapter, a null one stays null, and
            // unknown fields are cleared.
            override fun redact(value: PresentationData): PresentationData = value.copy(
                step_data = value.step_data?.let(StepData.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
