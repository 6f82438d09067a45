/*
 * Defines a proto3 message that wraps an ordered list of Lesson messages, along with the
 * ProtoAdapter that sizes, writes, reads and redacts it. The list is the only field, repeated
 * under tag 1. On the wire each element is its own tag-1 record encoded by Lesson.ADAPTER, and
 * decoding appends elements in arrival order. Unrecognised tags are kept as unknownFields and
 * written back after the list.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class Lessons(
    lessons: List<Lesson> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Lessons, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Lesson#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * The constructor parameter is not the property: the field holds what immutableCopyOf returns,
     * and equals, hashCode, toString and encode all read that value.
     */
    val lessons: List<Lesson> = immutableCopyOf("lessons", lessons)

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Lessons) return false
        // Equality needs the same unrecognised bytes and an equal list compared element by element
        // in order, so the same lessons in a different order are not equal.
        if (unknownFields != other.unknownFields) return false
        if (lessons != other.lessons) return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached as in Lesson.hashCode, with 0 meaning not yet computed; an empty list still
        // contributes its own list hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + lessons.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is omitted, giving Lessons{}.
        if (lessons.isNotEmpty()) result += """lessons=$lessons"""
        return result.joinToString(prefix = "Lessons{", separator = ", ", postfix = "}")
    }

    public fun copy(lessons: List<Lesson> = this.lessons, unknownFields: ByteString = this.unknownFields): Lessons = Lessons(lessons, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Lessons> = object : ProtoAdapter<Lessons>(
            FieldEncoding.LENGTH_DELIMITED,
            Lessons::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Lessons",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
        ) {
            public override fun encodedSize(value: Lessons): Int {
                var size = value.unknownFields.size
                // asRepeated sizes each element as a separate tag-1 record, so an empty list adds
                // 0 and only unknownFields remain.
                size += Lesson.ADAPTER.asRepeated().encodedSizeWithTag(1, value.lessons)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: Lessons) {
                Lesson.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.lessons)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: Lessons) {
                // Unknown fields go to the reverse writer first so that in the final bytes they
                // follow the lessons, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                Lesson.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.lessons)
            }

            public override fun decode(reader: ProtoReader): Lessons {
                // This mutable list is filled during reading and then handed to the constructor,
                // which stores it through immutableCopyOf.
                val lessons = mutableListOf<Lesson>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Every tag-1 record adds one Lesson at the end, so repeated records
                        // accumulate in wire order instead of replacing each other.
                        1 -> lessons.add(Lesson.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Lessons(
                    lessons = lessons,
                    unknownFields = unknownFields
                )
            }

            // Redacts every element with Lesson.ADAPTER and clears unknownFields; the list keeps
            // its length and order.
            public override fun redact(value: Lessons): Lessons =
                value.copy(
                    lessons = value.lessons.redactElements(Lesson.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}
