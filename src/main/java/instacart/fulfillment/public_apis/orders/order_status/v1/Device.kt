/*
 * Carries a device name and shopper id as an immutable proto3 message and converts it to and from
 * the protobuf wire format. An empty string counts as unset for both fields. The size and encode
 * steps skip empty values, and decode starts each field from an empty string, so an empty field
 * and an absent one read back the same. Tags the decoder does not recognize are kept as raw bytes
 * in unknownFields and written back out on encode. Redaction drops those bytes, and equality and
 * hashing include them.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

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

public class Device(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "name",
    schemaIndex = 0,
  )
  public val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shopperId",
    schemaIndex = 1,
  )
  public val shopper_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Device, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    name: String = this.name,
    shopper_id: String = this.shopper_id,
    unknownFields: ByteString = this.unknownFields,
  ): Device = Device(name, shopper_id, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Device) return false
    // Two devices with the same name and shopper id but different retained unknown bytes are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (shopper_id != other.shopper_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with zero meaning "not yet computed". A
    // message whose real hash is zero is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + shopper_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even when empty.
    result += """name=${sanitize(name)}"""
    result += """shopper_id=${sanitize(shopper_id)}"""
    return result.joinToString(prefix = "Device{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
      FieldEncoding.LENGTH_DELIMITED, 
      Device::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.Device", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
    ) {
      public override fun encodedSize(`value`: Device): Int {
        // The count starts from the retained unknown bytes because both encode paths write them
        // out verbatim.
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.shopper_id != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.shopper_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Device) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.shopper_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.shopper_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so it writes the unknown bytes, then tag
      // 2, then tag 1. This yields the same byte order as the forward encode: 1, 2, then unknown.
      public override fun encode(writer: ReverseProtoWriter, `value`: Device) {
        writer.writeBytes(value.unknownFields)
        if (value.shopper_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.shopper_id)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): Device {
        var name: String = ""
        var shopper_id: String = ""
        // The block runs once per tag until the message ends. Only tags passed to readUnknownField
        // end up in the returned bytes. If tag 1 appears twice, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> shopper_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Device(
          name = name,
          shopper_id = shopper_id,
          unknownFields = unknownFields
        )
      }

      // Keeps name and shopper_id unchanged and only clears the retained unknown bytes.
      public override fun redact(`value`: Device): Device = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
