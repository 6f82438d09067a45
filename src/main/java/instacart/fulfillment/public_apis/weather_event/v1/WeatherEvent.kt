/*
 * Lists the weather event kinds with their protobuf wire numbers 0 to 4. The companion supplies
 * the adapter that turns those numbers back into constants.
 */
package instacart.fulfillment.public_apis.weather_event.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class WeatherEvent(
  override val value: Int,
) : WireEnum {
  WEATHER_EVENT_UNKNOWN(0),
  WEATHER_EVENT_SNOW(1),
  WEATHER_EVENT_RAIN(2),
  WEATHER_EVENT_DEFAULT(3),
  WEATHER_EVENT_HEAT_WAVE(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WeatherEvent> =
        object : EnumAdapter<WeatherEvent>(WeatherEvent::class, Syntax.PROTO_3, WEATHER_EVENT_UNKNOWN) {
      public override fun fromValue(`value`: Int): WeatherEvent? = WeatherEvent.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): WeatherEvent? = when (value) {
      0 -> WEATHER_EVENT_UNKNOWN
      1 -> WEATHER_EVENT_SNOW
      2 -> WEATHER_EVENT_RAIN
      3 -> WEATHER_EVENT_DEFAULT
      4 -> WEATHER_EVENT_HEAT_WAVE
      else -> null
    }
  }
}
