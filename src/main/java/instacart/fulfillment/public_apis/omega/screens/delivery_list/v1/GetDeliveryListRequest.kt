/*
 * Holds two lists of 64-bit ids for a delivery-list request and converts the message to and from
 * protobuf bytes through ADAPTER. The constructor stores immutable copies of both lists, and
 * equals, hashCode and toString read those lists plus unknownFields. ADAPTER sizes the message,
 * encodes the two lists as packed fields under tags 1 and 2 followed by any retained unknown
 * bytes, and decodes the same layout back. Redaction keeps the ids and drops only the unknown
 * bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_list.v1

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
 * unknownFields holds the bytes of fields that decode did not recognise, and encode writes them
 * back out, so those fields survive a decode and re-encode.
 */
public class GetDeliveryListRequest(
  batch_ids: List<Long> = emptyList(),
  order_delivery_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDeliveryListRequest, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchIds",
    label = WireField.Label.PACKED,
    schemaIndex = 0,
    tag = 1,
  )
  /**
   * The list is an immutable copy, so a caller who later changes the list they passed in does not
   * change this message; PACKED means all ids go out as one length-delimited run of varints under
   * tag 1.
   */
  public val batch_ids: List<Long> = immutableCopyOf("batch_ids", batch_ids)

  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "orderDeliveryIds",
    label = WireField.Label.PACKED,
    schemaIndex = 1,
    tag = 2,
  )
  /**
   * Same rules as batch_ids, under tag 2.
   */
  public val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids",
      order_delivery_ids)

  @Deprecated(
    message = "Builders are not generated for this message",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; build changed messages with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps the current value, and the result goes through the constructor, so
   * the lists are copied again.
   */
  public fun copy(
    batch_ids: List<Long> = this.batch_ids,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    unknownFields: ByteString = this.unknownFields,
  ): GetDeliveryListRequest = GetDeliveryListRequest(batch_ids, order_delivery_ids, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDeliveryListRequest) return false
    // unknownFields takes part in equality, so two requests with the same ids but different
    // retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_ids != other.batch_ids) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a combination that
    // happens to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_ids.hashCode()
      result = result * 37 + order_delivery_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out, so a request with batch_ids [7, 9] and no order ids prints as
    // GetDeliveryListRequest{batch_ids=[7, 9]}, and a fully empty one as GetDeliveryListRequest{}.
    if (batch_ids.isNotEmpty()) result += """batch_ids=$batch_ids"""
    if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
    return result.joinToString(prefix = "GetDeliveryListRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetDeliveryListRequest> = object : ProtoAdapter<GetDeliveryListRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDeliveryListRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.GetDeliveryListRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_list/v1/delivery_list.proto"
    ) {
      override fun encodedSize(value: GetDeliveryListRequest): Int {
        var size = value.unknownFields.size
        // This size has to match what encode writes, so it uses the same packed adapter and tags.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.batch_ids)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetDeliveryListRequest) {
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.batch_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetDeliveryListRequest) {
        // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in the
        // opposite order to the forward encode and produce the same byte layout.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.batch_ids)
      }

      override fun decode(reader: ProtoReader): GetDeliveryListRequest {
        // The lists start as null and are only allocated when their tag appears; an absent tag
        // becomes emptyList.
        var batch_ids: MutableList<Long>? = null
        var order_delivery_ids: MutableList<Long>? = null
        // Tags other than 1 and 2 are read and kept, and forEachTag returns them as the
        // unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              // Presize from the remaining field length, capped at Int.MAX_VALUE.
              if (batch_ids == null) {
                // Each varint takes at least one byte, so a 24-byte field holds at most 24 ids and
                // a capacity of 24 is enough for all of them.
                batch_ids = ArrayList<Long>(minOf(reader.nextFieldMinLengthInBytes(),
                    Int.MAX_VALUE.toLong()).toInt())
              }
              // Each visit of tag 1 appends one decoded id, so the ids keep their order on the
              // wire.
              batch_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            2 -> {
              if (order_delivery_ids == null) {
                order_delivery_ids = ArrayList<Long>(minOf(reader.nextFieldMinLengthInBytes(),
                    Int.MAX_VALUE.toLong()).toInt())
              }
              // Same as tag 1, for order_delivery_ids.
              order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDeliveryListRequest(
          batch_ids = batch_ids ?: emptyList(),
          order_delivery_ids = order_delivery_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Redaction leaves both id lists as they are and clears only the unknown bytes.
      override fun redact(value: GetDeliveryListRequest): GetDeliveryListRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
