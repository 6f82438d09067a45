/*
 * Holds three 64-bit ids as a proto3 message and turns it into protobuf bytes and back through the
 * companion ADAPTER. Each id defaults to 0, and the adapter skips any id equal to 0 when sizing or
 * writing, so a zero id and an absent one look the same on the wire. Tags the decoder does not
 * know are kept as unknownFields bytes and written out after the known fields, so they survive a
 * decode and encode round trip. equals, hashCode and copy all carry unknownFields along with the
 * ids.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

public class ValidatePartnerActionResultRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "businessEntityId",
    schemaIndex = 0
  )
  public val business_entity_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "taskActionResultId",
    schemaIndex = 1
  )
  public val task_action_result_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 2
  )
  public val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ValidatePartnerActionResultRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build instances with the constructor or with copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown-field bytes count toward equality, so two requests with the same three ids but
   * different unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ValidatePartnerActionResultRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (business_entity_id != other.business_entity_id) return false
    if (task_action_result_id != other.task_action_result_id) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that really comes out as 0 is recomputed on every call; each step multiplies by 37 before
   * adding the next field, so field order changes the result.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + business_entity_id.hashCode()
      result = result * 37 + task_action_result_id.hashCode()
      result = result * 37 + batch_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * All three ids are printed even when 0, and unknownFields is left out, e.g.
   * ValidatePartnerActionResultRequest{business_entity_id=5, task_action_result_id=0, batch_id=7}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """business_entity_id=$business_entity_id"""
    result += """task_action_result_id=$task_action_result_id"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "ValidatePartnerActionResultRequest{", separator = ", ",
        postfix = "}")
  }

  /**
   * Arguments that are not named keep this instance's values, including its unknownFields.
   */
  public fun copy(
    business_entity_id: Long = this.business_entity_id,
    task_action_result_id: Long = this.task_action_result_id,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields,
  ): ValidatePartnerActionResultRequest = ValidatePartnerActionResultRequest(business_entity_id,
      task_action_result_id, batch_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ValidatePartnerActionResultRequest> = object :
        ProtoAdapter<ValidatePartnerActionResultRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ValidatePartnerActionResultRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.ValidatePartnerActionResultRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // Must agree byte for byte with encode, so it uses the same non-zero checks; e.g. only
      // business_entity_id=5 set gives one tag byte plus one varint byte, 2 bytes plus the
      // unknownFields size.
      public override fun encodedSize(`value`: ValidatePartnerActionResultRequest): Int {
        var size = value.unknownFields.size
        if (value.business_entity_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.business_entity_id)
        if (value.task_action_result_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.task_action_result_id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.batch_id)
        return size
      }

      // Writes the set ids in ascending tag order, then appends the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: ValidatePartnerActionResultRequest) {
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.business_entity_id)
        if (value.task_action_result_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.task_action_result_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
      // opposite order to produce the same byte layout as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: ValidatePartnerActionResultRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        if (value.task_action_result_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.task_action_result_id)
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.business_entity_id)
      }

      // The locals start at 0, so ids missing from the input stay 0, and if a tag repeats, the
      // last value read wins.
      public override fun decode(reader: ProtoReader): ValidatePartnerActionResultRequest {
        var business_entity_id: Long = 0L
        var task_action_result_id: Long = 0L
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> business_entity_id = ProtoAdapter.INT64.decode(reader)
            2 -> task_action_result_id = ProtoAdapter.INT64.decode(reader)
            3 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ValidatePartnerActionResultRequest(
          business_entity_id = business_entity_id,
          task_action_result_id = task_action_result_id,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped; the three ids are kept unchanged.
      public override
          fun redact(`value`: ValidatePartnerActionResultRequest): ValidatePartnerActionResultRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
