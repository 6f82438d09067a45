/*
 * Holds one proto3 event message with an optional batch id, an optional order delivery id, a
 * source-screen enum and any unrecognised wire bytes kept as unknownFields. All serialisation goes
 * through the companion ADAPTER. Its size and encode methods skip null ids and the UNKNOWN enum
 * default, decode rebuilds an instance tag by tag, and redact returns a copy. Instances are
 * immutable, so copy is the way to get a changed value.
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
 * Every argument has a default, so an instance built with no arguments encodes to zero bytes: null
 * ids and the UNKNOWN enum are never written.
 */
public class EventBatchDeliveringContactSupportSheetContactSupportTappedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1
  )
  public val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.events.emission.fulfillment.v1.PropContactSupportSheetSourceScreen#ADAPTER",
    jsonName = "contactSupportSheetSourceScreen",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val contact_support_sheet_source_screen: PropContactSupportSheetSourceScreen =
      PropContactSupportSheetSourceScreen.PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) :
    Message<EventBatchDeliveringContactSupportSheetContactSupportTappedV1, Nothing>(ADAPTER,
        unknownFields) {
  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws AssertionError, so callers must use the constructor or copy instead of a
   * builder.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only when all three fields and the raw unknownFields bytes match, so an
   * otherwise equal message that kept an unrecognised tag is not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchDeliveringContactSupportSheetContactSupportTappedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (contact_support_sheet_source_screen != other.contact_support_sheet_source_screen) return false
    return true
  }

  @Suppress(names = ["ComplexMethod"])
  public override fun hashCode(): Int {
    // The cached hash reuses the inherited hashCode field, where 0 means not yet computed; a
    // message whose real hash is 0 is simply recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null ids contribute 0 before the multiply-by-37 step, so ids of null and of a value
      // hashing to 0 mix in the same way.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + contact_support_sheet_source_screen.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null ids are left out but the enum is always printed; with batch_id = 5 alone the result is
   * the class name, then {batch_id=5,
   * contact_support_sheet_source_screen=PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result +=
        """batch_id=$batch_id"""
    if (order_delivery_id != null) result +=
        """order_delivery_id=$order_delivery_id"""
    result +=
        """contact_support_sheet_source_screen=$contact_support_sheet_source_screen"""
    return result.joinToString(prefix = "EventBatchDeliveringContactSupportSheetContactSupportTappedV1{", separator = ", ", postfix = "}")
  }

  /**
   * Any parameter left out keeps this instance's value, including unknownFields.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    contact_support_sheet_source_screen: PropContactSupportSheetSourceScreen =
        this.contact_support_sheet_source_screen,
    unknownFields: ByteString = this.unknownFields
  ): EventBatchDeliveringContactSupportSheetContactSupportTappedV1 =
      EventBatchDeliveringContactSupportSheetContactSupportTappedV1(batch_id, order_delivery_id,
      contact_support_sheet_source_screen, unknownFields)

  public companion object {
    // The adapter encodes the whole message as length-delimited under its type URL with proto3
    // syntax.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchDeliveringContactSupportSheetContactSupportTappedV1> =
        object : ProtoAdapter<EventBatchDeliveringContactSupportSheetContactSupportTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchDeliveringContactSupportSheetContactSupportTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchDeliveringContactSupportSheetContactSupportTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_delivering_contact_support_sheet_contact_support_dot_tapped_v1.proto"
    ) {
      public override fun encodedSize(`value`:
          EventBatchDeliveringContactSupportSheetContactSupportTappedV1): Int {
        // The size must follow exactly the same skip rules as both encode methods, or the length
        // prefix written for this message would not match its bytes.
        var size = value.unknownFields.size
        if (value.batch_id != null) {
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        }
        if (value.order_delivery_id != null) {
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        }
        // The enum field is marked OMIT_IDENTITY, so the UNKNOWN default is not sent, and decode
        // restores it from its own starting value.
        if (value.contact_support_sheet_source_screen !=
            PropContactSupportSheetSourceScreen.PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN) {
          size +=
              PropContactSupportSheetSourceScreen.ADAPTER.encodedSizeWithTag(3,
              value.contact_support_sheet_source_screen)
        }
        return size
      }

      // The forward writer emits fields in tag order 1, 2, 3 and appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter,
          `value`: EventBatchDeliveringContactSupportSheetContactSupportTappedV1): Unit {
        if (value.batch_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        }
        if (value.order_delivery_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        }
        if (value.contact_support_sheet_source_screen !=
            PropContactSupportSheetSourceScreen.PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN) {
          PropContactSupportSheetSourceScreen.ADAPTER.encodeWithTag(writer, 3,
              value.contact_support_sheet_source_screen)
        }
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite order
      // to give the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventBatchDeliveringContactSupportSheetContactSupportTappedV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.contact_support_sheet_source_screen !=
            PropContactSupportSheetSourceScreen.PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN) {
          PropContactSupportSheetSourceScreen.ADAPTER.encodeWithTag(writer, 3,
              value.contact_support_sheet_source_screen)
        }
        if (value.order_delivery_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        }
        if (value.batch_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        }
      }

      public override fun decode(reader: ProtoReader):
          EventBatchDeliveringContactSupportSheetContactSupportTappedV1 {
        // These locals start at the constructor defaults, so a tag absent from the input leaves
        // that default in place.
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var contact_support_sheet_source_screen: PropContactSupportSheetSourceScreen =
            PropContactSupportSheetSourceScreen.PROP_CONTACT_SUPPORT_SHEET_SOURCE_SCREEN_UNKNOWN
        // forEachTag hands back the bytes of every field that was routed to readUnknownField or
        // addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            // An enum number this build does not know is not dropped; it is stored as a varint
            // unknown field under tag 3, so re-encoding the message still carries it.
            3 -> try {
              contact_support_sheet_source_screen =
                  PropContactSupportSheetSourceScreen.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // If a tag appears more than once, the last value read wins, because each case simply
        // overwrites its local.
        return EventBatchDeliveringContactSupportSheetContactSupportTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          contact_support_sheet_source_screen = contact_support_sheet_source_screen,
          unknownFields = unknownFields
        )
      }

      public override
          // Non-null ids are passed through INT64_VALUE's redact and unknownFields are cleared;
          // the enum field is kept as it is.
          fun redact(`value`: EventBatchDeliveringContactSupportSheetContactSupportTappedV1):
          EventBatchDeliveringContactSupportSheetContactSupportTappedV1 =
          value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serialVersionUID keeps the Java-serialised form of this message stable.
    private const val serialVersionUID: Long = 0L
  }
}
