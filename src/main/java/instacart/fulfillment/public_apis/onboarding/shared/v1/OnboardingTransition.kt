/*
 * Represents a message that carries one OnboardingTransitionActionType, and converts it to and
 * from protobuf wire bytes through the companion ADAPTER. The enum's UNKNOWN constant acts as the
 * unset value: size, forward encode and reverse encode all skip it, and decode falls back to it.
 * An enum number with no matching constant is not lost, because decode stores it among the unknown
 * fields. Equality, hashing and copy cover both the type and those raw bytes.
 */
package instacart.fulfillment.public_apis.onboarding.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.onboarding.shared.v1.OnboardingTransitionActionType.ONBOARDING_TRANSITION_ACTION_TYPE_UNKNOWN
import okio.ByteString
import okio.ByteString.Companion.EMPTY

class OnboardingTransition(
  @field:WireField(1,
      adapter="instacart.fulfillment.public_apis.onboarding.shared.v1.OnboardingTransitionActionType#ADAPTER",
      schemaIndex=0, label=WireField.Label.OMIT_IDENTITY)
  val type: OnboardingTransitionActionType = ONBOARDING_TRANSITION_ACTION_TYPE_UNKNOWN,
  unknownFields: ByteString = EMPTY
) : Message<OnboardingTransition, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed value has to be made with copy.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnboardingTransition) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    return true
  }

  public override fun hashCode(): Int {
    // Uses the same cached-hash scheme: 0 in hashCode means the hash must be computed, and the
    // result is stored for later calls.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    return result.joinToString(prefix = "OnboardingTransition{", separator = ", ", postfix = "}")
  }

  public fun copy(type: OnboardingTransitionActionType = this.type, unknownFields: ByteString =
      this.unknownFields): OnboardingTransition = OnboardingTransition(type, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OnboardingTransition> = object :
        ProtoAdapter<OnboardingTransition>(
      FieldEncoding.LENGTH_DELIMITED, 
      OnboardingTransition::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.shared.v1.OnboardingTransition",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/shared/v1/onboarding_transition.proto"
    ) {
      public override fun encodedSize(`value`: OnboardingTransition): Int {
        var size = value.unknownFields.size
        // UNKNOWN is number 0 and is treated as absent, so it adds no bytes. A type of SKIP adds
        // one tag byte plus the one-byte varint 3, 2 bytes in all.
        if (value.type != ONBOARDING_TRANSITION_ACTION_TYPE_UNKNOWN) size +=
            OnboardingTransitionActionType.ADAPTER.encodedSizeWithTag(1, value.type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: OnboardingTransition) {
        // Uses the same skip rule as encodedSize, so the computed size and the bytes actually
        // written stay equal.
        if (value.type != ONBOARDING_TRANSITION_ACTION_TYPE_UNKNOWN)
            OnboardingTransitionActionType.ADAPTER.encodeWithTag(writer, 1, value.type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: OnboardingTransition) {
        // Unknown bytes go first because the reverse writer builds from the end, which leaves tag
        // 1 ahead of them in the output.
        writer.writeBytes(value.unknownFields)
        if (value.type != ONBOARDING_TRANSITION_ACTION_TYPE_UNKNOWN)
            OnboardingTransitionActionType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      public override fun decode(reader: ProtoReader): OnboardingTransition {
        // Starts at UNKNOWN, so input without tag 1 decodes to UNKNOWN.
        var type: OnboardingTransitionActionType = ONBOARDING_TRANSITION_ACTION_TYPE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = OnboardingTransitionActionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return OnboardingTransition(
          type = type,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed, so a number preserved there from decode is dropped.
      public override fun redact(`value`: OnboardingTransition): OnboardingTransition = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
