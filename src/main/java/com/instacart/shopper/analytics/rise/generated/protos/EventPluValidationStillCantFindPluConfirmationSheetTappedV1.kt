/*
 * Carries one event record of three optional 64-bit ids and moves it between this Kotlin form and
 * protobuf bytes. All encoding runs through the companion ADAPTER, which the Message base class
 * receives at construction: it sizes a value, writes it forward or in reverse, reads it back and
 * redacts it. Fields are matched by tag number, so tags 1 to 3 in the annotations, the encoders
 * and decode have to stay in step. Fields outside this schema are carried as raw bytes in
 * unknownFields and written out again on encode.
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
 * Every id goes through the Int64Value wrapper adapter, so null means the field was absent and
 * stays distinct from a set value of 0. Null ids are not written.
 */
public class EventPluValidationStillCantFindPluConfirmationSheetTappedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1
  )
  public val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "itemId",
    schemaIndex = 2
  )
  public val item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventPluValidationStillCantFindPluConfirmationSheetTappedV1, Nothing>(ADAPTER,
    unknownFields) {
  /**
   * Always throws an AssertionError; copy is the way to get a modified instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields before the three ids, so messages that differ only in unrecognised
   * bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventPluValidationStillCantFindPluConfirmationSheetTappedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (item_id != other.item_id) return false
    return true
  }

  /**
   * Computed once and stored in the inherited hashCode field, with 0 standing for not yet
   * computed. For example, with all ids null the result is unknownFields.hashCode() multiplied by
   * 37 three times (×50653), since each null adds 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (item_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Skips null ids and never prints unknown bytes. For example, item_id = 9 alone yields
   * EventPluValidationStillCantFindPluConfirmationSheetTappedV1{item_id=9}, and an all-null
   * message yields the name with empty braces.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (item_id != null) result += """item_id=$item_id"""
    return result.joinToString(prefix = "EventPluValidationStillCantFindPluConfirmationSheetTappedV1{",
        separator = ", ", postfix = "}")
  }

  /**
   * Arguments that are not named keep their current values, so copy(batch_id = 3) changes only
   * batch_id and keeps unknownFields.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    item_id: Long? = this.item_id,
    unknownFields: ByteString = this.unknownFields
  ): EventPluValidationStillCantFindPluConfirmationSheetTappedV1 =
      EventPluValidationStillCantFindPluConfirmationSheetTappedV1(batch_id, order_delivery_id,
      item_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventPluValidationStillCantFindPluConfirmationSheetTappedV1> =
        object :
        ProtoAdapter<EventPluValidationStillCantFindPluConfirmationSheetTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventPluValidationStillCantFindPluConfirmationSheetTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventPluValidationStillCantFindPluConfirmationSheetTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_plu_validation_dot_still_cant_find_plu_confirmation_sheet_tapped_v1.proto"
    ) {
      // Adds the raw unknown byte count to the tagged size of each non-null id. This must equal
      // what both encode overloads emit.
      public override fun encodedSize(value: EventPluValidationStillCantFindPluConfirmationSheetTappedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.item_id)
        return size
      }

      // Writes the ids in tag order 1, 2, 3, then the unknown bytes last.
      public override fun encode(writer: ProtoWriter,
          value: EventPluValidationStillCantFindPluConfirmationSheetTappedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.item_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer works back to front, so writing the unknown bytes and then ids 3, 2, 1
      // produces the same final byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          value: EventPluValidationStillCantFindPluConfirmationSheetTappedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Ids absent from the input stay null, and when a tag occurs twice the last value wins. Any
      // tag other than 1 to 3 is collected through readUnknownField into the bytes that forEachTag
      // returns.
      public override fun decode(reader: ProtoReader): EventPluValidationStillCantFindPluConfirmationSheetTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var item_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventPluValidationStillCantFindPluConfirmationSheetTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      public override
          // Clears unknownFields and sends each present id through INT64_VALUE's redact; null ids
          // remain null.
          fun redact(value: EventPluValidationStillCantFindPluConfirmationSheetTappedV1):
          EventPluValidationStillCantFindPluConfirmationSheetTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of the message class.
    private const val serialVersionUID: Long = 0L
  }
}
