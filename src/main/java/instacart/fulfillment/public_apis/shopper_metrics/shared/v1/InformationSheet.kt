/*
 * Models a proto3 sheet made of an optional illustration, title, button and metrics button plus an
 * ordered list of Content entries, and converts it to and from protobuf bytes through its
 * companion ADAPTER. The single fields are left off the wire when null. contents is written as one
 * tag-3 record per element and is an empty list, not null, when absent. Decoding gathers values
 * into locals, collects unrecognized tags into unknownFields, then calls the constructor, which
 * freezes the list. Redaction walks every nested value, including each list element, and clears
 * the unknown bytes.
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
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Every parameter has a default, so InformationSheet() is a valid message with no fields set and
 * an empty contents list.
 */
class InformationSheet(
    illustration: IDSImage? = null,
    title: IDSText? = null,
    contents: List<Content> = emptyList(),
    button: IDSButton? = null,
    metrics_button: Button? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InformationSheet, Nothing>(ADAPTER, unknownFields) {
    /**
     * Null is the absent state here and for title, button and metrics_button, and none of them is
     * written when null.
     */
    @WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val illustration: IDSImage? = illustration

    @WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val title: IDSText? = title

    /**
     * REPEATED means each element is its own tag-3 entry on the wire, and the list keeps the order
     * in which they arrive.
     */
    @WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Content#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2
    )
    /**
     * immutableCopyOf stores a copy, so the list the caller passed cannot change the message
     * later. This matters because decode hands over a mutable list.
     */
    val contents: List<Content> = immutableCopyOf("contents", contents)

    @WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val button: IDSButton? = button

    /**
     * jsonName maps this field to metricsButton in JSON form, while the Kotlin property keeps the
     * proto name. It is deprecated yet still compared, hashed, printed, encoded, decoded and
     * redacted like the other fields.
     */
    @WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Button#ADAPTER",
        jsonName = "metricsButton",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    @Deprecated(message = "metrics_button is deprecated")
    val metrics_button: Button? = metrics_button

    /**
     * Hidden from Kotlin and always throws; derive changed instances with copy.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Lists compare element by element in order, so the same Content items in another order are
     * unequal. unknownFields also count.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InformationSheet) return false
        return unknownFields == other.unknownFields
                && illustration == other.illustration
                && title == other.title
                && contents == other.contents
                && button == other.button
                && metrics_button == other.metrics_button
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning not computed. Suppose every single
     * field is null, the list is empty (hash 1 under the List contract) and the unknown-bytes hash
     * is u. The steps then give u*37, u*1369, u*50653+1, u*1874161+37 and finally u*69343957+1369,
     * wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (illustration?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + contents.hashCode()
            result = result * 37 + (button?.hashCode() ?: 0)
            result = result * 37 + (metrics_button?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * An empty contents list is left out like a null field, so an empty sheet prints as
     * InformationSheet{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (illustration != null) result += """illustration=$illustration"""
        if (title != null) result += """title=$title"""
        if (contents.isNotEmpty()) result += """contents=$contents"""
        if (button != null) result += """button=$button"""
        if (metrics_button != null) result += """metrics_button=$metrics_button"""
        return result.joinToString(prefix = "InformationSheet{", separator = ", ", postfix = "}")
    }

    /**
     * A contents argument goes through the constructor again, so the new instance gets its own
     * immutable copy.
     */
    fun copy(
        illustration: IDSImage? = this.illustration,
        title: IDSText? = this.title,
        contents: List<Content> = this.contents,
        button: IDSButton? = this.button,
        metrics_button: Button? = this.metrics_button,
        unknownFields: ByteString = this.unknownFields
    ): InformationSheet = InformationSheet(illustration, title, contents, button, metrics_button, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<InformationSheet> = object : ProtoAdapter<InformationSheet>(
            FieldEncoding.LENGTH_DELIMITED,
            InformationSheet::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.InformationSheet",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
        ) {
            // Must match encode exactly. The repeated adapter adds a tag and a length for each
            // element and 0 for an empty list. For example, one Content with a 5-byte body adds 1
            // tag byte + 1 length byte + 5 = 7.
            override fun encodedSize(value: InformationSheet): Int {
                var size = value.unknownFields.size
                if (value.illustration != null) size += IDSImage.ADAPTER.encodedSizeWithTag(1, value.illustration)
                if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
                size += Content.ADAPTER.asRepeated().encodedSizeWithTag(3, value.contents)
                if (value.button != null) size += IDSButton.ADAPTER.encodedSizeWithTag(4, value.button)
                if (value.metrics_button != null) size += Button.ADAPTER.encodedSizeWithTag(5, value.metrics_button)
                return size
            }

            // Writes in ascending tag order with the unknown bytes last. contents is written
            // unconditionally because an empty list emits nothing.
            override fun encode(writer: ProtoWriter, value: InformationSheet) {
                if (value.illustration != null) IDSImage.ADAPTER.encodeWithTag(writer, 1, value.illustration)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
                Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.contents)
                if (value.button != null) IDSButton.ADAPTER.encodeWithTag(writer, 4, value.button)
                if (value.metrics_button != null) Button.ADAPTER.encodeWithTag(writer, 5, value.metrics_button)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are written highest tag
            // first and end up in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: InformationSheet) {
                writer.writeBytes(value.unknownFields)
                if (value.metrics_button != null) Button.ADAPTER.encodeWithTag(writer, 5, value.metrics_button)
                if (value.button != null) IDSButton.ADAPTER.encodeWithTag(writer, 4, value.button)
                Content.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.contents)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
                if (value.illustration != null) IDSImage.ADAPTER.encodeWithTag(writer, 1, value.illustration)
            }

            // The mutable list collects every tag-3 entry, even when other tags appear between
            // them, while the singular fields keep the last value seen.
            override fun decode(reader: ProtoReader): InformationSheet {
                var illustration: IDSImage? = null
                var title: IDSText? = null
                val contents = mutableListOf<Content>()
                var button: IDSButton? = null
                var metrics_button: Button? = null
                // forEachTag returns the unknown bytes that readUnknownField collected during the
                // loop.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> illustration = IDSImage.ADAPTER.decode(reader)
                        2 -> title = IDSText.ADAPTER.decode(reader)
                        3 -> contents.add(Content.ADAPTER.decode(reader))
                        4 -> button = IDSButton.ADAPTER.decode(reader)
                        5 -> metrics_button = Button.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor copies contents into an immutable list before the message is
                // returned.
                return InformationSheet(
                    illustration = illustration,
                    title = title,
                    contents = contents,
                    button = button,
                    metrics_button = metrics_button,
                    unknownFields = unknownFields
                )
            }

            // redactElements runs Content's redact on each list element. The other nested values
            // are redacted when present, and the unknown bytes are dropped.
            override fun redact(value: InformationSheet): InformationSheet = value.copy(
                illustration = value.illustration?.let { IDSImage.ADAPTER.redact(it) },
                title = value.title?.let { IDSText.ADAPTER.redact(it) },
                contents = value.contents.redactElements(Content.ADAPTER),
                button = value.button?.let { IDSButton.ADAPTER.redact(it) },
                metrics_button = value.metrics_button?.let { Button.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
