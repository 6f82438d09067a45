/*
 * Holds an immutable proto3 message with two optional wrapped thresholds, an optional nested
 * warning message, and any unrecognised field bytes, which are kept so they survive a round trip.
 * The companion ADAPTER does all wire work. encodedSize and the two encode overloads write fields
 * by tag, decode rebuilds an instance from the tags it reads, and redact strips values. equals,
 * hashCode and toString all read the same three fields, and the first two also read unknownFields.
 * A new instance comes only from the constructor, copy or decode.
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
import okio.ByteString

/**
 * The wrapper adapters (INT32_VALUE, DOUBLE_VALUE) let null mean "not set", so an explicit 0
 * threshold stays distinct from an absent one.
 */
class PartialReplacementFlowConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32_VALUE",
    jsonName = "quantityDeltaThreshold",
    schemaIndex = 0,
  )
  public val quantity_delta_threshold: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "weightPercentageThreshold",
    schemaIndex = 1,
  )
  public val weight_percentage_threshold: Double? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemWarningMessage#ADAPTER",
    jsonName = "quantifyInformation",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val quantify_information: PickingItemWarningMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartialReplacementFlowConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each parameter defaults to the current value, so copy(weight_percentage_threshold = 5.0)
   * changes only that field and keeps the other two fields and the unknown bytes.
   */
  public fun copy(
    quantity_delta_threshold: Int? = this.quantity_delta_threshold,
    weight_percentage_threshold: Double? = this.weight_percentage_threshold,
    quantify_information: PickingItemWarningMessage? = this.quantify_information,
    unknownFields: ByteString = this.unknownFields,
  ): PartialReplacementFlowConfig =
      PartialReplacementFlowConfig(quantity_delta_threshold, weight_percentage_threshold, quantify_information, unknownFields)

  /**
   * This always throws AssertionError, so Kotlin callers must use the constructor or copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin code")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartialReplacementFlowConfig) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (quantity_delta_threshold != other.quantity_delta_threshold) return false
    if (weight_percentage_threshold != other.weight_percentage_threshold) return false
    if (quantify_information != other.quantify_information) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode slot caches the result, and 0 means not yet computed. A hash that
    // happens to be exactly 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0, and multiplying by 37 before each step makes the result depend on
      // field order.
      result = result * 37 + (quantity_delta_threshold?.hashCode() ?: 0)
      result = result * 37 + (weight_percentage_threshold?.hashCode() ?: 0)
      result = result * 37 + (quantify_information?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so an all-null message prints as
    // PartialReplacementFlowConfig{}. Unknown bytes are never shown.
    if (quantity_delta_threshold != null) result += """quantity_delta_threshold=$quantity_delta_threshold"""
    if (weight_percentage_threshold != null) result +=
        """weight_percentage_threshold=$weight_percentage_threshold"""
    if (quantify_information != null) result += """quantify_information=$quantify_information"""
    return result.joinToString(prefix = "PartialReplacementFlowConfig{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartialReplacementFlowConfig> = object :
        ProtoAdapter<PartialReplacementFlowConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartialReplacementFlowConfig::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PartialReplacementFlowConfig", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // Wire's encodedSizeWithTag gives 0 for a null value, so absent fields add nothing. The
      // total must match the bytes encode writes, because it is used as the length prefix when
      // this message is nested.
      override fun encodedSize(value: PartialReplacementFlowConfig): Int {
        var size = value.unknownFields.size
        size += INT32_VALUE.encodedSizeWithTag(1, value.quantity_delta_threshold)
        size += DOUBLE_VALUE.encodedSizeWithTag(2, value.weight_percentage_threshold)
        size += PickingItemWarningMessage.ADAPTER.encodedSizeWithTag(3, value.quantify_information)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PartialReplacementFlowConfig) {
        INT32_VALUE.encodeWithTag(writer, 1, value.quantity_delta_threshold)
        DOUBLE_VALUE.encodeWithTag(writer, 2, value.weight_percentage_threshold)
        PickingItemWarningMessage.ADAPTER.encodeWithTag(writer, 3, value.quantify_information)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in descending tag order
      // with the unknown bytes first. The finished output then reads tags 1, 2, 3 followed by the
      // unknown bytes, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PartialReplacementFlowConfig) {
        writer.writeBytes(value.unknownFields)
        PickingItemWarningMessage.ADAPTER.encodeWithTag(writer, 3, value.quantify_information)
        DOUBLE_VALUE.encodeWithTag(writer, 2, value.weight_percentage_threshold)
        INT32_VALUE.encodeWithTag(writer, 1, value.quantity_delta_threshold)
      }

      // Tags missing from the input leave their field null. If a tag repeats, the later value
      // overwrites the earlier one. forEachTag collects the bytes of unmatched tags and returns
      // them as unknownFields.
      override fun decode(reader: ProtoReader): PartialReplacementFlowConfig {
        var quantity_delta_threshold: Int? = null
        var weight_percentage_threshold: Double? = null
        var quantify_information: PickingItemWarningMessage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> quantity_delta_threshold = INT32_VALUE.decode(reader)
            2 -> weight_percentage_threshold = DOUBLE_VALUE.decode(reader)
            3 -> quantify_information = PickingItemWarningMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartialReplacementFlowConfig(
          quantity_delta_threshold = quantity_delta_threshold,
          weight_percentage_threshold = weight_percentage_threshold,
          quantify_information = quantify_information,
          unknownFields = unknownFields
        )
      }

      // Each present value is passed through its own adapter's redact, null stays null, and
      // unknown bytes are dropped entirely.
      override fun redact(value: PartialReplacementFlowConfig): PartialReplacementFlowConfig =
          value.copy(
        quantity_delta_threshold = value.quantity_delta_threshold?.let(INT32_VALUE::redact),
        weight_percentage_threshold = value.weight_percentage_threshold?.let(DOUBLE_VALUE::redact),
        quantify_information = value.quantify_information?.let(PickingItemWarningMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
