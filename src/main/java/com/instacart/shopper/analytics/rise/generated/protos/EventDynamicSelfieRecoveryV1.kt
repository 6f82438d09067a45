/*
 * Holds one recovery action enum value and converts it to and from protobuf bytes through the
 * companion ADAPTER. The default PROP_RECOVERY_ACTION_UNKNOWN acts as the proto3 identity and is
 * never written. A message with that value and no unknown fields therefore encodes to zero bytes.
 * Decoding keeps unrecognized tags, and unrecognized enum numbers under tag 1, as raw unknown
 * fields, which both encoders write back unchanged.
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

public class EventDynamicSelfieRecoveryV1(
  @field:WireField(
    tag = 1,
    adapter = "instacart.events.emission.fulfillment.v1.PropRecoveryAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "recoveryAction",
    schemaIndex = 0,
  )
  public val recovery_action: PropRecoveryAction = PropRecoveryAction.PROP_RECOVERY_ACTION_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventDynamicSelfieRecoveryV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build new instances with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventDynamicSelfieRecoveryV1) return false
    if (unknownFields != other.unknownFields) return false
    if (recovery_action != other.recovery_action) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The enum's hash is folded into the unknown-field hash. The base class treats a cached 0 as
      // not yet computed, so a result of 0 is recomputed on every call.
      result = result * 37 + recovery_action.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The action is always printed, even when it holds the default value that encoding omits.
    result += """recovery_action=$recovery_action"""
    return result.joinToString(prefix = "EventDynamicSelfieRecoveryV1{", separator = ", ",
        postfix = "}")
  }

  public fun copy(recovery_action: PropRecoveryAction = this.recovery_action,
      unknownFields: ByteString = this.unknownFields): EventDynamicSelfieRecoveryV1 =
      EventDynamicSelfieRecoveryV1(recovery_action, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventDynamicSelfieRecoveryV1> = object :
        ProtoAdapter<EventDynamicSelfieRecoveryV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventDynamicSelfieRecoveryV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventDynamicSelfieRecoveryV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_dynamic_selfie_dot_recovery_v1.proto"
    ) {
      override fun encodedSize(`value`: EventDynamicSelfieRecoveryV1): Int {
        var size = value.unknownFields.size
        // Skipping the default keeps the size in step with both encode methods, which omit it too.
        if (value.recovery_action != PropRecoveryAction.PROP_RECOVERY_ACTION_UNKNOWN) size +=
            PropRecoveryAction.ADAPTER.encodedSizeWithTag(1, value.recovery_action)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventDynamicSelfieRecoveryV1) {
        if (value.recovery_action != PropRecoveryAction.PROP_RECOVERY_ACTION_UNKNOWN)
            PropRecoveryAction.ADAPTER.encodeWithTag(writer, 1, value.recovery_action)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EventDynamicSelfieRecoveryV1) {
        // The reverse writer fills its buffer from the end, so unknown fields go first and land
        // after tag 1 in the final bytes.
        writer.writeBytes(value.unknownFields)
        if (value.recovery_action != PropRecoveryAction.PROP_RECOVERY_ACTION_UNKNOWN)
            PropRecoveryAction.ADAPTER.encodeWithTag(writer, 1, value.recovery_action)
      }

      override fun decode(reader: ProtoReader): EventDynamicSelfieRecoveryV1 {
        var recovery_action: PropRecoveryAction = PropRecoveryAction.PROP_RECOVERY_ACTION_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no matching PropRecoveryAction constant throws. The catch stores that
            // number as a varint unknown field on tag 1 and leaves recovery_action at its previous
            // value, which is the default unless an earlier tag 1 was decoded. For example, a tag
            // 1 carrying an unmatched number yields the default action plus one unknown varint
            // field holding that number. Encoding later writes the number back through
            // unknownFields.
            1 -> try {
              recovery_action = PropRecoveryAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventDynamicSelfieRecoveryV1(
          recovery_action = recovery_action,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; the enum value is kept as it is.
      override fun redact(`value`: EventDynamicSelfieRecoveryV1): EventDynamicSelfieRecoveryV1 =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
