/*
 * Holds a location and a location accuracy as a proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER. A field at its default, a null location or an
 * accuracy of 0.0, is left out when encoding, and decoding falls back to those same defaults when
 * a tag is absent, so an omitted field and a default field read back the same. Tags other than 1
 * and 2 are kept as raw bytes in unknownFields and written back after the known fields. equals,
 * hashCode and toString use the same three values, and redact redacts the location but keeps
 * accuracy.
 */
package instacart.fulfillment.public_apis.lfw.diagnostic.v1

import com.google.type.LatLng
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class GetDiagnosticToolRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.google.type.LatLng#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currentLocation",
    schemaIndex = 0,
  )
  val current_location: LatLng? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val accuracy: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDiagnosticToolRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    current_location: LatLng? = this.current_location,
    accuracy: Double = this.accuracy,
    unknownFields: ByteString = this.unknownFields,
  ): GetDiagnosticToolRequest = GetDiagnosticToolRequest(current_location, accuracy, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDiagnosticToolRequest) return false
    if (unknownFields != other.unknownFields) return false
    // The location is compared by its own equals, and two nulls count as equal.
    if (current_location != other.current_location) return false
    if (accuracy != other.accuracy) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Each step multiplies by 37 before adding the next field, so swapping location and accuracy
      // values gives a different hash; the result is cached in the inherited field, where 0 means
      // not yet computed.
      result = unknownFields.hashCode()
      result = result * 37 + (current_location?.hashCode() ?: 0)
      result = result * 37 + accuracy.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (current_location != null) result += """current_location=$current_location"""
    // Accuracy is always printed, even at 0.0, while a null location is left out, so a default
    // message prints as GetDiagnosticToolRequest{accuracy=0.0}.
    result += """accuracy=$accuracy"""
    return result.joinToString(prefix = "GetDiagnosticToolRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetDiagnosticToolRequest> = object :
        ProtoAdapter<GetDiagnosticToolRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDiagnosticToolRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.diagnostic.v1.GetDiagnosticToolRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/diagnostic/v1/diagnostic_tool.proto"
    ) {
      public override fun encodedSize(`value`: GetDiagnosticToolRequest): Int {
        // Counts the same fields that encode writes, so a default message with no unknown bytes
        // has size 0.
        var size = value.unknownFields.size
        if (value.current_location != null) size += LatLng.ADAPTER.encodedSizeWithTag(1,
            value.current_location)
        // equals on Double compares bit patterns rather than using ==, so only positive 0.0 is
        // skipped: -0.0 is written as field 2, and NaN is written too.
        if (!value.accuracy.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2,
            value.accuracy)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetDiagnosticToolRequest): Unit {
        if (value.current_location != null) LatLng.ADAPTER.encodeWithTag(writer, 1,
            value.current_location)
        if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.accuracy)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetDiagnosticToolRequest):
          Unit {
        // The reverse writer fills output from the end, so writing the unknown bytes, then field
        // 2, then field 1 yields field 1, field 2, unknown bytes, the same order as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (!value.accuracy.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.accuracy)
        if (value.current_location != null) LatLng.ADAPTER.encodeWithTag(writer, 1,
            value.current_location)
      }

      public override fun decode(reader: ProtoReader): GetDiagnosticToolRequest {
        var current_location: LatLng? = null
        var accuracy: Double = 0.0
        // If a tag appears more than once, the later value replaces the earlier one; any tag other
        // than 1 or 2 goes to readUnknownField and ends up in the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> current_location = LatLng.ADAPTER.decode(reader)
            2 -> accuracy = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDiagnosticToolRequest(
          current_location = current_location,
          accuracy = accuracy,
          unknownFields = unknownFields
        )
      }

      // Accuracy is copied unchanged; only the location is redacted, and the unknown bytes are
      // cleared.
      public override fun redact(`value`: GetDiagnosticToolRequest): GetDiagnosticToolRequest =
          value.copy(
        current_location = value.current_location?.let(LatLng.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
