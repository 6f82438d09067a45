/*
 * Models a protobuf message with two optional double thresholds and converts it to and from the
 * binary format through the Wire library. The companion ADAPTER does all the byte work.
 * encodedSize and both encode methods write each non-null threshold under its tag with the
 * DOUBLE_VALUE wrapper adapter and keep the bytes of unrecognized fields. decode reads the tags
 * back into locals and builds a new instance. Instances are never mutated: copy and redact return
 * new objects, while equals, hashCode and toString read the stored values.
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
 * A null threshold is left out of the encoded bytes entirely, so an unset value stays distinct
 * from an explicit 0.0.
 */
class PropPartialReplacementConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "quantityDeltaThreshold",
    schemaIndex = 0
  )
  public val quantity_delta_threshold: Double? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "weightPercentageThreshold",
    schemaIndex = 1
  )
  public val weight_percentage_threshold: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PropPartialReplacementConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws AssertionError, so create modified values through the constructor or copy
   * instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropPartialReplacementConfig) return false
    // Unknown fields take part in equality, so two messages with the same thresholds but different
    // unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (quantity_delta_threshold != other.quantity_delta_threshold) return false
    if (weight_percentage_threshold != other.weight_percentage_threshold) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means it has not been computed yet. A message
    // whose real hash is 0 simply recomputes it on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (quantity_delta_threshold?.hashCode() ?: 0)
      result = result * 37 + (weight_percentage_threshold?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null thresholds and unknown fields are left out of the text. For example, only
    // quantity_delta_threshold = 2.0 gives
    // "PropPartialReplacementConfig{quantity_delta_threshold=2.0}".
    val result = mutableListOf<String>()
    if (quantity_delta_threshold != null) result +=
        """quantity_delta_threshold=$quantity_delta_threshold"""
    if (weight_percentage_threshold != null) result +=
        """weight_percentage_threshold=$weight_percentage_threshold"""
    return result.joinToString(prefix = "PropPartialReplacementConfig{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each parameter defaults to the current value, so passing one argument changes only that field
   * and carries the unknown fields over.
   */
  public fun copy(
    quantity_delta_threshold: Double? = this.quantity_delta_threshold,
    weight_percentage_threshold: Double? = this.weight_percentage_threshold,
    unknownFields: ByteString = this.unknownFields
  ): PropPartialReplacementConfig = PropPartialReplacementConfig(quantity_delta_threshold,
      weight_percentage_threshold, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PropPartialReplacementConfig> = object :
        ProtoAdapter<PropPartialReplacementConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropPartialReplacementConfig::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropPartialReplacementConfig", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/prop_partial_replacement_config.proto"
    ) {
      override fun encodedSize(`value`: PropPartialReplacementConfig): Int {
        // The size starts from the raw unknown-field bytes and adds the tagged size of each
        // present threshold, matching exactly what encode writes.
        var size = value.unknownFields.size
        if (value.quantity_delta_threshold != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(1, value.quantity_delta_threshold)
        if (value.weight_percentage_threshold != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.weight_percentage_threshold)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PropPartialReplacementConfig) {
        if (value.quantity_delta_threshold != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer,
            1, value.quantity_delta_threshold)
        if (value.weight_percentage_threshold != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer,
            2, value.weight_percentage_threshold)
        // Unknown fields are written after the known tags, so fields this code cannot read still
        // survive a decode and re-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PropPartialReplacementConfig) {
        // ReverseProtoWriter fills its buffer from back to front, so the steps run in the opposite
        // order: unknown fields, then tag 2, then tag 1. This yields the same byte layout as the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.weight_percentage_threshold != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer,
            2, value.weight_percentage_threshold)
        if (value.quantity_delta_threshold != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer,
            1, value.quantity_delta_threshold)
      }

      override fun decode(reader: ProtoReader): PropPartialReplacementConfig {
        var quantity_delta_threshold: Double? = null
        var weight_percentage_threshold: Double? = null
        // forEachTag visits every field and returns the bytes gathered by readUnknownField. If a
        // tag appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> quantity_delta_threshold = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            2 -> weight_percentage_threshold = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PropPartialReplacementConfig(
          quantity_delta_threshold = quantity_delta_threshold,
          weight_percentage_threshold = weight_percentage_threshold,
          unknownFields = unknownFields
        )
      }

      // Each present threshold goes through the DOUBLE_VALUE redact, and unknown fields are
      // dropped because their contents cannot be inspected.
      override fun redact(`value`: PropPartialReplacementConfig): PropPartialReplacementConfig =
          value.copy(
        quantity_delta_threshold = value.quantity_delta_threshold?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        weight_percentage_threshold = value.weight_percentage_threshold?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
