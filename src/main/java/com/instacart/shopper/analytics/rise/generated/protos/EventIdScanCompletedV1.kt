/*
 * Defines an immutable proto3 event message for a completed ID scan, together with the
 * ProtoAdapter that sizes, encodes, decodes and redacts it. The message holds optional batch and
 * order delivery ids, a list of scan reason strings and a scan outcome enum. Instances come from
 * the constructor or copy, the adapter reads them field by field, and decode builds a new instance
 * from the tags it finds. hashCode caches its result in the base Message. Unknown tags and
 * unrecognised enum numbers are kept as unknown bytes, so they survive a decode followed by an
 * encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * batch_id and order_delivery_id are nullable, and null means the field is absent. id_scan_outcome
 * is non-null and falls back to PROP_ID_SCAN_OUTCOME_UNKNOWN.
 */
class EventIdScanCompletedV1(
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
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  val order_delivery_id: Long? = null,
  id_scan_reasons: List<String> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "instacart.events.emission.fulfillment.v1.PropIdScanOutcome#ADAPTER",
    jsonName = "idScanOutcome",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val id_scan_outcome: PropIdScanOutcome = PropIdScanOutcome.PROP_ID_SCAN_OUTCOME_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventIdScanCompletedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * The repeated field is declared in the class body instead of the constructor. This lets the
   * stored property hold the immutableCopyOf result rather than the raw argument, with the first
   * argument naming the field.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "idScanReasons",
    schemaIndex = 2,
    label = WireField.Label.REPEATED,
  )
  val id_scan_reasons: List<String> = immutableCopyOf("id_scan_reasons", id_scan_reasons)

  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing {
    // This always throws AssertionError, so callers must create instances through the constructor
    // or copy instead.
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Each default keeps the current value. redact passes only the ids and unknownFields, so the
   * reasons and the outcome carry over unchanged.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    id_scan_reasons: List<String> = this.id_scan_reasons,
    id_scan_outcome: PropIdScanOutcome = this.id_scan_outcome,
    unknownFields: ByteString = this.unknownFields
  ): EventIdScanCompletedV1 = EventIdScanCompletedV1(batch_id, order_delivery_id, id_scan_reasons,
      id_scan_outcome, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventIdScanCompletedV1) return false
    // Unknown bytes count toward equality, including an enum number that decode could not
    // recognise.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (id_scan_reasons != other.id_scan_reasons) return false
    if (id_scan_outcome != other.id_scan_outcome) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means the hash is not yet computed, so a hash that works out to zero is recomputed on
    // each call. List hashCode and equals depend on element order, so the same reasons in a
    // different order give an unequal message.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + id_scan_reasons.hashCode()
      result = result * 37 + id_scan_outcome.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (id_scan_reasons.isNotEmpty()) result += """id_scan_reasons=${sanitize(id_scan_reasons)}"""
    // The outcome has no absent state, so it is always printed. A default instance prints as
    // EventIdScanCompletedV1{id_scan_outcome=PROP_ID_SCAN_OUTCOME_UNKNOWN}. The reasons pass
    // through sanitize and appear only when the list is non-empty.
    result += """id_scan_outcome=$id_scan_outcome"""
    return result.joinToString(prefix = "EventIdScanCompletedV1{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<EventIdScanCompletedV1> = object :
        ProtoAdapter<EventIdScanCompletedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventIdScanCompletedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventIdScanCompletedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_id_scan_dot_completed_v1.proto"
    ) {
      override fun encodedSize(value: EventIdScanCompletedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        // This line needs no null check: an empty list adds nothing, and each reason is sized as
        // its own tag-3 entry.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.id_scan_reasons)
        // The default outcome is left out of the size and out of both encodes. As a result, an
        // explicitly set UNKNOWN and an absent field produce the same bytes, and both decode to
        // UNKNOWN.
        if (value.id_scan_outcome != PropIdScanOutcome.PROP_ID_SCAN_OUTCOME_UNKNOWN) size += PropIdScanOutcome.ADAPTER.encodedSizeWithTag(4, value.id_scan_outcome)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventIdScanCompletedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.id_scan_reasons)
        if (value.id_scan_outcome != PropIdScanOutcome.PROP_ID_SCAN_OUTCOME_UNKNOWN) PropIdScanOutcome.ADAPTER.encodeWithTag(writer, 4, value.id_scan_outcome)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EventIdScanCompletedV1) {
        // The writer fills its buffer from back to front, so fields are written from tag 4 down to
        // tag 1. The final bytes come out in the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.id_scan_outcome != PropIdScanOutcome.PROP_ID_SCAN_OUTCOME_UNKNOWN) PropIdScanOutcome.ADAPTER.encodeWithTag(writer, 4, value.id_scan_outcome)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.id_scan_reasons)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventIdScanCompletedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        val id_scan_reasons = mutableListOf<String>()
        // This starts at the default so that a message without tag 4 decodes to UNKNOWN, matching
        // what encode omits.
        var id_scan_outcome: PropIdScanOutcome = PropIdScanOutcome.PROP_ID_SCAN_OUTCOME_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            // Each tag-3 entry appends one reason, so the list keeps the order in which the
            // entries appear in the bytes.
            3 -> id_scan_reasons.add(ProtoAdapter.STRING.decode(reader))
            // An enum number missing from PropIdScanOutcome throws EnumConstantNotFoundException.
            // The number is then stored as an unknown varint under tag 4, so re-encoding writes it
            // back, and id_scan_outcome keeps its previous value.
            4 -> try {
              id_scan_outcome = PropIdScanOutcome.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventIdScanCompletedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          id_scan_reasons = id_scan_reasons,
          id_scan_outcome = id_scan_outcome,
          unknownFields = unknownFields
        )
      }

      // Only the two ids go through INT64_VALUE redact, while the reasons and the outcome are kept
      // by copy's defaults. The unknown bytes are dropped, including any enum number that decode
      // stored there.
      override fun redact(value: EventIdScanCompletedV1): EventIdScanCompletedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
