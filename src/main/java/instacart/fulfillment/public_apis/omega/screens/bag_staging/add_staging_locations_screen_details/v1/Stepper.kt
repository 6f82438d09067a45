/*
 * Defines Stepper, a proto3 message with no declared fields whose only content is the unknown
 * fields it was decoded with. Its ADAPTER encodes by writing those retained bytes back, decodes by
 * routing every tag to readUnknownField, and redacts by clearing them. LocationSection uses
 * Stepper as the second member of its action_component oneof, where a non-null but empty Stepper
 * still differs on the wire from no stepper at all.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

/**
 * Equality, hashing and copy all depend only on unknownFields, so any two Steppers decoded from
 * empty input are equal.
 */
class Stepper(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Stepper, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Stepper) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the cached hashes in LocationSection, this is recomputed from unknownFields on every
     * call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Nothing is ever added to the list, so this always prints Stepper{}, even when unknown bytes
     * are retained.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "Stepper{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): Stepper = Stepper(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Stepper> = object : ProtoAdapter<Stepper>(
            FieldEncoding.LENGTH_DELIMITED, 
            Stepper::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.Stepper",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/bag_staging/add_staging_locations_screen_details/v1/add_staging_locations_screen_details.proto"
        ) {
            // Size equals the retained byte count, which is 0 for a default instance. An enclosing
            // LocationSection still writes the tag and a zero length for such a Stepper.
            override fun encodedSize(value: Stepper): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: Stepper) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Stepper) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Stepper {
                // With no known tags, every field read lands in unknownFields.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return Stepper(
                    unknownFields = unknownFields
                )
            }

            // Clearing unknownFields empties the message completely, so a redacted Stepper encodes
            // to zero bytes.
            override fun redact(value: Stepper): Stepper = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
