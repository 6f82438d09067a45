/*
 * Carries a partial replacement flow as an immutable proto3 message: an optional config message,
 * an ordered list of steps, and optional ordered quantity and weight. The companion ADAPTER sizes,
 * encodes, decodes and redacts the message, and it delegates nested messages to the ADAPTERs of
 * PartialReplacementFlowConfig and PartialReplacementFlowStep. Quantity and weight use the
 * DoubleValue wrapper, so null means the field is absent, while a present 0.0 is still written.
 * Bytes for unrecognized tags are kept in unknownFields and written back out on encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

/**
 * Neither customer_ordered_quantity nor customer_ordered_weight carries the OMIT_IDENTITY label,
 * so their presence is tracked through null and not through a default value.
 */
public class PartialReplacementFlow(
  @field:WireField(
    tag = 1,
    adapter =
        "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PartialReplacementFlowConfig#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val config: PartialReplacementFlowConfig? = null,
  steps: List<PartialReplacementFlowStep> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "customerOrderedQuantity",
    schemaIndex = 2,
  )
  public val customer_ordered_quantity: Double? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "customerOrderedWeight",
    schemaIndex = 3,
  )
  public val customer_ordered_weight: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartialReplacementFlow, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PartialReplacementFlowStep#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Steps is the only field declared in the class body, because its constructor argument is passed
   * through immutableCopyOf, with "steps" given as the label.
   */
  public val steps: List<PartialReplacementFlowStep> = immutableCopyOf("steps", steps)

  // This message has no builder; use copy() instead.
  @Deprecated(message = "Builders are not available for this message")
  public override
      /**
       * Throws AssertionError on every call, so copy is the way to derive a changed message.
       */
      fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Each argument defaults to the current value, so copy(config = null) drops the config but keeps
   * the steps, the quantities and unknownFields.
   */
  public fun copy(
    config: PartialReplacementFlowConfig? = this.config,
    steps: List<PartialReplacementFlowStep> = this.steps,
    customer_ordered_quantity: Double? = this.customer_ordered_quantity,
    customer_ordered_weight: Double? = this.customer_ordered_weight,
    unknownFields: ByteString = this.unknownFields,
  ): PartialReplacementFlow = PartialReplacementFlow(config, steps, customer_ordered_quantity,
      customer_ordered_weight, unknownFields)

  /**
   * steps is compared as a List, so the same steps in a different order make the messages unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartialReplacementFlow) return false
    return unknownFields == other.unknownFields &&
        config == other.config &&
        steps == other.steps &&
        customer_ordered_quantity == other.customer_ordered_quantity &&
        customer_ordered_weight == other.customer_ordered_weight
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not computed, and each
   * null field adds 0 before the running total is multiplied by 37.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (config?.hashCode() ?: 0)
      result = result * 37 + steps.hashCode()
      result = result * 37 + (customer_ordered_quantity?.hashCode() ?: 0)
      result = result * 37 + (customer_ordered_weight?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty steps list are left out, so a message with nothing set prints as
   * PartialReplacementFlow{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (config != null) result += """config=$config"""
    if (steps.isNotEmpty()) result += """steps=$steps"""
    if (customer_ordered_quantity != null) result += """customer_ordered_quantity=$customer_ordered_quantity"""
    if (customer_ordered_weight != null) result += """customer_ordered_weight=$customer_ordered_weight"""
    return result.joinToString(prefix = "PartialReplacementFlow{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartialReplacementFlow> = object : ProtoAdapter<PartialReplacementFlow>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartialReplacementFlow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PartialReplacementFlow", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // config and the two wrappers add bytes only when they are not null, and a wrapper holding
      // 0.0 still counts. Steps is added without a check, since the repeated adapter sizes every
      // element under tag 2.
      public override fun encodedSize(`value`: PartialReplacementFlow): Int {
        var size = value.unknownFields.size
        if (value.config != null) size += PartialReplacementFlowConfig.ADAPTER.encodedSizeWithTag(1,
            value.config)
        size += PartialReplacementFlowStep.ADAPTER.asRepeated().encodedSizeWithTag(2, value.steps)
        if (value.customer_ordered_quantity != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(3, value.customer_ordered_quantity)
        if (value.customer_ordered_weight != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(4, value.customer_ordered_weight)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PartialReplacementFlow) {
        if (value.config != null) PartialReplacementFlowConfig.ADAPTER.encodeWithTag(writer, 1,
            value.config)
        // The repeated adapter writes each step as its own tag 2 field, in list order.
        PartialReplacementFlowStep.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.steps)
        if (value.customer_ordered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer,
            3, value.customer_ordered_quantity)
        if (value.customer_ordered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 4,
            value.customer_ordered_weight)
        // Unknown bytes come after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output back to front, so the fields are written in the order
      // unknown bytes, 4, 3, 2, 1, to give the same final layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: PartialReplacementFlow) {
        writer.writeBytes(value.unknownFields)
        if (value.customer_ordered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 4,
            value.customer_ordered_weight)
        if (value.customer_ordered_quantity != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer,
            3, value.customer_ordered_quantity)
        PartialReplacementFlowStep.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.steps)
        if (value.config != null) PartialReplacementFlowConfig.ADAPTER.encodeWithTag(writer, 1,
            value.config)
      }

      // Each tag 2 adds one step in wire order. A repeated tag 1, 3 or 4 replaces the earlier
      // value, so for two tag 3 fields holding 1.0 and then 2.0, the quantity ends up as 2.0.
      public override fun decode(reader: ProtoReader): PartialReplacementFlow {
        var config: PartialReplacementFlowConfig? = null
        val steps = mutableListOf<PartialReplacementFlowStep>()
        var customer_ordered_quantity: Double? = null
        var customer_ordered_weight: Double? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> config = PartialReplacementFlowConfig.ADAPTER.decode(reader)
            2 -> steps.add(PartialReplacementFlowStep.ADAPTER.decode(reader))
            3 -> customer_ordered_quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            4 -> customer_ordered_weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartialReplacementFlow(
          config = config,
          steps = steps,
          customer_ordered_quantity = customer_ordered_quantity,
          customer_ordered_weight = customer_ordered_weight,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the config and into every step through their own adapters, passes
      // each non-null double through DOUBLE_VALUE.redact, and clears unknownFields.
      public override fun redact(`value`: PartialReplacementFlow): PartialReplacementFlow = value.copy(
        config = value.config?.let(PartialReplacementFlowConfig.ADAPTER::redact),
        steps = value.steps.redactElements(PartialReplacementFlowStep.ADAPTER),
        customer_ordered_quantity = value.customer_ordered_quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        customer_ordered_weight = value.customer_ordered_weight?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
