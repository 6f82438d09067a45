/*
 * Holds a proto3 message with a text string and an optional change-zones call-to-action, and
 * converts it to and from the protobuf wire format through the Wire ProtoAdapter in its companion
 * object. encodedSize gives the byte count that the forward and reverse encode methods write.
 * decode accepts tags in any order and keeps unknown ones. copy and redact build new instances
 * rather than changing the existing one.
 */
package instacart.fulfillment.public_apis.lfw.best_times.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * An empty text is treated as unset and omitted on the wire. change_zones_cta distinguishes null,
 * which is omitted, from an empty string, which is written.
 */
class BestTimesEmptyState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val text: String = "",

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "changeZonesCta",
    schemaIndex = 1
  )
  val change_zones_cta: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BestTimesEmptyState, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * A null change_zones_cta and an empty one compare as different, and differing unknown bytes
   * alone make two messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BestTimesEmptyState) return false
    if (unknownFields != other.unknownFields) return false
    if (text != other.text) return false
    if (change_zones_cta != other.change_zones_cta) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. For
   * example, with an unknownFields hash u, a text hash t and a null call-to-action, the result is
   * (u * 37 + t) * 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + (change_zones_cta?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * text is always listed after passing through sanitize, while change_zones_cta appears only when
   * it is non-null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """text=${sanitize(text)}"""
    if (change_zones_cta != null) result += """change_zones_cta=$change_zones_cta"""
    return result.joinToString(prefix = "BestTimesEmptyState{", separator = ", ", postfix = "}")
  }

  fun copy(
    text: String = this.text,
    change_zones_cta: String? = this.change_zones_cta,
    unknownFields: ByteString = this.unknownFields,
  ): BestTimesEmptyState = BestTimesEmptyState(text, change_zones_cta, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BestTimesEmptyState> = object : ProtoAdapter<BestTimesEmptyState>(
      FieldEncoding.LENGTH_DELIMITED, 
      BestTimesEmptyState::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.best_times.v1.BestTimesEmptyState",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/best_times/v1/best_times.proto"
    ) {
      // The size agrees with what encode writes. For a text of "ok" and a null call-to-action, the
      // size is 4 bytes (tag, length and two characters) plus any unknown bytes.
      override fun encodedSize(`value`: BestTimesEmptyState): Int {
        var size = value.unknownFields.size
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
        if (value.change_zones_cta != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.change_zones_cta)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BestTimesEmptyState) {
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        if (value.change_zones_cta != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.change_zones_cta)
        writer.writeBytes(value.unknownFields)
      }

      // The steps mirror the forward encode in reverse order, because the reverse writer fills
      // from the end, and this yields the same bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: BestTimesEmptyState) {
        writer.writeBytes(value.unknownFields)
        if (value.change_zones_cta != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.change_zones_cta)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
      }

      // Absent tags keep these defaults, and a repeated tag keeps its last value. Tags other than
      // 1 and 2 are collected into unknownFields.
      override fun decode(reader: ProtoReader): BestTimesEmptyState {
        var text: String = ""
        var change_zones_cta: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> text = ProtoAdapter.STRING.decode(reader)
            2 -> change_zones_cta = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BestTimesEmptyState(
          text = text,
          change_zones_cta = change_zones_cta,
          unknownFields = unknownFields
        )
      }

      // text is kept as is, the call-to-action goes through the wrapper adapter's redact, and the
      // retained unknown bytes are discarded.
      override fun redact(`value`: BestTimesEmptyState): BestTimesEmptyState = value.copy(
        change_zones_cta = value.change_zones_cta?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
