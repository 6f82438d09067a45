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
 * This is a proto3 message with a single string field, title, on tag 3. Decode treats every other
 * tag as unknown and keeps it in unknownFields.
 */
class ShopperSurvey(
  title: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShopperSurvey, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val title: String = title

  // Kotlin messages have no builder.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShopperSurvey) return false
    // Two messages with the same title but different unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    return true
  }

  /**
   * This is a proto3 message. Each string that equals "" and a max_allowed_selections of 0 are
   * treated as unset: they are not encoded and not printed. A field explicitly set to its default
   * therefore cannot be told apart from one never set.
   */
  class FollowupSelections(
    on_responses: List<SurveyResponse> = emptyList(),
    title: String = "",
    subtitle: String = "",
    selections: List<FollowupSelection> = emptyList(),
    leave_comment_button_text: String = "",
    comment_box_hint: String = "",
    max_allowed_selections: Int = 0,
    submit_button_text: String = "",
    skip_button_text: String = "",
    report_safety_issue_text: String = "",
    report_safety_issue_deeplink: String = "",
    continue_button_text: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FollowupSelections, Nothing>(ADAPTER, unknownFields) {
    @WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyResponse#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "onResponses",
      schemaIndex = 0,
    )
    /**
     * The message keeps its own read-only copy, so later changes to the caller's list do not reach
     * it.
     */
    val on_responses: List<SurveyResponse> = immutableCopyOf("on_responses", on_responses)

    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val title: String = title

    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val subtitle: String = subtitle

    @WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey${'$'}FollowupSelection#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 3,
    )
    /**
     * The message keeps its own read-only copy of the caller's list.
     */
    val selections: List<FollowupSelection> = immutableCopyOf("selections", selections)

    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "leaveCommentButtonText",
      schemaIndex = 4,
    )
    val leave_comment_button_text: String = leave_comment_button_text

    @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "commentBoxHint",
      schemaIndex = 5,
    )
    val comment_box_hint: String = comment_box_hint

    @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "maxAllowedSelections",
      schemaIndex = 6,
    )
    /**
     * A value of 0 is never written to the wire, so it decodes the same as an absent field.
     */
    val max_allowed_selections: Int = max_allowed_selections

    @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "submitButtonText",
      schemaIndex = 7,
    )
    val submit_button_text: String = submit_button_text

    @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "skipButtonText",
      schemaIndex = 8,
    )
    val skip_button_text: String = skip_button_text

    @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "reportSafetyIssueText",
      schemaIndex = 9,
    )
    val report_safety_issue_text: String = report_safety_issue_text

    @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "reportSafetyIssueDeeplink",
      schemaIndex = 10,
    )
    val report_safety_issue_deeplink: String = report_safety_issue_deeplink

    @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "continueButtonText",
      schemaIndex = 11,
    )
    val continue_button_text: String = continue_button_text

    // Kotlin messages have no builder.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FollowupSelections) return false
      // Unknown fields take part in equality, matching their part in hashCode.
      if (unknownFields != other.unknownFields) return false
      if (on_responses != other.on_responses) return false
      if (title != other.title) return false
      if (subtitle != other.subtitle) return false
      if (selections != other.selections) return false
      if (leave_comment_button_text != other.leave_comment_button_text) return false
      if (comment_box_hint != other.comment_box_hint) return false
      if (max_allowed_selections != other.max_allowed_selections) return false
      if (submit_button_text != other.submit_button_text) return false
      if (skip_button_text != other.skip_button_text) return false
      if (report_safety_issue_text != other.report_safety_issue_text) return false
      if (report_safety_issue_deeplink != other.report_safety_issue_deeplink) return false
      if (continue_button_text != other.continue_button_text) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      // A zero in the cached slot means the hash has not been computed yet, so a message whose
      // hash really is 0 is recomputed on every call. Each step multiplies by 37 and wraps on
      // overflow. For example, if the unknownFields hash is 0 and on_responses hashes to 1, the
      // second step gives 0 * 37 + 1 = 1.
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
        super.hashCode = result
      }
      return result
    }

    /**
     * Only non-default fields are listed. Strings pass through sanitize before they are joined,
     * and an all-default message prints as FollowupSelections{}.
     */
    override fun toString(): String = buildList<String> {
      if (on_responses.isNotEmpty()) add("on_responses=$on_responses")
      if (title.isNotEmpty()) add("title=${sanitize(title)}")
      if (subtitle.isNotEmpty()) add("subtitle=${sanitize(subtitle)}")
      if (selections.isNotEmpty()) add("selections=$selections")
      if (leave_comment_button_text.isNotEmpty()) add("leave_comment_button_text=${sanitize(leave_comment_button_text)}")
      if (comment_box_hint.isNotEmpty()) add("comment_box_hint=${sanitize(comment_box_hint)}")
      if (max_allowed_selections != 0) add("max_allowed_selections=$max_allowed_selections")
      if (submit_button_text.isNotEmpty()) add("submit_button_text=${sanitize(submit_button_text)}")
      if (skip_button_text.isNotEmpty()) add("skip_button_text=${sanitize(skip_button_text)}")
      if (report_safety_issue_text.isNotEmpty()) add("report_safety_issue_text=${sanitize(report_safety_issue_text)}")
      if (report_safety_issue_deeplink.isNotEmpty()) add("report_safety_issue_deeplink=${sanitize(report_safety_issue_deeplink)}")
      if (continue_button_text.isNotEmpty()) add("continue_button_text=${sanitize(continue_button_text)}")
    }.joinToString(prefix = "FollowupSelections{", separator = ", ", postfix = "}")

    /**
     * Omitted arguments keep this message's values, including unknownFields. The list arguments
     * are copied again by the constructor.
     */
    fun copy(
      on_responses: List<SurveyResponse> = this.on_responses,
      title: String = this.title,
      subtitle: String = this.subtitle,
      selections: List<FollowupSelection> = this.selections,
      leave_comment_button_text: String = this.leave_comment_button_text,
      comment_box_hint: String = this.comment_box_hint,
      max_allowed_selections: Int = this.max_allowed_selections,
      submit_button_text: String = this.submit_button_text,
      skip_button_text: String = this.skip_button_text,
      report_safety_issue_text: String = this.report_safety_issue_text,
      report_safety_issue_deeplink: String = this.report_safety_issue_deeplink,
      continue_button_text: String = this.continue_button_text,
      unknownFields: ByteString = this.unknownFields,
    ): FollowupSelections = FollowupSelections(on_responses, title, subtitle, selections,
        leave_comment_button_text, comment_box_hint, max_allowed_selections, submit_button_text,
        skip_button_text, report_safety_issue_text, report_safety_issue_deeplink,
        continue_button_text, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FollowupSelections> = object :
          ProtoAdapter<FollowupSelections>(
        FieldEncoding.LENGTH_DELIMITED, 
        FollowupSelections::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey.FollowupSelections", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
      ) {
        // This must skip exactly the same default values that encode skips. The result becomes the
        // length prefix when this message is nested, so any mismatch corrupts the bytes that
        // follow.
        override fun encodedSize(`value`: FollowupSelections): Int {
          var size = value.unknownFields.size
          size += SurveyResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.on_responses)
          if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.subtitle)
          size += FollowupSelection.ADAPTER.asRepeated().encodedSizeWithTag(4, value.selections)
          if (value.leave_comment_button_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(5, value.leave_comment_button_text)
          if (value.comment_box_hint != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(6, value.comment_box_hint)
          // UINT32 is a varint of 1 to 5 bytes. A value of 3 costs 2 bytes in total, one for tag 7
          // and one for the value. A negative Int stands for a value above 2^31 - 1 and takes the
          // full 5 bytes.
          if (value.max_allowed_selections != 0) size +=
              ProtoAdapter.UINT32.encodedSizeWithTag(7, value.max_allowed_selections)
          if (value.submit_button_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(8, value.submit_button_text)
          if (value.skip_button_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(9, value.skip_button_text)
          if (value.report_safety_issue_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(10, value.report_safety_issue_text)
          if (value.report_safety_issue_deeplink != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(11, value.report_safety_issue_deeplink)
          if (value.continue_button_text != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(12, value.continue_button_text)
          return size
        }

        // Known fields are written in ascending tag order, followed by the preserved unknown
        // bytes.
        override fun encode(writer: ProtoWriter, `value`: FollowupSelections) {
          SurveyResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.on_responses)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
          FollowupSelection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.selections)
          if (value.leave_comment_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.leave_comment_button_text)
          if (value.comment_box_hint != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.comment_box_hint)
          if (value.max_allowed_selections != 0)
            ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.max_allowed_selections)
          if (value.submit_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.submit_button_text)
          if (value.skip_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.skip_button_text)
          if (value.report_safety_issue_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.report_safety_issue_text)
          if (value.report_safety_issue_deeplink != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.report_safety_issue_deeplink)
          if (value.continue_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.continue_button_text)
          // Unknown bytes are written back unchanged, so fields this version does not recognize
          // survive a decode and encode round trip.
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go in descending tag order
        // with unknownFields first. The output then matches the forward encode byte for byte, with
        // known fields in ascending order and unknown ones last.
        override fun encode(writer: ReverseProtoWriter, `value`: FollowupSelections) {
          writer.writeBytes(value.unknownFields)
          if (value.continue_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.continue_button_text)
          if (value.report_safety_issue_deeplink != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.report_safety_issue_deeplink)
          if (value.report_safety_issue_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.report_safety_issue_text)
          if (value.skip_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.skip_button_text)
          if (value.submit_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.submit_button_text)
          if (value.max_allowed_selections != 0)
            ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.max_allowed_selections)
          if (value.comment_box_hint != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.comment_box_hint)
          if (value.leave_comment_button_text != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.leave_comment_button_text)
          FollowupSelection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.selections)
          if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
          if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
          SurveyResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.on_responses)
        }

        // Unknown fields are dropped because their contents cannot be inspected for redaction.
        // Each selection is redacted through its own adapter, and on_responses is kept unchanged.
        override fun redact(`value`: FollowupSelections): FollowupSelections = value.copy(
          selections = value.selections.redactElements(FollowupSelection.ADAPTER),
          unknownFields = ByteString.EMPTY
        )

        override fun decode(reader: ProtoReader): FollowupSelections {
          val on_responses = mutableListOf<SurveyResponse>()
          var title: String = ""
          var subtitle: String = ""
          val selections = mutableListOf<FollowupSelection>()
          var leave_comment_button_text: String = ""
          var comment_box_hint: String = ""
          var max_allowed_selections: Int = 0
          var submit_button_text: String = ""
          var skip_button_text: String = ""
          var report_safety_issue_text: String = ""
          var report_safety_issue_deeplink: String = ""
          var continue_button_text: String = ""
          // Scalar fields keep the last value read, so a repeated tag overwrites the earlier one.
          // Repeated fields keep every element in arrival order. Unrecognized tags are collected
          // into unknownFields and written back out on encode.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unrecognized response number is kept under tag 1 as an unknown varint.
              // Re-encoding then keeps it, but places it after all known fields instead of in its
              // original position.
              1 -> try {
                SurveyResponse.ADAPTER.tryDecode(reader, on_responses)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognized enum values are kept as unknown fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> title = ProtoAdapter.STRING.decode(reader)
              3 -> subtitle = ProtoAdapter.STRING.decode(reader)
              4 -> selections.add(FollowupSelection.ADAPTER.decode(reader))
              5 -> leave_comment_button_text = ProtoAdapter.STRING.decode(reader)
              6 -> comment_box_hint = ProtoAdapter.STRING.decode(reader)
              // The wire value is unsigned, but it is stored in a signed Int. Values from 2^31 to
              // 2^32 - 1 read back as negative numbers.
              7 -> max_allowed_selections = ProtoAdapter.UINT32.decode(reader)
              8 -> submit_button_text = ProtoAdapter.STRING.decode(reader)
              9 -> skip_button_text = ProtoAdapter.STRING.decode(reader)
              10 -> report_safety_issue_text = ProtoAdapter.STRING.decode(reader)
              11 -> report_safety_issue_deeplink = ProtoAdapter.STRING.decode(reader)
              12 -> continue_button_text = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable lists built during decoding are handed to the constructor, which stores
          // read-only copies of them.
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
      }
    }
  }

  /**
   * The type URL and proto3 syntax passed here identify this message when it is packed in an Any
   * or printed as JSON.
   */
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
      // Title is counted only when it is non-empty, matching the condition in both encode methods.
      override fun encodedSize(`value`: ShopperSurvey): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ShopperSurvey) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer produces the output backwards,
      // which leaves them after title in the final bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: ShopperSurvey) {
        writer.writeBytes(value.unknownFields)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
      }

      // Title is kept because it has no redaction marking here. Unknown fields are dropped because
      // they cannot be checked.
      override fun redact(`value`: ShopperSurvey): ShopperSurvey =
          ShopperSurvey(value.title, ByteString.EMPTY)

      override fun decode(reader: ProtoReader): ShopperSurvey {
        var title: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 3 appears more than once, the last value read wins.
            3 -> title = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShopperSurvey(
          title = title,
          unknownFields = unknownFields
        )
      }
    }
  }
}
