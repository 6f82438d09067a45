/*
 * Holds one proto3 response message with a status enum, a packed list of int64 item ids and a
 * repeated list of nested ShopperOrderItemIds messages, and keeps any tags it does not recognise
 * as unknownFields. The companion ADAPTER carries all wire work. decode collects fields into
 * locals and then calls the constructor, while encode and encodedSize read the properties back
 * out. encodedSize has to count exactly the bytes that either encode overload writes. equals,
 * hashCode, copy and toString all cover the same three fields plus unknownFields.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * status uses the proto3 default STATUS_UNKNOWN, which is never written to the wire, so an absent
 * tag 1 and an explicit STATUS_UNKNOWN decode to the same value.
 */
public class GetShoppingListStatusResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.Status#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val status: Status = Status.STATUS_UNKNOWN,
  shopper_order_item_ids: List<Long> = emptyList(),
  shopper_order_item_ids_to_fetch: List<ShopperOrderItemIds> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetShoppingListStatusResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 1,
    label = WireField.Label.PACKED,
    jsonName = "shopperOrderItemIds",
  )
  /**
   * Because the label is PACKED, every id is written inside a single length-delimited tag-2 record
   * instead of one tag per id.
   */
  public val shopper_order_item_ids: List<Long> = immutableCopyOf("shopper_order_item_ids",
      shopper_order_item_ids)

  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ShopperOrderItemIds#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.REPEATED,
    jsonName = "shopperOrderItemIdsToFetch",
  )
  /**
   * Because the label is REPEATED, each element is written as its own tag-3 record holding an
   * embedded message.
   */
  public val shopper_order_item_ids_to_fetch: List<ShopperOrderItemIds> =
      immutableCopyOf("shopper_order_item_ids_to_fetch", shopper_order_item_ids_to_fetch)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, and HIDDEN keeps Kotlin callers from seeing it, so changed instances are
   * built with copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    status: Status = this.status,
    shopper_order_item_ids: List<Long> = this.shopper_order_item_ids,
    shopper_order_item_ids_to_fetch: List<ShopperOrderItemIds> = this.shopper_order_item_ids_to_fetch,
    unknownFields: ByteString = this.unknownFields,
  ): GetShoppingListStatusResponse = GetShoppingListStatusResponse(status,
      shopper_order_item_ids, shopper_order_item_ids_to_fetch, unknownFields)

  /**
   * unknownFields is part of the comparison, so two messages whose known fields match but whose
   * retained unknown bytes differ are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShoppingListStatusResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (shopper_order_item_ids != other.shopper_order_item_ids) return false
    if (shopper_order_item_ids_to_fetch != other.shopper_order_item_ids_to_fetch) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means "not yet computed". A
   * message whose hash really works out to 0 is therefore recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + shopper_order_item_ids.hashCode()
      result = result * 37 + shopper_order_item_ids_to_fetch.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * status is always printed, the two lists are printed only when non-empty, and unknownFields is
   * never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """status=$status"""
    if (shopper_order_item_ids.isNotEmpty()) result +=
        """shopper_order_item_ids=$shopper_order_item_ids"""
    if (shopper_order_item_ids_to_fetch.isNotEmpty()) result +=
        """shopper_order_item_ids_to_fetch=$shopper_order_item_ids_to_fetch"""
    return result.joinToString(prefix = "GetShoppingListStatusResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetShoppingListStatusResponse> = object :
        ProtoAdapter<GetShoppingListStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetShoppingListStatusResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetShoppingListStatusResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/get_shopping_list_status.proto"
    ) {
      // status is skipped when it equals STATUS_UNKNOWN, which matches both encode overloads, so
      // the size stays equal to the bytes actually written.
      public override fun encodedSize(value: GetShoppingListStatusResponse): Int {
        var size = value.unknownFields.size
        size += if (value.status != Status.STATUS_UNKNOWN) Status.ADAPTER.encodedSizeWithTag(1,
            value.status) else 0
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.shopper_order_item_ids)
        size += ShopperOrderItemIds.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.shopper_order_item_ids_to_fetch)
        return size
      }

      // Fields are written in tag order 1, 2, 3, and the retained unknown bytes are written last.
      public override fun encode(writer: ProtoWriter, value: GetShoppingListStatusResponse) {
        if (value.status != Status.STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 1,
            value.status)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.shopper_order_item_ids)
        ShopperOrderItemIds.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.shopper_order_item_ids_to_fetch)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from back to front, so the steps run in the opposite
      // order (unknown bytes, then 3, 2, 1) and produce the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: GetShoppingListStatusResponse) {
        writer.writeBytes(value.unknownFields)
        ShopperOrderItemIds.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.shopper_order_item_ids_to_fetch)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.shopper_order_item_ids)
        if (value.status != Status.STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 1,
            value.status)
      }

      // Fields start at their proto3 defaults. A repeated tag 1 overwrites the earlier status, and
      // repeated tags 2 and 3 append to their lists.
      public override fun decode(reader: ProtoReader): GetShoppingListStatusResponse {
        var status: Status = Status.STATUS_UNKNOWN
        var shopper_order_item_ids: MutableList<Long>? = null
        val shopper_order_item_ids_to_fetch = mutableListOf<ShopperOrderItemIds>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number that Status does not know is kept as a varint unknown field, so
              // re-encoding does not lose it, and status keeps its previous value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> {
              if (shopper_order_item_ids == null) {
                // Pre-size from the field's remaining length; each value takes at least one byte.
                val minimumByteSize = 1
                // For example, if 24 bytes remain in the field, the capacity becomes 24 / 1 = 24.
                // The Long is capped at Int.MAX_VALUE before toInt so that a huge length cannot
                // overflow.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                shopper_order_item_ids = ArrayList(initialCapacity)
              }
              // The !! cannot fail here, because the branch above has just created the list if it
              // was null.
              shopper_order_item_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            3 -> shopper_order_item_ids_to_fetch.add(ShopperOrderItemIds.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetShoppingListStatusResponse(
          status = status,
          shopper_order_item_ids = shopper_order_item_ids ?: listOf(),
          shopper_order_item_ids_to_fetch = shopper_order_item_ids_to_fetch,
          unknownFields = unknownFields
        )
      }

      // Each nested message is redacted through its own adapter and the unknown bytes are dropped,
      // while status and the id list are kept unchanged.
      public override fun redact(value: GetShoppingListStatusResponse): GetShoppingListStatusResponse = value.copy(
        shopper_order_item_ids_to_fetch = value.shopper_order_item_ids_to_fetch.redactElements(ShopperOrderItemIds.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
