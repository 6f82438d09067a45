/*
 * Holds one feature rule's name, pass flag and value as an immutable proto3 message, and converts
 * it to bytes and back through the ADAPTER in its companion. Each of the three fields uses a
 * wrapper adapter, so null means the field is absent: it is neither written nor counted in the
 * size. Tags the decoder does not recognise are kept as raw bytes in unknownFields. Equality,
 * hashing, size and both encoders include these bytes, while redact drops them. The size method,
 * the forward encoder and the reverse encoder must visit the same fields, or the length prefix
 * will not match the bytes written.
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
 * Feature Rule evaluation details including the rule name,
 * whether it passed, and any rule-specific values
 */
class PropFeatureRuleResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "featureRuleName",
    schemaIndex = 0,
  )
  val feature_rule_name: String? = null,
  /**
   * Whether this specific rule passed in this evaluation
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "featureRulePassed",
    schemaIndex = 1,
  )
  val feature_rule_passed: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "featureRuleValue",
    schemaIndex = 2,
  )
  val feature_rule_value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropFeatureRuleResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; make changed instances with copy instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields as well as the three fields, so two results with equal fields but
   * different preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropFeatureRuleResult) return false
    if (unknownFields != other.unknownFields) return false
    if (feature_rule_name != other.feature_rule_name) return false
    if (feature_rule_passed != other.feature_rule_passed) return false
    if (feature_rule_value != other.feature_rule_value) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that comes out as 0 is recomputed on every call. With all three fields null, the result is
   * unknownFields.hashCode() times 37 cubed (50653), with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (feature_rule_name?.hashCode() ?: 0)
      result = result * 37 + (feature_rule_passed?.hashCode() ?: 0)
      result = result * 37 + (feature_rule_value?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null fields, with values unquoted, so a result with just
   * feature_rule_passed = true prints PropFeatureRuleResult{feature_rule_passed=true};
   * unknownFields never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (feature_rule_name != null) result += """feature_rule_name=$feature_rule_name"""
    if (feature_rule_passed != null) result += """feature_rule_passed=$feature_rule_passed"""
    if (feature_rule_value != null) result += """feature_rule_value=$feature_rule_value"""
    return result.joinToString(prefix = "PropFeatureRuleResult{", separator = ", ", postfix = "}")
  }

  fun copy(
    feature_rule_name: String? = this.feature_rule_name,
    feature_rule_passed: Boolean? = this.feature_rule_passed,
    feature_rule_value: String? = this.feature_rule_value,
    unknownFields: ByteString = this.unknownFields,
  ): PropFeatureRuleResult = PropFeatureRuleResult(feature_rule_name, feature_rule_passed,
      feature_rule_value, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropFeatureRuleResult> = object :
        ProtoAdapter<PropFeatureRuleResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropFeatureRuleResult::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropFeatureRuleResult",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/prop_feature_rule_result.proto"
    ) {
      // Starts from the size of the preserved unknown bytes and adds each non-null field with its
      // tag. It must agree exactly with both encode methods, because the writer uses this size as
      // the message's length prefix.
      override fun encodedSize(`value`: PropFeatureRuleResult): Int {
        var size = value.unknownFields.size
        if (value.feature_rule_name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.feature_rule_name)
        if (value.feature_rule_passed != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(2, value.feature_rule_passed)
        if (value.feature_rule_value != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.feature_rule_value)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PropFeatureRuleResult) {
        if (value.feature_rule_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.feature_rule_name)
        if (value.feature_rule_passed != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2, value.feature_rule_passed)
        if (value.feature_rule_value != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.feature_rule_value)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the fields are written in reverse
      // order, unknown bytes first. This gives the same byte sequence as the forward encoder: tags
      // ascending, unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, `value`: PropFeatureRuleResult) {
        writer.writeBytes(value.unknownFields)
        if (value.feature_rule_value != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.feature_rule_value)
        if (value.feature_rule_passed != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 2, value.feature_rule_passed)
        if (value.feature_rule_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.feature_rule_name)
      }

      override fun decode(reader: ProtoReader): PropFeatureRuleResult {
        var feature_rule_name: String? = null
        var feature_rule_passed: Boolean? = null
        var feature_rule_value: String? = null
        // forEachTag reads until the message ends and returns the bytes of every tag sent to
        // readUnknownField; if a known tag appears twice, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> feature_rule_name = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> feature_rule_passed = ProtoAdapter.BOOL_VALUE.decode(reader)
            3 -> feature_rule_value = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PropFeatureRuleResult(
          feature_rule_name = feature_rule_name,
          feature_rule_passed = feature_rule_passed,
          feature_rule_value = feature_rule_value,
          unknownFields = unknownFields
        )
      }

      // Passes each non-null field through its adapter's redact and replaces the preserved unknown
      // bytes with an empty ByteString.
      override fun redact(`value`: PropFeatureRuleResult): PropFeatureRuleResult = value.copy(
        feature_rule_name = value.feature_rule_name?.let(ProtoAdapter.STRING_VALUE::redact),
        feature_rule_passed = value.feature_rule_passed?.let(ProtoAdapter.BOOL_VALUE::redact),
        feature_rule_value = value.feature_rule_value?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is Java-serializable, and this fixes the serialized form's version for the class.
    private const val serialVersionUID: Long = 0L
  }
}
