/*
 * Holds one contact support sheet display event, made of two optional 64-bit ids and a
 * source-screen enum, and converts it to and from protobuf bytes through the companion ADAPTER.
 * The ADAPTER sizes, writes, reads and redacts instances, while the class supplies value equality,
 * a cached hash, a readable string and copy. Instances are immutable, so a changed event is made
 * with copy rather than a builder. Tags 1 to 3 appear in encodedSize, both encode methods and
 * decode, so a tag change must be made in all of them together.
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
import kotlin.collections.joinToString
import okio.ByteString

/**
 * Event emitted when the contact support sheet is displayed during batch delivery.
 */
public class EventBatchDeliveringContactSupportSheetDisplayV1(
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
    adapter = "instacart.events.emission.fulfillment.v1.PropContactSupportSheetSourceScreen#ADAPTER",
    jsonName = "contactSupportSheetSourceScreen",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val contact_support_sheet_source_screen: PropContactSupportSheetSourceScreen =
      PropContactSupportSheetSourceScreen.PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchDeliveringContactSupportSheetDisplayV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError; callers change fields with copy instead.
   */
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two events are equal only when all three fields and the retained unknown field bytes match, so
   * a decoded event carrying extra unrecognised fields differs from one built with the same
   * values.
   */
  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchDeliveringContactSupportSheetDisplayV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (contact_support_sheet_source_screen != other.contact_support_sheet_source_screen) return false
    return true
  }

  /**
   * The hash is cached in the Message base field, where 0 means not yet computed, so a hash that
   * works out to exactly 0 is recomputed on each call. Each step multiplies by 37 and adds the
   * next field, and a null id adds 0.
   */
  override public fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + contact_support_sheet_source_screen.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null ids are left out while the enum is always listed, so batch_id=5 with no order delivery id
   * prints batch_id=5, then contact_support_sheet_source_screen= with the enum value.
   */
  override public fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    result += """contact_support_sheet_source_screen=${contact_support_sheet_source_screen}"""
    return result.joinToString(prefix =
        "EventBatchDeliveringContactSupportSheetDisplayV1{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(batch_id = 7) keeps the other id, the
   * enum and the unknown field bytes.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    contact_support_sheet_source_screen: PropContactSupportSheetSourceScreen =
        this.contact_support_sheet_source_screen,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchDeliveringContactSupportSheetDisplayV1 =
      EventBatchDeliveringContactSupportSheetDisplayV1(batch_id, order_delivery_id,
      contact_support_sheet_source_screen, unknownFields)

  public companion object {
    // The type URL names the message when it is packed in a protobuf Any, and LENGTH_DELIMITED is
    // how it is framed when nested inside another message.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchDeliveringContactSupportSheetDisplayV1> = object :
        ProtoAdapter<EventBatchDeliveringContactSupportSheetDisplayV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchDeliveringContactSupportSheetDisplayV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchDeliveringContactSupportSheetDisplayV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_delivering_contact_support_sheet_dot_display_v1.proto"
    ) {
      // Must count exactly the bytes encode writes, so null ids and the default enum add nothing.
      // For batch_id = 5 alone the total is 4 bytes: a one-byte key and one-byte length for field
      // 1, then the wrapper's inner one-byte key and one-byte varint value.
      override fun encodedSize(`value`: EventBatchDeliveringContactSupportSheetDisplayV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        if (value.order_delivery_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        // The enum field is OMIT_IDENTITY, so its unknown default is never written and decodes
        // back to that same default.
        if (value.contact_support_sheet_source_screen !=
            PropContactSupportSheetSourceScreen.PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN)
            size += PropContactSupportSheetSourceScreen.ADAPTER.encodedSizeWithTag(3,
            value.contact_support_sheet_source_screen)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventBatchDeliveringContactSupportSheetDisplayV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.contact_support_sheet_source_screen !=
            PropContactSupportSheetSourceScreen.PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN)
            PropContactSupportSheetSourceScreen.ADAPTER.encodeWithTag(writer, 3,
            value.contact_support_sheet_source_screen)
        // Unknown fields kept from decoding are written last, so bytes for tags this class does
        // not know survive a decode and re-encode.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in descending tag order
      // with unknown fields first, giving the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EventBatchDeliveringContactSupportSheetDisplayV1) {
        writer.writeBytes(value.unknownFields)
        if (value.contact_support_sheet_source_screen !=
            PropContactSupportSheetSourceScreen.PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN)
            PropContactSupportSheetSourceScreen.ADAPTER.encodeWithTag(writer, 3,
            value.contact_support_sheet_source_screen)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBatchDeliveringContactSupportSheetDisplayV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var contact_support_sheet_source_screen: PropContactSupportSheetSourceScreen =
            PropContactSupportSheetSourceScreen.PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN
        // forEachTag returns the bytes of every field passed to readUnknownField or
        // addUnknownField, which become the new instance's unknownFields; if a tag appears twice,
        // its last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> try {
              contact_support_sheet_source_screen =
                  PropContactSupportSheetSourceScreen.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number this build does not know is kept as a raw varint unknown field
              // instead of failing the decode, and the property stays at its default.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchDeliveringContactSupportSheetDisplayV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          contact_support_sheet_source_screen = contact_support_sheet_source_screen,
          unknownFields = unknownFields
        )
      }

      // Each present id goes through the INT64_VALUE redactor and all unknown bytes are dropped;
      // the enum is kept unchanged.
      override fun redact(`value`: EventBatchDeliveringContactSupportSheetDisplayV1): EventBatchDeliveringContactSupportSheetDisplayV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is Serializable, and this fixes the serialized stream version.
    private const val serialVersionUID: Long = 0L
  }
}
