/*
 * Holds a replacement selection for an order item as an immutable proto3 message handled by Wire.
 * It has four optional single fields (a replacement item, a DoubleValue quantity, a quantify
 * amount and an amount to pick) and a repeated list of validation rules, and it keeps any
 * unrecognised bytes in unknownFields. The companion ADAPTER does all byte work: decode builds an
 * instance from a reader, encodedSize and the two encode methods write one back, and redact strips
 * nested data. equals and hashCode read every field plus the unknown bytes, while toString reads
 * only the fields, so adding a field means updating each of these and the adapter.
 */
package instacart.fulfillment.public_apis.picking.replacement.v2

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
import instacart.fulfillment.public_apis.picking.shared.v1.Item
import instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount
import instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule
import okio.ByteString

/**
 * A null single field means the field is absent on the wire and is skipped when encoding. quantity
 * uses the DoubleValue wrapper adapter, so null and 0.0 stay distinct. The two deprecated fields
 * are still read, written, compared and redacted like the others.
 */
public class CustomerSelectedReplacement(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Item#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "replacementItem",
    schemaIndex = 0,
  )
  public val replacement_item: Item? = null,
  @Deprecated(message = "quantity is deprecated")
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    schemaIndex = 1,
  )
  public val quantity: Double? = null,
  @Deprecated(message = "picking_item_quantify_amount is deprecated")
  @field:WireField(
    tag = 3,
    adapter =
      "instacart.fulfillment.public_apis.picking.replacement.v2.PickingItemQuantifyAmount#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pickingItemQuantifyAmount",
    schemaIndex = 2,
  )
  public val picking_item_quantify_amount: PickingItemQuantifyAmount? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "amountToPick",
    schemaIndex = 3,
  )
  public val amount_to_pick: PickingAmount? = null,
  validation_rules: List<PickingValidationRule> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomerSelectedReplacement, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 5 is REPEATED, not packed: each rule is written as its own tagged, length-delimited entry,
   * and decoding appends the rules in the order they arrive.
   */
  @field:WireField(
    tag = 5,
    adapter =
      "instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "validationRules",
    schemaIndex = 4,
  )
  public val validation_rules: List<PickingValidationRule> =
      immutableCopyOf("validation_rules", validation_rules)

  /**
   * Any argument left out keeps this instance's value, so copy(quantity = null) clears only tag 2.
   * redact below relies on this to replace nested values while keeping the rest.
   */
  public fun copy(
    replacement_item: Item? = this.replacement_item,
    quantity: Double? = this.quantity,
    picking_item_quantify_amount: PickingItemQuantifyAmount? = this.picking_item_quantify_amount,
    amount_to_pick: PickingAmount? = this.amount_to_pick,
    validation_rules: List<PickingValidationRule> = this.validation_rules,
    unknownFields: ByteString = this.unknownFields
  ): CustomerSelectedReplacement = CustomerSelectedReplacement(replacement_item, quantity,
      picking_item_quantify_amount, amount_to_pick, validation_rules, unknownFields)

  /**
   * Unknown bytes are compared first. Two messages with the same known fields but different
   * unrecognised data are therefore unequal, and the rule lists must match element by element in
   * order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomerSelectedReplacement) return false
    if (unknownFields != other.unknownFields) return false
    if (replacement_item != other.replacement_item) return false
    if (quantity != other.quantity) return false
    if (picking_item_quantify_amount != other.picking_item_quantify_amount) return false
    if (amount_to_pick != other.amount_to_pick) return false
    if (validation_rules != other.validation_rules) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose fields hash to exactly 0 is recomputed on every call. Each step multiplies by 37
   * and adds the next field, and a null field counts as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (replacement_item?.hashCode() ?: 0)
      result = result * 37 + (quantity?.hashCode() ?: 0)
      result = result * 37 + (picking_item_quantify_amount?.hashCode() ?: 0)
      result = result * 37 + (amount_to_pick?.hashCode() ?: 0)
      result = result * 37 + validation_rules.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty rule list are left out, and unknownFields is never shown, so a
   * message with nothing set prints as CustomerSelectedReplacement{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (replacement_item != null) result += """replacement_item=$replacement_item"""
    if (quantity != null) result += """quantity=$quantity"""
    if (picking_item_quantify_amount != null) result +=
        """picking_item_quantify_amount=$picking_item_quantify_amount"""
    if (amount_to_pick != null) result += """amount_to_pick=$amount_to_pick"""
    if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
    return result.joinToString(prefix = "CustomerSelectedReplacement{", separator = ", ",
        postfix = "}")
  }

  /**
   * Always throws, so no builder exists; build new values with the constructor or copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CustomerSelectedReplacement> = object :
        ProtoAdapter<CustomerSelectedReplacement>(
      FieldEncoding.LENGTH_DELIMITED, 
      CustomerSelectedReplacement::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.replacement.v2.CustomerSelectedReplacement", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/replacement/v2/replacements.proto"
    ) {
      // Must agree byte for byte with encode. It starts from the unknown bytes, adds each non-null
      // field with its tag, and lets the repeated adapter add one tagged entry per rule; an empty
      // list adds nothing.
      override fun encodedSize(`value`: CustomerSelectedReplacement): Int {
        var size = value.unknownFields.size
        if (value.replacement_item != null) size += Item.ADAPTER.encodedSizeWithTag(1, value.replacement_item)
        if (value.quantity != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.quantity)
        if (value.picking_item_quantify_amount != null) size +=
            PickingItemQuantifyAmount.ADAPTER.encodedSizeWithTag(3, value.picking_item_quantify_amount)
        if (value.amount_to_pick != null) size += PickingAmount.ADAPTER.encodedSizeWithTag(4, value.amount_to_pick)
        size += PickingValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(5,
            value.validation_rules)
        return size
      }

      // Writes fields in ascending tag order, then appends the unknown bytes unchanged so they
      // survive a decode and encode round trip.
      override fun encode(writer: ProtoWriter, `value`: CustomerSelectedReplacement) {
        if (value.replacement_item != null) Item.ADAPTER.encodeWithTag(writer, 1, value.replacement_item)
        if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.quantity)
        if (value.picking_item_quantify_amount != null) {
          PickingItemQuantifyAmount.ADAPTER.encodeWithTag(writer, 3, value.picking_item_quantify_amount)
        }
        if (value.amount_to_pick != null) PickingAmount.ADAPTER.encodeWithTag(writer, 4, value.amount_to_pick)
        PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.validation_rules)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end toward the front, so these steps run in
      // the opposite order to the forward encode. The resulting bytes are laid out the same way,
      // with tag 1 first and the unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, `value`: CustomerSelectedReplacement) {
        writer.writeBytes(value.unknownFields)
        PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.validation_rules)
        if (value.amount_to_pick != null) PickingAmount.ADAPTER.encodeWithTag(writer, 4, value.amount_to_pick)
        if (value.picking_item_quantify_amount != null) {
          PickingItemQuantifyAmount.ADAPTER.encodeWithTag(writer, 3, value.picking_item_quantify_amount)
        }
        if (value.quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.quantity)
        if (value.replacement_item != null) Item.ADAPTER.encodeWithTag(writer, 1, value.replacement_item)
      }

      // Every field starts absent. forEachTag calls the lambda once per tag read and returns the
      // bytes collected by readUnknownField for tags outside 1 to 5. If a single field's tag
      // appears twice, the later value replaces the earlier one, while each tag 5 entry adds one
      // more rule.
      override fun decode(reader: ProtoReader): CustomerSelectedReplacement {
        var replacement_item: Item? = null
        var quantity: Double? = null
        var picking_item_quantify_amount: PickingItemQuantifyAmount? = null
        var amount_to_pick: PickingAmount? = null
        val validation_rules = mutableListOf<PickingValidationRule>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> replacement_item = Item.ADAPTER.decode(reader)
            2 -> quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            3 -> picking_item_quantify_amount = PickingItemQuantifyAmount.ADAPTER.decode(reader)
            4 -> amount_to_pick = PickingAmount.ADAPTER.decode(reader)
            5 -> validation_rules.add(PickingValidationRule.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomerSelectedReplacement(
          replacement_item = replacement_item,
          quantity = quantity,
          picking_item_quantify_amount = picking_item_quantify_amount,
          amount_to_pick = amount_to_pick,
          validation_rules = validation_rules,
          unknownFields = unknownFields
        )
      }

      // Each nested message goes through its own adapter's redact and the rule list goes through
      // redactElements. Null fields stay null, and the unknown bytes are dropped entirely.
      override fun redact(`value`: CustomerSelectedReplacement): CustomerSelectedReplacement =
          value.copy(
        replacement_item = value.replacement_item?.let(Item.ADAPTER::redact),
        quantity = value.quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        picking_item_quantify_amount =
            value.picking_item_quantify_amount?.let(PickingItemQuantifyAmount.ADAPTER::redact),
        amount_to_pick = value.amount_to_pick?.let(PickingAmount.ADAPTER::redact),
        validation_rules = value.validation_rules.redactElements(PickingValidationRule.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
