/*
 * Holds an optional end instant for a replacement timer as an immutable proto3 message and
 * converts it to and from protobuf bytes through the companion ADAPTER. The constructor hands
 * ADAPTER and any unrecognized bytes to the Message base, so tags this class does not know survive
 * a decode followed by an encode. equals and hashCode consider both the instant and unknownFields,
 * so two messages with the same instant but different preserved bytes are unequal. New values come
 * only from the constructor, copy or redact, never from mutation.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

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

public class GetReplacementTimerResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "replacementTimerEndAt",
    schemaIndex = 0,
  )
  public val replacement_timer_end_at: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetReplacementTimerResponse, Nothing>(ADAPTER, unknownFields) {
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetReplacementTimerResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (replacement_timer_end_at != other.replacement_timer_end_at) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base-class field, with 0 meaning "not yet computed"; this is sound
    // only because every field is immutable, and a message whose hash happens to be 0 is
    // recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null instant contributes 0, so a message with a null instant hashes to the hash of its
      // unknownFields alone.
      result = result * 37 + (replacement_timer_end_at?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null instant is left out entirely, so an empty message prints as
    // "GetReplacementTimerResponse{}".
    if (replacement_timer_end_at != null) result += """replacement_timer_end_at=$replacement_timer_end_at"""
    return result.joinToString(prefix = "GetReplacementTimerResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(replacement_timer_end_at: Instant? = this.replacement_timer_end_at,
      unknownFields: ByteString = this.unknownFields): GetReplacementTimerResponse =
      GetReplacementTimerResponse(replacement_timer_end_at, unknownFields)

  /**
   * This message type no longer uses the builder pattern to construct values. To construct a new
   * value, call the constructor directly and optionally use `GetReplacementTimerResponse#copy` to
   * derive values from an existing object.
   */
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetReplacementTimerResponse> = object :
        ProtoAdapter<GetReplacementTimerResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetReplacementTimerResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.GetReplacementTimerResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/replacement_timer.proto"
    ) {
      // This size must equal the bytes encode writes; INSTANT.encodedSizeWithTag adds nothing for
      // a null instant, matching encodeWithTag, which writes nothing for null.
      public override fun encodedSize(`value`: GetReplacementTimerResponse): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.replacement_timer_end_at)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetReplacementTimerResponse): Unit {
        ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.replacement_timer_end_at)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the forward
      // encode: writing unknownFields first places them last, giving the same byte order as the
      // ProtoWriter version.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetReplacementTimerResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.replacement_timer_end_at)
      }

      public override fun decode(reader: ProtoReader): GetReplacementTimerResponse {
        var replacement_timer_end_at: Instant? = null
        // forEachTag reads until the end of the message and returns the bytes kept by
        // readUnknownField; if tag 1 appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> replacement_timer_end_at = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // An absent tag 1 leaves the instant null, the same value the constructor defaults to.
        return GetReplacementTimerResponse(
          replacement_timer_end_at = replacement_timer_end_at,
          unknownFields = unknownFields
        )
      }

      // unknownFields are dropped because their contents cannot be inspected, while the instant,
      // when present, is passed through the INSTANT adapter's redact.
      public override fun redact(`value`: GetReplacementTimerResponse): GetReplacementTimerResponse =
          value.copy(
        replacement_timer_end_at = value.replacement_timer_end_at?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
