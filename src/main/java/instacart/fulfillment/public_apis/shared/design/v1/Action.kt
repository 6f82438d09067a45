/*
 * Pairs a click target with the tracking data for that interaction, as an immutable protobuf
 * message with two optional nested messages. The companion ADAPTER defers every step (sizing,
 * writing, reading, redacting) to the nested types' own adapters, with null meaning the field is
 * absent. Bytes under unrecognized tags are kept in `unknownFields` during decoding and written
 * back on encoding. Unlike a oneof, both fields may be set at the same time.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.analytics.v1.Tracking
import okio.ByteString

/**
 * Both fields use `OMIT_IDENTITY`, so a null field is omitted from the encoded output rather than
 * written as an empty message.
 */
public class Action(
    /**
     * A reference to a concrete action that will be executed when this component
     * is interacted with.
     */
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.OnClick#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val action: OnClick? = null,
    /**
     * Tracking metadata to associate with this action.
     */
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.analytics.v1.Tracking#ADAPTER",
        jsonName = "trackingEvent",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val tracking_event: Tracking? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Action, Nothing>(ADAPTER, unknownFields) {
    /**
     * Arguments left out keep the current values, including the preserved unknown bytes.
     */
    public fun copy(
        action: OnClick? = this.action,
        tracking_event: Tracking? = this.tracking_event,
        unknownFields: ByteString = this.unknownFields,
    ): Action = Action(action, tracking_event, unknownFields)

    /**
     * Nested messages are compared with their own equality, and unknown bytes must match too.
     * Identical actions that differ only in unrecognized tags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Action) return false
        if (unknownFields != other.unknownFields) return false
        if (action != other.action) return false
        if (tracking_event != other.tracking_event) return false
        return true
    }

    /**
     * The result is cached in the base class field, with zero meaning not computed. For example,
     * unknown hash h with only `action` hashing to a gives (h·37 + a)·37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (tracking_event?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, so an empty action prints as Action{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (action != null) result += """action=$action"""
        if (tracking_event != null) result += """tracking_event=$tracking_event"""
        return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR
    )
    /**
     * Always throws AssertionError. Derive changed instances through `copy` instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Action> = object : ProtoAdapter<Action>(
            FieldEncoding.LENGTH_DELIMITED, 
            Action::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.Action", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shared/design/v1/ids_button.proto"
        ) {
            // The result must equal the bytes written by either `encode` overload: the unknown
            // bytes plus each nested message's tagged size. A null field contributes zero.
            override fun encodedSize(`value`: Action): Int {
                var size = value.unknownFields.size
                size += OnClick.ADAPTER.encodedSizeWithTag(1, value.action)
                size += Tracking.ADAPTER.encodedSizeWithTag(2, value.tracking_event)
                return size
            }

            // Fields are written in tag order, with unknown bytes appended last.
            override fun encode(writer: ProtoWriter, `value`: Action) {
                OnClick.ADAPTER.encodeWithTag(writer, 1, value.action)
                Tracking.ADAPTER.encodeWithTag(writer, 2, value.tracking_event)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so writing the unknown bytes first and tag 1 last gives
            // the same layout as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, `value`: Action) {
                writer.writeBytes(value.unknownFields)
                Tracking.ADAPTER.encodeWithTag(writer, 2, value.tracking_event)
                OnClick.ADAPTER.encodeWithTag(writer, 1, value.action)
            }

            override fun decode(reader: ProtoReader): Action {
                var action: OnClick? = null
                var tracking_event: Tracking? = null
                // Repeated tags overwrite earlier values. Any other tag is kept in the returned
                // unknown bytes so it survives re-encoding.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> action = OnClick.ADAPTER.decode(reader)
                        2 -> tracking_event = Tracking.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // There is no constructor check here, so any combination of present or absent
                // fields decodes.
                return Action(
                    action = action,
                    tracking_event = tracking_event,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted by its own adapter, nulls are kept, and unknown
            // bytes are dropped.
            override fun redact(`value`: Action): Action = value.copy(
                action = value.action?.let(OnClick.ADAPTER::redact),
                tracking_event = value.tracking_event?.let(Tracking.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed id for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
