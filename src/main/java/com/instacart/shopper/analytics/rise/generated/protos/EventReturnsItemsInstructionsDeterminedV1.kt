/*
 * Holds one event made of five optional 64-bit ids and a list of return item instructions, and
 * converts it to and from protobuf bytes through the companion ADAPTER. Decoding reads the tags
 * from a ProtoReader into local variables and then builds an immutable instance. Encoding and size
 * computation read the same fields back, and the reverse writer walks them in the opposite order
 * so that both writers produce the same bytes. Tags this class does not know are kept as
 * unknownFields bytes, count in equality and hashing, and are written back unchanged. Kotlin
 * callers make changed values with copy, because newBuilder always throws.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Each id goes through the Int64Value wrapper adapter, so null means the field is absent on the
 * wire, while zero is still encoded as a present value. The list and unknownFields parameters are
 * plain parameters, not properties; the list is stored by the body property below.
 */
class EventReturnsItemsInstructionsDeterminedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperId",
    schemaIndex = 0,
  )
  val shopper_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseId",
    schemaIndex = 1,
  )
  val warehouse_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "returnId",
    schemaIndex = 2,
  )
  val return_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 3,
  )
  val batch_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 4,
  )
  val order_delivery_id: Long? = null,
  return_item_instructions: List<PropReturnItemInstruction> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReturnsItemsInstructionsDeterminedV1, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 6,
    adapter = "instacart.events.emission.fulfillment.v1.PropReturnItemInstruction#ADAPTER",
    jsonName = "returnItemInstructions",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
  )
  /**
   * Declared in the body rather than as a constructor val so that the incoming list passes through
   * immutableCopyOf before it is stored. The WireField annotation sits here because this is the
   * real backing field.
   */
  val return_item_instructions: List<PropReturnItemInstruction> =
      immutableCopyOf("return_item_instructions", return_item_instructions)

  /**
   * HIDDEN keeps this override out of reach from Kotlin source while it still fulfils the Message
   * contract.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The check runs after an identity shortcut and compares unknown bytes before the known fields.
   * Two events with equal ids and lists but different unknown fields are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventReturnsItemsInstructionsDeterminedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (shopper_id != other.shopper_id) return false
    if (warehouse_id != other.warehouse_id) return false
    if (return_id != other.return_id) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (return_item_instructions != other.return_item_instructions) return false
    return true
  }

  /**
   * The result is cached in the Message hashCode slot, where 0 means not yet computed, so a
   * message whose hash works out to 0 is recomputed on every call. A null id contributes 0,
   * because that is the hashCode of a nullable null. The list contributes its element-wise hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_id.hashCode()
      result = result * 37 + warehouse_id.hashCode()
      result = result * 37 + return_id.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + return_item_instructions.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null ids and an empty list are left out. For example, an event with only shopper_id 5 prints
   * as EventReturnsItemsInstructionsDeterminedV1{shopper_id=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (shopper_id != null) result += """shopper_id=$shopper_id"""
    if (warehouse_id != null) result += """warehouse_id=$warehouse_id"""
    if (return_id != null) result += """return_id=$return_id"""
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (return_item_instructions.isNotEmpty()) result +=
        """return_item_instructions=$return_item_instructions"""
    return result.joinToString(prefix = "EventReturnsItemsInstructionsDeterminedV1{", separator =
        ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, and the result is built through the constructor,
   * so a new list is stored through immutableCopyOf again.
   */
  fun copy(
    shopper_id: Long? = this.shopper_id,
    warehouse_id: Long? = this.warehouse_id,
    return_id: Long? = this.return_id,
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    return_item_instructions: List<PropReturnItemInstruction> = this.return_item_instructions,
    unknownFields: ByteString = this.unknownFields,
  ): EventReturnsItemsInstructionsDeterminedV1 = EventReturnsItemsInstructionsDeterminedV1(shopper_id,
      warehouse_id, return_id, batch_id, order_delivery_id, return_item_instructions, unknownFields)

  /**
   * ADAPTER is created with length-delimited encoding, the message's type URL for Any packing,
   * proto3 syntax and the path of the source schema.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventReturnsItemsInstructionsDeterminedV1> = object :
        ProtoAdapter<EventReturnsItemsInstructionsDeterminedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventReturnsItemsInstructionsDeterminedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReturnsItemsInstructionsDeterminedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_returns_items_instructions_dot_determined_v1.proto"
    ) {
      // The result must equal the number of bytes that encode writes, because it is used to size
      // the length prefix when this message is nested inside another. Unknown bytes are counted
      // as-is.
      override fun encodedSize(value: EventReturnsItemsInstructionsDeterminedV1): Int {
        var size = value.unknownFields.size
        if (value.shopper_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.shopper_id)
        if (value.warehouse_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2,
            value.warehouse_id)
        if (value.return_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3,
            value.return_id)
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4,
            value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5,
            value.order_delivery_id)
        // An empty list adds nothing. Each element adds its own tag 6, its length prefix and its
        // body.
        size += PropReturnItemInstruction.ADAPTER.asRepeated().encodedSizeWithTag(6,
            value.return_item_instructions)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventReturnsItemsInstructionsDeterminedV1) {
        if (value.shopper_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.shopper_id)
        if (value.warehouse_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.warehouse_id)
        if (value.return_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.return_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5,
            value.order_delivery_id)
        PropReturnItemInstruction.ADAPTER.asRepeated().encodeWithTag(writer, 6,
            value.return_item_instructions)
        // Unknown fields are written after all known ones, so a decode and encode round trip keeps
        // them but may move them to the end.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Calling the fields from last to first
      // gives the same layout as the forward encode: known tags 1 to 6 first, then the unknown
      // bytes.
      override fun encode(writer: ReverseProtoWriter, value: EventReturnsItemsInstructionsDeterminedV1) {
        writer.writeBytes(value.unknownFields)
        PropReturnItemInstruction.ADAPTER.asRepeated().encodeWithTag(writer, 6,
            value.return_item_instructions)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5,
            value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.batch_id)
        if (value.return_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.return_id)
        if (value.warehouse_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.warehouse_id)
        if (value.shopper_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.shopper_id)
      }

      override fun decode(reader: ProtoReader): EventReturnsItemsInstructionsDeterminedV1 {
        var shopper_id: Long? = null
        var warehouse_id: Long? = null
        var return_id: Long? = null
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        val return_item_instructions = mutableListOf<PropReturnItemInstruction>()
        // If a scalar tag appears more than once, the last value wins. Each tag 6 entry is
        // appended in the order it is read. Any other tag is kept and becomes the returned
        // unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shopper_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> warehouse_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> return_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            6 -> return_item_instructions.add(PropReturnItemInstruction.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built above goes through the constructor, which stores it through
        // immutableCopyOf.
        return EventReturnsItemsInstructionsDeterminedV1(
          shopper_id = shopper_id,
          warehouse_id = warehouse_id,
          return_id = return_id,
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          return_item_instructions = return_item_instructions,
          unknownFields = unknownFields
        )
      }

      // Each present id is passed to the wrapper adapter's redact, and a null id stays null. List
      // elements are redacted by PropReturnItemInstruction.ADAPTER. Unknown bytes are dropped,
      // since their contents cannot be inspected field by field.
      override fun redact(value: EventReturnsItemsInstructionsDeterminedV1): EventReturnsItemsInstructionsDeterminedV1 = value.copy(
        shopper_id = value.shopper_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_id = value.warehouse_id?.let(ProtoAdapter.INT64_VALUE::redact),
        return_id = value.return_id?.let(ProtoAdapter.INT64_VALUE::redact),
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        return_item_instructions =
            value.return_item_instructions.redactElements(PropReturnItemInstruction.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialization version, so serialized instances do not depend on a computed class
    // fingerprint.
    private const val serialVersionUID: Long = 0L
  }
}
