/*
 * Defines an immutable proto3 request message that holds one 64-bit id and two lists of 64-bit
 * ids, and keeps the bytes of any unrecognized fields so they survive a decode and re-encode. The
 * companion ADAPTER handles all wire work. encodedSize and the two encode methods must emit the
 * same fields, while decode rebuilds an instance tag by tag and gathers unknown tags into
 * unknownFields. Equality, hashing and copy cover the three fields plus unknownFields. The hash is
 * cached after its first computation.
 */
package instacart.fulfillment.public_apis.omega.screens.receipt_check.v1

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

public class GetScreenDetailsRequest(
  batch_id: Long = 0L,
  order_delivery_ids: List<Long> = emptyList(),
  ordered_work_unit_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means a zero batch_id is never written, so after decoding, an absent field and
   * an explicit zero both read as 0L.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = batch_id

  /**
   * PACKED means all elements are written as one length-delimited record under tag 2, not as one
   * tag per element. An empty list writes nothing.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderDeliveryIds",
    schemaIndex = 1,
  )
  /**
   * immutableCopyOf gives the message its own read-only list, so later edits to the caller's list
   * do not reach it.
   */
  public val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids",
      order_delivery_ids)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderedWorkUnitIds",
    schemaIndex = 2,
  )
  public val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids",
      ordered_work_unit_ids)

  /**
   * This always throws AssertionError, so modified instances must be made with copy.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
  AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so callers name only what changes. For example,
   * copy(batch_id = 7) keeps both lists and unknownFields.
   */
  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsRequest =
      GetScreenDetailsRequest(batch_id, order_delivery_ids, ordered_work_unit_ids, unknownFields)

  /**
   * unknownFields is compared too, so two requests with identical known fields but different
   * unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means not yet computed. A message whose hash
   * truly comes out as 0 is therefore recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_ids.hashCode()
      result = result * 37 + ordered_work_unit_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * batch_id is always shown, even when 0, while each list appears only when non-empty. For
   * example, batch_id 5 with ids [1, 2] gives GetScreenDetailsRequest{batch_id=5,
   * order_delivery_ids=[1, 2]}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
    if (ordered_work_unit_ids.isNotEmpty()) result +=
        """ordered_work_unit_ids=$ordered_work_unit_ids"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.GetScreenDetailsRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/receipt_check/v1/receipt_check.proto"
    ) {
      // This must match encode byte for byte. batch_id counts only when nonzero, and the packed
      // lists add nothing when empty.
      public override fun encodedSize(value: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.ordered_work_unit_ids)
        return size
      }

      // Fields are written in ascending tag order, with the preserved unknown bytes last.
      public override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest): Unit {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse: unknown
      // bytes first, then tag 3, 2 and 1. The result is the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        var order_delivery_ids: MutableList<Long>? = null
        var ordered_work_unit_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value wins.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> {
              // The lists are created only when their tag first appears. A list that stays null
              // becomes emptyList() in the returned message.
              if (order_delivery_ids == null) {
                // Presize from the remaining field length; each packed int64 takes at least one byte.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                order_delivery_ids = ArrayList(initialCapacity)
              }
              // Each pass adds one value, and this branch runs once per element of a packed run.
              order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            3 -> {
              if (ordered_work_unit_ids == null) {
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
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

      // All three ids are kept, and only unknownFields is emptied.
      public override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
