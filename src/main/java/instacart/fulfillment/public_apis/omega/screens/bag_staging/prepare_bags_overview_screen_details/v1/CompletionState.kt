/*
 * Holds an immutable proto3 message with two optional nested messages, an icon and a navigation
 * target, plus any unrecognized fields kept as raw bytes. All wire work goes through the companion
 * ADAPTER: sizing, forward and reverse encoding, decoding and redaction. Each of these hands the
 * nested values to IDSIcon.ADAPTER and Navigation.ADAPTER. Because newBuilder always throws, a
 * changed instance is made with copy.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import okio.ByteString

/** Completion state of the prepare bags overview screen */
class CompletionState(
    /** Icon shown for the completion state */
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "completionIcon",
        schemaIndex = 0,
    )
    val completion_icon: IDSIcon? = null,
    /** Navigation for the completion action */
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Navigation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "completionNavigation",
        schemaIndex = 1,
    )
    val completion_navigation: Navigation? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CompletionState, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every call throws AssertionError, so callers must use copy to derive modified instances.
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CompletionState) return false
        // unknownFields take part in equality, so two messages with the same icon and navigation
        // but different unrecognized bytes are not equal.
        return unknownFields == other.unknownFields &&
                completion_icon == other.completion_icon &&
                completion_navigation == other.completion_navigation
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * message whose hash really is 0 is recomputed on each call but still gives the same value.
     * Null fields hash as 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + completion_icon.hashCode()
            result = result * 37 + completion_navigation.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out and unknownFields are never printed, so a message with both fields
     * unset prints CompletionState{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (completion_icon != null) result += """completion_icon=$completion_icon"""
        if (completion_navigation != null) result += """completion_navigation=$completion_navigation"""
        return result.joinToString(prefix = "CompletionState{", separator = ", ", postfix = "}")
    }

    fun copy(
        completion_icon: IDSIcon? = this.completion_icon,
        completion_navigation: Navigation? = this.completion_navigation,
        unknownFields: ByteString = this.unknownFields,
    ): CompletionState = CompletionState(completion_icon, completion_navigation, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CompletionState> = object : ProtoAdapter<CompletionState>(
            FieldEncoding.LENGTH_DELIMITED,
            CompletionState::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.prepare_bags_overview_screen_details.v1.CompletionState",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/bag_staging/prepare_bags_overview_screen_details/v1/prepare_bags_overview_screen_details.proto"
        ) {
            // This must agree byte for byte with encode. Null fields add nothing, so an empty
            // message with no unknown fields has size 0.
            override fun encodedSize(value: CompletionState): Int {
                var size = value.unknownFields.size
                if (value.completion_icon != null) size += IDSIcon.ADAPTER.encodedSizeWithTag(1,
                        value.completion_icon)
                if (value.completion_navigation != null) size += Navigation.ADAPTER.encodedSizeWithTag(2,
                        value.completion_navigation)
                return size
            }

            // Fields go out in tag order, 1 then 2, with the preserved unknown bytes appended
            // last.
            override fun encode(writer: ProtoWriter, value: CompletionState) {
                if (value.completion_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.completion_icon)
                if (value.completion_navigation != null) Navigation.ADAPTER.encodeWithTag(writer, 2,
                        value.completion_navigation)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backward, so the steps run in the
            // opposite order: unknown bytes, then tag 2, then tag 1. The result has the same
            // layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CompletionState) {
                writer.writeBytes(value.unknownFields)
                if (value.completion_navigation != null) Navigation.ADAPTER.encodeWithTag(writer, 2,
                        value.completion_navigation)
                if (value.completion_icon != null) IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.completion_icon)
            }

            // Fields missing from the input stay null. If a tag repeats, the later value replaces
            // the earlier one. Other tags are consumed by readUnknownField, and forEachTag gathers
            // them into the returned ByteString so they survive re-encoding.
            override fun decode(reader: ProtoReader): CompletionState {
                var completion_icon: IDSIcon? = null
                var completion_navigation: Navigation? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> completion_icon = IDSIcon.ADAPTER.decode(reader)
                        2 -> completion_navigation = Navigation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CompletionState(
                    completion_icon = completion_icon,
                    completion_navigation = completion_navigation,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into each non-null nested message through its own adapter and
            // drops all unknown fields.
            override fun redact(value: CompletionState): CompletionState = value.copy(
                completion_icon = value.completion_icon?.let(IDSIcon.ADAPTER::redact),
                completion_navigation = value.completion_navigation?.let(Navigation.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
