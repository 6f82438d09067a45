/*
 * Defines an immutable protocol buffer message for a click event that carries four optional 64-bit
 * identifiers, plus a companion adapter that converts it to and from the wire format. The adapter
 * works in two directions. Its encode paths write each non-null field under its tag and then add
 * the preserved unknown bytes. Decode rebuilds an instance from a reader, and redact produces a
 * scrubbed copy. The encodedSize result must match exactly what the encoders emit.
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
 * Each field is encoded with the Int64Value wrapper adapter, so null means the field is absent. A
 * present value of 0 is still written. Any tags the decoder does not recognise are carried through
 * in unknownFields, so a decode followed by an encode does not lose data.
 */
public class EventSourcedImagesInstructionsPrimaryActionClickedV1(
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
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderItemId",
    schemaIndex = 2,
  )
  public val order_item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperOrderItemId",
    schemaIndex = 3,
  )
  public val shopper_order_item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventSourcedImagesInstructionsPrimaryActionClickedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * This method always throws, so callers must use copy to derive changed instances.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every parameter defaults to the current value, so callers pass only what changes. For example,
   * copy(batch_id = 7) keeps the other three ids and the unknown bytes.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    order_item_id: Long? = this.order_item_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventSourcedImagesInstructionsPrimaryActionClickedV1 =
      EventSourcedImagesInstructionsPrimaryActionClickedV1(batch_id, order_delivery_id, order_item_id, shopper_order_item_id, unknownFields)

  /**
   * Equality compares unknownFields as well as the four ids. Two messages with the same ids but
   * different unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventSourcedImagesInstructionsPrimaryActionClickedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (order_item_id != other.order_item_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A hash
   * that happens to work out to 0 is therefore recomputed on every call. Null fields contribute 0
   * to the running multiply-by-37 sum.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped and unknownFields is never shown. For example, only batch_id = 5 gives
   * EventSourcedImagesInstructionsPrimaryActionClickedV1{batch_id=5}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    return result.joinToString(prefix = "EventSourcedImagesInstructionsPrimaryActionClickedV1{",
        separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * The JVM field exposes the adapter that the constructor hands to the Message superclass.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EventSourcedImagesInstructionsPrimaryActionClickedV1> =
        object : ProtoAdapter<EventSourcedImagesInstructionsPrimaryActionClickedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventSourcedImagesInstructionsPrimaryActionClickedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventSourcedImagesInstructionsPrimaryActionClickedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_sourced_images_instructions_primary_action_dot_clicked_v1.proto"
    ) {
      // This mirrors the forward encoder field by field, so the size it reports equals the byte
      // count encode writes. Unknown bytes are counted at their raw length.
      public override fun encodedSize(`value`: EventSourcedImagesInstructionsPrimaryActionClickedV1)
          : Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.order_item_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.shopper_order_item_id)
        return size
      }

      // The forward writer emits the present fields in ascending tag order, from 1 to 4.
      public override fun encode(writer: ProtoWriter,
          `value`: EventSourcedImagesInstructionsPrimaryActionClickedV1): Unit {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        // Unknown bytes are appended after the known fields, exactly as they were kept.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. The steps therefore run opposite to the
      // forward encoder: unknown bytes first, then tags 4 down to 1. The finished bytes come out
      // in the same order as the forward path.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventSourcedImagesInstructionsPrimaryActionClickedV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventSourcedImagesInstructionsPrimaryActionClickedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var order_item_id: Long? = null
        var shopper_order_item_id: Long? = null
        // forEachTag visits each tag in the input and returns the bytes collected by
        // readUnknownField for tags that no branch matches.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each later value overwrites the earlier one, so the
            // last occurrence wins. A tag that never appears leaves its field null.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventSourcedImagesInstructionsPrimaryActionClickedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          order_item_id = order_item_id,
          shopper_order_item_id = shopper_order_item_id,
          unknownFields = unknownFields
        )
      }

      // Each present id goes through the wrapper adapter's own redact, while null ids stay null.
      // Unknown bytes are always dropped, because their content cannot be inspected.
      public override
          fun redact(`value`: EventSourcedImagesInstructionsPrimaryActionClickedV1):
          EventSourcedImagesInstructionsPrimaryActionClickedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The serialization id is fixed at 0 for Java serialization of messages.
     */
    private const val serialVersionUID: Long = 0L
  }
}
