/*
 * Models a proto3 request that carries three int64 identifiers and a packed repeated int64 list of
 * part numbers. Zero identifiers are omitted on the wire, so a decoded 0 cannot be told apart from
 * a field that was never sent. The companion ADAPTER must keep encodedSize, the forward and
 * reverse encoders, and decode in agreement on tags 1 to 4. Bytes with tags it does not know are
 * kept in unknownFields and written back out on encode. Redaction removes only those bytes.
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
import okio.ByteString

/**
 * part_numbers in the constructor is a plain parameter, not a property; the stored field is
 * declared in the class body.
 */
class CreatePreSignedUrlsForActionResultUploadRequest(
  @field:WireField(
    tag = 1,
    jsonName = "businessEntityId",
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val business_entity_id: Long = 0L,
  @field:WireField(
    tag = 2,
    jsonName = "taskActionResultId",
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val task_action_result_id: Long = 0L,
  part_numbers: List<Long> = emptyList(),
  @field:WireField(
    tag = 4,
    jsonName = "batchId",
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePreSignedUrlsForActionResultUploadRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body so that the given list passes through immutableCopyOf before it is
   * stored. The PACKED label writes tag 3 as one length-delimited run of varints and not one
   * tagged entry per value.
   */
  @field:WireField(
    tag = 3,
    jsonName = "partNumbers",
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    schemaIndex = 2
  )
  val part_numbers: List<Long> = immutableCopyOf("part_numbers", part_numbers)

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePreSignedUrlsForActionResultUploadRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (business_entity_id != other.business_entity_id) return false
    if (task_action_result_id != other.task_action_result_id) return false
    // List equality compares the elements in order, so the same part numbers in a different order
    // are not equal.
    if (part_numbers != other.part_numbers) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + business_entity_id.hashCode()
      result = result * 37 + task_action_result_id.hashCode()
      result = result * 37 + part_numbers.hashCode()
      result = result * 37 + batch_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Scalars are always printed, even when 0, but part_numbers is skipped when empty. A default
    // instance prints "CreatePreSignedUrlsForActionResultUploadRequest{business_entity_id=0,
    // task_action_result_id=0, batch_id=0}".
    result += """business_entity_id=$business_entity_id"""
    result += """task_action_result_id=$task_action_result_id"""
    if (part_numbers.isNotEmpty()) result += """part_numbers=$part_numbers"""
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "CreatePreSignedUrlsForActionResultUploadRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    business_entity_id: Long = this.business_entity_id,
    task_action_result_id: Long = this.task_action_result_id,
    part_numbers: List<Long> = this.part_numbers,
    batch_id: Long = this.batch_id,
    unknownFields: ByteString = this.unknownFields,
  ): CreatePreSignedUrlsForActionResultUploadRequest = CreatePreSignedUrlsForActionResultUploadRequest(
    business_entity_id, task_action_result_id, part_numbers, batch_id, unknownFields
  )

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreatePreSignedUrlsForActionResultUploadRequest> = object : ProtoAdapter<CreatePreSignedUrlsForActionResultUploadRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreatePreSignedUrlsForActionResultUploadRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.CreatePreSignedUrlsForActionResultUploadRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      override fun encodedSize(value: CreatePreSignedUrlsForActionResultUploadRequest): Int {
        var size = value.unknownFields.size
        // Under OMIT_IDENTITY a value of 0 is not written, so it adds no bytes; the same check has
        // to appear in both encoders.
        if (value.business_entity_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.business_entity_id)
        if (value.task_action_result_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.task_action_result_id)
        // There is no emptiness check here; any handling of an empty list is left to the packed
        // adapter, and both encoders call it the same way.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.part_numbers)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreatePreSignedUrlsForActionResultUploadRequest) {
        // Fields are written in ascending tag order, with the unknown bytes last.
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.business_entity_id)
        if (value.task_action_result_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_action_result_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.part_numbers)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          value: CreatePreSignedUrlsForActionResultUploadRequest) {
        // This mirrors the forward encode because the reverse writer prepends. The unknown bytes
        // are written first here, so they end up last in the output.
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.part_numbers)
        if (value.task_action_result_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.task_action_result_id)
        if (value.business_entity_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.business_entity_id)
      }

      override fun decode(reader: ProtoReader): CreatePreSignedUrlsForActionResultUploadRequest {
        var business_entity_id: Long = 0L
        var task_action_result_id: Long = 0L
        // Stays null until the first tag 3 value arrives, so a request without part numbers
        // allocates no list and falls back to emptyList below.
        var part_numbers: MutableList<Long>? = null
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> business_entity_id = ProtoAdapter.INT64.decode(reader)
            2 -> task_action_result_id = ProtoAdapter.INT64.decode(reader)
            3 -> {
              // The list is created only once, and every later tag 3 value appends to it, so
              // values from several tag 3 entries collect in arrival order.
              if (part_numbers == null) {
                // Pre-size the list from the field's remaining bytes; each value takes at least one byte.
                val minimumByteSize = 1
                // Each int64 varint takes at least one byte, so the remaining byte count is an
                // upper bound on the element count. For example, a 10-byte packed run holds at
                // most 10 values, giving a capacity of 10. The coercion stops toInt from wrapping
                // for lengths above Int.MAX_VALUE.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                part_numbers = ArrayList(initialCapacity)
              }
              part_numbers!!.add(ProtoAdapter.INT64.decode(reader))
            }
            // As with tags 1 and 2, a repeated tag 4 keeps only the last value.
            4 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreatePreSignedUrlsForActionResultUploadRequest(
          business_entity_id = business_entity_id,
          task_action_result_id = task_action_result_id,
          part_numbers = part_numbers ?: emptyList(),
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // The identifiers and part numbers are copied unchanged; only the unknown bytes are cleared.
      override fun redact(value: CreatePreSignedUrlsForActionResultUploadRequest): CreatePreSignedUrlsForActionResultUploadRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
