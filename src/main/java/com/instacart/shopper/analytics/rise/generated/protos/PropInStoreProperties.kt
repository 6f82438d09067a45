/*
 * Defines an immutable proto3 message holding fifteen optional properties of an in-store item
 * (ids, ordered and delivered quantity and weight, units, two flags, two nested messages and a
 * flow-type enum), plus any unrecognized bytes, and the ProtoAdapter that converts it to and from
 * the protobuf wire format. Data goes out through encodedSize and one of the two encode methods,
 * and comes back through decode, which rebuilds an instance with the constructor. redact and copy
 * derive new instances instead of changing one. The adapter methods must agree on tags and on
 * which values they skip: nulls and the UNKNOWN enum value are never written, and decode restores
 * exactly those as its defaults. The hash is computed on first use and stored in the inherited
 * hashCode field.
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
 * Every property is a val set only by the constructor, so changes go through copy. Tags 1 to 12
 * use the protobuf wrapper adapters (StringValue, Int64Value, DoubleValue, BoolValue), which
 * encode a present value as a nested message. As a result, null (absent) stays distinguishable
 * from "", 0 or false. Tags 13 to 15 are labelled OMIT_IDENTITY, and the enum property is non-null
 * with PROP_ORDER_ITEM_PICKING_FLOW_TYPE_UNKNOWN as its default. unknownFields keeps the bytes of
 * tags this class does not know, so they survive a decode-then-encode round trip.
 */
