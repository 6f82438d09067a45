/*
 * Defines a response message that holds one enum field, weather_event at tag 1, plus any unknown
 * bytes. Under proto3 the default WEATHER_EVENT_UNKNOWN is not written, so encodedSize and both
 * encode methods skip it, and decode starts from it. A response left at the default therefore
 * encodes to only its unknown bytes. hashCode caches its result in the Message base field, which
 * relies on instances being immutable.
 */
package instacart.fulfillment.public_apis.weather_event.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetWeatherEventResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.weather_event.v1.WeatherEvent#ADAPTER",
    jsonName = "weatherEvent",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val weather_event: WeatherEvent = WeatherEvent.WEATHER_EVENT_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetWeatherEventResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWeatherEventResponse) return false
    // Matching enums with different unknown bytes still make the instances unequal.
    if (unknownFields != other.unknownFields) return false
    if (weather_event != other.weather_event) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero means "not yet computed". A hash that really comes out as 0 is recomputed on every
    // call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Mixes in the field as unknownFields.hashCode() * 37 + weather_event.hashCode(). Enum hash
      // codes are identity-based, so the cached value can differ between JVM runs.
      result = result * 37 + weather_event.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """weather_event=$weather_event"""
    return result.joinToString(prefix = "GetWeatherEventResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(weather_event: WeatherEvent = this.weather_event, unknownFields: ByteString =
      this.unknownFields): GetWeatherEventResponse = GetWeatherEventResponse(weather_event,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetWeatherEventResponse> = object :
        ProtoAdapter<GetWeatherEventResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWeatherEventResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.weather_event.v1.GetWeatherEventResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/weather_event/v1/weather_event.proto"
    ) {
      public override fun encodedSize(`value`: GetWeatherEventResponse): Int {
        var size = value.unknownFields.size
        // This skip condition must match the one in encode, or a length prefix taken from this
        // size would disagree with the bytes actually written.
        if (value.weather_event != WeatherEvent.WEATHER_EVENT_UNKNOWN) size +=
            WeatherEvent.ADAPTER.encodedSizeWithTag(1, value.weather_event)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetWeatherEventResponse): Unit {
        if (value.weather_event != WeatherEvent.WEATHER_EVENT_UNKNOWN)
            WeatherEvent.ADAPTER.encodeWithTag(writer, 1, value.weather_event)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills the buffer from the end, so the unknown bytes are written first.
      // The output still has field 1 before the unknown bytes, as the forward encode does.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetWeatherEventResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.weather_event != WeatherEvent.WEATHER_EVENT_UNKNOWN)
            WeatherEvent.ADAPTER.encodeWithTag(writer, 1, value.weather_event)
      }

      public override fun decode(reader: ProtoReader): GetWeatherEventResponse {
        var weather_event: WeatherEvent = WeatherEvent.WEATHER_EVENT_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
            1 -> try {
              weather_event = WeatherEvent.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A number with no constant, such as 7, makes fromValue return null and the adapter
              // throw. The raw varint is then kept under tag 1 in the unknown bytes, so
              // re-encoding preserves it, while weather_event keeps its prior value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetWeatherEventResponse(
          weather_event = weather_event,
          unknownFields = unknownFields,
        )
      }

      // Only the unknown bytes are removed. weather_event is kept as is.
      public override fun redact(`value`: GetWeatherEventResponse): GetWeatherEventResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
