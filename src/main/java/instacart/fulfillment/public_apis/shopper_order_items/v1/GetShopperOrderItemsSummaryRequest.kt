/*
 * Holds one request message: an optional batch id and a list of shopper order item ids, plus any
 * unrecognized wire bytes kept as unknownFields. The companion ADAPTER converts it to and from
 * protobuf bytes. encodedSize, both encode methods and decode all use the same two tags, 1 for the
 * id and 2 for the list. Instances are immutable, so copy is the way to change a field, and
 * equals, hashCode and toString all read the same fields.
 */
package instacart.fulfillment.public_apis.shopper_order_items.v1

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
 * GetShopperOrderItemsSummary request.
 */
public class GetShopperOrderItemsSummaryRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long? = null,
  shopper_order_item_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetShopperOrderItemsSummaryRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor's list is copied into an immutable list, so later changes to the caller's list
   * do not reach this message.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "shopperOrderItemIds",
    schemaIndex = 1,
  )
  public val shopper_order_item_ids: List<Long> = immutableCopyOf("shopper_order_item_ids",
      shopper_order_item_ids)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so no builder can be obtained here; callers change fields through copy instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShopperOrderItemsSummaryRequest) return false
    // Preserved unknown bytes take part in equality, so two requests with the same id and list are
    // unequal if their unknownFields differ.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (shopper_order_item_ids != other.shopper_order_item_ids) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value 0 means "not yet computed", so a hash that really works out to 0 is
    // computed again on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + shopper_order_item_ids.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null and empty fields are left out: batch_id 7 with ids [3, 5] prints
    // GetShopperOrderItemsSummaryRequest{batch_id=7, shopper_order_item_ids=[3, 5]}, and a default
    // request prints GetShopperOrderItemsSummaryRequest{}.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (shopper_order_item_ids.isNotEmpty()) result +=
        """shopper_order_item_ids=${shopper_order_item_ids}"""
    return result.joinToString(", ", "GetShopperOrderItemsSummaryRequest{", "}")
  }

  public fun copy(
    batch_id: Long? = this.batch_id,
    shopper_order_item_ids: List<Long> = this.shopper_order_item_ids,
    unknownFields: ByteString = this.unknownFields,
  ): GetShopperOrderItemsSummaryRequest = GetShopperOrderItemsSummaryRequest(batch_id,
      shopper_order_item_ids, unknownFields)

  public companion object {
    // Message is Serializable, so the class pins its serial version.
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetShopperOrderItemsSummaryRequest> =
        object : ProtoAdapter<GetShopperOrderItemsSummaryRequest>(
          FieldEncoding.LENGTH_DELIMITED,
          GetShopperOrderItemsSummaryRequest::class,
          "type.googleapis.com/instacart.fulfillment.public_apis.shopper_order_items.v1.GetShopperOrderItemsSummaryRequest",
          Syntax.PROTO_3,
          null,
          "instacart/fulfillment/public_apis/shopper_order_items/v1/shopper_order_items.proto"
        ) {
          public override fun encodedSize(value: GetShopperOrderItemsSummaryRequest): Int {
            var size = value.unknownFields.size
            // This size must match what encode writes. A null batch_id adds nothing, but 0L is
            // non-null, so it is still sized and written as a wrapped value.
            if (value.batch_id != null) size +=
                ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
            size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2,
                value.shopper_order_item_ids)
            return size
          }

          public override fun encode(writer: ProtoWriter,
              value: GetShopperOrderItemsSummaryRequest): Unit {
            if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
                value.batch_id)
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.shopper_order_item_ids)
            writer.writeBytes(value.unknownFields)
          }

          public override fun encode(writer: ReverseProtoWriter,
              value: GetShopperOrderItemsSummaryRequest): Unit {
            // The reverse writer emits the last part first, so writing unknown bytes, then tag 2,
            // then tag 1 gives the same byte order as the forward encode.
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.shopper_order_item_ids)
            if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
                value.batch_id)
          }

          public override fun decode(reader: ProtoReader): GetShopperOrderItemsSummaryRequest {
            var batch_id: Long? = null
            val shopper_order_item_ids = mutableListOf<Long>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // If tag 1 appears more than once, the last value read wins. Each tag 2 value is
                // appended in arrival order, and duplicates are kept.
                1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
                2 -> shopper_order_item_ids.add(ProtoAdapter.INT64.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return GetShopperOrderItemsSummaryRequest(
              batch_id = batch_id,
              shopper_order_item_ids = shopper_order_item_ids,
              unknownFields = unknownFields
            )
          }

          // The batch id goes through the wrapper adapter's redact, the id list is kept as it is,
          // and unknown bytes are dropped.
          public override fun redact(value: GetShopperOrderItemsSummaryRequest):
              GetShopperOrderItemsSummaryRequest = value.copy(
            batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
            unknownFields = ByteString.EMPTY
          )
        }
  }
}