class PropInStoreProperties(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "shoppingListTab",
    schemaIndex = 0,
  )
  val shopping_list_tab: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "itemId",
    schemaIndex = 1,
  )
  val item_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "parentOrderItemId",
    schemaIndex = 2,
  )
  val parent_order_item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "substituteId",
    schemaIndex = 3,
  )
  val substitute_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "orderedQuantity",
    schemaIndex = 4,
  )
  val ordered_quantity: Double? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "orderedWeight",
    schemaIndex = 5,
  )
  val ordered_weight: Double? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "deliveredQuantity",
    schemaIndex = 6,
  )
  val delivered_quantity: Double? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "deliveredWeight",
    schemaIndex = 7,
  )
  val delivered_weight: Double? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "costUnit",
    schemaIndex = 8,
  )
  val cost_unit: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "requestUnit",
    schemaIndex = 9,
  )
  val request_unit: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "willTriggerPartialFlow",
    schemaIndex = 10,
  )
  val will_trigger_partial_flow: Boolean? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "isReplacement",
    schemaIndex = 11,
  )
  val is_replacement: Boolean? = null,
  @field:WireField(
    tag = 13,
    adapter = "instacart.events.emission.fulfillment.v1.PropPartialReplacementConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "partialReplacementConfig",
    schemaIndex = 12,
  )
  val partial_replacement_config: PropPartialReplacementConfig? = null,
  @field:WireField(
    tag = 14,
    adapter = "instacart.events.emission.fulfillment.v1.PropQuantifyValidationDetails#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "quantifyValidationDetails",
    schemaIndex = 13,
  )
  val quantify_validation_details: PropQuantifyValidationDetails? = null,
  @field:WireField(
    tag = 15,
    adapter = "instacart.events.emission.fulfillment.v1.PropOrderItemPickingFlowType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderItemPickingFlowType",
    schemaIndex = 14,
  )
  val order_item_picking_flow_type: PropOrderItemPickingFlowType =
      PropOrderItemPickingFlowType.PROP_ORDER_ITEM_PICKING_FLOW_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropInStoreProperties, Nothing>(ADAPTER, unknownFields) {
  // Builders are not available in this build: newBuilder always throws AssertionError, so create
  // instances with the constructor or derive them with copy.
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Structural equality over all fifteen properties plus unknownFields; the comparison stops at
  // the first difference.
  override fun equals(other: Any?): Boolean {
    // An identical reference is equal without comparing any fields.
    if (other === this) return true
    if (other !is PropInStoreProperties) return false
    // unknownFields is part of equality. Two messages whose known fields match, but which were
    // decoded from bytes carrying different unrecognized tags, are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (shopping_list_tab != other.shopping_list_tab) return false
    if (item_id != other.item_id) return false
    if (parent_order_item_id != other.parent_order_item_id) return false
    if (substitute_id != other.substitute_id) return false
    if (ordered_quantity != other.ordered_quantity) return false
    if (ordered_weight != other.ordered_weight) return false
    if (delivered_quantity != other.delivered_quantity) return false
    if (delivered_weight != other.delivered_weight) return false
    if (cost_unit != other.cost_unit) return false
    if (request_unit != other.request_unit) return false
    if (will_trigger_partial_flow != other.will_trigger_partial_flow) return false
    if (is_replacement != other.is_replacement) return false
    if (partial_replacement_config != other.partial_replacement_config) return false
    if (quantify_validation_details != other.quantify_validation_details) return false
    if (order_item_picking_flow_type != other.order_item_picking_flow_type) return false
    return true
  }

  // The result is cached because every field is immutable, so the hash cannot change after
  // construction.
  override fun hashCode(): Int {
    // The inherited hashCode field is 0 until the first call. If the folded result itself comes
    // out as 0, it is recomputed on every call, which returns the same value.
    var result = hashCode
    if (result == 0) {
      // Seeding with unknownFields keeps hashCode consistent with equals, which also compares
      // those bytes.
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the field's hash, or 0 for null. For
      // example, a running value of 2 followed by a null shopping_list_tab gives 74. Reordering
      // these lines changes every hash value.
      result = result * 37 + (shopping_list_tab?.hashCode() ?: 0)
      result = result * 37 + (item_id?.hashCode() ?: 0)
      result = result * 37 + (parent_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (substitute_id?.hashCode() ?: 0)
      result = result * 37 + (ordered_quantity?.hashCode() ?: 0)
      result = result * 37 + (ordered_weight?.hashCode() ?: 0)
      result = result * 37 + (delivered_quantity?.hashCode() ?: 0)
      result = result * 37 + (delivered_weight?.hashCode() ?: 0)
      result = result * 37 + (cost_unit?.hashCode() ?: 0)
      result = result * 37 + (request_unit?.hashCode() ?: 0)
      result = result * 37 + (will_trigger_partial_flow?.hashCode() ?: 0)
      result = result * 37 + (is_replacement?.hashCode() ?: 0)
      result = result * 37 + (partial_replacement_config?.hashCode() ?: 0)
      result = result * 37 + (quantify_validation_details?.hashCode() ?: 0)
      // The enum is non-null, so it needs no null fallback.
      result = result * 37 + order_item_picking_flow_type.hashCode()
      hashCode = result
    }
    return result
  }

  // Builds a readable summary in which null properties are left out and unknownFields is never
  // printed.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (shopping_list_tab != null) result += """shopping_list_tab=$shopping_list_tab"""
    if (item_id != null) result += """item_id=$item_id"""
    if (parent_order_item_id != null) result += """parent_order_item_id=$parent_order_item_id"""
    if (substitute_id != null) result += """substitute_id=$substitute_id"""
    if (ordered_quantity != null) result += """ordered_quantity=$ordered_quantity"""
    if (ordered_weight != null) result += """ordered_weight=$ordered_weight"""
    if (delivered_quantity != null) result += """delivered_quantity=$delivered_quantity"""
    if (delivered_weight != null) result += """delivered_weight=$delivered_weight"""
    if (cost_unit != null) result += """cost_unit=$cost_unit"""
    if (request_unit != null) result += """request_unit=$request_unit"""
    if (will_trigger_partial_flow != null) result += """will_trigger_partial_flow=$will_trigger_partial_flow"""
    if (is_replacement != null) result += """is_replacement=$is_replacement"""
    if (partial_replacement_config != null) result += """partial_replacement_config=$partial_replacement_config"""
    if (quantify_validation_details != null) result += """quantify_validation_details=$quantify_validation_details"""
    // The enum is always appended, even when it holds the UNKNOWN default.
    result += """order_item_picking_flow_type=$order_item_picking_flow_type"""
    // A message with only item_id = 5 set prints as PropInStoreProperties{item_id=5,
    // order_item_picking_flow_type=…}, with the enum's string form in place of the dots.
    return result.joinToString(prefix = "PropInStoreProperties{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value. So copy(item_id = null) clears one property and
  // keeps the rest, including unknownFields. Arguments go to the constructor by position, so any
  // reordering of the constructor's parameters must be matched here.
  fun copy(
    shopping_list_tab: String? = this.shopping_list_tab,
    item_id: Long? = this.item_id,
    parent_order_item_id: Long? = this.parent_order_item_id,
    substitute_id: Long? = this.substitute_id,
    ordered_quantity: Double? = this.ordered_quantity,
    ordered_weight: Double? = this.ordered_weight,
    delivered_quantity: Double? = this.delivered_quantity,
    delivered_weight: Double? = this.delivered_weight,
    cost_unit: String? = this.cost_unit,
    request_unit: String? = this.request_unit,
    will_trigger_partial_flow: Boolean? = this.will_trigger_partial_flow,
    is_replacement: Boolean? = this.is_replacement,
    partial_replacement_config: PropPartialReplacementConfig? = this.partial_replacement_config,
    quantify_validation_details: PropQuantifyValidationDetails? = this.quantify_validation_details,
    order_item_picking_flow_type: PropOrderItemPickingFlowType = this.order_item_picking_flow_type,
    unknownFields: ByteString = this.unknownFields,
  ): PropInStoreProperties = PropInStoreProperties(shopping_list_tab, item_id, parent_order_item_id,
      substitute_id, ordered_quantity, ordered_weight, delivered_quantity, delivered_weight, cost_unit,
      request_unit, will_trigger_partial_flow, is_replacement, partial_replacement_config,
      quantify_validation_details, order_item_picking_flow_type, unknownFields)

  companion object {
    // @JvmField exposes the adapter as a static field for Java callers. The arguments are:
    // LENGTH_DELIMITED, because the message is embedded as a byte run; the Kotlin class; the type
    // URL; PROTO_3 syntax; a null identity value, since a message has no default instance here;
    // and the schema's source path.
    @JvmField
    val ADAPTER: ProtoAdapter<PropInStoreProperties> = object : ProtoAdapter<PropInStoreProperties>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropInStoreProperties::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropInStoreProperties", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/prop_in_store_properties.proto"
    ) {
      // The count must equal exactly the number of bytes encode writes, because a writer embedding
      // this message uses the count as the length prefix. Each skip condition here mirrors one in
      // both encode methods.
      override fun encodedSize(value: PropInStoreProperties): Int {
        // The count starts from the unknown bytes, since encode appends them verbatim.
        var size = value.unknownFields.size
        if (value.shopping_list_tab != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.shopping_list_tab)
        if (value.item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.item_id)
        if (value.parent_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.parent_order_item_id)
        if (value.substitute_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.substitute_id)
        if (value.ordered_quantity != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(5, value.ordered_quantity)
        if (value.ordered_weight != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(6, value.ordered_weight)
        if (value.delivered_quantity != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(7, value.delivered_quantity)
        if (value.delivered_weight != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(8, value.delivered_weight)
        if (value.cost_unit != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(9, value.cost_unit)
        if (value.request_unit != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(10, value.request_unit)
        if (value.will_trigger_partial_flow != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(11, value.will_trigger_partial_flow)
        if (value.is_replacement != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(12, value.is_replacement)
        if (value.partial_replacement_config != null) size += PropPartialReplacementConfig.ADAPTER.encodedSizeWithTag(13, value.partial_replacement_config)
        if (value.quantify_validation_details != null) size += PropQuantifyValidationDetails.ADAPTER.encodedSizeWithTag(14, value.quantify_validation_details)
        // The enum is counted only when it is not UNKNOWN, matching OMIT_IDENTITY; the default
        // value therefore adds 0 bytes.
        if (value.order_item_picking_flow_type != PropOrderItemPickingFlowType.PROP_ORDER_ITEM_PICKING_FLOW_TYPE_UNKNOWN) size += PropOrderItemPickingFlowType.ADAPTER.encodedSizeWithTag(15, value.order_item_picking_flow_type)
        return size
      }

      // Forward encoding writes present fields in ascending tag order and appends the preserved
      // unknown bytes last.
      override fun encode(writer: ProtoWriter, value: PropInStoreProperties) {
        if (value.shopping_list_tab != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.shopping_list_tab)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.item_id)
        if (value.parent_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.parent_order_item_id)
        if (value.substitute_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.substitute_id)
        if (value.ordered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 5, value.ordered_quantity)
        if (value.ordered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 6, value.ordered_weight)
        if (value.delivered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 7, value.delivered_quantity)
        if (value.delivered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 8, value.delivered_weight)
        if (value.cost_unit != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.cost_unit)
        if (value.request_unit != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.request_unit)
        if (value.will_trigger_partial_flow != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 11, value.will_trigger_partial_flow)
        if (value.is_replacement != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 12, value.is_replacement)
        if (value.partial_replacement_config != null) PropPartialReplacementConfig.ADAPTER.encodeWithTag(writer, 13, value.partial_replacement_config)
        if (value.quantify_validation_details != null) PropQuantifyValidationDetails.ADAPTER.encodeWithTag(writer, 14, value.quantify_validation_details)
        if (value.order_item_picking_flow_type != PropOrderItemPickingFlowType.PROP_ORDER_ITEM_PICKING_FLOW_TYPE_UNKNOWN) PropOrderItemPickingFlowType.ADAPTER.encodeWithTag(writer, 15, value.order_item_picking_flow_type)
        // Unrecognized tags captured by decode are written back unchanged, so a message this class
        // does not fully understand is relayed intact.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the start. Writing unknownFields
      // first and then tags 15 down to 1 therefore yields the same byte order as the forward
      // encode. A new field must be added to both methods at mirrored positions.
      override fun encode(writer: ReverseProtoWriter, value: PropInStoreProperties) {
        writer.writeBytes(value.unknownFields)
        if (value.order_item_picking_flow_type != PropOrderItemPickingFlowType.PROP_ORDER_ITEM_PICKING_FLOW_TYPE_UNKNOWN) PropOrderItemPickingFlowType.ADAPTER.encodeWithTag(writer, 15, value.order_item_picking_flow_type)
        if (value.quantify_validation_details != null) PropQuantifyValidationDetails.ADAPTER.encodeWithTag(writer, 14, value.quantify_validation_details)
        if (value.partial_replacement_config != null) PropPartialReplacementConfig.ADAPTER.encodeWithTag(writer, 13, value.partial_replacement_config)
        if (value.is_replacement != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 12, value.is_replacement)
        if (value.will_trigger_partial_flow != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 11, value.will_trigger_partial_flow)
        if (value.request_unit != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 10, value.request_unit)
        if (value.cost_unit != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 9, value.cost_unit)
        if (value.delivered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 8, value.delivered_weight)
        if (value.delivered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 7, value.delivered_quantity)
        if (value.ordered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 6, value.ordered_weight)
        if (value.ordered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 5, value.ordered_quantity)
        if (value.substitute_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.substitute_id)
        if (value.parent_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.parent_order_item_id)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.item_id)
        if (value.shopping_list_tab != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.shopping_list_tab)
      }

      // Every local starts at the same default as the constructor, so a tag absent from the input
      // leaves its property null, or UNKNOWN for the enum.
      override fun decode(reader: ProtoReader): PropInStoreProperties {
        var shopping_list_tab: String? = null
        var item_id: Long? = null
        var parent_order_item_id: Long? = null
        var substitute_id: Long? = null
        var ordered_quantity: Double? = null
        var ordered_weight: Double? = null
        var delivered_quantity: Double? = null
        var delivered_weight: Double? = null
        var cost_unit: String? = null
        var request_unit: String? = null
        var will_trigger_partial_flow: Boolean? = null
        var is_replacement: Boolean? = null
        var partial_replacement_config: PropPartialReplacementConfig? = null
        var quantify_validation_details: PropQuantifyValidationDetails? = null
        var order_item_picking_flow_type: PropOrderItemPickingFlowType = PropOrderItemPickingFlowType.PROP_ORDER_ITEM_PICKING_FLOW_TYPE_UNKNOWN
        // forEachTag visits each field until the end of this message. It returns the bytes of
        // every field handed to readUnknownField or addUnknownField, and those bytes become
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value overwrites the earlier. For
            // example, tag 2 read with 5 and then 9 gives item_id 9. Tags 13 and 14 behave the
            // same way: the last nested message replaces the earlier one rather than merging with
            // it.
            1 -> shopping_list_tab = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> parent_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> substitute_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> ordered_quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            6 -> ordered_weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            7 -> delivered_quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            8 -> delivered_weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            9 -> cost_unit = ProtoAdapter.STRING_VALUE.decode(reader)
            10 -> request_unit = ProtoAdapter.STRING_VALUE.decode(reader)
            11 -> will_trigger_partial_flow = ProtoAdapter.BOOL_VALUE.decode(reader)
            12 -> is_replacement = ProtoAdapter.BOOL_VALUE.decode(reader)
            13 -> partial_replacement_config = PropPartialReplacementConfig.ADAPTER.decode(reader)
            14 -> quantify_validation_details = PropQuantifyValidationDetails.ADAPTER.decode(reader)
            // A number that matches no PropOrderItemPickingFlowType constant throws
            // EnumConstantNotFoundException. The catch stores the raw number as an unknown varint
            // under tag 15, so it is written out again on re-encode. Meanwhile the property keeps
            // its previous value, which is UNKNOWN unless an earlier tag 15 decoded successfully.
            15 -> try { order_item_picking_flow_type = PropOrderItemPickingFlowType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local to its property, so this call does not depend on
        // constructor parameter order.
        return PropInStoreProperties(
          shopping_list_tab = shopping_list_tab,
          item_id = item_id,
          parent_order_item_id = parent_order_item_id,
          substitute_id = substitute_id,
          ordered_quantity = ordered_quantity,
          ordered_weight = ordered_weight,
          delivered_quantity = delivered_quantity,
          delivered_weight = delivered_weight,
          cost_unit = cost_unit,
          request_unit = request_unit,
          will_trigger_partial_flow = will_trigger_partial_flow,
          is_replacement = is_replacement,
          partial_replacement_config = partial_replacement_config,
          quantify_validation_details = quantify_validation_details,
          order_item_picking_flow_type = order_item_picking_flow_type,
          unknownFields = unknownFields
        )
      }

      // Each present property is passed through its adapter's redact, and nulls stay null.
      // unknownFields is replaced with empty bytes because its contents are not interpreted.
      // order_item_picking_flow_type is not listed, so copy carries the original enum value over
      // unchanged.
      override fun redact(value: PropInStoreProperties): PropInStoreProperties = value.copy(
        shopping_list_tab = value.shopping_list_tab?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        item_id = value.item_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        parent_order_item_id = value.parent_order_item_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        substitute_id = value.substitute_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        ordered_quantity = value.ordered_quantity?.let { ProtoAdapter.DOUBLE_VALUE.redact(it) },
        ordered_weight = value.ordered_weight?.let { ProtoAdapter.DOUBLE_VALUE.redact(it) },
        delivered_quantity = value.delivered_quantity?.let { ProtoAdapter.DOUBLE_VALUE.redact(it) },
        delivered_weight = value.delivered_weight?.let { ProtoAdapter.DOUBLE_VALUE.redact(it) },
        cost_unit = value.cost_unit?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        request_unit = value.request_unit?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        will_trigger_partial_flow = value.will_trigger_partial_flow?.let { ProtoAdapter.BOOL_VALUE.redact(it) },
        is_replacement = value.is_replacement?.let { ProtoAdapter.BOOL_VALUE.redact(it) },
        partial_replacement_config = value.partial_replacement_config?.let { PropPartialReplacementConfig.ADAPTER.redact(it) },
        quantify_validation_details = value.quantify_validation_details?.let { PropQuantifyValidationDetails.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version at 0, so the serialized form's identity does not depend
    // on the class's member list.
    private const val serialVersionUID: Long = 0L
  }
}
