/*
 * SuggestedReplacement is an immutable protobuf message holding a replacement item, a deprecated
 * quantify amount, an amount to pick and a list of validation rules, plus any wire bytes this
 * schema does not recognize. Its companion ADAPTER turns instances into binary and back.
 * encodedSize and both encode methods walk tags 1 to 4, and decode loops over tags until -1,
 * appending one rule per tag 4 and keeping unknown tags. equals and hashCode cover the four fields
 * and unknownFields, so any new field must be added to them, to toString, to copy and to every
 * adapter method.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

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
 * Every parameter has a default: null for the message fields and an empty list for the rules. An
 * all-default instance therefore encodes to nothing but its unknownFields bytes.
 */
public class SuggestedReplacement(
    replacement_item: Item? = null,
    picking_item_quantify_amount: PickingItemQuantifyAmount? = null,
    amount_to_pick: PickingAmount? = null,
    validation_rules: List<PickingValidationRule> = listOf(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SuggestedReplacement, Nothing>(ADAPTER, unknownFields) {
  @WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Item#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "replacementItem",
      schemaIndex = 0
  )
  /**
   * With OMIT_IDENTITY, null means the field is absent, and encodeWithTag writes nothing for it.
   */
  public val replacement_item: instacart.fulfillment.public_apis.picking.shared.v1.Item? =
      replacement_item

  @WireField(
      tag = 2,
      adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemQuantifyAmount#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "pickingItemQuantifyAmount",
      schemaIndex = 1
  )
  /**
   * Deprecated here, but the adapter still reads and writes it under tag 2, so existing payloads
   * keep round-tripping.
   */
  @Deprecated(message = "picking_item_quantify_amount is deprecated")
  public val picking_item_quantify_amount: PickingItemQuantifyAmount? = picking_item_quantify_amount

  @WireField(
      tag = 3,
      adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "amountToPick",
      schemaIndex = 2
  )
  public val amount_to_pick: PickingAmount? = amount_to_pick

  @WireField(
      tag = 4,
      adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule#ADAPTER",
      label = WireField.Label.REPEATED,
      jsonName = "validationRules",
      schemaIndex = 3
  )
  /**
   * As a repeated field, an empty list stands for "no rules" and puts no tag 4 entries on the
   * wire.
   */
  public val validation_rules: List<PickingValidationRule> =
      immutableCopyOf("validation_rules", validation_rules)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, and the HIDDEN level keeps Kotlin callers from seeing it; use copy to derive a
   * changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SuggestedReplacement) return false
    // unknownFields is part of equality, so two messages with identical known fields but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (replacement_item != other.replacement_item) return false
    if (picking_item_quantify_amount != other.picking_item_quantify_amount) return false
    if (amount_to_pick != other.amount_to_pick) return false
    if (validation_rules != other.validation_rules) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning "not computed yet"; a
    // message whose real hash is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next hash, and a null field adds 0. For example,
      // an unknownFields hash h with a null item gives h*37.
      result = result * 37 + (replacement_item?.hashCode() ?: 0)
      result = result * 37 + (picking_item_quantify_amount?.hashCode() ?: 0)
      result = result * 37 + (amount_to_pick?.hashCode() ?: 0)
      result = result * 37 + validation_rules.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields and an empty rule list are left out, so an all-default message prints as
    // SuggestedReplacement{}.
    if (replacement_item != null) result += """replacement_item=${replacement_item}"""
    if (picking_item_quantify_amount != null) result += """picking_item_quantify_amount=${picking_item_quantify_amount}"""
    if (amount_to_pick != null) result += """amount_to_pick=${amount_to_pick}"""
    if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
    return result.joinToString(prefix = "SuggestedReplacement{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments that are not named keep this message's current values. The result goes through the
   * constructor again, so the list goes through immutableCopyOf once more.
   */
  public fun copy(
    replacement_item: Item? = this.replacement_item,
    picking_item_quantify_amount: PickingItemQuantifyAmount? = this.picking_item_quantify_amount,
    amount_to_pick: PickingAmount? = this.amount_to_pick,
    validation_rules: List<PickingValidationRule> = this.validation_rules,
    unknownFields: ByteString = this.unknownFields
  ): SuggestedReplacement =
      SuggestedReplacement(replacement_item, picking_item_quantify_amount, amount_to_pick,
      validation_rules, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER to Java as a plain static field; the type URL and the .proto path
    // passed below identify this message type.
    @JvmField
    public val ADAPTER: ProtoAdapter<SuggestedReplacement> = object :
        ProtoAdapter<SuggestedReplacement>(
      FieldEncoding.LENGTH_DELIMITED, 
      SuggestedReplacement::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SuggestedReplacement", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      public override fun encodedSize(`value`: SuggestedReplacement): Int {
        // The total must equal the bytes encode writes, because an enclosing message writes this
        // length as a prefix. encodedSizeWithTag contributes 0 for a null field.
        var size = value.unknownFields.size
        size += Item.ADAPTER.encodedSizeWithTag(1, value.replacement_item)
        size += PickingItemQuantifyAmount.ADAPTER.encodedSizeWithTag(2,
            value.picking_item_quantify_amount)
        size += PickingAmount.ADAPTER.encodedSizeWithTag(3, value.amount_to_pick)
        // Each rule is written as its own tag 4 entry with its own length prefix.
        size += PickingValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(4, value.validation_rules)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SuggestedReplacement) {
        Item.ADAPTER.encodeWithTag(writer, 1, value.replacement_item)
        PickingItemQuantifyAmount.ADAPTER.encodeWithTag(writer, 2, value.picking_item_quantify_amount)
        PickingAmount.ADAPTER.encodeWithTag(writer, 3, value.amount_to_pick)
        PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.validation_rules)
        // Unknown fields go after the known ones, matching the order decode reads them back in.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: SuggestedReplacement) {
        // ReverseProtoWriter builds its output from the end backward, so writing unknownFields
        // first and tag 1 last yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        PickingValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.validation_rules)
        PickingAmount.ADAPTER.encodeWithTag(writer, 3, value.amount_to_pick)
        PickingItemQuantifyAmount.ADAPTER.encodeWithTag(writer, 2, value.picking_item_quantify_amount)
        Item.ADAPTER.encodeWithTag(writer, 1, value.replacement_item)
      }

      public override fun decode(reader: ProtoReader): SuggestedReplacement {
        var replacement_item: Item? = null
        var picking_item_quantify_amount: PickingItemQuantifyAmount? = null
        var amount_to_pick: PickingAmount? = null
        val validation_rules = mutableListOf<PickingValidationRule>()
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields below to
        // close this message and collect the skipped bytes.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If tag 1 appears twice, this assignment keeps the later value and drops the earlier
            // one.
            1 -> replacement_item = Item.ADAPTER.decode(reader)
            2 -> picking_item_quantify_amount = PickingItemQuantifyAmount.ADAPTER.decode(reader)
            3 -> amount_to_pick = PickingAmount.ADAPTER.decode(reader)
            // Each tag 4 occurrence appends a single rule, so rules keep the order they had on the
            // wire.
            4 -> validation_rules.add(PickingValidationRule.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SuggestedReplacement(
          replacement_item = replacement_item,
          picking_item_quantify_amount = picking_item_quantify_amount,
          amount_to_pick = amount_to_pick,
          validation_rules = validation_rules,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Nested values pass through their own adapters' redact, and nulls stay null. unknownFields
      // is emptied because its contents cannot be inspected for sensitive data.
      public override fun redact(`value`: SuggestedReplacement): SuggestedReplacement = value.copy(
        replacement_item = value.replacement_item?.let(Item.ADAPTER::redact),
        picking_item_quantify_amount =
            value.picking_item_quantify_amount?.let(PickingItemQuantifyAmount.ADAPTER::redact),
        amount_to_pick = value.amount_to_pick?.let(PickingAmount.ADAPTER::redact),
        validation_rules =
            value.validation_rules.redactElements(PickingValidationRule.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialVersionUID keeps Java serialization of this message compatible across builds.
    private const val serialVersionUID: Long = 0L
  }
}
