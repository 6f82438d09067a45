/*
 * Holds one event payload with an optional batch id and a list of order delivery ids, and converts
 * it to and from protobuf bytes through the companion ADAPTER. The adapter's encode methods write
 * the fields by tag, and decode rebuilds an instance from a ProtoReader. Fields it does not
 * recognise are kept as unknownFields and written back out. Instances are immutable: copy and
 * redact return new objects rather than changing the receiver.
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
import java.util.ArrayList
import okio.ByteString

/**
 * batch_id uses the wrapped INT64_VALUE adapter, so null means the field is absent, which is
 * distinct from an explicit 0.
 */
class EventBagStagingPrepareBagsOverviewViewAppearV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long? = null,
  order_delivery_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBagStagingPrepareBagsOverviewViewAppearV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Written as one packed length-delimited field of varints under tag 2; an empty list stands for
   * the field being absent.
   */
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "orderDeliveryIds",
    label = WireField.Label.PACKED,
    schemaIndex = 1,
  )
  val order_delivery_ids: List<Long>

  /**
   * Runs after construction so the message keeps an immutable copy; later changes to the list the
   * caller passed in do not show through.
   */
  init {
    this.order_delivery_ids = immutableCopyOf("order_delivery_ids", order_delivery_ids)
  }

  /**
   * Always throws, so instances are made only through the constructor, copy or decode.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing {
    throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    unknownFields: ByteString = this.unknownFields,
  ): EventBagStagingPrepareBagsOverviewViewAppearV1 =
      EventBagStagingPrepareBagsOverviewViewAppearV1(batch_id, order_delivery_ids, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingPrepareBagsOverviewViewAppearV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode slot, with 0 meaning not yet computed; a
   * message whose hash really comes out as 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + order_delivery_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only set fields; for example, batch_id null and ids [3, 4] gives
   * EventBagStagingPrepareBagsOverviewViewAppearV1{order_delivery_ids=[3, 4]}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
    return result.joinToString(prefix = "EventBagStagingPrepareBagsOverviewViewAppearV1{",
        separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBagStagingPrepareBagsOverviewViewAppearV1> = object :
        ProtoAdapter<EventBagStagingPrepareBagsOverviewViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingPrepareBagsOverviewViewAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingPrepareBagsOverviewViewAppearV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_prepare_bags_overview_dot_view_appear_v1.proto"
    ) {
      public override fun encodedSize(value: EventBagStagingPrepareBagsOverviewViewAppearV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
        return size
      }

      public override fun encode(writer: ProtoWriter,
          value: EventBagStagingPrepareBagsOverviewViewAppearV1): Unit {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills the buffer from the end, so fields go in backwards order (unknown
      // bytes, tag 2, tag 1) to produce the same byte layout as the forward encode above.
      public override fun encode(writer: ReverseProtoWriter,
          value: EventBagStagingPrepareBagsOverviewViewAppearV1): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader):
          EventBagStagingPrepareBagsOverviewViewAppearV1 {
        var batch_id: Long? = null
        var order_delivery_ids: MutableList<Long>? = null
        // forEachTag walks every field in the input and returns the bytes of any tag not handled
        // here, which readUnknownField collects.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 overwrites an earlier one, so input with batch ids 5 then 9 decodes to
            // 9.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> {
              if (order_delivery_ids == null) {
                // Presize from the remaining field length; each packed INT64 takes at least one byte.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                // Created only on the first tag 2 element, so input without any ids leaves it null
                // and the constructor receives emptyList().
                order_delivery_ids = ArrayList(initialCapacity)
              }
              // Reads one id per call; the reader reports tag 2 again for each further id, whether
              // they arrived packed or one per field.
              order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingPrepareBagsOverviewViewAppearV1(
          batch_id = batch_id,
          order_delivery_ids = order_delivery_ids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      // Drops unknown fields and passes batch_id through the wrapper's redact; order_delivery_ids
      // is carried over unchanged by copy.
      public override fun redact(value: EventBagStagingPrepareBagsOverviewViewAppearV1):
          EventBagStagingPrepareBagsOverviewViewAppearV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
