/*
 * Wraps a single OmegaEventName as a proto3 message field with tag 1. OMEGA_EVENT_NAME_UNKNOWN is
 * the default and is never written. As a result, a default instance with no unknown bytes encodes
 * to zero bytes and decodes back to the same default. Enum numbers that OmegaEventName does not
 * recognize on decode are kept as varint unknown fields and written out again on encode. Equality
 * and hash cover both the event name and those bytes.
 */
package instacart.fulfillment.public_apis.omega.omega_machine.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public
class OmegaEventAction(
  event_name: OmegaEventName = OmegaEventName.OMEGA_EVENT_NAME_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OmegaEventAction, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.omega_machine.v1.OmegaEventName#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eventName",
    schemaIndex = 0,
  )
  /**
   * Because of OMIT_IDENTITY, a reader cannot tell an explicit OMEGA_EVENT_NAME_UNKNOWN apart from
   * an absent field.
   */
  public val event_name: OmegaEventName = event_name

  public fun copy(event_name: OmegaEventName = this.event_name, unknownFields: ByteString =
      this.unknownFields): OmegaEventAction = OmegaEventAction(event_name, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OmegaEventAction) return false
    if (unknownFields != other.unknownFields) return false
    if (event_name != other.event_name) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so the value is computed once as unknownFields.hashCode() *
    // 37 + event_name.hashCode() and then reused.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + event_name.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The name is always printed, even the default, unlike the request class, which leaves out an
    // empty list.
    result += """event_name=$event_name"""
    return result.joinToString(prefix = "OmegaEventAction{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
  )
  /**
   * Always throws, because no builder exists for this class.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OmegaEventAction> = object : ProtoAdapter<OmegaEventAction>(
      FieldEncoding.LENGTH_DELIMITED,
      OmegaEventAction::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.omega_machine.v1.OmegaEventAction",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/omega/omega_machine/v1/omega_event.proto"
    ) {
      override fun encodedSize(value: OmegaEventAction): Int {
        var size = value.unknownFields.size
        // Skipping the default here must match the same check in both encode methods, or the size
        // would disagree with the bytes written.
        if (value.event_name != OmegaEventName.OMEGA_EVENT_NAME_UNKNOWN)
            size += OmegaEventName.ADAPTER.encodedSizeWithTag(1, value.event_name)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OmegaEventAction) {
        if (value.event_name != OmegaEventName.OMEGA_EVENT_NAME_UNKNOWN)
            OmegaEventName.ADAPTER.encodeWithTag(writer, 1, value.event_name)
        // The event name is written before the unknown bytes, which may include re-emitted
        // unrecognized enum numbers under tag 1.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: OmegaEventAction) {
        // ReverseProtoWriter writes backwards, so the unknown bytes come first here to end up last
        // in the output.
        writer.writeBytes(value.unknownFields)
        if (value.event_name != OmegaEventName.OMEGA_EVENT_NAME_UNKNOWN)
            OmegaEventName.ADAPTER.encodeWithTag(writer, 1, value.event_name)
      }

      override fun decode(reader: ProtoReader): OmegaEventAction {
        // This value stays the default when tag 1 is absent.
        var event_name: OmegaEventName = OmegaEventName.OMEGA_EVENT_NAME_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last recognized value wins. An unrecognized
            // number such as 99 leaves event_name at its earlier value and is kept under tag 1
            // instead.
            1 -> try {
              event_name = OmegaEventName.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keep unrecognized enum values as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return OmegaEventAction(
          event_name = event_name,
          unknownFields = unknownFields
        )
      }

      // This also drops any unrecognized enum numbers, since they live in the unknown bytes.
      override fun redact(value: OmegaEventAction): OmegaEventAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
