/*
 * Holds an immutable proto3 request made of four 64-bit IDs, plus the companion ProtoAdapter that
 * sizes, writes, reads and redacts it. business_entity_id, task_id and batch_id use implicit
 * presence: a 0 is never written, and a missing tag decodes back to 0, so the two cannot be told
 * apart. feature_id uses the wrapped Int64Value type, so null means unset and a present 0 is still
 * written. Tags the adapter does not know are kept in unknownFields, written back out on encode,
 * and counted by equals and hashCode.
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

/**
 * Every property is a val, so copy is the only way to get a changed request.
 */
class ListPartnerTaskActionsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "businessEntityId",
    schemaIndex = 0
  )
  val business_entity_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "taskId",
    schemaIndex = 1
  )
  val task_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "featureId",
    schemaIndex = 2
  )
  val feature_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 3
  )
  val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListPartnerTaskActionsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build changed instances with copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps its current value, so copy(task_id = 7) changes only task_id and
   * keeps unknownFields.
   */
  public fun copy(
    business_entity_id: Long = this.business_entity_id,
    task_id: Long = this.task_id,
    feature_id: Long? = this.feature_id,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields
  ): ListPartnerTaskActionsRequest = ListPartnerTaskActionsRequest(
    business_entity_id,
    task_id,
    feature_id,
    batch_id,
    unknownFields
  )

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListPartnerTaskActionsRequest) return false
    // Two requests with the same four IDs are still unequal if they decoded different unknown
    // bytes.
    if (unknownFields != other.unknownFields) return false
    if (business_entity_id != other.business_entity_id) return false
    if (task_id != other.task_id) return false
    if (feature_id != other.feature_id) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning "not yet computed". A message whose
    // real hash is 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + business_entity_id.hashCode()
      result = result * 37 + task_id.hashCode()
      // A null feature_id adds 0, so null and a present feature_id whose hash is 0 land on the
      // same hash.
      result = result * 37 + (feature_id?.hashCode() ?: 0)
      result = result * 37 + batch_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """business_entity_id=$business_entity_id"""
    result += """task_id=$task_id"""
    // Only feature_id is left out when unset; the plain Long fields are printed even when they are
    // 0.
    if (feature_id != null) result += """feature_id=$feature_id"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "ListPartnerTaskActionsRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListPartnerTaskActionsRequest> = object :
        ProtoAdapter<ListPartnerTaskActionsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListPartnerTaskActionsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.ListPartnerTaskActionsRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // This must skip exactly the fields that encode skips, or the length prefixes written for
      // nested use will be wrong. Example: business_entity_id = 5 adds 2 bytes (1 tag byte plus 1
      // varint byte), while a negative int64 takes a 10-byte varint.
      public override fun encodedSize(value: ListPartnerTaskActionsRequest): Int {
        var size = value.unknownFields.size
        if (value.business_entity_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.business_entity_id)
        if (value.task_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.task_id)
        // The value is sized as a nested wrapper message, so a non-null 0 still costs bytes.
        if (value.feature_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3,
            value.feature_id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.batch_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ListPartnerTaskActionsRequest): Unit {
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.business_entity_id)
        if (value.task_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_id)
        if (value.feature_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.feature_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.batch_id)
        // Unknown fields go after the known ones, so a decode followed by an encode keeps data
        // this class does not model.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: ListPartnerTaskActionsRequest):
          Unit {
        // ReverseProtoWriter builds output from back to front, so the steps are the exact mirror
        // of the forward encode. That gives the same byte order: known fields 1 to 4, then the
        // unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.batch_id)
        if (value.feature_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.feature_id)
        if (value.task_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_id)
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.business_entity_id)
      }

      public override fun decode(reader: ProtoReader): ListPartnerTaskActionsRequest {
        var business_entity_id: Long = 0L
        var task_id: Long = 0L
        var feature_id: Long? = null
        var batch_id: Long = 0L
        // forEachTag runs until the end of the message and returns the bytes of unhandled tags. If
        // a tag repeats, its last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> business_entity_id = ProtoAdapter.INT64.decode(reader)
            2 -> task_id = ProtoAdapter.INT64.decode(reader)
            3 -> feature_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListPartnerTaskActionsRequest(
          business_entity_id = business_entity_id,
          task_id = task_id,
          feature_id = feature_id,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Redaction drops unknownFields and passes feature_id through the INT64_VALUE redactor. The
      // three plain Long IDs are returned unchanged.
      public override fun redact(value: ListPartnerTaskActionsRequest): ListPartnerTaskActionsRequest = value.copy(
        feature_id = value.feature_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
