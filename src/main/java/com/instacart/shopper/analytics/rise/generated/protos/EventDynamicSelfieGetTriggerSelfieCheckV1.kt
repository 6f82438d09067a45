/*
 * Carries one event about getting a trigger selfie check, with a nullable report id and a
 * PropGetTriggerSelfieAction, and serializes it as a proto3 message through ADAPTER. decode
 * collects the fields tag by tag into locals and then calls the constructor. encodedSize, the
 * forward encode and the reverse encode all use the same tests, a null id or the UNKNOWN action,
 * to decide which fields to leave out. Bytes the decoder cannot place go into unknownFields, and
 * that value takes part in equality, hashing and re-encoding.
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
 * report_id goes through the Int64 wrapper adapter, so null and 0L differ: null writes nothing,
 * while 0L writes a field. get_trigger_selfie_action is written only when it is not the UNKNOWN
 * constant.
 */
public class EventDynamicSelfieGetTriggerSelfieCheckV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "reportId",
    schemaIndex = 0
  )
  public val report_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.events.emission.fulfillment.v1.PropGetTriggerSelfieAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "getTriggerSelfieAction",
    schemaIndex = 1
  )
  public val get_trigger_selfie_action: PropGetTriggerSelfieAction =
      PropGetTriggerSelfieAction.PROP_GET_TRIGGER_SELFIE_ACTION_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventDynamicSelfieGetTriggerSelfieCheckV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Never returns a builder; change an existing event with copy instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventDynamicSelfieGetTriggerSelfieCheckV1) return false
    // Preserved unknown bytes are compared first, so events that differ only there are still
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (report_id != other.report_id) return false
    return get_trigger_selfie_action == other.get_trigger_selfie_action
  }

  public override fun hashCode(): Int {
    // The hash is stored in the base Message after the first computation, and a stored zero counts
    // as not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (report_id?.hashCode() ?: 0)
      result = result * 37 + get_trigger_selfie_action.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String = buildList {
    // A null report id is left out of the text entirely, while the action is always shown, even
    // when it is the UNKNOWN default.
    if (report_id != null) {
      add("report_id=" + report_id.toString())
    }
    add("get_trigger_selfie_action=$get_trigger_selfie_action")
  }.joinToString(prefix = "EventDynamicSelfieGetTriggerSelfieCheckV1{", separator = ", ", postfix =
      "}")

  /**
   * Any argument that is left out keeps this event's current value, including its unknownFields.
   */
  public fun copy(
    report_id: Long? = this.report_id,
    get_trigger_selfie_action: PropGetTriggerSelfieAction = this.get_trigger_selfie_action,
    unknownFields: ByteString = this.unknownFields,
  ): EventDynamicSelfieGetTriggerSelfieCheckV1 = EventDynamicSelfieGetTriggerSelfieCheckV1(report_id,
      get_trigger_selfie_action, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventDynamicSelfieGetTriggerSelfieCheckV1> = object :
        ProtoAdapter<EventDynamicSelfieGetTriggerSelfieCheckV1>(
      FieldEncoding.LENGTH_DELIMITED,
      EventDynamicSelfieGetTriggerSelfieCheckV1::class,
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventDynamicSelfieGetTriggerSelfieCheckV1",
      Syntax.PROTO_3,
      null,
      "instacart/events/emission/fulfillment/v1/event_dynamic_selfie_dot_get_trigger_selfie_check_v1.proto"
    ) {
      public override fun encodedSize(value: EventDynamicSelfieGetTriggerSelfieCheckV1): Int {
        var size = value.unknownFields.size
        if (value.report_id != null) {
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.report_id)
        }
        // If this check drifted from the one in encode, the size reported for a nested or
        // length-prefixed message would be wrong.
        if (value.get_trigger_selfie_action !=
            PropGetTriggerSelfieAction.PROP_GET_TRIGGER_SELFIE_ACTION_UNKNOWN) {
          size += PropGetTriggerSelfieAction.ADAPTER.encodedSizeWithTag(2,
              value.get_trigger_selfie_action)
        }
        return size
      }

      public override fun encode(writer: ProtoWriter, value: EventDynamicSelfieGetTriggerSelfieCheckV1):
          Unit {
        if (value.report_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.report_id)
        }
        if (value.get_trigger_selfie_action !=
            PropGetTriggerSelfieAction.PROP_GET_TRIGGER_SELFIE_ACTION_UNKNOWN) {
          PropGetTriggerSelfieAction.ADAPTER.encodeWithTag(writer, 2, value.get_trigger_selfie_action)
        }
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          value: EventDynamicSelfieGetTriggerSelfieCheckV1): Unit {
        // Output is built back to front, so tag 1 is written last here in order to come first in
        // the final bytes, the same as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.get_trigger_selfie_action !=
            PropGetTriggerSelfieAction.PROP_GET_TRIGGER_SELFIE_ACTION_UNKNOWN) {
          PropGetTriggerSelfieAction.ADAPTER.encodeWithTag(writer, 2, value.get_trigger_selfie_action)
        }
        if (value.report_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.report_id)
        }
      }

      public override fun decode(reader: ProtoReader): EventDynamicSelfieGetTriggerSelfieCheckV1 {
        var report_id: Long? = null
        var get_trigger_selfie_action: PropGetTriggerSelfieAction =
            PropGetTriggerSelfieAction.PROP_GET_TRIGGER_SELFIE_ACTION_UNKNOWN
        // forEachTag returns the bytes of every field sent to readUnknownField or addUnknownField,
        // and those bytes become the new event's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> report_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> try {
              // An unrecognized action number does not fail the decode: the action stays UNKNOWN
              // and the raw number is saved under tag 2 as a varint.
              get_trigger_selfie_action = PropGetTriggerSelfieAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventDynamicSelfieGetTriggerSelfieCheckV1(
          report_id = report_id,
          get_trigger_selfie_action = get_trigger_selfie_action,
          unknownFields = unknownFields
        )
      }

      public override
          // Clears unknownFields and redacts report_id through the wrapper adapter when it is
          // present. The action passes through unchanged.
          fun redact(value: EventDynamicSelfieGetTriggerSelfieCheckV1):
          EventDynamicSelfieGetTriggerSelfieCheckV1 = value.copy(
        report_id = value.report_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is Java-serializable, and this fixes the version used for that serialized form.
    private const val serialVersionUID: Long = 0L
  }
}
