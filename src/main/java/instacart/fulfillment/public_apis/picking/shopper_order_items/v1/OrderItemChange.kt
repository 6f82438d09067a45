/*
 * Holds one change record for a shopper order item as an immutable proto3 message and converts it
 * to and from the protobuf wire format. The companion ADAPTER does all encoding, size computing,
 * decoding and redacting; equals, hashCode, toString and copy only work on the in-memory fields.
 * Fields left at their default (null, the UNKNOWN enum constant, false, empty list) are never
 * written, and decoding an absent field restores that same default, so a round trip gives an equal
 * object. Wire data with unrecognized tags or enum numbers is kept in unknownFields and written
 * back out after the known fields.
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
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.picking.shared.v1.Item
import instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount
import instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule
import java.time.Instant
import okio.ByteString

/**
 * Each constructor parameter's WireField tag must match the number used in ADAPTER's encode and
 * decode branches; quantity is a nullable wrapper, so null means absent while any set value,
 * including 0.0, is present.
 */
class OrderItemChange(
  @Deprecated(message = "quantity is deprecated")
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 0
  )
  val quantity: Double? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ChangeRequestType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val request: ChangeRequestType = ChangeRequestType.CHANGE_REQUEST_TYPE_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ChangeResponseType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val response: ChangeResponseType = ChangeResponseType.CHANGE_RESPONSE_TYPE_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ChangeCreatedByType#ADAPTER",
    jsonName = "createdByType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val created_by_type: ChangeCreatedByType = ChangeCreatedByType.CHANGE_CREATED_BY_TYPE_UNKNOWN,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "createdAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val created_at: Instant? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Item#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val item: Item? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "skipResponse",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  val skip_response: Boolean = false,
  @Deprecated(message = "picking_item_quantify_amount is deprecated")
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemQuantifyAmount#ADAPTER",
    jsonName = "pickingItemQuantifyAmount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  val picking_item_quantify_amount: PickingItemQuantifyAmount? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount#ADAPTER",
    jsonName = "amountToPick",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8
  )
  val amount_to_pick: PickingAmount? = null,
  validation_rules: List<PickingValidationRule> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OrderItemChange, Nothing>(ADAPTER, unknownFields) {
  // Declared in the body rather than the constructor so that the incoming list can be replaced by
  // a copy before it is stored.
  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule#ADAPTER",
    jsonName = "validationRules",
    label = WireField.Label.REPEATED,
    schemaIndex = 9
  )
  // Stores an immutable copy, so later changes to the caller's list do not show through this
  // message; the field name is passed for use in error messages.
  val validation_rules: List<PickingValidationRule> = immutableCopyOf("validation_rules",
      validation_rules)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  // Always throws, so callers must build instances with the constructor or copy instead.
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  // Two messages are equal only when every field and the preserved unknown bytes match, so
  // messages that differ only in unrecognized wire data are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderItemChange) return false
    if (unknownFields != other.unknownFields) return false
    if (quantity != other.quantity) return false
    if (request != other.request) return false
    if (response != other.response) return false
    if (created_by_type != other.created_by_type) return false
    if (created_at != other.created_at) return false
    if (item != other.item) return false
    if (skip_response != other.skip_response) return false
    if (picking_item_quantify_amount != other.picking_item_quantify_amount) return false
    if (amount_to_pick != other.amount_to_pick) return false
    if (validation_rules != other.validation_rules) return false
    return true
  }

  // The result is cached in the base class's hashCode slot, with 0 meaning not yet computed; a
  // message whose hash really is 0 is recomputed on each call, which is still correct because the
  // message is immutable.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Absent nullable fields contribute 0, and each step multiplies by 37 so that field order
      // affects the result.
      result = result * 37 + (quantity?.hashCode() ?: 0)
      result = result * 37 + request.hashCode()
      result = result * 37 + response.hashCode()
      result = result * 37 + created_by_type.hashCode()
      result = result * 37 + (created_at?.hashCode() ?: 0)
      result = result * 37 + (item?.hashCode() ?: 0)
      result = result * 37 + skip_response.hashCode()
      result = result * 37 + (picking_item_quantify_amount?.hashCode() ?: 0)
      result = result * 37 + (amount_to_pick?.hashCode() ?: 0)
      result = result * 37 + validation_rules.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Nullable fields and an empty rule list are left out, while the enums and skip_response always
  // print, even at their defaults.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (quantity != null) result += """quantity=$quantity"""
    result += """request=$request"""
    result += """response=$response"""
    result += """created_by_type=$created_by_type"""
    if (created_at != null) result += """created_at=$created_at"""
    if (item != null) result += """item=$item"""
    result += """skip_response=$skip_response"""
    if (picking_item_quantify_amount != null) result += """picking_item_quantify_amount=$picking_item_quantify_amount"""
    if (amount_to_pick != null) result += """amount_to_pick=$amount_to_pick"""
    // Unknown fields are never printed, so two strings can match for messages that equals tells
    // apart.
    if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
    return result.joinToString(prefix = "OrderItemChange{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so callers name only what changes; the rule list
  // passes through the constructor again and is copied again.
  fun copy(
    quantity: Double? = this.quantity,
    request: ChangeRequestType = this.request,
    response: ChangeResponseType = this.response,
    created_by_type: ChangeCreatedByType = this.created_by_type,
    created_at: Instant? = this.created_at,
    item: Item? = this.item,
    skip_response: Boolean = this.skip_response,
    picking_item_quantify_amount: PickingItemQuantifyAmount? = this.picking_item_quantify_amount,
    amount_to_pick: PickingAmount? = this.amount_to_pick,
    validation_rules: List<PickingValidationRule> = this.validation_rules,
    unknownFields: ByteString = this.unknownFields
  ): OrderItemChange = OrderItemChange(quantity, request, response, created_by_type, created_at,
      item, skip_response, picking_item_quantify_amount, amount_to_pick, validation_rules,
      unknownFields)

  companion object {
    // Exposed as a static field so Java callers can reach the adapter without the Companion
    // qualifier.
    @JvmField
    val ADAPTER: ProtoAdapter<OrderItemChange> = object : ProtoAdapter<OrderItemChange>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderItemChange::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemChange", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Must skip exactly the fields that both encode methods skip, because an enclosing message
      // writes this size as the length prefix before the bytes. For example, quantity 2.5 adds 11
      // bytes (a key byte, a length byte, then a 9-byte wrapper holding the double), and
      // skip_response true adds 2 bytes while false adds none.
      override fun encodedSize(value: OrderItemChange): Int {
        // Unknown bytes are counted first because both encoders write them back unchanged.
        var size = value.unknownFields.size
        if (value.quantity != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(1,
            value.quantity)
        if (value.request != ChangeRequestType.CHANGE_REQUEST_TYPE_UNKNOWN) size +=
            ChangeRequestType.ADAPTER.encodedSizeWithTag(2, value.request)
        if (value.response != ChangeResponseType.CHANGE_RESPONSE_TYPE_UNKNOWN) size +=
            ChangeResponseType.ADAPTER.encodedSizeWithTag(3, value.response)
        if (value.created_by_type != ChangeCreatedByType.CHANGE_CREATED_BY_TYPE_UNKNOWN) size +=
            ChangeCreatedByType.ADAPTER.encodedSizeWithTag(4, value.created_by_type)
        if (value.created_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5,
            value.created_at)
        if (value.item != null) size += Item.ADAPTER.encodedSizeWithTag(6, value.item)
        if (value.skip_response != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(7,
            value.skip_response)
        if (value.picking_item_quantify_amount != null) size +=
            PickingItemQuantifyAmount.ADAPTER.encodedSizeWithTag(8,
            value.picking_item_quantify_amount)
        if (value.amount_to_pick != null) size += PickingAmount.ADAPTER.encodedSizeWithTag(9,
            value.amount_to_pick)
        // No emptiness check is needed here; the repeated adapter adds nothing for an empty list.
        size += PickingValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(10,
            value.validation_rules)
        return size
      }

      // Writes fields in ascending tag order, then appends the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: OrderItemChange) {
        if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.quantity)
        if (value.request != ChangeRequestType.CHANGE_REQUEST_TYPE_UNKNOWN) ChangeRequestType.ADAPTER.encodeWithTag(writer, 2, value.request)
        if (value.response != ChangeResponseType.CHANGE_RESPONSE_TYPE_UNKNOWN) ChangeResponseType.ADAPTER.encodeWithTag(writer, 3, value.response)
        if (value.created_by_type != ChangeCreatedByType.CHANGE_CREATED_BY_TYPE_UNKNOWN) ChangeCreatedByType.ADAPTER.encodeWithTag(writer, 4, value.created_by_type)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.created_at)
        if (value.item != null) Item.ADAPTER.encodeWithTag(writer, 6, value.item)
        if (value.skip_response != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.skip_response)
        if (value.picking_item_quantify_amount != null) PickingItemQuantifyAmount.ADAPTER.encodeWithTag(writer, 8, value.picking_item_quantify_amount)
        if (value.amount_to_pick != null) PickingAmount.ADAPTER.encodeWithTag(writer, 9, value.amount_to_pick)
        // Each rule is written as its own tag-10 record, in list order.
        PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.validation_rules)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so fields are emitted from the last to the first; the
      // finished bytes then hold the same order as the forward encoder, with tags 1 to 10 followed
      // by the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: OrderItemChange) {
        writer.writeBytes(value.unknownFields)
        PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.validation_rules)
        if (value.amount_to_pick != null) PickingAmount.ADAPTER.encodeWithTag(writer, 9, value.amount_to_pick)
        if (value.picking_item_quantify_amount != null) PickingItemQuantifyAmount.ADAPTER.encodeWithTag(writer, 8, value.picking_item_quantify_amount)
        if (value.skip_response != false) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.skip_response)
        if (value.item != null) Item.ADAPTER.encodeWithTag(writer, 6, value.item)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.created_at)
        if (value.created_by_type != ChangeCreatedByType.CHANGE_CREATED_BY_TYPE_UNKNOWN) ChangeCreatedByType.ADAPTER.encodeWithTag(writer, 4, value.created_by_type)
        if (value.response != ChangeResponseType.CHANGE_RESPONSE_TYPE_UNKNOWN) ChangeResponseType.ADAPTER.encodeWithTag(writer, 3, value.response)
        if (value.request != ChangeRequestType.CHANGE_REQUEST_TYPE_UNKNOWN) ChangeRequestType.ADAPTER.encodeWithTag(writer, 2, value.request)
        if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 1, value.quantity)
      }

      // Starts every local at the constructor's default, so a field missing from the input keeps
      // that default. A single-valued field that appears more than once takes the last value read,
      // while tag 10 collects every occurrence.
      override fun decode(reader: ProtoReader): OrderItemChange {
        var quantity: Double? = null
        var request: ChangeRequestType = ChangeRequestType.CHANGE_REQUEST_TYPE_UNKNOWN
        var response: ChangeResponseType = ChangeResponseType.CHANGE_RESPONSE_TYPE_UNKNOWN
        var created_by_type: ChangeCreatedByType = ChangeCreatedByType.CHANGE_CREATED_BY_TYPE_UNKNOWN
        var created_at: Instant? = null
        var item: Item? = null
        var skip_response: Boolean = false
        var picking_item_quantify_amount: PickingItemQuantifyAmount? = null
        var amount_to_pick: PickingAmount? = null
        val validation_rules = mutableListOf<PickingValidationRule>()
        // forEachTag loops until the message ends and returns every field the branches hand to the
        // reader as unknown, which then becomes the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            // An enum number this code does not know throws; the catch keeps request at its
            // default and records the raw number, so re-encoding writes it back. For example, a 42
            // under tag 2 leaves request at CHANGE_REQUEST_TYPE_UNKNOWN and survives as a tag-2
            // varint in unknownFields.
            2 -> try {
              request = ChangeRequestType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              response = ChangeResponseType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              created_by_type = ChangeCreatedByType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> created_at = ProtoAdapter.INSTANT.decode(reader)
            6 -> item = Item.ADAPTER.decode(reader)
            7 -> skip_response = ProtoAdapter.BOOL.decode(reader)
            8 -> picking_item_quantify_amount = PickingItemQuantifyAmount.ADAPTER.decode(reader)
            9 -> amount_to_pick = PickingAmount.ADAPTER.decode(reader)
            // Rules are appended in the order they arrive, which keeps the order they were written
            // in.
            10 -> validation_rules.add(PickingValidationRule.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable rule list is passed here, and the constructor stores an immutable copy of
        // it.
        return OrderItemChange(
          quantity = quantity,
          request = request,
          response = response,
          created_by_type = created_by_type,
          created_at = created_at,
          item = item,
          skip_response = skip_response,
          picking_item_quantify_amount = picking_item_quantify_amount,
          amount_to_pick = amount_to_pick,
          validation_rules = validation_rules,
          unknownFields = unknownFields
        )
      }

      // Passes each present nested value through its own adapter's redact and leaves absent ones
      // null; the enums and skip_response are kept as they are, and unknownFields is cleared so
      // that no unrecognized data is carried into the redacted copy.
      override fun redact(value: OrderItemChange): OrderItemChange = value.copy(
        quantity = value.quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        created_at = value.created_at?.let(ProtoAdapter.INSTANT::redact),
        item = value.item?.let(Item.ADAPTER::redact),
        picking_item_quantify_amount =
            value.picking_item_quantify_amount?.let(PickingItemQuantifyAmount.ADAPTER::redact),
        amount_to_pick = value.amount_to_pick?.let(PickingAmount.ADAPTER::redact),
        validation_rules = value.validation_rules.redactElements(PickingValidationRule.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Sets the Java serialization version of this message class to 0.
    private const val serialVersionUID: Long = 0L
  }
}
