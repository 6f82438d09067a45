/*
 * Defines an immutable proto3 request message that carries a business entity id, a batch id and a
 * repeated list of nested entries, each pairing an optional task action id with a repeated list of
 * PartnerActionResult messages. Each class's companion ADAPTER computes sizes, encodes forward or
 * in reverse, decodes and redacts. The outer adapter hands each list element to the nested
 * adapter, which hands each result to PartnerActionResult.ADAPTER. Tags not known here are kept in
 * unknownFields during decoding and written out again on encoding, so a decode and encode round
 * trip keeps them. Each instance caches its hash in the inherited hashCode field.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * business_entity_id and batch_id are labelled OMIT_IDENTITY, so 0 is both the default and a value
 * that is never written; after decoding, an explicit 0 cannot be told apart from an absent field.
 */
class BulkSavePartnerActionResultsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "businessEntityId",
    schemaIndex = 0,
  )
  val business_entity_id: Long = 0L,
  task_actions_with_results: List<PartnerTaskActionWithResult> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 2,
  )
  val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BulkSavePartnerActionResultsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsRequest${'$'}PartnerTaskActionWithResult#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "taskActionsWithResults",
    schemaIndex = 1,
  )
  /**
   * The constructor argument is passed through immutableCopyOf, so later changes to the caller's
   * list do not reach the message and the exposed list cannot be mutated.
   */
  val task_actions_with_results: List<PartnerTaskActionWithResult> =
      immutableCopyOf("task_actions_with_results", task_actions_with_results)

  /**
   * Always throws AssertionError; use copy to derive a changed instance.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Goes back through the constructor, so the list is copied again and the new instance starts
   * with no cached hash.
   */
  fun copy(
    business_entity_id: Long = this.business_entity_id,
    task_actions_with_results: List<PartnerTaskActionWithResult> = this.task_actions_with_results,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields,
  ): BulkSavePartnerActionResultsRequest = BulkSavePartnerActionResultsRequest(business_entity_id,
      task_actions_with_results, batch_id, unknownFields)

  /**
   * unknownFields are compared first, so two messages with equal known fields but different
   * retained unknown bytes are not equal; list equality depends on each nested element's equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BulkSavePartnerActionResultsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (business_entity_id != other.business_entity_id) return false
    if (task_actions_with_results != other.task_actions_with_results) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  /**
   * A cached value of 0 means "not yet computed", so a message whose hash really works out to 0
   * recomputes it on every call. For example, with empty unknownFields (hash u),
   * business_entity_id 5, an empty list (hash 1) and batch_id 0, the result is
   * ((u*37+5)*37+1)*37+0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + business_entity_id.hashCode()
      result = result * 37 + task_actions_with_results.hashCode()
      result = result * 37 + batch_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both longs are always printed, even when 0, while the list is printed only when it is not
   * empty; unknownFields never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """business_entity_id=$business_entity_id"""
    if (task_actions_with_results.isNotEmpty()) result += """task_actions_with_results=$task_actions_with_results"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "BulkSavePartnerActionResultsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * task_action_id uses the INT64_VALUE wrapper adapter with no OMIT_IDENTITY label, so null means
   * absent and a set 0 is still encoded.
   */
  class PartnerTaskActionWithResult(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
      jsonName = "taskActionId",
      schemaIndex = 0,
    )
    val task_action_id: Long? = null,
    results: List<PartnerActionResult> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PartnerTaskActionWithResult, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.PartnerActionResult#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    /**
     * Same defensive copy as the outer list; the order of results is the order given or decoded.
     */
    val results: List<PartnerActionResult> = immutableCopyOf("results", results)

    @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
      task_action_id: Long? = this.task_action_id,
      results: List<PartnerActionResult> = this.results,
      unknownFields: ByteString = this.unknownFields,
    ): PartnerTaskActionWithResult = PartnerTaskActionWithResult(task_action_id, results,
        unknownFields)

    /**
     * Null ids compare equal only to null, so an absent id differs from a set 0.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PartnerTaskActionWithResult) return false
      if (unknownFields != other.unknownFields) return false
      if (task_action_id != other.task_action_id) return false
      if (results != other.results) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null id adds 0 to the hash instead of throwing.
        result = result * 37 + (task_action_id?.hashCode() ?: 0)
        result = result * 37 + results.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Prints only the fields that are set: the id when not null and results when not empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (task_action_id != null) result += """task_action_id=$task_action_id"""
      if (results.isNotEmpty()) result += """results=$results"""
      return result.joinToString(prefix = "PartnerTaskActionWithResult{", separator = ", ",
          postfix = "}")
    }

    companion object {
      /**
       * LENGTH_DELIMITED is used because this message is written as a length-prefixed field inside
       * the outer message.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<PartnerTaskActionWithResult> = object :
          ProtoAdapter<PartnerTaskActionWithResult>(
        FieldEncoding.LENGTH_DELIMITED, 
        PartnerTaskActionWithResult::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsRequest.PartnerTaskActionWithResult", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
      ) {
        // Must equal the bytes that encode writes, since the enclosing message uses it for the
        // length prefix; an empty results list adds 0.
        override fun encodedSize(`value`: PartnerTaskActionWithResult): Int {
          var size = value.unknownFields.size
          if (value.task_action_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.task_action_id)
          size += PartnerActionResult.ADAPTER.asRepeated().encodedSizeWithTag(2, value.results)
          return size
        }

        // Writes field 1, then each result under tag 2 in list order, then the retained unknown
        // bytes.
        override fun encode(writer: ProtoWriter, `value`: PartnerTaskActionWithResult) {
          if (value.task_action_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.task_action_id)
          PartnerActionResult.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.results)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the back, so the calls come in reverse order to
        // give the same byte sequence as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: PartnerTaskActionWithResult) {
          writer.writeBytes(value.unknownFields)
          PartnerActionResult.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.results)
          if (value.task_action_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.task_action_id)
        }

        // If tag 1 repeats, the last value wins; each tag 2 appends one decoded result in wire
        // order; any other tag is read and kept in unknownFields.
        override fun decode(reader: ProtoReader): PartnerTaskActionWithResult {
          var task_action_id: Long? = null
          val results = mutableListOf<PartnerActionResult>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> task_action_id = ProtoAdapter.INT64_VALUE.decode(reader)
              2 -> results.add(PartnerActionResult.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return PartnerTaskActionWithResult(
            task_action_id = task_action_id,
            results = results,
            unknownFields = unknownFields
          )
        }

        // The id, when present, is passed through INT64_VALUE's redact, each result is redacted by
        // its own adapter, and the retained unknown bytes are dropped.
        override fun redact(`value`: PartnerTaskActionWithResult): PartnerTaskActionWithResult = value.copy(
          task_action_id = value.task_action_id?.let(ProtoAdapter.INT64_VALUE::redact),
          results = value.results.redactElements(PartnerActionResult.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The adapter for the outer message, used for top-level encoding and decoding of the request.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BulkSavePartnerActionResultsRequest> = object :
        ProtoAdapter<BulkSavePartnerActionResultsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BulkSavePartnerActionResultsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // Zero longs add nothing because they are not written. For example, business_entity_id 150
      // costs 3 bytes: one key byte for tag 1 and two varint bytes for 150; a negative id takes a
      // 10-byte varint.
      override fun encodedSize(`value`: BulkSavePartnerActionResultsRequest): Int {
        var size = value.unknownFields.size
        if (value.business_entity_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.business_entity_id)
        size += PartnerTaskActionWithResult.ADAPTER.asRepeated().encodedSizeWithTag(2, value.task_actions_with_results)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.batch_id)
        return size
      }

      // Order is field 1, each list entry under tag 2, field 3, then unknown bytes; the two longs
      // are skipped when 0, matching encodedSize.
      override fun encode(writer: ProtoWriter, `value`: BulkSavePartnerActionResultsRequest) {
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.business_entity_id)
        PartnerTaskActionWithResult.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.task_actions_with_results)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The same fields in reverse call order, which yields bytes identical to the forward encode
      // above.
      override fun encode(writer: ReverseProtoWriter, `value`: BulkSavePartnerActionResultsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        PartnerTaskActionWithResult.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.task_actions_with_results)
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.business_entity_id)
      }

      // Both longs start at 0, so missing tags decode to 0. A repeated tag 1 or 3 keeps the last
      // value read, and entries for tag 2 are appended in wire order.
      override fun decode(reader: ProtoReader): BulkSavePartnerActionResultsRequest {
        var business_entity_id = 0L
        val task_actions_with_results = mutableListOf<PartnerTaskActionWithResult>()
        var batch_id = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> business_entity_id = ProtoAdapter.INT64.decode(reader)
            2 -> task_actions_with_results.add(PartnerTaskActionWithResult.ADAPTER.decode(reader))
            3 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built above is passed to the constructor, which takes an immutable copy
        // of it.
        return BulkSavePartnerActionResultsRequest(
          business_entity_id = business_entity_id,
          task_actions_with_results = task_actions_with_results,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Both ids are left unchanged; only the list entries are redacted, through the nested
      // adapter, and the retained unknown bytes are cleared.
      override fun redact(`value`: BulkSavePartnerActionResultsRequest): BulkSavePartnerActionResultsRequest = value.copy(
        task_actions_with_results = value.task_actions_with_results.redactElements(PartnerTaskActionWithResult.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
