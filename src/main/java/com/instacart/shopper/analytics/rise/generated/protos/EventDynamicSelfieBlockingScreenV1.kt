/*
 * Holds one analytics event that has an optional report id and a screen action, and turns it into
 * protobuf bytes and back through the companion ADAPTER. Decoding starts from defaults, reads each
 * tag in turn and then builds one instance. Encoding and encodedSize skip the same absent or
 * default fields, so the computed size matches the bytes written. Fields it cannot map, including
 * enum numbers with no matching constant, are kept in unknownFields and written back out on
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
import okio.ByteString

/**
 * A null report_id means the field is absent on the wire, but 0L is still written because the only
 * check is against null. The default screen_action is never written, and decode falls back to that
 * same default, so an omitted field and an explicit default read back as equal.
 */
public class EventDynamicSelfieBlockingScreenV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "reportId",
    schemaIndex = 0
  )
  public val report_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.instacart.shopper.analytics.rise.generated.protos.PropScreenAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "screenAction",
    schemaIndex = 1
  )
  public val screen_action: PropScreenAction = PropScreenAction.PROP_SCREEN_ACTION_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventDynamicSelfieBlockingScreenV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances must come from the constructor or from copy.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventDynamicSelfieBlockingScreenV1) return false
    // unknownFields count toward equality, so two events with the same known fields but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (report_id != other.report_id) return false
    return screen_action == other.screen_action
  }

  public override fun hashCode(): Int {
    // Zero means the hash has not been cached yet, so a hash that really works out to zero is
    // computed again on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (report_id?.hashCode() ?: 0)
      result = result * 37 + screen_action.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String = buildList {
    if (report_id != null) {
      add("report_id=" + report_id.toString())
    }
    add("screen_action=$screen_action")
  }.joinToString(prefix = "EventDynamicSelfieBlockingScreenV1{", separator = ", ", postfix = "}")

  public fun copy(
    report_id: Long? = this.report_id,
    screen_action: PropScreenAction = this.screen_action,
    unknownFields: ByteString = this.unknownFields,
  ): EventDynamicSelfieBlockingScreenV1 = EventDynamicSelfieBlockingScreenV1(report_id,
      screen_action, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventDynamicSelfieBlockingScreenV1> = object :
        ProtoAdapter<EventDynamicSelfieBlockingScreenV1>(
      FieldEncoding.LENGTH_DELIMITED,
      EventDynamicSelfieBlockingScreenV1::class,
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventDynamicSelfieBlockingScreenV1",
      Syntax.PROTO_3,
      null,
      "instacart/events/emission/fulfillment/v1/event_dynamic_selfie_dot_blocking_screen_v1.proto"
    ) {
      public override fun encodedSize(value: EventDynamicSelfieBlockingScreenV1): Int {
        var size = value.unknownFields.size
        if (value.report_id != null) {
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.report_id)
        }
        // These skip rules must stay the same as the ones in both encode methods, or a length
        // prefix built from this size would not match the bytes written.
        if (value.screen_action != PropScreenAction.PROP_SCREEN_ACTION_UNKNOWN) {
          size += PropScreenAction.ADAPTER.encodedSizeWithTag(2, value.screen_action)
        }
        return size
      }

      public override fun encode(writer: ProtoWriter, value: EventDynamicSelfieBlockingScreenV1):
          Unit {
        if (value.report_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.report_id)
        }
        if (value.screen_action != PropScreenAction.PROP_SCREEN_ACTION_UNKNOWN) {
          PropScreenAction.ADAPTER.encodeWithTag(writer, 2, value.screen_action)
        }
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          value: EventDynamicSelfieBlockingScreenV1): Unit {
        // The reverse writer fills its buffer from the end, so writing unknown bytes, then tag 2,
        // then tag 1 gives the same final order as the forward encode: 1, 2, unknown.
        writer.writeBytes(value.unknownFields)
        if (value.screen_action != PropScreenAction.PROP_SCREEN_ACTION_UNKNOWN) {
          PropScreenAction.ADAPTER.encodeWithTag(writer, 2, value.screen_action)
        }
        if (value.report_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.report_id)
        }
      }

      public override fun decode(reader: ProtoReader): EventDynamicSelfieBlockingScreenV1 {
        var report_id: Long? = null
        var screen_action: PropScreenAction = PropScreenAction.PROP_SCREEN_ACTION_UNKNOWN
        // If a tag repeats, the later value overwrites the earlier one, so the last occurrence
        // wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> report_id = ProtoAdapter.INT64_VALUE.decode(reader)
            // A number with no PropScreenAction constant, for example 99, leaves screen_action at
            // its default and is kept as a tag 2 varint in unknownFields, so re-encoding does not
            // lose it.
            2 -> try {
              screen_action = PropScreenAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventDynamicSelfieBlockingScreenV1(
          report_id = report_id,
          screen_action = screen_action,
          unknownFields = unknownFields
        )
      }

      // Drops all preserved unknown bytes and passes report_id through the Int64 wrapper adapter's
      // redact, while screen_action is kept unchanged.
      public override fun redact(value: EventDynamicSelfieBlockingScreenV1):
          EventDynamicSelfieBlockingScreenV1 = value.copy(
        report_id = value.report_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
