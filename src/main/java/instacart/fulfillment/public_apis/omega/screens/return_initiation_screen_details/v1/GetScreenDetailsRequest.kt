/*
 * Holds the request for the return-initiation screen details: a batch id, an order delivery id, a
 * list of work-unit ids and a return reason, as an immutable proto3 message. Values enter through
 * the constructor or copy, and all byte work goes through the companion ADAPTER: encodedSize
 * measures a message, either encode overload writes it, and decode rebuilds one from a
 * ProtoReader. Scalars left at their defaults (0L or an empty string) are never written, so
 * decoding a message without them gives back the same defaults. Tags the decoder does not
 * recognize are kept in unknownFields and written out again by both encoders, so they survive a
 * decode and re-encode.
 */
package instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * Each default equals the proto3 default, so GetScreenDetailsRequest() is equal to what decode
 * returns for zero input bytes.
 */
public class GetScreenDetailsRequest(
  batch_id: Long = 0L,
  order_delivery_id: Long = 0L,
  ordered_work_unit_ids: List<Long> = emptyList(),
  return_reason: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means the field is left off the wire while it holds 0L, which is what the != 0L
   * checks in the adapter enforce.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = batch_id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long = order_delivery_id

  /**
   * Declared ahead of tag 3, but the tag number, not the declaration order, sets its position:
   * both encoders place it as field 4.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "returnReason",
    schemaIndex = 3,
  )
  public val return_reason: String = return_reason

  /**
   * PACKED stores every id in one length-delimited run under tag 3 instead of a separate tag per
   * id.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderedWorkUnitIds",
    schemaIndex = 2,
  )
  public val ordered_work_unit_ids: List<Long> = immutableCopyOf("ordered_work_unit_ids", ordered_work_unit_ids)

  /**
   * Any argument left out keeps this message's current value, unknownFields included.
   */
  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    ordered_work_unit_ids: List<Long> = this.ordered_work_unit_ids,
    return_reason: String = this.return_reason,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_delivery_id, ordered_work_unit_ids,
      return_reason, unknownFields)

  /**
   * unknownFields takes part in equality, so two requests with the same four fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (ordered_work_unit_ids != other.ordered_work_unit_ids) return false
    if (return_reason != other.return_reason) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash really is 0 recomputes on every call; fields are folded in with factor 37
   * in a fixed order.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + ordered_work_unit_ids.hashCode()
      result = result * 37 + return_reason.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The scalars are always listed, even at 0 or empty, while the list appears only when non-empty;
   * for example GetScreenDetailsRequest(batch_id = 5) prints as
   * GetScreenDetailsRequest{batch_id=5, order_delivery_id=0, return_reason=}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    if (ordered_work_unit_ids.isNotEmpty()) result += """ordered_work_unit_ids=$ordered_work_unit_ids"""
    result += """return_reason=${sanitize(return_reason)}"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * The builder type is Nothing, so this call always throws AssertionError; use copy to derive
   * changed instances.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object :
        ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetScreenDetailsRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.GetScreenDetailsRequest",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/omega/screens/return_initiation_screen_details/v1/return_initiation_screen_details.proto"
    ) {
      // Must count exactly the bytes encode writes, since this size is used for length prefixes;
      // each condition here mirrors one in encode.
      override fun encodedSize(value: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.order_delivery_id)
        // Added with no emptiness check because the packed adapter contributes nothing for an
        // empty list.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.ordered_work_unit_ids)
        if (value.return_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.return_reason)
        return size
      }

      // Writes fields in ascending tag order 1, 2, 3, 4 and appends the preserved unknown bytes
      // last.
      override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        if (value.return_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.return_reason)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the steps run opposite to
      // the forward encode (unknown bytes, then 4, 3, 2, 1) to produce the same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.return_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.return_reason)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.ordered_work_unit_ids)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // Locals start at the proto3 defaults so any tag that never appears keeps its default; if a
      // scalar tag appears twice, the last value read wins.
      override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        var return_reason: String = ""
        // Stays null until tag 3 is seen, so a request without ids allocates no list and falls
        // back to listOf() below.
        var ordered_work_unit_ids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            3 -> {
              if (ordered_work_unit_ids == null) {
                // Presize from the field's remaining length, capped at Int.MAX_VALUE.
                val minimumByteSize = 1
                // Every INT64 varint takes at least one byte, so the bytes left in the field bound
                // the number of ids still to come; a 12-byte packed run gives capacity 12 for at
                // most 12 ids, and the cap keeps a very large length from overflowing toInt.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                ordered_work_unit_ids = ArrayList(initialCapacity)
              }
              // Each id read under tag 3 is appended, so the list keeps the order in which ids
              // appear in the input.
              ordered_work_unit_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            4 -> return_reason = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          ordered_work_unit_ids = ordered_work_unit_ids ?: listOf(),
          return_reason = return_reason,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared, as none of this message's fields is redacted.
      override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed version number for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
