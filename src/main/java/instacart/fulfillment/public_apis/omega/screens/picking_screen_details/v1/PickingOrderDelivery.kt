/*
 * Defines a proto3 message for one order delivery: two 64-bit numbers plus three optional nested
 * messages of types Customer, PickingOptions and Barcode. Sizing, encoding, decoding and redaction
 * for each nested field are handed to that type's own ADAPTER. Zero numbers and null nested
 * messages are left off the wire and read back as 0 and null. Unrecognised tags are kept as
 * unknownFields and written after the known fields. Equality and the cached hash cover every
 * field, unknown bytes included, and redaction recurses into the nested messages.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The nested fields are nullable rather than defaulted to empty instances, so null marks a tag
 * that was absent when decoding.
 */
class PickingOrderDelivery(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 0,
  )
  val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchRank",
    schemaIndex = 1,
  )
  val batch_rank: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.Customer#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val customer: Customer? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOptions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pickingOptions",
    schemaIndex = 3,
  )
  val picking_options: PickingOptions? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.Barcode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val barcode: Barcode? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickingOrderDelivery, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so use copy() or the constructor to derive a changed delivery.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Nested messages are compared through their own equals, so their unknown bytes count as well.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickingOrderDelivery) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (batch_rank != other.batch_rank) return false
    if (customer != other.customer) return false
    if (picking_options != other.picking_options) return false
    if (barcode != other.barcode) return false
    return true
  }

  /**
   * An absent nested message adds 0. With every field at its default, each step is result * 37 +
   * 0, so the hash is the empty ByteString's hash times 37 five times, with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + (customer?.hashCode() ?: 0)
      result = result * 37 + (picking_options?.hashCode() ?: 0)
      result = result * 37 + (barcode?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Both numbers are always printed, even when 0, while null nested messages are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    result += """batch_rank=$batch_rank"""
    if (customer != null) result += """customer=$customer"""
    if (picking_options != null) result += """picking_options=$picking_options"""
    if (barcode != null) result += """barcode=$barcode"""
    return result.joinToString(separator = ", ", prefix = "PickingOrderDelivery{", postfix = "}")
  }

  /**
   * Nested messages are passed to the new instance as the same references, not rebuilt.
   */
  fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    batch_rank: Long = this.batch_rank,
    customer: Customer? = this.customer,
    picking_options: PickingOptions? = this.picking_options,
    barcode: Barcode? = this.barcode,
    unknownFields: ByteString = this.unknownFields,
  ): PickingOrderDelivery = PickingOrderDelivery(order_delivery_id, batch_rank, customer,
      picking_options, barcode, unknownFields)

  companion object {
    // This one shared adapter is passed to the Message superclass, and @JvmField exposes it to
    // Java as a static field.
    @JvmField
    val ADAPTER: ProtoAdapter<PickingOrderDelivery> = object : ProtoAdapter<PickingOrderDelivery>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickingOrderDelivery::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
    ) {
      // Each nested size comes from that type's own adapter, so adding fields to Customer,
      // PickingOptions or Barcode changes this total. The zero and null checks must stay identical
      // to those in both encode overloads.
      override fun encodedSize(value: PickingOrderDelivery): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.order_delivery_id)
        if (value.batch_rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.batch_rank)
        if (value.customer != null) size += Customer.ADAPTER.encodedSizeWithTag(3, value.customer)
        if (value.picking_options != null) size +=
            PickingOptions.ADAPTER.encodedSizeWithTag(4, value.picking_options)
        if (value.barcode != null) size += Barcode.ADAPTER.encodedSizeWithTag(5, value.barcode)
        return size
      }

      // The forward writer emits tags 1 to 5 in ascending order, then the unknown bytes.
      override fun encode(writer: ProtoWriter, value: PickingOrderDelivery) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.batch_rank)
        if (value.customer != null) Customer.ADAPTER.encodeWithTag(writer, 3,
            value.customer)
        if (value.picking_options != null) PickingOptions.ADAPTER.encodeWithTag(writer, 4,
            value.picking_options)
        if (value.barcode != null) Barcode.ADAPTER.encodeWithTag(writer, 5, value.barcode)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so tags run from 5 down to 1 after the
      // unknown bytes to give the same byte sequence as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PickingOrderDelivery) {
        writer.writeBytes(value.unknownFields)
        if (value.barcode != null) Barcode.ADAPTER.encodeWithTag(writer, 5, value.barcode)
        if (value.picking_options != null) PickingOptions.ADAPTER.encodeWithTag(writer, 4,
            value.picking_options)
        if (value.customer != null) Customer.ADAPTER.encodeWithTag(writer, 3, value.customer)
        if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.batch_rank)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      // Fields not found in the input keep their starting values of 0 or null.
      override fun decode(reader: ProtoReader): PickingOrderDelivery {
        var order_delivery_id: Long = 0L
        var batch_rank: Long = 0L
        var customer: Customer? = null
        var picking_options: PickingOptions? = null
        var barcode: Barcode? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> batch_rank = ProtoAdapter.INT64.decode(reader)
            // A second occurrence of tag 3, 4 or 5 replaces the earlier nested value with the one
            // decoded here.
            3 -> customer = Customer.ADAPTER.decode(reader)
            4 -> picking_options = PickingOptions.ADAPTER.decode(reader)
            5 -> barcode = Barcode.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PickingOrderDelivery(
          order_delivery_id = order_delivery_id,
          batch_rank = batch_rank,
          customer = customer,
          picking_options = picking_options,
          barcode = barcode,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is passed through its own adapter's redact, nulls stay null,
      // both numbers are kept and unknown bytes are dropped.
      override fun redact(value: PickingOrderDelivery): PickingOrderDelivery = value.copy(
        customer = value.customer?.let(Customer.ADAPTER::redact),
        picking_options = value.picking_options?.let(PickingOptions.ADAPTER::redact),
        barcode = value.barcode?.let(Barcode.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
