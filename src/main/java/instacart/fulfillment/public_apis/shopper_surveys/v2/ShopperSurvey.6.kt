/*
 * Defines proto3 messages for a shopper survey and its follow-up selection screen, using the Wire
 * library. Each message is an immutable Kotlin class with a companion ProtoAdapter that does all
 * the byte work. FollowupSelections holds repeated SurveyResponse and FollowupSelection entries.
 * FollowupSelection keeps only unknown bytes, while its nested SelectionAction and
 * SelectionOnContinueAction each wrap one enum. For every message, encodedSize, the forward and
 * reverse encode, and decode must apply the same per-field skip rules so a nested length prefix
 * matches the bytes written. Tags or enum numbers the decoder does not recognise are kept in
 * unknownFields and written back on encode; redact drops them.
 */
package instacart.fulfillment.public_apis.shopper_surveys.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Holds two optional enum fields: type on tag 2 and type_1 on tag 3, where null means the field is
 * absent on the wire. Both are nullable although marked OMIT_IDENTITY, so the adapter skips them
 * only when null. After decode a field is null only if its tag never appeared or carried an
 * unrecognised number. The adapter strings in the annotations name each ADAPTER by class path and
 * are resolved by name, so they must follow any rename or move.
 */
class ShopperSurvey(
    @field:WireField (
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val type: SurveyType ?= null,
    @field:WireField (
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurveyType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val type_1: ShopperSurveyType? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ShopperSurvey, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported for these Kotlin messages; use copy instead. HIDDEN keeps
     * newBuilder out of Kotlin source, and any call that still reaches it through the Message base
     * type throws AssertionError.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * After the identity check, the unknown bytes must match exactly before the two enum fields
     * are compared. So two surveys with the same type and type_1 but different unrecognised tags
     * are not equal. hashCode mixes the same three values, which keeps the two methods consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShopperSurvey) return false
        return this.unknownFields == other.unknownFields
            && this.type == other.type
            && this.type_1 == other.type_1
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed. A
        // message whose mix comes out as 0 is recomputed on every call, and gives the same answer
        // each time because every input is a val.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step multiplies the running value by 37 and adds the next field's hash, using 0 for
        // null. For example, with unknown-bytes hash u, type hash a and type_1 null, the result is
        // (u*37 + a)*37.
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (type_1?.hashCode() ?: 0)
        hashCode = result
        return result
    }

    /**
     * Only non-null fields are listed, so a survey with nothing set prints as ShopperSurvey{}.
     * Unknown bytes never appear in the text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (type != null) result += """type=$type"""
        if (type_1 != null) result += """type_1=$type_1"""
        return result.joinToString(prefix = "ShopperSurvey{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(type_1 = null) keeps type and
     * unknownFields and drops only tag 3 from later encodings. The adapter's redact calls this
     * with unknownFields set to ByteString.EMPTY.
     */
    fun copy(
        type: SurveyType ?= this.type,
        type_1: ShopperSurveyType? = this.type_1,
        unknownFields: ByteString = this.unknownFields
    ): ShopperSurvey = ShopperSurvey(type, type_1, unknownFields)

    /**
     * Declares no fields, so every tag read for it lands in unknownFields and round-trips
     * untouched. It serves as the element type of FollowupSelections.selections and as the
     * enclosing scope of the two action messages. Two instances are equal only when their raw
     * unknown bytes match.
     */
    class FollowupSelection(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<FollowupSelection, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is FollowupSelection) return false
            return this.unknownFields == other.unknownFields
        }

        // The hash is just that of the unknown bytes, cached the same way as in ShopperSurvey.
        override fun hashCode(): Int {
            var result = hashCode
            if (result != 0) return result
            result = unknownFields.hashCode()
            hashCode = result
            return result
        }

        // The list is never filled, so this always prints FollowupSelection{}. Instances with
        // different unknown bytes therefore print the same while comparing unequal.
        override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "FollowupSelection{", separator = ", ", postfix = "}")
        }

        // Only unknownFields can change. Passing ByteString.EMPTY yields the same empty message
        // that redact returns.
        fun copy(unknownFields: ByteString = this.unknownFields): FollowupSelection =
            FollowupSelection(unknownFields)

        // Wraps one enum on tag 1. Unlike ShopperSurvey's fields it is non-null, with
        // ACTION_TYPE_UNKNOWN as both its default and the proto3 identity. That identity is never
        // written, so an encoded SelectionAction() is only its unknown bytes, and it decodes back
        // to ACTION_TYPE_UNKNOWN.
        class SelectionAction(
            @field:WireField (
                tag = 1,
                adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelection${'$'}SelectionAction${'$'}ActionType#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "actionType",
                schemaIndex = 0
            )
            val action_type: SelectionAction.ActionType = SelectionAction.ActionType.ACTION_TYPE_UNKNOWN,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<SelectionAction, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is SelectionAction) return false
                return this.unknownFields == other.unknownFields
                    && this.action_type == other.action_type
            }

            override fun hashCode(): Int {
                var result = hashCode
                if (result != 0) return result
                result = unknownFields.hashCode()
                result = result * 37 + action_type.hashCode()
                hashCode = result
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """action_type=$action_type"""
                return result.joinToString(prefix = "SelectionAction{", separator = ", ", postfix = "}")
            }

            fun copy(action_type: SelectionAction.ActionType = this.action_type, unknownFields: ByteString =
                this.unknownFields): SelectionAction = SelectionAction(action_type, unknownFields)

            // Each constant carries its wire number in value. These numbers must stay in step with
            // fromValue below, which maps numbers back to constants.
            enum class ActionType(override val `value`: Int) : WireEnum {
                ACTION_TYPE_UNKNOWN(0),
                ACTION_TYPE_OPEN_COMMENT_BOX(1),
                ;

                companion object {
                    /**
                     * EnumAdapter writes value as a varint and reads through fromValue.
                     * ACTION_TYPE_UNKNOWN is passed as the identity, the constant proto3 treats as
                     * absent. When fromValue returns null, the adapter throws
                     * EnumConstantNotFoundException, which the message decoder catches.
                     */
                    @JvmField
                    val ADAPTER: ProtoAdapter<SelectionAction.ActionType> = object : EnumAdapter<SelectionAction.ActionType>(
                        SelectionAction.ActionType::class,
                        Syntax.PROTO_3,
                        ACTION_TYPE_UNKNOWN) {
                        override fun fromValue(`value`: Int): SelectionAction.ActionType? =
                                SelectionAction.ActionType.fromValue(value)
                    }

                    /**
                     * Returns null for any number without a constant, such as 2 or -1, instead of
                     * falling back to ACTION_TYPE_UNKNOWN. This lets the decoder tell an unset
                     * field from an unrecognised one.
                     */
                    @JvmStatic
                    fun fromValue(`value`: Int): SelectionAction.ActionType? = when (value) {
                        0 -> SelectionAction.ActionType.ACTION_TYPE_UNKNOWN
                        1 -> SelectionAction.ActionType.ACTION_TYPE_OPEN_COMMENT_BOX
                        else -> null
                    }
                }
            }

            companion object {
                /**
                 * Fixed serialization id for this Serializable message class.
                 */
                private const val serialVersionUID: Long = 0L

                /**
                 * Stateless adapter shared by every SelectionAction. Its settings are:
                 * length-delimited when nested, identified by the given type URL, proto3 syntax,
                 * no identity value (null), and tagged with the .proto path the message is
                 * declared in.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<SelectionAction> = object : ProtoAdapter<SelectionAction>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    SelectionAction::class, 
                    "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelection.SelectionAction", 
                    Syntax.PROTO_3, 
                    null, 
                    "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
                ) {
                    // The size is the unknown bytes plus the tagged varint whenever action_type is
                    // not ACTION_TYPE_UNKNOWN. For ACTION_TYPE_OPEN_COMMENT_BOX that is one key
                    // byte (0x08: tag 1, varint type) and one value byte, 2 bytes in all. This
                    // skip test must match both encode methods, or the length prefix of an
                    // enclosing message will disagree with its bytes.
                    override fun encodedSize(`value`: SelectionAction): Int {
                        var size = value.unknownFields.size
                        if (value.action_type != SelectionAction.ActionType.ACTION_TYPE_UNKNOWN) size += SelectionAction.ActionType.ADAPTER.encodedSizeWithTag(1, value.action_type)
                        return size
                    }

                    // The forward writer emits the known field first and the preserved unknown
                    // bytes after it, so unknown tags follow tag 1 in the output.
                    override fun encode(writer: ProtoWriter, `value`: SelectionAction) {
                        if (value.action_type != SelectionAction.ActionType.ACTION_TYPE_UNKNOWN) SelectionAction.ActionType.ADAPTER.encodeWithTag(writer, 1, value.action_type)
                        writer.writeBytes(value.unknownFields)
                    }

                    // ReverseProtoWriter fills its buffer from the end, so the calls run in the
                    // opposite order to the forward encode. Writing unknownFields first leaves
                    // them last in the finished bytes, which gives the same layout as the forward
                    // path.
                    override fun encode(writer: ReverseProtoWriter, `value`: SelectionAction) {
                        writer.writeBytes(value.unknownFields)
                        if (value.action_type != SelectionAction.ActionType.ACTION_TYPE_UNKNOWN) SelectionAction.ActionType.ADAPTER.encodeWithTag(writer, 1, value.action_type)
                    }

                    // Starting from the default means input without tag 1 decodes as
                    // ACTION_TYPE_UNKNOWN. forEachTag visits every tag in the current span and
                    // returns the bytes gathered by readUnknownField and addUnknownField. A
                    // repeated tag 1 overwrites the variable, so the last recognised value wins.
                    override fun decode(reader: ProtoReader): SelectionAction {
                        var action_type: SelectionAction.ActionType = SelectionAction.ActionType.ACTION_TYPE_UNKNOWN
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // Example: a number with no constant, such as 7, leaves
                                // action_type at ACTION_TYPE_UNKNOWN and is stored as a tag-1
                                // varint. Encode writes unknownFields back, so the 7 survives a
                                // decode-encode round trip even though toString shows only
                                // ACTION_TYPE_UNKNOWN.
                                1 -> try {
                                    action_type = SelectionAction.ActionType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // Unrecognized enum values are kept as unknown fields.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return SelectionAction(
                            action_type = action_type,
                            unknownFields = unknownFields
                        )
                    }

                    // No field is marked redacted, so only the unknown bytes are dropped. That
                    // also discards any unrecognised action number that decode preserved.
                    override fun redact(`value`: SelectionAction): SelectionAction = value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

        // Same shape and rules as SelectionAction, with its own ActionType enum on tag 1. The two
        // ActionType enums are separate types, so the same number means different constants in
        // each and values cannot be mixed.
        class SelectionOnContinueAction(
            @field:WireField (
                tag = 1,
                adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelection${'$'}SelectionOnContinueAction${'$'}ActionType#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "actionType",
                schemaIndex = 0
            )
            val action_type: SelectionOnContinueAction.ActionType = SelectionOnContinueAction.ActionType.ACTION_TYPE_UNKNOWN,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<SelectionOnContinueAction, Nothing>(ADAPTER, unknownFields) {
            @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is SelectionOnContinueAction) return false
                return this.unknownFields == other.unknownFields
                    && this.action_type == other.action_type
            }

            override fun hashCode(): Int {
                var result = hashCode
                if (result != 0) return result
                result = unknownFields.hashCode()
                result = result * 37 + action_type.hashCode()
                hashCode = result
                return result
            }

            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """action_type=$action_type"""
                return result.joinToString(prefix = "SelectionOnContinueAction{", separator = ", ", postfix = "}")
            }

            fun copy(action_type: SelectionOnContinueAction.ActionType = this.action_type, unknownFields: ByteString =
                this.unknownFields): SelectionOnContinueAction = SelectionOnContinueAction(action_type,
                    unknownFields)

            /**
             * Three constants numbered 0 to 2. 0 is the identity and is omitted on the wire.
             */
            enum class ActionType(override val `value`: Int) : WireEnum {
                ACTION_TYPE_UNKNOWN(0),
                ACTION_TYPE_SELECT_ORDER(1),
                ACTION_TYPE_SELECT_ORDER_AND_BLOCK_CUSTOMER(2),
                ;

                companion object {
                    @JvmField
                    val ADAPTER: ProtoAdapter<SelectionOnContinueAction.ActionType> = object : EnumAdapter<SelectionOnContinueAction.ActionType>(
                        SelectionOnContinueAction.ActionType::class,
                        Syntax.PROTO_3,
                        ACTION_TYPE_UNKNOWN) {
                        override fun fromValue(`value`: Int): SelectionOnContinueAction.ActionType? =
                                SelectionOnContinueAction.ActionType.fromValue(value)
                    }

                    /**
                     * Maps 0, 1 and 2 back to constants. 3 and above, or any negative number, give
                     * null, which the adapter turns into EnumConstantNotFoundException.
                     */
                    @JvmStatic
                    fun fromValue(`value`: Int): SelectionOnContinueAction.ActionType? = when (value) {
                        0 -> SelectionOnContinueAction.ActionType.ACTION_TYPE_UNKNOWN
                        1 -> SelectionOnContinueAction.ActionType.ACTION_TYPE_SELECT_ORDER
                        2 -> SelectionOnContinueAction.ActionType.ACTION_TYPE_SELECT_ORDER_AND_BLOCK_CUSTOMER
                        else -> null
                    }
                }
            }

            companion object {
                private const val serialVersionUID: Long = 0L

                /**
                 * Set up the same way as SelectionAction's adapter, differing only in class and
                 * type URL.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<SelectionOnContinueAction> = object : ProtoAdapter<SelectionOnContinueAction>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    SelectionOnContinueAction::class, 
                    "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelection.SelectionOnContinueAction", 
                    Syntax.PROTO_3, 
                    null, 
                    "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
                ) {
                    // ACTION_TYPE_SELECT_ORDER_AND_BLOCK_CUSTOMER (2) adds 2 bytes: key 0x08 plus
                    // value 0x02. ACTION_TYPE_UNKNOWN adds nothing, so SelectionOnContinueAction()
                    // with no unknown bytes has size 0.
                    override fun encodedSize(`value`: SelectionOnContinueAction): Int {
                        var size = value.unknownFields.size
                        if (value.action_type != SelectionOnContinueAction.ActionType.ACTION_TYPE_UNKNOWN) size += SelectionOnContinueAction.ActionType.ADAPTER.encodedSizeWithTag(1, value.action_type)
                        return size
                    }

                    override fun encode(writer: ProtoWriter, `value`: SelectionOnContinueAction) {
                        if (value.action_type != SelectionOnContinueAction.ActionType.ACTION_TYPE_UNKNOWN) SelectionOnContinueAction.ActionType.ADAPTER.encodeWithTag(writer, 1, value.action_type)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Calls run in the reverse of the forward encode, so unknown bytes still end
                    // up after tag 1 in the output.
                    override fun encode(writer: ReverseProtoWriter, `value`: SelectionOnContinueAction) {
                        writer.writeBytes(value.unknownFields)
                        if (value.action_type != SelectionOnContinueAction.ActionType.ACTION_TYPE_UNKNOWN) SelectionOnContinueAction.ActionType.ADAPTER.encodeWithTag(writer, 1, value.action_type)
                    }

                    // A missing tag 1 yields ACTION_TYPE_UNKNOWN. A repeated tag 1 keeps the last
                    // recognised value.
                    override fun decode(reader: ProtoReader): SelectionOnContinueAction {
                        var action_type: SelectionOnContinueAction.ActionType = SelectionOnContinueAction.ActionType.ACTION_TYPE_UNKNOWN
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                // An out-of-range number such as 3 is stored as a tag-1 varint
                                // unknown field and emitted again on encode, while action_type
                                // stays ACTION_TYPE_UNKNOWN.
                                1 -> try {
                                    action_type = SelectionOnContinueAction.ActionType.ADAPTER.decode(reader)
                                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                    // Unrecognized enum values are kept as unknown fields.
                                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                }
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return SelectionOnContinueAction(
                            action_type = action_type,
                            unknownFields = unknownFields
                        )
                    }

                    // Keeps action_type and drops the unknown bytes, including any unrecognised
                    // action number kept by decode.
                    override fun redact(`value`: SelectionOnContinueAction): SelectionOnContinueAction =
                            value.copy(
                        unknownFields = ByteString.EMPTY
                    )
                }
            }
        }

        companion object {
            /**
             * With no declared fields, every operation comes down to the unknown bytes. Size is
             * their length, both encoders write them verbatim, and decode collects every tag
             * without interpreting any.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<FollowupSelection> = object : ProtoAdapter<FollowupSelection>(
                FieldEncoding.LENGTH_DELIMITED, 
                FollowupSelection::class, 
                "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelection", 
                Syntax.PROTO_3, 
                null, 
                "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
            ) {
                // When nested as tag 4 of FollowupSelections, an empty FollowupSelection still
                // costs 2 bytes there: key 0x22 (tag 4, length-delimited) and a length of 0.
                override fun encodedSize(`value`: FollowupSelection): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: FollowupSelection) {
                    writer.writeBytes(value.unknownFields)
                }

                // There is only one write, so the forward and reverse writers produce identical
                // bytes.
                override fun encode(writer: ReverseProtoWriter, `value`: FollowupSelection) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): FollowupSelection {
                    // Passing readUnknownField for every tag keeps the whole body as unknown bytes
                    // for encode to write back.
                    val unknownFields = reader.forEachTag(reader::readUnknownField) 
                    return FollowupSelection(
                        unknownFields = unknownFields
                    )
                }

                // Dropping the unknown bytes removes all content, so the result equals
                // FollowupSelection().
                override fun redact(`value`: FollowupSelection): FollowupSelection = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Describes a follow-up screen as plain data. It holds two repeated message lists
     * (on_responses on tag 1, selections on tag 4) and optional strings on tags 2, 3, 5, 6 and 8
     * to 12, where null means absent. max_allowed_selections on tag 7 is an unsigned 32-bit value
     * held in an Int, and 0 is its omitted default. Nothing here checks max_allowed_selections
     * against selections.size or checks any string's content.
     */
    class FollowupSelections(
        @field:WireField (
            tag = 1,
            adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyResponse#ADAPTER",
            label = WireField.Label.REPEATED,
            jsonName = "onResponses",
            schemaIndex = 0
        )
        val on_responses: List<SurveyResponse> = emptyList(),
        @field:WireField (
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val title: String ?= null,
        @field:WireField (
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2
        )
        val subtitle: String ?= null,
        @field:WireField (
            tag = 4,
            adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelection#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 3
        )
        val selections: List<FollowupSelection> = emptyList(),
        @field:WireField (
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "leaveCommentButtonText",
            schemaIndex = 4
        )
        val leave_comment_button_text: String ?= null,
        @field:WireField (
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "commentBoxHint",
            schemaIndex = 5
        )
        val comment_box_hint: String ?= null,
        @field:WireField (
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "maxAllowedSelections",
            schemaIndex = 6
        )
        val max_allowed_selections: Int = 0,
        @field:WireField (
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "submitButtonText",
            schemaIndex = 7
        )
        val submit_button_text: String ?= null,
        @field:WireField (
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "skipButtonText",
            schemaIndex = 8
        )
        val skip_button_text: String ?= null,
        @field:WireField (
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "reportSafetyIssueText",
            schemaIndex = 9
        )
        val report_safety_issue_text: String ?= null,
        @field:WireField (
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "reportSafetyIssueDeeplink",
            schemaIndex = 10
        )
        val report_safety_issue_deeplink: String ?= null,
        @field:WireField (
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "continueButtonText",
            schemaIndex = 11
        )
        val continue_button_text: String ?= null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<FollowupSelections, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // Lists compare element by element in order, so the same selections in another order make
        // two messages unequal. Unknown bytes are compared first, as in the other messages.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is FollowupSelections) return false
            return this.unknownFields == other.unknownFields
                && this.on_responses == other.on_responses
                && this.title == other.title
                && this.subtitle == other.subtitle
                && this.selections == other.selections
                && this.leave_comment_button_text == other.leave_comment_button_text
                && this.comment_box_hint == other.comment_box_hint
                && this.max_allowed_selections == other.max_allowed_selections
                && this.submit_button_text == other.submit_button_text
                && this.skip_button_text == other.skip_button_text
                && this.report_safety_issue_text == other.report_safety_issue_text
                && this.report_safety_issue_deeplink == other.report_safety_issue_deeplink
                && this.continue_button_text == other.continue_button_text
        }

        override fun hashCode(): Int {
            var result = hashCode
            // Cached as in ShopperSurvey. The mix below follows field order, adding 0 for each
            // null string and using the lists' order-sensitive hashes.
            if (result != 0) return result
            result = unknownFields.hashCode()
            result = result * 37 + on_responses.hashCode()
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (subtitle?.hashCode() ?: 0)
            result = result * 37 + selections.hashCode()
            result = result * 37 + (leave_comment_button_text?.hashCode() ?: 0)
            result = result * 37 + (comment_box_hint?.hashCode() ?: 0)
            // An Int hashes to itself, so max_allowed_selections = 3 adds exactly 3 at this step.
            result = result * 37 + max_allowed_selections.hashCode()
            result = result * 37 + (submit_button_text?.hashCode() ?: 0)
            result = result * 37 + (skip_button_text?.hashCode() ?: 0)
            result = result * 37 + (report_safety_issue_text?.hashCode() ?: 0)
            result = result * 37 + (report_safety_issue_deeplink?.hashCode() ?: 0)
            result = result * 37 + (continue_button_text?.hashCode() ?: 0)
            hashCode = result
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Empty lists and null strings are left out, but max_allowed_selections is always
            // printed, so FollowupSelections() prints as
            // FollowupSelections{max_allowed_selections=0}. Strings go through sanitize before
            // printing; list elements use their own toString.
            if (on_responses.isNotEmpty()) result += """on_responses=$on_responses"""
            if (title != null) result += """title=${sanitize(title)}"""
            if (subtitle != null) result += """subtitle=${sanitize(subtitle)}"""
            if (selections.isNotEmpty()) result += """selections=$selections"""
            if (leave_comment_button_text != null) result += """leave_comment_button_text=${sanitize(leave_comment_button_text)}"""
            if (comment_box_hint != null) result += """comment_box_hint=${sanitize(comment_box_hint)}"""
            result += """max_allowed_selections=$max_allowed_selections"""
            if (submit_button_text != null) result += """submit_button_text=${sanitize(submit_button_text)}"""
            if (skip_button_text != null) result += """skip_button_text=${sanitize(skip_button_text)}"""
            if (report_safety_issue_text != null) result += """report_safety_issue_text=${sanitize(report_safety_issue_text)}"""
            if (report_safety_issue_deeplink != null) result += """report_safety_issue_deeplink=${sanitize(report_safety_issue_deeplink)}"""
            if (continue_button_text != null) result += """continue_button_text=${sanitize(continue_button_text)}"""
            return result.joinToString(prefix = "FollowupSelections{", separator = ", ", postfix = "}")
        }

        // Rebuilds with positional arguments in constructor order. Adding or reordering a
        // constructor parameter needs the same change here, or values land in the wrong field; the
        // compiler catches this only when the types differ.
        fun copy(
            on_responses: List<SurveyResponse> = this.on_responses,
            title: String? = this.title,
            subtitle: String? = this.subtitle,
            selections: List<FollowupSelection> = this.selections,
            leave_comment_button_text: String? = this.leave_comment_button_text,
            comment_box_hint: String? = this.comment_box_hint,
            max_allowed_selections: Int = this.max_allowed_selections,
            submit_button_text: String? = this.submit_button_text,
            skip_button_text: String? = this.skip_button_text,
            report_safety_issue_text: String? = this.report_safety_issue_text,
            report_safety_issue_deeplink: String? = this.report_safety_issue_deeplink,
            continue_button_text: String? = this.continue_button_text,
            unknownFields: ByteString = this.unknownFields
        ): FollowupSelections = FollowupSelections(on_responses, title, subtitle, selections,
            leave_comment_button_text, comment_box_hint, max_allowed_selections,
            submit_button_text, skip_button_text, report_safety_issue_text,
            report_safety_issue_deeplink, continue_button_text, unknownFields)

        companion object {
            // Fixed serialization id for this Serializable message class.
            private const val serialVersionUID: Long = 0L

            // Delegates list elements to SurveyResponse.ADAPTER and FollowupSelection.ADAPTER, so
            // the size and bytes of each nested entry come from those adapters.
            @JvmField
            val ADAPTER: ProtoAdapter<FollowupSelections> = object : ProtoAdapter<FollowupSelections>(
                FieldEncoding.LENGTH_DELIMITED,
                FollowupSelections::class,
                "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelections",
                Syntax.PROTO_3,
                null,
                "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
            ) {
                // Adds each present field's tagged size: strings when non-null,
                // max_allowed_selections when non-zero, and lists always, with an empty list
                // adding 0. Example: title "Hi" adds key 0x12 (tag 2, length-delimited), a length
                // byte of 2 and its 2 UTF-8 bytes, 4 bytes in all.
                override fun encodedSize(`value`: FollowupSelections): Int {
                    var size = value.unknownFields.size
                    // asRepeated writes one tagged, length-prefixed entry per element. Each
                    // SurveyResponse therefore costs one key byte, its length varint and its own
                    // encoded size.
                    size += SurveyResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.on_responses)
                    if (value.title != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                    if (value.subtitle != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subtitle)
                    size += FollowupSelection.ADAPTER.asRepeated().encodedSizeWithTag(4, value.selections)
                    if (value.leave_comment_button_text != null) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.leave_comment_button_text)
                    if (value.comment_box_hint != null) size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.comment_box_hint)
                    // Sized as an unsigned varint plus one key byte for tag 7. For example, 3
                    // costs 2 bytes in total and 300 costs 3.
                    if (value.max_allowed_selections != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.max_allowed_selections)
                    if (value.submit_button_text != null) size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.submit_button_text)
                    if (value.skip_button_text != null) size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.skip_button_text)
                    if (value.report_safety_issue_text != null) size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.report_safety_issue_text)
                    if (value.report_safety_issue_deeplink != null) size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.report_safety_issue_deeplink)
                    if (value.continue_button_text != null) size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.continue_button_text)
                    return size
                }

                // Writes fields in tag order 1 to 12, then the unknown bytes. Every guard here
                // must match the one in encodedSize.
                override fun encode(writer: ProtoWriter, `value`: FollowupSelections) {
                    SurveyResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.on_responses)
                    if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                    if (value.subtitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
                    FollowupSelection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.selections)
                    if (value.leave_comment_button_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.leave_comment_button_text)
                    if (value.comment_box_hint != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.comment_box_hint)
                    if (value.max_allowed_selections != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.max_allowed_selections)
                    if (value.submit_button_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.submit_button_text)
                    if (value.skip_button_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.skip_button_text)
                    if (value.report_safety_issue_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.report_safety_issue_text)
                    if (value.report_safety_issue_deeplink != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.report_safety_issue_deeplink)
                    if (value.continue_button_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.continue_button_text)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: FollowupSelections) {
                    // The reverse writer builds output back to front, so this method runs unknown
                    // bytes first and then tags 12 down to 1. That produces the same byte layout
                    // as the forward encode.
                    writer.writeBytes(value.unknownFields)
                    if (value.continue_button_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.continue_button_text)
                    if (value.report_safety_issue_deeplink != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.report_safety_issue_deeplink)
                    if (value.report_safety_issue_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.report_safety_issue_text)
                    if (value.skip_button_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.skip_button_text)
                    if (value.submit_button_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.submit_button_text)
                    if (value.max_allowed_selections != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.max_allowed_selections)
                    if (value.comment_box_hint != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.comment_box_hint)
                    if (value.leave_comment_button_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.leave_comment_button_text)
                    // asRepeated handles the element order for this writer, so the list order is
                    // kept in the finished bytes.
                    FollowupSelection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.selections)
                    if (value.subtitle != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
                    if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
                    SurveyResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.on_responses)
                }

                // Lists start empty and strings null, matching the constructor defaults, so any
                // field missing from the input decodes to its default. Repeated tags 1 and 4
                // append in the order read; repeated scalar tags overwrite, so the last occurrence
                // wins.
                override fun decode(reader: ProtoReader): FollowupSelections {
                    val on_responses = mutableListOf<SurveyResponse>()
                    var title: String? = null
                    var subtitle: String? = null
                    val selections = mutableListOf<FollowupSelection>()
                    var leave_comment_button_text: String? = null
                    var comment_box_hint: String? = null
                    var max_allowed_selections: Int = 0
                    var submit_button_text: String? = null
                    var skip_button_text: String? = null
                    var report_safety_issue_text: String? = null
                    var report_safety_issue_deeplink: String? = null
                    var continue_button_text: String? = null
                    // Any tag outside 1 to 12 goes to readUnknownField and is kept in the returned
                    // bytes. Tags this class does not declare therefore survive a decode and
                    // re-encode.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each occurrence of tag 1 is one element, and the nested decode reads
                            // only that element's length-delimited span.
                            1 -> on_responses.add(SurveyResponse.ADAPTER.decode(reader))
                            2 -> title = ProtoAdapter.STRING.decode(reader)
                            3 -> subtitle = ProtoAdapter.STRING.decode(reader)
                            4 -> selections.add(FollowupSelection.ADAPTER.decode(reader))
                            5 -> leave_comment_button_text = ProtoAdapter.STRING.decode(reader)
                            6 -> comment_box_hint = ProtoAdapter.STRING.decode(reader)
                            // Read as unsigned 32 bits into an Int, so values above 2147483647
                            // appear as negative numbers.
                            7 -> max_allowed_selections = ProtoAdapter.UINT32.decode(reader)
                            8 -> submit_button_text = ProtoAdapter.STRING.decode(reader)
                            9 -> skip_button_text = ProtoAdapter.STRING.decode(reader)
                            10 -> report_safety_issue_text = ProtoAdapter.STRING.decode(reader)
                            11 -> report_safety_issue_deeplink = ProtoAdapter.STRING.decode(reader)
                            12 -> continue_button_text = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Every field and the collected unknown bytes are passed to the constructor by
                    // name, so the order of these arguments does not matter.
                    return FollowupSelections(
                        on_responses = on_responses,
                        title = title,
                        subtitle = subtitle,
                        selections = selections,
                        leave_comment_button_text = leave_comment_button_text,
                        comment_box_hint = comment_box_hint,
                        max_allowed_selections = max_allowed_selections,
                        submit_button_text = submit_button_text,
                        skip_button_text = skip_button_text,
                        report_safety_issue_text = report_safety_issue_text,
                        report_safety_issue_deeplink = report_safety_issue_deeplink,
                        continue_button_text = continue_button_text,
                        unknownFields = unknownFields
                    )
                }

                // Each SurveyResponse and FollowupSelection is redacted through its own adapter,
                // and unknown bytes are dropped. String and number fields are kept as they are,
                // since none is marked redacted. Because a FollowupSelection's content lives only
                // in unknown bytes, every redacted selection ends up empty.
                override fun redact(`value`: FollowupSelections): FollowupSelections = value.copy(
                    on_responses = value.on_responses.redactElements(SurveyResponse.ADAPTER),
                    selections = value.selections.redactElements(FollowupSelection.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    companion object {
        /**
         * Top-level adapter for ShopperSurvey, set up like the nested ones. Its two fields go
         * through SurveyType.ADAPTER and ShopperSurveyType.ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ShopperSurvey> = object : ProtoAdapter<ShopperSurvey>(
            FieldEncoding.LENGTH_DELIMITED, 
            ShopperSurvey::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
        ) {
            // A field counts whenever it is non-null, whatever enum constant it holds. Here the
            // skip rule depends only on null, unlike the nested action messages, which skip their
            // zero constant.
            override fun encodedSize(`value`: ShopperSurvey): Int {
                var size = value.unknownFields.size
                if (value.type != null) size += SurveyType.ADAPTER.encodedSizeWithTag(2, value.type)
                if (value.type_1 != null) size += ShopperSurveyType.ADAPTER.encodedSizeWithTag(3, value.type_1)
                return size
            }

            // Writes tag 2, then tag 3, then the unknown bytes. These null checks must mirror
            // encodedSize.
            override fun encode(writer: ProtoWriter, `value`: ShopperSurvey) {
                if (value.type != null) SurveyType.ADAPTER.encodeWithTag(writer, 2, value.type)
                if (value.type_1 != null) ShopperSurveyType.ADAPTER.encodeWithTag(writer, 3, value.type_1)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ShopperSurvey) {
                // Writing unknown bytes first makes the reverse writer place them at the end of
                // the output.
                writer.writeBytes(value.unknownFields)
                if (value.type != null) SurveyType.ADAPTER.encodeWithTag(writer, 2, value.type)
                if (value.type_1 != null) ShopperSurveyType.ADAPTER.encodeWithTag(writer, 3, value.type_1)
            }

            // Both fields start null, so a tag that never appears stays null rather than taking an
            // enum default.
            override fun decode(reader: ProtoReader): ShopperSurvey {
                var type: SurveyType? = null
                var type_1: ShopperSurveyType? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognised number on tag 2 leaves type null and is kept as a tag-2
                        // varint unknown field. Encode writes it back, so the number is preserved,
                        // though neither type nor toString shows it.
                        2 -> try {
                            type = SurveyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognized enum values are kept as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same handling for tag 3: type_1 stays null and the raw number is kept
                        // among the unknown bytes.
                        3 -> try {
                            type_1 = ShopperSurveyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unrecognized enum values are kept as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ShopperSurvey(
                    type = type,
                    type_1 = type_1,
                    unknownFields = unknownFields
                )
            }

            // Keeps type and type_1 and drops the unknown bytes, including any unrecognised enum
            // numbers captured by decode.
            override fun redact(`value`: ShopperSurvey): ShopperSurvey = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
