/*
 * Models a timer as an immutable protobuf message: an optional start Instant plus two Long
 * threshold values. A companion ProtoAdapter handles sizing, encoding to forward and reverse
 * writers, decoding and redaction. Every value-level method reads the same four values: the three
 * fields and the retained unknownFields. The proto3 defaults (null start, 0 thresholds) are never
 * written, so decoding restores them when their tags are absent. encodedSize has to apply the same
 * zero and null checks as both encode methods so that the length prefix of an enclosing message
 * matches the bytes actually written.
 */
package instacart.fulfillment.public_apis.shared.timer.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.time.Instant

/**
 * With every field left at its default, the encoded form is only the unknownFields bytes, which is
 * zero bytes when they are empty.
 */
public class Timer(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "startTime",
    schemaIndex = 0
  )
  public val start_time: Instant? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "warningThresholdSeconds",
    schemaIndex = 1
  )
  public val warning_threshold_seconds: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "criticalThresholdSeconds",
    schemaIndex = 2
  )
  public val critical_threshold_seconds: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Timer, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError, so callers use copy instead. The HIDDEN deprecation level keeps
   * it out of reach of Kotlin callers.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this instance's value, and the unknown bytes carry over along with
   * the fields.
   */
  public fun copy(
    start_time: Instant? = this.start_time,
    warning_threshold_seconds: Long = this.warning_threshold_seconds,
    critical_threshold_seconds: Long = this.critical_threshold_seconds,
    unknownFields: ByteString = this.unknownFields,
  ): Timer = Timer(start_time, warning_threshold_seconds, critical_threshold_seconds, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Timer) return false
    // Unknown bytes take part in equality, so two timers with identical fields but different
    // retained unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (start_time != other.start_time) return false
    if (warning_threshold_seconds != other.warning_threshold_seconds) return false
    if (critical_threshold_seconds != other.critical_threshold_seconds) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class field. A value of 0 means it has not been computed, so
    // a hash that is truly 0 gets recomputed on each call. A null start_time contributes 0, and
    // Long.hashCode folds the high and low 32 bits together, so 30L hashes to 30.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (start_time?.hashCode() ?: 0)
      result = result * 37 + warning_threshold_seconds.hashCode()
      result = result * 37 + critical_threshold_seconds.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // start_time is left out when it is null, but both thresholds are always printed, even when
    // they are 0.
    if (start_time != null) result += """start_time=$start_time"""
    result += """warning_threshold_seconds=$warning_threshold_seconds"""
    result += """critical_threshold_seconds=$critical_threshold_seconds"""
    return result.joinToString(prefix = "Timer{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Timer> = object : ProtoAdapter<Timer>(
      FieldEncoding.LENGTH_DELIMITED, 
      Timer::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.timer.v1.Timer", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/timer/v1/timer.proto"
    ) {
      // Zero thresholds add nothing. For example, warning_threshold_seconds = 30 at tag 2 costs
      // one key byte plus one varint byte, which is 2 bytes. A negative value takes 10 varint
      // bytes as int64.
      public override fun encodedSize(`value`: Timer): Int {
        var size = value.unknownFields.size
        // The INSTANT adapter writes start_time as a nested length-delimited timestamp, so its
        // size includes that inner length prefix.
        if (value.start_time != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1,
            value.start_time)
        if (value.warning_threshold_seconds != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(2, value.warning_threshold_seconds)
        if (value.critical_threshold_seconds != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(3, value.critical_threshold_seconds)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Timer): Unit {
        if (value.start_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1,
            value.start_time)
        if (value.warning_threshold_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.warning_threshold_seconds)
        if (value.critical_threshold_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.critical_threshold_seconds)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Timer): Unit {
        // The reverse writer prepends, so this goes unknown bytes, then tag 3, then tag 2, then
        // tag 1. That gives the same final byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.critical_threshold_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.critical_threshold_seconds)
        if (value.warning_threshold_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.warning_threshold_seconds)
        if (value.start_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1,
            value.start_time)
      }

      public override fun decode(reader: ProtoReader): Timer {
        // These start at the proto3 defaults, so an absent tag and a threshold that was explicitly
        // encoded as 0 decode to the same Timer.
        var start_time: Instant? = null
        var warning_threshold_seconds: Long = 0L
        var critical_threshold_seconds: Long = 0L
        // Tags outside 1 to 3 are collected as the unknown bytes that forEachTag returns. For a
        // repeated known tag, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> start_time = ProtoAdapter.INSTANT.decode(reader)
            2 -> warning_threshold_seconds = ProtoAdapter.INT64.decode(reader)
            3 -> critical_threshold_seconds = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Timer(
          start_time = start_time,
          warning_threshold_seconds = warning_threshold_seconds,
          critical_threshold_seconds = critical_threshold_seconds,
          unknownFields = unknownFields
        )
      }

      // The unknown bytes are cleared and start_time goes through INSTANT.redact when it is
      // present. Both thresholds are carried over unchanged.
      public override fun redact(`value`: Timer): Timer = value.copy(
        start_time = value.start_time?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
