/*
 * Holds one protobuf message with an optional batch ID, order delivery ID and a bag labels string,
 * and serializes it with Wire. A null field is absent and produces no bytes; a present value is
 * written inside a wrapper even when it is zero or empty. ADAPTER drives every conversion:
 * encodedSize predicts the byte count, the two encode methods write the same bytes by different
 * routes, decode reads tags until the input ends, and redact strips unknown data. Unrecognised
 * tags are preserved in unknownFields and emitted again on encode.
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
 * Tags 1 and 2 hold Int64 wrapper values and tag 3 holds a string wrapper value, so presence is
 * carried by nullability, not by default values.
 */
public class EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1(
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
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "bagLabels",
    schemaIndex = 2,
  )
  public val bag_labels: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1, Nothing>(ADAPTER,
    unknownFields) {
  /**
   * This always throws AssertionError, so new instances come from the constructor or copy.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields first, then each field in tag order; any single mismatch returns false.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (bag_labels != other.bag_labels) return false
    return true
  }

  /**
   * The hash is computed once, stored in the base class field, and reused while that field is
   * non-zero. A null field contributes 0 before the next multiply by 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + bag_labels.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear. With order_delivery_id=7 and bag_labels="2" the output is
   * EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1{order_delivery_id=7, bag_labels=2}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (bag_labels != null) result += """bag_labels=$bag_labels"""
    return result.joinToString(prefix =
        "EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance in which omitted arguments default to this message's values,
   * unknownFields included.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    bag_labels: String? = this.bag_labels,
    unknownFields: ByteString = this.unknownFields,
  ): EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1 =
      EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1(batch_id, order_delivery_id,
      bag_labels, unknownFields)

  public companion object {
    // Uses length-delimited encoding under proto3. The type URL and the proto path identify the
    // schema of this message.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1> =
        object : ProtoAdapter<EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_print_labels_dot_change_number_of_labels_tapped_v1.proto"
    ) {
      // Counts the retained unknown bytes plus the tagged size of each non-null field. It has to
      // agree with both encode methods, because the writer relies on it for length prefixes.
      public override fun encodedSize(`value`: EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2,
            value.order_delivery_id)
        if (value.bag_labels != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3,
            value.bag_labels)
        return size
      }

      // Emits tags 1, 2 and 3 in that order, followed by the unknown bytes.
      public override
          fun encode(writer: ProtoWriter,
          `value`: EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.bag_labels != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.bag_labels)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the unknown bytes are written first and tag 1 last. The
      // final buffer then matches the forward encode byte for byte.
      public override
          fun encode(writer: ReverseProtoWriter,
          `value`: EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.bag_labels != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.bag_labels)
        if (value.order_delivery_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Each tag sets its local variable, and whichever value is read last for a tag wins. Tags
      // that never appear leave their field null.
      public override
          fun decode(reader: ProtoReader): EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var bag_labels: String? = null
        // Tags other than 1 to 3 are read as unknown fields and returned by forEachTag for the new
        // instance.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> bag_labels = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          bag_labels = bag_labels,
          unknownFields = unknownFields
        )
      }

      // Redacts each present field through its wrapper adapter and replaces unknownFields with an
      // empty ByteString.
      public override
          fun redact(`value`: EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1): EventBagStagingPrintLabelsChangeNumberOfLabelsTappedV1 =
          value.copy(
        batch_id = value.batch_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        order_delivery_id = value.order_delivery_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        bag_labels = value.bag_labels?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // Sets the Java serialization version of this class to 0.
    private const val serialVersionUID: Long = 0L
  }
}
