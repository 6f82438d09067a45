/*
 * Holds one response message: a list of ShopperOrderItemSummary entries, plus unrecognized wire
 * bytes kept as unknownFields. The companion ADAPTER encodes each entry under tag 1 and gives the
 * work of each element to ShopperOrderItemSummary.ADAPTER. On decode, that adapter rebuilds the
 * entries in the order they arrive. The list is held immutably, so copy is the way to build a
 * changed response, and equals, hashCode and toString read the list and the unknown bytes.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * GetShopperOrderItemsSummary response.
 */
public class GetShopperOrderItemsSummaryResponse(
  shopper_order_items_summary: List<ShopperOrderItemSummary> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetShopperOrderItemsSummaryResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * The label is REPEATED, not packed, so each summary is written as its own tag 1 record.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_order_items.v1.ShopperOrderItemSummary#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "shopperOrderItemsSummary",
    schemaIndex = 0,
  )
  public val shopper_order_items_summary: List<ShopperOrderItemSummary> =
      immutableCopyOf("shopper_order_items_summary", shopper_order_items_summary)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShopperOrderItemsSummaryResponse) return false
    // Unknown bytes count toward equality, so two responses with equal summaries but different
    // preserved unknown bytes are unequal.
    if (unknownFields != other.unknownFields) return false
    if (shopper_order_items_summary != other.shopper_order_items_summary) return false
    return true
  }

  public override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field. A computed value of 0 is never cached,
    // so it is computed again on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_order_items_summary.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as GetShopperOrderItemsSummaryResponse{}. Otherwise each element prints
    // through its own toString inside brackets.
    if (shopper_order_items_summary.isNotEmpty()) result +=
        """shopper_order_items_summary=${shopper_order_items_summary}"""
    return result.joinToString(", ", "GetShopperOrderItemsSummaryResponse{", "}")
  }

  public fun copy(
    shopper_order_items_summary: List<ShopperOrderItemSummary> = this.shopper_order_items_summary,
    unknownFields: ByteString = this.unknownFields,
  ): GetShopperOrderItemsSummaryResponse =
      GetShopperOrderItemsSummaryResponse(shopper_order_items_summary, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetShopperOrderItemsSummaryResponse> =
        object : ProtoAdapter<GetShopperOrderItemsSummaryResponse>(
          FieldEncoding.LENGTH_DELIMITED,
          GetShopperOrderItemsSummaryResponse::class,
          "type.googleapis.com/instacart.fulfillment.public_apis.shopper_order_items.v1.GetShopperOrderItemsSummaryResponse",
          Syntax.PROTO_3,
          null,
          "instacart/fulfillment/public_apis/shopper_order_items/v1/shopper_order_items.proto"
        ) {
          public override fun encodedSize(value: GetShopperOrderItemsSummaryResponse): Int {
            var size = value.unknownFields.size
            // The repeated adapter sums each element's size with its tag, and this total must
            // match the bytes that encode writes.
            size += ShopperOrderItemSummary.ADAPTER.asRepeated().encodedSizeWithTag(1,
                value.shopper_order_items_summary)
            return size
          }

          public override fun encode(writer: ProtoWriter,
              value: GetShopperOrderItemsSummaryResponse): Unit {
            ShopperOrderItemSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                value.shopper_order_items_summary)
            writer.writeBytes(value.unknownFields)
          }

          public override fun encode(writer: ReverseProtoWriter,
              value: GetShopperOrderItemsSummaryResponse): Unit {
            // In reverse order, unknown bytes are written first and the summaries after them, so
            // the final bytes still put the summaries before the unknown fields.
            writer.writeBytes(value.unknownFields)
            ShopperOrderItemSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                value.shopper_order_items_summary)
          }

          public override fun decode(reader: ProtoReader): GetShopperOrderItemsSummaryResponse {
            val shopper_order_items_summary = mutableListOf<ShopperOrderItemSummary>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Each tag 1 record is decoded as one summary and appended. A stream with three
                // tag 1 records yields a list of three in stream order, and a stream with no tag 1
                // records yields an empty list.
                1 -> shopper_order_items_summary.add(ShopperOrderItemSummary.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return GetShopperOrderItemsSummaryResponse(
              shopper_order_items_summary = shopper_order_items_summary,
              unknownFields = unknownFields
            )
          }

          // Each summary is replaced by the result of its own adapter's redact, and unknown bytes
          // are discarded. An empty list stays empty.
          public override fun redact(value: GetShopperOrderItemsSummaryResponse):
              GetShopperOrderItemsSummaryResponse = value.copy(
            shopper_order_items_summary =
                value.shopper_order_items_summary.redactElements(ShopperOrderItemSummary.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }
  }
}
