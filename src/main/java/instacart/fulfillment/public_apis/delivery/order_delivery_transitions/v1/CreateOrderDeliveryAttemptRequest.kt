/*
 * Holds a proto3 request carrying a delivery id and a contact type, along with the adapter that
 * sizes, writes, reads and redacts it. A field at its default value (0 or CONTACT_TYPE_UNKNOWN) is
 * never written, so a reader cannot tell it apart from an absent field. Decoding keeps the bytes
 * of unrecognized tags in unknownFields, and encoding writes them back, so such data passes
 * through unchanged. equals and hashCode both include unknownFields, and hashCode is cached after
 * it is first computed.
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

class CreateOrderDeliveryAttemptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryId",
    schemaIndex = 0
  )
  val delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.ContactType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contactType",
    schemaIndex = 1
  )
  val contact_type: ContactType = ContactType.CONTACT_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateOrderDeliveryAttemptRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * Always throws AssertionError, so copy is the only way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    delivery_id: Long = this.delivery_id,
    contact_type: ContactType = this.contact_type,
    unknownFields: ByteString = this.unknownFields
  ): CreateOrderDeliveryAttemptRequest = CreateOrderDeliveryAttemptRequest(delivery_id,
      contact_type, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateOrderDeliveryAttemptRequest) return false
    // Two requests with the same field values but different retained unknown bytes compare
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (delivery_id != other.delivery_id) return false
    if (contact_type != other.contact_type) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means the hash has not been computed yet, so a message whose hash really
    // is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + delivery_id.hashCode()
      result = result * 37 + contact_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both fields are printed even at their default values, and unknownFields never appear in the
   * output.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """delivery_id=$delivery_id"""
    result += """contact_type=$contact_type"""
    return result.joinToString(prefix = "CreateOrderDeliveryAttemptRequest{", separator = ", ",
        postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreateOrderDeliveryAttemptRequest> = object :
        ProtoAdapter<CreateOrderDeliveryAttemptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateOrderDeliveryAttemptRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryAttemptRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto"
    ) {
      override fun encodedSize(`value`: CreateOrderDeliveryAttemptRequest): Int {
        // The size starts from the retained unknown bytes and adds only non-default fields. For
        // example, delivery_id 5 adds 2 bytes (one tag byte plus one varint byte), while
        // delivery_id 0 adds nothing.
        var size = value.unknownFields.size
        if (value.delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.delivery_id)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN)
            size += ContactType.ADAPTER.encodedSizeWithTag(2, value.contact_type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateOrderDeliveryAttemptRequest) {
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN)
            ContactType.ADAPTER.encodeWithTag(writer, 2, value.contact_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the end, so it writes the fields in the opposite
      // order. This produces the same byte layout as the forward encode: tag 1, then tag 2, then
      // the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: CreateOrderDeliveryAttemptRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN)
            ContactType.ADAPTER.encodeWithTag(writer, 2, value.contact_type)
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
      }

      override fun decode(reader: ProtoReader): CreateOrderDeliveryAttemptRequest {
        var delivery_id: Long = 0L
        var contact_type: ContactType = ContactType.CONTACT_TYPE_UNKNOWN
        // forEachTag visits every tag and returns the unknown bytes collected along the way. If a
        // tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> try {
              contact_type = ContactType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateOrderDeliveryAttemptRequest(
          delivery_id = delivery_id,
          contact_type = contact_type,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknownFields, and delivery_id and contact_type are kept as they are.
      override fun redact(`value`: CreateOrderDeliveryAttemptRequest): CreateOrderDeliveryAttemptRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
