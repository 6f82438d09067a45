/*
 * Holds a request message that carries a batch id and two lists of 64-bit ids, plus the adapter
 * that sizes, encodes, decodes and redacts it. Following proto3 rules, a zero batch id is left out
 * of the output. Both lists are written packed, so each list forms one length-delimited record.
 * Decoding creates a list only when its tag first appears, sizing it from the remaining field
 * length. Missing lists become empty lists. Equality and hashing cover all three fields and the
 * unknown bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1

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
 * Request for the order retrieval screen details of a batch.
 */
class GetScreenDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long = 0L,
  order_delivery_ids: List<Long> = emptyList(),
  ordered_work_unit_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderDeliveryIds",
    schemaIndex = 1,
  )
  /**
   * The caller's list is copied, so changing that list afterwards cannot change the request.
   */
  val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderedWorkUnitIds",
    schemaIndex = 2,
  )
  val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids", ordered_work_unit_ids)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Lists passed here are copied again by the constructor.
   */
  fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_ids,
      ordered_work_unit_ids, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    // Differing unknown bytes alone make two requests unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // The value 0 marks the hash as not yet computed, so a true hash of 0 is recomputed on every
    // call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_ids.hashCode()
      result = result * 37 + ordered_work_unit_ids.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The batch id is printed even when it is 0, while empty lists are left out.
    result += """batch_id=$batch_id"""
    if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
    if (ordered_work_unit_ids.isNotEmpty()) result += """ordered_work_unit_ids=$ordered_work_unit_ids"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.GetScreenDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/order_retrieval_screen_details/v1/order_retrieval_screen_details.proto"
    ) {
      override fun encodedSize(`value`: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        // This test must match the one in both encode methods. Otherwise the computed size would
        // not match the bytes actually written.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        // Packed sizing counts one tag and one length prefix for the whole list. An empty list
        // contributes nothing.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.ordered_work_unit_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer works back to front, so it writes tags in the order 3, 2, 1 to
        // produce the same bytes as the forward encode.
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        // This stays null until tag 2 first appears, so no list is allocated when the field is
        // absent. The return statement turns null into an empty list.
        var order_delivery_ids: MutableList<Long>? = null
        var ordered_work_unit_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> {
              // Presize the list from the remaining field length; each element takes at least one byte.
              if (order_delivery_ids == null) {
                val minimumByteSize = 1
                // Dividing by the 1-byte minimum gives an upper bound on the element count. For
                // example, a 10-byte packed run reserves 10 slots even if it holds five 2-byte
                // values. Large lengths are capped at Int.MAX_VALUE so the conversion to Int
                // cannot overflow.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                order_delivery_ids = ArrayList(initialCapacity)
              }
              // Each pass decodes one value and appends it, so values keep their order from the
              // input.
              order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            3 -> {
              // This follows the same lazy, presized creation as order_delivery_ids, but for tag
              // 3.
              if (ordered_work_unit_ids == null) {
                val minimumByteSize = 1
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                ordered_work_unit_ids = ArrayList(initialCapacity)
              }
              ordered_work_unit_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          order_delivery_ids = order_delivery_ids ?: emptyList(),
          ordered_work_unit_ids = ordered_work_unit_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are cleared and all ids are
      // kept.
      override fun redact(`value`: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
