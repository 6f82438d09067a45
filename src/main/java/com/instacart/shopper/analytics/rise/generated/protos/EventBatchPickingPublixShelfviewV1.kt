/*
 * Holds one analytics event, a proto3 message with three optional 64-bit ids, an optional URL
 * string and a shelfview action enum, and converts it to and from the protobuf wire format through
 * the Wire library. The class keeps the field values and any unrecognized bytes, and the companion
 * ADAPTER does all encoding, size calculation, decoding and redaction. Encoding asks ADAPTER for
 * the size and bytes, and decoding builds a new instance from a ProtoReader. Instances are
 * immutable, so changes go through copy.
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
 * The id and URL fields use wrapper adapters, so null means absent and is never written, while an
 * explicit 0 or empty string is still sent. The action is a plain enum that defaults to its
 * UNKNOWN constant, and unknownFields carries bytes from tags this schema does not know, so they
 * survive a decode and re-encode.
 */
class EventBatchPickingPublixShelfviewV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderItemId",
    schemaIndex = 1,
  )
  val order_item_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperOrderItemId",
    schemaIndex = 2,
  )
  val shopper_order_item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "publixShelfviewUrl",
    schemaIndex = 3,
  )
  val publix_shelfview_url: String? = null,
  @field:WireField(
    tag = 5,
    adapter =
        "instacart.events.emission.fulfillment.v1.PropPublixShelfviewAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "publixShelfviewAction",
    schemaIndex = 4,
  )
  val publix_shelfview_action: PropPublixShelfviewAction =
      PropPublixShelfviewAction.PROP_PUBLIX_SHELFVIEW_ACTION_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventBatchPickingPublixShelfviewV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * Always throws an AssertionError, so callers must use copy or the constructor to derive a
   * changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only when every field and the preserved unknown bytes match, so a
   * message decoded with extra unknown tags differs from one built by hand with the same values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingPublixShelfviewV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_item_id != other.order_item_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (publix_shelfview_url != other.publix_shelfview_url) return false
    if (publix_shelfview_action != other.publix_shelfview_action) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, so later calls skip the work because the
   * fields cannot change.
   */
  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the cache as empty, so a message whose real hash comes out as 0 recomputes it on
    // every call, with the same result.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field, with 0 for a null
      // field. For example, a running value of 1 followed by batch_id 2 gives 1*37 +
      // Long.hashCode(2) = 39.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (publix_shelfview_url?.hashCode() ?: 0)
      result = result * 37 + publix_shelfview_action.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the non-null wrapper fields, so a message with only batch_id = 5 prints as
   * EventBatchPickingPublixShelfviewV1{batch_id=5, publix_shelfview_action=...}. The URL is
   * printed as is.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (publix_shelfview_url != null) result +=
        """publix_shelfview_url=$publix_shelfview_url"""
    // The action has no null state, so it is always printed, even when it holds the UNKNOWN
    // default.
    result += """publix_shelfview_action=$publix_shelfview_action"""
    return result.joinToString(prefix = "EventBatchPickingPublixShelfviewV1{", separator = ", ",
        postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so callers name only the fields they change.
   * Unknown bytes carry over unless they are replaced, as redact does.
   */
  fun copy(
    batch_id: Long? = this.batch_id,
    order_item_id: Long? = this.order_item_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    publix_shelfview_url: String? = this.publix_shelfview_url,
    publix_shelfview_action: PropPublixShelfviewAction = this.publix_shelfview_action,
    unknownFields: ByteString = this.unknownFields
  ): EventBatchPickingPublixShelfviewV1 =
      EventBatchPickingPublixShelfviewV1(batch_id, order_item_id, shopper_order_item_id,
      publix_shelfview_url, publix_shelfview_action, unknownFields)

  companion object {
    // Exposed as a static Java field, so Java callers and the class's own Message constructor
    // reach the same adapter instance.
    @JvmField
    val ADAPTER: ProtoAdapter<EventBatchPickingPublixShelfviewV1> = object :
        ProtoAdapter<EventBatchPickingPublixShelfviewV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingPublixShelfviewV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingPublixShelfviewV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_dot_publix_shelfview_v1.proto"
    ) {
      // Writers use this to size the buffer before writing, so it must count exactly the same
      // fields as both encode methods. A null wrapper field adds 0 bytes.
      override fun encodedSize(`value`: EventBatchPickingPublixShelfviewV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_item_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.publix_shelfview_url)
        // This check matches the OMIT_IDENTITY label: the proto3 default enum value is never
        // written, so it adds nothing to the size.
        if (value.publix_shelfview_action != PropPublixShelfviewAction.PROP_PUBLIX_SHELFVIEW_ACTION_UNKNOWN) size += PropPublixShelfviewAction.ADAPTER.encodedSizeWithTag(5, value.publix_shelfview_action)
        return size
      }

      // Writes the fields in ascending tag order and then appends the unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, `value`: EventBatchPickingPublixShelfviewV1) {
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.publix_shelfview_url)
        if (value.publix_shelfview_action != PropPublixShelfviewAction.PROP_PUBLIX_SHELFVIEW_ACTION_UNKNOWN) PropPublixShelfviewAction.ADAPTER.encodeWithTag(writer, 5,
        		value.publix_shelfview_action)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end backward, so the fields are written in reverse
      // tag order to produce the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EventBatchPickingPublixShelfviewV1) {
        writer.writeBytes(value.unknownFields)
        if (value.publix_shelfview_action != PropPublixShelfviewAction.PROP_PUBLIX_SHELFVIEW_ACTION_UNKNOWN) PropPublixShelfviewAction.ADAPTER.encodeWithTag(writer, 5,
        		value.publix_shelfview_action)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.publix_shelfview_url)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Reads tags until the message ends. A tag that appears more than once overwrites the
      // earlier value, so the last one wins, and fields that never appear keep the null or UNKNOWN
      // defaults set here.
      override fun decode(reader: ProtoReader): EventBatchPickingPublixShelfviewV1 {
        var batch_id: Long? = null
        var order_item_id: Long? = null
        var shopper_order_item_id: Long? = null
        var publix_shelfview_url: String? = null
        var publix_shelfview_action: PropPublixShelfviewAction =
            PropPublixShelfviewAction.PROP_PUBLIX_SHELFVIEW_ACTION_UNKNOWN
        // The token pairs with endMessageAndGetUnknownFields below, which collects every field
        // stored through readUnknownField or addUnknownField.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> publix_shelfview_url = ProtoAdapter.STRING_VALUE.decode(reader)
            // An enum number this build does not know leaves the action at UNKNOWN and keeps the
            // raw number as an unknown varint field, so re-encoding writes the original value back
            // out.
            5 -> try { publix_shelfview_action = PropPublixShelfviewAction.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchPickingPublixShelfviewV1(
          batch_id = batch_id,
          order_item_id = order_item_id,
          shopper_order_item_id = shopper_order_item_id,
          publix_shelfview_url = publix_shelfview_url,
          publix_shelfview_action = publix_shelfview_action,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Passes each non-null id and the URL through its wrapper adapter's redact, leaves nulls as
      // null and keeps the action unchanged. All unknown bytes are dropped, because their content
      // cannot be checked.
      override fun redact(`value`: EventBatchPickingPublixShelfviewV1): EventBatchPickingPublixShelfviewV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        publix_shelfview_url = value.publix_shelfview_url?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version for this Message subclass.
    private const val serialVersionUID: Long = 0L
  }
}
