/*
 * Holds a request that names shopper order items by int64 ID, with an optional batch ID, and
 * converts it to and from proto3 bytes. The instance keeps the values and any unrecognised wire
 * fields. The companion ADAPTER does all sizing, encoding, decoding and redaction, and the class
 * passes it to Message. IDs travel as one packed int64 field and the batch ID as an Int64Value
 * wrapper, so a null batch ID stays distinct from zero.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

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
 * @param shopper_order_item_ids IDs of the shopper order items.
 * @param batch_id Optional batch ID.
 */
class BatchGetShopperOrderItemsRequest(
  shopper_order_item_ids: List<Long> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 1,
  )
  val batch_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchGetShopperOrderItemsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is packed, so the ID list goes on the wire as one length-delimited run of varints rather
   * than one record per ID.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "shopperOrderItemIds",
    schemaIndex = 0,
  )
  val shopper_order_item_ids: List<Long> = immutableCopyOf("shopper_order_item_ids",
      shopper_order_item_ids)

  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Messages that hold the same IDs and batch ID but different unrecognised bytes are unequal. ID
   * order also counts.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchGetShopperOrderItemsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (shopper_order_item_ids != other.shopper_order_item_ids) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  /**
   * The hash is cached in the base field, and 0 means not yet computed, so a hash that works out
   * to exactly 0 is recomputed on every call. A null batch ID adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_order_item_ids.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed. IDs [5, 7] with no batch ID give
   * BatchGetShopperOrderItemsRequest{shopper_order_item_ids=[5, 7]}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (shopper_order_item_ids.isNotEmpty()) result += """shopper_order_item_ids=$shopper_order_item_ids"""
    if (batch_id != null) result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "BatchGetShopperOrderItemsRequest{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    shopper_order_item_ids: List<Long> = this.shopper_order_item_ids,
    batch_id: Long? = this.batch_id,
    unknownFields: ByteString = this.unknownFields
  ): BatchGetShopperOrderItemsRequest = BatchGetShopperOrderItemsRequest(shopper_order_item_ids,
      batch_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchGetShopperOrderItemsRequest> = object :
        ProtoAdapter<BatchGetShopperOrderItemsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchGetShopperOrderItemsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BatchGetShopperOrderItemsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Must match the bytes that both encode methods write: unknown bytes plus each tagged field.
      override fun encodedSize(value: BatchGetShopperOrderItemsRequest): Int {
        var size = value.unknownFields.size
        size += INT64.asPacked().encodedSizeWithTag(1, value.shopper_order_item_ids)
        size += INT64_VALUE.encodedSizeWithTag(2, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchGetShopperOrderItemsRequest) {
        INT64.asPacked().encodeWithTag(writer, 1, value.shopper_order_item_ids)
        INT64_VALUE.encodeWithTag(writer, 2, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end backward, so fields go in the opposite order to get
      // the same byte layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: BatchGetShopperOrderItemsRequest) {
        writer.writeBytes(value.unknownFields)
        INT64_VALUE.encodeWithTag(writer, 2, value.batch_id)
        INT64.asPacked().encodeWithTag(writer, 1, value.shopper_order_item_ids)
      }

      override fun decode(reader: ProtoReader): BatchGetShopperOrderItemsRequest {
        var shopper_order_item_ids: MutableList<Long>? = null
        var batch_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              // The list is created on the first tag 1 value, and later values append to it.
              if (shopper_order_item_ids == null) {
                // Presize from the remaining field length, at least one byte per element.
                val minimumByteSize = 1
                // One byte is the smallest varint, so the bytes left in the field bound the
                // element count, capped at Int.MAX_VALUE. A 10-byte packed run presizes to 10
                // slots even when it holds fewer, larger IDs.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                shopper_order_item_ids = ArrayList(initialCapacity)
              }
              shopper_order_item_ids!!.add(INT64.decode(reader))
            }
            // If tag 2 appears twice, the last value read wins.
            2 -> batch_id = INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // When tag 1 is absent, the list is empty rather than null.
        return BatchGetShopperOrderItemsRequest(
          shopper_order_item_ids = shopper_order_item_ids ?: emptyList(),
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the IDs, passes the batch ID through the Int64Value redact and drops all
      // unknown fields.
      override fun redact(value: BatchGetShopperOrderItemsRequest): BatchGetShopperOrderItemsRequest = value.copy(
        batch_id = value.batch_id?.let(INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
