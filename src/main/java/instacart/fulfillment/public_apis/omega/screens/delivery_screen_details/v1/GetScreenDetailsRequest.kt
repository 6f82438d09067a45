/*
 * Carries a proto3 request with two int64 ids and a packed repeated list of int64 work-unit ids,
 * and keeps the bytes of unrecognized fields. The companion ADAPTER writes an id only when it is
 * non-zero, so a zero id and a missing one both decode to 0, and the list goes out in packed form
 * under tag 3. Decode gathers the list elements into a single growing list across every tag-3
 * entry it meets, then passes that list to the constructor, which stores it through
 * immutableCopyOf. New values come from the constructor or copy, since the builder always throws.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * batch_id and order_delivery_id default to 0L, which is also what decoding yields when the sender
 * left them out.
 */
class GetScreenDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    jsonName = "batchId",
  )
  val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "orderDeliveryId",
  )
  val order_delivery_id: Long = 0L,
  ordered_work_unit_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This field is declared in the body because the constructor parameter of the same name is first
   * passed through immutableCopyOf. PACKED means the ids are sent as one length-delimited run.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 2,
    jsonName = "orderedWorkUnitIds",
    label = WireField.Label.PACKED,
  )
  val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids", ordered_work_unit_ids)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    // List equality compares elements in order, so the same ids in a different order make two
    // requests unequal.
    if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the message; 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + ordered_work_unit_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both ids are always printed, even when they are 0, while the list appears only when it is
    // non-empty. For example, GetScreenDetailsRequest(batch_id = 5) prints
    // GetScreenDetailsRequest{batch_id=5, order_delivery_id=0}.
    result += "batch_id=$batch_id"
    result += "order_delivery_id=$order_delivery_id"
    if (ordered_work_unit_ids.isNotEmpty()) result += "ordered_work_unit_ids=$ordered_work_unit_ids"
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_id, ordered_work_unit_ids,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object : ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      override fun encodedSize(value: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        // A non-zero id costs one key byte plus its varint. batch_id 300 takes 1 + 2 = 3 bytes,
        // and any negative id takes 1 + 10, because int64 varints sign-extend to 64 bits.
        size += if (value.batch_id != 0L) ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        else 0
        size += if (value.order_delivery_id != 0L)
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.order_delivery_id) else 0
        // The packed list is one key, a length prefix and the concatenated varints, so ids 1 and
        // 300 take 1 + 1 + (1 + 2) = 5 bytes.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.ordered_work_unit_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        writer.writeBytes(value.unknownFields)
      }

      // Runs the forward steps in reverse so that the reverse writer yields the same bytes.
      override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        if (value.order_delivery_id != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id = 0L
        var order_delivery_id = 0L
        // The list stays null until a tag-3 entry appears, so a request without ids allocates no
        // list.
        var ordered_work_unit_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            // The reader reports tag 3 once per element, whether the ids arrived packed or one per
            // key, so each pass appends a single value and creates the list only on the first
            // pass.
            3 -> {
              if (ordered_work_unit_ids == null) {
                // Presize from the field length; each packed int64 takes at least one byte.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                ordered_work_unit_ids = ArrayList(initialCapacity)
              }
              // The !! holds because the branch just above has made sure the list exists.
              ordered_work_unit_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          ordered_work_unit_ids = ordered_work_unit_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and both ids and the list pass through unchanged.
      override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
