/*
 * Describes one validation rule: a rule type from the nested enum, an optional error message and
 * an optional maximum threshold, with a proto3 adapter that encodes and decodes it. type is left
 * out of the output when it is VALIDATION_RULE_TYPE_UNKNOWN. The two optional fields go through
 * wrapper adapters, so null means absent and is not written. Decoding a rule number the enum lacks
 * does not fail: type keeps its value and the raw number is stored in unknownFields.
 * ValidationRuleType.fromValue maps wire numbers to constants for the enum adapter.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

public class ValidationRule(
  type: ValidationRuleType = ValidationRuleType.VALIDATION_RULE_TYPE_UNKNOWN,
  error_message: String? = null,
  max_threshold: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ValidationRule, Nothing>(ADAPTER, unknownFields) {
  /**
   * OMIT_IDENTITY means the default VALIDATION_RULE_TYPE_UNKNOWN (0) is never written.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.ValidationRule${'$'}ValidationRuleType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val type: ValidationRuleType = type

  /**
   * Carried as a string wrapper message, so a set value is told apart on the wire from null.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "errorMessage",
    schemaIndex = 1
  )
  public val error_message: String? = error_message

  /**
   * Tagged with the oneof name validation_parameters; it is the only field here with that name, so
   * setting it clears nothing else.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "maxThreshold",
    oneofName = "validation_parameters",
    schemaIndex = 2
  )
  public val max_threshold: Long? = max_threshold

  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The nullable fields are compared with !=, so two nulls match and null never matches a set
   * value.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ValidationRule) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (error_message != other.error_message) return false
    if (max_threshold != other.max_threshold) return false
    return true
  }

  /**
   * A null optional field adds 0 to the running hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (error_message?.hashCode() ?: 0)
      result = result * 37 + (max_threshold?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * type is always printed, while null optional fields are left out, e.g.
   * ValidationRule{type=VALIDATION_RULE_TYPE_REQUIRED}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    if (error_message != null) result += """error_message=$error_message"""
    if (max_threshold != null) result += """max_threshold=$max_threshold"""
    return result.joinToString(prefix = "ValidationRule{", separator = ", ", postfix = "}")
  }

  public fun copy(
    type: ValidationRuleType = this.type,
    error_message: String? = this.error_message,
    max_threshold: Long? = this.max_threshold,
    unknownFields: ByteString = this.unknownFields,
  ): ValidationRule = ValidationRule(type, error_message, max_threshold, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ValidationRule> = object : ProtoAdapter<ValidationRule>(
      FieldEncoding.LENGTH_DELIMITED, 
      ValidationRule::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.ValidationRule",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // The wrapper adapters' sizes need no null check here because a null value adds no bytes,
      // which matches encode skipping it.
      public override fun encodedSize(`value`: ValidationRule): Int {
        var size = value.unknownFields.size
        if (value.type != ValidationRuleType.VALIDATION_RULE_TYPE_UNKNOWN) size +=
            ValidationRuleType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.error_message)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.max_threshold)
        return size
      }

      // Fields go out in ascending tag order, followed by the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: ValidationRule) {
        if (value.type != ValidationRuleType.VALIDATION_RULE_TYPE_UNKNOWN)
            ValidationRuleType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.error_message)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.max_threshold)
        writer.writeBytes(value.unknownFields)
      }

      // Same output as the forward encoder, built back to front, so unknownFields is written first
      // and tag 1 last.
      public override fun encode(writer: ReverseProtoWriter, `value`: ValidationRule) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.max_threshold)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.error_message)
        if (value.type != ValidationRuleType.VALIDATION_RULE_TYPE_UNKNOWN)
            ValidationRuleType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // Fields missing from the input keep these defaults: UNKNOWN for type and null for both
      // optional fields.
      public override fun decode(reader: ProtoReader): ValidationRule {
        var type: ValidationRuleType = ValidationRuleType.VALIDATION_RULE_TYPE_UNKNOWN
        var error_message: String? = null
        var max_threshold: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 holds a number fromValue does not know, e.g. 7, the number is kept as a
            // varint unknown field under tag 1 and type keeps its earlier value, normally UNKNOWN.
            1 -> try {
              type = ValidationRuleType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> error_message = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> max_threshold = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ValidationRule(
          type = type,
          error_message = error_message,
          max_threshold = max_threshold,
          unknownFields = unknownFields
        )
      }

      // Present optional values pass through their wrapper adapters' redact, unknownFields is
      // dropped and type is kept as it is.
      public override fun redact(`value`: ValidationRule): ValidationRule = value.copy(
        error_message = value.error_message?.let(ProtoAdapter.STRING_VALUE::redact),
        max_threshold = value.max_threshold?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Each constant's value is its protobuf wire number, and 0 (UNKNOWN) is the proto3 default.
   */
  public enum class ValidationRuleType(
    public override val `value`: Int,
  ) : WireEnum {
    VALIDATION_RULE_TYPE_UNKNOWN(0),
    VALIDATION_RULE_TYPE_REQUIRED(1),
    VALIDATION_RULE_TYPE_INTEGER_ONLY(2),
    VALIDATION_RULE_TYPE_INTEGER_MAX_THRESHOLD(3),
    ;

    public companion object {
      /**
       * Uses VALIDATION_RULE_TYPE_UNKNOWN as the identity value and hands every number lookup to
       * fromValue.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ValidationRuleType> = object :
          EnumAdapter<ValidationRuleType>(ValidationRuleType::class, PROTO_3,
          VALIDATION_RULE_TYPE_UNKNOWN) {
        public override fun fromValue(`value`: Int): ValidationRuleType? = ValidationRuleType.fromValue(value)
      }

      /**
       * Numbers outside 0..3 return null, e.g. 4 gives null, which the enum adapter reports as the
       * EnumConstantNotFoundException that ValidationRule's decode catches.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): ValidationRuleType? = when (value) {
        0 -> VALIDATION_RULE_TYPE_UNKNOWN
        1 -> VALIDATION_RULE_TYPE_REQUIRED
        2 -> VALIDATION_RULE_TYPE_INTEGER_ONLY
        3 -> VALIDATION_RULE_TYPE_INTEGER_MAX_THRESHOLD
        else -> null
      }
    }
  }
}
