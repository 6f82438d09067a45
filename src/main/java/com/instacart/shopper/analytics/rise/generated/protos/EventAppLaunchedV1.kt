/*
 * Holds one app-launch event as an immutable protocol buffer message and converts it to and from
 * the proto3 wire format through the Wire library. Instances carry five optional fields plus any
 * bytes that were not recognized during decoding, and equals, hashCode and toString all work over
 * those same values. The companion ADAPTER does the byte work. decode reads tags into local
 * variables and then builds an instance. encodedSize and both encode methods skip null wrapper
 * fields and enum fields left at their UNKNOWN default, so a default instance encodes to just its
 * unknown bytes. Unknown bytes survive a decode-then-encode cycle but are dropped by redact.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Event emitted when the shopper app is launched
 *
 * Proto Name: instacart/events/emission/fulfillment/v1/event_app_dot_launched_v1.proto
 */
public class EventAppLaunchedV1(
  /**
   * Time in milliseconds from the start of the process to the first frame
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "startupTimeToFirstFrameMillis",
    schemaIndex = 0,
  )
  val startup_time_to_first_frame_millis: Long? = null,
  /**
   * The reason app was started
   */
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.events.emission.fulfillment.v1.PropStartupReason#ADAPTER",
    jsonName = "startupReason",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val startup_reason: PropStartupReason = PropStartupReason.PROP_STARTUP_REASON_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.events.emission.fulfillment.v1.PropStartupType#ADAPTER",
    jsonName = "startupType",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val startup_type: PropStartupType = PropStartupType.PROP_STARTUP_TYPE_UNKNOWN,
  /**
   * if the existing app process was killed
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "startupWasForceStopped",
    schemaIndex = 3,
  )
  val startup_was_force_stopped: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 4,
  )
  val deeplink: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : com.squareup.wire.Message<EventAppLaunchedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Deprecated at ERROR level, so a Kotlin call to newBuilder does not compile; use copy to get a
   * changed instance instead.
   */
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too, so two messages with identical known fields but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventAppLaunchedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (startup_time_to_first_frame_millis != other.startup_time_to_first_frame_millis) return false
    if (startup_reason != other.startup_reason) return false
    if (startup_type != other.startup_type) return false
    if (startup_was_force_stopped != other.startup_was_force_stopped) return false
    if (deeplink != other.deeplink) return false
    return true
  }

  override fun hashCode(): Int {
    // The base Message caches the hash, and 0 means "not yet computed"; if the computed hash
    // happens to be 0, it is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields fold in order with multiplier 37, and a null contributes 0. For example, an
      // unknown-bytes hash h and a null millis give h*37 + 0 before the enums are mixed in.
      result = result * 37 + (
          startup_time_to_first_frame_millis?.hashCode() ?: 0)
      result = result * 37 + startup_reason.hashCode()
      result = result * 37 + startup_type.hashCode()
      result = result * 37 + (
          startup_was_force_stopped?.hashCode() ?: 0)
      result = result * 37 + (deeplink?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, but both enum fields are always printed, even at their UNKNOWN
   * default; deeplink is printed as is.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (startup_time_to_first_frame_millis != null) {
      result +=
          """startup_time_to_first_frame_millis=$startup_time_to_first_frame_millis"""
    }
    result += """startup_reason=$startup_reason"""
    result += """startup_type=$startup_type"""
    if (startup_was_force_stopped != null) {
      result += """startup_was_force_stopped=$startup_was_force_stopped"""
    }
    if (deeplink != null) {
      result +=
          """deeplink=$deeplink"""
    }
    return result.joinToString(prefix = "EventAppLaunchedV1{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so naming only the field to change keeps all
   * others, including unknownFields.
   */
  public fun copy(
    startup_time_to_first_frame_millis: Long? = this.startup_time_to_first_frame_millis,
    startup_reason: PropStartupReason = this.startup_reason,
    startup_type: PropStartupType = this.startup_type,
    startup_was_force_stopped: Boolean? = this.startup_was_force_stopped,
    deeplink: String? = this.deeplink,
    unknownFields: ByteString = this.unknownFields,
  ): EventAppLaunchedV1 = EventAppLaunchedV1(startup_time_to_first_frame_millis, startup_reason,
      startup_type, startup_was_force_stopped, deeplink, unknownFields)

  companion object {
    // JvmField exposes ADAPTER as a plain static field for Java callers; the constructor arguments
    // mark the message as length-delimited when nested and as proto3.
    @JvmField
    val ADAPTER: com.squareup.wire.ProtoAdapter<EventAppLaunchedV1> = object :
        com.squareup.wire.ProtoAdapter<EventAppLaunchedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventAppLaunchedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventAppLaunchedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_app_dot_launched_v1.proto"
    ) {
      // Must produce exactly the byte count encode writes, so it uses the same skip conditions.
      // Fields use wrapper adapters, so null means absent while 0, false or "" are still written.
      // For example, deeplink "ab" costs 6 bytes: an outer tag and length around an inner tag,
      // length and the 2 bytes.
      override fun encodedSize(`value`: EventAppLaunchedV1): Int {
        var size = value.unknownFields.size
        if (value.startup_time_to_first_frame_millis != null) {
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
              value.startup_time_to_first_frame_millis)
        }
        // The UNKNOWN constant is treated as the identity value and never written; decoding a
        // message without tag 2 restores it from decode's default.
        if (value.startup_reason != PropStartupReason.PROP_STARTUP_REASON_UNKNOWN) {
          size += PropStartupReason.ADAPTER.encodedSizeWithTag(2,
              value.startup_reason)
        }
        if (value.startup_type != PropStartupType.PROP_STARTUP_TYPE_UNKNOWN) {
          size += PropStartupType.ADAPTER.encodedSizeWithTag(3,
              value.startup_type)
        }
        if (value.startup_was_force_stopped != null) {
          size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(4,
              value.startup_was_force_stopped)
        }
        if (value.deeplink != null) {
          size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.deeplink)
        }
        return size
      }

      // The forward writer emits fields in ascending tag order and appends the retained unknown
      // bytes last.
      override fun encode(writer: ProtoWriter, `value`: EventAppLaunchedV1) {
        if (value.startup_time_to_first_frame_millis != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
              value.startup_time_to_first_frame_millis)
        }
        if (value.startup_reason != PropStartupReason.PROP_STARTUP_REASON_UNKNOWN) {
          PropStartupReason.ADAPTER.encodeWithTag(writer, 2,
              value.startup_reason)
        }
        if (value.startup_type != PropStartupType.PROP_STARTUP_TYPE_UNKNOWN) {
          PropStartupType.ADAPTER.encodeWithTag(writer, 3, value.startup_type)
        }
        if (value.startup_was_force_stopped != null) {
          ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4,
              value.startup_was_force_stopped)
        }
        if (value.deeplink != null) {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.deeplink)
        }
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backward, so the steps run in the opposite
      // order. Unknown bytes come first and tag 1 last, which gives the same byte layout as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EventAppLaunchedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.deeplink != null) {
          ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.deeplink)
        }
        if (value.startup_was_force_stopped != null) {
          ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4,
              value.startup_was_force_stopped)
        }
        if (value.startup_type != PropStartupType.PROP_STARTUP_TYPE_UNKNOWN) {
          PropStartupType.ADAPTER.encodeWithTag(writer, 3, value.startup_type)
        }
        if (value.startup_reason != PropStartupReason.PROP_STARTUP_REASON_UNKNOWN) {
          PropStartupReason.ADAPTER.encodeWithTag(writer, 2,
              value.startup_reason)
        }
        if (value.startup_time_to_first_frame_millis != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
              value.startup_time_to_first_frame_millis)
        }
      }

      // Locals start at the same defaults as the constructor, so absent tags leave those defaults.
      // A tag that repeats overwrites the earlier value, so the last occurrence wins.
      override fun decode(reader: ProtoReader): EventAppLaunchedV1 {
        var startup_time_to_first_frame_millis: Long? = null
        var startup_reason: PropStartupReason =
            PropStartupReason.PROP_STARTUP_REASON_UNKNOWN
        var startup_type: PropStartupType = PropStartupType.PROP_STARTUP_TYPE_UNKNOWN
        var startup_was_force_stopped: Boolean? = null
        var deeplink: String? = null
        // forEachTag calls the block once per field until the message ends and returns the bytes
        // collected for fields that were read as unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> startup_time_to_first_frame_millis = ProtoAdapter.INT64_VALUE.decode(reader)
            // An enum number with no matching constant does not fail the decode. It is stored as
            // an unknown varint under the same tag, so it is re-encoded later, and startup_reason
            // keeps its prior value.
            2 -> try {
              startup_reason = PropStartupReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling as tag 2: an unmatched startup type number is kept as an unknown
            // varint under tag 3 and the field keeps its prior value.
            3 -> try {
              startup_type = PropStartupType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> startup_was_force_stopped = ProtoAdapter.BOOL_VALUE.decode(reader)
            5 -> deeplink = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventAppLaunchedV1(
          startup_time_to_first_frame_millis = startup_time_to_first_frame_millis,
          startup_reason = startup_reason,
          startup_type = startup_type,
          startup_was_force_stopped = startup_was_force_stopped,
          deeplink = deeplink,
          unknownFields = unknownFields
        )
      }

      // Each non-null wrapper field goes through its adapter's redact, null fields stay null, both
      // enums are copied unchanged, and all retained unknown bytes are discarded.
      override fun redact(`value`: EventAppLaunchedV1): EventAppLaunchedV1 = value.copy(
        startup_time_to_first_frame_millis = value.startup_time_to_first_frame_millis?.let(ProtoAdapter.INT64_VALUE::redact),
        startup_was_force_stopped = value.startup_was_force_stopped?.let(ProtoAdapter.BOOL_VALUE::redact),
        deeplink = value.deeplink?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization version id so it stays the same when the class changes.
    private const val serialVersionUID: Long = 0L
  }
}
