package instacart.fulfillment.public_apis.shopper_surveys.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.util.ArrayList

/**
 * Proto3 message with a single known field, title, at tag 3. Bytes under any other tag are carried
 * in unknownFields.
 */
class ShopperSurvey(
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val title: String = "",

    unknownFields: ByteString = ByteString.EMPTY
) : Message<ShopperSurvey, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws. Instances are built through the constructor, or by decoding with
     * ADAPTER.
     */
    @Deprecated(message = "Builders are not supported.")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Proto3 message for the followup step. Tags 1 and 4 are repeated; all other fields are
     * scalars that default to "" or 0.
     */
    class FollowupSelections(
        on_responses: List<SurveyResponse> = emptyList(),

        // The title of the followup selections.
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val title: String = "",

        // The subtitle of the followup selections.
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
        val subtitle: String = "",

        selections: List<FollowupSelection> = emptyList(),

        // The button text to show when the user chooses to leave comment.
        @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "leaveCommentButtonText", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
        val leave_comment_button_text: String = "",

        // The comment box hint to show when the user chooses to leave comment
        @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "commentBoxHint", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
        val comment_box_hint: String = "",

        // The maximum allowed number of selections.
        @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#UINT32", jsonName = "maxAllowedSelections", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
        val max_allowed_selections: Int = 0,

        // The submit button text.
        @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "submitButtonText", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
        val submit_button_text: String = "",

        // The skip button text.
        @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "skipButtonText", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
        val skip_button_text: String = "",

        // The report safety issue button text.
        @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "reportSafetyIssueText", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
        val report_safety_issue_text: String = "",

        // The report safety issue button deeplink.
        @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "reportSafetyIssueDeeplink", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
        val report_safety_issue_deeplink: String = "",

        @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "continueButtonText", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11)
        val continue_button_text: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<FollowupSelections, Nothing>(ADAPTER, unknownFields) {

        // Backed by the constructor's on_responses argument, passed through immutableCopyOf.
        @field:WireField(tag = 1, adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyResponse#ADAPTER", jsonName = "onResponses", label = WireField.Label.REPEATED, schemaIndex = 0)
        val on_responses: List<SurveyResponse> = immutableCopyOf("on_responses", on_responses)

        // Backed by the constructor's selections argument, passed through immutableCopyOf.
        @field:WireField(tag = 4, adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelection#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 3)
        val selections: List<FollowupSelection> = immutableCopyOf("selections", selections)

        // This always throws, the same as ShopperSurvey.newBuilder.
        @Deprecated(message = "Builders are not supported.")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // The hash folds in unknownFields and then every field in declaration order, multiplying
        // by 37 at each step. Two messages that differ only in unknown fields hash differently.
        override fun hashCode(): Int {
            var result = super.hashCode
            // A computed hash of 0 cannot be told apart from "not yet computed", so such a message
            // recomputes its hash on every call. Any other value is cached after the first call.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + on_responses.hashCode()
                result = result * 37 + title.hashCode()
                result = result * 37 + subtitle.hashCode()
                result = result * 37 + selections.hashCode()
                result = result * 37 + leave_comment_button_text.hashCode()
                result = result * 37 + comment_box_hint.hashCode()
                result = result * 37 + max_allowed_selections.hashCode()
                result = result * 37 + submit_button_text.hashCode()
                result = result * 37 + skip_button_text.hashCode()
                result = result * 37 + report_safety_issue_text.hashCode()
                result = result * 37 + report_safety_issue_deeplink.hashCode()
                result = result * 37 + continue_button_text.hashCode()
                // The result is stored in the shared cache slot, so later calls return it without
                // recomputing.
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = ArrayList<String>()
            // Empty repeated fields are left out of the text. String fields are always listed,
            // even when empty, and each string passes through sanitize first.
            if (on_responses.isNotEmpty()) result += "on_responses=$on_responses"
            result += "title=${sanitize(title)}"
            result += "subtitle=${sanitize(subtitle)}"
            if (selections.isNotEmpty()) result += "selections=$selections"
            result += "leave_comment_button_text=${sanitize(leave_comment_button_text)}"
            result += "comment_box_hint=${sanitize(comment_box_hint)}"
            result += "max_allowed_selections=$max_allowed_selections"
            result += "submit_button_text=${sanitize(submit_button_text)}"
            result += "skip_button_text=${sanitize(skip_button_text)}"
            result += "report_safety_issue_text=${sanitize(report_safety_issue_text)}"
            result += "report_safety_issue_deeplink=${sanitize(report_safety_issue_deeplink)}"
            result += "continue_button_text=${sanitize(continue_button_text)}"
            return result.joinToString(prefix = "FollowupSelections{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * The JvmField annotation exposes ADAPTER as a static field to Java callers.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<FollowupSelections> = object : ProtoAdapter<FollowupSelections>(
                FieldEncoding.LENGTH_DELIMITED,
                FollowupSelections::class,
                null,
                Syntax.PROTO_3
            ) {
                // This must add exactly the bytes that encode() writes. Each condition here
                // mirrors the matching condition in encode(); if one side changes and the other
                // does not, the declared length breaks.
                override fun encodedSize(value: FollowupSelections): Int {
                    var size = value.unknownFields.size
                    size += SurveyResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.on_responses)
                    // Proto3 identity values (an empty string, or 0) are never written. A decoder
                    // therefore sees them only as defaults.
                    if (value.title != "") size += STRING.encodedSizeWithTag(2, value.title)
                    if (value.subtitle != "") size += STRING.encodedSizeWithTag(3, value.subtitle)
                    size += FollowupSelection.ADAPTER.asRepeated().encodedSizeWithTag(4, value.selections)
                    if (value.leave_comment_button_text != "") size += STRING.encodedSizeWithTag(5, value.leave_comment_button_text)
                    if (value.comment_box_hint != "") size += STRING.encodedSizeWithTag(6, value.comment_box_hint)
                    // The field is proto uint32 but is held in a signed Int. Wire values above
                    // Int.MAX_VALUE therefore read as negative; for example, 4294967295 decodes to
                    // -1. The != 0 check still writes such values, so they survive a round trip.
                    if (value.max_allowed_selections != 0) size += UINT32.encodedSizeWithTag(7, value.max_allowed_selections)
                    if (value.submit_button_text != "") size += STRING.encodedSizeWithTag(8, value.submit_button_text)
                    if (value.skip_button_text != "") size += STRING.encodedSizeWithTag(9, value.skip_button_text)
                    if (value.report_safety_issue_text != "") size += STRING.encodedSizeWithTag(10, value.report_safety_issue_text)
                    if (value.report_safety_issue_deeplink != "") size += STRING.encodedSizeWithTag(11, value.report_safety_issue_deeplink)
                    if (value.continue_button_text != "") size += STRING.encodedSizeWithTag(12, value.continue_button_text)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: FollowupSelections) {
                    // The repeated adapter writes one tagged entry per element and writes nothing
                    // for an empty list.
                    SurveyResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.on_responses)
                    if (value.title != "") STRING.encodeWithTag(writer, 2, value.title)
                    if (value.subtitle != "") STRING.encodeWithTag(writer, 3, value.subtitle)
                    FollowupSelection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.selections)
                    if (value.leave_comment_button_text != "") STRING.encodeWithTag(writer, 5, value.leave_comment_button_text)
                    if (value.comment_box_hint != "") STRING.encodeWithTag(writer, 6, value.comment_box_hint)
                    if (value.max_allowed_selections != 0) UINT32.encodeWithTag(writer, 7, value.max_allowed_selections)
                    if (value.submit_button_text != "") STRING.encodeWithTag(writer, 8, value.submit_button_text)
                    if (value.skip_button_text != "") STRING.encodeWithTag(writer, 9, value.skip_button_text)
                    if (value.report_safety_issue_text != "") STRING.encodeWithTag(writer, 10, value.report_safety_issue_text)
                    if (value.report_safety_issue_deeplink != "") STRING.encodeWithTag(writer, 11, value.report_safety_issue_deeplink)
                    if (value.continue_button_text != "") STRING.encodeWithTag(writer, 12, value.continue_button_text)
                    // Unknown fields are written after all known fields. This keeps fields from
                    // other schema versions intact on a round trip.
                    writer.writeBytes(value.unknownFields)
                }

                // Each local starts at the proto3 default, so a field missing from the input ends
                // up with its default value.
                override fun decode(reader: ProtoReader): FollowupSelections {
                    val on_responses = mutableListOf<SurveyResponse>()
                    var title = ""
                    var subtitle = ""
                    val selections = mutableListOf<FollowupSelection>()
                    var leave_comment_button_text = ""
                    var comment_box_hint = ""
                    var max_allowed_selections = 0
                    var submit_button_text = ""
                    var skip_button_text = ""
                    var report_safety_issue_text = ""
                    var report_safety_issue_deeplink = ""
                    var continue_button_text = ""
                    // Any tag not listed below is kept in unknownFields instead of being dropped.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Repeated tags append in wire order, so several occurrences all
                            // survive. For a scalar tag that appears twice, the last value wins.
                            1 -> on_responses.add(SurveyResponse.ADAPTER.decode(reader))
                            2 -> title = STRING.decode(reader)
                            3 -> subtitle = STRING.decode(reader)
                            4 -> selections.add(FollowupSelection.ADAPTER.decode(reader))
                            5 -> leave_comment_button_text = STRING.decode(reader)
                            6 -> comment_box_hint = STRING.decode(reader)
                            // An absent tag leaves the default of 0. This is the same value that
                            // encode() skips, so 0 and "not set" look identical after decoding.
                            7 -> max_allowed_selections = UINT32.decode(reader)
                            8 -> submit_button_text = STRING.decode(reader)
                            9 -> skip_button_text = STRING.decode(reader)
                            10 -> report_safety_issue_text = STRING.decode(reader)
                            11 -> report_safety_issue_deeplink = STRING.decode(reader)
                            12 -> continue_button_text = STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The argument order must match the constructor's parameter order, because
                    // these are positional arguments.
                    return FollowupSelections(
                        on_responses,
                        title,
                        subtitle,
                        selections,
                        leave_comment_button_text,
                        comment_box_hint,
                        max_allowed_selections,
                        submit_button_text,
                        skip_button_text,
                        report_safety_issue_text,
                        report_safety_issue_deeplink,
                        continue_button_text,
                        unknownFields
                    )
                }

                // Only the elements of selections go through their adapter's redaction. Every
                // other field is copied as it is, and unknown fields are replaced by an empty
                // ByteString.
                override fun redact(value: FollowupSelections): FollowupSelections = FollowupSelections(
                    value.on_responses,
                    value.title,
                    value.subtitle,
                    value.selections.redactElements(FollowupSelection.ADAPTER),
                    value.leave_comment_button_text,
                    value.comment_box_hint,
                    value.max_allowed_selections,
                    value.submit_button_text,
                    value.skip_button_text,
                    value.report_safety_issue_text,
                    value.report_safety_issue_deeplink,
                    value.continue_button_text,
                    ByteString.EMPTY
                )
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShopperSurvey> = object : ProtoAdapter<ShopperSurvey>(
            FieldEncoding.LENGTH_DELIMITED,
            ShopperSurvey::class,
            null,
            Syntax.PROTO_3
        ) {
            // Must agree with encode() below: tag 3 is counted only when the title is non-empty.
            override fun encodedSize(value: ShopperSurvey): Int {
                var size = value.unknownFields.size
                if (value.title != "") size += STRING.encodedSizeWithTag(3, value.title)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ShopperSurvey) {
                if (value.title != "") STRING.encodeWithTag(writer, 3, value.title)
                // Bytes under unknown tags are appended after the title.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ShopperSurvey {
                var title = ""
                // Every tag other than 3 lands in unknownFields and is written back out unchanged
                // by encode().
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        3 -> title = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A message with no tag 3 decodes to the empty title.
                return ShopperSurvey(title, unknownFields)
            }

            // Redaction keeps the title and discards unknown fields.
            override fun redact(value: ShopperSurvey): ShopperSurvey = ShopperSurvey(value.title, ByteString.EMPTY)
        }
    }
}
