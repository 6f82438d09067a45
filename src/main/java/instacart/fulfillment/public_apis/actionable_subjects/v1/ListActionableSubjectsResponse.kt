/*
 * Defines the proto3 response for listing actionable subjects: a title, optional subtitle, header
 * and toast, a selected tab index, and repeated tabs, groups, subjects and completion buttons.
 * Instances are immutable values; copy builds a changed instance, and equals and hashCode cover
 * every field, including preserved unknown bytes. The companion ADAPTER does all wire I/O: it
 * sizes, encodes forward or in reverse, decodes tag by tag, and redacts. When encoding it leaves
 * out proto3 identity values (empty title, zero selected_tab) and absent optional fields. Fields
 * with unrecognized tags survive a decode and re-encode through unknownFields.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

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
import okio.ByteString

/**
 * Scalar and optional fields become properties straight from the constructor; tabs, groups,
 * subjects and completion_button are plain parameters that the class body stores as its own
 * properties. header_ has a trailing underscore, but declaredName keeps its proto name header, and
 * jsonName gives camelCase JSON names for selected_tab and completion_button.
 */
class ListActionableSubjectsResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: String = "",
    tabs: List<Tab> = emptyList(),
    groups: List<Group> = emptyList(),
    subjects: List<Subject> = emptyList(),
    completion_button: List<StepButton> = emptyList(),
    @field:WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.Header#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
        declaredName = "header",
    )
    val header_: Header? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 6,
    )
    val subtitle: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
        jsonName = "selectedTab",
    )
    val selected_tab: Long = 0L,
    @field:WireField(
        tag = 9,
        adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.Toast#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val toast: Toast? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListActionableSubjectsResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.Tab#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * Each repeated field is held through immutableCopyOf under its proto name rather than as the
     * list the caller passed; groups, subjects and completion_button below follow the same
     * pattern.
     */
    val tabs: List<Tab> = immutableCopyOf("tabs", tabs)

    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.Group#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    val groups: List<Group> = immutableCopyOf("groups", groups)

    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.Subject#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3,
    )
    val subjects: List<Subject> = immutableCopyOf("subjects", subjects)

    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.StepButton#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
        jsonName = "completionButton",
    )
    val completion_button: List<StepButton> = immutableCopyOf("completion_button", completion_button)

    /**
     * Every argument defaults to the current value, so callers name only what changes; the lists
     * pass back through the constructor and are stored again via immutableCopyOf.
     */
    fun copy(
        title: String = this.title,
        tabs: List<Tab> = this.tabs,
        groups: List<Group> = this.groups,
        subjects: List<Subject> = this.subjects,
        completion_button: List<StepButton> = this.completion_button,
        header_: Header? = this.header_,
        subtitle: String? = this.subtitle,
        selected_tab: Long = this.selected_tab,
        toast: Toast? = this.toast,
        unknownFields: ByteString = this.unknownFields,
    ): ListActionableSubjectsResponse = ListActionableSubjectsResponse(title, tabs, groups, subjects,
        completion_button, header_, subtitle, selected_tab, toast, unknownFields)

    /**
     * Equality is by value, field by field; the identity check is only a shortcut.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListActionableSubjectsResponse) return false
        // unknownFields is compared first, so two messages with the same known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (tabs != other.tabs) return false
        if (groups != other.groups) return false
        if (subjects != other.subjects) return false
        if (completion_button != other.completion_button) return false
        if (header_ != other.header_) return false
        if (subtitle != other.subtitle) return false
        if (selected_tab != other.selected_tab) return false
        if (toast != other.toast) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
     * that really comes out as 0 is therefore recomputed on every call. Each step multiplies by 37
     * before adding the next field's hash, e.g. u, then u*37 + title hash, and so on, and absent
     * nullable fields add 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + tabs.hashCode()
            result = result * 37 + groups.hashCode()
            result = result * 37 + subjects.hashCode()
            result = result * 37 + completion_button.hashCode()
            result = result * 37 + (header_?.hashCode() ?: 0)
            result = result * 37 + (subtitle?.hashCode() ?: 0)
            result = result * 37 + selected_tab.hashCode()
            result = result * 37 + (toast?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * title and selected_tab always appear, even at their defaults, while empty lists and null
     * optionals are left out, so an all-default message prints only those two entries.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        if (tabs.isNotEmpty()) result += """tabs=$tabs"""
        if (groups.isNotEmpty()) result += """groups=$groups"""
        if (subjects.isNotEmpty()) result += """subjects=$subjects"""
        if (completion_button.isNotEmpty()) result += """completion_button=$completion_button"""
        if (header_ != null) result += """header_=$header_"""
        if (subtitle != null) result += """subtitle=$subtitle"""
        result += """selected_tab=$selected_tab"""
        if (toast != null) result += """toast=$toast"""
        return result.joinToString(prefix = "ListActionableSubjectsResponse{", separator = ", ", postfix =
                "}")
    }

    @Deprecated(message =
        "Shouldn't be used in Kotlin")
    /**
     * Calling this always throws AssertionError; use copy or the constructor instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        // JvmField exposes the adapter as a static field to Java callers. The arguments give
        // LENGTH_DELIMITED encoding, the type URL, proto3 syntax, a null identity value and the
        // source .proto path.
        @JvmField
        val ADAPTER: ProtoAdapter<ListActionableSubjectsResponse> = object :
                ProtoAdapter<ListActionableSubjectsResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            ListActionableSubjectsResponse::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.ListActionableSubjectsResponse", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
        ) {
            // Must agree byte for byte with encode: the same fields are skipped under the same
            // conditions, and unknownFields counts in full. A repeated adapter adds nothing for an
            // empty list, so no tag is counted for it.
            override fun encodedSize(value: ListActionableSubjectsResponse): Int {
                var size = value.unknownFields.size
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                size += Tab.ADAPTER.asRepeated().encodedSizeWithTag(2, value.tabs)
                size += Group.ADAPTER.asRepeated().encodedSizeWithTag(3, value.groups)
                size += Subject.ADAPTER.asRepeated().encodedSizeWithTag(4, value.subjects)
                size += StepButton.ADAPTER.asRepeated().encodedSizeWithTag(5, value.completion_button)
                if (value.header_ != null) size += Header.ADAPTER.encodedSizeWithTag(6,
                        value.header_)
                if (value.subtitle != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7,
                        value.subtitle)
                if (value.selected_tab != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8,
                        value.selected_tab)
                if (value.toast != null) size += Toast.ADAPTER.encodedSizeWithTag(9, value.toast)
                return size
            }

            // Writes fields in ascending tag order and the preserved unknown bytes last. subtitle
            // goes through the STRING_VALUE wrapper, so an empty but present subtitle is still
            // written, while an empty title is not.
            override fun encode(writer: ProtoWriter, value: ListActionableSubjectsResponse) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                Tab.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tabs)
                Group.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.groups)
                Subject.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.subjects)
                StepButton.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.completion_button)
                if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 6, value.header_)
                if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
                        value.subtitle)
                if (value.selected_tab != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8,
                        value.selected_tab)
                if (value.toast != null) Toast.ADAPTER.encodeWithTag(writer, 9, value.toast)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end backward, so fields are written in
            // descending tag order, starting with unknownFields; the finished bytes then read in
            // the same order as the forward encode. A new field must be added at mirrored
            // positions in both encode methods and in encodedSize.
            override fun encode(writer: ReverseProtoWriter, value: ListActionableSubjectsResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.toast != null) Toast.ADAPTER.encodeWithTag(writer, 9, value.toast)
                if (value.selected_tab != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8,
                        value.selected_tab)
                if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
                        value.subtitle)
                if (value.header_ != null) Header.ADAPTER.encodeWithTag(writer, 6, value.header_)
                StepButton.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.completion_button)
                Subject.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.subjects)
                Group.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.groups)
                Tab.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.tabs)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            // The starting values match the constructor defaults, so any tag absent from the input
            // yields the default value.
            override fun decode(reader: ProtoReader): ListActionableSubjectsResponse {
                var title: String = ""
                val tabs = mutableListOf<Tab>()
                val groups = mutableListOf<Group>()
                val subjects = mutableListOf<Subject>()
                val completion_button = mutableListOf<StepButton>()
                var header_: Header? = null
                var subtitle: String? = null
                var selected_tab: Long = 0L
                var toast: Toast? = null
                // forEachTag returns the bytes of every field handed to readUnknownField, and
                // these become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // For singular tags, including the messages header_ and toast, a later
                        // occurrence replaces the earlier value. Repeated tags 2 through 5 append
                        // instead and keep wire order.
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> tabs.add(Tab.ADAPTER.decode(reader))
                        3 -> groups.add(Group.ADAPTER.decode(reader))
                        4 -> subjects.add(Subject.ADAPTER.decode(reader))
                        5 -> completion_button.add(StepButton.ADAPTER.decode(reader))
                        6 -> header_ = Header.ADAPTER.decode(reader)
                        7 -> subtitle = ProtoAdapter.STRING_VALUE.decode(reader)
                        8 -> selected_tab = ProtoAdapter.INT64.decode(reader)
                        9 -> toast = Toast.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists are passed to the constructor, which stores them via
                // immutableCopyOf.
                return ListActionableSubjectsResponse(
                    title = title,
                    tabs = tabs,
                    groups = groups,
                    subjects = subjects,
                    completion_button = completion_button,
                    header_ = header_,
                    subtitle = subtitle,
                    selected_tab = selected_tab,
                    toast = toast,
                    unknownFields = unknownFields
                )
            }

            // Nested messages and list elements are redacted through their own adapters, and
            // unknown fields are emptied. title and selected_tab keep their values because copy
            // defaults them.
            override fun redact(value: ListActionableSubjectsResponse): ListActionableSubjectsResponse =
                    value.copy(
                tabs = value.tabs.redactElements(Tab.ADAPTER),
                groups = value.groups.redactElements(Group.ADAPTER),
                subjects = value.subjects.redactElements(Subject.ADAPTER),
                completion_button = value.completion_button.redactElements(StepButton.ADAPTER),
                header_ = value.header_?.let(Header.ADAPTER::redact),
                subtitle = value.subtitle?.let(ProtoAdapter.STRING_VALUE::redact),
                toast = value.toast?.let(Toast.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version id for this class.
        private const val serialVersionUID: Long = 0L
    }
}
