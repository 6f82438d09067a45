/*
 * Holds an immutable protobuf message that pairs a string id with an optional Orientation, and
 * carries the Wire adapter that encodes, decodes and redacts it. The empty string is the default
 * id. The adapter skips writing it, and the decoder falls back to it when tag 1 is absent, so an
 * empty id and a missing one look the same on the wire. The orientation is delegated to
 * Orientation.ADAPTER, and unrecognised tags travel along as unknownFields.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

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

public class ShowOrientation(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Orientation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val orientation: Orientation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ShowOrientation, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      /**
       * This always throws AssertionError, so instances come from the constructor or from copy.
       */
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShowOrientation) return false
    // Unknown bytes are compared along with id and orientation.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (orientation != other.orientation) return false
    return true
  }

  public override fun hashCode(): Int {
    // The value is cached in the inherited field, with 0 meaning not yet computed.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (orientation?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // id is always printed, even when empty, after passing through sanitize. orientation appears
    // only when it is set.
    result += """id=${sanitize(id)}"""
    if (orientation != null) result += """orientation=$orientation"""
    return result.joinToString(prefix = "ShowOrientation{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String = this.id,
    orientation: Orientation? = this.orientation,
    unknownFields: ByteString = this.unknownFields,
  ): ShowOrientation = ShowOrientation(id, orientation, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ShowOrientation> = object : ProtoAdapter<ShowOrientation>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShowOrientation::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.ShowOrientation",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
    ) {
      public override fun encodedSize(`value`: ShowOrientation): Int {
        var size = value.unknownFields.size
        // For example, id "abc" adds one tag byte, one length byte and three data bytes, 5 in all,
        // while an empty id adds nothing.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.orientation != null) size += Orientation.ADAPTER.encodedSizeWithTag(2,
            value.orientation)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ShowOrientation): Unit {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.orientation != null) Orientation.ADAPTER.encodeWithTag(writer, 2,
            value.orientation)
        // Unknown bytes go last, after both known fields.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ShowOrientation): Unit {
        writer.writeBytes(value.unknownFields)
        // The reverse writer prepends, so orientation is written before id here to end up after it
        // in the output.
        if (value.orientation != null) Orientation.ADAPTER.encodeWithTag(writer, 2,
            value.orientation)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      public override fun decode(reader: ProtoReader): ShowOrientation {
        // These defaults are what the message gets for any field the input lacks.
        var id: String = ""
        var orientation: Orientation? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag keeps the last value read.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> orientation = Orientation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShowOrientation(
          id = id,
          orientation = orientation,
          unknownFields = unknownFields
        )
      }

      // Only orientation is redacted and unknownFields cleared, while id is kept as it is.
      public override fun redact(`value`: ShowOrientation): ShowOrientation = value.copy(
        orientation = value.orientation?.let(Orientation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
