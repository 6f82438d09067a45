/*
 * A proto3 request message holding one batch id and two ordered lists of 64-bit ids, read and
 * written through the Wire adapter in `ADAPTER`. The constructor receives the lists as plain
 * parameters, and the class body turns them into the stored fields through `immutableCopyOf`. Both
 * lists go on the wire packed, as one tag followed by varints. `decode` creates each list only
 * when its first element arrives, sizing it from the remaining field length. If a list is absent,
 * it decodes as an empty list. The hash is cached on first use in the `Message` base class.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_only.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * `order_delivery_ids` and `ordered_work_unit_ids` are only constructor parameters here. The
 * property initializers at tags 2 and 3 below read them to build the stored fields.
 */
public class GetScreenDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    jsonName = "batchId",
  )
  public val batch_id: Long = 0L,
  order_delivery_ids: List<Long> = emptyList(),
  ordered_work_unit_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    schemaIndex = 1,
    jsonName = "orderDeliveryIds",
  )
  public val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids",
      order_delivery_ids)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    schemaIndex = 2,
    jsonName = "orderedWorkUnitIds",
  )
  public val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids",
      ordered_work_unit_ids)

  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The lists are compared as `List`s, which depends on order, so `[1, 2]` and `[2, 1]` make two
   * requests unequal.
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

  public override fun hashCode(): Int {
    var result = super.hashCode
    // As in the other messages, 0 marks the cache as empty. The 37 multiplier mixes the four parts
    // in a fixed order.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_ids.hashCode()
      result = result * 37 + ordered_work_unit_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // `batch_id` is always printed, even when it is 0, while a list appears only when it has
    // elements.
    result += """batch_id=$batch_id"""
    if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
    if (ordered_work_unit_ids.isNotEmpty()) result += """ordered_work_unit_ids=$ordered_work_unit_ids"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_ids,
      ordered_work_unit_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_only.v1.GetScreenDetailsRequest", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_only/v1/call_store.proto"
    ) {
      public override fun encodedSize(`value`: GetScreenDetailsRequest): Int {
        var size = 0
        size += value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        // Unlike `batch_id`, the lists get no emptiness test here or in `encode`; what happens to
        // an empty list is left to the packed adapter.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.ordered_work_unit_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsRequest): Unit {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        writer.writeBytes(value.unknownFields)
      }

      // Tags are written in reverse order (3, 2, 1), after the unknown bytes, so the final bytes
      // match the forward `encode`.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        // These stay null until their tag first appears, so a request without list elements
        // allocates no list.
        var order_delivery_ids: MutableList<Long>? = null
        var ordered_work_unit_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            // Each callback for tag 2 adds exactly one element, so a packed run of several varints
            // reaches this branch once per value.
            2 -> {
              if (order_delivery_ids == null) {
                // Presize from the remaining field length, capped at Int.MAX_VALUE
                val minimumByteSize = 1
                // For example, a packed run of 10 bytes presizes to 10 slots even if each id takes
                // 2 bytes and only 5 arrive. Without the cap, `toInt` would wrap a length above
                // `Int.MAX_VALUE` into a wrong value.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                order_delivery_ids = ArrayList(initialCapacity)
              }
              order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            // This works the same way as tag 2, but fills `ordered_work_unit_ids`.
            3 -> {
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
        // A list that never appeared becomes an empty list, so the message is the same whether the
        // sender left the list out or sent it empty.
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          order_delivery_ids = order_delivery_ids ?: emptyList(),
          ordered_work_unit_ids = ordered_work_unit_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; the batch id and both id lists are kept.
      public override fun redact(`value`: GetScreenDetailsRequest): GetScreenDetailsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
