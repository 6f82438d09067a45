/*
 * Defines an immutable proto3 message and the ProtoAdapter that converts it to and from the
 * protobuf wire format. The message holds eight fields: a delivery id, two enum values, a photo
 * URL string, three optional instants and a wait time in seconds, plus any wire bytes it could not
 * recognise. The constructor and copy build values, and equals, hashCode and toString read every
 * field. The companion ADAPTER does all the byte work. encodedSize and both encode overloads
 * follow one rule: a field equal to its default (0, the UNKNOWN enum constant, the empty string or
 * null) is skipped, so decode restores absent fields to those same defaults.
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
import com.squareup.wire.internal.sanitize
import java.time.Instant
import okio.ByteString

/**
 * Each parameter's WireField annotation gives its wire tag, adapter and JSON name. OMIT_IDENTITY
 * makes the default shown the value an absent field decodes to, so a receiver cannot tell an
 * explicit 0, UNKNOWN or empty string from a field that was never sent.
 */
class OrderDeliveryTransition(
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
    adapter =
        "instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CustomerResponse#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "customerResponse",
    schemaIndex = 2,
  )
  public val customer_response: CustomerResponse = CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryPhotoUrl",
    schemaIndex = 3,
  )
  public val delivery_photo_url: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "createdAt",
    schemaIndex = 4,
  )
  public val created_at: Instant? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "completedAt",
    schemaIndex = 5,
  )
  public val completed_at: Instant? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contactedAt",
    schemaIndex = 6,
  )
  public val contacted_at: Instant? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "waitTimeInSeconds",
    schemaIndex = 7,
  )
  public val wait_time_in_seconds: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderDeliveryTransition, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, so copy is the only way to derive a changed instance of this
  // class.
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares the retained unknown bytes first and then each field in tag order. Two messages with
  // the same known values but different unknown fields are therefore not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderDeliveryTransition) return false
    if (unknownFields != other.unknownFields) return false
    if (delivery_id != other.delivery_id) return false
    if (contact_type != other.contact_type) return false
    if (customer_response != other.customer_response) return false
    if (delivery_photo_url != other.delivery_photo_url) return false
    if (created_at != other.created_at) return false
    if (completed_at != other.completed_at) return false
    if (contacted_at != other.contacted_at) return false
    if (wait_time_in_seconds != other.wait_time_in_seconds) return false
    return true
  }

  // Stores the result in the inherited hashCode field, where 0 means not yet computed. A message
  // whose hash really comes out as 0 is recomputed on every call. Each step multiplies by 37
  // before adding the next field, in the same order as equals, and an absent instant adds 0.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + delivery_id.hashCode()
      result = result * 37 + contact_type.hashCode()
      result = result * 37 + customer_response.hashCode()
      result = result * 37 + delivery_photo_url.hashCode()
      result = result * 37 + (created_at?.hashCode() ?: 0)
      result = result * 37 + (completed_at?.hashCode() ?: 0)
      result = result * 37 + (contacted_at?.hashCode() ?: 0)
      result = result * 37 + wait_time_in_seconds.hashCode()
      hashCode = result
    }
    return result
  }

  // Uses a list so that null instants can be left out entirely, while the id, enums, URL and wait
  // time are listed even at their defaults. The URL goes through sanitize, and unknownFields is
  // never shown.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """delivery_id=$delivery_id"""
    result += """contact_type=$contact_type"""
    result += """customer_response=$customer_response"""
    result += """delivery_photo_url=${sanitize(delivery_photo_url)}"""
    if (created_at != null) result += """created_at=$created_at"""
    if (completed_at != null) result += """completed_at=$completed_at"""
    if (contacted_at != null) result += """contacted_at=$contacted_at"""
    result += """wait_time_in_seconds=$wait_time_in_seconds"""
    return result.joinToString(prefix = "OrderDeliveryTransition{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so callers name only the fields to change.
  // unknownFields carries over too unless it is replaced, which is how redact clears it.
  public fun copy(
    delivery_id: Long = this.delivery_id,
    contact_type: ContactType = this.contact_type,
    customer_response: CustomerResponse = this.customer_response,
    delivery_photo_url: String = this.delivery_photo_url,
    created_at: Instant? = this.created_at,
    completed_at: Instant? = this.completed_at,
    contacted_at: Instant? = this.contacted_at,
    wait_time_in_seconds: Long = this.wait_time_in_seconds,
    unknownFields: ByteString = this.unknownFields,
  ): OrderDeliveryTransition = OrderDeliveryTransition(delivery_id, contact_type, customer_response,
      delivery_photo_url, created_at, completed_at, contacted_at, wait_time_in_seconds, unknownFields)

  public companion object {
    // JvmField turns ADAPTER into a plain static field, the form that the Class#ADAPTER strings in
    // WireField annotations refer to.
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderDeliveryTransition> = object :
        ProtoAdapter<OrderDeliveryTransition>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderDeliveryTransition::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.OrderDeliveryTransition",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/order_delivery_transitions/v1/unattended_order_delivery_transitions.proto"
    ) {
      // Must count exactly the fields that both encode overloads write, under the same default
      // checks, because this size becomes the length prefix when the message is nested. Example:
      // delivery_id = 5 with everything else at its default gives one key byte plus one varint
      // byte, a size of 2. An all-default message with no unknown bytes has size 0.
      public override fun encodedSize(value: OrderDeliveryTransition): Int {
        var size = value.unknownFields.size
        if (value.delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.delivery_id)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN) size +=
            ContactType.ADAPTER.encodedSizeWithTag(2, value.contact_type)
        if (value.customer_response != CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN) size +=
            CustomerResponse.ADAPTER.encodedSizeWithTag(3, value.customer_response)
        if (value.delivery_photo_url != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(4, value.delivery_photo_url)
        if (value.created_at != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.created_at)
        if (value.completed_at != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.completed_at)
        if (value.contacted_at != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(7, value.contacted_at)
        if (value.wait_time_in_seconds != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(8, value.wait_time_in_seconds)
        return size
      }

      // Writes the present fields in ascending tag order and appends the retained unknown bytes
      // last, so a decoded message re-encodes with those bytes kept.
      public override fun encode(writer: ProtoWriter, value: OrderDeliveryTransition): Unit {
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.delivery_id)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN) ContactType.ADAPTER.encodeWithTag(
            writer, 2, value.contact_type)
        if (value.customer_response != CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN)
            CustomerResponse.ADAPTER.encodeWithTag(writer, 3, value.customer_response)
        if (value.delivery_photo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.delivery_photo_url)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.created_at)
        if (value.completed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6,
            value.completed_at)
        if (value.contacted_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7,
            value.contacted_at)
        if (value.wait_time_in_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8,
            value.wait_time_in_seconds)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output back to front, so the steps run opposite to the
      // forward encode: unknown bytes first, then tags 8 down to 1. The resulting byte layout is
      // the same as the forward writer's.
      public override fun encode(writer: ReverseProtoWriter, value: OrderDeliveryTransition): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.wait_time_in_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8,
            value.wait_time_in_seconds)
        if (value.contacted_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7,
            value.contacted_at)
        if (value.completed_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6,
            value.completed_at)
        if (value.created_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.created_at)
        if (value.delivery_photo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.delivery_photo_url)
        if (value.customer_response != CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN)
            CustomerResponse.ADAPTER.encodeWithTag(writer, 3, value.customer_response)
        if (value.contact_type != ContactType.CONTACT_TYPE_UNKNOWN) ContactType.ADAPTER.encodeWithTag(
            writer, 2, value.contact_type)
        if (value.delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivery_id)
      }

      // The locals start at the same defaults as the constructor, so a tag missing from the input
      // leaves its default. If a tag appears twice, the later value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): OrderDeliveryTransition {
        var delivery_id: Long = 0L
        var contact_type: ContactType = ContactType.CONTACT_TYPE_UNKNOWN
        var customer_response: CustomerResponse = CustomerResponse.CUSTOMER_RESPONSE_UNKNOWN
        var delivery_photo_url: String = ""
        var created_at: Instant? = null
        var completed_at: Instant? = null
        var contacted_at: Instant? = null
        var wait_time_in_seconds: Long = 0L
        // forEachTag reads tags until the message ends. It returns the bytes gathered through
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> delivery_id = ProtoAdapter.INT64.decode(reader)
            // An enum number that ContactType does not know is not dropped. It is recorded as an
            // unknown varint under tag 2 while contact_type stays at CONTACT_TYPE_UNKNOWN, so
            // re-encoding writes the original number back through unknownFields.
            2 -> try {
              contact_type = ContactType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Handles numbers that CustomerResponse does not know in the same way as tag 2,
            // recording them under tag 3.
            3 -> try {
              customer_response = CustomerResponse.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> delivery_photo_url = ProtoAdapter.STRING.decode(reader)
            5 -> created_at = ProtoAdapter.INSTANT.decode(reader)
            6 -> completed_at = ProtoAdapter.INSTANT.decode(reader)
            7 -> contacted_at = ProtoAdapter.INSTANT.decode(reader)
            8 -> wait_time_in_seconds = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderDeliveryTransition(
          delivery_id = delivery_id,
          contact_type = contact_type,
          customer_response = customer_response,
          delivery_photo_url = delivery_photo_url,
          created_at = created_at,
          completed_at = completed_at,
          contacted_at = contacted_at,
          wait_time_in_seconds = wait_time_in_seconds,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each non-null instant passes through the INSTANT adapter's redact
      // and the unknown bytes are dropped. The id, both enums, the URL and the wait time are
      // copied unchanged, and null instants stay null.
      public override fun redact(value: OrderDeliveryTransition): OrderDeliveryTransition = value.copy(
        created_at = value.created_at?.let(ProtoAdapter.INSTANT::redact),
        completed_at = value.completed_at?.let(ProtoAdapter.INSTANT::redact),
        contacted_at = value.contacted_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
