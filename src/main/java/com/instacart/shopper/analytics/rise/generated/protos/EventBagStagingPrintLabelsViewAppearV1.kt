/*
 * Models one analytics event message that holds two optional 64-bit ids, a batch id under tag 1
 * and an order delivery id under tag 2, and turns it into protobuf bytes and back. The companion
 * ADAPTER does all the wire work. encodedSize and the two encode methods write each non-null id
 * with its tag and then the retained unknown bytes, decode rebuilds an instance from a reader, and
 * redact returns a stripped copy. Instances are immutable. equals, hashCode and toString all read
 * the same ids, and equals and hashCode also read unknownFields, so equal ids with different
 * unknown bytes still make a different value.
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
 * Each id is nullable because it goes through the INT64_VALUE wrapper adapter, so an absent field
 * decodes as null rather than 0. unknownFields carries tags this class does not recognise, so they
 * survive a decode followed by a re-encode.
 */
public class EventBagStagingPrintLabelsViewAppearV1(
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
) : Message<EventBagStagingPrintLabelsViewAppearV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * This is hidden from Kotlin callers, and any call throws AssertionError. Use copy to derive an
   * instance with changed fields.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingPrintLabelsViewAppearV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The value is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message that truly hashes to 0 is recomputed on every call but gives the same answer. A null
    // id adds 0, so with both ids null the result is unknownFields.hashCode() * 1369.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null ids are left out rather than printed, so batch_id = 5 with no order delivery id prints
    // EventBagStagingPrintLabelsViewAppearV1{batch_id=5}.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix =
        "EventBagStagingPrintLabelsViewAppearV1{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(order_delivery_id = 7) keeps batch_id
   * and unknownFields unchanged.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBagStagingPrintLabelsViewAppearV1 = EventBagStagingPrintLabelsViewAppearV1(batch_id,
      order_delivery_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBagStagingPrintLabelsViewAppearV1> = object :
        ProtoAdapter<EventBagStagingPrintLabelsViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED,
      EventBagStagingPrintLabelsViewAppearV1::class,
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingPrintLabelsViewAppearV1",
      Syntax.PROTO_3,
      null,
      "instacart/events/emission/fulfillment/v1/event_bag_staging_print_labels_dot_view_appear_v1.proto"
    ) {
      public override fun encodedSize(`value`: EventBagStagingPrintLabelsViewAppearV1): Int {
        // This must match exactly what encode writes: the unknown byte count plus, for each
        // non-null id, its tag and wrapped value. A null id adds nothing.
        var size = value.unknownFields.size
        if (value.batch_id != null) size += INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EventBagStagingPrintLabelsViewAppearV1): Unit {
        if (value.batch_id != null) INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run in the opposite order
      // to the forward encode. That yields the same byte order: tag 1, then tag 2, then the
      // unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: EventBagStagingPrintLabelsViewAppearV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != null) INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventBagStagingPrintLabelsViewAppearV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        // forEachTag reads fields until the message ends and returns the bytes of every tag passed
        // to readUnknownField. A repeated tag overwrites the earlier value, and a missing tag
        // leaves its id null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = INT64_VALUE.decode(reader)
            2 -> order_delivery_id = INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingPrintLabelsViewAppearV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Each present id is run through INT64_VALUE.redact, and unknownFields is emptied, so no
      // unrecognised bytes carry over into the redacted copy.
      public override fun redact(`value`: EventBagStagingPrintLabelsViewAppearV1): EventBagStagingPrintLabelsViewAppearV1 = value.copy(
        batch_id = value.batch_id?.let(INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
