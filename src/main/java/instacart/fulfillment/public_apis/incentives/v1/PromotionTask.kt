/*
 * Models a proto3 message that holds up to four optional nested messages: three CompositeText
 * values under tags 1 to 3 and a ProgressBar under tag 4. It converts the message to and from the
 * wire format through the Wire library. The companion ADAPTER does the byte work: encodedSize and
 * both encode methods visit the same four tags, decode rebuilds an instance from whatever tags
 * arrive, and redact clears nested content. Bytes under tags this class does not know are kept in
 * unknownFields, so they survive a decode and re-encode, and they also count in equality and
 * hashing.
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
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * Each field is null when absent; with OMIT_IDENTITY a null field is written as nothing, so a task
 * with all four fields null encodes to only its unknown field bytes.
 */
class PromotionTask(
    @field:WireField(
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val leading: CompositeText? = null,
    @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
            jsonName = "leadingSubtitle",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
    )
    val leading_subtitle: CompositeText? = null,
    @field:WireField(
            tag = 3,
            adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
    )
    val trailing: CompositeText? = null,
    @field:WireField(
            tag = 4,
            adapter = "instacart.fulfillment.public_apis.incentives.v1.ProgressBar#ADAPTER",
            jsonName = "progressBar",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
    )
    val progress_bar: ProgressBar? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PromotionTask, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws; change a value with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two tasks are equal only if their unknown field bytes also match, so tasks decoded from
     * bytes with different unrecognized tags are unequal even when all four named fields agree.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PromotionTask) return false
        if (unknownFields != other.unknownFields) return false
        if (leading != other.leading) return false
        if (leading_subtitle != other.leading_subtitle) return false
        if (trailing != other.trailing) return false
        if (progress_bar != other.progress_bar) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
        // hash that happens to come out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the field's hash, or 0 for
            // null; for example, a running value of 5 with a null leading becomes 185.
            result = result * 37 + (leading?.hashCode() ?: 0)
            result = result * 37 + (leading_subtitle?.hashCode() ?: 0)
            result = result * 37 + (trailing?.hashCode() ?: 0)
            result = result * 37 + (progress_bar?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only non-null fields, so a task with all four fields null prints as PromotionTask{};
     * unknown fields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (leading != null) result += """leading=$leading"""
        if (leading_subtitle != null) result += """leading_subtitle=$leading_subtitle"""
        if (trailing != null) result += """trailing=$trailing"""
        if (progress_bar != null) result += """progress_bar=$progress_bar"""
        return result.joinToString(
                prefix = "PromotionTask{",
                separator = ", ",
                postfix = "}"
        )
    }

    /**
     * Builds a new instance, taking any omitted argument from this one; passing null explicitly
     * clears that field.
     */
    fun copy(
        leading: CompositeText? = this.leading,
        leading_subtitle: CompositeText? = this.leading_subtitle,
        trailing: CompositeText? = this.trailing,
        progress_bar: ProgressBar? = this.progress_bar,
        unknownFields: ByteString = this.unknownFields
    ): PromotionTask = PromotionTask(leading, leading_subtitle, trailing, progress_bar, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PromotionTask> = object : ProtoAdapter<PromotionTask>(
                FieldEncoding.LENGTH_DELIMITED,
                PromotionTask::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.PromotionTask",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
        ) {
            // Adds each present field's tagged size to the raw unknown field byte count, with a
            // null field contributing 0; it has to agree with encode tag for tag.
            override fun encodedSize(value: PromotionTask): Int {
                var size = value.unknownFields.size
                size += CompositeText.ADAPTER.encodedSizeWithTag(1, value.leading)
                size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.leading_subtitle)
                size += CompositeText.ADAPTER.encodedSizeWithTag(3, value.trailing)
                size += ProgressBar.ADAPTER.encodedSizeWithTag(4, value.progress_bar)
                return size
            }

            // Writes the fields in ascending tag order and appends the unknown field bytes last.
            override fun encode(writer: ProtoWriter, value: PromotionTask) {
                CompositeText.ADAPTER.encodeWithTag(writer, 1, value.leading)
                CompositeText.ADAPTER.encodeWithTag(writer, 2, value.leading_subtitle)
                CompositeText.ADAPTER.encodeWithTag(writer, 3, value.trailing)
                ProgressBar.ADAPTER.encodeWithTag(writer, 4, value.progress_bar)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end backwards, so the steps run in the
            // opposite order of the forward encode to give the same bytes: unknown fields come
            // first here and tag 1 comes last.
            override fun encode(writer: ReverseProtoWriter, value: PromotionTask) {
                writer.writeBytes(value.unknownFields)
                ProgressBar.ADAPTER.encodeWithTag(writer, 4, value.progress_bar)
                CompositeText.ADAPTER.encodeWithTag(writer, 3, value.trailing)
                CompositeText.ADAPTER.encodeWithTag(writer, 2, value.leading_subtitle)
                CompositeText.ADAPTER.encodeWithTag(writer, 1, value.leading)
            }

            override fun decode(reader: ProtoReader): PromotionTask {
                var leading: CompositeText? = null
                var leading_subtitle: CompositeText? = null
                var trailing: CompositeText? = null
                var progress_bar: ProgressBar? = null
                // forEachTag visits each field in the input and returns the bytes that
                // readUnknownField gathered for tags other than 1 to 4; if a known tag appears
                // twice, the value decoded last replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> leading = CompositeText.ADAPTER.decode(reader)
                        2 -> leading_subtitle = CompositeText.ADAPTER.decode(reader)
                        3 -> trailing = CompositeText.ADAPTER.decode(reader)
                        4 -> progress_bar = ProgressBar.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PromotionTask(
                    leading = leading,
                    leading_subtitle = leading_subtitle,
                    trailing = trailing,
                    progress_bar = progress_bar,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present nested message with its own adapter and leaves null fields
            // null; unknown fields are dropped because nothing is known about what they hold.
            override fun redact(value: PromotionTask): PromotionTask = value.copy(
                leading = value.leading?.let(CompositeText.ADAPTER::redact),
                leading_subtitle = value.leading_subtitle?.let(CompositeText.ADAPTER::redact),
                trailing = value.trailing?.let(CompositeText.ADAPTER::redact),
                progress_bar = value.progress_bar?.let(ProgressBar.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
