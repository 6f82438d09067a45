/*
 * Models a proto3 response message that holds a batch id, a zone id, six optional nested messages
 * and three repeated lists, and converts it to and from the protobuf wire format through its
 * companion ADAPTER. ADAPTER.decode reads the input tag by tag into local defaults and builds an
 * instance through the constructor, whose body stores the three lists via immutableCopyOf. Both
 * encode paths and encodedSize write only non-zero scalars, non-null messages and list elements,
 * so a field at its default takes no bytes on the wire. Bytes under tags it does not recognise are
 * kept in unknownFields, count in equals and hashCode, are written back with the known fields, and
 * are dropped by redact.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.omega.screens.shared.v1.ManualAddItemOptions
import okio.ByteString

/**
 * Scalars default to 0L and messages to null, and OMIT_IDENTITY treats those defaults as absent,
 * so after a round trip a batch_id of 0 cannot be told apart from one never set. The three list
 * parameters have no val because the class body declares the properties and fills them from these
 * arguments.
 */
public class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "zoneId",
    schemaIndex = 1,
  )
  public val zone_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.WarehouseData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "warehouseData",
    schemaIndex = 2,
  )
  public val warehouse_data: WarehouseData? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingTimerOptions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pickingTimerOptions",
    schemaIndex = 3,
  )
  public val picking_timer_options: PickingTimerOptions? = null,
  picking_order_deliveries: List<PickingOrderDelivery> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.ManualAddItemOptions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "manualAddItemOptions",
    schemaIndex = 5,
  )
  public val manual_add_item_options: ManualAddItemOptions? = null,
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.DigitalScaleHubContent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "digitalScaleHubContent",
    schemaIndex = 6,
  )
  public val digital_scale_hub_content: DigitalScaleHubContent? = null,
  orientations: List<String> = emptyList(),
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.ReplacementTimerOptions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "replacementTimerOptions",
    schemaIndex = 8,
  )
  public val replacement_timer_options: ReplacementTimerOptions? = null,
  add_item_validation_rules: List<AddItemValidationRule> = emptyList(),
  @field:WireField(
    tag = 11,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.ReplacementApprovalOptions#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "replacementApprovalOptions",
    schemaIndex = 10,
  )
  public val replacement_approval_options: ReplacementApprovalOptions? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  // Tag 5 is declared in the body so the property can hold the result of immutableCopyOf instead
  // of the caller's list, which may be a mutable list such as the one decode builds.
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "pickingOrderDeliveries",
    schemaIndex = 4,
  )
  public val picking_order_deliveries: List<PickingOrderDelivery> =
      immutableCopyOf("picking_order_deliveries", picking_order_deliveries)

  // Repeated strings under tag 8; unlike the other fields this annotation gives no jsonName, and
  // toString prints these values through sanitize.
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 7,
  )
  public val orientations: List<String> = immutableCopyOf("orientations", orientations)

  @field:WireField(
    tag = 10,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.AddItemValidationRule#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "addItemValidationRules",
    schemaIndex = 9,
  )
  // Filled the same way as picking_order_deliveries: the stored list is what immutableCopyOf
  // returns for the constructor argument.
  public val add_item_validation_rules: List<AddItemValidationRule> =
      immutableCopyOf("add_item_validation_rules", add_item_validation_rules)

  // HIDDEN keeps this override out of reach of Kotlin callers; any call that does arrive throws
  // AssertionError, so new values come only from the constructor or copy.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Every parameter defaults to the current value, so copy(zone_id = 7L) changes only zone_id and
  // keeps unknownFields. The list arguments go through the constructor again and therefore through
  // immutableCopyOf again.
  public fun copy(
    batch_id: Long = this.batch_id,
    zone_id: Long = this.zone_id,
    warehouse_data: WarehouseData? = this.warehouse_data,
    picking_timer_options: PickingTimerOptions? = this.picking_timer_options,
    picking_order_deliveries: List<PickingOrderDelivery> = this.picking_order_deliveries,
    manual_add_item_options: ManualAddItemOptions? = this.manual_add_item_options,
    digital_scale_hub_content: DigitalScaleHubContent? = this.digital_scale_hub_content,
    orientations: List<String> = this.orientations,
    replacement_timer_options: ReplacementTimerOptions? = this.replacement_timer_options,
    add_item_validation_rules: List<AddItemValidationRule> = this.add_item_validation_rules,
    replacement_approval_options: ReplacementApprovalOptions? = this.replacement_approval_options,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse =
      GetScreenDetailsResponse(batch_id, zone_id, warehouse_data, picking_timer_options,
      picking_order_deliveries, manual_add_item_options, digital_scale_hub_content, orientations,
      replacement_timer_options, add_item_validation_rules, replacement_approval_options,
      unknownFields)

  // unknownFields is compared before any known field, so two messages with equal known fields but
  // different retained unknown bytes are unequal. Lists compare element by element in order, so
  // the same deliveries in another order make the messages unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (zone_id != other.zone_id) return false
    if (warehouse_data != other.warehouse_data) return false
    if (picking_timer_options != other.picking_timer_options) return false
    if (picking_order_deliveries != other.picking_order_deliveries) return false
    if (manual_add_item_options != other.manual_add_item_options) return false
    if (digital_scale_hub_content != other.digital_scale_hub_content) return false
    if (orientations != other.orientations) return false
    if (replacement_timer_options != other.replacement_timer_options) return false
    if (add_item_validation_rules != other.add_item_validation_rules) return false
    if (replacement_approval_options != other.replacement_approval_options) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed. A message whose hash really
    // works out to 0 is therefore recomputed on every call, which still returns the same value.
    // Because messages are immutable, the cached value never goes stale.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, so field
      // order matters: if result is 1 here and batch_id is 2, the step gives 1 * 37 + 2 = 39. A
      // null message contributes 0.
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + zone_id.hashCode()
      result = result * 37 + (warehouse_data?.hashCode() ?: 0)
      result = result * 37 + (picking_timer_options?.hashCode() ?: 0)
      result = result * 37 + picking_order_deliveries.hashCode()
      result = result * 37 + (manual_add_item_options?.hashCode() ?: 0)
      result = result * 37 + (digital_scale_hub_content?.hashCode() ?: 0)
      result = result * 37 + orientations.hashCode()
      result = result * 37 + (replacement_timer_options?.hashCode() ?: 0)
      result = result * 37 + add_item_validation_rules.hashCode()
      result = result * 37 + (replacement_approval_options?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // batch_id and zone_id are always printed, even at 0, while null messages and empty lists are
  // left out. A message with only batch_id = 5 prints as GetScreenDetailsResponse{batch_id=5,
  // zone_id=0}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """zone_id=$zone_id"""
    if (warehouse_data != null) result += """warehouse_data=$warehouse_data"""
    if (picking_timer_options != null) result += """picking_timer_options=$picking_timer_options"""
    if (picking_order_deliveries.isNotEmpty())
      result += """picking_order_deliveries=$picking_order_deliveries"""
    if (manual_add_item_options != null) result +=
        """manual_add_item_options=$manual_add_item_options"""
    if (digital_scale_hub_content != null) result +=
        """digital_scale_hub_content=$digital_scale_hub_content"""
    // Only this string list goes through sanitize; the message-valued lists print their elements'
    // own toString.
    if (orientations.isNotEmpty()) result += """orientations=${sanitize(orientations)}"""
    if (replacement_timer_options != null) result +=
        """replacement_timer_options=$replacement_timer_options"""
    if (add_item_validation_rules.isNotEmpty()) result +=
        """add_item_validation_rules=$add_item_validation_rules"""
    if (replacement_approval_options != null) result +=
        """replacement_approval_options=$replacement_approval_options"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
    ) {
      // Must add up exactly what both encode overloads write, under the same skip rules, because
      // callers use it to size the output. For example, batch_id = 1 alone costs 2 bytes: one key
      // byte for tag 1 and one varint byte for the value. An empty repeated list adds nothing.
      public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.zone_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.zone_id)
        if (value.warehouse_data != null) size +=
            WarehouseData.ADAPTER.encodedSizeWithTag(3, value.warehouse_data)
        if (value.picking_timer_options != null) size +=
            PickingTimerOptions.ADAPTER.encodedSizeWithTag(4, value.picking_timer_options)
        size += PickingOrderDelivery.ADAPTER.asRepeated().encodedSizeWithTag(5,
            value.picking_order_deliveries)
        if (value.manual_add_item_options != null) size +=
            ManualAddItemOptions.ADAPTER.encodedSizeWithTag(6, value.manual_add_item_options)
        if (value.digital_scale_hub_content != null) size +=
            DigitalScaleHubContent.ADAPTER.encodedSizeWithTag(7, value.digital_scale_hub_content)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.orientations)
        if (value.replacement_timer_options != null) size +=
            ReplacementTimerOptions.ADAPTER.encodedSizeWithTag(9, value.replacement_timer_options)
        size += AddItemValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(10,
            value.add_item_validation_rules)
        if (value.replacement_approval_options != null) size +=
            ReplacementApprovalOptions.ADAPTER.encodedSizeWithTag(11, value.replacement_approval_options)
        return size
      }

      // Writes the known fields in ascending tag order and appends the retained unknown bytes
      // last, so they follow every known field.
      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse): Unit {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.zone_id)
        if (value.warehouse_data != null)
          WarehouseData.ADAPTER.encodeWithTag(writer, 3, value.warehouse_data)
        if (value.picking_timer_options != null)
          PickingTimerOptions.ADAPTER.encodeWithTag(writer, 4, value.picking_timer_options)
        PickingOrderDelivery.ADAPTER.asRepeated().encodeWithTag(writer, 5,
            value.picking_order_deliveries)
        if (value.manual_add_item_options != null)
          ManualAddItemOptions.ADAPTER.encodeWithTag(writer, 6, value.manual_add_item_options)
        if (value.digital_scale_hub_content != null)
          DigitalScaleHubContent.ADAPTER.encodeWithTag(writer, 7, value.digital_scale_hub_content)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.orientations)
        if (value.replacement_timer_options != null)
          ReplacementTimerOptions.ADAPTER.encodeWithTag(writer, 9, value.replacement_timer_options)
        AddItemValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 10,
            value.add_item_validation_rules)
        if (value.replacement_approval_options != null)
          ReplacementApprovalOptions.ADAPTER.encodeWithTag(writer, 11, value.replacement_approval_options)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so the steps run in descending
      // tag order with unknownFields first. The finished bytes then come out in the same order as
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.replacement_approval_options != null)
          ReplacementApprovalOptions.ADAPTER.encodeWithTag(writer, 11, value.replacement_approval_options)
        AddItemValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 10,
            value.add_item_validation_rules)
        if (value.replacement_timer_options != null)
          ReplacementTimerOptions.ADAPTER.encodeWithTag(writer, 9, value.replacement_timer_options)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.orientations)
        if (value.digital_scale_hub_content != null)
          DigitalScaleHubContent.ADAPTER.encodeWithTag(writer, 7, value.digital_scale_hub_content)
        if (value.manual_add_item_options != null)
          ManualAddItemOptions.ADAPTER.encodeWithTag(writer, 6, value.manual_add_item_options)
        PickingOrderDelivery.ADAPTER.asRepeated().encodeWithTag(writer, 5,
            value.picking_order_deliveries)
        if (value.picking_timer_options != null)
          PickingTimerOptions.ADAPTER.encodeWithTag(writer, 4, value.picking_timer_options)
        if (value.warehouse_data != null)
          WarehouseData.ADAPTER.encodeWithTag(writer, 3, value.warehouse_data)
        if (value.zone_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.zone_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // Each local starts at the value the constructor uses when a field is absent, so a field
      // missing from the input decodes to 0L, null or an empty list.
      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var batch_id: Long = 0L
        var zone_id: Long = 0L
        var warehouse_data: WarehouseData? = null
        var picking_timer_options: PickingTimerOptions? = null
        val picking_order_deliveries = mutableListOf<PickingOrderDelivery>()
        var manual_add_item_options: ManualAddItemOptions? = null
        var digital_scale_hub_content: DigitalScaleHubContent? = null
        val orientations = mutableListOf<String>()
        var replacement_timer_options: ReplacementTimerOptions? = null
        val add_item_validation_rules = mutableListOf<AddItemValidationRule>()
        var replacement_approval_options: ReplacementApprovalOptions? = null
        // forEachTag calls this block once per field record and returns the bytes that
        // readUnknownField kept for tags outside 1 to 11.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A scalar or message tag that appears more than once is assigned again, so the last
            // occurrence replaces the earlier ones.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> zone_id = ProtoAdapter.INT64.decode(reader)
            3 -> warehouse_data = WarehouseData.ADAPTER.decode(reader)
            4 -> picking_timer_options = PickingTimerOptions.ADAPTER.decode(reader)
            // Each tag 5 record appends one element, so the list keeps the order in which the
            // records arrived.
            5 -> picking_order_deliveries.add(PickingOrderDelivery.ADAPTER.decode(reader))
            6 -> manual_add_item_options = ManualAddItemOptions.ADAPTER.decode(reader)
            7 -> digital_scale_hub_content = DigitalScaleHubContent.ADAPTER.decode(reader)
            8 -> orientations.add(ProtoAdapter.STRING.decode(reader))
            9 -> replacement_timer_options = ReplacementTimerOptions.ADAPTER.decode(reader)
            10 -> add_item_validation_rules.add(AddItemValidationRule.ADAPTER.decode(reader))
            11 -> replacement_approval_options = ReplacementApprovalOptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built above are passed to the constructor, which stores them through
        // immutableCopyOf; later changes to these locals would not reach the message.
        return GetScreenDetailsResponse(
          batch_id = batch_id,
          zone_id = zone_id,
          warehouse_data = warehouse_data,
          picking_timer_options = picking_timer_options,
          picking_order_deliveries = picking_order_deliveries,
          manual_add_item_options = manual_add_item_options,
          digital_scale_hub_content = digital_scale_hub_content,
          orientations = orientations,
          replacement_timer_options = replacement_timer_options,
          add_item_validation_rules = add_item_validation_rules,
          replacement_approval_options = replacement_approval_options,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is replaced by its own adapter's redact result, and every
      // element of the two message lists is redacted the same way. batch_id, zone_id and the
      // orientations strings pass through unchanged. unknownFields is cleared because its contents
      // cannot be redacted field by field.
      public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        warehouse_data = value.warehouse_data?.let(WarehouseData.ADAPTER::redact),
        picking_timer_options = value.picking_timer_options?.let(PickingTimerOptions.ADAPTER::redact),
        picking_order_deliveries =
            value.picking_order_deliveries.redactElements(PickingOrderDelivery.ADAPTER),
        manual_add_item_options =
            value.manual_add_item_options?.let(ManualAddItemOptions.ADAPTER::redact),
        digital_scale_hub_content =
            value.digital_scale_hub_content?.let(DigitalScaleHubContent.ADAPTER::redact),
        replacement_timer_options =
            value.replacement_timer_options?.let(ReplacementTimerOptions.ADAPTER::redact),
        add_item_validation_rules =
            value.add_item_validation_rules.redactElements(AddItemValidationRule.ADAPTER),
        replacement_approval_options =
            value.replacement_approval_options?.let(ReplacementApprovalOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Kotlin compiles a const in the companion to a static field of GetScreenDetailsResponse,
     * which is where Java serialization looks for serialVersionUID.
     */
    private const val serialVersionUID: Long = 0L
  }
}
