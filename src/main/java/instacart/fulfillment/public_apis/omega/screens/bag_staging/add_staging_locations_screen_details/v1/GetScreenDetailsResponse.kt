/*
 * Defines the protobuf response for the add-staging-locations screen (an optional `View` holding
 * the title, package count, texts, sections, footer button, back navigation and batch rank) and
 * the Wire adapters that size, encode, decode and redact it. Each class's `ADAPTER` drives
 * serialization: `encodedSize` and both `encode` overloads skip fields at their proto3 defaults,
 * and `decode` rebuilds them, so a round trip restores equal values. The outer adapter hands the
 * `content` bytes to `View.ADAPTER`, which in turn delegates nested messages to their own
 * adapters. Bytes for unrecognized tags travel in `unknownFields` and are written back on encode.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1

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
import com.squareup.wire.`internal`.sanitize

import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation
import instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

/**
 * Top-level response message whose only known field is `content`; a null `content` is not written
 * and decodes back as null, so "no view" and "field absent" are indistinguishable on the wire.
 */
class GetScreenDetailsResponse(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.GetScreenDetailsResponse${'$'}View#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val content: View? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws `AssertionError`, so callers must build changed instances with `copy` or the
     * constructor instead.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two responses are equal only when their `unknownFields` bytes also match, so identical
     * `content` with different unrecognized data compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetScreenDetailsResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (content != other.content) return false
        return true
    }

    /**
     * The hash is cached in the base class's `hashCode` slot, with 0 meaning "not yet computed";
     * for null `content` the result is the unknown-fields hash times 37 plus 0, and a result that
     * happens to be 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (content?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only a non-null `content` is listed, so an empty response prints as
     * `GetScreenDetailsResponse{}`.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (content != null) result += """content=$content"""
        return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Builds a new instance with the given overrides; `redact` relies on this to swap in the
     * redacted view and drop the unknown fields.
     */
    fun copy(content: View? = this.content, unknownFields: ByteString = this.unknownFields): GetScreenDetailsResponse =
        GetScreenDetailsResponse(content, unknownFields)

    /**
     * Screen payload. Scalars default to `""`, `0L` and `IDS_IDENTIFIER_UNKNOWN`, and nested
     * messages default to null; the adapter treats those defaults as "not set". `sections` is the
     * only repeated field.
     */
    class View(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY
        )
        val title: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "totalPackageCount",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY
        )
        val total_package_count: Long = 0L,
        @field:WireField(
            tag = 3,
            adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
            jsonName = "progressText",
            schemaIndex = 2,
            label = WireField.Label.OMIT_IDENTITY
        )
        val progress_text: CompositeText? = null,
        @field:WireField(
            tag = 4,
            adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
            schemaIndex = 3,
            label = WireField.Label.OMIT_IDENTITY
        )
        val description: CompositeText? = null,
        sections: List<LocationSection> = emptyList(),
        @field:WireField(
            tag = 6,
            adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Button#ADAPTER",
            jsonName = "footerButton",
            schemaIndex = 5,
            label = WireField.Label.OMIT_IDENTITY
        )
        val footer_button: Button? = null,
        @field:WireField(
            tag = 7,
            adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation#ADAPTER",
            schemaIndex = 6,
            label = WireField.Label.OMIT_IDENTITY
        )
        val prev: Navigation? = null,
        @field:WireField(
            tag = 8,
            adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIdentifier#ADAPTER",
            jsonName = "batchRank",
            schemaIndex = 7,
            label = WireField.Label.OMIT_IDENTITY
        )
        val batch_rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<View, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 5,
            adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.LocationSection#ADAPTER",
            schemaIndex = 4,
            label = WireField.Label.REPEATED
        )
        // The constructor parameter is passed through `immutableCopyOf` into this property, which
        // carries the tag-5 annotation; `equals`, `hashCode`, `toString` and the adapter all read
        // this property, not the parameter.
        val sections: List<LocationSection> = immutableCopyOf("sections", sections)

        @Deprecated("Builders are deprecated")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Compares `unknownFields` first, then every field in tag order; `sections` is compared as
        // a list, so the same sections in a different order make the views unequal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is View) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (total_package_count != other.total_package_count) return false
            if (progress_text != other.progress_text) return false
            if (description != other.description) return false
            if (sections != other.sections) return false
            if (footer_button != other.footer_button) return false
            if (prev != other.prev) return false
            if (batch_rank != other.batch_rank) return false
            return true
        }

        // Folds each field into the running value with multiplier 37, in tag order, and null
        // messages add 0. For example, with an unknown-fields hash h and every other hash 0, the
        // result is h·37⁸. It is cached like the outer message's hash.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + title.hashCode()
                result = result * 37 + total_package_count.hashCode()
                result = result * 37 + (progress_text?.hashCode() ?: 0)
                result = result * 37 + (description?.hashCode() ?: 0)
                result = result * 37 + sections.hashCode()
                result = result * 37 + (footer_button?.hashCode() ?: 0)
                result = result * 37 + (prev?.hashCode() ?: 0)
                result = result * 37 + batch_rank.hashCode()
                super.hashCode = result
            }
            return result
        }

        // `title`, `total_package_count` and `batch_rank` are always printed, even at their
        // defaults, while messages appear only when non-null and `sections` only when non-empty.
        // `title` is passed through `sanitize` before printing.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """title=${sanitize(title)}"""
            result += """total_package_count=$total_package_count"""
            if (progress_text != null) result += """progress_text=$progress_text"""
            if (description != null) result += """description=$description"""
            if (sections.isNotEmpty()) result += """sections=$sections"""
            if (footer_button != null) result += """footer_button=$footer_button"""
            if (prev != null) result += """prev=$prev"""
            result += """batch_rank=$batch_rank"""
            return result.joinToString(prefix = "View{", separator = ", ", postfix = "}")
        }

        // Every argument defaults to the current value; a replacement `sections` list again goes
        // through the constructor's `immutableCopyOf`.
        fun copy(
            title: String = this.title,
            total_package_count: Long = this.total_package_count,
            progress_text: CompositeText? = this.progress_text,
            description: CompositeText? = this.description,
            sections: List<LocationSection> = this.sections,
            footer_button: Button? = this.footer_button,
            prev: Navigation? = this.prev,
            batch_rank: IDSIdentifier = this.batch_rank,
            unknownFields: ByteString = this.unknownFields
        ): View = View(title, total_package_count, progress_text, description, sections, footer_button, prev,
            batch_rank, unknownFields)

        companion object {
            // `@JvmField` exposes the adapter to Java as a plain static field; the type URL,
            // `PROTO_3` syntax and `.proto` path identify this message's schema.
            @JvmField
            val ADAPTER: ProtoAdapter<View> = object : ProtoAdapter<View>(
                FieldEncoding.LENGTH_DELIMITED,
                View::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.GetScreenDetailsResponse.View",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/omega/screens/bag_staging/add_staging_locations_screen_details/v1/add_staging_locations_screen_details.proto"
            ) {
                // Must agree byte for byte with `encode`, because an enclosing message writes this
                // size as the length prefix of the view; the skip conditions here mirror those in
                // both `encode` overloads.
                override fun encodedSize(value: View): Int {
                    var size = value.unknownFields.size
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                    if (value.total_package_count != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.total_package_count)
                    if (value.progress_text != null) size += CompositeText.ADAPTER.encodedSizeWithTag(3, value.progress_text)
                    if (value.description != null) size += CompositeText.ADAPTER.encodedSizeWithTag(4,
                            value.description)
                    // Repeated message fields have no presence check; each list element is sized
                    // as its own tag-5 record.
                    size += LocationSection.ADAPTER.asRepeated().encodedSizeWithTag(5, value.sections)
                    if (value.footer_button != null) size += Button.ADAPTER.encodedSizeWithTag(6, value.footer_button)
                    if (value.prev != null) size += Navigation.ADAPTER.encodedSizeWithTag(7, value.prev)
                    // An enum left at `IDS_IDENTIFIER_UNKNOWN` is omitted like any other proto3
                    // default, so it decodes back to that same constant.
                    if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) size += IDSIdentifier.ADAPTER.encodedSizeWithTag(8, value.batch_rank)
                    return size
                }

                // Writes known fields in ascending tag order, for example `title="A"` with count 0
                // emits only tag 1, and then appends the raw unknown-field bytes last.
                override fun encode(writer: ProtoWriter, value: View) {
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                    if (value.total_package_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_package_count)
                    if (value.progress_text != null) CompositeText.ADAPTER.encodeWithTag(writer, 3, value.progress_text)
                    if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 4, value.description)
                    LocationSection.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sections)
                    if (value.footer_button != null) Button.ADAPTER.encodeWithTag(writer, 6, value.footer_button)
                    if (value.prev != null) Navigation.ADAPTER.encodeWithTag(writer, 7, value.prev)
                    if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 8, value.batch_rank)
                    writer.writeBytes(value.unknownFields)
                }

                // A reverse writer fills its buffer from the end, so fields are written in
                // descending tag order with the unknown bytes first; the resulting bytes come out
                // in the same order as the forward `encode`.
                override fun encode(writer: ReverseProtoWriter, value: View) {
                    writer.writeBytes(value.unknownFields)
                    if (value.batch_rank != IDSIdentifier.IDS_IDENTIFIER_UNKNOWN) IDSIdentifier.ADAPTER.encodeWithTag(writer, 8, value.batch_rank)
                    if (value.prev != null) Navigation.ADAPTER.encodeWithTag(writer, 7, value.prev)
                    if (value.footer_button != null) Button.ADAPTER.encodeWithTag(writer, 6, value.footer_button)
                    LocationSection.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sections)
                    if (value.description != null) CompositeText.ADAPTER.encodeWithTag(writer, 4, value.description)
                    if (value.progress_text != null) CompositeText.ADAPTER.encodeWithTag(writer, 3, value.progress_text)
                    if (value.total_package_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_package_count)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                // Starts every field at its default so tags missing from the input leave proto3
                // defaults in place.
                override fun decode(reader: ProtoReader): View {
                    var title: String = ""
                    var total_package_count: Long = 0L
                    var progress_text: CompositeText? = null
                    var description: CompositeText? = null
                    val sections = mutableListOf<LocationSection>()
                    var footer_button: Button? = null
                    var prev: Navigation? = null
                    var batch_rank: IDSIdentifier = IDSIdentifier.IDS_IDENTIFIER_UNKNOWN
                    // `forEachTag` runs the block once per tag read and returns the bytes that the
                    // unrecognized tags stored, which become the view's `unknownFields`.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // For scalar and message tags the value is assigned, so if a tag
                            // appears more than once the last occurrence wins.
                            1 -> title = ProtoAdapter.STRING.decode(reader)
                            2 -> total_package_count = ProtoAdapter.INT64.decode(reader)
                            3 -> progress_text = CompositeText.ADAPTER.decode(reader)
                            4 -> description = CompositeText.ADAPTER.decode(reader)
                            // Each tag-5 record appends one section, keeping wire order.
                            5 -> sections.add(LocationSection.ADAPTER.decode(reader))
                            6 -> footer_button = Button.ADAPTER.decode(reader)
                            7 -> prev = Navigation.ADAPTER.decode(reader)
                            // An enum number with no matching constant leaves `batch_rank` at
                            // whatever it held before.
                            8 -> try {
                                batch_rank = IDSIdentifier.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // Unrecognized enum values are preserved as unknown fields
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable `sections` list is handed to the constructor, which stores it
                    // through `immutableCopyOf`.
                    return View(
                        title = title,
                        total_package_count = total_package_count,
                        progress_text = progress_text,
                        description = description,
                        sections = sections,
                        footer_button = footer_button,
                        prev = prev,
                        batch_rank = batch_rank,
                        unknownFields = unknownFields
                    )
                }

                // Redaction keeps `title`, `total_package_count` and `batch_rank` unchanged,
                // redacts each nested message and section through its own adapter, and discards
                // `unknownFields`.
                override fun redact(value: View): View = value.copy(
                    progress_text = value.progress_text?.let(CompositeText.ADAPTER::redact),
                    description = value.description?.let(CompositeText.ADAPTER::redact),
                    sections = value.sections.redactElements(LocationSection.ADAPTER),
                    footer_button = value.footer_button?.let(Button.ADAPTER::redact),
                    prev = value.prev?.let(Navigation.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Adapter for the outer response; it wraps `View.ADAPTER` for tag 1 and otherwise only
         * handles unknown fields.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object : ProtoAdapter<GetScreenDetailsResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetScreenDetailsResponse::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.add_staging_locations_screen_details.v1.GetScreenDetailsResponse",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/bag_staging/add_staging_locations_screen_details/v1/add_staging_locations_screen_details.proto"
        ) {
            // A null `content` contributes nothing, so a response with no content and no unknown
            // fields has size 0.
            override fun encodedSize(value: GetScreenDetailsResponse): Int {
                var size = value.unknownFields.size
                if (value.content != null) size += GetScreenDetailsResponse.View.ADAPTER.encodedSizeWithTag(1, value.content)
                return size
            }

            // Known field first, then the unknown bytes, matching the order that `encodedSize`
            // accounts for.
            override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse) {
                if (value.content != null) GetScreenDetailsResponse.View.ADAPTER.encodeWithTag(writer, 1, value.content)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse order of the forward `encode`: the unknown bytes are written first so they
            // end up after `content` in the output.
            override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.content != null) GetScreenDetailsResponse.View.ADAPTER.encodeWithTag(writer, 1, value.content)
            }

            // If tag 1 never appears, `content` stays null; bytes for any other tag are kept
            // through `readUnknownField`.
            override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
                var content: GetScreenDetailsResponse.View? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier view instead of merging into it.
                        1 -> content = GetScreenDetailsResponse.View.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetScreenDetailsResponse(
                    content = content,
                    unknownFields = unknownFields
                )
            }

            // Redacts the view through `View.ADAPTER` (which keeps its scalars) and drops the
            // outer unknown fields; a null `content` stays null.
            override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
                content = value.content?.let(GetScreenDetailsResponse.View.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
