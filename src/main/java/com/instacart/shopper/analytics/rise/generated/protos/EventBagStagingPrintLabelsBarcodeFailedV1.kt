/*
 * Holds one protobuf message with an optional batch ID, order delivery ID and bag label print
 * code, and converts it to and from the wire format through the Wire library. Each field is
 * nullable, and null means the field is absent: it is skipped on encode rather than written as a
 * default. The companion ADAPTER does all the serialization. encodedSize and both encode methods
 * walk the same three tags, decode rebuilds an instance from a reader, and redact returns a copy
 * without unknown fields. Bytes from tags the class does not recognise are kept in unknownFields
 * and written back on encode, so they survive a decode/encode round trip.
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
 * Tags 1 and 2 use the Int64 wrapper adapter and tag 3 uses the string wrapper adapter, so a
 * present zero or empty value can be told apart from a missing one.
 */
public class EventBagStagingPrintLabelsBarcodeFailedV1(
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
    jsonName = "bagLabelPrintCode",
    schemaIndex = 2,
  )
  public val bag_label_print_code: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBagStagingPrintLabelsBarcodeFailedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError; use copy to derive a changed instance.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality needs all three fields and the retained unknown bytes to match. A message that was
   * decoded with extra unknown tags is therefore not equal to one built with the same field
   * values.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingPrintLabelsBarcodeFailedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (bag_label_print_code != other.bag_label_print_code) return false
    return true
  }

  /**
   * The hash is cached in the base class slot, where 0 means "not computed yet". A null field adds
   * 0 through Kotlin's nullable hashCode, so for that step the running result is simply multiplied
   * by 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + bag_label_print_code.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out. For example, batch_id=5 with the other fields null prints as
   * EventBagStagingPrintLabelsBarcodeFailedV1{batch_id=5}, and unknown fields are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (bag_label_print_code != null) result += """bag_label_print_code=$bag_label_print_code"""
    return result.joinToString(prefix = "EventBagStagingPrintLabelsBarcodeFailedV1{", separator =
        ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps its current value, including unknownFields; redact overrides that
   * argument explicitly.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    bag_label_print_code: String? = this.bag_label_print_code,
    unknownFields: ByteString = this.unknownFields,
  ): EventBagStagingPrintLabelsBarcodeFailedV1 =
      EventBagStagingPrintLabelsBarcodeFailedV1(batch_id, order_delivery_id, bag_label_print_code,
      unknownFields)

  public companion object {
    // Uses length-delimited encoding and proto3 syntax. The type URL and the proto path identify
    // this message's schema.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBagStagingPrintLabelsBarcodeFailedV1> = object :
        ProtoAdapter<EventBagStagingPrintLabelsBarcodeFailedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingPrintLabelsBarcodeFailedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingPrintLabelsBarcodeFailedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_print_labels_dot_barcode_failed_v1.proto"
    ) {
      // Adds the unknown byte count to the tag and payload size of each non-null field. The result
      // must match what encode writes, because the writer relies on it for length prefixes.
      public override fun encodedSize(`value`: EventBagStagingPrintLabelsBarcodeFailedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2,
            value.order_delivery_id)
        if (value.bag_label_print_code != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.bag_label_print_code)
        return size
      }

      // Writes the tags in ascending order 1, 2, 3 and appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter,
          `value`: EventBagStagingPrintLabelsBarcodeFailedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.bag_label_print_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.bag_label_print_code)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so these steps run in the reverse of the
      // forward encode to produce the same byte order.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventBagStagingPrintLabelsBarcodeFailedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.bag_label_print_code != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.bag_label_print_code)
        if (value.order_delivery_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Every field starts as null, so a tag missing from the input stays null. If a tag appears
      // twice, the later value replaces the earlier one.
      public override fun decode(reader: ProtoReader): EventBagStagingPrintLabelsBarcodeFailedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var bag_label_print_code: String? = null
        // forEachTag returns the bytes of every tag handed to readUnknownField, and these become
        // the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> bag_label_print_code = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingPrintLabelsBarcodeFailedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          bag_label_print_code = bag_label_print_code,
          unknownFields = unknownFields
        )
      }

      // Passes each non-null field through its wrapper adapter's redact, keeps null fields null,
      // and discards all unknown fields.
      public override fun redact(`value`: EventBagStagingPrintLabelsBarcodeFailedV1): EventBagStagingPrintLabelsBarcodeFailedV1 = value.copy(
        batch_id = value.batch_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        order_delivery_id = value.order_delivery_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        bag_label_print_code = value.bag_label_print_code?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
