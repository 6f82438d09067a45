/*
 * Holds an optional icon for a navigation action as an immutable protobuf message, and its adapter
 * converts it to and from the wire format. Decoding collects any tag other than 1 into
 * unknownFields, and both encoders write those bytes back out, so fields this class does not model
 * survive a round trip. Equality and hashing cover the icon and those retained bytes. The hash is
 * cached in the base class. Redaction clears the retained bytes and hands the icon to its own
 * adapter.
 */
package instacart.fulfillment.public_apis.lfw.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSIcon
import okio.ByteString

/**
 * Navigation action.
 *
 * @property icon Optional [IDSIcon] for the action.
 */
class NavigateAction(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val icon: IDSIcon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NavigateAction, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers must use copy to get a changed instance.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build;" +
            " see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps the current value, including the retained unknownFields, so a
     * copy re-encodes the same unrecognized bytes.
     */
    fun copy(
        icon: IDSIcon? = this.icon,
        unknownFields: ByteString = this.unknownFields
    ): NavigateAction = NavigateAction(icon, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NavigateAction) return false
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash, with 0 meaning not yet computed, so a hash that works
        // out to exactly 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null icon adds 0, so instances that differ only by having no icon still hash
            // consistently with equals.
            result = result * 37 + (icon?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null icon is left out, so an empty message prints as "NavigateAction{}".
        if (icon != null) result += """icon=$icon"""
        return result.joinToString(prefix = "NavigateAction{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<NavigateAction> = object : ProtoAdapter<NavigateAction>(
            FieldEncoding.LENGTH_DELIMITED,
            NavigateAction::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.shared.v1.NavigateAction",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/lfw/shared/v1/navigate_action.proto"
        ) {
            override fun encodedSize(value: NavigateAction): Int {
                var size = value.unknownFields.size
                // Wire's encodedSizeWithTag returns 0 for a null value, so a message with no icon
                // sizes to just its unknownFields.
                size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
                return size
            }

            override fun encode(writer: ProtoWriter, value: NavigateAction) {
                IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the back, so writing unknownFields first
            // puts them after field 1, giving the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: NavigateAction) {
                writer.writeBytes(value.unknownFields)
                IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
            }

            override fun decode(reader: ProtoReader): NavigateAction {
                var icon: IDSIcon? = null
                // forEachTag returns the bytes of every field that was handed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each decode overwrites the last, so the
                        // final occurrence wins.
                        1 -> icon = IDSIcon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NavigateAction(
                    icon = icon,
                    unknownFields = unknownFields
                )
            }

            // A null icon stays null. A present icon is replaced by whatever
            // IDSIcon.ADAPTER.redact returns.
            override fun redact(value: NavigateAction): NavigateAction = value.copy(
                icon = value.icon?.let(IDSIcon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
