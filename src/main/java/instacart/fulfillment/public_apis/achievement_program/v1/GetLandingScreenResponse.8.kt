package instacart.fulfillment.public_apis.achievement_program.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetLandingScreenResponse(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetLandingScreenResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError. Progress and ViewProgramDetailsButton offer copy() for
     * building changed instances.
     */
    @Deprecated(message = "Builders are only available in a javaInterop build")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    class StatusComponent(
        @field:WireField(
            tag = 5,
            adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse\$StatusComponent\$Progress#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
        )
        val progress: Progress? = null,

        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<StatusComponent, Nothing>(ADAPTER, unknownFields) {

        @Deprecated(message = "Builders are only available in a javaInterop build")
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            // @JvmField makes ADAPTER a static field for Java callers. The type URL names this
            // message when it is packed in google.protobuf.Any.
            @JvmField
            val ADAPTER: ProtoAdapter<StatusComponent> = object : ProtoAdapter<StatusComponent>(
                FieldEncoding.LENGTH_DELIMITED,
                StatusComponent::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.StatusComponent",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
            ) {
                override fun encodedSize(value: StatusComponent): Int {
                    // The size starts from the raw unknown bytes, which encode writes verbatim.
                    var size = value.unknownFields.size
                    if (value.progress != null) size += Progress.ADAPTER.encodedSizeWithTag(5, value.progress)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: StatusComponent) {
                    if (value.progress != null) Progress.ADAPTER.encodeWithTag(writer, 5, value.progress)
                    writer.writeBytes(value.unknownFields)
                }

                // Written back to front like the other reverse encoders: unknownFields first, so
                // they end up after tag 5 in the finished bytes.
                override fun encode(writer: ReverseProtoWriter, value: StatusComponent) {
                    writer.writeBytes(value.unknownFields)
                    if (value.progress != null) Progress.ADAPTER.encodeWithTag(writer, 5, value.progress)
                }

                override fun decode(reader: ProtoReader): StatusComponent {
                    var progress: Progress? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // A second tag 5 replaces the Progress decoded earlier; the two are
                            // not combined.
                            5 -> progress = Progress.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return StatusComponent(
                        progress = progress,
                        unknownFields = unknownFields
                    )
                }

                // The nested Progress is redacted through its own adapter, and a null progress
                // stays null.
                override fun redact(value: StatusComponent): StatusComponent = StatusComponent(
                    progress = value.progress?.let(Progress.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }

        class Progress(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "startText",
                schemaIndex = 0,
            )
            val start_text: String = "",

            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "endText",
                schemaIndex = 1,
            )
            val end_text: String = "",

            @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#UINT32",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "progressPercentage",
                schemaIndex = 2,
            )
            val progress_percentage: Int = 0,

            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<Progress, Nothing>(ADAPTER, unknownFields) {

            @Deprecated(message = "Builders are only available in a javaInterop build")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * unknownFields count toward equality, so two messages with the same declared fields
             * but different unknown bytes are not equal.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Progress) return false
                if (unknownFields != other.unknownFields) return false
                if (start_text != other.start_text) return false
                if (end_text != other.end_text) return false
                return progress_percentage == other.progress_percentage
            }

            /**
             * All fields are vals, so the cached value never goes stale. A real hash of 0 is
             * simply recomputed on each call.
             */
            override fun hashCode(): Int {
                // Cached in Message.hashCode; 0 means not computed yet.
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + start_text.hashCode()
                    result = result * 37 + end_text.hashCode()
                    result = result * 37 + progress_percentage.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * Strings pass through sanitize so their contents cannot break the Progress{...}
             * layout; the Int is appended as it is.
             */
            override fun toString(): String {
                val result = ArrayList<String>()
                result += "start_text=" + sanitize(start_text)
                result += "end_text=" + sanitize(end_text)
                result += "progress_percentage=" + progress_percentage
                return result.joinToString(separator = ", ", prefix = "Progress{", postfix = "}")
            }

            /**
             * Each argument defaults to the current value, so copy(progress_percentage = 75)
             * changes only that field and keeps unknownFields.
             */
            fun copy(
                start_text: String = this.start_text,
                end_text: String = this.end_text,
                progress_percentage: Int = this.progress_percentage,
                unknownFields: ByteString = this.unknownFields
            ): Progress = Progress(start_text, end_text, progress_percentage, unknownFields)

            companion object {
                @Suppress("unused")
                private const val serialVersionUID = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<Progress> = object : ProtoAdapter<Progress>(
                    FieldEncoding.LENGTH_DELIMITED,
                    Progress::class,
                    "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.StatusComponent.Progress",
                    Syntax.PROTO_3,
                    null,
                    "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
                ) {
                    // Must skip exactly the fields encode skips, or a length prefix built from
                    // this size will disagree with the bytes written. Example: start_text "Gold"
                    // costs 1 tag byte + 1 length byte + 4 = 6 bytes, progress_percentage 50 costs
                    // 1 tag byte + 1 varint byte = 2, and an empty end_text costs 0, so 8 plus
                    // unknown bytes.
                    override fun encodedSize(value: Progress): Int {
                        var size = value.unknownFields.size
                        // Under the proto3 identity rule "" and 0 are never written, so a reader
                        // cannot tell them apart from a field that was never set.
                        if (value.start_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.start_text)
                        if (value.end_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.end_text)
                        if (value.progress_percentage != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.progress_percentage)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: Progress) {
                        if (value.start_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.start_text)
                        if (value.end_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.end_text)
                        if (value.progress_percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.progress_percentage)
                        writer.writeBytes(value.unknownFields)
                    }

                    // The reverse writer fills its buffer from the end. Fields therefore go in
                    // descending tag order and unknownFields go first, so the finished bytes read
                    // in ascending tag order with unknown fields last. That matches
                    // encode(ProtoWriter); reordering these calls changes the byte output.
                    override fun encode(writer: ReverseProtoWriter, value: Progress) {
                        writer.writeBytes(value.unknownFields)
                        if (value.progress_percentage != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.progress_percentage)
                        if (value.end_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.end_text)
                        if (value.start_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.start_text)
                    }

                    // A field missing from the input stays null and becomes "" or 0 below. A tag
                    // that appears twice is overwritten, so the last occurrence wins. Unrecognised
                    // tags are collected into unknownFields and written back out on encode.
                    override fun decode(reader: ProtoReader): Progress {
                        var start_text: String? = null
                        var end_text: String? = null
                        var progress_percentage: Int? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> start_text = ProtoAdapter.STRING.decode(reader)
                                2 -> end_text = ProtoAdapter.STRING.decode(reader)
                                // UINT32 is held in a Kotlin Int, so a value above Int.MAX_VALUE
                                // arrives as a negative number, e.g. 4294967295 as -1.
                                3 -> progress_percentage = ProtoAdapter.UINT32.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return Progress(
                            start_text = start_text ?: "",
                            end_text = end_text ?: "",
                            progress_percentage = progress_percentage ?: 0,
                            unknownFields = unknownFields
                        )
                    }

                    // All three declared fields are kept as they are; only the unknown bytes are
                    // removed.
                    override fun redact(value: Progress): Progress = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

        class ViewProgramDetailsButton(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
            )
            val label: String = "",

            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
            )
            val deeplink: String = "",

            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<ViewProgramDetailsButton, Nothing>(ADAPTER, unknownFields) {

            @Deprecated(message = "Builders are only available in a javaInterop build")
            override fun newBuilder(): Nothing =
                throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            /**
             * As in Progress, unknown bytes take part in the comparison.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is ViewProgramDetailsButton) return false
                if (unknownFields != other.unknownFields) return false
                if (label != other.label) return false
                if (deeplink != other.deeplink) return false
                return true
            }

            override fun hashCode(): Int {
                // Cached in Message.hashCode; 0 means not computed yet.
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + label.hashCode()
                    result = result * 37 + deeplink.hashCode()
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = ArrayList<String>()
                result += "label=" + sanitize(label)
                result += "deeplink=" + sanitize(deeplink)
                return result.joinToString(separator = ", ", prefix = "ViewProgramDetailsButton{", postfix = "}")
            }

            /**
             * Defaults keep current values, including unknownFields, unless overridden.
             */
            fun copy(
                label: String = this.label,
                deeplink: String = this.deeplink,
                unknownFields: ByteString = this.unknownFields
            ): ViewProgramDetailsButton = ViewProgramDetailsButton(label, deeplink, unknownFields)

            companion object {
                @Suppress("unused")
                private const val serialVersionUID = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<ViewProgramDetailsButton> = object : ProtoAdapter<ViewProgramDetailsButton>(
                    FieldEncoding.LENGTH_DELIMITED,
                    ViewProgramDetailsButton::class,
                    "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.StatusComponent.ViewProgramDetailsButton",
                    Syntax.PROTO_3,
                    null,
                    "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
                ) {
                    override fun encodedSize(value: ViewProgramDetailsButton): Int {
                        var size = value.unknownFields.size
                        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.label)
                        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deeplink)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: ViewProgramDetailsButton) {
                        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
                        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
                        writer.writeBytes(value.unknownFields)
                    }

                    override fun encode(writer: ReverseProtoWriter, value: ViewProgramDetailsButton) {
                        writer.writeBytes(value.unknownFields)
                        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
                        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.label)
                    }

                    // Absent fields become "", and a repeated tag keeps its last value.
                    override fun decode(reader: ProtoReader): ViewProgramDetailsButton {
                        var label: String? = null
                        var deeplink: String? = null
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> label = ProtoAdapter.STRING.decode(reader)
                                2 -> deeplink = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return ViewProgramDetailsButton(
                            label = label ?: "",
                            deeplink = deeplink ?: "",
                            unknownFields = unknownFields
                        )
                    }

                    override fun redact(value: ViewProgramDetailsButton): ViewProgramDetailsButton = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }
    }

    class UnlockedRewardsComponent(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            declaredName = "header",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        private val header_: String = "",

        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "emptyRewardsStateText",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        private val empty_rewards_state_text: String = "",

        @field:WireField(
            tag = 4,
            adapter = "instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse\$UnlockedRewardsComponent\$TierSection#ADAPTER",
            jsonName = "tierSections",
            label = WireField.Label.REPEATED,
            schemaIndex = 2,
        )
        private val tier_sections: List<TierSection> = emptyList(),

        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<UnlockedRewardsComponent, Nothing>(ADAPTER, unknownFields) {

        @Deprecated(message = "Builders are only available in a javaInterop build")
        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            @Suppress("unused")
            private const val serialVersionUID = 0L

            @JvmField
            val ADAPTER: ProtoAdapter<UnlockedRewardsComponent> = object : ProtoAdapter<UnlockedRewardsComponent>(
                FieldEncoding.LENGTH_DELIMITED,
                UnlockedRewardsComponent::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse.UnlockedRewardsComponent",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
            ) {
                override fun encodedSize(value: UnlockedRewardsComponent): Int {
                    var size = value.unknownFields.size
                    if (value.header_ != "") {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.header_)
                    }
                    if (value.empty_rewards_state_text != "") {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.empty_rewards_state_text)
                    }
                    // An empty list adds nothing; otherwise every section is sized as its own
                    // tag-4 entry.
                    size += TierSection.ADAPTER.asRepeated().encodedSizeWithTag(4, value.tier_sections)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: UnlockedRewardsComponent) {
                    if (value.header_ != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
                    }
                    if (value.empty_rewards_state_text != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.empty_rewards_state_text)
                    }
                    // Each section is written as a separate tag-4 field, so the list order is the
                    // wire order.
                    TierSection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tier_sections)
                    writer.writeBytes(value.unknownFields)
                }

                // Back to front: unknownFields, then tag 4, 3, 1, so the result reads 1, 3, 4,
                // unknown, the same as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: UnlockedRewardsComponent) {
                    writer.writeBytes(value.unknownFields)
                    TierSection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tier_sections)
                    if (value.empty_rewards_state_text != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.empty_rewards_state_text)
                    }
                    if (value.header_ != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
                    }
                }

                // Tag 2 has no case here, so it lands in unknownFields and survives re-encoding.
                // Each tag 4 appends one section, keeping the order they arrived in.
                override fun decode(reader: ProtoReader): UnlockedRewardsComponent {
                    var header_ = ""
                    var empty_rewards_state_text = ""
                    // Locals start at the defaults, so missing fields need no null handling.
                    val tierSections: MutableList<TierSection> = mutableListOf()
                    val unknownFields = reader.forEachTag { tag: Int ->
                        when (tag) {
                            1 -> {
                                header_ = ProtoAdapter.STRING.decode(reader)
                            }

                            3 -> {
                                empty_rewards_state_text = ProtoAdapter.STRING.decode(reader)
                            }

                            4 -> {
                                tierSections.add(TierSection.ADAPTER.decode(reader))
                            }

                            else -> {
                                reader.readUnknownField(tag)
                            }
                        }
                    }

                    return UnlockedRewardsComponent(
                        header_ = header_,
                        empty_rewards_state_text = empty_rewards_state_text,
                        tier_sections = tierSections,
                        unknownFields = unknownFields
                    )
                }

                // Only unknownFields are dropped. The strings are kept because none of these
                // fields is marked redacted, and each section passes through its own adapter's
                // redact.
                override fun redact(value: UnlockedRewardsComponent): UnlockedRewardsComponent =
                    UnlockedRewardsComponent(
                        header_ = value.header_,
                        empty_rewards_state_text = value.empty_rewards_state_text,
                        tier_sections = value.tier_sections.map { TierSection.ADAPTER.redact(it) },
                        unknownFields = ByteString.EMPTY
                    )
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetLandingScreenResponse> = object : ProtoAdapter<GetLandingScreenResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetLandingScreenResponse::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetLandingScreenResponse",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
        ) {
            override fun encodedSize(value: GetLandingScreenResponse): Int {
                return value.unknownFields.size
            }

            override fun encode(writer: ProtoWriter, value: GetLandingScreenResponse) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetLandingScreenResponse) {
                writer.writeBytes(value.unknownFields)
            }

            // With no declared fields, every tag goes into unknownFields. encode then reproduces
            // the input bytes, and redact yields an empty message.
            override fun decode(reader: ProtoReader): GetLandingScreenResponse {
                val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
                return GetLandingScreenResponse(
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: GetLandingScreenResponse): GetLandingScreenResponse = GetLandingScreenResponse(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
