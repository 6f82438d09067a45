/*
 * Defines a protobuf request message with no declared fields, so its whole value is the
 * unknown-field bytes it carried on the wire. The companion ADAPTER sizes, writes, reads and
 * redacts it using only those bytes. Two instances are equal exactly when those bytes match.
 */
package instacart.fulfillment.public_apis.weather_event.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Contains no fields.
 */
public class GetWeatherEventRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetWeatherEventRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws, and it is hidden from Kotlin callers. Use copy to derive a changed
   * instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWeatherEventRequest) return false
    // Unknown bytes are the only state, so they alone decide equality.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown bytes are never printed, so two unequal instances can give the same string.
   */
  public override fun toString(): String = "GetWeatherEventRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetWeatherEventRequest =
      GetWeatherEventRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetWeatherEventRequest> = object :
        ProtoAdapter<GetWeatherEventRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWeatherEventRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.weather_event.v1.GetWeatherEventRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/weather_event/v1/weather_event.proto"
    ) {
      // With no declared fields, the encoded size is just the length of the stored unknown bytes,
      // for example 0 for a default instance.
      public override fun encodedSize(`value`: GetWeatherEventRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetWeatherEventRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer gets the same single write, because there is nothing else to order
      // around it.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetWeatherEventRequest): Unit
          {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetWeatherEventRequest {
        // Every tag falls to the else branch, so fields from a newer schema are kept as unknown
        // bytes and written back unchanged on encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetWeatherEventRequest(
          unknownFields = unknownFields,
        )
      }

      // Dropping the unknown bytes leaves an instance equal to the default empty request.
      public override fun redact(`value`: GetWeatherEventRequest): GetWeatherEventRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
