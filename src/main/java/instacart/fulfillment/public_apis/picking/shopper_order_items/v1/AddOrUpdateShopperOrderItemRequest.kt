/*
 * Models a proto3 request that names a batch, an order delivery and an optional work unit, and
 * carries at most one item action: add, update or add a partial-quantity replacement. The
 * companion ADAPTER converts instances to bytes and back. encodedSize and both encode methods skip
 * zero ids and null fields. decode rebuilds an instance and keeps unrecognized tags as
 * unknownFields. Because every instance goes through the constructor's one-action check, decoding
 * bytes that carry two actions throws instead of returning a request.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * batch_id and order_delivery_id use OMIT_IDENTITY, so a zero id is never written and reads back
 * the same as an absent one. work_unit_id uses the INT64_VALUE wrapper, so null means absent while
 * 0 is still sent and received as a real value.
 */
class AddOrUpdateShopperOrderItemRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "workUnitId",
    schemaIndex = 2,
  )
  val work_unit_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddItem#ADAPTER",
    oneofName = "action",
    schemaIndex = 3,
  )
  val add: AddItem? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.UpdateItem#ADAPTER",
    oneofName = "action",
    schemaIndex = 4,
  )
  val update: UpdateItem? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddPartialQtyReplacement#ADAPTER",
    oneofName = "action",
    jsonName = "addPartialQtyReplacement",
    schemaIndex = 5,
  )
  val add_partial_qty_replacement: AddPartialQtyReplacement? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddOrUpdateShopperOrderItemRequest, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the set actions. For example, add plus update gives 2, and require then
    // throws IllegalArgumentException. This runs for the constructor, for copy and for decode
    // alike.
    require(countNonNull(add, update, add_partial_qty_replacement) <= 1) {
      "At most one of add, update, add_partial_qty_replacement may be non-null"
    }
  }

  // Always throws AssertionError, so callers must build new values with the constructor or copy.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddOrUpdateShopperOrderItemRequest) return false
    // unknownFields take part in equality, so two requests with identical known fields but
    // different unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (work_unit_id != other.work_unit_id) return false
    if (add != other.add) return false
    if (update != other.update) return false
    if (add_partial_qty_replacement != other.add_partial_qty_replacement) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 marks "not computed yet". A hash that genuinely
    // works out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + batch_id.hashCode()
    result = result * 37 + order_delivery_id.hashCode()
    // A null field contributes 0 before the next multiply by 37, keeping the result consistent
    // with equals.
    result = result * 37 + (work_unit_id?.hashCode() ?: 0)
    result = result * 37 + (add?.hashCode() ?: 0)
    result = result * 37 + (update?.hashCode() ?: 0)
    result = result * 37 + (add_partial_qty_replacement?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both ids are always printed, even when 0, while nullable fields appear only when they are
    // set.
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    work_unit_id?.let { result += """work_unit_id=$it""" }
    add?.let { result += """add=$it""" }
    update?.let { result += """update=$it""" }
    add_partial_qty_replacement?.let { result += """add_partial_qty_replacement=$it""" }
    return result.joinToString(prefix = "AddOrUpdateShopperOrderItemRequest{", separator = ", ",
        postfix = "}")
  }

  // The result goes through the constructor and its one-action check. To switch actions, clear the
  // old one in the same call, for example copy(add = null, update = u).
  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    work_unit_id: Long? = this.work_unit_id,
    add: AddItem? = this.add,
    update: UpdateItem? = this.update,
    add_partial_qty_replacement: AddPartialQtyReplacement? = this.add_partial_qty_replacement,
    unknownFields: ByteString = this.unknownFields,
  ): AddOrUpdateShopperOrderItemRequest = AddOrUpdateShopperOrderItemRequest(batch_id,
      order_delivery_id, work_unit_id, add, update, add_partial_qty_replacement, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AddOrUpdateShopperOrderItemRequest> = object :
        ProtoAdapter<AddOrUpdateShopperOrderItemRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AddOrUpdateShopperOrderItemRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // The returned size must equal the bytes encode writes, so the skip conditions here mirror
      // encode exactly. Wire's encodedSizeWithTag counts 0 for a null message, which lets the
      // three action lines run unconditionally.
      public override fun encodedSize(`value`: AddOrUpdateShopperOrderItemRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.work_unit_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.work_unit_id)
        size += AddItem.ADAPTER.encodedSizeWithTag(4, value.add)
        size += UpdateItem.ADAPTER.encodedSizeWithTag(5, value.update)
        size +=
            AddPartialQtyReplacement.ADAPTER.encodedSizeWithTag(6, value.add_partial_qty_replacement)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AddOrUpdateShopperOrderItemRequest): 
          Unit {
        // Zero ids are left out under the proto3 default rule. A reader still gets 0 from the
        // default in decode.
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.work_unit_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.work_unit_id)
        // encodeWithTag writes nothing for a null value, so only the one set action, if any,
        // reaches the wire.
        AddItem.ADAPTER.encodeWithTag(writer, 4, value.add)
        UpdateItem.ADAPTER.encodeWithTag(writer, 5, value.update)
        AddPartialQtyReplacement.ADAPTER.encodeWithTag(writer, 6, value.add_partial_qty_replacement)
        // Unknown bytes go last, so fields read from a newer schema survive a decode-then-encode
        // round trip.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: AddOrUpdateShopperOrderItemRequest): Unit {
        // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first and then
        // tags 6 down to 1 yields the same byte order as the forward encode: tags 1 through 6
        // followed by the unknown bytes.
        writer.writeBytes(value.unknownFields)
        AddPartialQtyReplacement.ADAPTER.encodeWithTag(writer, 6, value.add_partial_qty_replacement)
        UpdateItem.ADAPTER.encodeWithTag(writer, 5, value.update)
        AddItem.ADAPTER.encodeWithTag(writer, 4, value.add)
        if (value.work_unit_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.work_unit_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): AddOrUpdateShopperOrderItemRequest {
        // Locals start at the field defaults, so any tag missing from the input leaves its
        // default, 0 or null.
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        var work_unit_id: Long? = null
        var add: AddItem? = null
        var update: UpdateItem? = null
        var add_partial_qty_replacement: AddPartialQtyReplacement? = null
        // forEachTag reads each tag until the message ends and returns the bytes of every field
        // sent to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, each assignment overwrites the previous one, so the last
            // occurrence wins.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            3 -> work_unit_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> add = AddItem.ADAPTER.decode(reader)
            5 -> update = UpdateItem.ADAPTER.decode(reader)
            6 -> add_partial_qty_replacement = AddPartialQtyReplacement.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If the input set more than one action tag, this constructor call throws from init.
        return AddOrUpdateShopperOrderItemRequest(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          work_unit_id = work_unit_id,
          add = add,
          update = update,
          add_partial_qty_replacement = add_partial_qty_replacement,
          unknownFields = unknownFields
        )
      }

      // Nested action messages and the work unit wrapper are redacted through their own adapters,
      // and unknownFields are dropped entirely. Both ids are kept unchanged.
      public override fun redact(`value`: AddOrUpdateShopperOrderItemRequest):
          AddOrUpdateShopperOrderItemRequest = value.copy(
        work_unit_id = value.work_unit_id?.let(ProtoAdapter.INT64_VALUE::redact),
        add = value.add?.let(AddItem.ADAPTER::redact),
        update = value.update?.let(UpdateItem.ADAPTER::redact),
        add_partial_qty_replacement =
            value.add_partial_qty_replacement?.let(AddPartialQtyReplacement.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
