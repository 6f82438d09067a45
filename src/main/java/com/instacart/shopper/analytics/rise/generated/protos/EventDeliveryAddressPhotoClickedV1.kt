/*
 * Defines an immutable protobuf message holding two optional 64-bit ids and a photo-source enum,
 * together with the Wire ProtoAdapter that sizes, writes, reads and redacts it. Instances come
 * from the constructor or copy, and the companion ADAPTER, handed to the Message base, does all
 * wire work. Encoding skips null ids and the UNKNOWN enum value, so decoding a missing field gives
 * back the same defaults. Unrecognized tags and unrecognized enum numbers are kept in
 * unknownFields and written out again, so a decode-encode round trip keeps them.
 */
package com.instacart.shopper.analytics.rise.generated.protos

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
 * Tags 1 to 3 fix the wire layout. The INT64_VALUE wrapper adapter makes each id nullable, so null
 * means absent while 0 is still written. OMIT_IDENTITY means the enum's default value is never
 * written.
 */
public class EventDeliveryAddressPhotoClickedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.events.emission.fulfillment.v1.PropDeliveryAddressPhotoSource#ADAPTER",
    jsonName = "deliveryAddressPhotoSource",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val delivery_address_photo_source: PropDeliveryAddressPhotoSource =
      PropDeliveryAddressPhotoSource.PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventDeliveryAddressPhotoClickedV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Returns a new instance with only the named fields replaced and leaves the receiver unchanged.
   * redact relies on it.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    delivery_address_photo_source: PropDeliveryAddressPhotoSource = this.delivery_address_photo_source,
    unknownFields: ByteString = this.unknownFields,
  ): EventDeliveryAddressPhotoClickedV1 = EventDeliveryAddressPhotoClickedV1(batch_id,
      order_delivery_id, delivery_address_photo_source, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventDeliveryAddressPhotoClickedV1) return false
    // Unknown fields count toward equality, so two messages with equal known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (delivery_address_photo_source != other.delivery_address_photo_source) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is the cache field inherited from Message, where 0 means not yet computed. A real
    // hash of 0 is therefore recomputed on each call, which costs time but gives the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field, so field order matters. A null id adds
      // 0, the same as an id of 0L, whose hashCode is 0.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + delivery_address_photo_source.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null ids are left out, but the enum is always shown. A default instance prints as
    // EventDeliveryAddressPhotoClickedV1{delivery_address_photo_source=PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_UNKNOWN}.
    if (batch_id != null) result += "batch_id=$batch_id"
    if (order_delivery_id != null) result += "order_delivery_id=$order_delivery_id"
    result += "delivery_address_photo_source=$delivery_address_photo_source"
    return result.joinToString(prefix = "EventDeliveryAddressPhotoClickedV1{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventDeliveryAddressPhotoClickedV1> =
        object : ProtoAdapter<EventDeliveryAddressPhotoClickedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventDeliveryAddressPhotoClickedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventDeliveryAddressPhotoClickedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_delivery_address_photo_dot_clicked_v1.proto"
    ) {
      public override fun encodedSize(`value`: EventDeliveryAddressPhotoClickedV1): Int {
        // This total must equal the bytes encode writes, since it is used for length prefixes.
        // Each skip condition here therefore mirrors encode.
        var size = value.unknownFields.size
        if (value.batch_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.delivery_address_photo_source !=
            PropDeliveryAddressPhotoSource.PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_UNKNOWN) size +=
            PropDeliveryAddressPhotoSource.ADAPTER.encodedSizeWithTag(3,
                value.delivery_address_photo_source)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EventDeliveryAddressPhotoClickedV1) {
        if (value.batch_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.delivery_address_photo_source !=
            PropDeliveryAddressPhotoSource.PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_UNKNOWN)
            PropDeliveryAddressPhotoSource.ADAPTER.encodeWithTag(writer, 3,
                value.delivery_address_photo_source)
        // Known tags are written in ascending order, and the preserved unknown bytes always come
        // last.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventDeliveryAddressPhotoClickedV1) {
        // The reverse writer fills its output from the end backward, so these steps run in the
        // opposite order to the forward encode. The resulting bytes are identical.
        writer.writeBytes(value.unknownFields)
        if (value.delivery_address_photo_source !=
            PropDeliveryAddressPhotoSource.PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_UNKNOWN)
            PropDeliveryAddressPhotoSource.ADAPTER.encodeWithTag(writer, 3,
                value.delivery_address_photo_source)
        if (value.order_delivery_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventDeliveryAddressPhotoClickedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var delivery_address_photo_source: PropDeliveryAddressPhotoSource =
            PropDeliveryAddressPhotoSource.PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_UNKNOWN
        // forEachTag reads to the end of the message and returns the bytes collected by
        // readUnknownField and addUnknownField. If a tag appears twice, the later value overwrites
        // the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> try {
              delivery_address_photo_source =
                  PropDeliveryAddressPhotoSource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number this type does not know leaves the field at UNKNOWN and keeps the
              // raw number as a varint unknown field, so re-encoding restores it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventDeliveryAddressPhotoClickedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          delivery_address_photo_source = delivery_address_photo_source,
          unknownFields = unknownFields
        )
      }

      // Each non-null id is passed through the wrapper adapter's redact, while null ids stay null.
      // The enum is kept as is, and all unknown fields are dropped.
      public override fun redact(`value`: EventDeliveryAddressPhotoClickedV1):
          EventDeliveryAddressPhotoClickedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
