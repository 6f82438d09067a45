/*
 * Defines an immutable protobuf message for a checkout-view-appear event and its Wire adapter,
 * which turns it into bytes and back. Six optional scalar fields use the protobuf wrapper types
 * (StringValue, Int64Value, BoolValue), so a null value means the field is absent, and roles is a
 * repeated string list. decode reads tags in any order into local variables and then builds the
 * message; encode and encodedSize walk the same fields by tag. Tags the adapter does not know are
 * kept as raw bytes in unknownFields and written back out on encode.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class EventCheckoutViewAppearV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "checkoutFlowName",
    schemaIndex = 0,
  )
  public val checkout_flow_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 1,
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 2,
  )
  public val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseId",
    schemaIndex = 3,
  )
  public val warehouse_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseLocationId",
    schemaIndex = 4,
  )
  public val warehouse_location_id: Long? = null,
  roles: List<String> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "isRxCheckout",
    schemaIndex = 6,
  )
  public val is_rx_checkout: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventCheckoutViewAppearV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * roles is declared in the body rather than in the constructor so that the constructor argument
   * can be copied before it is stored; tag 6 and schemaIndex 5 keep it in schema order between
   * warehouse_location_id and is_rx_checkout.
   */
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
  )
  /**
   * Stores an immutable copy of the list, so later changes to the caller's list cannot alter this
   * message; decode relies on this when it passes in its own mutable list.
   */
  public val roles: List<String> = immutableCopyOf("roles", roles)

  /**
   * newBuilder always throws AssertionError; use copy to derive a changed message.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to this message's current value, so only the named arguments change;
   * roles goes through the constructor and is copied again.
   */
  public fun copy(
    checkout_flow_name: String? = this.checkout_flow_name,
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    warehouse_id: Long? = this.warehouse_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    roles: List<String> = this.roles,
    is_rx_checkout: Boolean? = this.is_rx_checkout,
    unknownFields: ByteString = this.unknownFields,
  ): EventCheckoutViewAppearV1 = EventCheckoutViewAppearV1(checkout_flow_name, batch_id,
      order_delivery_id, warehouse_id, warehouse_location_id, roles, is_rx_checkout, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventCheckoutViewAppearV1) return false
    // Unknown fields are compared too, so two messages with equal known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (checkout_flow_name != other.checkout_flow_name) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (warehouse_id != other.warehouse_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (roles != other.roles) return false
    if (is_rx_checkout != other.is_rx_checkout) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, where 0 means not yet computed; a
   * message whose hash really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is result*37 plus the field hash, with null counted as 0; for example, a running
      // result of 2 followed by a null field gives 74.
      result = result * 37 + (checkout_flow_name?.hashCode() ?: 0)
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + roles.hashCode()
      result = result * 37 + (is_rx_checkout?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty roles list are left out, so a message with only batch_id = 5 prints
   * as EventCheckoutViewAppearV1{batch_id=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (checkout_flow_name != null) result += """checkout_flow_name=$checkout_flow_name"""
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (warehouse_id != null) result += """warehouse_id=$warehouse_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    // roles is passed through sanitize before it is joined into the text.
    if (roles.isNotEmpty()) result += """roles=${sanitize(roles)}"""
    if (is_rx_checkout != null) result += """is_rx_checkout=$is_rx_checkout"""
    return result.joinToString(prefix = "EventCheckoutViewAppearV1{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventCheckoutViewAppearV1> = object :
        ProtoAdapter<EventCheckoutViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventCheckoutViewAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventCheckoutViewAppearV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_checkout_dot_view_appear_v1.proto"
    ) {
      // The sum must match what encode writes byte for byte, because callers use it to size
      // buffers and length prefixes; null wrapper fields and an empty roles list add nothing to
      // it.
      override fun encodedSize(value: EventCheckoutViewAppearV1): Int {
        var size = value.unknownFields.size
        size += STRING_VALUE.encodedSizeWithTag(1, value.checkout_flow_name)
        size += INT64_VALUE.encodedSizeWithTag(2, value.batch_id)
        size += INT64_VALUE.encodedSizeWithTag(3, value.order_delivery_id)
        size += INT64_VALUE.encodedSizeWithTag(4, value.warehouse_id)
        size += INT64_VALUE.encodedSizeWithTag(5, value.warehouse_location_id)
        size += STRING.asRepeated().encodedSizeWithTag(6, value.roles)
        size += BOOL_VALUE.encodedSizeWithTag(7, value.is_rx_checkout)
        return size
      }

      // Fields are written in ascending tag order, and the preserved unknown bytes come last.
      override fun encode(writer: ProtoWriter, value: EventCheckoutViewAppearV1) {
        STRING_VALUE.encodeWithTag(writer, 1, value.checkout_flow_name)
        INT64_VALUE.encodeWithTag(writer, 2, value.batch_id)
        INT64_VALUE.encodeWithTag(writer, 3, value.order_delivery_id)
        INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_id)
        INT64_VALUE.encodeWithTag(writer, 5, value.warehouse_location_id)
        STRING.asRepeated().encodeWithTag(writer, 6, value.roles)
        BOOL_VALUE.encodeWithTag(writer, 7, value.is_rx_checkout)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the fields are written here in
      // reverse to give the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: EventCheckoutViewAppearV1) {
        writer.writeBytes(value.unknownFields)
        BOOL_VALUE.encodeWithTag(writer, 7, value.is_rx_checkout)
        STRING.asRepeated().encodeWithTag(writer, 6, value.roles)
        INT64_VALUE.encodeWithTag(writer, 5, value.warehouse_location_id)
        INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_id)
        INT64_VALUE.encodeWithTag(writer, 3, value.order_delivery_id)
        INT64_VALUE.encodeWithTag(writer, 2, value.batch_id)
        STRING_VALUE.encodeWithTag(writer, 1, value.checkout_flow_name)
      }

      // All fields start as absent. If a scalar tag occurs more than once, the last value wins;
      // each occurrence of tag 6 appends one more role.
      override fun decode(reader: ProtoReader): EventCheckoutViewAppearV1 {
        var checkout_flow_name: String? = null
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var warehouse_id: Long? = null
        var warehouse_location_id: Long? = null
        val roles = mutableListOf<String>()
        var is_rx_checkout: Boolean? = null
        // forEachTag loops until the message ends and returns the bytes collected by
        // readUnknownField for unrecognised tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> checkout_flow_name = STRING_VALUE.decode(reader)
            2 -> batch_id = INT64_VALUE.decode(reader)
            3 -> order_delivery_id = INT64_VALUE.decode(reader)
            4 -> warehouse_id = INT64_VALUE.decode(reader)
            5 -> warehouse_location_id = INT64_VALUE.decode(reader)
            6 -> roles.add(STRING.decode(reader))
            7 -> is_rx_checkout = BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable roles list is handed over here, and the constructor copies it into an
        // immutable list.
        return EventCheckoutViewAppearV1(
          checkout_flow_name = checkout_flow_name,
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          warehouse_id = warehouse_id,
          warehouse_location_id = warehouse_location_id,
          roles = roles,
          is_rx_checkout = is_rx_checkout,
          unknownFields = unknownFields
        )
      }

      // Each non-null wrapper field is passed through its adapter's redact, and null fields stay
      // null. Unknown fields are dropped, and roles keeps the value copy gives it by default.
      override fun redact(value: EventCheckoutViewAppearV1): EventCheckoutViewAppearV1 = value.copy(
        checkout_flow_name = value.checkout_flow_name?.let(STRING_VALUE::redact),
        batch_id = value.batch_id?.let(INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(INT64_VALUE::redact),
        warehouse_id = value.warehouse_id?.let(INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(INT64_VALUE::redact),
        is_rx_checkout = value.is_rx_checkout?.let(BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version id for this Serializable message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
