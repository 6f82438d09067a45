/*
 * Defines a Protocol Buffers message for a blocking sheet, with a title, an optional subtitle, a
 * list of actions and a live-signals visibility setting, along with its nested Action message and
 * the visibility enum, all backed by Wire. Each message type pairs an immutable value class with a
 * companion ProtoAdapter. The adapter's encodedSize, encode and decode are kept in step with each
 * other. The adapter's encoders read the class's fields. Its decoder collects fields into locals
 * and then calls the constructor. Fields equal to their proto3 default ("" or UNKNOWN) are never
 * written, and decoding starts every local at that same default, so omitted and default values
 * round-trip to the same object.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable value with tags 1 to 4. Anything unrecognised during decoding is kept in unknownFields
 * so that re-encoding preserves it. The subtitle is a nullable wrapped string, so null (absent)
 * stays distinct from "".
 */
class BlockingSheet(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val title: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 1,
    )
    val subtitle: String? = null,
    actions: List<Action> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.BlockingSheet${'$'}LiveSignalsVisibility#ADAPTER",
        jsonName = "liveSignalsVisibility",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val live_signals_visibility: LiveSignalsVisibility =
            LiveSignalsVisibility.LIVE_SIGNALS_VISIBILITY_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BlockingSheet, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.BlockingSheet${'$'}Action#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    /**
     * Actions are stored through immutableCopyOf rather than as the raw constructor argument. This
     * field, not the parameter, is what equals, hashCode, copy and the adapter read.
     */
    val actions: List<Action> = immutableCopyOf("actions", actions)

    /**
     * One action entry, made of an action string (tag 1) and a title (tag 2). Both default to ""
     * and are left off the wire when empty.
     */
    class Action(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val action: String = "",
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
            label = WireField.Label.OMIT_IDENTITY,
        )
        val title: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Action, Nothing>(ADAPTER, unknownFields) {
        // Always throws, so callers must use copy() or the constructor instead of a builder.
        @Deprecated("Builders are deprecated")
        override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Builds a new Action that keeps any argument left unspecified.
        fun copy(action: String = this.action, title: String = this.title,
                unknownFields: ByteString = this.unknownFields): Action = Action(action,
                title, unknownFields)

        // Two Actions are equal only when their unknown bytes and both strings match, so a decoded
        // copy that carried extra unknown fields is not equal to a freshly built one.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Action) return false
            if (unknownFields != other.unknownFields) return false
            if (action != other.action) return false
            if (title != other.title) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            // A result of 0 means not yet computed. The hash is folded as
            // ((unknownFields*37)+action)*37+title and then cached in the base class. A value that
            // hashes to exactly 0 is simply recomputed on each call.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + action.hashCode()
                result = result * 37 + title.hashCode()
                super.hashCode = result
            }
            return result
        }

        // Strings go through sanitize before joining. Both fields always appear, even when empty,
        // giving Action{action=..., title=...}.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """action=${sanitize(action)}"""
            result += """title=${sanitize(title)}"""
            return result.joinToString(prefix = "Action{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Length-delimited adapter for Action, registered under its type URL for proto3 and
             * tied to the declaring .proto path.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<Action> = object : ProtoAdapter<Action>(
                FieldEncoding.LENGTH_DELIMITED, 
                Action::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.BlockingSheet.Action", 
                PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online_dashboard.proto"
            ) {
                // This size must match what encode writes, because an enclosing message uses it as
                // the length prefix. For example, title "Hi" adds one key byte, one length byte
                // and two bytes, for a total of 4.
                override fun encodedSize(value: Action): Int {
                    var size = value.unknownFields.size
                    if (value.action != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.action)
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                    return size
                }

                // Writes fields in tag order, followed by the preserved unknown bytes.
                override fun encode(writer: ProtoWriter, value: Action) {
                    if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                    writer.writeBytes(value.unknownFields)
                }

                // A reverse writer emits bytes back to front, so the steps run in the opposite
                // order: unknowns first, then tag 2, then tag 1. The resulting bytes match the
                // forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: Action) {
                    writer.writeBytes(value.unknownFields)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                    if (value.action != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action)
                }

                override fun decode(reader: ProtoReader): Action {
                    var action: String = ""
                    var title: String = ""
                    // forEachTag loops until the message ends and returns the bytes of every field
                    // skipped through readUnknownField. If a tag repeats, the last value read
                    // wins.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> action = ProtoAdapter.STRING.decode(reader)
                            2 -> title = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Action(
                        action = action,
                        title = title,
                        unknownFields = unknownFields
                    )
                }

                // Only unknown bytes are dropped. Both strings are kept as is.
                override fun redact(value: Action): Action = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Wire enum whose value is the proto number. 0 is the proto3 default and is treated as unset
     * by the encoder.
     */
    enum class LiveSignalsVisibility(
        override val value: Int
    ) : WireEnum {
        LIVE_SIGNALS_VISIBILITY_UNKNOWN(0),

        LIVE_SIGNALS_VISIBILITY_SHOW_NONE(1),

        LIVE_SIGNALS_VISIBILITY_SHOW_ALL(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<LiveSignalsVisibility> = object : EnumAdapter<LiveSignalsVisibility>(
                LiveSignalsVisibility::class, 
                PROTO_3, 
                LIVE_SIGNALS_VISIBILITY_UNKNOWN
            ) {
                // Delegates to the companion lookup. A null result makes EnumAdapter throw
                // EnumConstantNotFoundException, which BlockingSheet's decoder catches.
                override fun fromValue(value: Int): LiveSignalsVisibility? = LiveSignalsVisibility.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): LiveSignalsVisibility? = when (value) {
                0 -> LIVE_SIGNALS_VISIBILITY_UNKNOWN
                1 -> LIVE_SIGNALS_VISIBILITY_SHOW_NONE
                2 -> LIVE_SIGNALS_VISIBILITY_SHOW_ALL
                else -> null
            }
        }
    }

    /**
     * Always throws, so instances are made with the constructor or copy().
     */
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new BlockingSheet. The actions list passed in goes through immutableCopyOf again
     * in the constructor.
     */
    fun copy(
        title: String = this.title,
        subtitle: String? = this.subtitle,
        actions: List<Action> = this.actions,
        live_signals_visibility: LiveSignalsVisibility = this.live_signals_visibility,
        unknownFields: ByteString = this.unknownFields
    ): BlockingSheet = BlockingSheet(title, subtitle, actions, live_signals_visibility,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BlockingSheet) return false
        // Unknown bytes are compared first, so messages that differ only in preserved unknown
        // fields are unequal. The actions comparison uses list equality, which in turn relies on
        // Action.equals.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (actions != other.actions) return false
        if (live_signals_visibility != other.live_signals_visibility) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Lazily computed and cached the same way as Action.hashCode. A null subtitle contributes
        // 0, and the actions list folds in each Action's hash.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + (subtitle?.hashCode() ?: 0)
            result = result * 37 + actions.hashCode()
            result = result * 37 + live_signals_visibility.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        // Subtitle and actions appear only when set or non-empty. Title and visibility are always
        // printed, as in BlockingSheet{title=,
        // live_signals_visibility=LIVE_SIGNALS_VISIBILITY_UNKNOWN}.
        if (subtitle != null) result += """subtitle=${sanitize(subtitle)}"""
        if (actions.isNotEmpty()) result += """actions=$actions"""
        result += """live_signals_visibility=$live_signals_visibility"""
        return result.joinToString(prefix = "BlockingSheet{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Length-delimited adapter for the top-level message. It relies on Action.ADAPTER and
         * LiveSignalsVisibility.ADAPTER for the nested fields.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BlockingSheet> = object : ProtoAdapter<BlockingSheet>(
            FieldEncoding.LENGTH_DELIMITED, 
            BlockingSheet::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.BlockingSheet", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online_dashboard.proto"
        ) {
            override fun encodedSize(value: BlockingSheet): Int {
                var size = value.unknownFields.size
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                // A subtitle is written whenever it is non-null, including "", because the wrapper
                // type keeps presence.
                if (value.subtitle != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.subtitle)
                // The repeated adapter writes one tagged Action per element. An empty list adds 0
                // bytes.
                size += Action.ADAPTER.asRepeated().encodedSizeWithTag(3, value.actions)
                // UNKNOWN is omitted. SHOW_ALL costs one key byte plus the varint 2, which is 2
                // bytes.
                if (value.live_signals_visibility != LiveSignalsVisibility.LIVE_SIGNALS_VISIBILITY_UNKNOWN) size += LiveSignalsVisibility.ADAPTER.encodedSizeWithTag(4, value.live_signals_visibility)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BlockingSheet) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
                Action.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.actions)
                if (value.live_signals_visibility != LiveSignalsVisibility.LIVE_SIGNALS_VISIBILITY_UNKNOWN) LiveSignalsVisibility.ADAPTER.encodeWithTag(writer, 4, value.live_signals_visibility)
                writer.writeBytes(value.unknownFields)
            }

            // The mirror image of the forward encode: unknowns are written first and tag 1 last,
            // so the final byte order is the same.
            override fun encode(writer: ReverseProtoWriter, value: BlockingSheet) {
                writer.writeBytes(value.unknownFields)
                if (value.live_signals_visibility != LiveSignalsVisibility.LIVE_SIGNALS_VISIBILITY_UNKNOWN) LiveSignalsVisibility.ADAPTER.encodeWithTag(writer, 4, value.live_signals_visibility)
                Action.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.actions)
                if (value.subtitle != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.subtitle)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            override fun decode(reader: ProtoReader): BlockingSheet {
                var title: String = ""
                var subtitle: String? = null
                // Each occurrence of tag 3 appends an element, so repeated actions accumulate in
                // wire order.
                val actions = mutableListOf<Action>()
                var live_signals_visibility: LiveSignalsVisibility = LiveSignalsVisibility.LIVE_SIGNALS_VISIBILITY_UNKNOWN
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> subtitle = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> actions.add(Action.ADAPTER.decode(reader))
                        // An enum number with no constant, such as 7, is not dropped. It is stored
                        // back into the unknown fields as a varint under tag 4, and the visibility
                        // keeps its previous value, which is UNKNOWN if nothing valid has been
                        // read.
                        4 -> try {
                            live_signals_visibility = LiveSignalsVisibility.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BlockingSheet(
                    title = title,
                    subtitle = subtitle,
                    actions = actions,
                    live_signals_visibility = live_signals_visibility,
                    unknownFields = unknownFields
                )
            }

            // Strips unknown bytes, redacts each Action through its own adapter and passes a
            // non-null subtitle through the wrapper adapter's redact. The title and visibility are
            // copied unchanged.
            override fun redact(value: BlockingSheet): BlockingSheet = value.copy(
                subtitle = value.subtitle?.let(ProtoAdapter.STRING_VALUE::redact),
                actions = value.actions.redactElements(Action.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Pins the Java serialization version id for this Message type.
         */
        private const val serialVersionUID: Long = 0L
    }
}
