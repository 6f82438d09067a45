/*
 * Carries a text hint and an optional nested WeightQuantity as a proto3 message, with the
 * companion ADAPTER converting it to and from protobuf bytes. An empty hint and a null estimate
 * are both left out on encode and restored as defaults on decode, so neither can be told apart
 * from an absent field. The nested estimate is sized, written, read and redacted through
 * WeightQuantity's own ADAPTER. Other tags are kept in unknownFields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * hint defaults to the empty string and is never null. estimated_weight_quantity is null when no
 * estimate was sent.
 */
public class WeightInput(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val hint: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.WeightQuantity#ADAPTER",
    jsonName = "estimatedWeightQuantity",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val estimated_weight_quantity: WeightQuantity? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WeightInput, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public fun copy(
    hint: String = this.hint,
    estimated_weight_quantity: WeightQuantity? = this.estimated_weight_quantity,
    unknownFields: ByteString = this.unknownFields,
  ): WeightInput = WeightInput(hint, estimated_weight_quantity, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WeightInput) return false
    if (unknownFields != other.unknownFields) return false
    if (hint != other.hint) return false
    if (estimated_weight_quantity != other.estimated_weight_quantity) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + hint.hashCode()
      // The hash equals (unknownFields hash * 37 + hint hash) * 37 + estimate hash, where a null
      // estimate counts as 0. It is cached after the first non-zero result.
      result = result * 37 + (estimated_weight_quantity?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The hint is always printed, even when empty, and goes through Wire's sanitize helper before
    // being joined.
    result += """hint=${sanitize(hint)}"""
    if (estimated_weight_quantity != null) result +=
        """estimated_weight_quantity=$estimated_weight_quantity"""
    return result.joinToString(prefix = "WeightInput{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WeightInput> = object : ProtoAdapter<WeightInput>(
      FieldEncoding.LENGTH_DELIMITED, 
      WeightInput::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.WeightInput", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: WeightInput): Int {
        var size = value.unknownFields.size
        // The test is against the empty string, so an empty hint costs no bytes. A hint of 5 ASCII
        // characters costs a 1-byte key, a 1-byte length and 5 bytes, 7 in all.
        if (value.hint != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.hint)
        if (value.estimated_weight_quantity != null) size +=
            WeightQuantity.ADAPTER.encodedSizeWithTag(2, value.estimated_weight_quantity)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: WeightInput) {
        // Fields are written in ascending tag order, then the saved unknown bytes. The same
        // conditions as in encodedSize decide what is written, so the output length matches it.
        if (value.hint != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hint)
        if (value.estimated_weight_quantity != null)
            WeightQuantity.ADAPTER.encodeWithTag(writer, 2, value.estimated_weight_quantity)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in reverse order of the forward encode because the reverse writer prepends
      // each write, so the final bytes come out the same.
      public override fun encode(writer: ReverseProtoWriter, `value`: WeightInput) {
        writer.writeBytes(value.unknownFields)
        if (value.estimated_weight_quantity != null)
            WeightQuantity.ADAPTER.encodeWithTag(writer, 2, value.estimated_weight_quantity)
        if (value.hint != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hint)
      }

      public override fun decode(reader: ProtoReader): WeightInput {
        var hint: String = ""
        var estimated_weight_quantity: WeightQuantity? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // STRING decoding reads a length-prefixed UTF-8 value, and a later tag 1 overwrites an
            // earlier hint.
            1 -> hint = ProtoAdapter.STRING.decode(reader)
            2 -> estimated_weight_quantity = WeightQuantity.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WeightInput(
          hint = hint,
          estimated_weight_quantity = estimated_weight_quantity,
          unknownFields = unknownFields
        )
      }

      // The hint is kept as it is. Only the nested estimate is redacted through its adapter, and
      // unknownFields are cleared.
      public override fun redact(`value`: WeightInput): WeightInput = value.copy(
        estimated_weight_quantity = value.estimated_weight_quantity?.let(WeightQuantity.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed id used when the message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
