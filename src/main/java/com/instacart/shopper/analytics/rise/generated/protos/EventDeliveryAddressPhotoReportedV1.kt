/*
 * Holds one report about a delivery address photo as an immutable proto3 message, and converts it
 * to and from protobuf bytes through the Wire ProtoAdapter in its companion object. The four id
 * fields are nullable Int64Value wrappers, so null means the field is absent on the wire. The
 * report reasons are a repeated string list that defaults to empty. Decoding collects values tag
 * by tag into locals and then calls the constructor, which copies the list. Bytes for tags the
 * adapter does not know are kept in unknownFields and written back out on encode.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Constructor parameters become read-only properties. unknownFields holds bytes of unrecognised
 * tags and is handed to Message together with ADAPTER.
 */
public class EventDeliveryAddressPhotoReportedV1(
  batch_id: Long? = null,
  order_delivery_id: Long? = null,
  address_photo_report_reasons: List<String> = emptyList(),
  customer_id: Long? = null,
  address_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventDeliveryAddressPhotoReportedV1, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  /**
   * Using the Int64Value wrapper keeps a present 0 distinct from an absent value; a null here is
   * skipped entirely on encode.
   */
  public val batch_id: Long? = batch_id

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long? = order_delivery_id

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "addressPhotoReportReasons",
    schemaIndex = 2,
  )
  /**
   * Stores an immutable copy, so later changes to the list the caller passed in do not show
   * through this message.
   */
  public val address_photo_report_reasons: List<String> =
      immutableCopyOf("address_photo_report_reasons", address_photo_report_reasons)

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "customerId",
    schemaIndex = 3,
  )
  public val customer_id: Long? = customer_id

  @WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "addressId",
    schemaIndex = 4,
  )
  public val address_id: Long? = address_id

  /**
   * Always throws AssertionError; build instances with the constructor or with copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventDeliveryAddressPhotoReportedV1) return false
    // unknownFields take part in equality, so two messages with the same known fields but
    // different preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (address_photo_report_reasons != other.address_photo_report_reasons) return false
    if (customer_id != other.customer_id) return false
    if (address_id != other.address_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in Message.hashCode, with 0 meaning not yet computed. If a message really
    // hashes to 0, it is recomputed on every call. Each step multiplies by 37 and adds the next
    // field's hash, using 0 for a null field.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + address_photo_report_reasons.hashCode()
      result = result * 37 + (customer_id?.hashCode() ?: 0)
      result = result * 37 + (address_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null ids and an empty reason list are omitted. For example, a message with only batch_id = 5
    // prints as EventDeliveryAddressPhotoReportedV1{batch_id=5}.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (address_photo_report_reasons.isNotEmpty()) result +=
        """address_photo_report_reasons=${sanitize(address_photo_report_reasons)}"""
    if (customer_id != null) result += """customer_id=$customer_id"""
    if (address_id != null) result += """address_id=$address_id"""
    return result.joinToString(prefix = "EventDeliveryAddressPhotoReportedV1{", separator = ", ",
        postfix = "}")
  }

  /**
   * Any argument left out keeps this message's value. A new list passed in is copied again by the
   * constructor.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    address_photo_report_reasons: List<String> = this.address_photo_report_reasons,
    customer_id: Long? = this.customer_id,
    address_id: Long? = this.address_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventDeliveryAddressPhotoReportedV1 =
      EventDeliveryAddressPhotoReportedV1(batch_id, order_delivery_id, address_photo_report_reasons,
      customer_id, address_id, unknownFields)

  public companion object {
    // The arguments give the length-delimited wire type, the Kotlin class, the type URL, proto3
    // syntax, no identity value, and the source .proto path.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventDeliveryAddressPhotoReportedV1> = object :
        ProtoAdapter<EventDeliveryAddressPhotoReportedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventDeliveryAddressPhotoReportedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventDeliveryAddressPhotoReportedV1",
      PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_delivery_address_photo_dot_reported_v1.proto"
    ) {
      override fun encodedSize(`value`: EventDeliveryAddressPhotoReportedV1): Int {
        // Starts from the preserved unknown bytes and must count exactly what encode writes. It
        // adds each non-null id, with its tag, as a wrapped int64.
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        if (value.order_delivery_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        // An empty reason list adds nothing. Each string adds its own tag and length prefix,
        // because repeated strings are never packed.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3,
            value.address_photo_report_reasons)
        if (value.customer_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4,
            value.customer_id)
        if (value.address_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5,
            value.address_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventDeliveryAddressPhotoReportedV1): Unit {
        // Writes the fields in tag order 1 to 5 and appends the unknown fields last.
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3,
            value.address_photo_report_reasons)
        if (value.customer_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.customer_id)
        if (value.address_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5,
            value.address_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EventDeliveryAddressPhotoReportedV1):
          Unit {
        // ReverseProtoWriter fills its buffer from the end, so the fields are written in reverse
        // order. The result has the same byte layout as the forward encode: tags 1 to 5, then the
        // unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.address_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5,
            value.address_id)
        if (value.customer_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.customer_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3,
            value.address_photo_report_reasons)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventDeliveryAddressPhotoReportedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        val address_photo_report_reasons = mutableListOf<String>()
        var customer_id: Long? = null
        var address_id: Long? = null
        // forEachTag reads every tag until the message ends and returns the bytes collected by
        // readUnknownField. For a repeated id tag, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            // Each occurrence of tag 3 appends one string. Two tag-3 fields such as "a" then "b"
            // decode to the list [a, b].
            3 -> address_photo_report_reasons.add(ProtoAdapter.STRING.decode(reader))
            4 -> customer_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> address_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventDeliveryAddressPhotoReportedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          address_photo_report_reasons = address_photo_report_reasons,
          customer_id = customer_id,
          address_id = address_id,
          unknownFields = unknownFields
        )
      }

      // Each present id is passed through INT64_VALUE.redact. The reason strings are kept as they
      // are, and the preserved unknown bytes are dropped.
      override fun redact(`value`: EventDeliveryAddressPhotoReportedV1):
          EventDeliveryAddressPhotoReportedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        customer_id = value.customer_id?.let(ProtoAdapter.INT64_VALUE::redact),
        address_id = value.address_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
