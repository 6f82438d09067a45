/*
 * Models a proto3 message that pairs a target location with an optional current quantity, and its
 * companion holds the adapter that sizes, writes, reads and redacts it in the protobuf wire
 * format. Instances are immutable: copy builds a changed instance. equals, hashCode and toString
 * all consider both fields, and equals and hashCode also cover the unknown-field bytes kept from
 * decoding. The adapter writes location as tag 1, then current_quantity as tag 2, then the unknown
 * bytes. decode rebuilds the same shape, so an unrecognized field survives a decode and re-encode.
 */
package instacart.fulfillment.public_apis.stowage_sessions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * current_quantity uses the DoubleValue wrapper adapter, so an absent value (null) and 0.0 stay
 * distinct on the wire. location is a message that is simply left out when null.
 */
public class DesiredLocation(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.stowage_sessions.v1.Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val location: Location? = null,

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "currentQuantity",
    schemaIndex = 1
  )
  public val current_quantity: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DesiredLocation, Nothing>(ADAPTER, unknownFields) {
  // Builders only exist in javaInterop builds.
  @Deprecated("Builders are not available")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    location: Location? = this.location,
    current_quantity: Double? = this.current_quantity,
    unknownFields: ByteString = this.unknownFields,
  ): DesiredLocation = DesiredLocation(location, current_quantity, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DesiredLocation) return false
    // Unknown bytes take part in equality, so two instances with the same fields but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (location != other.location) return false
    if (current_quantity != other.current_quantity) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning not yet computed. A result that
    // happens to be 0 is just recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, and a
      // null field adds 0.
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + (current_quantity?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an instance with both fields null prints as DesiredLocation{}.
    if (location != null) result += """location=$location"""
    if (current_quantity != null) result += """current_quantity=$current_quantity"""
    return result.joinToString(", ", "DesiredLocation{", "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DesiredLocation> = object : ProtoAdapter<DesiredLocation>(
      FieldEncoding.LENGTH_DELIMITED, 
      DesiredLocation::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.stowage_sessions.v1.DesiredLocation", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto"
    ) {
      public override fun encodedSize(`value`: DesiredLocation): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag gives 0 for a null value, so an absent field costs nothing. This
        // total has to match the bytes that encode writes.
        size += Location.ADAPTER.encodedSizeWithTag(1, value.location)
        size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.current_quantity)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DesiredLocation) {
        Location.ADAPTER.encodeWithTag(writer, 1, value.location)
        ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.current_quantity)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in last-to-first to give
      // the same order as the forward encoder: tag 1, then tag 2, then the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: DesiredLocation) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.current_quantity)
        Location.ADAPTER.encodeWithTag(writer, 1, value.location)
      }

      @Suppress("NAME_SHADOWING")
            public override fun decode(reader: ProtoReader): DesiredLocation {
        var location: Location? = null
        var current_quantity: Double? = null
        // forEachTag reads tags until the message ends and returns the bytes gathered by
        // readUnknownField. A repeated known tag overwrites the earlier value, so the last
        // occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> location = Location.ADAPTER.decode(reader)
            2 -> current_quantity = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DesiredLocation(
          location = location,
          current_quantity = current_quantity,
          unknownFields = unknownFields
        )
      }

      // Nested values pass through their own adapters' redact, a null field stays null, and
      // unknown bytes are always dropped.
      public override fun redact(`value`: DesiredLocation): DesiredLocation = value.copy(
        location = value.location?.let(Location.ADAPTER::redact),
        current_quantity = value.current_quantity?.let(ProtoAdapter.DOUBLE_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
