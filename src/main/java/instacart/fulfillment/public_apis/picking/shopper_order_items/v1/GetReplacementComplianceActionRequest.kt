/*
 * Holds an immutable proto3 request naming a shopper order item, an order delivery, the selected
 * replacement options, an optional batch id and a compliance action type. The companion ADAPTER
 * sizes, encodes, decodes and redacts it, and the Message base class gets it through the
 * constructor. Instances are made through the constructor or copy, because newBuilder always
 * throws. Scalar fields equal to their proto3 default are left off the wire, so a decoded 0 cannot
 * be told from an absent field. batch_id uses a wrapper type, so null stays distinct from 0, and
 * unrecognised tags ride along in unknownFields and are written back on encode.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * The selected_replacement_options parameter is not a property; it feeds the body property below,
 * which stores a copy of it.
 */
public class GetReplacementComplianceActionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shopperOrderItemId",
    schemaIndex = 0,
  )
  public val shopper_order_item_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long = 0L,
  selected_replacement_options: List<SelectedReplacementOption> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 3,
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ReplacementComplianceActionType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "replacementComplianceActionType",
    schemaIndex = 4,
  )
  public val replacement_compliance_action_type: ReplacementComplianceActionType =
      ReplacementComplianceActionType.REPLACEMENT_COMPLIANCE_ACTION_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetReplacementComplianceActionRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectedReplacementOption#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "selectedReplacementOptions",
    schemaIndex = 2,
  )
  /**
   * Wire's immutableCopyOf stores an unmodifiable copy, so a caller who later changes the list
   * passed in does not change this message.
   */
  public val selected_replacement_options: List<SelectedReplacementOption> =
      immutableCopyOf("selected_replacement_options", selected_replacement_options)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws AssertionError, and the hidden deprecation keeps it out of Kotlin
   * code; use copy to derive a changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two messages with the same known fields but different
   * unrecognised bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetReplacementComplianceActionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (selected_replacement_options != other.selected_replacement_options) return false
    if (batch_id != other.batch_id) return false
    if (replacement_compliance_action_type != other.replacement_compliance_action_type) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash in super.hashCode, with 0 meaning not yet computed. A message
    // whose combined hash is really 0 is recomputed on each call but gives the same value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + hash. For example, a running 5 combined with a
      // field hash of 2 gives 187.
      result = result * 37 + shopper_order_item_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + selected_replacement_options.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + replacement_compliance_action_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """shopper_order_item_id=$shopper_order_item_id"""
    result += """order_delivery_id=$order_delivery_id"""
    // The list is printed only when non-empty and batch_id only when non-null, while the other
    // scalars are always printed, even at their defaults.
    if (selected_replacement_options.isNotEmpty())
        result += """selected_replacement_options=$selected_replacement_options"""
    if (batch_id != null) result += """batch_id=$batch_id"""
    result += """replacement_compliance_action_type=$replacement_compliance_action_type"""
    return result.joinToString(prefix = "GetReplacementComplianceActionRequest{", separator = ", ",
        postfix = "}")
  }

  /**
   * A list given here goes through the constructor and is copied again, so the new message shares
   * no mutable list with the caller.
   */
  public fun copy(
    shopper_order_item_id: Long = this.shopper_order_item_id,
    order_delivery_id: Long = this.order_delivery_id,
    selected_replacement_options: List<SelectedReplacementOption> =
        this.selected_replacement_options,
    batch_id: Long? = this.batch_id,
    replacement_compliance_action_type: ReplacementComplianceActionType =
        this.replacement_compliance_action_type,
    unknownFields: ByteString = this.unknownFields,
  ): GetReplacementComplianceActionRequest =
      GetReplacementComplianceActionRequest(shopper_order_item_id, order_delivery_id,
      selected_replacement_options, batch_id, replacement_compliance_action_type, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetReplacementComplianceActionRequest> = object :
        ProtoAdapter<GetReplacementComplianceActionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetReplacementComplianceActionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementComplianceActionRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // The skip conditions here must match encode exactly, or a length prefix written by an
      // enclosing message would disagree with the bytes written. A message with every default, an
      // empty list and a null batch_id has a size equal to unknownFields.size, which is 0 for a
      // freshly built one.
      public override fun encodedSize(`value`: GetReplacementComplianceActionRequest): Int {
        var size = value.unknownFields.size
        if (value.shopper_order_item_id != 0L)
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.shopper_order_item_id)
        if (value.order_delivery_id != 0L)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.order_delivery_id)
        // An empty list adds nothing here, since the repeated adapter sizes each element with its
        // own tag 3.
        size += SelectedReplacementOption.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.selected_replacement_options)
        if (value.batch_id != null)
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.batch_id)
        if (value.replacement_compliance_action_type !=
            ReplacementComplianceActionType.REPLACEMENT_COMPLIANCE_ACTION_TYPE_UNKNOWN)
          size += ReplacementComplianceActionType.ADAPTER.encodedSizeWithTag(5,
              value.replacement_compliance_action_type)
        return size
      }

      // Known fields are written in ascending tag order, followed by the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: GetReplacementComplianceActionRequest) {
        if (value.shopper_order_item_id != 0L)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.shopper_order_item_id)
        if (value.order_delivery_id != 0L)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.order_delivery_id)
        SelectedReplacementOption.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.selected_replacement_options)
        if (value.batch_id != null)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.batch_id)
        if (value.replacement_compliance_action_type !=
            ReplacementComplianceActionType.REPLACEMENT_COMPLIANCE_ACTION_TYPE_UNKNOWN)
          ReplacementComplianceActionType.ADAPTER.encodeWithTag(writer, 5,
              value.replacement_compliance_action_type)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end. The steps therefore run in reverse:
      // unknown bytes first and tag 1 last, which gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetReplacementComplianceActionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.replacement_compliance_action_type !=
            ReplacementComplianceActionType.REPLACEMENT_COMPLIANCE_ACTION_TYPE_UNKNOWN)
          ReplacementComplianceActionType.ADAPTER.encodeWithTag(writer, 5,
              value.replacement_compliance_action_type)
        if (value.batch_id != null)
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.batch_id)
        SelectedReplacementOption.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.selected_replacement_options)
        if (value.order_delivery_id != 0L)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.shopper_order_item_id != 0L)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.shopper_order_item_id)
      }

      // Locals start at the proto3 defaults, so tags missing from the input leave those defaults
      // in place. For scalar tags, a later occurrence overwrites an earlier one.
      public override fun decode(reader: ProtoReader): GetReplacementComplianceActionRequest {
        var shopper_order_item_id: Long = 0L
        var order_delivery_id: Long = 0L
        val selected_replacement_options = mutableListOf<SelectedReplacementOption>()
        var batch_id: Long? = null
        var replacement_compliance_action_type: ReplacementComplianceActionType =
            ReplacementComplianceActionType.REPLACEMENT_COMPLIANCE_ACTION_TYPE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shopper_order_item_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            // Each tag 3 record appends one option, keeping the order of the input.
            3 -> selected_replacement_options.add(SelectedReplacementOption.ADAPTER.decode(reader))
            4 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            // An enum number that ReplacementComplianceActionType does not know is kept as an
            // unknown varint under tag 5 instead of failing the decode. The field stays at
            // UNKNOWN, and the number is written back when the message is re-encoded.
            5 -> try {
              replacement_compliance_action_type = ReplacementComplianceActionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built above passes through the constructor, so the returned message
        // holds its own copy.
        return GetReplacementComplianceActionRequest(
          shopper_order_item_id = shopper_order_item_id,
          order_delivery_id = order_delivery_id,
          selected_replacement_options = selected_replacement_options,
          batch_id = batch_id,
          replacement_compliance_action_type = replacement_compliance_action_type,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes and redacts each option through its own adapter.
      // batch_id is passed through the wrapper adapter's redact only when non-null. The two ids
      // and the action type are returned unchanged.
      public override fun redact(`value`: GetReplacementComplianceActionRequest):
          GetReplacementComplianceActionRequest = value.copy(
        selected_replacement_options = 
            value.selected_replacement_options.redactElements(SelectedReplacementOption.ADAPTER),
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed version id for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
