/*
 * Holds a badge that wraps one optional Label and converts it to and from the protobuf wire
 * format. The constructor stores the label and any unrecognized bytes. The companion ADAPTER
 * handles sizing, encoding, decoding and redaction, and passes the nested field under tag 1 to
 * Label.ADAPTER. Equality, hashing and copy all include both the label and the unknown bytes, so
 * two badges compare equal only when their unrecognized data also matches.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.onboarding.shared.v1.Label
import okio.ByteString

/**
 * An absent label is null. unknownFields keeps tags this class does not recognize, so re-encoding
 * a decoded badge writes them back out.
 */
public class VehicleModalityInfoBadge(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.onboarding.shared.v1.Label#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val message: Label? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VehicleModalityInfoBadge, Nothing>(ADAPTER, unknownFields) {
  /**
   * This call always throws, so build instances with the constructor or with copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VehicleModalityInfoBadge) return false
    if (unknownFields != other.unknownFields) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cached value inherited from Message, and 0 means not yet computed. A badge
    // whose real hash is 0 therefore recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null label contributes 0. Multiplying the running result by 37 mixes the label hash with
      // the unknown-bytes hash.
      result = result * 37 + (message?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null label is left out entirely, so an empty badge prints as VehicleModalityInfoBadge{}.
    if (message != null) result += """message=$message"""
    return result.joinToString(prefix = "VehicleModalityInfoBadge{", separator = ", ", postfix =
        "}")
  }

  public fun copy(message: Label? = this.message, unknownFields: ByteString = this.unknownFields):
      VehicleModalityInfoBadge = VehicleModalityInfoBadge(message, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VehicleModalityInfoBadge> = object :
        ProtoAdapter<VehicleModalityInfoBadge>(
      FieldEncoding.LENGTH_DELIMITED, 
      VehicleModalityInfoBadge::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_modality_selection.v1.VehicleModalityInfoBadge", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_modality_selection/v1/vehicle_modality_selection.proto"
    ) {
      override fun encodedSize(`value`: VehicleModalityInfoBadge): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null label, so an empty badge's size is just the
        // length of its unknown bytes.
        size += Label.ADAPTER.encodedSizeWithTag(1, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VehicleModalityInfoBadge) {
        Label.ADAPTER.encodeWithTag(writer, 1, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Writing the unknown bytes first here
      // places them after tag 1 in the output, which matches the forward encoder's order.
      override fun encode(writer: ReverseProtoWriter, `value`: VehicleModalityInfoBadge) {
        writer.writeBytes(value.unknownFields)
        Label.ADAPTER.encodeWithTag(writer, 1, value.message)
      }

      override fun decode(reader: ProtoReader): VehicleModalityInfoBadge {
        var message: Label? = null
        // forEachTag reads until the message ends and returns the bytes of every tag skipped
        // through readUnknownField. If tag 1 appears twice, the later label replaces the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> message = Label.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VehicleModalityInfoBadge(
          message = message,
          unknownFields = unknownFields
        )
      }

      // The label is redacted recursively and the unknown bytes are dropped, so a redacted badge
      // carries only the redacted label.
      override fun redact(`value`: VehicleModalityInfoBadge): VehicleModalityInfoBadge =
          value.copy(
        message = value.message?.let(Label.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
