/*
 * Defines an immutable protobuf message with four nullable 64-bit ids, a nullable string, an
 * action enum, two nullable doubles, a repeated list of validation issues and a nullable flag,
 * plus any unrecognized bytes carried along. Instances are built through the constructor or copy,
 * and the companion ADAPTER is what Wire calls to size, write, read and redact them. Nullable
 * scalars go through the wrapper adapters, so null means the field is absent on the wire, while
 * the enum and list follow proto3 defaults and are skipped when unset or empty. encodedSize and
 * both encode methods must agree field by field, and unknown bytes kept by decode are written back
 * out by encode.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.instacart.shopper.analytics.rise.generated.protos.PropMultiScanQuantifyAction.PROP_MULTI_SCAN_QUANTIFY_ACTION_UNKNOWN
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Constructor parameters put tag 10 before the repeated tag 9 list, so positional callers must
 * follow this parameter order, not tag order; the list arrives as a plain parameter and is copied
 * into the property below.
 */
public class EventCorePickingMultiScanQuantifyTrackV1(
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
    adapter = "instacart.events.emission.fulfillment.v1.PropMultiScanQuantifyAction#ADAPTER",
    jsonName = "multiScanQuantifyAction",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val multi_scan_quantify_action: PropMultiScanQuantifyAction =
      PROP_MULTI_SCAN_QUANTIFY_ACTION_UNKNOWN,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "weightInput",
    schemaIndex = 6,
  )
  public val weight_input: Double? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "autofilledWeight",
    schemaIndex = 7,
  )
  public val autofilled_weight: Double? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "isCtaEnabled",
    schemaIndex = 9,
  )
  public val is_cta_enabled: Boolean? = null,
  picking_validation_issues: List<PropPickingValidationIssue> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventCorePickingMultiScanQuantifyTrackV1, Nothing>(ADAPTER, unknownFields) {
  // Tag 9's field annotation sits on this body property rather than on the constructor parameter
  // because the stored value is the copied list, not the argument.
  @field:WireField(
    tag = 9,
    adapter = "instacart.events.emission.fulfillment.v1.PropPickingValidationIssue#ADAPTER",
    jsonName = "pickingValidationIssues",
    label = WireField.Label.REPEATED,
    schemaIndex = 8,
  )
  // immutableCopyOf stores a copy, so later changes to the caller's list, such as the mutable list
  // filled in decode, do not reach this message.
  public val picking_validation_issues: List<PropPickingValidationIssue> =
      immutableCopyOf("picking_validation_issues", picking_validation_issues)

  // Every parameter defaults to the current value, so naming only the changed fields gives a new
  // message with the rest kept, retained unknown bytes included; the list passes through the
  // constructor and is copied again.
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    order_item_id: Long? = this.order_item_id,
    picking_flow_name: String? = this.picking_flow_name,
    multi_scan_quantify_action: PropMultiScanQuantifyAction =
        this.multi_scan_quantify_action,
    weight_input: Double? = this.weight_input,
    autofilled_weight: Double? = this.autofilled_weight,
    picking_validation_issues: List<PropPickingValidationIssue> = this.picking_validation_issues,
    is_cta_enabled: Boolean? = this.is_cta_enabled,
    unknownFields: ByteString = this.unknownFields,
  ): EventCorePickingMultiScanQuantifyTrackV1 = EventCorePickingMultiScanQuantifyTrackV1(
    batch_id = batch_id,
    order_delivery_id = order_delivery_id,
    shopper_order_item_id = shopper_order_item_id,
    order_item_id = order_item_id,
    picking_flow_name = picking_flow_name,
    multi_scan_quantify_action = multi_scan_quantify_action,
    weight_input = weight_input,
    autofilled_weight = autofilled_weight,
    picking_validation_issues = picking_validation_issues,
    is_cta_enabled = is_cta_enabled,
    unknownFields = unknownFields
  )

  // Two messages are equal only when every known field and the retained unknown bytes match; the
  // list compares element by element in order.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventCorePickingMultiScanQuantifyTrackV1) return false
    // Unknown bytes are compared first, so messages with identical known fields but different
    // unrecognized data are unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (order_item_id != other.order_item_id) return false
    if (picking_flow_name != other.picking_flow_name) return false
    if (multi_scan_quantify_action != other.multi_scan_quantify_action) return false
    if (weight_input != other.weight_input) return false
    if (autofilled_weight != other.autofilled_weight) return false
    if (picking_validation_issues != other.picking_validation_issues) return false
    if (is_cta_enabled != other.is_cta_enabled) return false
    return true
  }

  // The result is cached in the base class's hashCode field, which is safe because the message is
  // immutable; 0 marks "not yet computed", so a message whose hash works out to 0 is recomputed on
  // every call.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is result * 37 plus the field's hash, with null adding 0, in the same field
      // order equals checks; for example, a running value of 1 followed by a field hashing to 2
      // gives 1 * 37 + 2 = 39, and overflow simply wraps.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (picking_flow_name?.hashCode() ?: 0)
      result = result * 37 + multi_scan_quantify_action.hashCode()
      result = result * 37 + (weight_input?.hashCode() ?: 0)
      result = result * 37 + (autofilled_weight?.hashCode() ?: 0)
      result = result * 37 + picking_validation_issues.hashCode()
      result = result * 37 + (is_cta_enabled?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Null fields and an empty list are left out, but the action is always printed, even at its
  // unknown default; with only batch_id = 5 set, the output lists batch_id=5 and then
  // multi_scan_quantify_action inside the braces.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (picking_flow_name != null) result += """picking_flow_name=$picking_flow_name"""
    result += """multi_scan_quantify_action=$multi_scan_quantify_action"""
    if (weight_input != null) result += """weight_input=$weight_input"""
    if (autofilled_weight != null) result += """autofilled_weight=$autofilled_weight"""
    if (picking_validation_issues.isNotEmpty()) result +=
        """picking_validation_issues=$picking_validation_issues"""
    if (is_cta_enabled != null) result += """is_cta_enabled=$is_cta_enabled"""
    return result.joinToString(prefix = "EventCorePickingMultiScanQuantifyTrackV1{", separator =
        ", ", postfix = "}")
  }

  // Hidden from Kotlin callers so they use the constructor or copy instead.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws AssertionError; this message offers no builder here.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // Messages are length-delimited when nested, declare proto3 syntax and pass null as the
    // identity value; the type URL and source path identify the schema.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventCorePickingMultiScanQuantifyTrackV1> = object :
        ProtoAdapter<EventCorePickingMultiScanQuantifyTrackV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventCorePickingMultiScanQuantifyTrackV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventCorePickingMultiScanQuantifyTrackV1",
      PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_core_picking_multi_scan_quantify_dot_track_v1.proto"
    ) {
      // Returns the exact byte count encode will produce, which writers need for length prefixes,
      // so any change here must be mirrored in both encode methods. For example, with only
      // batch_id = 5 set, the wrapped value is key 0x08 plus varint 5, which is 2 bytes, and tag 1
      // adds a key byte and a length byte, so the total is 4.
      public override fun encodedSize(`value`: EventCorePickingMultiScanQuantifyTrackV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        if (value.order_delivery_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4,
            value.order_item_id)
        if (value.picking_flow_name != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.picking_flow_name)
        // The unknown action is the proto3 default and is omitted, matching the OMIT_IDENTITY
        // label; decode restores that default when tag 6 is absent.
        if (value.multi_scan_quantify_action !=
            PROP_MULTI_SCAN_QUANTIFY_ACTION_UNKNOWN) size +=
            PropMultiScanQuantifyAction.ADAPTER.encodedSizeWithTag(6,
            value.multi_scan_quantify_action)
        if (value.weight_input != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(7, value.weight_input)
        if (value.autofilled_weight != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(8, value.autofilled_weight)
        // Added unconditionally because an empty list contributes 0 bytes.
        size +=
            PropPickingValidationIssue.ADAPTER.asRepeated().encodedSizeWithTag(9, value.picking_validation_issues)
        if (value.is_cta_enabled != null) size +=
            ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(10, value.is_cta_enabled)
        return size
      }

      // Forward encoding writes fields in ascending tag order and appends the retained unknown
      // bytes last.
      public override fun encode(writer: ProtoWriter,
          `value`: EventCorePickingMultiScanQuantifyTrackV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.shopper_order_item_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.order_item_id)
        if (value.picking_flow_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.picking_flow_name)
        if (value.multi_scan_quantify_action !=
            PROP_MULTI_SCAN_QUANTIFY_ACTION_UNKNOWN)
            PropMultiScanQuantifyAction.ADAPTER.encodeWithTag(writer, 6,
            value.multi_scan_quantify_action)
        if (value.weight_input != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 7,
            value.weight_input)
        if (value.autofilled_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 8,
            value.autofilled_weight)
        PropPickingValidationIssue.ADAPTER.asRepeated().encodeWithTag(writer, 9,
            value.picking_validation_issues)
        if (value.is_cta_enabled != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 10,
            value.is_cta_enabled)
        // Unknown bytes captured by decode are replayed verbatim, so values this code cannot parse
        // survive a decode and encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse tag order
      // and unknown bytes come first, giving the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventCorePickingMultiScanQuantifyTrackV1) {
        writer.writeBytes(value.unknownFields)
        if (value.is_cta_enabled != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 10,
            value.is_cta_enabled)
        PropPickingValidationIssue.ADAPTER.asRepeated().encodeWithTag(writer, 9,
            value.picking_validation_issues)
        if (value.autofilled_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 8,
            value.autofilled_weight)
        if (value.weight_input != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 7,
            value.weight_input)
        if (value.multi_scan_quantify_action !=
            PROP_MULTI_SCAN_QUANTIFY_ACTION_UNKNOWN)
            PropMultiScanQuantifyAction.ADAPTER.encodeWithTag(writer, 6,
            value.multi_scan_quantify_action)
        if (value.picking_flow_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.picking_flow_name)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.order_item_id)
        if (value.shopper_order_item_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
      }

      // Locals start at the constructor defaults, so absent tags yield null, the unknown action or
      // an empty list. forEachTag visits each field in stream order and returns every unrecognized
      // field as one ByteString. If a singular tag appears more than once, the last value wins.
      public override fun decode(reader: ProtoReader): EventCorePickingMultiScanQuantifyTrackV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var order_item_id: Long? = null
        var picking_flow_name: String? = null
        var multi_scan_quantify_action: PropMultiScanQuantifyAction =
            PROP_MULTI_SCAN_QUANTIFY_ACTION_UNKNOWN
        var weight_input: Double? = null
        var autofilled_weight: Double? = null
        var is_cta_enabled: Boolean? = null
        val picking_validation_issues = mutableListOf<PropPickingValidationIssue>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> picking_flow_name = ProtoAdapter.STRING_VALUE.decode(reader)
            // An action number this enum does not define throws EnumConstantNotFoundException; the
            // raw number is then kept as a varint unknown field under tag 6, so the action keeps
            // its previous value, usually the unknown default, and the number is re-emitted on
            // encode.
            6 -> try {
              multi_scan_quantify_action = PropMultiScanQuantifyAction.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> weight_input = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            8 -> autofilled_weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            // Each occurrence of tag 9 appends one decoded issue, so wire order is preserved in
            // the list.
            9 -> picking_validation_issues.add(PropPickingValidationIssue.ADAPTER.decode(reader))
            10 -> is_cta_enabled = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list is handed over here and copied by the constructor into an immutable
        // one.
        return EventCorePickingMultiScanQuantifyTrackV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          order_item_id = order_item_id,
          picking_flow_name = picking_flow_name,
          multi_scan_quantify_action = multi_scan_quantify_action,
          weight_input = weight_input,
          autofilled_weight = autofilled_weight,
          picking_validation_issues = picking_validation_issues,
          is_cta_enabled = is_cta_enabled,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each present field passes through its adapter's redact and each
      // list element through the issue adapter, null fields stay null, and the action is kept as
      // is. Unknown bytes are dropped because their contents cannot be inspected field by field.
      public override fun redact(`value`: EventCorePickingMultiScanQuantifyTrackV1):
          EventCorePickingMultiScanQuantifyTrackV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        picking_flow_name = value.picking_flow_name?.let(ProtoAdapter.STRING_VALUE::redact),
        multi_scan_quantify_action = value.multi_scan_quantify_action,
        weight_input = value.weight_input?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        autofilled_weight = value.autofilled_weight?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        picking_validation_issues =
            value.picking_validation_issues.redactElements(PropPickingValidationIssue.ADAPTER),
        is_cta_enabled = value.is_cta_enabled?.let(ProtoAdapter.BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of message instances.
    private const val serialVersionUID: Long = 0L
  }
}
