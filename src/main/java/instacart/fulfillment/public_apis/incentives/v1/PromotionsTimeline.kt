/*
 * Models a proto3 message with a single repeated field, a list of PromotionTask values under tag
 * 1, and converts it through the Wire library. The constructor stores an immutable copy of the
 * given list. decode fills a mutable list in wire order and passes it to the constructor, while
 * the adapter hands each element to PromotionTask.ADAPTER. As with PromotionTask, unrecognized
 * tags are kept in unknownFields and count toward equality and hashing.
 */
package instacart.fulfillment.public_apis.incentives.v1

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

class PromotionsTimeline(
    tasks: List<PromotionTask> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PromotionsTimeline, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.incentives.v1.PromotionTask#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 0
    )
    /**
     * Copied at construction so the message does not share the caller's list, such as the mutable
     * list built in decode; an empty list means no tasks and encodes to nothing.
     */
    val tasks: List<PromotionTask> = immutableCopyOf("tasks", tasks)

    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws; use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PromotionsTimeline) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares tasks element by element in order, so the same tasks in a
        // different order make two timelines unequal.
        if (tasks != other.tasks) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Cached in the same way as PromotionTask's hash; the list hash combines the hash of
            // every task, so the first call visits each task.
            result = result * 37 + tasks.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so an empty timeline prints as PromotionsTimeline{}.
        if (tasks.isNotEmpty()) result += """tasks=$tasks"""
        return result.joinToString(
                prefix = "PromotionsTimeline{",
                separator = ", ",
                postfix = "}"
        )
    }

    fun copy(
        tasks: List<PromotionTask> = this.tasks,
        unknownFields: ByteString = this.unknownFields
    ): PromotionsTimeline = PromotionsTimeline(tasks, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PromotionsTimeline> = object : ProtoAdapter<PromotionsTimeline>(
                FieldEncoding.LENGTH_DELIMITED,
                PromotionsTimeline::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.PromotionsTimeline",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
        ) {
            override fun encodedSize(value: PromotionsTimeline): Int {
                var size = value.unknownFields.size
                // The repeated adapter sizes each task as its own tag-1 entry; an empty list adds
                // 0.
                size += PromotionTask.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tasks)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PromotionsTimeline) {
                PromotionTask.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tasks)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown fields are written first so that, with the reverse writer, they end up after
            // the tasks, matching the output of the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PromotionsTimeline) {
                writer.writeBytes(value.unknownFields)
                PromotionTask.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tasks)
            }

            override fun decode(reader: ProtoReader): PromotionsTimeline {
                val tasks = mutableListOf<PromotionTask>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 entry holds one task and is appended in the order read, so
                        // tasks keep their relative order even when unknown tags are mixed in
                        // between them.
                        1 -> tasks.add(PromotionTask.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PromotionsTimeline(
                    tasks = tasks,
                    unknownFields = unknownFields
                )
            }

            // Redacts every task through PromotionTask.ADAPTER, keeping the list length, and drops
            // the unknown fields.
            override fun redact(value: PromotionsTimeline): PromotionsTimeline = value.copy(
                tasks = value.tasks.redactElements(PromotionTask.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
