/*
 * Models a proto3 message with no declared fields, so its only content is unknownFields, the raw
 * bytes of whatever tags were read. The adapter writes those bytes back verbatim, making the
 * encoded size exactly their length, and decoding routes every tag into them. An instance built
 * with no arguments therefore serializes to zero bytes, and equality and hashing depend only on
 * the preserved bytes.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class SubmitVehicleModalityAction(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitVehicleModalityAction, Nothing>(ADAPTER, unknownFields) {
  fun copy(unknownFields: ByteString = this.unknownFields) = SubmitVehicleModalityAction(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitVehicleModalityAction) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is recomputed from unknownFields on each call instead of being cached in the base
   * class.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list stays empty, so every instance prints as SubmitVehicleModalityAction{} even when
    // unknownFields holds data.
    return result.joinToString(prefix = "SubmitVehicleModalityAction{", separator = ", ", postfix = "}")
  }

  @Deprecated(level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("this.copy(unknownFields = ByteString.EMPTY)"), message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubmitVehicleModalityAction> = object : ProtoAdapter<SubmitVehicleModalityAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitVehicleModalityAction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.SubmitVehicleModalityAction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/shared/v1/actions.proto"
    ) {
      override fun encodedSize(value: SubmitVehicleModalityAction): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubmitVehicleModalityAction) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SubmitVehicleModalityAction) {
        // With a single block of bytes, forward and reverse writers produce the same output.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SubmitVehicleModalityAction {
        // Every tag, whatever its number, falls to the else branch and is kept as an unknown
        // field.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitVehicleModalityAction(
          unknownFields = unknownFields
        )
      }

      // Redaction clears the only content, so every redacted instance equals
      // SubmitVehicleModalityAction().
      override fun redact(value: SubmitVehicleModalityAction): SubmitVehicleModalityAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
