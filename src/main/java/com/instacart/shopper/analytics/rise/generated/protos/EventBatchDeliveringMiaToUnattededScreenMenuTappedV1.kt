/*
 * Models a two-field event message holding an optional batch_id and order_delivery_id, and
 * converts it to and from protobuf bytes. Each field is a nullable Long carried in an INT64_VALUE
 * wrapper, so on the wire an absent value (null) stays distinct from zero. The companion ADAPTER
 * does all sizing, encoding, decoding and redaction. The class itself supplies value equality, a
 * cached hash, a readable string and copy. Tags 1 and 2 must agree across the annotations, the
 * encoders and the decoder, and tags the decoder does not read are kept in unknownFields.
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
import okio.ByteString

public class EventBatchDeliveringMiaToUnattededScreenMenuTappedV1(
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
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchDeliveringMiaToUnattededScreenMenuTappedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Two messages are equal only when their unknown field bytes and both fields match, so a decoded
   * message carrying an extra unread tag differs from one built directly with the same two values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchDeliveringMiaToUnattededScreenMenuTappedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the hash as not yet computed; the result is stored in the base class so later
    // calls skip the work, and a hash that happens to be zero is simply recomputed.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so batch_id = 5 with no order_delivery_id prints only batch_id=5
   * between the braces.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "EventBatchDeliveringMiaToUnattededScreenMenuTappedV1{",
        separator = ", ", postfix = "}")
  }

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  /**
   * Always throws; callers change a message through copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(batch_id = 7) keeps order_delivery_id
   * and the unknown bytes unchanged.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchDeliveringMiaToUnattededScreenMenuTappedV1 =
      EventBatchDeliveringMiaToUnattededScreenMenuTappedV1(batch_id, order_delivery_id, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchDeliveringMiaToUnattededScreenMenuTappedV1> =
        object : ProtoAdapter<EventBatchDeliveringMiaToUnattededScreenMenuTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchDeliveringMiaToUnattededScreenMenuTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchDeliveringMiaToUnattededScreenMenuTappedV1", 
      PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_delivering_mia_to_unatteded_screen_menu_dot_tapped_v1.proto"
    ) {
      // Must equal the byte count encode produces: the unknown bytes plus each present field with
      // its tag, while null fields add nothing.
      override fun encodedSize(`value`: EventBatchDeliveringMiaToUnattededScreenMenuTappedV1):
          Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventBatchDeliveringMiaToUnattededScreenMenuTappedV1) {
        if (value.batch_id != null) INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end backwards, so fields go in reverse order with
      // unknown bytes first, giving the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EventBatchDeliveringMiaToUnattededScreenMenuTappedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != null) INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBatchDeliveringMiaToUnattededScreenMenuTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        // forEachTag reads every field and returns the bytes saved by readUnknownField; a tag seen
        // twice overwrites the earlier value, and a tag never seen leaves its field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = INT64_VALUE.decode(reader)
            2 -> order_delivery_id = INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchDeliveringMiaToUnattededScreenMenuTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Each present Long passes through INT64_VALUE's redact, nulls stay null, and all unknown
      // bytes are dropped.
      override fun redact(`value`: EventBatchDeliveringMiaToUnattededScreenMenuTappedV1): EventBatchDeliveringMiaToUnattededScreenMenuTappedV1 = value.copy(
        batch_id = value.batch_id?.let(INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
