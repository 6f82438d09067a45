/*
 * Models a sheet-appear event as an immutable proto3 message with an optional batch id and an
 * optional order delivery id. A companion ProtoAdapter sizes, encodes, decodes and redacts the
 * message. Tags that decode does not know are kept as raw bytes and are written back after tags 1
 * and 2. copy is the only way to derive a changed instance.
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
import okio.ByteString

/**
 * Both ids are nullable Int64Value wrappers, so null records an absent field rather than zero.
 */
class EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0
  )
  val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1
  )
  val order_delivery_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1, Nothing>(ADAPTER,
    unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * Always throws AssertionError; derive changed instances with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1) return false
    // Differing unknown bytes alone make two messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the superclass, with 0 meaning not yet computed; with both ids null,
    // the result is the unknownFields hash times 37 times 37, that is, times 1369.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null ids appear, so a message with both ids null prints as
    // EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1{}.
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix =
        "EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep their current values, so copy(order_delivery_id = null) clears just
   * that id.
   */
  fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields
  ): EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1 =
      EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1(batch_id, order_delivery_id,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1> = object :
        ProtoAdapter<EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_print_labels_dot_replace_all_labels_sheet_appear_v1.proto"
    ) {
      override fun encodedSize(value: EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1): Int {
        // A null id adds 0 bytes; an order_delivery_id of 300 adds 5: a tag byte, a length byte
        // and a three-byte wrapped body made of a tag byte and a two-byte varint.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1) {
        // Writes tag 1, then tag 2, then the unknown bytes; the byte count must equal encodedSize.
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          value: EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1) {
        // Reverse writing runs back to front, so the unknown bytes and tag 2 go in before tag 1 to
        // produce the forward order.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        // Loops over every tag to the end of the message; a repeated tag keeps its last value, and
        // unknown tags collect into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Redacts each non-null id through INT64_VALUE.redact and clears the unknown bytes; null ids
      // stay null.
      override
          fun redact(value: EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1): EventBagStagingPrintLabelsReplaceAllLabelsSheetAppearV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
