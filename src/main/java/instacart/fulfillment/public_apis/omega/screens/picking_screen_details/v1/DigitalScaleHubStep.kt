/*
 * Defines an immutable proto3 message for one step of a digital scale hub flow, its StepType enum,
 * and the Wire ProtoAdapter that moves it to and from the binary format. Everything runs through
 * the companion ADAPTER. encodedSize and both encode overloads skip any field that still holds its
 * proto3 default. decode starts from those defaults and overwrites them with whatever tags arrive.
 * Unrecognized tags and enum numbers are kept in unknownFields, so they survive a
 * decode-then-encode round trip and take part in equals and hashCode.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Fields labelled OMIT_IDENTITY are not written while they hold their default (UNKNOWN, 0L or "").
 * description and image_url use the StringValue wrapper adapter instead, so null means absent and
 * a non-null empty string is still encoded.
 */
class DigitalScaleHubStep(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.DigitalScaleHubStep${'$'}StepType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "stepType",
        schemaIndex = 0,
    )
    val step_type: DigitalScaleHubStep.StepType = DigitalScaleHubStep.StepType.STEP_TYPE_UNKNOWN,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "stepNumber",
        schemaIndex = 1,
    )
    val step_number: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val title: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 3,
    )
    val description: String? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "buttonText",
        schemaIndex = 4,
    )
    val button_text: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "imageUrl",
        schemaIndex = 5,
    )
    val image_url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DigitalScaleHubStep, Nothing>(ADAPTER, unknownFields) {
    // Each constant carries its wire number. 0 (STEP_TYPE_UNKNOWN) is the proto3 default and
    // doubles as "not set", which is why encoders never emit it.
    enum class StepType(
        override val value: Int,
    ) : WireEnum {
        STEP_TYPE_UNKNOWN(0),
        STEP_TYPE_FIND_SCALE(1),
        STEP_TYPE_ENTER_PLU_NUMBER(2),
        STEP_TYPE_INPUT_WEIGHT(3),
        STEP_TYPE_SCAN_BARCODE(4),
        STEP_TYPE_INPUT_QUANTITY(5),
        ;

        companion object {
            /**
             * When fromValue returns null for a number outside 0..5, EnumAdapter raises
             * EnumConstantNotFoundException, which decode catches at tag 1.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<StepType> = object : EnumAdapter<StepType>(
                StepType::class,
                Syntax.PROTO_3,
                STEP_TYPE_UNKNOWN
            ) {
                override fun fromValue(value: Int): StepType? = DigitalScaleHubStep.StepType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): StepType? = when (value) {
                0 -> STEP_TYPE_UNKNOWN
                1 -> STEP_TYPE_FIND_SCALE
                2 -> STEP_TYPE_ENTER_PLU_NUMBER
                3 -> STEP_TYPE_INPUT_WEIGHT
                4 -> STEP_TYPE_SCAN_BARCODE
                5 -> STEP_TYPE_INPUT_QUANTITY
                else -> null
            }
        }
    }

    // Always throws. Instances are changed through copy instead.
    @Deprecated(message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields are compared as well, so two messages with identical declared fields but
    // different preserved unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DigitalScaleHubStep) return false
        if (unknownFields != other.unknownFields) return false
        if (step_type != other.step_type) return false
        if (step_number != other.step_number) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (button_text != other.button_text) return false
        if (image_url != other.image_url) return false
        return true
    }

    // Folds unknownFields and then each field in declaration order with multiplier 37, and nulls
    // contribute 0. Because 0 marks "not computed", a message whose hash really is 0 gets
    // recomputed on every call, though it yields the same value each time.
    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not yet computed
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + step_type.hashCode()
            result = result * 37 + step_number.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + (description?.hashCode() ?: 0)
            result = result * 37 + button_text.hashCode()
            result = result * 37 + (image_url?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // title and button_text go through sanitize before printing, while the optional strings appear
    // only when non-null. unknownFields are never included in the output.
    override fun toString(): String {
        val result = ArrayList<String>()
        result += "step_type=$step_type"
        result += "step_number=$step_number"
        result += "title=${sanitize(title)}"
        if (description != null) result += "description=$description"
        result += "button_text=${sanitize(button_text)}"
        if (image_url != null) result += "image_url=$image_url"
        return result.joinToString(prefix = "DigitalScaleHubStep{", separator = ", ", postfix = "}")
    }

    // unknownFields default to the current instance's bytes, so a plain copy keeps them. redact
    // relies on overriding that argument to drop them.
    fun copy(
        step_type: DigitalScaleHubStep.StepType = this.step_type,
        step_number: Long = this.step_number,
        title: String = this.title,
        description: String? = this.description,
        button_text: String = this.button_text,
        image_url: String? = this.image_url,
        unknownFields: ByteString = this.unknownFields,
    ): DigitalScaleHubStep = DigitalScaleHubStep(step_type, step_number, title, description, button_text,
            image_url, unknownFields)

    companion object {
        // Uses LENGTH_DELIMITED because the message is carried on the wire as a length-prefixed
        // byte block when nested in another message.
        @JvmField
        val ADAPTER: ProtoAdapter<DigitalScaleHubStep> = object :
            ProtoAdapter<DigitalScaleHubStep>(
                FieldEncoding.LENGTH_DELIMITED,
                DigitalScaleHubStep::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.DigitalScaleHubStep",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
            ) {
            // Must apply exactly the same skip conditions as encode, or a length prefix computed
            // from it would disagree with the bytes actually written. For example, a message with
            // only step_number = 5 sizes to 2 bytes (one tag byte plus one varint byte) plus the
            // unknownFields length.
            override fun encodedSize(`value`: DigitalScaleHubStep): Int {
                var size = value.unknownFields.size
                if (value.step_type != DigitalScaleHubStep.StepType.STEP_TYPE_UNKNOWN) size +=
                        DigitalScaleHubStep.StepType.ADAPTER.encodedSizeWithTag(1, value.step_type)
                if (value.step_number != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.step_number)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
                if (value.description != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4,
                        value.description)
                if (value.button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.button_text)
                if (value.image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6,
                        value.image_url)
                return size
            }

            // Writes fields in ascending tag order, then appends the preserved unknown bytes
            // unchanged.
            override fun encode(writer: ProtoWriter, `value`: DigitalScaleHubStep) {
                if (value.step_type != DigitalScaleHubStep.StepType.STEP_TYPE_UNKNOWN)
                        DigitalScaleHubStep.StepType.ADAPTER.encodeWithTag(writer, 1, value.step_type)
                if (value.step_number != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.step_number)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                if (value.description != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.description)
                if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.button_text)
                if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.image_url)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so it takes unknownFields first and
            // the tags from 6 down to 1. The finished bytes match the forward encode layout.
            override fun encode(writer: ReverseProtoWriter, `value`: DigitalScaleHubStep) {
                writer.writeBytes(value.unknownFields)
                if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.image_url)
                if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.button_text)
                if (value.description != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.description)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                if (value.step_number != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.step_number)
                if (value.step_type != DigitalScaleHubStep.StepType.STEP_TYPE_UNKNOWN)
                        DigitalScaleHubStep.StepType.ADAPTER.encodeWithTag(writer, 1, value.step_type)
            }

            // Locals start at the proto3 defaults, so any tag absent from the input leaves its
            // default in place. If a tag repeats, the last occurrence wins.
            override fun decode(reader: ProtoReader): DigitalScaleHubStep {
                var step_type: DigitalScaleHubStep.StepType = DigitalScaleHubStep.StepType.STEP_TYPE_UNKNOWN
                var step_number: Long = 0L
                var title: String = ""
                var description: String? = null
                var button_text: String = ""
                var image_url: String? = null
                // forEachTag returns the bytes gathered through addUnknownField and
                // readUnknownField, and these become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognized enum number, such as 7, is not fatal. It is stored as a
                        // VARINT unknown field under tag 1, and step_type keeps whatever value it
                        // already held.
                        1 -> try {
                            step_type = DigitalScaleHubStep.StepType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> step_number = ProtoAdapter.INT64.decode(reader)
                        3 -> title = ProtoAdapter.STRING.decode(reader)
                        4 -> description = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> button_text = ProtoAdapter.STRING.decode(reader)
                        6 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DigitalScaleHubStep(
                    step_type = step_type,
                    step_number = step_number,
                    title = title,
                    description = description,
                    button_text = button_text,
                    image_url = image_url,
                    unknownFields = unknownFields
                )
            }

            // Passes a non-null description or image_url through STRING_VALUE's redact and leaves
            // null ones null. It clears unknownFields and leaves the remaining four fields
            // unchanged.
            override fun redact(`value`: DigitalScaleHubStep): DigitalScaleHubStep = value.copy(
                        description = value.description?.let(ProtoAdapter.STRING_VALUE::redact),
                        image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
                        unknownFields = ByteString.EMPTY
                    )
        }

        // Message is serializable, and this fixes its serialization version id for this class.
        private const val serialVersionUID: Long = 0L
    }
}
