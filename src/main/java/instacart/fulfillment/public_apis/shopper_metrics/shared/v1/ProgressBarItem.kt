/*
 * Models a proto3 progress bar entry: a list of gradient colors, an optional progress carried as a
 * float wrapper so that absence is distinct from 0.0, optional title and subtitle texts, and the
 * bytes of any fields not recognised here. The companion ADAPTER converts instances to and from
 * bytes. encodedSize and both encode overloads apply the same null checks, so the computed size
 * matches what is written. decode rebuilds an instance through the constructor, and redact returns
 * a copy with sensitive parts cleared.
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

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSText

import okio.ByteString

/**
 * gradient_colors here is only a constructor parameter; the property of the same name below holds
 * a copy of it.
 */
class ProgressBarItem(
    gradient_colors: List<IDSColor> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT_VALUE",
        schemaIndex = 1
    )
    val progress: Float? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val title: IDSText? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val subtitle: IDSText? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ProgressBarItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is repeated, so it has no presence: an empty list writes nothing and decodes back as
     * empty. immutableCopyOf copies the argument, so later changes to the caller's list do not
     * reach this item.
     */
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "gradientColors",
        schemaIndex = 0
    )
    val gradient_colors: List<IDSColor> = immutableCopyOf("gradient_colors", gradient_colors)

    /**
     * Always throws AssertionError; use copy to derive changed instances.
     */
    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        gradient_colors: List<IDSColor> = this.gradient_colors,
        progress: Float? = this.progress,
        title: IDSText? = this.title,
        subtitle: IDSText? = this.subtitle,
        unknownFields: ByteString = this.unknownFields
    ): ProgressBarItem = ProgressBarItem(gradient_colors, progress, title, subtitle,
            unknownFields)

    /**
     * Unknown field bytes count toward equality, so items with equal properties but different
     * unrecognised data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProgressBarItem) return false
        if (unknownFields != other.unknownFields) return false
        if (gradient_colors != other.gradient_colors) return false
        if (progress != other.progress) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        return true
    }

    /**
     * The hash is cached in the superclass field, with 0 meaning not yet computed, so a hash that
     * genuinely comes out as 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + gradient_colors.hashCode()
            result = result * 37 + (progress?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (subtitle?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Prints only fields that are set: an item with just progress 0.5 gives
     * ProgressBarItem{progress=0.5}, and an empty one gives ProgressBarItem{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (gradient_colors.isNotEmpty()) result += "gradient_colors=$gradient_colors"
        if (progress != null) result += "progress=$progress"
        if (title != null) result += "title=$title"
        if (subtitle != null) result += "subtitle=$subtitle"
        return result.joinToString(prefix = "ProgressBarItem{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProgressBarItem> = object : ProtoAdapter<ProgressBarItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            ProgressBarItem::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.ProgressBarItem", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
        ) {
            // Must agree byte for byte with encode; null fields add nothing, and an empty color
            // list adds 0.
            override fun encodedSize(value: ProgressBarItem): Int {
                var size = value.unknownFields.size
                size += IDSColor.ADAPTER.asRepeated().encodedSizeWithTag(1, value.gradient_colors)
                size += if (value.progress != null) ProtoAdapter.FLOAT_VALUE.encodedSizeWithTag(2, value.progress) else 0
                size += if (value.title != null) IDSText.ADAPTER.encodedSizeWithTag(3, value.title) else 0
                size += if (value.subtitle != null) IDSText.ADAPTER.encodedSizeWithTag(4, value.subtitle) else 0
                return size
            }

            // Fields go out in ascending tag order with unknown fields last, so data that was read
            // earlier but not understood is passed on.
            override fun encode(writer: ProtoWriter, value: ProgressBarItem) {
                IDSColor.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.gradient_colors)
                if (value.progress != null) ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 2,
                        value.progress)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.title)
                if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 4, value.subtitle)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so these steps run in
            // the opposite order of the forward encode to yield the same bytes.
            override fun encode(writer: ReverseProtoWriter, value: ProgressBarItem) {
                writer.writeBytes(value.unknownFields)
                if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 4, 
                        value.subtitle)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.title)
                if (value.progress != null) ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 2,
                        value.progress)
                IDSColor.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.gradient_colors)
            }

            // Each tag-1 entry is appended to the list, while for tags 2 to 4 a later occurrence
            // replaces an earlier one.
            override fun decode(reader: ProtoReader): ProgressBarItem {
                val gradient_colors: MutableList<IDSColor> = mutableListOf()
                var progress: Float? = null
                var title: IDSText? = null
                var subtitle: IDSText? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no IDSColor constant is not dropped: it is kept as a
                        // varint unknown field under tag 1, so re-encoding writes it back.
                        1 -> try {
                            IDSColor.ADAPTER.tryDecode(reader, gradient_colors)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A present wrapper decodes to a Float, so an explicit 0.0 stays 0.0
                        // instead of becoming null.
                        2 -> progress = ProtoAdapter.FLOAT_VALUE.decode(reader)
                        3 -> title = IDSText.ADAPTER.decode(reader)
                        4 -> subtitle = IDSText.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ProgressBarItem(
                    progress = progress,
                    title = title,
                    subtitle = subtitle,
                    gradient_colors = gradient_colors,
                    unknownFields = unknownFields
                )
            }

            // gradient_colors is kept unchanged; progress, title and subtitle pass through their
            // own adapters' redaction, and unknown fields are dropped because their content is not
            // known here.
            override fun redact(value: ProgressBarItem): ProgressBarItem = value.copy(
                progress = value.progress?.let { ProtoAdapter.FLOAT_VALUE.redact(it) },
                title = value.title?.let { IDSText.ADAPTER.redact(it) },
                subtitle = value.subtitle?.let { IDSText.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
