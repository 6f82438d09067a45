/*
 * Defines a request message holding a delivery id, a contact type and a customer response, and the
 * protobuf adapter that sizes, writes, reads and redacts it in proto3 form. Callers build an
 * instance with the constructor or with copy, and ADAPTER converts it to bytes and back. A field
 * equal to its default is left off the wire, so a decoded message cannot tell a zero or UNKNOWN
 * value from an absent one. Bytes for tags the reader does not know, including unrecognized enum
 * numbers, are kept in unknownFields and written back out on encode.
 */
package instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1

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
 * Immutable value type. Each property defaults to its proto3 identity value, and unknownFields
 * keeps the raw bytes of unrecognized tags so they survive a decode and re-encode round trip.
 */
public class UpdateOrderDeliveryTransitionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryId",
    schemaIndex = 0,
  )
  public val delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.ContactType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contactType",
    schemaIndex = 1,
  )
  public val contact_type: ContactType = ContactType.CONTACT_TYPE_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "customerResponse",
    schemaIndex = 2,
  )
  public val customer_response: CustomerResponse = CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateOrderDeliveryTransitionRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build",
    level = DeprecationLevel.ERROR,
  )
  /**
   * This always throws. The ERROR deprecation level also stops Kotlin callers from compiling a
   * call, so use the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two requests with equal fields but different retained
   * unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateOrderDeliveryTransitionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (delivery_id != other.delivery_id) return false
    if (contact_type != other.contact_type) return false
    if (customer_response != other.customer_response) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the Message base field, where 0 means not yet computed. A result that
    // happens to be 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + delivery_id.hashCode()
      result = result * 37 + contact_type.hashCode()
      result = result * 37 + customer_response.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * unknownFields are not printed. Default values are printed rather than skipped, for example
   * delivery_id=0.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """delivery_id=$delivery_id"""
    result += """contact_type=$contact_type"""
    result += """customer_response=$customer_response"""
    return result.joinToString(prefix =
        "UpdateOrderDeliveryTransitionRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    delivery_id: Long = this.delivery_id,
    contact_type: ContactType = this.contact_type,
    customer_response: CustomerResponse = this.customer_response,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateOrderDeliveryTransitionRequest = UpdateOrderDeliveryTransitionRequest(delivery_id,
      contact_type, customer_response, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateOrderDeliveryTransitionRequest> = object :
        ProtoAdapter<UpdateOrderDeliveryTransitionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateOrderDeliveryTransitionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryTransitionRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto"
    ) {
      // This must match the bytes encode writes, because writers size length prefixes from it. For
      // example, delivery_id 5 costs a one-byte key for tag 1 plus a one-byte varint, 2 bytes in
      // all, while a negative id takes 10 varint bytes.
      public override fun encodedSize(`value`: UpdateOrderDeliveryTransitionRequest): Int {
        var size = value.unknownFields.size
        if (value.delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.delivery_id)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN) size +=
            ContactType.ADAPTER.encodedSizeWithTag(2, value.contact_type)
        if (value.customer_response != CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN) size +=
            CustomerResponse.ADAPTER.encodedSizeWithTag(3, value.customer_response)
        return size
      }

      public override fun encode(writer: ProtoWriter,
          `value`: UpdateOrderDeliveryTransitionRequest) {
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN) ContactType.ADAPTER.encodeWithTag(writer, 2, value.contact_type)
        if (value.customer_response != CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN) CustomerResponse.ADAPTER.encodeWithTag(writer, 3, value.customer_response)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Fields therefore go in descending tag
      // order with unknownFields first, which gives the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: UpdateOrderDeliveryTransitionRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.customer_response != CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN) CustomerResponse.ADAPTER.encodeWithTag(writer, 3, value.customer_response)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN) ContactType.ADAPTER.encodeWithTag(writer, 2, value.contact_type)
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
      }

      public override fun decode(reader: ProtoReader): UpdateOrderDeliveryTransitionRequest {
        var delivery_id: Long = 0L
        var contact_type: ContactType = ContactType.CONTACT_TYPE_UNKNOWN
        var customer_response: CustomerResponse = CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN
        // If a tag repeats, the later value overwrites the earlier one, so the last occurrence
        // wins. forEachTag returns the bytes collected by addUnknownField and readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> delivery_id = ProtoAdapter.INT64.decode(reader)
            // An enum number outside the known constants leaves contact_type at its default. The
            // raw number is stored as a varint unknown field, so re-encoding keeps it.
            2 -> try {
              contact_type = ContactType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              customer_response = CustomerResponse.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateOrderDeliveryTransitionRequest(
          delivery_id = delivery_id,
          contact_type = contact_type,
          customer_response = customer_response,
          unknownFields = unknownFields
        )
      }

      // No field here is marked for redaction, so only the retained unknown bytes are dropped.
      public override fun redact(`value`: UpdateOrderDeliveryTransitionRequest):
          UpdateOrderDeliveryTransitionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
