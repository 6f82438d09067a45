/*
 * Models a message with no declared fields, whose only content is the unknown bytes it was decoded
 * from. Any data it receives therefore survives a decode and re-encode byte for byte. Instances
 * with empty unknown bytes are all equal and hash alike, and ADAPTER sizes and writes exactly the
 * stored bytes.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class StepButtonSupportEventData(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StepButtonSupportEventData, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StepButtonSupportEventData) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * This hash is not cached and is recomputed from the unknown bytes on each call, which matches
   * what equals compares.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The unknown bytes are left out, so unequal instances can print the same text.
   */
  override fun toString(): String = "StepButtonSupportEventData{}"

  fun copy(unknownFields: ByteString = this.unknownFields): StepButtonSupportEventData =
      StepButtonSupportEventData(unknownFields)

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
    public val ADAPTER: ProtoAdapter<StepButtonSupportEventData> = object :
        ProtoAdapter<StepButtonSupportEventData>(
      FieldEncoding.LENGTH_DELIMITED, 
      StepButtonSupportEventData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.StepButtonSupportEventData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      // The size is just the unknown byte count, so a default instance encodes to zero bytes.
      override fun encodedSize(value: StepButtonSupportEventData): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: StepButtonSupportEventData) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: StepButtonSupportEventData) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StepButtonSupportEventData {
        // Every tag counts as unknown here, so a payload carrying, for example, a tag-1 string
        // keeps that field whole in unknownFields.
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return StepButtonSupportEventData(
          unknownFields = unknownFields
        )
      }

      // The result carries no bytes and so equals a default StepButtonSupportEventData().
      override fun redact(value: StepButtonSupportEventData): StepButtonSupportEventData =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
