/*
 * A proto3 message for a status box: an optional icon, title, subtitle and learn-more deeplink
 * action, a background and border color, a list of Pill entries, and the raw bytes of any tags it
 * does not recognise. Instances are immutable. copy builds altered versions, and equals and
 * hashCode take every field into account, unknownFields included. The companion ADAPTER does all
 * wire work: sizing and both encode paths skip fields left at their default (null or
 * IDS_COLOR_UNKNOWN), decode gathers tags into locals before building one instance, and redact
 * clears nested content. Nested values go through their own types' ADAPTERs.
 */
package instacart.fulfillment.public_apis.lfw.diagnostic.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements

import instacart.fulfillment.public_apis.shared.design.v1.IDSColor
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction

import okio.ByteString

/**
 * Each WireField tag sets the field's wire number, and OMIT_IDENTITY leaves the field out of the
 * output while it holds its default. pills is a plain constructor parameter so the body property
 * can store a copy of it. unknownFields keeps bytes for tags this type does not know, so they are
 * written back out when the box is re-encoded.
 */
class StatusBox(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val icon: IDSIcon? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val title: IDSText? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val subtitle: IDSText? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
        jsonName = "backgroundColor",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val background_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSColor#ADAPTER",
        jsonName = "borderColor",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val border_color: IDSColor = IDSColor.IDS_COLOR_UNKNOWN,
    pills: List<Pill> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "instacart.fulfillment.public_apis.shared.navigation.v1.DeeplinkAction#ADAPTER",
        jsonName = "learnMoreAction",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val learn_more_action: DeeplinkAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StatusBox, Nothing>(ADAPTER, unknownFields) {
    // Stored as an immutable copy of the given list.
    @field:WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.lfw.diagnostic.v1.Pill#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 5,
    )
    // This field is declared after learn_more_action in the constructor but carries tag 6 and
    // schemaIndex 5, so wire order follows the tag numbers rather than the declaration order.
    val pills: List<Pill> = immutableCopyOf("pills", pills)

    @Deprecated("Builders are not available in Kotlin")
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // unknownFields is compared first, so two boxes with identical known fields are still unequal
    // if their preserved unknown bytes differ.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StatusBox) return false
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (background_color != other.background_color) return false
        if (border_color != other.border_color) return false
        if (pills != other.pills) return false
        if (learn_more_action != other.learn_more_action) return false
        return true
    }

    // The result is cached in super.hashCode, where 0 means not yet computed, so a box whose real
    // hash is 0 is recomputed on every call. The hash starts from the unknownFields hash, and each
    // field then applies result*37 plus its own hash, with null counting as 0. For example, an
    // unknownFields hash of 1 and a null icon give 37 after the icon step.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (icon?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (subtitle?.hashCode() ?: 0)
            result = result * 37 + background_color.hashCode()
            result = result * 37 + border_color.hashCode()
            result = result * 37 + pills.hashCode()
            result = result * 37 + (learn_more_action?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Null fields and an empty pills list are left out, but both colors are always printed. A box
    // with only a title prints as StatusBox{title=..., background_color=IDS_COLOR_UNKNOWN,
    // border_color=IDS_COLOR_UNKNOWN}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (icon != null) result += "icon=$icon"
        if (title != null) result += "title=$title"
        if (subtitle != null) result += "subtitle=$subtitle"
        result += "background_color=$background_color"
        result += "border_color=$border_color"
        if (pills.isNotEmpty()) result += "pills=$pills"
        if (learn_more_action != null) result += "learn_more_action=$learn_more_action"
        return result.joinToString(prefix = "StatusBox{", separator = ", ", postfix = "}")
    }

    // Any fields not passed keep their current values, unknownFields included. A new pills list
    // passes through the constructor, so it is copied into an immutable list again.
    fun copy(
        icon: IDSIcon? = this.icon,
        title: IDSText? = this.title,
        subtitle: IDSText? = this.subtitle,
        background_color: IDSColor = this.background_color,
        border_color: IDSColor = this.border_color,
        pills: List<Pill> = this.pills,
        learn_more_action: DeeplinkAction? = this.learn_more_action,
        unknownFields: ByteString = this.unknownFields,
    ): StatusBox = StatusBox(icon, title, subtitle, background_color, border_color, pills, learn_more_action,
        unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StatusBox> = object : ProtoAdapter<StatusBox>(
            FieldEncoding.LENGTH_DELIMITED, 
            StatusBox::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.diagnostic.v1.StatusBox", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/diagnostic/v1/diagnostic_tool.proto"
        ) {
            // This must equal the byte count written by encode, so it applies the same skip
            // conditions. The repeated adapter adds nothing for an empty pills list, and the
            // unknown bytes are counted at their raw length.
            override fun encodedSize(value: StatusBox): Int {
                var size = value.unknownFields.size
                if (value.icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
                if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
                if (value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.subtitle)
                if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(4, value.background_color)
                if (value.border_color != IDSColor.IDS_COLOR_UNKNOWN) size += IDSColor.ADAPTER.encodedSizeWithTag(5, value.border_color)
                size += Pill.ADAPTER.asRepeated().encodedSizeWithTag(6, value.pills)
                if (value.learn_more_action != null) size += DeeplinkAction.ADAPTER.encodedSizeWithTag(7, value.learn_more_action)
                return size
            }

            // Writes the known fields in ascending tag order and appends the preserved unknown
            // bytes at the end.
            override fun encode(writer: ProtoWriter, value: StatusBox) {
                if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
                if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
                if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 4, value.background_color)
                if (value.border_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 5, value.border_color)
                Pill.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.pills)
                if (value.learn_more_action != null) DeeplinkAction.ADAPTER.encodeWithTag(writer, 7, value.learn_more_action)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards. Writing the unknown
            // bytes first and the tags in descending order therefore gives the same layout as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: StatusBox) {
                writer.writeBytes(value.unknownFields)
                if (value.learn_more_action != null) DeeplinkAction.ADAPTER.encodeWithTag(writer, 7, value.learn_more_action)
                Pill.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.pills)
                if (value.border_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 5, value.border_color)
                if (value.background_color != IDSColor.IDS_COLOR_UNKNOWN) IDSColor.ADAPTER.encodeWithTag(writer, 4, value.background_color)
                if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
                if (value.icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
            }

            // The locals start at the field defaults, so a tag that never appears leaves its
            // default in place. forEachTag visits each tag in the input and returns the unknown
            // bytes collected along the way. If tag 1, 2, 3 or 7 appears more than once, the last
            // value read replaces the earlier ones, while each tag 6 adds one more Pill.
            override fun decode(reader: ProtoReader): StatusBox {
                var icon: IDSIcon? = null
                var title: IDSText? = null
                var subtitle: IDSText? = null
                var backgroundColor: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
                var borderColor: IDSColor = IDSColor.IDS_COLOR_UNKNOWN
                val pills: MutableList<Pill> = mutableListOf()
                var learnMoreAction: DeeplinkAction? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> icon = IDSIcon.ADAPTER.decode(reader)
                        2 -> title = IDSText.ADAPTER.decode(reader)
                        3 -> subtitle = IDSText.ADAPTER.decode(reader)
                        // If IDSColor does not know the enum number, decoding throws
                        // EnumConstantNotFoundException. The number is then stored as a VARINT
                        // unknown field under the same tag, so the color stays IDS_COLOR_UNKNOWN
                        // but the value survives re-encoding. For example, value 99 on tag 4
                        // leaves background_color at IDS_COLOR_UNKNOWN and adds tag 4 with varint
                        // 99 to unknownFields.
                        4 -> try { backgroundColor = IDSColor.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same handling as tag 4: an unrecognised border color number is kept as a
                        // VARINT unknown field under tag 5.
                        5 -> try { borderColor = IDSColor.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> pills.add(Pill.ADAPTER.decode(reader))
                        7 -> learnMoreAction = DeeplinkAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable pills list is handed to the constructor, which stores an immutable
                // copy of it, so the decoded box does not share this list.
                return StatusBox(
                    icon = icon,
                    title = title,
                    subtitle = subtitle,
                    background_color = backgroundColor,
                    border_color = borderColor,
                    pills = pills,
                    learn_more_action = learnMoreAction,
                    unknownFields = unknownFields
                )
            }

            // Nested icon, title, subtitle, pills and action are redacted through their own
            // adapters. The two enum colors are kept as they are, and the unknown bytes are
            // dropped entirely.
            override fun redact(value: StatusBox): StatusBox = value.copy(
                icon = value.icon?.let(IDSIcon.ADAPTER::redact),
                title = value.title?.let(IDSText.ADAPTER::redact),
                subtitle = value.subtitle?.let(IDSText.ADAPTER::redact),
                pills = value.pills.redactElements(Pill.ADAPTER),
                learn_more_action = value.learn_more_action?.let(DeeplinkAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
