package instacart.fulfillment.public_apis.shopper_surveys.v2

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
 * Proto3 message with a uint64 id at tag 1 and a string title at tag 3. Both are omitted from the
 * wire when they hold their defaults.
 */
class ShopperSurvey(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    private val id: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    private val title: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShopperSurvey, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; build instances with the constructor.
     */
    @Deprecated("Builders are not supported; use the constructor instead")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShopperSurvey> = object : ProtoAdapter<ShopperSurvey>(
            FieldEncoding.LENGTH_DELIMITED, 
            ShopperSurvey::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
        ) {
            // Must count exactly the bytes that encode writes, using the same skip conditions. A
            // mismatch breaks the length prefix when this message is nested in another. For title
            // "abc" at tag 3, that is 1 tag byte + 1 length byte + 3 = 5.
            override fun encodedSize(value: ShopperSurvey): Int {
                var size = value.unknownFields.size
                // Proto3 identity values (0 and "") are never written, so a field holding its
                // default and an absent field decode the same.
                if (value.id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ShopperSurvey) {
                if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run opposite to the
            // forward encode: unknown fields first, then tag 3, then tag 1. The bytes come out the
            // same as from the forward writer, with known fields in tag order and unknown fields
            // last.
            override fun encode(writer: ReverseProtoWriter, value: ShopperSurvey) {
                writer.writeBytes(value.unknownFields)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
            }

            // Fields start at their defaults because default values are never on the wire. If a
            // tag appears more than once, the last value wins. Tags other than 1 and 3 are kept as
            // raw bytes in unknownFields, so they survive re-encoding.
            override fun decode(reader: ProtoReader): ShopperSurvey {
                var id: Long = 0L
                var title: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A uint64 above Long.MAX_VALUE reads back as a negative Long. The zero
                        // check in encode still holds, because only 0 is skipped.
                        1 -> id = ProtoAdapter.UINT64.decode(reader)
                        3 -> title = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ShopperSurvey(id, title, unknownFields)
            }

            // Keeps id and title and drops only the unknown fields, since neither field is marked
            // redacted.
            override fun redact(value: ShopperSurvey): ShopperSurvey {
                return ShopperSurvey(value.id, value.title, ByteString.EMPTY)
            }
        }
    }

    class FollowupSentimentDriversScreen(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val title: String = "",
        sentiment_drivers: List<ShopperSurvey.FollowupSentimentDriversScreen.SentimentDriver> = emptyList(),
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "leaveCommentButtonText",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
        )
        val leave_comment_button_text: String = "",
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "commentBoxHint",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3,
        )
        val comment_box_hint: String = "",
        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "submitButtonText",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
        )
        val submit_button_text: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<FollowupSentimentDriversScreen, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 2,
            adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSentimentDriversScreen${'$'}SentimentDriver#ADAPTER",
            jsonName = "sentimentDrivers",
            label = WireField.Label.REPEATED,
            schemaIndex = 1,
        )
        /**
         * Copied into an immutable list, so later changes to the caller's list do not reach this
         * message. That includes the mutable list built in decode.
         */
        val sentiment_drivers: List<ShopperSurvey.FollowupSentimentDriversScreen.SentimentDriver> =
            immutableCopyOf("sentiment_drivers", sentiment_drivers)

        @Deprecated("Builders are not supported; use copy() instead")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Unknown fields take part in equality. Two messages with identical known fields but
         * different preserved bytes are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is FollowupSentimentDriversScreen) return false
            if (unknownFields != other.unknownFields) return false
            if (title != other.title) return false
            if (sentiment_drivers != other.sentiment_drivers) return false
            if (leave_comment_button_text != other.leave_comment_button_text) return false
            if (comment_box_hint != other.comment_box_hint) return false
            if (submit_button_text != other.submit_button_text) return false
            return true
        }

        override fun hashCode(): Int {
            // Cached in the message's hashCode field; 0 means not yet computed
            var result = super.hashCode
            // A message whose hash really is 0 is recomputed on every call, and the result stays
            // correct. Each step multiplies by 37, so field order matters: swapping two field
            // values changes the hash.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + title.hashCode()
                result = result * 37 + sentiment_drivers.hashCode()
                result = result * 37 + leave_comment_button_text.hashCode()
                result = result * 37 + comment_box_hint.hashCode()
                result = result * 37 + submit_button_text.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Strings pass through sanitize. The driver list is left out entirely when empty, while
         * empty strings still print.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            result += "title=${sanitize(title)}"
            if (sentiment_drivers.isNotEmpty()) result += "sentiment_drivers=$sentiment_drivers"
            result += "leave_comment_button_text=${sanitize(leave_comment_button_text)}"
            result += "comment_box_hint=${sanitize(comment_box_hint)}"
            result += "submit_button_text=${sanitize(submit_button_text)}"
            return result.joinToString(prefix = "FollowupSentimentDriversScreen{", separator = ", ", postfix = "}")
        }

        /**
         * Goes through the constructor, so the driver list is copied into an immutable list again.
         */
        fun copy(
            title: String = this.title,
            sentiment_drivers: List<ShopperSurvey.FollowupSentimentDriversScreen.SentimentDriver> = this.sentiment_drivers,
            leave_comment_button_text: String = this.leave_comment_button_text,
            comment_box_hint: String = this.comment_box_hint,
            submit_button_text: String = this.submit_button_text,
            unknownFields: ByteString = this.unknownFields,
        ): FollowupSentimentDriversScreen = FollowupSentimentDriversScreen(title, sentiment_drivers, leave_comment_button_text, comment_box_hint, submit_button_text, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L
            @JvmField
            val ADAPTER: ProtoAdapter<FollowupSentimentDriversScreen> = object : ProtoAdapter<FollowupSentimentDriversScreen>(
                FieldEncoding.LENGTH_DELIMITED, 
                FollowupSentimentDriversScreen::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSentimentDriversScreen", 
                Syntax.PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
            ) {
                override fun encodedSize(value: FollowupSentimentDriversScreen): Int {
                    var size = value.unknownFields.size
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                    // Each element is written as its own tag-2 record. An empty list adds nothing,
                    // so it needs no empty check like the string fields do.
                    size += FollowupSentimentDriversScreen.SentimentDriver.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sentiment_drivers)
                    if (value.leave_comment_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.leave_comment_button_text)
                    if (value.comment_box_hint != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.comment_box_hint)
                    if (value.submit_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.submit_button_text)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: FollowupSentimentDriversScreen) {
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                    // Must stay in step with encodedSize above, element for element.
                    FollowupSentimentDriversScreen.SentimentDriver.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sentiment_drivers)
                    if (value.leave_comment_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.leave_comment_button_text)
                    if (value.comment_box_hint != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.comment_box_hint)
                    if (value.submit_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.submit_button_text)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order of the forward encode: unknown fields, then tags 5 down to 1, so
                // the final bytes match.
                override fun encode(writer: ReverseProtoWriter, value: FollowupSentimentDriversScreen) {
                    writer.writeBytes(value.unknownFields)
                    if (value.submit_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.submit_button_text)
                    if (value.comment_box_hint != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.comment_box_hint)
                    if (value.leave_comment_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.leave_comment_button_text)
                    FollowupSentimentDriversScreen.SentimentDriver.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sentiment_drivers)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                override fun decode(reader: ProtoReader): FollowupSentimentDriversScreen {
                    var title: String = ""
                    val sentiment_drivers = mutableListOf<ShopperSurvey.FollowupSentimentDriversScreen.SentimentDriver>()
                    var leave_comment_button_text: String = ""
                    var comment_box_hint: String = ""
                    var submit_button_text: String = ""
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> title = ProtoAdapter.STRING.decode(reader)
                            // Each tag-2 record appends one driver in wire order, so records
                            // spread through the message are merged into one list.
                            2 -> sentiment_drivers.add(FollowupSentimentDriversScreen.SentimentDriver.ADAPTER.decode(reader))
                            3 -> leave_comment_button_text = ProtoAdapter.STRING.decode(reader)
                            4 -> comment_box_hint = ProtoAdapter.STRING.decode(reader)
                            5 -> submit_button_text = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return FollowupSentimentDriversScreen(title, sentiment_drivers, leave_comment_button_text, comment_box_hint, submit_button_text, unknownFields)
                }

                // Runs each nested driver through its own redact and drops this message's unknown
                // fields. The string fields are kept.
                override fun redact(value: FollowupSentimentDriversScreen): FollowupSentimentDriversScreen {
                    return value.copy(
                        sentiment_drivers = value.sentiment_drivers.redactElements(FollowupSentimentDriversScreen.SentimentDriver.ADAPTER),
                        unknownFields = ByteString.EMPTY,
                    )
                }
            }
        }

        /**
         * A string id at tag 1 and a string title at tag 2. Both default to "" and are omitted
         * from the wire when empty.
         */
        class SentimentDriver(
            @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0,
            )
            val id: String = "",
            @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1,
            )
            val title: String = "",
            unknownFields: ByteString = ByteString.EMPTY,
        ) : Message<SentimentDriver, Nothing>(ADAPTER, unknownFields) {
            @Deprecated("Builders are not supported; use copy() instead")
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is SentimentDriver) return false
                if (unknownFields != other.unknownFields) return false
                if (id != other.id) return false
                if (title != other.title) return false
                return true
            }

            override fun hashCode(): Int {
                // Cached in the message's hashCode field; 0 means not yet computed
                var result = super.hashCode
                // A hash that comes out 0 is recomputed each call. For id "" and title "" with no
                // unknown fields, every term is 0, so the result is 0.
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + id.hashCode()
                    result = result * 37 + title.hashCode()
                    super.hashCode = result
                }
                return result
            }

            override fun toString(): String {
                val result = ArrayList<String>()
                result += "id=${sanitize(id)}"
                result += "title=${sanitize(title)}"
                return result.joinToString(prefix = "SentimentDriver{", separator = ", ", postfix = "}")
            }

            fun copy(
                id: String = this.id,
                title: String = this.title,
                unknownFields: ByteString = this.unknownFields,
            ): SentimentDriver = SentimentDriver(id, title, unknownFields)

            companion object {
                private const val serialVersionUID: Long = 0L
                @JvmField
                val ADAPTER: ProtoAdapter<SentimentDriver> = object : ProtoAdapter<SentimentDriver>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    SentimentDriver::class, 
                    "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSentimentDriversScreen.SentimentDriver", 
                    Syntax.PROTO_3, 
                    null, 
                    "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
                ) {
                    override fun encodedSize(value: SentimentDriver): Int {
                        var size = value.unknownFields.size
                        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, value: SentimentDriver) {
                        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Title is written before id because the reverse writer prepends; the output
                    // still lists id first.
                    override fun encode(writer: ReverseProtoWriter, value: SentimentDriver) {
                        writer.writeBytes(value.unknownFields)
                        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                    }

                    // Absent fields stay "". A repeated tag keeps its last value, and other tags
                    // are kept in unknownFields.
                    override fun decode(reader: ProtoReader): SentimentDriver {
                        var id: String = ""
                        var title: String = ""
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> id = ProtoAdapter.STRING.decode(reader)
                                2 -> title = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return SentimentDriver(id, title, unknownFields)
                    }

                    // Drops only unknown fields; id and title are kept.
                    override fun redact(value: SentimentDriver): SentimentDriver {
                        return value.copy(unknownFields = ByteString.EMPTY)
                    }
                }
            }
        }
    }
}
