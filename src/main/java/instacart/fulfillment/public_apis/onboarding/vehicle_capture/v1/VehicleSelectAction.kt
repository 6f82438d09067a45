/*
 * Carries a single string identifier for a vehicle selection and converts it to and from protobuf
 * bytes through ADAPTER. Because the field is proto3 with identity omission, an empty identifier
 * is never written and decoding restores it as the empty default, so an empty identifier and an
 * absent one cannot be told apart. Tags other than 1 are kept as unknownFields, compared by equals
 * and written back on encode. redact removes only those unknown bytes.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1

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

class VehicleSelectAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val identifier: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VehicleSelectAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so new values must come from the constructor or copy.
   */
  @Deprecated("Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VehicleSelectAction) return false
    if (unknownFields != other.unknownFields) return false
    if (identifier != other.identifier) return false
    return true
  }

  /**
   * Computed once and stored in the inherited hashCode field; a computed hash of 0 is recomputed
   * on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + identifier.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // identifier is always printed, even when empty, after passing through sanitize.
    result += """identifier=${sanitize(identifier)}"""
    return result.joinToString(prefix = "VehicleSelectAction{", separator = ", ", postfix = "}")
  }

  fun copy(identifier: String = this.identifier, unknownFields: ByteString = this.unknownFields):
      VehicleSelectAction = VehicleSelectAction(identifier, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VehicleSelectAction> = object :
        ProtoAdapter<VehicleSelectAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      VehicleSelectAction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.VehicleSelectAction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_capture/v1/vehicle_capture.proto"
    ) {
      override fun encodedSize(value: VehicleSelectAction): Int {
        var size = value.unknownFields.size
        // Example: identifier "car" adds one tag byte, one length byte and three UTF-8 bytes, 5 in
        // all, while an empty identifier adds nothing.
        if (value.identifier != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.identifier)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VehicleSelectAction) {
        if (value.identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identifier)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in reverse field order because ReverseProtoWriter builds its output back to front.
      override fun encode(writer: ReverseProtoWriter, value: VehicleSelectAction) {
        writer.writeBytes(value.unknownFields)
        if (value.identifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identifier)
      }

      override fun decode(reader: ProtoReader): VehicleSelectAction {
        // Starts from the empty default, so a message without tag 1 decodes to an empty
        // identifier.
        var identifier: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> identifier = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VehicleSelectAction(
          identifier = identifier,
          unknownFields = unknownFields
        )
      }

      // identifier is kept as it is, and only the unknown field bytes are cleared.
      override fun redact(value: VehicleSelectAction): VehicleSelectAction = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
