/*
 * Defines an immutable proto3 message for one picking validation rule, together with a Wire
 * ProtoAdapter that sizes, writes, reads and redacts it. The rule holds a validation kind, a
 * threshold kind and value, an error flag, a message, a rule name and a cost unit. Fields equal to
 * their proto3 default (the zero enum constant, 0.0, false, empty string) are left off the wire.
 * Decoding restores those same defaults for absent tags, so an all-default rule encodes to nothing
 * but its unknown-field bytes. Unrecognised tags, and enum numbers with no constant, are kept in
 * unknownFields so they survive a decode/encode round trip, while enum fields delegate to each
 * enum's own ADAPTER.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every parameter defaults to its proto3 zero value, so PickingValidationRule() is a valid empty
 * rule; unknownFields carries bytes for tags this class does not model and takes part in equality
 * and hashing.
 */
public class PickingValidationRule(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "validationType",
    schemaIndex = 0,
  )
  public val validation_type: PickingValidationType = PickingValidationType.PICKING_VALIDATION_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.PickingThresholdType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "thresholdType",
    schemaIndex = 1,
  )
  public val threshold_type: PickingThresholdType = PickingThresholdType.PICKING_THRESHOLD_TYPE_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val threshold: Double = 0.0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isError",
    schemaIndex = 3,
  )
  public val is_error: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "validationMessage",
    schemaIndex = 4,
  )
  public val validation_message: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "ruleName",
    schemaIndex = 5,
  )
  public val rule_name: String = "",
  @Deprecated(message = "cost_unit is deprecated")
  @field:WireField(
    tag = 7,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.CostUnits#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "costUnit",
    schemaIndex = 6,
  )
  public val cost_unit: CostUnits = CostUnits.COST_UNITS_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickingValidationRule, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  // Always throws AssertionError, and the ERROR-level deprecation makes any call a compile error,
  // so changed instances are made with copy() instead.
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // After the identity shortcut, compares unknownFields and then every field in tag order, so two
  // rules that differ only in preserved unknown bytes are unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickingValidationRule) return false
    if (unknownFields != other.unknownFields) return false
    if (validation_type != other.validation_type) return false
    if (threshold_type != other.threshold_type) return false
    if (threshold != other.threshold) return false
    if (is_error != other.is_error) return false
    if (validation_message != other.validation_message) return false
    if (rule_name != other.rule_name) return false
    if (cost_unit != other.cost_unit) return false
    return true
  }

  // Caches the hash in the hashCode property inherited from Message, with 0 meaning not yet
  // computed; it folds unknownFields and then each field in tag order with multiplier 37, and a
  // rule whose hash really is 0 is simply recomputed on each call since the fields never change.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + validation_type.hashCode()
      result = result * 37 + threshold_type.hashCode()
      result = result * 37 + threshold.hashCode()
      result = result * 37 + is_error.hashCode()
      result = result * 37 + validation_message.hashCode()
      result = result * 37 + rule_name.hashCode()
      result = result * 37 + cost_unit.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Every declared field is listed even at its default, strings pass through sanitize before being
  // embedded, and unknownFields is left out of the text.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """validation_type=$validation_type"""
    result += """threshold_type=$threshold_type"""
    result += """threshold=$threshold"""
    result += """is_error=$is_error"""
    result += """validation_message=${sanitize(validation_message)}"""
    result += """rule_name=${sanitize(rule_name)}"""
    result += """cost_unit=$cost_unit"""
    return result.joinToString(prefix = "PickingValidationRule{", separator = ", ", postfix = "}")
  }

  // Returns a new rule with the named fields replaced and the rest, including unknownFields, taken
  // from this one.
  public fun copy(
    validation_type: PickingValidationType = this.validation_type,
    threshold_type: PickingThresholdType = this.threshold_type,
    threshold: Double = this.threshold,
    is_error: Boolean = this.is_error,
    validation_message: String = this.validation_message,
    rule_name: String = this.rule_name,
    cost_unit: CostUnits = this.cost_unit,
    unknownFields: ByteString = this.unknownFields,
  ): PickingValidationRule = PickingValidationRule(validation_type, threshold_type, threshold,
      is_error, validation_message, rule_name, cost_unit, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a static field to Java; LENGTH_DELIMITED means a rule nested in
    // another message is written as a length-prefixed field.
    @JvmField
    public val ADAPTER: ProtoAdapter<PickingValidationRule> = object :
        ProtoAdapter<PickingValidationRule>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickingValidationRule::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shared.v1.PickingValidationRule",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shared/v1/picking_validation_rule.proto"
    ) {
      // Has to agree with both encode overloads, adding the same fields under the same default
      // checks plus the raw unknownFields length; for example a rule with only is_error = true is
      // 2 bytes (1 tag byte, 1 value byte), and one with only threshold = 1.5 is 9 bytes (1 tag
      // byte, 8 fixed bytes).
      public override fun encodedSize(value: PickingValidationRule): Int {
        var size = value.unknownFields.size
        if (value.validation_type !=
            PickingValidationType.PICKING_VALIDATION_TYPE_UNKNOWN) size +=
            PickingValidationType.ADAPTER.encodedSizeWithTag(1, value.validation_type)
        if (value.threshold_type !=
            PickingThresholdType.PICKING_THRESHOLD_TYPE_UNKNOWN) size +=
            PickingThresholdType.ADAPTER.encodedSizeWithTag(2, value.threshold_type)
        // equals(0.0) is the boxed comparison, so -0.0 and NaN both count as non-default and are
        // written.
        if (!value.threshold.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3,
            value.threshold)
        if (value.is_error != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_error)
        if (value.validation_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.validation_message)
        if (value.rule_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.rule_name)
        if (value.cost_unit != CostUnits.COST_UNITS_UNKNOWN) size +=
            CostUnits.ADAPTER.encodedSizeWithTag(7, value.cost_unit)
        return size
      }

      // Writes set fields in ascending tag order and appends unknownFields last, so recognised
      // fields precede preserved unknown ones on the wire.
      public override fun encode(writer: ProtoWriter, value: PickingValidationRule) {
        if (value.validation_type !=
            PickingValidationType.PICKING_VALIDATION_TYPE_UNKNOWN)
            PickingValidationType.ADAPTER.encodeWithTag(writer, 1, value.validation_type)
        if (value.threshold_type !=
            PickingThresholdType.PICKING_THRESHOLD_TYPE_UNKNOWN)
            PickingThresholdType.ADAPTER.encodeWithTag(writer, 2, value.threshold_type)
        if (!value.threshold.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.threshold)
        if (value.is_error != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_error)
        if (value.validation_message != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.validation_message)
        if (value.rule_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.rule_name)
        if (value.cost_unit != CostUnits.COST_UNITS_UNKNOWN)
            CostUnits.ADAPTER.encodeWithTag(writer, 7, value.cost_unit)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so the steps run opposite to
      // the forward encode, unknownFields first and then tags 7 down to 1, to give the same byte
      // order.
      public override fun encode(writer: ReverseProtoWriter, value: PickingValidationRule) {
        writer.writeBytes(value.unknownFields)
        if (value.cost_unit != CostUnits.COST_UNITS_UNKNOWN)
            CostUnits.ADAPTER.encodeWithTag(writer, 7, value.cost_unit)
        if (value.rule_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.rule_name)
        if (value.validation_message != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.validation_message)
        if (value.is_error != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_error)
        if (!value.threshold.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.threshold)
        if (value.threshold_type !=
            PickingThresholdType.PICKING_THRESHOLD_TYPE_UNKNOWN)
            PickingThresholdType.ADAPTER.encodeWithTag(writer, 2, value.threshold_type)
        if (value.validation_type !=
            PickingValidationType.PICKING_VALIDATION_TYPE_UNKNOWN)
            PickingValidationType.ADAPTER.encodeWithTag(writer, 1, value.validation_type)
      }

      // Each local starts at its proto3 default, so a tag missing from the input keeps that
      // default, and a repeated tag ends with its last value because each read overwrites the
      // local.
      public override fun decode(reader: ProtoReader): PickingValidationRule {
        var validation_type: PickingValidationType =
            PickingValidationType.PICKING_VALIDATION_TYPE_UNKNOWN
        var threshold_type: PickingThresholdType =
            PickingThresholdType.PICKING_THRESHOLD_TYPE_UNKNOWN
        var threshold: Double = 0.0
        var is_error: Boolean = false
        var validation_message: String = ""
        var rule_name: String = ""
        var cost_unit: CostUnits = CostUnits.COST_UNITS_UNKNOWN
        // forEachTag loops until the message ends and returns whatever addUnknownField and
        // readUnknownField collected, which becomes the new rule's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no constant, e.g. validation_type 9, raises
            // EnumConstantNotFoundException; the raw number is kept as a varint unknown field and
            // validation_type keeps its earlier value instead of failing the decode, and tags 2
            // and 7 follow the same pattern.
            1 -> try {
              validation_type = PickingValidationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              threshold_type = PickingThresholdType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> threshold = ProtoAdapter.DOUBLE.decode(reader)
            4 -> is_error = ProtoAdapter.BOOL.decode(reader)
            5 -> validation_message = ProtoAdapter.STRING.decode(reader)
            6 -> rule_name = ProtoAdapter.STRING.decode(reader)
            7 -> try {
              cost_unit = CostUnits.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PickingValidationRule(
          validation_type = validation_type,
          threshold_type = threshold_type,
          threshold = threshold,
          is_error = is_error,
          validation_message = validation_message,
          rule_name = rule_name,
          cost_unit = cost_unit,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; no declared field is marked for redaction, so every
      // declared value is kept.
      public override fun redact(value: PickingValidationRule): PickingValidationRule =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
