/*
 * Holds one analytics event, emitted when a batch screen view disappears, as an immutable proto3
 * message, and serializes it with the Wire library. Construction, copy and decode all end in the
 * same constructor, which freezes the delivery ID list. The companion ADAPTER must keep its size
 * calculation, forward encoder, reverse encoder and decoder in step on tag numbers and field
 * types. Tags the decoder does not know are kept as raw bytes in unknownFields and written back
 * out after the known fields, so a decode and encode round trip keeps them.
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
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Every field is optional. Scalars use the protobuf wrapper adapters, so null means "not sent",
 * which is not the same as an empty string or zero. The list defaults to empty. unknownFields
 * carries bytes for tags that this class does not declare.
 */
public class EventOnBatchScreenViewDisappearV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "screenName",
    schemaIndex = 0,
  )
  public val screen_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "omegaStateScreenName",
    schemaIndex = 1,
  )
  public val omega_state_screen_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 2,
  )
  public val batch_id: Long? = null,
  order_delivery_ids: List<Long> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseId",
    schemaIndex = 4,
  )
  public val warehouse_id: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseLocationId",
    schemaIndex = 5,
  )
  public val warehouse_location_id: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "timeSinceViewAppearSeconds",
    schemaIndex = 6,
  )
  public val time_since_view_appear_seconds: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventOnBatchScreenViewDisappearV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 4 is the only repeated field and the only one without a wrapper adapter, so it has no null
   * state; "no IDs" is an empty list.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderDeliveryIds",
    schemaIndex = 3,
  )
  /**
   * The constructor argument is copied into an immutable list here, so a caller that later mutates
   * the list it passed in cannot change this message.
   */
  public val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids",
      order_delivery_ids)

  /**
   * Hidden from Kotlin callers; copy is the way to derive a changed message.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so any caller that reaches it through Java or reflection fails at once rather
   * than getting a builder.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(batch_id = 9) changes only the batch ID
   * and keeps the rest, unknownFields included.
   */
  public fun copy(
    screen_name: String? = this.screen_name,
    omega_state_screen_name: String? = this.omega_state_screen_name,
    batch_id: Long? = this.batch_id,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    warehouse_id: Long? = this.warehouse_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    time_since_view_appear_seconds: Double? = this.time_since_view_appear_seconds,
    unknownFields: ByteString = this.unknownFields,
  ): EventOnBatchScreenViewDisappearV1 = EventOnBatchScreenViewDisappearV1(
    screen_name, 
    omega_state_screen_name, 
    batch_id, 
    order_delivery_ids, 
    warehouse_id, 
    warehouse_location_id, 
    time_since_view_appear_seconds, 
    unknownFields
  )

  /**
   * Two messages are equal only if the unknown bytes and all seven fields match, so equal decoded
   * messages can differ when one carried extra unknown tags.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventOnBatchScreenViewDisappearV1) return false
    if (unknownFields != other.unknownFields) return false
    if (screen_name != other.screen_name) return false
    if (omega_state_screen_name != other.omega_state_screen_name) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    if (warehouse_id != other.warehouse_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (time_since_view_appear_seconds != other.time_since_view_appear_seconds) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and zero means "not computed yet". A message whose
   * real hash is zero is recomputed on every call, but the result is the same.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field hash, with 0 for null. Fields therefore
      // change the hash by position, and a null in one slot is not cancelled by a null in another.
      result = result * 37 + (screen_name?.hashCode() ?: 0)
      result = result * 37 + (omega_state_screen_name?.hashCode() ?: 0)
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + order_delivery_ids.hashCode()
      result = result * 37 + (warehouse_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + (time_since_view_appear_seconds?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty list are left out. With only batch_id = 5 set, the result is
   * EventOnBatchScreenViewDisappearV1{batch_id=5}, and with nothing set it is
   * EventOnBatchScreenViewDisappearV1{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (screen_name != null) result += """screen_name=$screen_name"""
    if (omega_state_screen_name != null)
        result += """omega_state_screen_name=$omega_state_screen_name"""
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
    if (warehouse_id != null) result += """warehouse_id=$warehouse_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (time_since_view_appear_seconds != null)
        result += """time_since_view_appear_seconds=$time_since_view_appear_seconds"""
    return result.joinToString(prefix = "EventOnBatchScreenViewDisappearV1{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventOnBatchScreenViewDisappearV1> = object :
        ProtoAdapter<EventOnBatchScreenViewDisappearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventOnBatchScreenViewDisappearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventOnBatchScreenViewDisappearV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_on_batch_screen_dot_view_disappear_v1.proto"
    ) {
      // This must total exactly the bytes that encode writes, field by field under the same null
      // checks, because writers use it to size the length prefix of this message when it is
      // nested.
      public override fun encodedSize(`value`: EventOnBatchScreenViewDisappearV1): Int {
        var size = value.unknownFields.size
        if (value.screen_name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1,
            value.screen_name)
        if (value.omega_state_screen_name != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.omega_state_screen_name)
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3,
            value.batch_id)
        // The list is added with no null check, because the packed adapter itself works out the
        // size of the whole list.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(4, value.order_delivery_ids)
        if (value.warehouse_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5,
            value.warehouse_id)
        if (value.warehouse_location_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(6, value.warehouse_location_id)
        if (value.time_since_view_appear_seconds != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(7, value.time_since_view_appear_seconds)
        return size
      }

      // Fields are written in ascending tag order. Unknown bytes go last, so a round trip places
      // them after the known fields.
      public override fun encode(writer: ProtoWriter, `value`: EventOnBatchScreenViewDisappearV1): Unit {
        if (value.screen_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
            value.screen_name)
        if (value.omega_state_screen_name != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.omega_state_screen_name)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.order_delivery_ids)
        if (value.warehouse_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5,
            value.warehouse_id)
        if (value.warehouse_location_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.warehouse_location_id)
        if (value.time_since_view_appear_seconds != null)
            ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 7, value.time_since_view_appear_seconds)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing unknownFields first and then
      // tags 7 down to 1 yields the same byte order as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventOnBatchScreenViewDisappearV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.time_since_view_appear_seconds != null)
            ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 7, value.time_since_view_appear_seconds)
        if (value.warehouse_location_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.warehouse_location_id)
        if (value.warehouse_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5,
            value.warehouse_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.order_delivery_ids)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.batch_id)
        if (value.omega_state_screen_name != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.omega_state_screen_name)
        if (value.screen_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
            value.screen_name)
      }

      // Each field starts as null, so a tag missing from the input stays unset rather than taking
      // a zero default.
      public override fun decode(reader: ProtoReader): EventOnBatchScreenViewDisappearV1 {
        var screen_name: String? = null
        var omega_state_screen_name: String? = null
        var batch_id: Long? = null
        var warehouse_id: Long? = null
        var warehouse_location_id: Long? = null
        var time_since_view_appear_seconds: Double? = null
        var order_delivery_ids: MutableList<Long>? = null
        // forEachTag runs the block once for each field read and returns the bytes that
        // readUnknownField collected for unrecognised tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value overwrites the earlier one, so the
            // last one read wins.
            1 -> screen_name = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> omega_state_screen_name = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            // Each pass through this branch appends a single value. Repeated occurrences of tag 4
            // therefore add up in the order read instead of replacing one another.
            4 -> {
              if (order_delivery_ids == null) {
                // Grow as elements are read rather than from the declared field length
                order_delivery_ids = ArrayList()
              }
              // The list was created just above on first use, so the non-null assertion cannot
              // fail here.
              order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            5 -> warehouse_id = ProtoAdapter.INT64_VALUE.decode(reader)
            6 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            7 -> time_since_view_appear_seconds = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A list that was never started becomes emptyList(), which matches the constructor
        // default. An absent field and a field with zero elements decode to the same message.
        return EventOnBatchScreenViewDisappearV1(
          screen_name = screen_name,
          omega_state_screen_name = omega_state_screen_name,
          batch_id = batch_id,
          order_delivery_ids = order_delivery_ids ?: emptyList(),
          warehouse_id = warehouse_id,
          warehouse_location_id = warehouse_location_id,
          time_since_view_appear_seconds = time_since_view_appear_seconds,
          unknownFields = unknownFields
        )
      }

      // Each present scalar is passed through its own adapter's redact and nulls stay null.
      // order_delivery_ids is not named in this copy, so it keeps its value, while unknown bytes
      // are dropped completely.
      public override fun redact(`value`: EventOnBatchScreenViewDisappearV1):
          EventOnBatchScreenViewDisappearV1 = value.copy(
        screen_name = value.screen_name?.let(ProtoAdapter.STRING_VALUE::redact),
        omega_state_screen_name = value.omega_state_screen_name?.let(ProtoAdapter.STRING_VALUE::redact),
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_id = value.warehouse_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        time_since_view_appear_seconds =
            value.time_since_view_appear_seconds?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version for the message class, so Java serialization does not derive
     * one from the class shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}
