/*
 * Holds picking timer settings as two immutable protobuf messages, PickingTimerOptions with a
 * nested PickingTimer, and serializes them with Wire. Each companion ADAPTER sizes, encodes,
 * decodes and redacts its own message, and the outer adapter hands field 2 to the nested adapter.
 * Fields at their proto3 default, a null instant or a zero goal, are never written. Tags that
 * decode does not recognise are kept in unknownFields and written back by encode, so a decode and
 * encode round trip keeps them. equals and hashCode both take unknownFields into account.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.time.Instant
import okio.ByteString

/**
 * Both fields default to null, which means absent on the wire. Instances come only from the
 * constructor, copy or ADAPTER.decode, because newBuilder always throws.
 */
class PickingTimerOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pickingStartedAt",
    schemaIndex = 0,
  )
  public val picking_started_at: Instant? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingTimerOptions${'$'}PickingTimer#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val timer: PickingTimer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickingTimerOptions, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so use copy to get a changed instance.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PickingTimerOptions) return false
    // Two messages with the same known fields but different unread tags compare as unequal.
    if (unknownFields != other.unknownFields) return false
    if (picking_started_at != other.picking_started_at) return false
    if (timer != other.timer) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache field of the base Message, and 0 means it has not been computed yet. A
    // computed result that is itself 0 is not cached and is computed again on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, using 0 for a null field. For
      // example, an unknown-fields hash of 0, an instant hash of 5 and a null timer give
      // (0*37+5)*37+0 = 185.
      result = result * 37 + (picking_started_at?.hashCode() ?: 0)
      result = result * 37 + (timer?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an empty message prints as PickingTimerOptions{}.
    if (picking_started_at != null) result +=
        """picking_started_at=$picking_started_at"""
    if (timer != null) result += """timer=$timer"""
    return result.joinToString(prefix = "PickingTimerOptions{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument that is not passed keeps the current value, including unknownFields.
   */
  public fun copy(
    picking_started_at: Instant? = this.picking_started_at,
    timer: PickingTimer? = this.timer,
    unknownFields: ByteString = this.unknownFields,
  ): PickingTimerOptions = PickingTimerOptions(picking_started_at, timer, unknownFields)

  /**
   * goal_time_seconds defaults to 0 and timer_started_at to null, and both defaults count as unset
   * on the wire.
   */
  public class PickingTimer(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "goalTimeSeconds",
      schemaIndex = 0,
    )
    public val goal_time_seconds: Long = 0L,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "timerStartedAt",
      schemaIndex = 1,
    )
    public val timer_started_at: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PickingTimer, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PickingTimer) return false
      if (unknownFields != other.unknownFields) return false
      if (goal_time_seconds != other.goal_time_seconds) return false
      if (timer_started_at != other.timer_started_at) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + goal_time_seconds.hashCode()
        result = result * 37 + (timer_started_at?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Unlike the instant, the goal is always printed, even when it is 0.
      result += """goal_time_seconds=$goal_time_seconds"""
      if (timer_started_at != null) result += """timer_started_at=$timer_started_at"""
      return result.joinToString(prefix = "PickingTimer{", separator = ", ", postfix = "}")
    }

    public fun copy(
      goal_time_seconds: Long = this.goal_time_seconds,
      timer_started_at: Instant? = this.timer_started_at,
      unknownFields: ByteString = this.unknownFields,
    ): PickingTimer = PickingTimer(goal_time_seconds, timer_started_at, unknownFields)

    public companion object {
      // LENGTH_DELIMITED is used because an embedded message is framed by its byte length. The
      // type URL identifies this message when it is packed into a protobuf Any.
      @JvmField
      public val ADAPTER: ProtoAdapter<PickingTimer> = object : ProtoAdapter<PickingTimer>(
        FieldEncoding.LENGTH_DELIMITED, 
        PickingTimer::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingTimerOptions.PickingTimer", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
      ) {
        // Must match encode exactly: a zero goal and a null instant add nothing, and unknownFields
        // add their raw byte count.
        public override fun encodedSize(value: PickingTimer): Int {
          var size = value.unknownFields.size
          if (value.goal_time_seconds != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
              value.goal_time_seconds)
          if (value.timer_started_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2,
              value.timer_started_at)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: PickingTimer) {
          if (value.goal_time_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.goal_time_seconds)
          if (value.timer_started_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
              value.timer_started_at)
          // Unknown fields go after the known tags, re-emitting exactly what decode collected.
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: PickingTimer) {
          // ReverseProtoWriter builds its output from the end backward. Writing unknownFields
          // first and then the tags in descending order therefore gives the same bytes as the
          // forward encode: tag 1, then tag 2, then the unknown bytes.
          writer.writeBytes(value.unknownFields)
          if (value.timer_started_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
              value.timer_started_at)
          if (value.goal_time_seconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
              value.goal_time_seconds)
        }

        public override fun decode(reader: ProtoReader): PickingTimer {
          var goal_time_seconds: Long = 0L
          var timer_started_at: Instant? = null
          // forEachTag reads to the end of the message and returns the unrecognised fields. A tag
          // seen twice keeps its last value, and a tag that never appears keeps the default set
          // above.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> goal_time_seconds = ProtoAdapter.INT64.decode(reader)
              2 -> timer_started_at = ProtoAdapter.INSTANT.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PickingTimer(
            goal_time_seconds = goal_time_seconds,
            timer_started_at = timer_started_at,
            unknownFields = unknownFields
          )
        }

        // The instant goes through INSTANT.redact and unknownFields are dropped, but
        // goal_time_seconds is copied unchanged.
        public override fun redact(value: PickingTimer): PickingTimer = value.copy(
          timer_started_at = value.timer_started_at?.let(ProtoAdapter.INSTANT::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Message instances are Serializable, and this fixes the stream version for PickingTimer.
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PickingTimerOptions> = object :
        ProtoAdapter<PickingTimerOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      PickingTimerOptions::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingTimerOptions", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_screen_details/v1/picking_screen_details.proto"
    ) {
      public override fun encodedSize(value: PickingTimerOptions): Int {
        var size = value.unknownFields.size
        if (value.picking_started_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1,
            value.picking_started_at)
        // The nested adapter's size with tag includes the tag and the length prefix for field 2,
        // not only the timer's bytes.
        if (value.timer != null) size +=
            PickingTimerOptions.PickingTimer.ADAPTER.encodedSizeWithTag(2, value.timer)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PickingTimerOptions) {
        if (value.picking_started_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1,
            value.picking_started_at)
        if (value.timer != null) PickingTimerOptions.PickingTimer.ADAPTER.encodeWithTag(writer, 2,
            value.timer)
        // Unknown fields are written last, after both known tags, in the same way as the nested
        // adapter.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: PickingTimerOptions) {
        // Reverse order again: unknown bytes first, then tag 2, then tag 1, so the finished output
        // reads 1, 2, unknown.
        writer.writeBytes(value.unknownFields)
        if (value.timer != null) PickingTimerOptions.PickingTimer.ADAPTER.encodeWithTag(writer, 2,
            value.timer)
        if (value.picking_started_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1,
            value.picking_started_at)
      }

      public override fun decode(reader: ProtoReader): PickingTimerOptions {
        var picking_started_at: Instant? = null
        var timer: PickingTimerOptions.PickingTimer? = null
        // Any tag other than 1 or 2 is kept as raw bytes in the returned unknownFields rather than
        // being discarded.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> picking_started_at = ProtoAdapter.INSTANT.decode(reader)
            // The nested adapter reads only the length-delimited bytes of field 2 and returns a
            // complete PickingTimer.
            2 -> timer = PickingTimerOptions.PickingTimer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PickingTimerOptions(
          picking_started_at = picking_started_at,
          timer = timer,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses, so the nested timer's instant is redacted and its own unknown fields
      // are cleared as well.
      public override fun redact(value: PickingTimerOptions): PickingTimerOptions = value.copy(
        picking_started_at = value.picking_started_at?.let(ProtoAdapter.INSTANT::redact),
        timer = value.timer?.let(PickingTimerOptions.PickingTimer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
