/*
 * Defines an immutable protobuf message for a multi-scan picking tracking event, and the Wire
 * adapter that turns it into bytes and back. Decoding collects each field from the wire and passes
 * them to the constructor. The constructor copies both lists into read-only lists, so `equals`,
 * `hashCode`, `toString` and `copy` work on values that cannot change after construction. Encoding
 * reads those same values through the companion `ADAPTER`, in either forward or reverse order.
 * Field numbers the adapter does not recognise are kept as raw `unknownFields` bytes and written
 * back out on encode, so they survive a decode-encode round trip.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * Six scalars and `number_of_packages` use the `INT64_VALUE` and `STRING_VALUE` wrapper adapters,
 * so null means the field is absent and differs from 0 or "". The two list parameters are plain
 * constructor arguments, not properties, so the body can store defensive copies under the same
 * names.
 */
class EventCorePickingMultiScanTrackV1(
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
    jsonName = "shopperOrderItemId",
    schemaIndex = 2,
  )
  public val shopper_order_item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderItemId",
    schemaIndex = 3,
  )
  public val order_item_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "pickingFlowName",
    schemaIndex = 4,
  )
  public val picking_flow_name: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "multiScanAction",
    schemaIndex = 5,
  )
  public val multi_scan_action: String? = null,
  multi_scan_packages: List<PropMultiScanPackage> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "numberOfPackages",
    schemaIndex = 7,
  )
  public val number_of_packages: Long? = null,
  picking_validation_issues: List<PropPickingValidationIssue> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventCorePickingMultiScanTrackV1, Nothing>(ADAPTER, unknownFields) {
  // Tag 7 is declared in the body rather than the constructor, so `schemaIndex` 6 is what keeps it
  // in schema order between tags 6 and 8.
  @field:WireField(
    tag = 7,
    adapter = "instacart.events.emission.fulfillment.v1.PropMultiScanPackage#ADAPTER",
    jsonName = "multiScanPackages",
    label = WireField.Label.REPEATED,
    schemaIndex = 6,
  )
  // Copies the caller's list into a read-only list, so later changes to the argument cannot alter
  // this message; `decode` relies on this when it passes its mutable list.
  public val multi_scan_packages: List<PropMultiScanPackage> =
      immutableCopyOf("multi_scan_packages", multi_scan_packages)

  @field:WireField(
    tag = 9,
    adapter = "instacart.events.emission.fulfillment.v1.PropPickingValidationIssue#ADAPTER",
    jsonName = "pickingValidationIssues",
    label = WireField.Label.REPEATED,
    schemaIndex = 8,
  )
  // The same copy rule holds for tag 9, so this list is fixed once the message is built.
  public val picking_validation_issues: List<PropPickingValidationIssue> =
      immutableCopyOf("picking_validation_issues", picking_validation_issues)

  // The `HIDDEN` level makes `newBuilder` uncallable from Kotlin source; use `copy` to derive
  // changed instances.
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, whatever the message holds.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every parameter defaults to the current value, so only named arguments change; for example,
  // `copy(batch_id = 5)` keeps every other field and the unknown bytes. Because it goes through
  // the constructor, the lists are copied again.
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    order_item_id: Long? = this.order_item_id,
    picking_flow_name: String? = this.picking_flow_name,
    multi_scan_action: String? = this.multi_scan_action,
    multi_scan_packages: List<PropMultiScanPackage> = this.multi_scan_packages,
    number_of_packages: Long? = this.number_of_packages,
    picking_validation_issues: List<PropPickingValidationIssue> = this.picking_validation_issues,
    unknownFields: ByteString = this.unknownFields,
  ): EventCorePickingMultiScanTrackV1 = EventCorePickingMultiScanTrackV1(
    batch_id = batch_id,
    order_delivery_id = order_delivery_id,
    shopper_order_item_id = shopper_order_item_id,
    order_item_id = order_item_id,
    picking_flow_name = picking_flow_name,
    multi_scan_action = multi_scan_action,
    multi_scan_packages = multi_scan_packages,
    number_of_packages = number_of_packages,
    picking_validation_issues = picking_validation_issues,
    unknownFields = unknownFields,
  )

  // Two messages are equal only if their unknown bytes and all nine fields match; lists compare
  // element by element, and a null scalar equals only null.
  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventCorePickingMultiScanTrackV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (order_item_id != other.order_item_id) return false
    if (picking_flow_name != other.picking_flow_name) return false
    if (multi_scan_action != other.multi_scan_action) return false
    if (multi_scan_packages != other.multi_scan_packages) return false
    if (number_of_packages != other.number_of_packages) return false
    if (picking_validation_issues != other.picking_validation_issues) return false
    return true
  }

  // Caches its result in the base class's `hashCode` slot; that is sound because no field can
  // change after construction.
  override public fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks "not yet computed", so a message whose hash really comes out as 0 is recomputed
    // on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // adding 0; reordering these lines would change every hash value.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (picking_flow_name?.hashCode() ?: 0)
      result = result * 37 + (multi_scan_action?.hashCode() ?: 0)
      result = result * 37 + multi_scan_packages.hashCode()
      result = result * 37 + (number_of_packages?.hashCode() ?: 0)
      result = result * 37 + picking_validation_issues.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null scalars and non-empty lists; a message holding just `batch_id` 7 prints
  // `EventCorePickingMultiScanTrackV1{batch_id=7}`, and an empty one prints
  // `EventCorePickingMultiScanTrackV1{}`.
  override public fun toString(): String {
    val result = mutableListOf<String>()
    batch_id?.let { result += """batch_id=$it""" }
    order_delivery_id?.let { result += """order_delivery_id=$it""" }
    shopper_order_item_id?.let { result += """shopper_order_item_id=$it""" }
    order_item_id?.let { result += """order_item_id=$it""" }
    picking_flow_name?.let { result += """picking_flow_name=$it""" }
    multi_scan_action?.let { result += """multi_scan_action=$it""" }
    if (multi_scan_packages.isNotEmpty()) result += """multi_scan_packages=$multi_scan_packages"""
    number_of_packages?.let { result += """number_of_packages=$it""" }
    if (picking_validation_issues.isNotEmpty()) result +=
        """picking_validation_issues=$picking_validation_issues"""
    return result.joinToString(prefix = "EventCorePickingMultiScanTrackV1{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventCorePickingMultiScanTrackV1> = object :
        ProtoAdapter<EventCorePickingMultiScanTrackV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventCorePickingMultiScanTrackV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventCorePickingMultiScanTrackV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_core_picking_multi_scan_dot_track_v1.proto"
    ) {
      // Starts from the raw unknown-field byte count and adds the tagged size of each non-null
      // scalar. Each repeated field adds the tagged size of every element, so an empty list adds
      // nothing. The result must match exactly what `encode` writes.
      override fun encodedSize(`value`: EventCorePickingMultiScanTrackV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.order_item_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.order_item_id)
        if (value.picking_flow_name != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.picking_flow_name)
        if (value.multi_scan_action != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.multi_scan_action)
        if (value.number_of_packages != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(8, value.number_of_packages)
        size += PropMultiScanPackage.ADAPTER.asRepeated().encodedSizeWithTag(7,
            value.multi_scan_packages)
        size += PropPickingValidationIssue.ADAPTER.asRepeated().encodedSizeWithTag(9,
            value.picking_validation_issues)
        return size
      }

      // Writes fields in tag order 1 to 9, skipping null scalars, and appends the preserved
      // unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: EventCorePickingMultiScanTrackV1): Unit {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.shopper_order_item_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.order_item_id)
        if (value.picking_flow_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.picking_flow_name)
        if (value.multi_scan_action != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
            value.multi_scan_action)
        // Each list element is written as its own tag-7 record, and an empty list writes no bytes.
        PropMultiScanPackage.ADAPTER.asRepeated().encodeWithTag(writer, 7,
            value.multi_scan_packages)
        if (value.number_of_packages != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 8,
            value.number_of_packages)
        PropPickingValidationIssue.ADAPTER.asRepeated().encodeWithTag(writer, 9,
            value.picking_validation_issues)
        writer.writeBytes(value.unknownFields)
      }

      // Builds the output from back to front, so every step is the exact mirror of the forward
      // `encode`. That mirroring gives identical bytes: unknown fields are written first here so
      // that they end up last.
      override fun encode(writer: ReverseProtoWriter,
          `value`: EventCorePickingMultiScanTrackV1): Unit {
        // Reordering these writes would make the reverse output differ from the forward path.
        writer.writeBytes(value.unknownFields)
        PropPickingValidationIssue.ADAPTER.asRepeated().encodeWithTag(writer, 9,
            value.picking_validation_issues)
        if (value.number_of_packages != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 8,
            value.number_of_packages)
        PropMultiScanPackage.ADAPTER.asRepeated().encodeWithTag(writer, 7,
            value.multi_scan_packages)
        if (value.multi_scan_action != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
            value.multi_scan_action)
        if (value.picking_flow_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.picking_flow_name)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.order_item_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.shopper_order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
      }

      // All scalars start at null and both lists start empty. `forEachTag` visits each field on
      // the wire and returns the bytes gathered by `readUnknownField`.
      override fun decode(reader: ProtoReader): EventCorePickingMultiScanTrackV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var order_item_id: Long? = null
        var picking_flow_name: String? = null
        var multi_scan_action: String? = null
        var number_of_packages: Long? = null
        val multi_scan_packages = mutableListOf<PropMultiScanPackage>()
        val picking_validation_issues = mutableListOf<PropPickingValidationIssue>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A scalar tag that appears more than once keeps its last value, because each
            // occurrence overwrites the variable.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> picking_flow_name = ProtoAdapter.STRING_VALUE.decode(reader)
            6 -> multi_scan_action = ProtoAdapter.STRING_VALUE.decode(reader)
            // Each tag-7 record appends one element, so two tag-7 records yield a list of two, in
            // wire order.
            7 -> multi_scan_packages.add(PropMultiScanPackage.ADAPTER.decode(reader))
            8 -> number_of_packages = ProtoAdapter.INT64_VALUE.decode(reader)
            // Tag 9 accumulates elements in the same way as tag 7.
            9 -> picking_validation_issues.add(PropPickingValidationIssue.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor copies these mutable lists, so the builder-side lists never leak into
        // the returned message.
        return EventCorePickingMultiScanTrackV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          order_item_id = order_item_id,
          picking_flow_name = picking_flow_name,
          multi_scan_action = multi_scan_action,
          multi_scan_packages = multi_scan_packages,
          number_of_packages = number_of_packages,
          picking_validation_issues = picking_validation_issues,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each non-null scalar has been passed through its adapter's
      // `redact`, while null scalars stay null. Each list has its elements redacted by the element
      // adapter, and the unknown bytes are dropped, since their meaning is not known.
      override fun redact(`value`: EventCorePickingMultiScanTrackV1): EventCorePickingMultiScanTrackV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        picking_flow_name = value.picking_flow_name?.let(ProtoAdapter.STRING_VALUE::redact),
        multi_scan_action = value.multi_scan_action?.let(ProtoAdapter.STRING_VALUE::redact),
        multi_scan_packages = value.multi_scan_packages.redactElements(PropMultiScanPackage.ADAPTER),
        number_of_packages = value.number_of_packages?.let(ProtoAdapter.INT64_VALUE::redact),
        picking_validation_issues =
            value.picking_validation_issues.redactElements(PropPickingValidationIssue.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id at 0 for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
