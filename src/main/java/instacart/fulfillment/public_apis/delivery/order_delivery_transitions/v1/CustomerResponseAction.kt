/*
 * Defines a protobuf message that pairs a response action type with a customer response value and
 * an optional button, and the adapter that measures, writes, reads and redacts it. The adapter
 * drops fields that hold their defaults (the zero enum constant or a null button), so a default
 * message encodes to nothing beyond its retained unknown bytes. Decoding keeps tags it does not
 * know, and enum numbers it cannot map, in unknownFields, and both encoders write them back out.
 * Instances are immutable, so changes go through copy, and the hash is computed once and cached on
 * the base message.
 */
package instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponseActionType.CUSTOMER_RESPONSE_ACTION_TYPE_UNKNOWN
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import okio.ByteString

/**
 * Each field defaults to the value the adapter treats as absent, so the constructor with no
 * arguments gives the same message as decoding an empty buffer.
 */
public class CustomerResponseAction(
  @field:WireField(
    tag = 1,
    adapter =
        "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponseActionType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val type: CustomerResponseActionType = CUSTOMER_RESPONSE_ACTION_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponse#ADAPTER",
    jsonName = "customerResponse",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val customer_response: CustomerResponse = CUSTOMER_RESPONSE_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val button: IDSButton? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomerResponseAction, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws AssertionError, and the ERROR deprecation level stops Kotlin callers from
   * compiling a call to it; use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomerResponseAction) return false
    // Retained unknown bytes count toward equality, so two messages with equal fields but
    // different unrecognized content are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (customer_response != other.customer_response) return false
    if (button != other.button) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so a hash that really works out to zero is recomputed on
    // every call, with the same result each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + customer_response.hashCode()
      result = result * 37 + (button?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "type=$type"
    result += "customer_response=$customer_response"
    // Both enums are always printed, even at their defaults; the button appears only when one is
    // set.
    if (button != null) result += "button=$button"
    return result.joinToString(prefix = "CustomerResponseAction{", separator = ", ", postfix = "}")
  }

  /**
   * Unchanged arguments keep the current values, including the unknown bytes, which redact relies
   * on to clear just those.
   */
  public fun copy(
    type: CustomerResponseActionType = this.type,
    customer_response: CustomerResponse = this.customer_response,
    button: IDSButton? = this.button,
    unknownFields: ByteString = this.unknownFields,
  ): CustomerResponseAction = CustomerResponseAction(type, customer_response, button,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CustomerResponseAction> = object :
        ProtoAdapter<CustomerResponseAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      CustomerResponseAction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponseAction", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto"
    ) {
      override fun encodedSize(`value`: CustomerResponseAction): Int {
        var size = value.unknownFields.size
        // Worked size: type LEAVE_AT_DOOR (2) adds 1 key byte plus 1 varint byte; with the default
        // response, no button and no unknown bytes, the total is 2.
        if (value.type != CUSTOMER_RESPONSE_ACTION_TYPE_UNKNOWN) size +=
            CustomerResponseActionType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.customer_response != CUSTOMER_RESPONSE_UNKNOWN) size +=
            CustomerResponse.ADAPTER.encodedSizeWithTag(2, value.customer_response)
        if (value.button != null) size += IDSButton.ADAPTER.encodedSizeWithTag(3, value.button)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CustomerResponseAction) {
        if (value.type != CUSTOMER_RESPONSE_ACTION_TYPE_UNKNOWN)
            CustomerResponseActionType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.customer_response != CUSTOMER_RESPONSE_UNKNOWN)
            CustomerResponse.ADAPTER.encodeWithTag(writer, 2, value.customer_response)
        if (value.button != null) IDSButton.ADAPTER.encodeWithTag(writer, 3, value.button)
        // Unknown bytes go after the known fields, which is the order decode reads them back in.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CustomerResponseAction) {
        // The reverse writer builds its output from the end backward, so the steps run in the
        // opposite order to the forward encode to give the same bytes: unknown bytes last, tag 1
        // first.
        writer.writeBytes(value.unknownFields)
        if (value.button != null) IDSButton.ADAPTER.encodeWithTag(writer, 3, value.button)
        if (value.customer_response != CUSTOMER_RESPONSE_UNKNOWN)
            CustomerResponse.ADAPTER.encodeWithTag(writer, 2, value.customer_response)
        if (value.type != CUSTOMER_RESPONSE_ACTION_TYPE_UNKNOWN)
            CustomerResponseActionType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): CustomerResponseAction {
        var type: CustomerResponseActionType = CUSTOMER_RESPONSE_ACTION_TYPE_UNKNOWN
        var customer_response: CustomerResponse = CUSTOMER_RESPONSE_UNKNOWN
        var button: IDSButton? = null
        // forEachTag runs the block once per field in the input and returns the bytes gathered by
        // readUnknownField and addUnknownField as the unknown-field buffer.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = CustomerResponseActionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              customer_response = CustomerResponse.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 3 appears more than once, the later button replaces the earlier one rather
            // than merging into it.
            3 -> button = IDSButton.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomerResponseAction(
          type = type,
          customer_response = customer_response,
          button = button,
          unknownFields = unknownFields
        )
      }

      // The button is redacted through its own adapter and the unknown bytes are dropped, while
      // both enum values are kept as they are.
      override fun redact(`value`: CustomerResponseAction): CustomerResponseAction =
          value.copy(
        button = value.button?.let(IDSButton.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
