/*
 * Holds the reply to a request to start flashing labels as an immutable proto3 message, and
 * converts it to and from protobuf bytes. The companion ADAPTER does all the wire work.
 * encodedSize and the two encode methods write only fields that differ from their defaults, in tag
 * order. decode rebuilds an instance and keeps unrecognized tags in unknownFields so they survive
 * a round trip. Instances are changed only through copy, because newBuilder always throws, and
 * equals, hashCode and toString cover the four fields plus unknownFields.
 */
package instacart.fulfillment.public_apis.shopper_esl_flash.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import java.time.Duration
import okio.ByteString

// Source: instacart.fulfillment.public_apis.shopper_esl_flash.v1.StartFlashingLabelsResponse in instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto
class StartFlashingLabelsResponse(
  acknowledged_product_ids: List<Long> = emptyList(),
  not_acknowledged_product_ids: List<Long> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DURATION",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val duration: Duration? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shopper_esl_flash.v1.LedColor#ADAPTER",
    jsonName = "ledColor",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val led_color: LedColor = LedColor.LED_COLOR_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StartFlashingLabelsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * This list is declared in the class body rather than as a constructor val so that the stored
   * value is the list immutableCopyOf builds from the parameter of the same name; tag 2 below
   * follows the same pattern.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "acknowledgedProductIds",
    label = WireField.Label.PACKED,
    schemaIndex = 0,
  )
  val acknowledged_product_ids: List<Long> = immutableCopyOf("acknowledged_product_ids",
      acknowledged_product_ids)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    jsonName = "notAcknowledgedProductIds",
    label = WireField.Label.PACKED,
    schemaIndex = 1,
  )
  val not_acknowledged_product_ids: List<Long> = immutableCopyOf("not_acknowledged_product_ids",
      not_acknowledged_product_ids)

  /**
   * Always throws AssertionError; use copy to derive a changed instance.
   */
  @Deprecated("Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every parameter defaults to the current value, so copy(led_color = x) keeps the lists,
   * duration and unknown fields and changes only the colour.
   */
  fun copy(
    acknowledged_product_ids: List<Long> = this.acknowledged_product_ids,
    not_acknowledged_product_ids: List<Long> = this.not_acknowledged_product_ids,
    duration: Duration? = this.duration,
    led_color: LedColor = this.led_color,
    unknownFields: ByteString = this.unknownFields
  ): StartFlashingLabelsResponse = StartFlashingLabelsResponse(acknowledged_product_ids,
      not_acknowledged_product_ids, duration, led_color, unknownFields)

  /**
   * Two messages with identical fields but different unknown bytes are not equal, since
   * unknownFields is compared first.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StartFlashingLabelsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (acknowledged_product_ids != other.acknowledged_product_ids) return false
    if (not_acknowledged_product_ids != other.not_acknowledged_product_ids) return false
    if (duration != other.duration) return false
    if (led_color != other.led_color) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not yet computed; a message whose
    // combined hash really is 0 is recomputed on every call but still gives the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + acknowledged_product_ids.hashCode()
      result = result * 37 + not_acknowledged_product_ids.hashCode()
      result = result * 37 + duration.hashCode()
      result = result * 37 + led_color.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists and a null duration are left out, while led_color is always printed, so a default
   * instance renders as StartFlashingLabelsResponse{led_color=LED_COLOR_UNKNOWN}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (acknowledged_product_ids.isNotEmpty())
        result += """acknowledged_product_ids=$acknowledged_product_ids"""
    if (not_acknowledged_product_ids.isNotEmpty())
        result += """not_acknowledged_product_ids=$not_acknowledged_product_ids"""
    if (duration != null) result += """duration=$duration"""
    result += """led_color=$led_color"""
    return result.joinToString(prefix = "StartFlashingLabelsResponse{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StartFlashingLabelsResponse> = object :
        ProtoAdapter<StartFlashingLabelsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      StartFlashingLabelsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_esl_flash.v1.StartFlashingLabelsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
    ) {
      // The size must match what encode(ProtoWriter) writes, so the same null and
      // LED_COLOR_UNKNOWN checks appear in both; unknown field bytes are counted at their stored
      // length.
      override fun encodedSize(value: StartFlashingLabelsResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(1, value.acknowledged_product_ids)
        size += ProtoAdapter.UINT64.asPacked().encodedSizeWithTag(2,
            value.not_acknowledged_product_ids)
        if (value.duration != null) size += ProtoAdapter.DURATION.encodedSizeWithTag(3, value.duration)
        if (value.led_color != LedColor.LED_COLOR_UNKNOWN) size +=
            LedColor.ADAPTER.encodedSizeWithTag(4, value.led_color)
        return size
      }

      // Writes tags 1 to 4 in ascending order and appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, value: StartFlashingLabelsResponse) {
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 1, value.acknowledged_product_ids)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 2, value.not_acknowledged_product_ids)
        if (value.duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 3, value.duration)
        if (value.led_color != LedColor.LED_COLOR_UNKNOWN)
            LedColor.ADAPTER.encodeWithTag(writer, 4, value.led_color)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its output from the end backwards, so running the steps in the
      // opposite order yields the same byte layout as the forward encode, with unknownFields at
      // the end.
      override fun encode(writer: ReverseProtoWriter, value: StartFlashingLabelsResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.led_color != LedColor.LED_COLOR_UNKNOWN)
            LedColor.ADAPTER.encodeWithTag(writer, 4, value.led_color)
        if (value.duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 3, value.duration)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 2, value.not_acknowledged_product_ids)
        ProtoAdapter.UINT64.asPacked().encodeWithTag(writer, 1, value.acknowledged_product_ids)
      }

      // Locals start at their proto3 defaults, so a tag absent from the input leaves a null
      // duration, LED_COLOR_UNKNOWN or, through orEmpty, an empty list.
      override fun decode(reader: ProtoReader): StartFlashingLabelsResponse {
        var acknowledged_product_ids: MutableList<Long>? = null
        var not_acknowledged_product_ids: MutableList<Long>? = null
        var duration: Duration? = null
        var led_color: LedColor = LedColor.LED_COLOR_UNKNOWN
        // forEachTag runs the block once per field occurrence and returns the bytes of every field
        // handed to readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> {
              // The list is created on the first occurrence only, so several tag-1 runs in one
              // input are appended into a single list in arrival order.
              if (acknowledged_product_ids == null) {
                // Presize from the field's minimum length, one byte per element at least.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                // The byte count is a Long; capping it at Int.MAX_VALUE before toInt keeps an
                // oversized length from wrapping to a negative capacity, which ArrayList would
                // reject.
                acknowledged_product_ids = ArrayList(initialCapacity)
              }
              // uint64 values are held in a signed Long, so an id of 2^63 or more shows up as a
              // negative number.
              acknowledged_product_ids!!.add(ProtoAdapter.UINT64.decode(reader))
            }
            2 -> {
              if (not_acknowledged_product_ids == null) {
                // Presize from the field's minimum length, one byte per element at least.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                not_acknowledged_product_ids = ArrayList(initialCapacity)
              }
              not_acknowledged_product_ids!!.add(ProtoAdapter.UINT64.decode(reader))
            }
            // If tag 3 appears more than once, the last value read wins.
            3 -> duration = ProtoAdapter.DURATION.decode(reader)
            // An enum number this client does not know is kept as an unknown varint field instead
            // of failing the decode, so re-encoding preserves it while led_color keeps its earlier
            // value.
            4 -> try {
              led_color = LedColor.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return StartFlashingLabelsResponse(
          acknowledged_product_ids = acknowledged_product_ids.orEmpty(),
          not_acknowledged_product_ids = not_acknowledged_product_ids.orEmpty(),
          duration = duration,
          led_color = led_color,
          unknownFields = unknownFields
        )
      }

      // Redaction clears duration through the DURATION adapter's redact and drops the unknown
      // bytes, but keeps both id lists and led_color as they are.
      override fun redact(value: StartFlashingLabelsResponse): StartFlashingLabelsResponse =
          value.copy(duration = value.duration?.let(ProtoAdapter.DURATION::redact),
          unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
