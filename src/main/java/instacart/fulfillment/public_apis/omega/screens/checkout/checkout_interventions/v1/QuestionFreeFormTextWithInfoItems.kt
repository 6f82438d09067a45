/*
 * Holds one checkout-intervention question (a reason id, optional title, subtitle and learn-more
 * texts, a list of icon rows and an optional hint) and converts it to and from the protobuf wire
 * format under proto3 rules. The companion ADAPTER does all the conversion: decode reads tags into
 * locals and builds an instance, encode and encodedSize write only fields that differ from their
 * defaults, and redact builds a scrubbed copy. Instances are immutable, so changes go through
 * copy, and the hash is cached in the base Message once computed. Tags this code does not
 * recognize are kept as raw bytes in unknownFields, and every encode path puts them after the
 * known fields.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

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

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * reason_type_id and the three CompositeText fields are OMIT_IDENTITY, so an empty string or a
 * null is simply not written. hint uses the STRING_VALUE wrapper, so null (absent) stays distinct
 * from an empty string on the wire.
 */
public class QuestionFreeFormTextWithInfoItems(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "reasonTypeId",
        schemaIndex = 0,
    )
    public val reason_type_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val title: CompositeText? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val subtitle: CompositeText? = null,
    rows: List<IconRow> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "learnMoreLink",
        schemaIndex = 4,
    )
    public val learn_more_link: CompositeText? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 5,
    )
    public val hint: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<QuestionFreeFormTextWithInfoItems, Nothing>(ADAPTER, unknownFields) {
    // rows is declared in the body rather than as a constructor property, so the incoming list
    // passes through immutableCopyOf before it is stored. The annotation carries its tag 4
    // REPEATED metadata.
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.IconRow#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3,
    )
    public val rows: List<IconRow> = immutableCopyOf("rows", rows)

    // Calling newBuilder always throws AssertionError, so build changed values with copy instead.
    @Deprecated(message = "Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields are compared too, so two messages with identical known fields but different
    // unrecognized bytes are not equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is QuestionFreeFormTextWithInfoItems) return false
        if (unknownFields != other.unknownFields) return false
        if (reason_type_id != other.reason_type_id) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (rows != other.rows) return false
        if (learn_more_link != other.learn_more_link) return false
        if (hint != other.hint) return false
        return true
    }

    // The value is cached in super.hashCode, with 0 meaning not yet computed. A message whose hash
    // really comes out as 0 is therefore recomputed on every call. Null fields add 0 before each
    // multiply by 37.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reason_type_id.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (subtitle?.hashCode() ?: 0)
            result = result * 37 + rows.hashCode()
            result = result * 37 + (learn_more_link?.hashCode() ?: 0)
            result = result * 37 + (hint?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // reason_type_id is always printed, after passing through sanitize. The other fields appear
    // only when non-null, and rows only when non-empty, so a default message prints just
    // reason_type_id inside the braces.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """reason_type_id=${sanitize(reason_type_id)}"""
        if (title != null) result += """title=$title"""
        if (subtitle != null) result += """subtitle=$subtitle"""
        if (rows.isNotEmpty()) result += """rows=$rows"""
        if (learn_more_link != null) result += """learn_more_link=$learn_more_link"""
        if (hint != null) result += """hint=$hint"""
        return result.joinToString(prefix = "QuestionFreeFormTextWithInfoItems{", separator = ", ",
                postfix = "}")
    }

    // Each parameter defaults to the current value, and the result goes back through the
    // constructor, so rows is run through immutableCopyOf again.
    public fun copy(
        reason_type_id: String = this.reason_type_id,
        title: CompositeText? = this.title,
        subtitle: CompositeText? = this.subtitle,
        rows: List<IconRow> = this.rows,
        learn_more_link: CompositeText? = this.learn_more_link,
        hint: String? = this.hint,
        unknownFields: ByteString = this.unknownFields,
    ): QuestionFreeFormTextWithInfoItems = QuestionFreeFormTextWithInfoItems(reason_type_id, title,
            subtitle, rows, learn_more_link, hint, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<QuestionFreeFormTextWithInfoItems> = object :
                ProtoAdapter<QuestionFreeFormTextWithInfoItems>(
            FieldEncoding.LENGTH_DELIMITED, 
            QuestionFreeFormTextWithInfoItems::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.QuestionFreeFormTextWithInfoItems",
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
        ) {
            // This must test exactly the same conditions as both encode methods, because the size
            // it returns is used as the length prefix when this message is nested. For example, an
            // empty reason_type_id adds nothing here and is also skipped in encode. rows is added
            // without a check, and an empty list contributes no bytes.
            public override fun encodedSize(`value`: QuestionFreeFormTextWithInfoItems): Int {
                var size = value.unknownFields.size
                if (value.reason_type_id != "") size += STRING.encodedSizeWithTag(1,
                        value.reason_type_id)
                if (value.title != null) size += CompositeText.ADAPTER.encodedSizeWithTag(2,
                        value.title)
                if (value.subtitle != null) size += CompositeText.ADAPTER.encodedSizeWithTag(3,
                        value.subtitle)
                size += IconRow.ADAPTER.asRepeated().encodedSizeWithTag(4, value.rows)
                if (value.learn_more_link != null) size +=
                        CompositeText.ADAPTER.encodedSizeWithTag(5, value.learn_more_link)
                if (value.hint != null) size += STRING_VALUE.encodedSizeWithTag(6, value.hint)
                return size
            }

            // Writes the known fields in ascending tag order, skipping defaults, then appends the
            // preserved unknown bytes.
            public override fun encode(writer: ProtoWriter, `value`: QuestionFreeFormTextWithInfoItems): Unit {
                if (value.reason_type_id != "") STRING.encodeWithTag(writer, 1, value.reason_type_id)
                if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
                if (value.subtitle != null) CompositeText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
                IconRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.rows)
                if (value.learn_more_link != null) CompositeText.ADAPTER.encodeWithTag(writer, 5,
                        value.learn_more_link)
                if (value.hint != null) STRING_VALUE.encodeWithTag(writer, 6, value.hint)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backward, so these steps run in
            // reverse: unknown bytes first, then tags 6 down to 1. The resulting byte order
            // matches the forward encode.
            public override fun encode(writer: ReverseProtoWriter,
                    `value`: QuestionFreeFormTextWithInfoItems): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.hint != null) STRING_VALUE.encodeWithTag(writer, 6, value.hint)
                if (value.learn_more_link != null) CompositeText.ADAPTER.encodeWithTag(writer, 5,
                        value.learn_more_link)
                IconRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.rows)
                if (value.subtitle != null) CompositeText.ADAPTER.encodeWithTag(writer, 3,
                        value.subtitle)
                if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
                if (value.reason_type_id != "") STRING.encodeWithTag(writer, 1,
                        value.reason_type_id)
            }

            // The locals start at the same defaults the constructor uses, so any tag missing from
            // the input leaves its field at that default. For tags 1, 2, 3, 5 and 6, a later
            // occurrence replaces an earlier one. Tag 4 appends each occurrence, so rows keeps the
            // order seen on the wire.
            public override fun decode(reader: ProtoReader): QuestionFreeFormTextWithInfoItems {
                var reason_type_id: String = ""
                var title: CompositeText? = null
                var subtitle: CompositeText? = null
                val rows = mutableListOf<IconRow>()
                var learn_more_link: CompositeText? = null
                var hint: String? = null
                // forEachTag loops over every field in the message, and readUnknownField keeps any
                // unrecognized tag. The bytes gathered this way become the returned unknownFields.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                  1 -> reason_type_id = STRING.decode(reader)
                  2 -> title = CompositeText.ADAPTER.decode(reader)
                  3 -> subtitle = CompositeText.ADAPTER.decode(reader)
                  4 -> rows.add(IconRow.ADAPTER.decode(reader))
                  5 -> learn_more_link = CompositeText.ADAPTER.decode(reader)
                  6 -> hint = STRING_VALUE.decode(reader)
                  else -> reader.readUnknownField(tag)
                } }
                return QuestionFreeFormTextWithInfoItems(
                  reason_type_id = reason_type_id,
                  title = title,
                  subtitle = subtitle,
                  rows = rows,
                  learn_more_link = learn_more_link,
                  hint = hint,
                  unknownFields = unknownFields
                )
            }

            // reason_type_id is kept unchanged. The nested texts, each row and the hint are passed
            // through their own adapters' redact, and unknownFields is cleared so that
            // unrecognized data is not carried into the redacted copy.
            public override fun redact(`value`: QuestionFreeFormTextWithInfoItems): QuestionFreeFormTextWithInfoItems = value.copy(
                title = value.title?.let(CompositeText.ADAPTER::redact),
                subtitle = value.subtitle?.let(CompositeText.ADAPTER::redact),
                rows = value.rows.redactElements(IconRow.ADAPTER),
                learn_more_link = value.learn_more_link?.let(CompositeText.ADAPTER::redact),
                hint = value.hint?.let(STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // This fixes the serialization version at 0, so Java serialization of this class does not
        // depend on a version computed from its members.
        private const val serialVersionUID: Long = 0L
    }
}
