/*
 * Defines an immutable proto3 message with two optional strings, three optional longs and a list
 * of longs, together with the Wire ProtoAdapter that converts it to and from protobuf bytes. The
 * scalar fields use the StringValue and Int64Value wrapper adapters, so null means the field is
 * absent rather than zero or empty. Encoding writes tags 1 to 6 and then any unknown fields, while
 * decoding gathers values by tag into locals before building a single instance. Unrecognized tags
 * are kept as unknownFields, so equality, hashing and copy all account for them, and redact clears
 * them.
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
 * Every property is read-only. A new value is made only through copy or decode, and unknownFields
 * carries bytes whose tags decode did not recognize.
 */
public class EventOnBatchScreenViewAppearV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "screenName",
    schemaIndex = 0,
  )
  @JvmField
  public val screen_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "omegaStateScreenName",
    schemaIndex = 1,
  )
  @JvmField
  public val omega_state_screen_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 2,
  )
  @JvmField
  public val batch_id: Long? = null,
  order_delivery_ids: List<Long> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseId",
    schemaIndex = 4,
  )
  @JvmField
  public val warehouse_id: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseLocationId",
    schemaIndex = 5,
  )
  @JvmField
  public val warehouse_location_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventOnBatchScreenViewAppearV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 4 is declared here and not in the parameter list, so the property can hold the result of
   * immutableCopyOf rather than the argument itself. Its schemaIndex of 3 keeps it in order
   * between batch_id and warehouse_id.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "orderDeliveryIds",
    label = WireField.Label.PACKED,
    schemaIndex = 3,
  )
  @JvmField
  public val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids",
      order_delivery_ids)

  /**
   * newBuilder always throws AssertionError. To change a field, use copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so naming one argument changes only that field.
   * For example, copy(batch_id = 7) keeps the other fields and the unknown fields.
   */
  public fun copy(
    screen_name: String? = this.screen_name,
    omega_state_screen_name: String? = this.omega_state_screen_name,
    batch_id: Long? = this.batch_id,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    warehouse_id: Long? = this.warehouse_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventOnBatchScreenViewAppearV1 = EventOnBatchScreenViewAppearV1(screen_name,
      omega_state_screen_name, batch_id, order_delivery_ids, warehouse_id, warehouse_location_id,
      unknownFields)

  /**
   * Unknown fields are part of equality. Two messages with the same known fields but different
   * unrecognized bytes are therefore unequal, and a null field matches only null.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventOnBatchScreenViewAppearV1) return false
    if (unknownFields != other.unknownFields) return false
    if (screen_name != other.screen_name) return false
    if (omega_state_screen_name != other.omega_state_screen_name) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    if (warehouse_id != other.warehouse_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
   * step is result * 37 plus the next field's hash, with null counting as 0. For example, a
   * running value of 2 followed by a null screen_name gives 74. A hash that really is 0 is
   * recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (screen_name?.hashCode() ?: 0)
      result = result * 37 + (omega_state_screen_name?.hashCode() ?: 0)
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + order_delivery_ids.hashCode()
      result = result * 37 + (warehouse_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty list are left out. A message with only batch_id = 5 prints as
   * EventOnBatchScreenViewAppearV1{batch_id=5}, and a message with no fields set prints as
   * EventOnBatchScreenViewAppearV1{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (screen_name != null) result += """screen_name=$screen_name"""
    if (omega_state_screen_name != null) result +=
        """omega_state_screen_name=$omega_state_screen_name"""
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_ids.isNotEmpty()) result +=
        """order_delivery_ids=$order_delivery_ids"""
    if (warehouse_id != null) result += """warehouse_id=$warehouse_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    return result.joinToString(prefix = "EventOnBatchScreenViewAppearV1{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    /**
     * The constructor passes this adapter to Message, so the instance-level encode and decode go
     * through the methods below.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EventOnBatchScreenViewAppearV1> =
        object : ProtoAdapter<EventOnBatchScreenViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventOnBatchScreenViewAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventOnBatchScreenViewAppearV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_on_batch_screen_dot_view_appear_v1.proto"
    ) {
      // This size must match what encode writes, because the size of a length-delimited embedding
      // is computed before the bytes are written. Null wrapper fields and an empty list add
      // nothing.
      public override fun encodedSize(`value`: EventOnBatchScreenViewAppearV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.screen_name)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.omega_state_screen_name)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.batch_id)
        // The packed form writes tag 4 once, followed by a length and then all the values, rather
        // than one tag per value.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(4, value.order_delivery_ids)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.warehouse_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(6, value.warehouse_location_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EventOnBatchScreenViewAppearV1): Unit {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.screen_name)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.omega_state_screen_name)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.order_delivery_ids)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.warehouse_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.warehouse_location_id)
        // Unknown fields go last, after all known tags, so they come back out in the same relative
        // order they were read.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so calls are made in reverse tag order,
      // with the unknown fields first. The bytes that result are the same as the forward encode
      // produces. Keep the two methods in step when adding a field.
      public override fun encode(writer: ReverseProtoWriter, `value`: EventOnBatchScreenViewAppearV1): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.warehouse_location_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.warehouse_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.order_delivery_ids)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.batch_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.omega_state_screen_name)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.screen_name)
      }

      public override fun decode(reader: ProtoReader): EventOnBatchScreenViewAppearV1 {
        var screen_name: String? = null
        var omega_state_screen_name: String? = null
        var batch_id: Long? = null
        var order_delivery_ids: MutableList<Long>? = null
        var warehouse_id: Long? = null
        var warehouse_location_id: Long? = null
        // forEachTag calls the lambda once for each field read. It returns the bytes of every tag
        // passed to readUnknownField, and these become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> screen_name = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> omega_state_screen_name = ProtoAdapter.STRING_VALUE.decode(reader)
            // If a tag appears more than once, the last value read wins for the scalar fields.
            3 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> {
              if (order_delivery_ids == null) {
                // Pre-size the list from the remaining field length (at least one byte per value).
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                order_delivery_ids = ArrayList(initialCapacity)
              }
              // Each decoded value is appended to one list, so several runs of tag 4 add up rather
              // than replacing each other.
              order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            5 -> warehouse_id = ProtoAdapter.INT64_VALUE.decode(reader)
            6 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If tag 4 never appeared, the list stays null and is replaced by an empty list, matching
        // the constructor default.
        return EventOnBatchScreenViewAppearV1(
          screen_name = screen_name,
          omega_state_screen_name = omega_state_screen_name,
          batch_id = batch_id,
          order_delivery_ids = order_delivery_ids ?: emptyList(),
          warehouse_id = warehouse_id,
          warehouse_location_id = warehouse_location_id,
          unknownFields = unknownFields
        )
      }

      // The list of delivery ids is not named here, so copy keeps it unchanged. Only the wrapper
      // fields are passed through their adapters' redact, and the unknown bytes are dropped
      // completely.
      public override fun redact(`value`: EventOnBatchScreenViewAppearV1): EventOnBatchScreenViewAppearV1 = value.copy(
        screen_name = value.screen_name?.let(ProtoAdapter.STRING_VALUE::redact),
        omega_state_screen_name = value.omega_state_screen_name?.let(ProtoAdapter.STRING_VALUE::redact),
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_id = value.warehouse_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
