/*
 * Bundles two optional nested messages, a WeightInput under tag 1 and a QuantityInput under tag 2,
 * into one proto3 message, with the companion ADAPTER handling its wire format. Each nested value
 * is sized, written, read and redacted by handing it to that type's own ADAPTER. A null field is
 * simply left out of the bytes. Bytes under any other tag are kept in unknownFields and written
 * back after the known fields.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1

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
 * Either input may be null, both may be set at once, and nothing here requires one of them to be
 * present.
 */
public class WeightAndQuantityInputs(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.WeightInput#ADAPTER",
    jsonName = "weightInput",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val weight_input: WeightInput? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.QuantityInput#ADAPTER",
    jsonName = "quantityInput",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val quantity_input: QuantityInput? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WeightAndQuantityInputs, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public fun copy(
    weight_input: WeightInput? = this.weight_input,
    quantity_input: QuantityInput? = this.quantity_input,
    unknownFields: ByteString = this.unknownFields,
  ): WeightAndQuantityInputs = WeightAndQuantityInputs(weight_input, quantity_input, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WeightAndQuantityInputs) return false
    if (unknownFields != other.unknownFields) return false
    // Nested messages are compared with their own equals, so equality recurses into WeightInput
    // and QuantityInput.
    if (weight_input != other.weight_input) return false
    if (quantity_input != other.quantity_input) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0 to the hash, and a set field adds its own hash, which that message may
      // cache.
      result = result * 37 + (weight_input?.hashCode() ?: 0)
      result = result * 37 + (quantity_input?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an instance with neither input prints as
    // WeightAndQuantityInputs{}.
    if (weight_input != null) result += """weight_input=$weight_input"""
    if (quantity_input != null) result += """quantity_input=$quantity_input"""
    return result.joinToString(prefix = "WeightAndQuantityInputs{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WeightAndQuantityInputs> = object : ProtoAdapter<WeightAndQuantityInputs>(
      FieldEncoding.LENGTH_DELIMITED, 
      WeightAndQuantityInputs::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.WeightAndQuantityInputs", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: WeightAndQuantityInputs): Int {
        var size = value.unknownFields.size
        // Because the nested adapters are length-delimited, the size counts the tag key, the
        // length prefix and the nested bytes. An empty but non-null nested message still costs 2
        // bytes: a key and a zero length.
        if (value.weight_input != null)
            size += WeightInput.ADAPTER.encodedSizeWithTag(1, value.weight_input)
        if (value.quantity_input != null)
            size += QuantityInput.ADAPTER.encodedSizeWithTag(2, value.quantity_input)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WeightAndQuantityInputs) {
        if (value.weight_input != null)
            WeightInput.ADAPTER.encodeWithTag(writer, 1, value.weight_input)
        if (value.quantity_input != null)
            QuantityInput.ADAPTER.encodeWithTag(writer, 2, value.quantity_input)
        // Unknown fields are appended after the known ones, so a decode followed by an encode can
        // move them behind fields that came after them in the input.
        writer.writeBytes(value.unknownFields)
      }

      // This mirrors the forward encode. The reverse writer builds bytes back to front, so the
      // steps run in reverse to produce the same layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: WeightAndQuantityInputs) {
        writer.writeBytes(value.unknownFields)
        if (value.quantity_input != null)
            QuantityInput.ADAPTER.encodeWithTag(writer, 2, value.quantity_input)
        if (value.weight_input != null)
            WeightInput.ADAPTER.encodeWithTag(writer, 1, value.weight_input)
      }

      public override fun decode(reader: ProtoReader): WeightAndQuantityInputs {
        var weight_input: WeightInput? = null
        var quantity_input: QuantityInput? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each nested decode reads one length-prefixed sub-message. If a tag appears twice,
            // the second sub-message replaces the first instead of being merged into it.
            1 -> weight_input = WeightInput.ADAPTER.decode(reader)
            2 -> quantity_input = QuantityInput.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WeightAndQuantityInputs(
          weight_input = weight_input,
          quantity_input = quantity_input,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses through each nested adapter so that their redacted fields are cleared,
      // then drops this message's own unknownFields.
      public override fun redact(`value`: WeightAndQuantityInputs): WeightAndQuantityInputs =
          value.copy(
        weight_input = value.weight_input?.let(WeightInput.ADAPTER::redact),
        quantity_input = value.quantity_input?.let(QuantityInput.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed id used when the message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
