/*
 * Models a proto3 message with one string field, omega_event on tag 1, plus any unrecognized
 * bytes. The companion ADAPTER sizes, encodes, decodes and redacts it. Decoding reads each tag to
 * the end of the message, keeping tag 1 and collecting all other tags into unknownFields. Encoding
 * skips an empty omega_event, so an empty string and an absent field decode to equal messages.
 * equals and hashCode both include the unknown bytes.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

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
 * omega_event is OMIT_IDENTITY, so its default "" counts as unset and is never written to the
 * wire.
 */
class StepButtonOmegaEventData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "omegaEvent",
    schemaIndex = 0,
  )
  val omega_event: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StepButtonOmegaEventData, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StepButtonOmegaEventData) return false
    // Two messages with the same omega_event but different unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (omega_event != other.omega_event) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in Message's hashCode field, and 0 means not yet computed, so a message
    // whose hash works out to 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + omega_event.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "omega_event=${sanitize(omega_event)}"
    return result.joinToString(prefix = "StepButtonOmegaEventData{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance, and any argument left out keeps this message's current value.
   */
  fun copy(omega_event: String = this.omega_event, unknownFields: ByteString = this.unknownFields):
      StepButtonOmegaEventData = StepButtonOmegaEventData(omega_event, unknownFields)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin",
  )
  /**
   * Always throws, so new values must come from the constructor or copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin")
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StepButtonOmegaEventData> = object :
        ProtoAdapter<StepButtonOmegaEventData>(
      FieldEncoding.LENGTH_DELIMITED, 
      StepButtonOmegaEventData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.StepButtonOmegaEventData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      // A non-empty field adds a key byte, a length varint and the UTF-8 bytes: for "ab" that is 1
      // + 1 + 2 = 4 bytes on top of the unknown bytes.
      override fun encodedSize(value: StepButtonOmegaEventData): Int {
        var size = value.unknownFields.size
        if (value.omega_event != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.omega_event)
        return size
      }

      override fun encode(writer: ProtoWriter, value: StepButtonOmegaEventData) {
        // The forward writer emits the field first and then the unknown bytes.
        if (value.omega_event != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.omega_event)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: StepButtonOmegaEventData) {
        // ReverseProtoWriter fills its buffer back to front, so writing the unknown bytes first
        // puts them after the field, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.omega_event != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.omega_event)
      }

      override fun decode(reader: ProtoReader): StepButtonOmegaEventData {
        // Starting at "" means a payload without tag 1 decodes to the default, and if tag 1
        // repeats, the later value overwrites the earlier one.
        var omega_event: String = ""
        // forEachTag returns the bytes that readUnknownField gathered for every tag other than 1.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> omega_event = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StepButtonOmegaEventData(
          omega_event = omega_event,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and omega_event is kept as it is.
      override fun redact(value: StepButtonOmegaEventData): StepButtonOmegaEventData = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
