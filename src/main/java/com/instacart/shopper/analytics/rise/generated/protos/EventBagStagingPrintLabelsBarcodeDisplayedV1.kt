/*
 * Holds one event payload of three optional values (a batch id, an order delivery id and a bag
 * label print code) and converts it to and from protobuf bytes through the companion ADAPTER. Each
 * field uses a wrapper adapter, so null means absent, and a set value is still written even if it
 * is 0 or an empty string. decode fills local variables tag by tag and then calls the constructor.
 * Bytes for unrecognised tags are kept in unknownFields, and encode writes them back after the
 * known fields.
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
 * All three fields are nullable and default to null, so an instance built with no arguments
 * encodes to only its unknown bytes.
 */
class EventBagStagingPrintLabelsBarcodeDisplayedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "bagLabelPrintCode",
    schemaIndex = 2,
  )
  val bag_label_print_code: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBagStagingPrintLabelsBarcodeDisplayedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build instances with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing {
    throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Returns a new instance with the given fields replaced, keeping unknownFields unless it is
   * overridden.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    bag_label_print_code: String? = this.bag_label_print_code,
    unknownFields: ByteString = this.unknownFields,
  ): EventBagStagingPrintLabelsBarcodeDisplayedV1 =
      EventBagStagingPrintLabelsBarcodeDisplayedV1(batch_id, order_delivery_id, bag_label_print_code, unknownFields)

  /**
   * Unknown fields take part, so two messages with equal known values but different unrecognised
   * bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingPrintLabelsBarcodeDisplayedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (bag_label_print_code != other.bag_label_print_code) return false
    return true
  }

  /**
   * Combines the fields with multiplier 37, counting null as 0, and caches the result in the base
   * class; a real hash of 0 cannot be told apart from not computed, so it is redone on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (bag_label_print_code?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear; for example, batch_id 7 alone gives
   * EventBagStagingPrintLabelsBarcodeDisplayedV1{batch_id=7}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (bag_label_print_code != null)
        result += """bag_label_print_code=$bag_label_print_code"""
    return result.joinToString(prefix = "EventBagStagingPrintLabelsBarcodeDisplayedV1{",
        separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBagStagingPrintLabelsBarcodeDisplayedV1> = object :
        ProtoAdapter<EventBagStagingPrintLabelsBarcodeDisplayedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingPrintLabelsBarcodeDisplayedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingPrintLabelsBarcodeDisplayedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_print_labels_dot_barcode_displayed_v1.proto"
    ) {
      // Must agree byte for byte with encode: each non-null field adds its tagged wrapper size,
      // and the unknown bytes are counted once.
      public override fun encodedSize(value: EventBagStagingPrintLabelsBarcodeDisplayedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.bag_label_print_code != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.bag_label_print_code)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: EventBagStagingPrintLabelsBarcodeDisplayedV1): Unit {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.bag_label_print_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.bag_label_print_code)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written last to first because the reverse writer prepends, so the output
      // matches the forward encode: tags 1, 2, 3, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, value: EventBagStagingPrintLabelsBarcodeDisplayedV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.bag_label_print_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.bag_label_print_code)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventBagStagingPrintLabelsBarcodeDisplayedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var bag_label_print_code: String? = null
        // Each field may repeat in the input and the last occurrence wins; for example, tag 2 read
        // as 5 then 9 leaves order_delivery_id at 9. Unrecognised tags are read by
        // readUnknownField and returned as the unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> bag_label_print_code = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingPrintLabelsBarcodeDisplayedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          bag_label_print_code = bag_label_print_code,
          unknownFields = unknownFields
        )
      }

      // Every field goes through its wrapper adapter's redact and unknownFields is emptied, so no
      // unrecognised bytes survive; null fields stay null through the safe call.
      public override fun redact(value: EventBagStagingPrintLabelsBarcodeDisplayedV1): EventBagStagingPrintLabelsBarcodeDisplayedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        bag_label_print_code = value.bag_label_print_code?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
