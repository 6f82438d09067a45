/*
 * Defines an immutable message carrying one optional screen name for an off-batch screen
 * appearing, and serializes it with Wire's protobuf runtime. A null screen_name means the field is
 * absent: it is skipped when encoding, left out of toString and stays null after decoding. The
 * companion ADAPTER writes, sizes, reads and redacts the message, and unrecognised tags are kept
 * in unknownFields so they survive a decode followed by an encode.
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

class EventOffBatchScreenViewAppearV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
    jsonName = "screenName"
  )
  public val screen_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventOffBatchScreenViewAppearV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed instance has to come from copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Arguments left out keep their current values, including the unknown field bytes.
   */
  public fun copy(screen_name: String? = this.screen_name,
      unknownFields: ByteString = this.unknownFields): EventOffBatchScreenViewAppearV1 =
      EventOffBatchScreenViewAppearV1(screen_name, unknownFields)

  /**
   * Equal only when the unknown field bytes and screen_name both match, and a null name equals
   * only another null.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventOffBatchScreenViewAppearV1) return false
    if (unknownFields != other.unknownFields) return false
    if (screen_name != other.screen_name) return false
    return true
  }

  /**
   * Caches the hash in the base class field, with 0 meaning not yet computed, so a hash of 0 is
   * recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (screen_name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * A null name prints as EventOffBatchScreenViewAppearV1{}, and screen_name = "home" prints as
   * EventOffBatchScreenViewAppearV1{screen_name=home}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (screen_name != null) result += """screen_name=$screen_name"""
    return result.joinToString(prefix = "EventOffBatchScreenViewAppearV1{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<EventOffBatchScreenViewAppearV1> = object :
        ProtoAdapter<EventOffBatchScreenViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventOffBatchScreenViewAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventOffBatchScreenViewAppearV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_off_batch_screen_dot_view_appear_v1.proto"
    ) {
      // Writes tag 1 only when the name is present, then appends the preserved unknown field
      // bytes.
      public override fun encode(writer: ProtoWriter, value: EventOffBatchScreenViewAppearV1): Unit {
        if (value.screen_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
            value.screen_name)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown bytes are written first here and
      // land after tag 1, as they do with the forward writer.
      public override fun encode(writer: ReverseProtoWriter, value: EventOffBatchScreenViewAppearV1):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.screen_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1,
            value.screen_name)
      }

      // Must count exactly what encode writes, and an empty, non-null string still adds the tag
      // and its length byte.
      public override fun encodedSize(value: EventOffBatchScreenViewAppearV1): Int {
        var size = value.unknownFields.size
        if (value.screen_name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1,
            value.screen_name)
        return size
      }

      public override fun decode(reader: ProtoReader): EventOffBatchScreenViewAppearV1 {
        var screen_name: String? = null
        // A repeated tag 1 leaves the last value read, and any other tag is kept as an unknown
        // field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> screen_name = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventOffBatchScreenViewAppearV1(screen_name, unknownFields)
      }

      // Runs a non-null name through the string wrapper's redact, leaves null as null, and drops
      // all unknown fields.
      public override fun redact(value: EventOffBatchScreenViewAppearV1): EventOffBatchScreenViewAppearV1 = value.copy(
        screen_name = value.screen_name?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
