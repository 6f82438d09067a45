/*
 * Holds an immutable protobuf request with a business entity id, a task action result id, a list
 * of UploadedPartDetails and a batch id, under tags 1 to 4. The companion ADAPTER converts it to
 * and from the wire. The three Long ids are written only when nonzero, and the parts go one record
 * each under tag 3. Unrecognized tags read during decode are kept in unknownFields and written
 * back after the known fields. encodedSize, both encode methods and decode must agree on these
 * tags and skip rules. Redact keeps the ids, redacts each part and drops unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Request to complete the upload of an action result from its uploaded parts.
 */
class CompleteActionResultUploadRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "businessEntityId",
    schemaIndex = 0,
  )
  val business_entity_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "taskActionResultId",
    schemaIndex = 1,
  )
  val task_action_result_id: Long = 0L,
  uploaded_parts_details: List<UploadedPartDetails>  = emptyList(),
  /**
   * Batch id of the multipart upload session
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 3,
  )
  val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CompleteActionResultUploadRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Details of all uploaded parts
   */
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.UploadedPartDetails#ADAPTER",
    jsonName = "uploadedPartsDetails",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * Stored through immutableCopyOf with the order kept; that order is the order parts are encoded,
   * and decode rebuilds it in the order tag-3 records arrive.
   */
  val uploaded_parts_details: List<UploadedPartDetails> = immutableCopyOf("uploaded_parts_details", uploaded_parts_details)

  /**
   * newBuilder always throws AssertionError, so derive changed requests with copy.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompleteActionResultUploadRequest) return false
    // Every field and unknownFields must match; because a missing id decodes to 0, a request sent
    // without an id equals one sent with 0.
    if (unknownFields != other.unknownFields) return false
    if (business_entity_id != other.business_entity_id) return false
    if (task_action_result_id != other.task_action_result_id) return false
    if (uploaded_parts_details != other.uploaded_parts_details) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Folds each field into the running value with multiplier 37 in declaration order, so
      // swapping the values of two ids normally changes the hash; the result is cached and
      // recomputed only while it is 0.
      result = unknownFields.hashCode()
      result = result * 37 + business_entity_id.hashCode()
      result = result * 37 + task_action_result_id.hashCode()
      result = result * 37 + uploaded_parts_details.hashCode()
      result = result * 37 + batch_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The ids always print, even when 0, while an empty part list is left out.
    result += """business_entity_id=$business_entity_id"""
    result += """task_action_result_id=$task_action_result_id"""
    if (uploaded_parts_details.isNotEmpty()) result += """uploaded_parts_details=$uploaded_parts_details"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "CompleteActionResultUploadRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    business_entity_id: Long = this.business_entity_id,
    task_action_result_id: Long = this.task_action_result_id,
    uploaded_parts_details: List<UploadedPartDetails>  = this.uploaded_parts_details,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields
  ): CompleteActionResultUploadRequest = CompleteActionResultUploadRequest(
    business_entity_id = business_entity_id,
    task_action_result_id = task_action_result_id,
    uploaded_parts_details = uploaded_parts_details,
    batch_id = batch_id,
    unknownFields = unknownFields
  )

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CompleteActionResultUploadRequest> = object : ProtoAdapter<CompleteActionResultUploadRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompleteActionResultUploadRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.CompleteActionResultUploadRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      override fun encodedSize(value: CompleteActionResultUploadRequest): Int {
        var size = value.unknownFields.size
        // A zero id adds no bytes, matching encode, which skips it; for example, batch_id 5 adds 2
        // bytes, one for the tag-4 key and one for the varint, while a negative id takes 10 varint
        // bytes plus the key.
        if (value.business_entity_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.business_entity_id)
        if (value.task_action_result_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.task_action_result_id)
        size += UploadedPartDetails.ADAPTER.asRepeated().encodedSizeWithTag(3, value.uploaded_parts_details)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CompleteActionResultUploadRequest) {
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.business_entity_id)
        if (value.task_action_result_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_action_result_id)
        UploadedPartDetails.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.uploaded_parts_details)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.batch_id)
        // Unknown bytes go after the known fields, so a request that is decoded and re-encoded
        // keeps the fields it did not recognize.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so fields are written from tag 4 down to tag 1,
      // after the unknown bytes, giving the same final order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CompleteActionResultUploadRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.batch_id)
        UploadedPartDetails.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.uploaded_parts_details)
        if (value.task_action_result_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_action_result_id)
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.business_entity_id)
      }

      override fun decode(reader: ProtoReader): CompleteActionResultUploadRequest {
        // Each local starts at its proto3 default, so a tag absent from the input leaves 0 or an
        // empty list.
        var business_entity_id: Long = 0L
        var task_action_result_id: Long = 0L
        var uploaded_parts_details: MutableList<UploadedPartDetails> = mutableListOf()
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a singular tag appears more than once, the later value overwrites the earlier
            // one.
            1 -> business_entity_id = ProtoAdapter.INT64.decode(reader)
            2 -> task_action_result_id = ProtoAdapter.INT64.decode(reader)
            // Each tag-3 record adds one part, so parts sent across several records are all kept,
            // in order.
            3 -> uploaded_parts_details.add(UploadedPartDetails.ADAPTER.decode(reader))
            4 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CompleteActionResultUploadRequest(
          business_entity_id = business_entity_id,
          task_action_result_id = task_action_result_id,
          uploaded_parts_details = uploaded_parts_details,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // The three ids pass through unchanged; only the parts are redacted element by element, and
      // the unrecognized bytes are discarded.
      override fun redact(value: CompleteActionResultUploadRequest): CompleteActionResultUploadRequest = value.copy(
        uploaded_parts_details = value.uploaded_parts_details.redactElements(UploadedPartDetails.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
