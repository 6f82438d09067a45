/*
 * Defines an immutable proto3 event message that carries an optional blocking-sheet message text
 * and an optional shopper location, together with the ProtoAdapter that turns it into bytes and
 * back. The message holds the field values and any unknown bytes kept from decoding. equals,
 * hashCode and toString read those values, and hashCode caches its result in the base Message. The
 * companion ADAPTER sizes, encodes, decodes and redacts instances. The same adapter is passed to
 * the Message base class in the constructor, so both sides work from tags 1 and 2.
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
 * A null field means the field is absent from the bytes: neither encodedSize nor encode emits a
 * tag for it, and decode leaves it null when the tag never appears.
 */
class EventGoOnlineBlockingSheetAppearV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "blockingSheetMessage",
    schemaIndex = 0,
  )
  val blocking_sheet_message: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.events.emission.fulfillment.v1.PropShopperLocation#ADAPTER",
    jsonName = "shopperLocation",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val shopper_location: PropShopperLocation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventGoOnlineBlockingSheetAppearV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing {
    // This always throws AssertionError, so callers must create instances through the constructor
    // or copy instead.
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Each parameter defaults to the current value, so copy(shopper_location = x) keeps the message
   * text and the unknown bytes. redact relies on this to replace only the fields it names.
   */
  public fun copy(
    blocking_sheet_message: String? = this.blocking_sheet_message,
    shopper_location: PropShopperLocation? = this.shopper_location,
    unknownFields: ByteString = this.unknownFields
  ): EventGoOnlineBlockingSheetAppearV1 =
      EventGoOnlineBlockingSheetAppearV1(blocking_sheet_message, shopper_location, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventGoOnlineBlockingSheetAppearV1) return false
    // Unknown bytes take part in equality, so two messages with equal known fields but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (blocking_sheet_message != other.blocking_sheet_message) return false
    if (shopper_location != other.shopper_location) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so a message whose computed hash is itself zero recomputes it
    // on every call. For example, with both fields null the result is unknownFields.hashCode() *
    // 37 * 37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (blocking_sheet_message?.hashCode() ?: 0)
      result = result * 37 + (shopper_location?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with neither field set prints as
    // EventGoOnlineBlockingSheetAppearV1{}. Unknown bytes are never printed.
    if (blocking_sheet_message != null) result += """blocking_sheet_message=$blocking_sheet_message"""
    if (shopper_location != null) result += """shopper_location=$shopper_location"""
    return result.joinToString(prefix = "EventGoOnlineBlockingSheetAppearV1{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<EventGoOnlineBlockingSheetAppearV1> = object :
        ProtoAdapter<EventGoOnlineBlockingSheetAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventGoOnlineBlockingSheetAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventGoOnlineBlockingSheetAppearV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_go_online_blocking_sheet_dot_appear_v1.proto"
    ) {
      // The result must equal the number of bytes that encode writes: the unknown bytes plus each
      // present field together with its tag.
      override fun encodedSize(value: EventGoOnlineBlockingSheetAppearV1): Int {
        var size = value.unknownFields.size
        if (value.blocking_sheet_message != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.blocking_sheet_message)
        if (value.shopper_location != null) size += PropShopperLocation.ADAPTER.encodedSizeWithTag(2, value.shopper_location)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventGoOnlineBlockingSheetAppearV1) {
        if (value.blocking_sheet_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.blocking_sheet_message)
        if (value.shopper_location != null) PropShopperLocation.ADAPTER.encodeWithTag(writer, 2, value.shopper_location)
        writer.writeBytes(value.unknownFields)
      }

      // The writer fills its buffer from back to front, so the steps run in reverse order. The
      // finished bytes read tag 1, then tag 2, then the unknown bytes, the same as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: EventGoOnlineBlockingSheetAppearV1) {
        writer.writeBytes(value.unknownFields)
        if (value.shopper_location != null) PropShopperLocation.ADAPTER.encodeWithTag(writer, 2, value.shopper_location)
        if (value.blocking_sheet_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.blocking_sheet_message)
      }

      override fun decode(reader: ProtoReader): EventGoOnlineBlockingSheetAppearV1 {
        var blocking_sheet_message: String? = null
        var shopper_location: PropShopperLocation? = null
        // forEachTag visits every tag and returns the bytes of the tags handed to
        // readUnknownField. These become unknownFields, so a later encode writes them back. When a
        // tag repeats, its later value overwrites the earlier one, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> blocking_sheet_message = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> shopper_location = PropShopperLocation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventGoOnlineBlockingSheetAppearV1(
          blocking_sheet_message = blocking_sheet_message,
          shopper_location = shopper_location,
          unknownFields = unknownFields
        )
      }

      // Each present field goes through its own adapter's redact, and the unknown bytes are
      // dropped entirely.
      override fun redact(value: EventGoOnlineBlockingSheetAppearV1): EventGoOnlineBlockingSheetAppearV1 = value.copy(
        blocking_sheet_message = value.blocking_sheet_message?.let(ProtoAdapter.STRING_VALUE::redact),
        shopper_location = value.shopper_location?.let(PropShopperLocation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
