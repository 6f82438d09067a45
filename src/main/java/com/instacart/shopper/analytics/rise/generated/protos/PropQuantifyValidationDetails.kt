/*
 * Holds a set of optional quantity-validation readings as an immutable proto3 message (two text
 * values, four doubles and a blocking flag) and converts it to and from protobuf bytes. Every
 * field is nullable and travels as a wrapper message, so an absent value stays distinct from 0.0,
 * false or an empty string. Reading goes through ADAPTER.decode, which fills locals and then calls
 * the constructor. Writing calls encodedSize and one of the two encode methods, which must agree
 * field by field. Tags this code does not recognise are kept in unknownFields, compared in equals
 * and written back out on encoding.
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
 * This proto contains quantify details like quantify_validation_type, quantify_threshold_type,
 * quantify_threshold, quantify_difference, quantify_input, weight_input.
 */
class PropQuantifyValidationDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "quantifyValidationType",
    schemaIndex = 0
  )
  val quantify_validation_type: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "quantifyThresholdType",
    schemaIndex = 1
  )
  val quantify_threshold_type: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "quantifyThreshold",
    schemaIndex = 2
  )
  val quantify_threshold: Double? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "quantifyDifference",
    schemaIndex = 3
  )
  val quantify_difference: Double? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "quantifyInput",
    schemaIndex = 4
  )
  val quantify_input: Double? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "weightInput",
    schemaIndex = 5
  )
  val weight_input: Double? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "quantifyValidationBlocking",
    schemaIndex = 6
  )
  val quantify_validation_blocking: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PropQuantifyValidationDetails, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers and always throws AssertionError, because changes go through copy
  // instead of a builder.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Returns a new instance in which every argument left out keeps this object's value,
  // unknownFields included, so copy(weight_input = 1.2) changes only that field.
  fun copy(
    quantify_validation_type: String? = this.quantify_validation_type,
    quantify_threshold_type: String? = this.quantify_threshold_type,
    quantify_threshold: Double? = this.quantify_threshold,
    quantify_difference: Double? = this.quantify_difference,
    quantify_input: Double? = this.quantify_input,
    weight_input: Double? = this.weight_input,
    quantify_validation_blocking: Boolean? = this.quantify_validation_blocking,
    unknownFields: ByteString = this.unknownFields
  ): PropQuantifyValidationDetails = PropQuantifyValidationDetails(quantify_validation_type,
      quantify_threshold_type, quantify_threshold, quantify_difference, quantify_input, weight_input,
      quantify_validation_blocking, unknownFields)

  // Equal only to another instance of this type whose unknown bytes and all seven fields match,
  // where null matches only null.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropQuantifyValidationDetails) return false
    // Unknown bytes are checked first, so two messages with the same known fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (quantify_validation_type != other.quantify_validation_type) return false
    if (quantify_threshold_type != other.quantify_threshold_type) return false
    if (quantify_threshold != other.quantify_threshold) return false
    if (quantify_difference != other.quantify_difference) return false
    if (quantify_input != other.quantify_input) return false
    if (weight_input != other.weight_input) return false
    if (quantify_validation_blocking != other.quantify_validation_blocking) return false
    return true
  }

  // The hash is cached in the base class's hashCode field. Zero means not yet computed, so a hash
  // that happens to be 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      // Starts from the unknown bytes and folds in each field as result * 37 + hash, with null
      // counting as 0. For example, a running 5 followed by a null field gives 185.
      result = unknownFields.hashCode()
      result = result * 37 + (quantify_validation_type?.hashCode() ?: 0)
      result = result * 37 + (quantify_threshold_type?.hashCode() ?: 0)
      result = result * 37 + (quantify_threshold?.hashCode() ?: 0)
      result = result * 37 + (quantify_difference?.hashCode() ?: 0)
      result = result * 37 + (quantify_input?.hashCode() ?: 0)
      result = result * 37 + (weight_input?.hashCode() ?: 0)
      result = result * 37 + (quantify_validation_blocking?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null fields in declaration order and leaves out unknownFields. With
  // quantify_threshold = 2.5 and quantify_validation_blocking = true it returns
  // PropQuantifyValidationDetails{quantify_threshold=2.5, quantify_validation_blocking=true}, and
  // with nothing set it returns PropQuantifyValidationDetails{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (quantify_validation_type != null) result +=
        """quantify_validation_type=$quantify_validation_type"""
    if (quantify_threshold_type != null) result +=
        """quantify_threshold_type=$quantify_threshold_type"""
    if (quantify_threshold != null) result += """quantify_threshold=$quantify_threshold"""
    if (quantify_difference != null) result += """quantify_difference=$quantify_difference"""
    if (quantify_input != null) result += """quantify_input=$quantify_input"""
    if (weight_input != null) result += """weight_input=$weight_input"""
    if (quantify_validation_blocking != null) result +=
        """quantify_validation_blocking=$quantify_validation_blocking"""
    return result.joinToString(prefix = "PropQuantifyValidationDetails{", separator = ", ",
        postfix = "}")
  }

  companion object {
    /**
     * Shared codec for this message, marked length-delimited because the message is embedded as
     * bytes behind a length prefix. The arguments give its type URL, proto3 syntax, no identity
     * value and the schema file it belongs to.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PropQuantifyValidationDetails> = object :
        ProtoAdapter<PropQuantifyValidationDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropQuantifyValidationDetails::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropQuantifyValidationDetails", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/prop_quantify_validation_details.proto"
    ) {
      // Must equal the byte count the encode methods produce, because callers use it to write
      // length prefixes. It starts from the retained unknown bytes and adds each non-null field
      // together with its tag.
      override fun encodedSize(value: PropQuantifyValidationDetails): Int {
        var size = value.unknownFields.size
        if (value.quantify_validation_type != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.quantify_validation_type)
        if (value.quantify_threshold_type != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.quantify_threshold_type)
        // For quantify_threshold = 2.5, the wrapper holds a 1-byte tag and 8 fixed bytes (9
        // bytes). The outer field adds a 1-byte tag and a 1-byte length, so 11 bytes are counted.
        if (value.quantify_threshold != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(3, value.quantify_threshold)
        if (value.quantify_difference != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(4, value.quantify_difference)
        if (value.quantify_input != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(5, value.quantify_input)
        if (value.weight_input != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(6, value.weight_input)
        if (value.quantify_validation_blocking != null) size +=
            ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(7, value.quantify_validation_blocking)
        return size
      }

      // Writes fields in ascending tag order and skips nulls, so absent values take no bytes, then
      // appends the unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, value: PropQuantifyValidationDetails) {
        if (value.quantify_validation_type != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
            1, value.quantify_validation_type)
        if (value.quantify_threshold_type != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.quantify_threshold_type)
        if (value.quantify_threshold != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 3,
            value.quantify_threshold)
        if (value.quantify_difference != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 4,
            value.quantify_difference)
        if (value.quantify_input != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 5,
            value.quantify_input)
        if (value.weight_input != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 6,
            value.weight_input)
        if (value.quantify_validation_blocking != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer,
            7, value.quantify_validation_blocking)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so the steps run in the
      // opposite order: unknown bytes first, then tags 7 down to 1. This yields the same byte
      // layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: PropQuantifyValidationDetails) {
        writer.writeBytes(value.unknownFields)
        if (value.quantify_validation_blocking != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer,
            7, value.quantify_validation_blocking)
        if (value.weight_input != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 6,
            value.weight_input)
        if (value.quantify_input != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 5,
            value.quantify_input)
        if (value.quantify_difference != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 4,
            value.quantify_difference)
        if (value.quantify_threshold != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 3,
            value.quantify_threshold)
        if (value.quantify_threshold_type != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.quantify_threshold_type)
        if (value.quantify_validation_type != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
            value.quantify_validation_type)
      }

      // Each local stays null unless its tag appears in the input. If a tag appears more than
      // once, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): PropQuantifyValidationDetails {
        var quantify_validation_type: String? = null
        var quantify_threshold_type: String? = null
        var quantify_threshold: Double? = null
        var quantify_difference: Double? = null
        var quantify_input: Double? = null
        var weight_input: Double? = null
        var quantify_validation_blocking: Boolean? = null
        // forEachTag walks the message and returns the bytes of every tag sent to
        // readUnknownField, so a tag such as 8 is kept for re-encoding rather than dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> quantify_validation_type = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> quantify_threshold_type = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> quantify_threshold = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            4 -> quantify_difference = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            5 -> quantify_input = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            6 -> weight_input = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            7 -> quantify_validation_blocking = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PropQuantifyValidationDetails(
          quantify_validation_type = quantify_validation_type,
          quantify_threshold_type = quantify_threshold_type,
          quantify_threshold = quantify_threshold,
          quantify_difference = quantify_difference,
          quantify_input = quantify_input,
          weight_input = weight_input,
          quantify_validation_blocking = quantify_validation_blocking,
          unknownFields = unknownFields
        )
      }

      // Passes each non-null field through its wrapper adapter's redact, keeps nulls as null and
      // discards all unknown bytes.
      override fun redact(value: PropQuantifyValidationDetails):
          PropQuantifyValidationDetails = value.copy(
        quantify_validation_type = value.quantify_validation_type?.let(ProtoAdapter.STRING_VALUE::redact),
        quantify_threshold_type = value.quantify_threshold_type?.let(ProtoAdapter.STRING_VALUE::redact),
        quantify_threshold = value.quantify_threshold?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        quantify_difference = value.quantify_difference?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        quantify_input = value.quantify_input?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        weight_input = value.weight_input?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        quantify_validation_blocking = value.quantify_validation_blocking?.let(ProtoAdapter.BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of this Serializable message class at 0.
     */
    private const val serialVersionUID: Long = 0L

  }
}
