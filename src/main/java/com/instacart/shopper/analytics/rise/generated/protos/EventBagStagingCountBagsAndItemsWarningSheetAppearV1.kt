/*
 * Models the warning-sheet analytics event as an immutable message with an optional batch id and
 * an optional order-delivery id. The companion ADAPTER converts it to and from proto3 bytes with
 * Wire. Bytes under tags it does not recognize are kept in unknownFields, held by the Message base
 * class, and written back on encode. Equality, hashing and printing all use the same two ids and
 * those bytes, and redact builds its result through copy.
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
 * Event for the bag staging count bags and items warning sheet appearing.
 */
public class EventBagStagingCountBagsAndItemsWarningSheetAppearV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBagStagingCountBagsAndItemsWarningSheetAppearV1, Nothing>(ADAPTER,
    unknownFields) {
  /**
   * Because the level is ERROR, Kotlin code cannot compile a call to newBuilder, and a call from
   * elsewhere throws AssertionError.
   */
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingCountBagsAndItemsWarningSheetAppearV1) return false
    // The unknown bytes are compared first. Two messages with equal ids still differ if either one
    // kept extra tags from decoding.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached base-class hash as unset. It is filled once and reused unless the
    // computed hash is itself 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      // Folds in order: unknown bytes, then batch_id, then order_delivery_id, each time
      // multiplying by 37. With batch_id null and order_delivery_id 3, the last step is 37·(37·h)
      // + 3, where h is the unknown-bytes hash.
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    // Only non-null ids appear, separated by a comma and a space, inside braces after the class
    // name.
    return result.joinToString(prefix = "EventBagStagingCountBagsAndItemsWarningSheetAppearV1{",
        separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this instance's values, so redact can replace only the fields it
   * changes.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBagStagingCountBagsAndItemsWarningSheetAppearV1 =
      EventBagStagingCountBagsAndItemsWarningSheetAppearV1(batch_id, order_delivery_id, unknownFields)

  public companion object {
    // Exposes ADAPTER as a static field for Java callers. The Message base class also receives it
    // from the constructor.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBagStagingCountBagsAndItemsWarningSheetAppearV1> =
        object : ProtoAdapter<EventBagStagingCountBagsAndItemsWarningSheetAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingCountBagsAndItemsWarningSheetAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingCountBagsAndItemsWarningSheetAppearV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_count_bags_and_items_dot_warning_sheet_appear_v1.proto"
    ) {
      // Counts the unknown bytes plus the tagged, length-prefixed wrapper encoding of each
      // non-null id. Encoding relies on this total matching the bytes actually written.
      public override fun encodedSize(`value`: EventBagStagingCountBagsAndItemsWarningSheetAppearV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        return size
      }

      public override fun encode(writer: ProtoWriter,
          `value`: EventBagStagingCountBagsAndItemsWarningSheetAppearV1): Unit {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        // Trailing unknown bytes are written as they are, so unrecognized data from a decoded
        // message reaches the output.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventBagStagingCountBagsAndItemsWarningSheetAppearV1): Unit {
        // The reverse writer prepends, so starting with the unknown bytes and ending with tag 1
        // produces tag 1, tag 2, then the unknown bytes, as in the forward path.
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader):
          EventBagStagingCountBagsAndItemsWarningSheetAppearV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        // Each tag outside 1 and 2 is handed to readUnknownField. forEachTag returns those bytes,
        // and they become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The id is wrapped as an Int64Value, so a present id of 0 decodes as 0, not null.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingCountBagsAndItemsWarningSheetAppearV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // The result has no unknown bytes. Each id that is set is replaced by INT64_VALUE.redact,
      // and an unset id stays null.
      public override
          fun redact(`value`: EventBagStagingCountBagsAndItemsWarningSheetAppearV1):
          EventBagStagingCountBagsAndItemsWarningSheetAppearV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java-serialization version constant for this Serializable message type.
    private const val serialVersionUID: Long = 0L
  }
}
