/*
 * Holds an update request with an int64 id, an optional timestamp and two enum values, and
 * converts it to and from the proto3 wire format through ADAPTER. A field at its default (0L, null
 * or the enum's UNKNOWN constant) is left out of the encoding. When a tag is absent, decode
 * restores that default, so a default value and an absent one cannot be told apart. Bytes for tags
 * the class does not know are kept in unknownFields and written back on encode, so they survive a
 * decode and re-encode round trip.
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
import java.time.Instant
import okio.ByteString

/**
 * Immutable message whose properties are all vals; changed versions are built through copy.
 */
class UpdateOrderDeliveryAttemptRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryId",
    schemaIndex = 0,
  )
  val delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createdAt",
    schemaIndex = 1,
  )
  val created_at: Instant? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.ContactType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contactType",
    schemaIndex = 2,
  )
  val contact_type: ContactType = ContactType.CONTACT_TYPE_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "customerResponse",
    schemaIndex = 3,
  )
  val customer_response: CustomerResponse = CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateOrderDeliveryAttemptRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances must come from the constructor or copy.
   */
  @Deprecated("Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two requests are equal only when all four fields and the preserved unknown bytes match, so a
   * message carrying an unrecognised tag differs from one without it.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateOrderDeliveryAttemptRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (delivery_id != other.delivery_id) return false
    if (created_at != other.created_at) return false
    if (contact_type != other.contact_type) return false
    if (customer_response != other.customer_response) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, treating 0 as "not yet computed"; fields
   * are folded in with the multiplier 37 in declaration order, and a null created_at contributes
   * 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + delivery_id.hashCode()
      result = result * 37 + (created_at?.hashCode() ?: 0)
      result = result * 37 + contact_type.hashCode()
      result = result * 37 + customer_response.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * created_at is listed only when non-null, while the other three fields always appear even at
   * their defaults, e.g. UpdateOrderDeliveryAttemptRequest{delivery_id=0,
   * contact_type=CONTACT_TYPE_UNKNOWN, customer_response=CUSTOMER_RESPONSE_UNKNOWN}; unknown
   * fields are not shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """delivery_id=$delivery_id"""
    if (created_at != null)
        result += """created_at=$created_at"""
    result += """contact_type=$contact_type"""
    result += """customer_response=$customer_response"""
    return result.joinToString(prefix = "UpdateOrderDeliveryAttemptRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so naming only the changed field keeps the rest,
   * including unknownFields.
   */
  fun copy(
    delivery_id: Long = this.delivery_id,
    created_at: Instant? = this.created_at,
    contact_type: ContactType = this.contact_type,
    customer_response: CustomerResponse = this.customer_response,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateOrderDeliveryAttemptRequest = UpdateOrderDeliveryAttemptRequest(delivery_id, created_at, contact_type, customer_response, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateOrderDeliveryAttemptRequest> = object : ProtoAdapter<UpdateOrderDeliveryAttemptRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateOrderDeliveryAttemptRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryAttemptRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto"
    ) {
      // Must skip exactly the same default values as both encode overloads, or a length prefix
      // computed from it would not match the bytes written; unknown bytes count at their raw size
      // because they are copied out unchanged.
      override fun encodedSize(value: UpdateOrderDeliveryAttemptRequest): Int {
        var size = value.unknownFields.size
        if (value.delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.delivery_id)
        if (value.created_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.created_at)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN) size += ContactType.ADAPTER.encodedSizeWithTag(3, value.contact_type)
        if (value.customer_response != CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN) size += CustomerResponse.ADAPTER.encodedSizeWithTag(4, value.customer_response)
        return size
      }

      // Writes tags in ascending order, then appends the unknown bytes verbatim.
      override fun encode(writer: ProtoWriter, value: UpdateOrderDeliveryAttemptRequest) {
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.created_at)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN) ContactType.ADAPTER.encodeWithTag(writer, 3, value.contact_type)
        if (value.customer_response != CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN) CustomerResponse.ADAPTER.encodeWithTag(writer, 4, value.customer_response)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so fields go in the opposite order
      // (unknown bytes first, tag 1 last) to yield the same byte sequence as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UpdateOrderDeliveryAttemptRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.customer_response != CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN) CustomerResponse.ADAPTER.encodeWithTag(writer, 4, value.customer_response)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN) ContactType.ADAPTER.encodeWithTag(writer, 3, value.contact_type)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.created_at)
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
      }

      // Each local starts at the proto3 default, so a missing tag yields that default, and a
      // repeated tag's later value overwrites the earlier one; forEachTag returns the bytes of
      // every tag routed to readUnknownField or addUnknownField.
      override fun decode(reader: ProtoReader): UpdateOrderDeliveryAttemptRequest {
        var delivery_id: Long = 0L
        var created_at: Instant? = null
        var contact_type: ContactType = ContactType.CONTACT_TYPE_UNKNOWN
        var customer_response: CustomerResponse = CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> created_at = ProtoAdapter.INSTANT.decode(reader)
            // An enum number with no matching constant leaves contact_type at CONTACT_TYPE_UNKNOWN
            // and stores the raw number as an unknown varint under tag 3; e.g. a value of 99 is
            // kept in unknownFields and written back on encode.
            3 -> try { contact_type = ContactType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            4 -> try { customer_response = CustomerResponse.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateOrderDeliveryAttemptRequest(delivery_id, created_at, contact_type, customer_response, unknownFields)
      }

      // Keeps the id and both enums, passes created_at through the Instant adapter's redact when
      // present, and drops all unknown bytes.
      override fun redact(value: UpdateOrderDeliveryAttemptRequest): UpdateOrderDeliveryAttemptRequest = value.copy(
        created_at = value.created_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
