/*
 * An immutable proto3 message with four optional wrapper-typed fields (two 64-bit ids, a value
 * string and a comment) and a PartnerActionResultStatus enum, plus the bytes of unrecognised tags.
 * The wrapper adapters let null mean absent, so a present 0 or "" is still encoded, whereas status
 * follows proto3 identity rules and is omitted when it is UNKNOWN. The companion ADAPTER keeps
 * encodedSize, the forward and reverse encoders and decode consistent on those presence rules.
 * decode also saves status numbers that the enum does not know into unknownFields, so that they
 * are written back out unchanged.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResultStatus.PARTNER_ACTION_RESULT_STATUS_UNKNOWN

import okio.ByteString

/**
 * All wrapper fields default to null, meaning absent, and status defaults to UNKNOWN, which is
 * also what decode yields when tag 5 is missing.
 */
class PartnerActionResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "actionResultId",
    schemaIndex = 0
  )
  val action_result_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    declaredName = "value",
    schemaIndex = 1
  )
  val value_: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2
  )
  val comment: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "actionResultChoiceId",
    schemaIndex = 3
  )
  val action_result_choice_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResultStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val status: PartnerActionResultStatus = PARTNER_ACTION_RESULT_STATUS_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PartnerActionResult, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not supported for this message")
  public override fun newBuilder(): Nothing {
    // Always throws, so callers use the constructor or copy.
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerActionResult) return false
    // unknownFields can hold a status number that the enum did not recognise. Two results that
    // both show status UNKNOWN can therefore still be unequal.
    if (unknownFields != other.unknownFields) return false
    if (action_result_id != other.action_result_id) return false
    if (value_ != other.value_) return false
    if (comment != other.comment) return false
    if (action_result_choice_id != other.action_result_choice_id) return false
    if (status != other.status) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the superclass field, with 0 meaning not yet computed. Null fields
    // contribute 0 before the multiply by 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (action_result_id?.hashCode() ?: 0)
      result = result * 37 + (value_?.hashCode() ?: 0)
      result = result * 37 + (comment?.hashCode() ?: 0)
      result = result * 37 + (action_result_choice_id?.hashCode() ?: 0)
      result = result * 37 + status.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (action_result_id != null) result += "action_result_id=$action_result_id"
    if (value_ != null) result += "value_=$value_"
    if (comment != null) result += "comment=$comment"
    if (action_result_choice_id != null) result +=
        "action_result_choice_id=$action_result_choice_id"
    // status is always printed, even when it is UNKNOWN, while the nullable fields are listed only
    // when present.
    result += "status=$status"
    return result.joinToString(prefix = "PartnerActionResult{", separator = ", ", postfix = "}")
  }

  public fun copy(
    action_result_id: Long? = this.action_result_id,
    value_: String? = this.value_,
    comment: String? = this.comment,
    action_result_choice_id: Long? = this.action_result_choice_id,
    status: PartnerActionResultStatus = this.status,
    unknownFields: ByteString = this.unknownFields
  ): PartnerActionResult = PartnerActionResult(action_result_id, value_, comment,
      action_result_choice_id, status, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerActionResult> = object :
        ProtoAdapter<PartnerActionResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerActionResult::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResult",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(`value`: PartnerActionResult): Int {
        var size = value.unknownFields.size
        // Only null is skipped. For example, action_result_id = 0 is non-null, so tag 1 is still
        // counted and written, unlike the id in PartnerAction.
        if (value.action_result_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.action_result_id)
        if (value.value_ != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
            value.value_)
        if (value.comment != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3,
            value.comment)
        if (value.action_result_choice_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.action_result_choice_id)
        // UNKNOWN is the enum's identity value. Leaving it out is safe for round trips because
        // decode starts status at UNKNOWN.
        if (value.status != PARTNER_ACTION_RESULT_STATUS_UNKNOWN) size +=
            PartnerActionResultStatus.ADAPTER.encodedSizeWithTag(5, value.status)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PartnerActionResult) {
        if (value.action_result_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.action_result_id)
        if (value.value_ != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.value_)
        if (value.comment != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.comment)
        if (value.action_result_choice_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.action_result_choice_id)
        if (value.status != PARTNER_ACTION_RESULT_STATUS_UNKNOWN) PartnerActionResultStatus.ADAPTER.encodeWithTag(writer,
            5, value.status)
        // The unknown bytes go last, and these can include an unrecognised status saved by decode.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: PartnerActionResult) {
        // Writing tags in descending order into the reverse writer produces the same byte layout
        // as the forward encode: tags 1 to 5, then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.status != PARTNER_ACTION_RESULT_STATUS_UNKNOWN) PartnerActionResultStatus.ADAPTER.encodeWithTag(writer,
            5, value.status)
        if (value.action_result_choice_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.action_result_choice_id)
        if (value.comment != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.comment)
        if (value.value_ != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.value_)
        if (value.action_result_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.action_result_id)
      }

      public override fun decode(reader: ProtoReader): PartnerActionResult {
        var action_result_id: Long? = null
        var value_: String? = null
        var comment: String? = null
        var action_result_choice_id: Long? = null
        var status: PartnerActionResultStatus = PARTNER_ACTION_RESULT_STATUS_UNKNOWN
        // forEachTag gathers the bytes of tags that are not handled and returns them as
        // unknownFields. A repeated tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> action_result_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> value_ = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> comment = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> action_result_choice_id = ProtoAdapter.INT64_VALUE.decode(reader)
            // If tag 5 carries a number with no enum constant, decode throws. The catch records
            // that number under tag 5 as a varint in unknownFields instead, and status keeps its
            // previous value, UNKNOWN unless an earlier tag 5 set it. Re-encoding then writes the
            // number back through unknownFields, because status itself is skipped as UNKNOWN.
            5 -> try {
              status = PartnerActionResultStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keep unrecognised enum values as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerActionResult(
          action_result_id = action_result_id,
          value_ = value_,
          comment = comment,
          action_result_choice_id = action_result_choice_id,
          status = status,
          unknownFields = unknownFields
        )
      }

      // Each present wrapper field goes through that wrapper adapter's redact, while null fields
      // stay null. status is copied unchanged, and unknownFields is cleared, which also drops any
      // saved unrecognised status.
      public override fun redact(`value`: PartnerActionResult): PartnerActionResult =
          value.copy(
        action_result_id = value.action_result_id?.let(ProtoAdapter.INT64_VALUE::redact),
        value_ = value.value_?.let(ProtoAdapter.STRING_VALUE::redact),
        comment = value.comment?.let(ProtoAdapter.STRING_VALUE::redact),
        action_result_choice_id =
            value.action_result_choice_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
