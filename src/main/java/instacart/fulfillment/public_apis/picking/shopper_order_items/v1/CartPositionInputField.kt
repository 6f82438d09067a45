/*
 * Bundles three optional IDSText values, a label and two error messages, into one immutable proto3
 * message. Unrecognised fields are kept as raw bytes, so they survive a decode followed by a
 * re-encode. The companion ADAPTER hands every field to IDSText.ADAPTER for sizing, writing,
 * reading and redaction, and puts them on the wire in tag order 1, 2, 3. Equality, hashing,
 * toString and copy cover the same three fields plus the unknown bytes, and newBuilder throws
 * instead of returning a builder.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Every field is marked OMIT_IDENTITY, so a null value is left off the wire entirely, and jsonName
 * gives the camel-case key used for JSON.
 */
class CartPositionInputField(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val label: IDSText? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "binAlreadyAssignedErrorMessage",
    schemaIndex = 1
  )
  val bin_already_assigned_error_message: IDSText? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "unsupportedInputErrorMessage",
    schemaIndex = 2
  )
  val unsupported_input_error_message: IDSText? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CartPositionInputField, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes count toward equality, so two messages with the same three fields but different
   * unrecognised data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CartPositionInputField) return false
    if (unknownFields != other.unknownFields) return false
    if (label != other.label) return false
    if (bin_already_assigned_error_message != other.bin_already_assigned_error_message) return false
    if (unsupported_input_error_message != other.unsupported_input_error_message) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the same lazy multiply-by-37 scheme as CartBin: the hash is computed once and stored in
    // the base class, 0 means not cached yet, and each null field adds 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (label?.hashCode() ?: 0)
      result = result * 37 + (bin_already_assigned_error_message?.hashCode() ?: 0)
      result = result * 37 + (unsupported_input_error_message?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are printed, so an empty message prints as CartPositionInputField{}.
    if (label != null) result += """label=$label"""
    if (bin_already_assigned_error_message != null) result += """bin_already_assigned_error_message=$bin_already_assigned_error_message"""
    if (unsupported_input_error_message != null) result += """unsupported_input_error_message=$unsupported_input_error_message"""
    return result.joinToString(prefix = "CartPositionInputField{", separator = ", ", postfix = "}")
  }

  /**
   * Each default is the current value, so callers name only the fields they change; the result is
   * a new instance and this one stays unchanged.
   */
  fun copy(
    label: IDSText? = this.label,
    bin_already_assigned_error_message: IDSText? = this.bin_already_assigned_error_message,
    unsupported_input_error_message: IDSText? = this.unsupported_input_error_message,
    unknownFields: ByteString = this.unknownFields,
  ): CartPositionInputField = CartPositionInputField(label, bin_already_assigned_error_message,
      unsupported_input_error_message, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CartPositionInputField> = object : ProtoAdapter<CartPositionInputField>(
      FieldEncoding.LENGTH_DELIMITED, 
      CartPositionInputField::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CartPositionInputField", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // The size is the unknown bytes plus each tagged IDSText, and a null field adds 0, which
      // matches encode writing nothing for it.
      override fun encodedSize(`value`: CartPositionInputField): Int {
        var size = `value`.unknownFields.size
        size += IDSText.ADAPTER.encodedSizeWithTag(1, `value`.label)
        size += IDSText.ADAPTER.encodedSizeWithTag(2, `value`.bin_already_assigned_error_message)
        size += IDSText.ADAPTER.encodedSizeWithTag(3, `value`.unsupported_input_error_message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CartPositionInputField) {
        IDSText.ADAPTER.encodeWithTag(writer, 1, `value`.label)
        IDSText.ADAPTER.encodeWithTag(writer, 2, `value`.bin_already_assigned_error_message)
        IDSText.ADAPTER.encodeWithTag(writer, 3, `value`.unsupported_input_error_message)
        writer.writeBytes(`value`.unknownFields)
      }

      // The reverse writer builds from the back, so the unknown bytes are written first here and
      // the tags go 3, 2, 1; the finished output has the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CartPositionInputField) {
        writer.writeBytes(`value`.unknownFields)
        IDSText.ADAPTER.encodeWithTag(writer, 3, `value`.unsupported_input_error_message)
        IDSText.ADAPTER.encodeWithTag(writer, 2, `value`.bin_already_assigned_error_message)
        IDSText.ADAPTER.encodeWithTag(writer, 1, `value`.label)
      }

      override fun decode(reader: ProtoReader): CartPositionInputField {
        var label: IDSText? = null
        var bin_already_assigned_error_message: IDSText? = null
        var unsupported_input_error_message: IDSText? = null
        // Tags may arrive in any order. Each known tag overwrites its variable, so a repeated tag
        // keeps its last value, and every other tag is collected into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> label = IDSText.ADAPTER.decode(reader)
            2 -> bin_already_assigned_error_message = IDSText.ADAPTER.decode(reader)
            3 -> unsupported_input_error_message = IDSText.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CartPositionInputField(
          label = label,
          bin_already_assigned_error_message = bin_already_assigned_error_message,
          unsupported_input_error_message = unsupported_input_error_message,
          unknownFields = unknownFields
        )
      }

      // Redacts each IDSText that is present through its own adapter, leaves absent ones null, and
      // clears the unknown bytes, so unrecognised data never appears in the redacted copy.
      override fun redact(`value`: CartPositionInputField): CartPositionInputField = `value`.copy(
        label = `value`.label?.let(IDSText.ADAPTER::redact),
        bin_already_assigned_error_message = `value`.bin_already_assigned_error_message?.let(IDSText.ADAPTER::redact),
        unsupported_input_error_message = `value`.unsupported_input_error_message?.let(IDSText.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
