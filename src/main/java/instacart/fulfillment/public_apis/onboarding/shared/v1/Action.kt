/*
 * Holds an optional packed message of arbitrary type in field 1 and an optional AnalyticEvent in
 * field 2, together with any unrecognized bytes that were read from the wire. The companion
 * ADAPTER handles the conversion both ways: encodedSize and the two encode methods emit only the
 * non-null fields plus the retained unknown bytes, and decode rebuilds an instance from a reader.
 * Instances are immutable, so copy is how variants are made. Equality and the cached hash cover
 * both fields and the unknown bytes, and redact clears those bytes at every level.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.collections.joinToString

/**
 * Generic action, optionally paired with an analytics event.
 */
class Action(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.AnyMessage#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val action: AnyMessage? = null,
    @WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.AnalyticEvent#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val event: AnalyticEvent? = null,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<Action, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
        action: AnyMessage? = this.action,
        event: AnalyticEvent? = this.event,
        unknownFields: okio.ByteString = this.unknownFields,
    ): Action = Action(action, event, unknownFields)

    /**
     * Unknown bytes are compared too, so two actions with equal known fields but different unread
     * data are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Action) return false
        if (unknownFields != other.unknownFields) return false
        if (action != other.action) return false
        if (event != other.event) return false
        return true
    }

    /**
     * The result is memoized in the inherited hashCode field, where 0 means "not computed yet"; a
     * message whose hash really is 0 recomputes it on every call. Each field is folded in with the
     * multiplier 37, and a null field contributes 0.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (event?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out of the text, so an action with neither field set prints as
        // Action{}.
        if (action != null) result += """action=$action"""
        if (event != null) result += """event=$event"""
        return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * Always throws; build variants with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Action> = object : ProtoAdapter<Action>(
            FieldEncoding.LENGTH_DELIMITED,
            Action::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.Action",
            PROTO_3,
            null,
            "instacart/fulfillment/public_apis/onboarding/shared/v1/widgets.proto"
        ) {
            public override fun encodedSize(`value`: Action): Int {
                // The size starts from the raw unknown byte count because those bytes are
                // re-emitted verbatim; null fields add nothing, which keeps this total in step
                // with what encode writes.
                var size = value.unknownFields.size
                if (value.action != null) size += AnyMessage.ADAPTER.encodedSizeWithTag(1,
                        value.action)
                if (value.event != null) size +=
                        AnalyticEvent.ADAPTER.encodedSizeWithTag(2, value.event)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: Action) {
                // A null field is skipped entirely, so absence leaves no trace on the wire and
                // decodes back to null.
                if (value.action != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.action)
                if (value.event != null) AnalyticEvent.ADAPTER.encodeWithTag(writer, 2, value.event)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: Action) {
                // The reverse writer fills its buffer from the end, so the parts are written in
                // the opposite order (unknown bytes, then tag 2, then tag 1) to produce the same
                // byte sequence as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.event != null) AnalyticEvent.ADAPTER.encodeWithTag(writer, 2, value.event)
                if (value.action != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.action)
            }

            public override fun decode(reader: ProtoReader): Action {
                var action: AnyMessage? = null
                var event: AnalyticEvent? = null
                // forEachTag visits every tag until the message ends and returns the bytes
                // gathered by readUnknownField; if tag 1 or 2 appears twice, the later value
                // replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> action = AnyMessage.ADAPTER.decode(reader)
                        2 -> event = AnalyticEvent.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Action(
                  action = action,
                  event = event,
                  unknownFields = unknownFields
                )
            }

            // Both nested messages are redacted through their own adapters, and unknown bytes are
            // dropped, so redacting a default Action yields an equal default Action.
            public override fun redact(`value`: Action): Action = value.copy(
              action = value.action?.let(AnyMessage.ADAPTER::redact),
              event = value.event?.let(AnalyticEvent.ADAPTER::redact),
              unknownFields = okio.ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
