/*
 * Models one delivery attempt as an immutable proto3 message with six fields, keeps any bytes it
 * does not recognise, and carries a companion ProtoAdapter that sizes, encodes, decodes and
 * redacts it. The proto3 rules hold throughout: a field equal to its default (0, the UNKNOWN enum
 * constant, or a null timestamp) is left off the wire and comes back as that default on decode. So
 * an explicit 0 and an absent value cannot be told apart. Tags and enum values that decode does
 * not recognise collect in unknownFields, which encode writes back out. equals and hashCode both
 * take unknownFields into account.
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
 * No field uses tags 4 and 6; when decoding meets them, the else branch puts them into
 * unknownFields. schemaIndex follows declaration order (0 to 5) even though the tags skip.
 */
class OrderDeliveryAttempt(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "deliveryId",
        schemaIndex = 0
    )
    public val delivery_id: Long = 0,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.ContactType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contactType",
        schemaIndex = 1
    )
    public val contact_type: ContactType = ContactType.CONTACT_TYPE_UNKNOWN,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponse#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "customerResponse",
        schemaIndex = 2
    )
    public val customer_response: CustomerResponse = CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "createdAt",
        schemaIndex = 3
    )
    public val created_at: Instant? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "contactedAt",
        schemaIndex = 4
    )
    public val contacted_at: Instant? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "waitTimeInSeconds",
        schemaIndex = 5
    )
    public val wait_time_in_seconds: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderDeliveryAttempt, Nothing>(ADAPTER, unknownFields) {
  // The HIDDEN level keeps this override out of reach of Kotlin callers; to get a changed
  // instance, call copy instead.
  @Deprecated(
    message = "Builders are not available",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each parameter defaults to this instance's value, and unknownFields carries over too. A copy
  // that changes only delivery_id therefore still re-encodes any unknown tags the source held.
  public fun copy(
    delivery_id: Long = this.delivery_id,
    contact_type: ContactType = this.contact_type,
    customer_response: CustomerResponse = this.customer_response,
    created_at: Instant? = this.created_at,
    contacted_at: Instant? = this.contacted_at,
    wait_time_in_seconds: Long = this.wait_time_in_seconds,
    unknownFields: ByteString = this.unknownFields
  ): OrderDeliveryAttempt = OrderDeliveryAttempt(delivery_id, contact_type, customer_response,
      created_at, contacted_at, wait_time_in_seconds, unknownFields)

  // unknownFields is compared before the known fields. Two messages with identical known values
  // but different unknown bytes are therefore unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderDeliveryAttempt) return false
    if (unknownFields != other.unknownFields) return false
    if (delivery_id != other.delivery_id) return false
    if (contact_type != other.contact_type) return false
    if (customer_response != other.customer_response) return false
    if (created_at != other.created_at) return false
    if (contacted_at != other.contacted_at) return false
    if (wait_time_in_seconds != other.wait_time_in_seconds) return false
    return true
  }

  // The result is cached in the inherited hashCode field, where 0 means "not computed yet". A
  // message whose real hash is 0 recomputes on every call. Caching is valid only because every
  // field is a val. Each step folds the next field in as result * 37 + fieldHash, and a null
  // timestamp contributes 0.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + delivery_id.hashCode()
      result = result * 37 + contact_type.hashCode()
      result = result * 37 + customer_response.hashCode()
      result = result * 37 + (created_at?.hashCode() ?: 0)
      result = result * 37 + (contacted_at?.hashCode() ?: 0)
      result = result * 37 + wait_time_in_seconds.hashCode()
      hashCode = result
    }
    return result
  }

  // Null timestamps are left out, but the two longs and both enums are always listed, even at
  // their defaults. unknownFields is never printed. A default instance therefore shows
  // delivery_id=0, both enum values and wait_time_in_seconds=0, with no timestamps.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "delivery_id=$delivery_id"
    result += "contact_type=$contact_type"
    result += "customer_response=$customer_response"
    if (created_at != null) result += "created_at=$created_at"
    if (contacted_at != null) result += "contacted_at=$contacted_at"
    result += "wait_time_in_seconds=$wait_time_in_seconds"
    return result.joinToString(prefix = "OrderDeliveryAttempt{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderDeliveryAttempt> = object :
        ProtoAdapter<OrderDeliveryAttempt>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderDeliveryAttempt::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.OrderDeliveryAttempt", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto"
    ) {
      // The skip conditions here must match encode exactly. Otherwise the length prefix written
      // for an enclosing message would disagree with the bytes actually emitted. unknownFields is
      // added at its raw size because those bytes already include their tags.
      override fun encodedSize(value: OrderDeliveryAttempt): Int {
        var size = value.unknownFields.size
        if (value.delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.delivery_id)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN)
          size += ContactType.ADAPTER.encodedSizeWithTag(2, value.contact_type)
        if (value.customer_response != CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN)
          size += CustomerResponse.ADAPTER.encodedSizeWithTag(3, value.customer_response)
        if (value.created_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5,
            value.created_at)
        if (value.contacted_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(7,
            value.contacted_at)
        if (value.wait_time_in_seconds != 0L)
          size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.wait_time_in_seconds)
        return size
      }

      // Known fields are written in ascending tag order, and the preserved unknown bytes are
      // appended last.
      override fun encode(writer: ProtoWriter, value: OrderDeliveryAttempt) {
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN)
          ContactType.ADAPTER.encodeWithTag(writer, 2, value.contact_type)
        if (value.customer_response != CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN)
          CustomerResponse.ADAPTER.encodeWithTag(writer, 3, value.customer_response)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5,
            value.created_at)
        if (value.contacted_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7,
            value.contacted_at)
        if (value.wait_time_in_seconds != 0L)
          ProtoAdapter.INT64.encodeWithTag(writer, 8, value.wait_time_in_seconds)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from back to front, so the steps run in reverse:
      // unknown bytes first and tag 1 last. This yields the same byte layout as the forward encode
      // above.
      override fun encode(writer: ReverseProtoWriter, value: OrderDeliveryAttempt) {
        writer.writeBytes(value.unknownFields)
        if (value.wait_time_in_seconds != 0L)
          ProtoAdapter.INT64.encodeWithTag(writer, 8, value.wait_time_in_seconds)
        if (value.contacted_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7,
            value.contacted_at)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5,
            value.created_at)
        if (value.customer_response != CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN)
          CustomerResponse.ADAPTER.encodeWithTag(writer, 3, value.customer_response)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN)
          ContactType.ADAPTER.encodeWithTag(writer, 2, value.contact_type)
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
      }

      // The locals start at the proto3 defaults, so a tag missing from the input leaves its field
      // at the default. If a tag repeats, the plain assignment means the last occurrence wins.
      // forEachTag returns the unknown fields buffered during the loop.
      override fun decode(reader: ProtoReader): OrderDeliveryAttempt {
        var delivery_id: Long = 0
        var contact_type: ContactType = ContactType.CONTACT_TYPE_UNKNOWN
        var customer_response: CustomerResponse = CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN
        var created_at: Instant? = null
        var contacted_at: Instant? = null
        var wait_time_in_seconds: Long = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> delivery_id = ProtoAdapter.INT64.decode(reader)
            // When the number on the wire is not a ContactType constant, decoding does not fail.
            // The raw number is kept as a VARINT unknown field under tag 2, and contact_type keeps
            // whatever value it already held. On re-encoding, that number comes back out through
            // unknownFields.
            2 -> try {
              contact_type = ContactType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The same fallback applies to CustomerResponse: an unrecognised number is kept under
            // tag 3 instead of aborting the decode.
            3 -> try {
              customer_response = CustomerResponse.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Tags 5 and 7 are read as nested Timestamp messages and converted to Instant.
            5 -> created_at = ProtoAdapter.INSTANT.decode(reader)
            7 -> contacted_at = ProtoAdapter.INSTANT.decode(reader)
            8 -> wait_time_in_seconds = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderDeliveryAttempt(
          delivery_id = delivery_id,
          contact_type = contact_type,
          customer_response = customer_response,
          created_at = created_at,
          contacted_at = contacted_at,
          wait_time_in_seconds = wait_time_in_seconds,
          unknownFields = unknownFields
        )
      }

      // Both timestamps pass through ProtoAdapter.INSTANT.redact, and a null stays null.
      // unknownFields is dropped entirely because its contents cannot be inspected field by field.
      // delivery_id, both enums and wait_time_in_seconds are returned unchanged.
      override fun redact(value: OrderDeliveryAttempt): OrderDeliveryAttempt {
        return value.copy(
          created_at = value.created_at?.let(ProtoAdapter.INSTANT::redact),
          contacted_at = value.contacted_at?.let(ProtoAdapter.INSTANT::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }

    /**
     * Fixes the Java serialization version of this message class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
