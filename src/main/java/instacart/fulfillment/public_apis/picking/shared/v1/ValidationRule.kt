/*
 * Holds one validation rule as an immutable proto3 message and converts it to and from the
 * protobuf wire format. The constructor's parameters fill read-only fields, copy builds altered
 * instances, and the companion ADAPTER measures, writes, reads and redacts messages. A field equal
 * to its default (UNKNOWN enum, 0.0, false or an empty string) is left off the wire and restored
 * from that default on decode, so an absent field and a default one cannot be told apart. Bytes
 * for tags this class does not recognise are kept in unknownFields and written back out, so they
 * survive a decode–encode round trip.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A limit for something with contextual rule behavior.
 */
class ValidationRule(
  validation_type: ValidationType = ValidationType.VALIDATION_TYPE_UNKNOWN,
  threshold_type: ThresholdType = ThresholdType.THRESHOLD_TYPE_UNKNOWN,
  threshold: Double = 0.0,
  is_error: Boolean = false,
  validation_message: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ValidationRule, Nothing>(ADAPTER, unknownFields) {
  /**
   * Reason the rule is being triggered.
   */
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ValidationType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "validationType",
    schemaIndex = 0
  )
  val validation_type: ValidationType = validation_type

  /**
   * How the rule will be triggered based on the threshold.
   */
  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ThresholdType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "thresholdType",
    schemaIndex = 1
  )
  val threshold_type: ThresholdType = threshold_type

  /**
   * The value against which the rule is evaluated.
   */
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val threshold: Double = threshold

  /**
   * Whether or not this rule is considered an "error".
   */
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isError",
    schemaIndex = 3
  )
  val is_error: Boolean = is_error

  /**
   * Error message to be shown when the rule triggers.
   */
  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "validationMessage",
    schemaIndex = 4
  )
  val validation_message: String = validation_message

  /**
   * This always throws. To change a rule, call copy, which keeps every value not passed to it.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Compares unknownFields first and then each field in turn. The threshold check uses primitive
   * Double equality, so two distinct rules that both hold NaN compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ValidationRule) return false
    if (unknownFields != other.unknownFields) return false
    if (validation_type != other.validation_type) return false
    if (threshold_type != other.threshold_type) return false
    if (threshold != other.threshold) return false
    if (is_error != other.is_error) return false
    if (validation_message != other.validation_message) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed, so a
    // rule whose hash really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + validation_type.hashCode()
      result = result * 37 + threshold_type.hashCode()
      result = result * 37 + threshold.hashCode()
      result = result * 37 + is_error.hashCode()
      result = result * 37 + validation_message.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """validation_type=$validation_type"""
    result += """threshold_type=$threshold_type"""
    result += """threshold=$threshold"""
    result += """is_error=$is_error"""
    // Only the free-text message goes through sanitize; the enum, number and boolean fields print
    // through their own toString.
    result += """validation_message=${sanitize(validation_message)}"""
    return result.joinToString(prefix = "ValidationRule{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new rule in which any parameter left out keeps this rule's value, including its
   * unknownFields.
   */
  fun copy(
    validation_type: ValidationType = this.validation_type,
    threshold_type: ThresholdType = this.threshold_type,
    threshold: Double = this.threshold,
    is_error: Boolean = this.is_error,
    validation_message: String = this.validation_message,
    unknownFields: ByteString = this.unknownFields
  ): ValidationRule = ValidationRule(validation_type, threshold_type, threshold, is_error,
      validation_message, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // Encodes the rule as a length-delimited message under this type URL, using proto3 rules and
    // naming item.proto as its schema source.
    @JvmField
    val ADAPTER: ProtoAdapter<ValidationRule> = object : ProtoAdapter<ValidationRule>(
      FieldEncoding.LENGTH_DELIMITED, 
      ValidationRule::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shared.v1.ValidationRule", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shared/v1/item.proto"
    ) {
      override fun encodedSize(value: ValidationRule): Int {
        // Starts from the size of the raw unknown bytes and adds each field's tag-plus-value size
        // only under the same conditions that encode uses to write it. The length prefix written
        // for an enclosing message relies on this total matching the bytes actually written.
        var size = value.unknownFields.size
        if (value.validation_type != ValidationType.VALIDATION_TYPE_UNKNOWN) size += ValidationType.ADAPTER.encodedSizeWithTag(1, value.validation_type)
        if (value.threshold_type != ThresholdType.THRESHOLD_TYPE_UNKNOWN) size += ThresholdType.ADAPTER.encodedSizeWithTag(2, value.threshold_type)
        // For example, threshold 2.5 adds one tag byte plus eight bytes for the double, 9 in all,
        // while 0.0 adds nothing.
        if (value.threshold != 0.0) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.threshold)
        if (value.is_error != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_error)
        if (value.validation_message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.validation_message)
        return size
      }

      // Writes the fields in tag order 1 to 5 and then appends the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: ValidationRule) {
        if (value.validation_type != ValidationType.VALIDATION_TYPE_UNKNOWN) ValidationType.ADAPTER.encodeWithTag(writer, 1, value.validation_type)
        if (value.threshold_type != ThresholdType.THRESHOLD_TYPE_UNKNOWN) ThresholdType.ADAPTER.encodeWithTag(writer, 2, value.threshold_type)
        if (value.threshold != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.threshold)
        if (value.is_error != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_error)
        if (value.validation_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.validation_message)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ValidationRule) {
        // ReverseProtoWriter builds its output from the end backwards, so the unknown bytes are
        // written first and tags 5 down to 1 follow. The finished bytes come out in the same order
        // as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.validation_message != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.validation_message)
        if (value.is_error != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_error)
        if (value.threshold != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.threshold)
        if (value.threshold_type != ThresholdType.THRESHOLD_TYPE_UNKNOWN) ThresholdType.ADAPTER.encodeWithTag(writer, 2, value.threshold_type)
        if (value.validation_type != ValidationType.VALIDATION_TYPE_UNKNOWN) ValidationType.ADAPTER.encodeWithTag(writer, 1, value.validation_type)
      }

      override fun decode(reader: ProtoReader): ValidationRule {
        var validation_type: ValidationType = ValidationType.VALIDATION_TYPE_UNKNOWN
        var threshold_type: ThresholdType = ThresholdType.THRESHOLD_TYPE_UNKNOWN
        var threshold: Double = 0.0
        var is_error: Boolean = false
        var validation_message: String = ""
        // forEachTag reads each tag until the message ends and returns the bytes collected for
        // unrecognised tags. A tag seen twice overwrites the earlier value, and a tag never seen
        // leaves its default.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum code this class lacks, such as validation type 99, leaves the field at its
            // default and is stored as a varint unknown field, so re-encoding keeps it.
            1 -> try {
              validation_type = ValidationType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // An unrecognised threshold type code is handled the same way.
            2 -> try {
              threshold_type = ThresholdType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> threshold = ProtoAdapter.DOUBLE.decode(reader)
            4 -> is_error = ProtoAdapter.BOOL.decode(reader)
            5 -> validation_message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ValidationRule(
          validation_type = validation_type,
          threshold_type = threshold_type,
          threshold = threshold,
          is_error = is_error,
          validation_message = validation_message,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes. No field carries a redacted marker, so all five values stay
      // as they are.
      override fun redact(value: ValidationRule): ValidationRule = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
