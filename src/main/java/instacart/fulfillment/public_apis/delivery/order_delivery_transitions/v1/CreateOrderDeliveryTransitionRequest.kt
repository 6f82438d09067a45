/*
 * Holds an immutable proto3 request with a delivery id and a contact type, and the ProtoAdapter
 * that sizes, writes and reads it in protobuf wire format. A field equal to its default (0 or
 * CONTACT_TYPE_UNKNOWN) is never written and comes back as that default on read, so an unset field
 * and a default field look the same. Tags the decoder does not know, and contact type numbers with
 * no matching constant, are kept as raw bytes in unknownFields and written out again, so a decode
 * and encode round trip keeps them.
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

class CreateOrderDeliveryTransitionRequest(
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
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateOrderDeliveryTransitionRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; build changed values with the
   * constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Keeps the current unknownFields unless a new value is passed, so retained unknown bytes
   * survive an ordinary field change.
   */
  public fun copy(delivery_id: Long = this.delivery_id, contact_type: ContactType = this.contact_type,
      unknownFields: ByteString = this.unknownFields):
      CreateOrderDeliveryTransitionRequest = CreateOrderDeliveryTransitionRequest(delivery_id,
      contact_type, unknownFields)

  /**
   * Two requests with the same id and contact type are still unequal if their retained unknown
   * bytes differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateOrderDeliveryTransitionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (delivery_id != other.delivery_id) return false
    if (contact_type != other.contact_type) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means "not computed yet"; a hash that
    // really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + delivery_id.hashCode()
      result = result * 37 + contact_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Both fields are always printed, defaults included, and unknownFields never are.
    val result = mutableListOf<String>()
    result += """delivery_id=$delivery_id"""
    result += """contact_type=$contact_type"""
    return result.joinToString(prefix = "CreateOrderDeliveryTransitionRequest{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateOrderDeliveryTransitionRequest> = object :
        ProtoAdapter<CreateOrderDeliveryTransitionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateOrderDeliveryTransitionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryTransitionRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto"
    ) {
      override fun encodedSize(`value`: CreateOrderDeliveryTransitionRequest): Int {
        // Counts the retained unknown bytes first, then adds tag plus varint only for non-default
        // fields, using the same conditions as encode so a length prefix matches the written
        // bytes; e.g. delivery_id 5 with the default contact type adds 1 tag byte and 1 value
        // byte, 2 in all.
        var size = value.unknownFields.size
        if (value.delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.delivery_id)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN) size +=
            ContactType.ADAPTER.encodedSizeWithTag(2, value.contact_type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateOrderDeliveryTransitionRequest) {
        // Writes tag 1, then tag 2, then the unknown bytes, so output follows field number order.
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN)
            ContactType.ADAPTER.encodeWithTag(writer, 2, value.contact_type)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateOrderDeliveryTransitionRequest) {
        // A ReverseProtoWriter fills its buffer from the end, so the steps run in reverse to give
        // the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN)
            ContactType.ADAPTER.encodeWithTag(writer, 2, value.contact_type)
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
      }

      override fun decode(reader: ProtoReader): CreateOrderDeliveryTransitionRequest {
        // Both locals start at their defaults, so a missing tag leaves the default; a tag that
        // repeats is assigned each time, so its last value wins.
        var delivery_id: Long = 0L
        var contact_type: ContactType = ContactType.CONTACT_TYPE_UNKNOWN
        // forEachTag gathers every field that readUnknownField or addUnknownField records into the
        // returned ByteString.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> try {
              // A contact type number with no matching constant does not fail the decode: it is
              // stored as a varint unknown field and contact_type keeps its earlier value.
              contact_type = ContactType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateOrderDeliveryTransitionRequest(
          delivery_id = delivery_id,
          contact_type = contact_type,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the delivery id and contact type are kept unchanged.
      override fun redact(`value`: CreateOrderDeliveryTransitionRequest): CreateOrderDeliveryTransitionRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
