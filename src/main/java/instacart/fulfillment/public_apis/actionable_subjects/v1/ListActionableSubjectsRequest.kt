/*
 * Holds an immutable proto3 request with a oneof named subject_request, which takes one of two
 * nested request types, and a 64-bit batch_id. The init block enforces the oneof, so any path that
 * builds an instance throws if both branches are set. This includes decode and copy. The companion
 * ADAPTER sizes, writes and reads the fields, leaving out a zero batch_id and whichever oneof
 * branch is null. equals, hashCode, copy and redact build on the same three fields plus the
 * preserved unknown bytes.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Both oneof members default to null, so a request with neither branch set is valid.
 */
public class ListActionableSubjectsRequest(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.PartnerTaskFeatureSubjectRequest#ADAPTER",
    jsonName = "partnerTasksFeatureItemsRequest",
    oneofName = "subject_request",
    schemaIndex = 0,
  )
  public val partner_tasks_feature_items_request: PartnerTaskFeatureSubjectRequest? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.PartnerTaskSubjectRequest#ADAPTER",
    jsonName = "partnerTaskSubjectRequest",
    oneofName = "subject_request",
    schemaIndex = 1,
  )
  public val partner_task_subject_request: PartnerTaskSubjectRequest? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListActionableSubjectsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * require throws IllegalArgumentException when both branches are non-null. With one or neither
   * set, construction proceeds.
   */
  init {
    require(countNonNull(partner_tasks_feature_items_request, partner_task_subject_request) <= 1) {
      "At most one of partner_tasks_feature_items_request, partner_task_subject_request may be non-null"
    }
  }

  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The comparison includes unknownFields as well as the three declared fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListActionableSubjectsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (partner_tasks_feature_items_request != other.partner_tasks_feature_items_request) return false
    if (partner_task_subject_request != other.partner_task_subject_request) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed. A batch_id
   * of 0 still contributes Long.hashCode(0), which is 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (partner_tasks_feature_items_request?.hashCode() ?: 0)
      result = result * 37 + (partner_task_subject_request?.hashCode() ?: 0)
      result = result * 37 + batch_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Unlike the oneof branches, batch_id is always printed, even when it is 0. A default request
   * prints as "ListActionableSubjectsRequest{batch_id=0}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (partner_tasks_feature_items_request != null) result +=
        """partner_tasks_feature_items_request=$partner_tasks_feature_items_request"""
    if (partner_task_subject_request != null) result +=
        """partner_task_subject_request=$partner_task_subject_request"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "ListActionableSubjectsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Passing a value for one oneof branch while the other is still set from this instance makes the
   * constructor throw.
   */
  public fun copy(
    partner_tasks_feature_items_request: PartnerTaskFeatureSubjectRequest? =
        this.partner_tasks_feature_items_request,
    partner_task_subject_request: PartnerTaskSubjectRequest? = this.partner_task_subject_request,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields,
  ): ListActionableSubjectsRequest = ListActionableSubjectsRequest(partner_tasks_feature_items_request,
      partner_task_subject_request, batch_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListActionableSubjectsRequest> = object :
        ProtoAdapter<ListActionableSubjectsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListActionableSubjectsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.ListActionableSubjectsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      // The oneof adapters are called without a null check because encodedSizeWithTag returns 0
      // for a null value. batch_id is counted only when non-zero. For example, batch_id 5 adds 2
      // bytes: a 1-byte key for tag 3 and a 1-byte varint.
      public override fun encodedSize(`value`: ListActionableSubjectsRequest): Int {
        var size = value.unknownFields.size
        size += PartnerTaskFeatureSubjectRequest.ADAPTER.encodedSizeWithTag(1,
            value.partner_tasks_feature_items_request)
        size += PartnerTaskSubjectRequest.ADAPTER.encodedSizeWithTag(2,
            value.partner_task_subject_request)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.batch_id)
        return size
      }

      // batch_id, tag 3, is written before tags 1 and 2 here. A null oneof branch produces no
      // bytes, and a batch_id of 0 is skipped because proto3 omits the default.
      public override fun encode(writer: ProtoWriter, `value`: ListActionableSubjectsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
        PartnerTaskFeatureSubjectRequest.ADAPTER.encodeWithTag(writer, 1,
            value.partner_tasks_feature_items_request)
        PartnerTaskSubjectRequest.ADAPTER.encodeWithTag(writer, 2,
            value.partner_task_subject_request)
        writer.writeBytes(value.unknownFields)
      }

      // This is the exact mirror of the forward encode: unknown bytes, then 2, 1 and 3. Once the
      // reverse buffer is read front to back, the bytes come out as 3, 1, 2 and then the unknown
      // bytes, the same as the forward writer.
      public override fun encode(writer: ReverseProtoWriter, `value`: ListActionableSubjectsRequest) {
        writer.writeBytes(value.unknownFields)
        PartnerTaskSubjectRequest.ADAPTER.encodeWithTag(writer, 2,
            value.partner_task_subject_request)
        PartnerTaskFeatureSubjectRequest.ADAPTER.encodeWithTag(writer, 1,
            value.partner_tasks_feature_items_request)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.batch_id)
      }

      // If the input carries both tag 1 and tag 2, both locals are set and the constructor below
      // throws. A repeated tag 3 keeps its last value.
      public override fun decode(reader: ProtoReader): ListActionableSubjectsRequest {
        var partner_tasks_feature_items_request: PartnerTaskFeatureSubjectRequest? = null
        var partner_task_subject_request: PartnerTaskSubjectRequest? = null
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> partner_tasks_feature_items_request =
                PartnerTaskFeatureSubjectRequest.ADAPTER.decode(reader)
            2 -> partner_task_subject_request = PartnerTaskSubjectRequest.ADAPTER.decode(reader)
            3 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListActionableSubjectsRequest(
          partner_tasks_feature_items_request = partner_tasks_feature_items_request,
          partner_task_subject_request = partner_task_subject_request,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // The two oneof branches are redacted through their own adapters and the unknown bytes are
      // cleared. batch_id is left unchanged.
      public override fun redact(`value`: ListActionableSubjectsRequest): ListActionableSubjectsRequest = value.copy(
        partner_tasks_feature_items_request =
            value.partner_tasks_feature_items_request?.let(PartnerTaskFeatureSubjectRequest.ADAPTER::redact),
        partner_task_subject_request = value.partner_task_subject_request?.let(PartnerTaskSubjectRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
