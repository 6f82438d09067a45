/*
 * Models a proto3 request that uploads a shopper survey answer, as immutable Wire messages, and
 * converts it to and from protobuf bytes. The outer UploadSurveyRequest nests three message types:
 * SentimentDriverResponse, FollowupSelectionOnContinueActionResult, and, inside the latter,
 * SelectedOrder. Each message has a companion ProtoAdapter that measures, writes, reads and
 * redacts it. Writing a request calls the nested adapters for each list element, and the
 * SurveyResponse and SurveyType enums go through their own ADAPTER objects. Each message keeps the
 * bytes of fields it does not recognise in unknownFields, so decoding and then re-encoding carries
 * them through. A field that equals its proto3 default is left off the wire and decodes back to
 * that default.
 */
package instacart.fulfillment.public_apis.shopper_surveys.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable request value whose four scalar fields are constructor properties, while the three
 * repeated fields arrive as plain parameters and become body properties below. An unset field
 * looks the same before encoding and after decoding: an UNKNOWN enum constant, 0, an empty string
 * or an empty list.
 */
public class UploadSurveyRequest(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val response: SurveyResponse = SurveyResponse.SURVEY_RESPONSE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val type: SurveyType = SurveyType.SURVEY_TYPE_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    jsonName = "surveyForId",
  )
  public val survey_for_id: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
    jsonName = "commentBoxResponse",
  )
  public val comment_box_response: String = "",
  followup_selections_chosen: List<String> = emptyList(),
  sentiment_driver_responses: List<SentimentDriverResponse> = emptyList(),
  followup_selection_on_continue_action_results: List<FollowupSelectionOnContinueActionResult> =
      emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UploadSurveyRequest,
    Nothing>(ADAPTER, unknownFields) {
  /**
   * No tag 5 is declared in this message, so a tag-5 field read from the wire reaches
   * readUnknownField in decode and is kept in unknownFields rather than dropped.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
    jsonName = "followupSelectionsChosen",
  )
  /**
   * This property shadows the constructor parameter of the same name. The parameter is passed to
   * immutableCopyOf along with the field name, and the rest of the class only sees the returned
   * list.
   */
  public val followup_selections_chosen: List<String> =
      immutableCopyOf("followup_selections_chosen", followup_selections_chosen)

  @field:WireField(
    tag = 7,
    adapter =
        "instacart.fulfillment.public_apis.shopper_surveys.v2.UploadSurveyRequest\$SentimentDriverResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
    jsonName = "sentimentDriverResponses",
  )
  /**
   * Each element is written under tag 7 as its own length-delimited record, and decoding appends
   * records in the order they arrive, so list order matches wire order.
   */
  public val sentiment_driver_responses: List<SentimentDriverResponse> =
      immutableCopyOf("sentiment_driver_responses", sentiment_driver_responses)

  @field:WireField(
    tag = 8,
    adapter =
        "instacart.fulfillment.public_apis.shopper_surveys.v2.UploadSurveyRequest\$FollowupSelectionOnContinueActionResult#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 6,
    jsonName = "followupSelectionOnContinueActionResults",
  )
  /**
   * One tag-8 record per element, and each element may hold a SelectedOrder or nothing.
   */
  public val followup_selection_on_continue_action_results:
      List<FollowupSelectionOnContinueActionResult> =
      immutableCopyOf("followup_selection_on_continue_action_results",
      followup_selection_on_continue_action_results)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers, and every call throws AssertionError because the builder type is
   * Nothing. Use copy to derive a changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Arguments left out keep the current values. The result is built through the primary
   * constructor, so the lists pass through immutableCopyOf again and the new instance starts with
   * its own uncomputed hash cache.
   */
  public fun copy(
    response: SurveyResponse = this.response,
    type: SurveyType = this.type,
    survey_for_id: Long = this.survey_for_id,
    comment_box_response: String = this.comment_box_response,
    followup_selections_chosen: List<String> = this.followup_selections_chosen,
    sentiment_driver_responses: List<SentimentDriverResponse> = this.sentiment_driver_responses,
    followup_selection_on_continue_action_results: List<FollowupSelectionOnContinueActionResult> =
        this.followup_selection_on_continue_action_results,
    unknownFields: ByteString = this.unknownFields,
  ): UploadSurveyRequest = UploadSurveyRequest(
    response = response,
    type = type,
    survey_for_id = survey_for_id,
    comment_box_response = comment_box_response,
    followup_selections_chosen = followup_selections_chosen,
    sentiment_driver_responses = sentiment_driver_responses,
    followup_selection_on_continue_action_results =
        followup_selection_on_continue_action_results,
    unknownFields = unknownFields
  )

  /**
   * Compares unknownFields first, then each field in declaration order, and lists compare element
   * by element. Two requests decoded from identical bytes are equal, but two that differ only in
   * retained unknown bytes are not.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadSurveyRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (response != other.response) return false
    if (type != other.type) return false
    if (survey_for_id != other.survey_for_id) return false
    if (comment_box_response != other.comment_box_response) return false
    if (followup_selections_chosen != other.followup_selections_chosen) return false
    if (sentiment_driver_responses != other.sentiment_driver_responses) return false
    if (followup_selection_on_continue_action_results !=
        other.followup_selection_on_continue_action_results) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is the cache field held by the Message base class, and 0 means it has not been
    // computed yet. If the mixed value really comes out as 0, it is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, so a change in field order
      // changes the result.
      result = result * 37 + response.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + survey_for_id.hashCode()
      result = result * 37 + comment_box_response.hashCode()
      result = result * 37 + followup_selections_chosen.hashCode()
      result = result * 37 + sentiment_driver_responses.hashCode()
      result = result * 37 + followup_selection_on_continue_action_results.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Scalar fields are always printed, even at their defaults, while repeated fields appear only
   * when non-empty. Strings go through sanitize, and nested messages print through their own
   * toString.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """response=$response"""
    result += """type=$type"""
    result += """survey_for_id=$survey_for_id"""
    result += """comment_box_response=${sanitize(comment_box_response)}"""
    if (followup_selections_chosen.isNotEmpty()) {
      result += """followup_selections_chosen=${sanitize(followup_selections_chosen)}"""
    }
    if (sentiment_driver_responses.isNotEmpty()) {
      result += """sentiment_driver_responses=$sentiment_driver_responses"""
    }
    if (followup_selection_on_continue_action_results.isNotEmpty()) {
      result +=
          """followup_selection_on_continue_action_results=$followup_selection_on_continue_action_results"""
    }
    return result.joinToString(prefix = "UploadSurveyRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Result of a continue action in a follow-up step, modelled as the proto oneof named action
   * whose only member is selected_order. A null selected_order means no member is set, and nothing
   * is written for it.
   */
  public class FollowupSelectionOnContinueActionResult(
    @field:WireField(
      tag = 1,
      adapter =
          "instacart.fulfillment.public_apis.shopper_surveys.v2.UploadSurveyRequest\$FollowupSelectionOnContinueActionResult\$SelectedOrder#ADAPTER",
      schemaIndex = 0,
      jsonName = "selectedOrder",
      oneofName = "action",
    )
    public val selected_order: SelectedOrder? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FollowupSelectionOnContinueActionResult, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Omitted arguments keep current values, and passing null for selected_order clears the oneof.
     */
    public fun copy(selected_order: SelectedOrder? = this.selected_order,
        unknownFields: ByteString = this.unknownFields):
        FollowupSelectionOnContinueActionResult = FollowupSelectionOnContinueActionResult(selected_order =
        selected_order, unknownFields = unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FollowupSelectionOnContinueActionResult) return false
      if (unknownFields != other.unknownFields) return false
      // Two null orders compare equal; otherwise the comparison uses SelectedOrder.equals, which
      // checks unknownFields, id and the checkbox value.
      if (selected_order != other.selected_order) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null order contributes 0, so a result with no order hashes to its unknownFields hash
        // times 37.
        result = result * 37 + (selected_order?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // With no order set, this prints FollowupSelectionOnContinueActionResult{} with nothing
      // between the braces.
      if (selected_order != null) result += """selected_order=$selected_order"""
      return result.joinToString(prefix = "FollowupSelectionOnContinueActionResult{", separator = ", ",
          postfix = "}")
    }

    /**
     * Order picked in a follow-up step, plus the state of the never-match-again checkbox. The id
     * is a uint64 on the wire held in a signed Long, so ids at or above 2^63 read back as negative
     * numbers.
     */
    public class SelectedOrder(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val id: Long = 0L,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        jsonName = "neverMatchAgainCheckboxValue",
      )
      public val never_match_again_checkbox_value: Boolean = false,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<SelectedOrder, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public fun copy(
        id: Long = this.id,
        never_match_again_checkbox_value: Boolean = this.never_match_again_checkbox_value,
        unknownFields: ByteString = this.unknownFields,
      ): SelectedOrder = SelectedOrder(
        id = id,
        never_match_again_checkbox_value = never_match_again_checkbox_value,
        unknownFields = unknownFields
      )

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SelectedOrder) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (never_match_again_checkbox_value != other.never_match_again_checkbox_value) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Worked example: with unknownFields hash u, id 5 and the flag true, the result is (u*37
          // + 5)*37 + 1231, since Long 5 hashes to 5 and true hashes to 1231.
          result = result * 37 + id.hashCode()
          result = result * 37 + never_match_again_checkbox_value.hashCode()
          hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        result += """never_match_again_checkbox_value=$never_match_again_checkbox_value"""
        return result.joinToString(prefix = "SelectedOrder{", separator = ", ", postfix = "}")
      }

      public companion object {
        /**
         * The single adapter shared by the Message base class, by copy through the constructor,
         * and by the parent adapter for tag 1. It is built with length-delimited encoding, the
         * type URL, proto3 syntax and the source .proto path.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<SelectedOrder> = object : ProtoAdapter<SelectedOrder>(
          FieldEncoding.LENGTH_DELIMITED, 
          SelectedOrder::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.UploadSurveyRequest.FollowupSelectionOnContinueActionResult.SelectedOrder", 
          PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
        ) {
          // Skips fields at their defaults, exactly as both encode methods do. For example, id 300
          // with the flag true costs 1 key byte plus 2 varint bytes for 300, then 1 key byte plus
          // 1 bool byte, for 5 bytes plus the length of unknownFields.
          public override fun encodedSize(`value`: SelectedOrder): Int {
            var size = value.unknownFields.size
            if (value.id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.id)
            if (value.never_match_again_checkbox_value != false)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
                value.never_match_again_checkbox_value)
            return size
          }

          // Writes fields in ascending tag order and appends unknownFields last. This method must
          // skip the same fields as encodedSize, or the length prefix a parent writes will not
          // match the bytes that follow.
          public override fun encode(writer: ProtoWriter, `value`: SelectedOrder): Unit {
            if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
            if (value.never_match_again_checkbox_value != false)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.never_match_again_checkbox_value)
            writer.writeBytes(value.unknownFields)
          }

          // The reverse writer fills its buffer from the end, so steps run in the opposite order:
          // unknownFields first and tag 1 last. The final byte sequence is the same as the forward
          // encode's.
          public override fun encode(writer: ReverseProtoWriter, `value`: SelectedOrder): Unit {
            writer.writeBytes(value.unknownFields)
            if (value.never_match_again_checkbox_value != false)
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.never_match_again_checkbox_value)
            if (value.id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.id)
          }

          // Starts from proto3 defaults, so a missing field decodes as 0 or false. When a tag
          // repeats, the last value read wins; for example, tag 1 carrying 7 and then 9 yields id
          // 9. Any other tag is copied into the returned unknownFields.
          public override fun decode(reader: ProtoReader): SelectedOrder {
            var id: Long = 0L
            var never_match_again_checkbox_value: Boolean = false
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.UINT64.decode(reader)
                2 -> never_match_again_checkbox_value = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return SelectedOrder(
              id = id,
              never_match_again_checkbox_value = never_match_again_checkbox_value,
              unknownFields = unknownFields
            )
          }

          // No field here is marked redacted, so redaction keeps id and the checkbox and only
          // clears unknownFields.
          public override fun redact(`value`: SelectedOrder): SelectedOrder = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FollowupSelectionOnContinueActionResult> = object :
          ProtoAdapter<FollowupSelectionOnContinueActionResult>(
        FieldEncoding.LENGTH_DELIMITED, 
        FollowupSelectionOnContinueActionResult::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.UploadSurveyRequest.FollowupSelectionOnContinueActionResult", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
      ) {
        // The tagged size and encode helpers take a nullable value. A null selected_order adds no
        // bytes and writes nothing, so an unset oneof is simply absent from the wire.
        public override fun encodedSize(`value`: FollowupSelectionOnContinueActionResult): Int {
          var size = value.unknownFields.size
          size += SelectedOrder.ADAPTER.encodedSizeWithTag(1, value.selected_order)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: FollowupSelectionOnContinueActionResult): Unit {
          SelectedOrder.ADAPTER.encodeWithTag(writer, 1, value.selected_order)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse order puts unknownFields after the order record in the final bytes, matching
        // the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: FollowupSelectionOnContinueActionResult): Unit {
          writer.writeBytes(value.unknownFields)
          SelectedOrder.ADAPTER.encodeWithTag(writer, 1, value.selected_order)
        }

        // If tag 1 appears more than once, the later decoded order replaces the earlier one; the
        // code does not combine them.
        public override fun decode(reader: ProtoReader): FollowupSelectionOnContinueActionResult {
          var selected_order: SelectedOrder? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> selected_order = SelectedOrder.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FollowupSelectionOnContinueActionResult(
            selected_order = selected_order,
            unknownFields = unknownFields
          )
        }

        // Redacts a present order through its own adapter and clears unknownFields at both levels,
        // while a null order stays null.
        public override fun redact(`value`: FollowupSelectionOnContinueActionResult):
            FollowupSelectionOnContinueActionResult = value.copy(
          selected_order = value.selected_order?.let(SelectedOrder.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Pairs a sentiment driver id with a SurveyResponse. An empty id and SURVEY_RESPONSE_UNKNOWN are
   * the unset values and are never encoded.
   */
  public class SentimentDriverResponse(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      jsonName = "sentimentDriverId",
    )
    public val sentiment_driver_id: String = "",
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyResponse#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val response: SurveyResponse = SurveyResponse.SURVEY_RESPONSE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SentimentDriverResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      sentiment_driver_id: String = this.sentiment_driver_id,
      response: SurveyResponse = this.response,
      unknownFields: ByteString = this.unknownFields,
    ): SentimentDriverResponse = SentimentDriverResponse(
      sentiment_driver_id = sentiment_driver_id,
      response = response,
      unknownFields = unknownFields
    )

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SentimentDriverResponse) return false
      if (unknownFields != other.unknownFields) return false
      if (sentiment_driver_id != other.sentiment_driver_id) return false
      if (response != other.response) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + sentiment_driver_id.hashCode()
        result = result * 37 + response.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // The id string goes through sanitize, while the enum prints by its constant name.
      result += """sentiment_driver_id=${sanitize(sentiment_driver_id)}"""
      result += """response=$response"""
      return result.joinToString(prefix = "SentimentDriverResponse{", separator = ", ", postfix =
          "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SentimentDriverResponse> = object :
          ProtoAdapter<SentimentDriverResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        SentimentDriverResponse::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.UploadSurveyRequest.SentimentDriverResponse", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
      ) {
        // Worked example: an id of "abc" costs 1 key byte, 1 length byte and 3 bytes of text, for
        // 5 bytes. A known non-default response adds its key byte plus the varint of the enum
        // number.
        public override fun encodedSize(`value`: SentimentDriverResponse): Int {
          var size = value.unknownFields.size
          if (value.sentiment_driver_id != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.sentiment_driver_id)
          if (value.response != SurveyResponse.SURVEY_RESPONSE_UNKNOWN) size +=
              SurveyResponse.ADAPTER.encodedSizeWithTag(2, value.response)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: SentimentDriverResponse): Unit {
          if (value.sentiment_driver_id != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sentiment_driver_id)
          if (value.response != SurveyResponse.SURVEY_RESPONSE_UNKNOWN)
              SurveyResponse.ADAPTER.encodeWithTag(writer, 2, value.response)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode: unknownFields first, then tag 2, then tag 1, which
        // produces the same final bytes.
        public override fun encode(writer: ReverseProtoWriter, `value`: SentimentDriverResponse):
            Unit {
          writer.writeBytes(value.unknownFields)
          if (value.response != SurveyResponse.SURVEY_RESPONSE_UNKNOWN)
              SurveyResponse.ADAPTER.encodeWithTag(writer, 2, value.response)
          if (value.sentiment_driver_id != "")
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sentiment_driver_id)
        }

        public override fun decode(reader: ProtoReader): SentimentDriverResponse {
          var sentiment_driver_id: String = ""
          var response: SurveyResponse = SurveyResponse.SURVEY_RESPONSE_UNKNOWN
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> sentiment_driver_id = ProtoAdapter.STRING.decode(reader)
              // A wire number with no matching SurveyResponse constant throws
              // EnumConstantNotFoundException. The raw number is then stored as an unknown varint
              // under tag 2, so it survives re-encoding, while response stays
              // SURVEY_RESPONSE_UNKNOWN.
              2 -> try {
                response = SurveyResponse.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return SentimentDriverResponse(
            sentiment_driver_id = sentiment_driver_id,
            response = response,
            unknownFields = unknownFields
          )
        }

        // The id and the response are kept as they are; only unknownFields are cleared.
        public override fun redact(`value`: SentimentDriverResponse): SentimentDriverResponse =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UploadSurveyRequest> = object :
        ProtoAdapter<UploadSurveyRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UploadSurveyRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.UploadSurveyRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
    ) {
      // The repeated helpers add nothing for an empty list, so unlike the scalar fields they need
      // no guard. Each element pays its own key and length prefix; for example, follow-up strings
      // "a" and "bc" cost (1+1+1) + (1+1+2) = 7 bytes.
      public override fun encodedSize(`value`: UploadSurveyRequest): Int {
        var size = value.unknownFields.size
        if (value.response != SurveyResponse.SURVEY_RESPONSE_UNKNOWN) size +=
            SurveyResponse.ADAPTER.encodedSizeWithTag(1, value.response)
        if (value.type != SurveyType.SURVEY_TYPE_UNKNOWN) size +=
            SurveyType.ADAPTER.encodedSizeWithTag(2, value.type)
        if (value.survey_for_id != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(3,
            value.survey_for_id)
        if (value.comment_box_response != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.comment_box_response)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6,
            value.followup_selections_chosen)
        size += SentimentDriverResponse.ADAPTER.asRepeated().encodedSizeWithTag(7,
            value.sentiment_driver_responses)
        size += FollowupSelectionOnContinueActionResult.ADAPTER.asRepeated().encodedSizeWithTag(8,
            value.followup_selection_on_continue_action_results)
        return size
      }

      // Fields go out in tag order, 1 through 8, with identity-valued scalars skipped and
      // unknownFields appended last. This must stay in step with encodedSize, because a parent's
      // length prefix relies on it.
      public override fun encode(writer: ProtoWriter, `value`: UploadSurveyRequest): Unit {
        if (value.response != SurveyResponse.SURVEY_RESPONSE_UNKNOWN)
            SurveyResponse.ADAPTER.encodeWithTag(writer, 1, value.response)
        if (value.type != SurveyType.SURVEY_TYPE_UNKNOWN)
            SurveyType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.survey_for_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3,
            value.survey_for_id)
        if (value.comment_box_response != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.comment_box_response)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.followup_selections_chosen)
        SentimentDriverResponse.ADAPTER.asRepeated().encodeWithTag(writer, 7,
            value.sentiment_driver_responses)
        FollowupSelectionOnContinueActionResult.ADAPTER.asRepeated().encodeWithTag(writer, 8,
            value.followup_selection_on_continue_action_results)
        writer.writeBytes(value.unknownFields)
      }

      // Runs the forward steps backwards, since the reverse writer prepends. Tag 8 is written
      // before tag 1 here so that tag 1 ends up first in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: UploadSurveyRequest): Unit {
        writer.writeBytes(value.unknownFields)
        FollowupSelectionOnContinueActionResult.ADAPTER.asRepeated().encodeWithTag(writer, 8,
            value.followup_selection_on_continue_action_results)
        SentimentDriverResponse.ADAPTER.asRepeated().encodeWithTag(writer, 7,
            value.sentiment_driver_responses)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.followup_selections_chosen)
        if (value.comment_box_response != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.comment_box_response)
        if (value.survey_for_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 3,
            value.survey_for_id)
        if (value.type != SurveyType.SURVEY_TYPE_UNKNOWN)
            SurveyType.ADAPTER.encodeWithTag(writer, 2, value.type)
        if (value.response != SurveyResponse.SURVEY_RESPONSE_UNKNOWN)
            SurveyResponse.ADAPTER.encodeWithTag(writer, 1, value.response)
      }

      // Scalars start at their proto3 defaults and take the last value seen for their tag.
      // Repeated tags 6, 7 and 8 append each record in arrival order, so a body with two tag-6
      // strings yields a two-element list.
      public override fun decode(reader: ProtoReader): UploadSurveyRequest {
        var response: SurveyResponse = SurveyResponse.SURVEY_RESPONSE_UNKNOWN
        var type: SurveyType = SurveyType.SURVEY_TYPE_UNKNOWN
        var survey_for_id: Long = 0L
        var comment_box_response: String = ""
        val followup_selections_chosen = mutableListOf<String>()
        val sentiment_driver_responses = mutableListOf<SentimentDriverResponse>()
        val followup_selection_on_continue_action_results =
            mutableListOf<FollowupSelectionOnContinueActionResult>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised enum number keeps the field at its UNKNOWN default and is preserved
            // in unknownFields under the same tag as a varint. The same rule applies to tag 2
            // below.
            1 -> try {
              response = SurveyResponse.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              type = SurveyType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> survey_for_id = ProtoAdapter.UINT64.decode(reader)
            4 -> comment_box_response = ProtoAdapter.STRING.decode(reader)
            6 -> followup_selections_chosen.add(ProtoAdapter.STRING.decode(reader))
            7 -> sentiment_driver_responses.add(SentimentDriverResponse.ADAPTER.decode(reader))
            8 ->
                followup_selection_on_continue_action_results.add(FollowupSelectionOnContinueActionResult.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists filled during reading go to the constructor, which passes them through
        // immutableCopyOf before they become properties.
        return UploadSurveyRequest(
          response = response,
          type = type,
          survey_for_id = survey_for_id,
          comment_box_response = comment_box_response,
          followup_selections_chosen = followup_selections_chosen,
          sentiment_driver_responses = sentiment_driver_responses,
          followup_selection_on_continue_action_results =
              followup_selection_on_continue_action_results,
          unknownFields = unknownFields
        )
      }

      // Nested message lists are redacted element by element through their own adapters. The
      // enums, the id, the comment string and the followup_selections_chosen strings are kept as
      // they are, and unknownFields is cleared.
      public override fun redact(`value`: UploadSurveyRequest): UploadSurveyRequest = value.copy(
        sentiment_driver_responses = value.sentiment_driver_responses.redactElements(SentimentDriverResponse.ADAPTER),
        followup_selection_on_continue_action_results = value.followup_selection_on_continue_action_results.redactElements(FollowupSelectionOnContinueActionResult.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
